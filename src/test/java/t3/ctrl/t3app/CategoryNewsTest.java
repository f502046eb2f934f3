/*
 * Robolectric tests of the category screens against the local WordPress server. They cover
 * MenuSlider storing a category in the MenuType preferences, CategoryNews reading it and showing
 * its posts, opening and sharing a post, the back-button dialog, interstitial scheduling and
 * analytics. Analytics are checked through the GAv4 log lines that the Google Analytics classes
 * here write in place of sending hits. open() writes the preferences, builds CategoryNews and
 * waits until its pager has a page.
 */
package t3.ctrl.t3app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.time.Duration;
import java.util.stream.Collectors;

import com.google.android.gms.analytics.HitBuilders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import t3.ctrl.t3app.GoogleAnalyticsApp.TrackerName;
import t3.ctrl.util.Utils;

@RunWith(RobolectricTestRunner.class)
public class CategoryNewsTest {

	/**
	 * The newest post is also the newest car post, so the home screen and the Cars screen both
	 * start on the same URL.
	 */
	static final String NEWEST_CAR = AllNewsTest.NEWEST_URL;

	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startSite() throws Exception {
		Site.start();
	}

	/**
	 * commit writes synchronously, so the category is in place before setup runs CategoryNews's
	 * onCreate.
	 */
	ActivityController<CategoryNews> open(String titleName, String url) throws InterruptedException {
		app.getSharedPreferences("MenuType", 0).edit().putString("titleName", titleName)
				.putString("URLCOMMON", url).commit();
		ActivityController<CategoryNews> controller = Robolectric.buildActivity(CategoryNews.class).setup();
		Site.until(() -> controller.get().viewPager.getChildCount() > 0);
		return controller;
	}

	CategoryNews cars() throws InterruptedException {
		return open("Cars", Utils.CARS).get();
	}

	String analytics() {
		// Joins every GAv4 message so that a failing assert prints all of them as its message.
		return ShadowLog.getLogsForTag("GAv4").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
	}

	@Test
	public void aMenuButtonStoresItsCategoryAndOpensIt() throws Exception {
		AllNewsActivity home = AllNewsTest.loaded();
		home.findViewById(R.id.menu).performClick();
		Intent menu = shadowOf(home).getNextStartedActivity();
		MenuSlider slider = Robolectric.buildActivity(MenuSlider.class, menu).setup().get();
		// Runs whatever MenuSlider posted to the main looper during setup before any button is
		// clicked.
		shadowOf(Looper.getMainLooper()).idle();

		slider.findViewById(R.id.car_button).performClick();
		SharedPreferences prefs = app.getSharedPreferences("MenuType", 0);
		assertEquals("Cars", prefs.getString("titleName", null));
		assertEquals(Utils.CARS, prefs.getString("URLCOMMON", null));
		assertEquals(CategoryNews.class.getName(),
				shadowOf(slider).getNextStartedActivity().getComponent().getClassName());
		assertTrue(slider.isFinishing());

		// This click comes after the slider is already finishing, which shows that each button
		// still overwrites both preferences.
		slider.findViewById(R.id.wearables).performClick();
		assertEquals("Wearables", prefs.getString("titleName", null));
		assertEquals(Utils.WEARABLES, prefs.getString("URLCOMMON", null));
	}

	@Test
	public void categoryNewsShowsItsPostsOnItsColourAndSendsItsScreen() throws Exception {
		CategoryNews news = cars();
		// CategoryNews copies the title into a second preferences file, TITLENAME.
		assertEquals("Cars", app.getSharedPreferences("TITLENAME", 0).getString("titleName", null));
		View page = news.viewPager.getChildAt(0);
		assertEquals("Cars ( 1 of 2)", AllNewsTest.text(page, R.id.categrie_title));
		assertEquals(app.getResources().getColor(R.color.Cars),
				((ColorDrawable) page.findViewById(R.id.header_layout_bg).getBackground()).getColor());
		assertEquals("Maruti's new hatchback arrives", AllNewsTest.text(page, R.id.content_title));
		// The Tracker class here logs each hit as its tracking id, its screen name and then the
		// hit map, so this line shows the screen was set to Cars.
		assertTrue(analytics(), analytics().contains("hit UA-XXXXXXXX-X screen Cars"));
	}

