/*
 * Shows a menu page of four category buttons, each opening the CategoryNews screen for a different
 * news category. Every click handler stores a display title and a URL constant from Utils under
 * the keys "titleName" and "URLCOMMON" in the private "MenuType" preferences. It then starts
 * CategoryNews with a right-slide animation and finishes the hosting activity. The choice travels
 * through those preferences rather than through Intent extras.
 */
package t3.ctrl.t3app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import t3.ctrl.util.Utils;

public class SlideMenuTwo extends Fragment {

	Button softwareButton, tabletsButton, techonologyButton, wearableButton;
	/**
	 * Shared by all four listeners; each click fetches the "MenuType" file and a fresh editor
	 * again, so nothing from an earlier click is reused.
	 */
	SharedPreferences mPrefs;
	Editor editor;

	/**
	 * The framework needs a public no-argument constructor to re-create the fragment after a
	 * configuration change or process restart.
	 */
	public SlideMenuTwo() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Test", "hello");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.tab_b, container, false);

		softwareButton = (Button) rootView.findViewById(R.id.software);
		tabletsButton = (Button) rootView.findViewById(R.id.tablets);
		techonologyButton = (Button) rootView.findViewById(R.id.technology);
		wearableButton = (Button) rootView.findViewById(R.id.wearables);

		softwareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPrefs = getActivity().getSharedPreferences("MenuType",
						Context.MODE_PRIVATE);
				editor = mPrefs.edit();
				editor.putString("titleName", getActivity().getResources()
						.getString(R.string.Software));
				editor.putString("URLCOMMON", Utils.SOFTWARE);
				// commit writes to disk synchronously before CategoryNews starts, so both keys are
				// already stored when the new screen opens.
				editor.commit();
				Intent newsAct = new Intent(getActivity(), CategoryNews.class);
				startActivity(newsAct);
				// This must follow startActivity, since it sets the animation of the transition
				// just requested.
				getActivity().overridePendingTransition(
						R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
				// Finishing removes the menu's activity, so pressing back from CategoryNews does
				// not return to it.
				getActivity().finish();
			}
		});

		tabletsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPrefs = getActivity().getSharedPreferences("MenuType",
						Context.MODE_PRIVATE);
				editor = mPrefs.edit();
				editor.putString("titleName", getActivity().getResources()
						.getString(R.string.Tablets));
				editor.putString("URLCOMMON", Utils.TABLETS);
				editor.commit();
				Intent newsAct = new Intent(getActivity(), CategoryNews.class);
				startActivity(newsAct);
				getActivity().overridePendingTransition(
						R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
				getActivity().finish();
			}
		});

		techonologyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPrefs = getActivity().getSharedPreferences("MenuType", Context.MODE_PRIVATE);
				editor = mPrefs.edit();
				editor.putString("titleName", getActivity().getResources()
						.getString(R.string.Technology));
				editor.putString("URLCOMMON", Utils.TECHNOLOGY);
				editor.commit();
				Intent newsAct = new Intent(getActivity(), CategoryNews.class);
				startActivity(newsAct);
				getActivity().overridePendingTransition(
						R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
				getActivity().finish();
			}
		});

		wearableButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPrefs = getActivity().getSharedPreferences("MenuType",Context.MODE_PRIVATE);
				editor = mPrefs.edit();
				editor.putString("titleName", getActivity().getResources().getString(R.string.Wearables));
				editor.putString("URLCOMMON", Utils.WEARABLES);
				editor.commit();
				Intent newsAct = new Intent(getActivity(), CategoryNews.class);
				startActivity(newsAct);
				getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
				getActivity().finish();
			}
		});

		return rootView;
	}
}
