/*
 * Lazily builds and caches one Analytics tracker per TrackerName for the whole application.
 */
package t3.ctrl.t3app;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class GoogleAnalyticsApp extends Application {

	public static int GENERAL_TRACKER = 0;

	public enum TrackerName {
		APP_TRACKER, // Tracker used only in this app.
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

	public HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Synchronized, so two threads cannot both miss the cache and create separate trackers for one
	 * name. Later calls return the cached instance.
	 */
	synchronized public Tracker getTracker(TrackerName appTracker) {
		if (!mTrackers.containsKey(appTracker)) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t;
			if (appTracker == TrackerName.APP_TRACKER) {
				t = analytics.newTracker(PROPERTY_ID);
			} else if (appTracker == TrackerName.GLOBAL_TRACKER) {
				t = analytics.newTracker(R.xml.global_tracker);
			} else {
				// Any name other than the two above, including null, gets the ecommerce
				// configuration.
				t = analytics.newTracker(R.xml.ecommerce_tracker);
			}
			mTrackers.put(appTracker, t);
		}
		return mTrackers.get(appTracker);
	}
}
