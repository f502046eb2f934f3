/*
 * Stand-in for the Vserv ad SDK's listener: see VservAdView.
 */
package com.vserv.android.ads.common;

import com.vserv.android.ads.api.VservAdView;

public interface VservAdListener {

	void adViewDidCacheAd(VservAdView adView);

	void adViewDidLoadAd(VservAdView adView);

	VservAdView didFailedToCacheAd(String error);

	VservAdView didFailedToLoadAd(String error);

	void willPresentOverlay(VservAdView adView);

	void willDismissOverlay(VservAdView adView);

	void willLeaveApp(VservAdView adView);

	void didInteractWithAd(VservAdView adView);
}
