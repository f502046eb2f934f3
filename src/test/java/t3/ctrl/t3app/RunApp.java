/*
 * A runner rather than a check. It starts the local WordPress server, launches the activity named
 * by the package's launch intent, and idles five seconds so that screen can start the next one. It
 * then builds All News from that intent and prints the category title, headline and date of every
 * page. Each page is built through the adapter directly, so all of them are printed, not only the
 * pages the pager keeps.
 */
package t3.ctrl.t3app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app in its host, Robolectric, against the WordPress stand-in, and prints what All News
 * shows: mvn test -Dtest=RunApp (not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		Site.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("t3.ctrl.t3app");
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup();
		// Five seconds matches the splash delay tested in AllNewsTest.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ViewPager pager = Robolectric.buildActivity(AllNewsActivity.class, next).setup().get()
				.findViewById(R.id.pager);
		PagerAdapter adapter = pager.getAdapter();
		Site.until(() -> adapter.getCount() > 0);
		for (int i = 0; i < adapter.getCount(); i++) {
			View page = (View) adapter.instantiateItem(pager, i);
			for (int id : new int[] { R.id.categrie_title, R.id.content_title, R.id.pub_date }) {
				System.out.println(((TextView) page.findViewById(id)).getText());
			}
			System.out.println();
			adapter.destroyItem(pager, i, page);
		}
	}
}
