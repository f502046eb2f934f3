package t3.ctrl.t3app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.BindException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import t3.ctrl.util.Utils;
import wordpress.WordPressServer;

/** The WordPress stand-in at Utils.SITE, and waiting for what the app does in the background. */
public class Site {

	public static final String IMAGES = URI.create(Utils.SITE).resolve("/images/").toString();

	public static void start() throws Exception {
		try {
			// The port is already held by the server from an earlier test, which keeps serving.
			WordPressServer.start(Utils.SITE);
		} catch (BindException alreadyServing) {
		}
	}

	/** Runs the main looper until the condition holds. */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of 20 ms, about 10 seconds, before the assertion fails.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}
}
