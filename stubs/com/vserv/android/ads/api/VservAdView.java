/*
 * Stand-in for the Vserv ad SDK, whose ad server can't be reached here: the view shows nothing,
 * and every ad that it is asked to load fails, which it tells its listener.
 */
package com.vserv.android.ads.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vserv.android.ads.common.VservAdListener;

public class VservAdView extends View {

	public static final int UX_BANNER = 1;
	public static final int UX_INTERSTITIAL = 2;

	private VservAdListener adListener;

	public VservAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VservAdView(Context context, String zoneId, int uxType) {
		super(context);
	}

	public void setAdListener(VservAdListener adListener) {
		this.adListener = adListener;
	}

	public void setZoneId(String zoneId) {
	}

	public void setUxType(int uxType) {
	}

	public void setRefreshRate(int seconds) {
	}

	public void loadAd() {
		if (adListener != null) {
			adListener.didFailedToLoadAd("No ad server");
		}
	}
}
