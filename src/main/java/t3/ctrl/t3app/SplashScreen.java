package t3.ctrl.t3app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * SplashScreen displays the splash image for a fixed time, then
 * launches the AllNewsActivity class.
 */
public class SplashScreen extends Activity {

	/**
	 * Delay before the home screen opens, in milliseconds.
	 */
	private static int SPLASH_SCREEN_TIME = 5000;
	GoogleCloudMessaging gcm;
	String regid;
	String PROJECT_NUMBER = "YOUR_PROJECT_NUMBER";
	Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.slapsh_screen);

		// Runs on the main thread once the delay passes.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent iHomeScreen = new Intent(getApplicationContext(),
						AllNewsActivity.class);
				startActivity(iHomeScreen);
				// Finishing removes the splash, so Back from the home screen does not return to
				// it.
				finish();
			}
		}, SPLASH_SCREEN_TIME);
	}

	@Override
	protected void onDestroy() {
		// left before the splash time passed: the home screen is not opened
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
