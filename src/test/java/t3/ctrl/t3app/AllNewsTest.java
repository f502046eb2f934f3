/*
 * Robolectric tests of the home flow against the local WordPress server, which Site starts before
 * each test. They cover the splash screen's timing, the first page of All News, the cached
 * featured image, opening a post full screen, and the toasts for no connection and for a failed
 * load. loaded() builds the activity and then waits through Site.until for the pager's first page,
 * because the posts arrive from a background task.
 */
package t3.ctrl.t3app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import t3.ctrl.util.Utils;

@RunWith(RobolectricTestRunner.class)
public class AllNewsTest {

	/**
	 * The newest post in posts.json, which the pager shows first because the server sorts posts
	 * newest first.
	 */
	static final String NEWEST_URL = "http://newsportal.example/2014/07/21/cars-hatchback/";

	@Before
	public void startSite() throws Exception {
		Site.start();
	}

	static AllNewsActivity loaded() throws InterruptedException {
		AllNewsActivity home = Robolectric.buildActivity(AllNewsActivity.class).setup().get();
		// The AsyncTask runs on a real background thread, so the main looper must be pumped until
		// onPostExecute has added pages.
		Site.until(() -> home.viewPager.getChildCount() > 0);
		return home;
	}

	static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void splashOpensAllNewsAfterFiveSeconds() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Idles the main looper for 4900 ms, just short of five seconds, so nothing has started
		// yet; the next 100 ms crosses the five-second mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(AllNewsActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void allNewsPagesThroughThePostsNewestFirst() throws Exception {
		AllNewsActivity home = loaded();
		View page = home.viewPager.getChildAt(0);
		assertEquals("ALL NEWS ( 1 of 13)", text(page, R.id.categrie_title));
		assertEquals(home.getResources().getColor(R.color.AllNews),
				((ColorDrawable) page.findViewById(R.id.header_layout_bg).getBackground()).getColor());
		assertEquals("Maruti's new hatchback arrives", text(page, R.id.content_title));
		assertEquals("21 Jul , 2014 BY Ravi Menon", text(page, R.id.pub_date));
		assertEquals("A city car with a frugal petrol engine.", text(page, R.id.content_description).trim());
	}

	@Test
	public void featuredImageIsDownloadedToTheCacheAndShown() throws Exception {
		ImageView flag = loaded().viewPager.getChildAt(0).findViewById(R.id.flag);
		// The image is fetched on ImageLoader's pool threads and set through the main looper, so
		// waiting on the drawable covers both steps.
		Site.until(() -> flag.getDrawable() != null);
		File cache = RuntimeEnvironment.getApplication().getCacheDir();
		// The cache file is named by the hashCode of the full image URL, the same name
		// ImageLoader.getBitmap uses.
		assertTrue(new File(cache, String.valueOf(
				(Site.IMAGES + "cars-hatchback.png").hashCode())).length() > 0);
	}

	@Test
	public void tappingAPageOpensThePostFullScreenUntilBack() throws Exception {
		AllNewsActivity home = loaded();
		home.viewPager.getChildAt(0).findViewById(R.id.view_layout_relativ).performClick();
		Intent intent = shadowOf(home.getApplication()).getNextStartedActivity();
		assertEquals(AllNewsFullScreen.class.getName(), intent.getComponent().getClassName());

		AllNewsFullScreen post = Robolectric.buildActivity(AllNewsFullScreen.class, intent).setup().get();
		WebView web = post.findViewById(R.id.webView1);
		assertEquals(NEWEST_URL, shadowOf(web).getLastLoadedUrl());
		post.findViewById(R.id.backPressed).performClick();
		assertTrue(post.isFinishing());
	}

	@Test
	public void withoutAConnectionAllNewsSaysSo() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network the activity takes its no-connection branch, as the asserted
		// toast shows.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Robolectric.buildActivity(AllNewsActivity.class).setup();
		assertEquals(" You don't have internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedLoadStopsTheSpinnerAndSaysSo() throws Exception {
		String allPosts = Utils.ALLPOST;
		// ALLPOST is a mutable static read in onCreate. Pointing it at a path that no server
		// context handles gets a 404, so the task fails; finally restores the value for later
		// tests.
		Utils.ALLPOST = Utils.SITE + "/missing/";
		try {
			AllNewsActivity home = Robolectric.buildActivity(AllNewsActivity.class).setup().get();
			// Only onPostExecute hides the spinner, so this waits for the task to finish.
			Site.until(() -> home.pb.getVisibility() == View.GONE);
			assertEquals("Couldn't load the news", ShadowToast.getTextOfLatestToast());
		} finally {
			Utils.ALLPOST = allPosts;
		}
	}
}
