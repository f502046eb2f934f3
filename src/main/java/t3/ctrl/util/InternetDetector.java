/*
 * Reports whether the device has a connected active network, reaching ConnectivityManager through
 * the Context given to the constructor.
 */
package t3.ctrl.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetDetector {

	private Context context;

	public InternetDetector(Context context) {
		this.context = context;
	}

	// Whether a network is connected
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}
}
