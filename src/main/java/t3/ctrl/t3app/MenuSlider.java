/*
 * Activity that shows the menu_slider layout and fills its ViewPager with two fragment pages,
 * SlideMenuOne first and SlideMenuTwo second.
 */
package t3.ctrl.t3app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * MenuSlider pages between the two halves of the category menu.
 */
public class MenuSlider extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_slider);

		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Any position other than 0 gets SlideMenuTwo; the pager asks only for 0 and 1
				// because getCount returns 2.
				return position == 0 ? new SlideMenuOne() : new SlideMenuTwo();
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
	}
}