	@Test
	public void tappingAPageOpensThePostInFullscreen() throws Exception {
		cars().viewPager.getChildAt(0).findViewById(R.id.view_layout).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Fullscreen.class.getName(), intent.getComponent().getClassName());
		Fullscreen post = Robolectric.buildActivity(Fullscreen.class, intent).setup().get();
		assertEquals(NEWEST_CAR, shadowOf((WebView) post.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void theNotificationButtonSharesTheApp() throws Exception {
		CategoryNews news = cars();
		news.findViewById(R.id.notification).performClick();
		Intent share = shadowOf(news).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("https://play.google.com/store/apps/details?id=t3.ctrl.t3app",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aTapOnTheFloatingButtonSharesThePostThroughThePanel() throws Exception {
		CategoryNews news = cars();
		assertEquals(View.VISIBLE, news.floatingShareButton.getVisibility());
		long now = SystemClock.uptimeMillis();
		// The down and up events, 50 ms apart, make a single tap. The panel opens only after the
		// main looper has passed the double-tap timeout, as with a confirmed single tap.
		news.floatingShareButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		news.floatingShareButton.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
		assertEquals(View.VISIBLE, news.customShareLayout.getVisibility());

		news.facebookShare.performClick();
		// While no app handles a text/plain send, the click only gives the toast. After an
		// activity in the Facebook package is registered, the same click starts it.
		assertEquals("Facebook App not found", ShadowToast.getTextOfLatestToast());

		ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new ActivityInfo();
		facebook.activityInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.name = "com.facebook.katana.ShareActivity";
		// The package manager returns this entry only for an intent matching a text/plain
		// ACTION_SEND.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);
		news.facebookShare.performClick();
		Intent shared = shadowOf(news).getNextStartedActivity();
		assertEquals("com.facebook.katana.ShareActivity", shared.getComponent().getClassName());
		assertEquals(NEWEST_CAR, shared.getStringExtra(Intent.EXTRA_TEXT));

		// Clicking the panel itself closes it.
		news.customShareLayout.performClick();
		assertEquals(View.GONE, news.customShareLayout.getVisibility());
	}

	@Test
	public void theHomeButtonGoesBackToAllNews() throws Exception {
		CategoryNews news = cars();
		news.findViewById(R.id.copy_content).performClick();
		Intent home = shadowOf(news).getNextStartedActivity();
		assertEquals(AllNewsActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(news.isFinishing());
	}

	@Test
	public void backClosesTheSharePanelElseAsksBeforeLeaving() throws Exception {
		CategoryNews news = cars();
		news.customShareLayout.setVisibility(View.VISIBLE);
		// Back first only closes an open share panel; the next press brings up the dialog.
		news.onBackPressed();
		assertEquals(View.GONE, news.customShareLayout.getVisibility());

		news.onBackPressed();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Leave the application?", shadowOf(ask).getTitle());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// AlertDialog posts its dismissal to the main looper after a button click, so the looper
		// is idled before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertFalse(news.isFinishing());

		news.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(news.isFinishing());
	}

	@Test
	public void theInterstitialComesOnEveryFifthForwardPageAndAFailedAdDefersItFivePages() throws Exception {
		// Opened on the all-posts URL so that the pager has enough pages to get past page 10.
		CategoryNews news = open("News", Utils.ALLPOST).get();
		assertEquals(9, news.maxCount); // the banner failed to load
		// Pages are set one at a time so that CategoryNews sees each forward step. maxCount only
		// moves, by five, once page 10 passes its value of 9.
		for (int page = 1; page <= 9; page++) {
			news.viewPager.setCurrentItem(page, false);
		}
		assertEquals(9, news.maxCount);
		news.viewPager.setCurrentItem(10, false);
		assertEquals(14, news.maxCount);
		news.viewPager.setCurrentItem(0, false);
		assertEquals(4, news.maxCount);
	}

	@Test
	public void analyticsKeepsOneTrackerPerNameAndSeesCategoryNewsStartAndStop() throws Exception {
		GoogleAnalyticsApp analytics = (GoogleAnalyticsApp) app;
		// assertSame shows that getTracker keeps one tracker per TrackerName, even though
		// getInstance in the analytics class here returns a new object on each call.
		assertSame(analytics.getTracker(TrackerName.APP_TRACKER), analytics.getTracker(TrackerName.APP_TRACKER));
		assertNotEquals(analytics.getTracker(TrackerName.GLOBAL_TRACKER),
				analytics.getTracker(TrackerName.ECOMMERCE_TRACKER));
		analytics.getTracker(TrackerName.GLOBAL_TRACKER).send(new HitBuilders.AppViewBuilder().build());
		// UA-XXXXXXXX-1 is the tracking id configured for the global tracker, read back from its
		// log line.
		assertTrue(analytics(), analytics().contains("hit UA-XXXXXXXX-1"));

		// setup has already run onStart, and stop() runs onStop, so both the start line and the
		// stop line are logged.
		open("Cars", Utils.CARS).stop();
		assertTrue(analytics(), analytics().contains("activity start CategoryNews"));
		assertTrue(analytics(), analytics().contains("activity stop CategoryNews"));
	}
}
