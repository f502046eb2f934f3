/*
 * A menu fragment with eight category buttons. Each click stores the category's display title and
 * its Utils address in the "MenuType" preferences under "titleName" and "URLCOMMON". It then opens
 * CategoryNews with a slide animation and finishes the hosting activity. The handlers differ only
 * in the string resource and Utils constant they write, so these preferences carry the chosen
 * category to the next screen. Whatever the last click wrote is what those keys hold.
 */
package t3.ctrl.t3app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import t3.ctrl.util.Utils;

public class SlideMenuOne extends Fragment {

	Button mobileButton, peripheralsBbutton, musicButton, carButton, gamingButton, newsButton, gadgetsButton, smartPhoneButton;
	/**
	 * Shared by every click handler. Each handler fetches the preferences and a fresh editor
	 * before writing, so nothing carries over between clicks.
	 */
	SharedPreferences mPrefs;
	SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Writes a fixed error-level log entry under the tag "Test" each time the fragment is
		// created.
		Log.e("Test", "hello");

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.tab_a, container, false);

		// Every ID must exist in tab_a; a missing one leaves its field null, and the
		// setOnClickListener call below then throws NullPointerException.
		musicButton = (Button) view.findViewById(R.id.music_button);
		carButton = (Button) view.findViewById(R.id.car_button);
		gamingButton = (Button) view.findViewById(R.id.gaming_button);
		newsButton = (Button) view.findViewById(R.id.news_button);
		mobileButton = (Button) view.findViewById(R.id.mobile_button);
		gadgetsButton = (Button) view.findViewById(R.id.gadgets_button);
		peripheralsBbutton = (Button) view.findViewById(R.id.peripherals_button);
		smartPhoneButton = (Button) view.findViewById(R.id.smartphone);

		peripheralsBbutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPrefs = getActivity().getSharedPreferences("MenuType", Context.MODE_PRIVATE);
				editor = mPrefs.edit();
				// Writing the same two keys overwrites any earlier choice, so only the most recent
				// category is kept.
				editor.putString("titleName", getActivity().getResources().getString(R.string.Peripherals));
				editor.putString("URLCOMMON", Utils.PERIPHERALS);
				// commit writes synchronously, so both values are stored before CategoryNews is
				// started.
				editor.commit();

				Intent newsAct = new Intent(getActivity(), CategoryNews.class);
				startActivity(newsAct);
				// The transition is requested right after startActivity so it applies to this
				// switch of screens.
				getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

				// Finishing the hosting activity removes it from the back stack, so Back from
				// CategoryNews does not return to this menu.
				getActivity().finish();
			}

		});

		mobileButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPrefs = getActivity().getSharedPreferences("MenuType", Context.MODE_PRIVATE);
				editor = mPrefs.edit();
				// Same sequence as the peripherals handler, with the Mobile title and address.
				editor.putString("titleName", getActivity().getResources().getString(R.string.Mobile));
				editor.putString("URLCOMMON", Utils.MOBILE);
				editor.commit();

				Intent newsAct = new Intent(getActivity(), CategoryNews.class);
				startActivity(newsAct);
				getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

				getActivity().finish();
			}

		});

		gadgetsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPrefs = getActivity().getSharedPreferences("MenuType", Context.MODE_PRIVATE);
				editor = mPrefs.edit();
				// Same sequence, writing the Gadgets title and address.
				editor.putString("titleName", getActivity().getResources().getString(R.string.Gadgets));
				editor.putString("URLCOMMON", Utils.GADGETS);
				editor.commit();

				Intent newsAct = new Intent(getActivity(), CategoryNews.class);
				startActivity(newsAct);
				getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
				getActivity().finish();
			}

		});

		gamingButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPrefs = getActivity().getSharedPreferences("MenuType", Context.MODE_PRIVATE);
				editor = mPrefs.edit();
				// Same sequence, writing the Gaming title and address.
				editor.putString("titleName", getActivity().getResources().getString(R.string.Gaming));
				editor.putString("URLCOMMON", Utils.GAMING);
				editor.commit();

				Intent newsAct = new Intent(getActivity(), CategoryNews.class);
				startActivity(newsAct);
				getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

				getActivity().finish();
			}

		});

		newsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPrefs = getActivity().getSharedPreferences("MenuType", Context.MODE_PRIVATE);
				editor = mPrefs.edit();
				// Same sequence, writing the News title and address.
				editor.putString("titleName", getActivity().getResources().getString(R.string.News));
				editor.putString("URLCOMMON", Utils.NEWS);
				editor.commit();

				Intent newsAct = new Intent(getActivity(), CategoryNews.class);
				startActivity(newsAct);
				getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
				getActivity().finish();
			}

		});

		musicButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPrefs = getActivity().getSharedPreferences("MenuType", Context.MODE_PRIVATE);
				editor = mPrefs.edit();
				// Same sequence, writing the Music title and address.
				editor.putString("titleName", getActivity().getResources().getString(R.string.Music));
				editor.putString("URLCOMMON", Utils.MUSIC);
				editor.commit();

				Intent newsAct = new Intent(getActivity(), CategoryNews.class);
				startActivity(newsAct);
				getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

				getActivity().finish();
			}

		});

		carButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPrefs = getActivity().getSharedPreferences("MenuType", Context.MODE_PRIVATE);
				editor = mPrefs.edit();
				// Same sequence, writing the Cars title and address.
				editor.putString("titleName", getActivity().getResources().getString(R.string.Cars));
				editor.putString("URLCOMMON", Utils.CARS);
				editor.commit();

				Intent newsAct = new Intent(getActivity(), CategoryNews.class);
				startActivity(newsAct);
				getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
				getActivity().finish();
			}

		});

		smartPhoneButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPrefs = getActivity().getSharedPreferences("MenuType", Context.MODE_PRIVATE);
				editor = mPrefs.edit();
				// Same sequence, writing the Smartphones title and address.
				editor.putString("titleName", getActivity().getResources().getString(R.string.Smartphones));
				editor.putString("URLCOMMON", Utils.SMARTPHONES);
				editor.commit();

				Intent newsAct = new Intent(getActivity(), CategoryNews.class);
				startActivity(newsAct);
				getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
				getActivity().finish();
			}

		});

		// All eight listeners are attached before the view is returned, so every button responds
		// as soon as the fragment is shown.
		return view;
	}
}
