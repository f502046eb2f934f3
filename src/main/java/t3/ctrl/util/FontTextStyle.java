/*
 * A TextView subclass that replaces the normal and bold styles with condensed Roboto faces read
 * from the app's assets, and leaves every other style to TextView.
 */
package t3.ctrl.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextStyle extends TextView {

	public FontTextStyle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FontTextStyle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FontTextStyle(Context context) {
		super(context);
	}

	@Override
	public void setTypeface(Typeface tf, int style) {
		// Only the style argument picks the branch, so tf is ignored for NORMAL and BOLD.
		if (style == Typeface.NORMAL) {
			super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
					"RobotoCondensed-Regular.ttf"));
		} else if (style == Typeface.BOLD) {
			super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
					"RobotoCondensed-Bold.ttf"));
		} else {
			// Italic, bold-italic and other style values reach TextView unchanged.
			super.setTypeface(tf, style);
		}
	}

}
