/*
 * Tests image loading against the local server. URLImageParser gives an HTML img a drawable that
 * takes its size once the download lands. ImageLoader leaves the view empty and writes no cache
 * file when the image URL answers 404.
 */
package t3.ctrl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import t3.ctrl.t3app.Site;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startSite() throws Exception {
		Site.start();
	}

	@Test
	public void anImageInATitleTakesItsSizeOnceLoaded() throws Exception {
		TextView title = new TextView(app);
		title.setText(Html.fromHtml("<img src=\"" + Site.IMAGES + "cars-suv.png\">",
				new URLImageParser(title, app), null));
		Drawable image = ((Spanned) title.getText()).getSpans(0, 1, ImageSpan.class)[0].getDrawable();
		// The drawable starts 0 wide and should reach the 16-pixel width of the served image once
		// loaded.
		assertEquals(0, image.getBounds().width());
		Site.until(() -> image.getBounds().width() == 16);
	}

	@Test
	public void anImageThatFailsToDownloadLeavesTheViewAsItIsAndCachesNothing() throws Exception {
		String missing = Site.IMAGES + "missing.png";
		ImageView view = new ImageView(app);
		ImageLoader loader = new ImageLoader(app);
		loader.DisplayImage(missing, view);
		// DisplayImage returns at once, so shutting the pool down and awaiting it waits out the
		// download task; the main looper is then idled for any posted update.
		loader.executorService.shutdown();
		loader.executorService.awaitTermination(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(view.getDrawable());
		assertFalse(new File(app.getCacheDir(), String.valueOf(missing.hashCode())).exists());
	}
}
