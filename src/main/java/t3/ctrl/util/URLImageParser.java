/*
 * Supplies images to Html.fromHtml by returning an empty placeholder drawable at once and
 * downloading the image on an AsyncTask. Back on the main thread the loaded drawable is placed
 * inside the placeholder, which takes its bounds, and the TextView's text is set again so layout
 * uses the new size. Failures leave the placeholder empty.
 */
package t3.ctrl.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class URLImageParser implements Html.ImageGetter {

	TextView container;
	Context context;

	public URLImageParser(TextView container, Context context) {
		this.container = container;
		this.context = context;
	}

	// An empty drawable now, the image once it has loaded
	@Override
	public Drawable getDrawable(String source) {
		URLDrawable urlDrawable = new URLDrawable();
		new ImageGetterAsyncTask(urlDrawable).execute(source);
		return urlDrawable;
	}

	/**
	 * Draws nothing until onPostExecute fills in the inner drawable, so the text can lay out
	 * before the image exists.
	 */
	class URLDrawable extends BitmapDrawable {
		Drawable drawable;

		@Override
		public void draw(Canvas canvas) {
			if (drawable != null) {
				drawable.draw(canvas);
			}
		}
	}

	class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
		URLDrawable urlDrawable;

		ImageGetterAsyncTask(URLDrawable urlDrawable) {
			this.urlDrawable = urlDrawable;
		}

		@Override
		protected Drawable doInBackground(String... urls) {
			try {
				InputStream is = new URL(urls[0]).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				if (bitmap == null) {
					return null;
				}
				Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
				// Bounds at the intrinsic size; onPostExecute copies them onto the placeholder so
				// it takes up the image's space.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				return drawable;
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Drawable result) {
			if (result != null) {
				urlDrawable.setBounds(result.getBounds());
				urlDrawable.drawable = result;
				// lay the text out again, now with the image
				container.setText(container.getText());
			}
		}
	}
}
