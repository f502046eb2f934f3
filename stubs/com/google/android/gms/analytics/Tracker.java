/*
 * Stand-in for a Google Analytics tracker: see GoogleAnalytics.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	/**
	 * Only logs the hit; Google Analytics would send it.
	 */
	public void send(Map<String, String> params) {
		Log.i(GoogleAnalytics.TAG, "hit " + trackingId + " screen " + screenName + " " + params);
	}
}
