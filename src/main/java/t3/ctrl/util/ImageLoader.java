/*
 * Loads images into ImageViews on a five-thread pool and keeps each download as a file in the
 * app's cache directory, named by the URL's hashCode. getBitmap runs on a pool thread, and the
 * bitmap is posted to the main looper because views may only be changed there.
 */
package t3.ctrl.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

	File cacheDir;
	ExecutorService executorService = Executors.newFixedThreadPool(5);
	Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
		cacheDir = context.getCacheDir();
	}

	// Downloads the image off the UI thread, then shows it in the view
	public void DisplayImage(final String url, final ImageView imageView) {
		executorService.submit(new Runnable() {
			public void run() {
				final Bitmap bitmap = getBitmap(url);
				// When the load fails, the view keeps whatever it showed before.
				if (bitmap != null) {
					handler.post(new Runnable() {
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				}
			}
		});
	}

	// The image from the cache directory, downloaded there the first time
	private Bitmap getBitmap(String url) {
		File file = null;
		try {
			file = new File(cacheDir, String.valueOf(url.hashCode()));
			if (!file.exists()) {
				try (InputStream is = new URL(url).openStream();
						OutputStream os = new FileOutputStream(file)) {
					Utils.CopyStream(is, os);
				}
			}
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap == null) {
				// not an image: downloaded again next time
				file.delete();
			}
			return bitmap;
		} catch (Exception e) {
			// A failed download can leave a partial file behind; deleting it makes the next call
			// download the image again.
			if (file != null) {
				file.delete();
			}
			return null;
		}
	}
}
