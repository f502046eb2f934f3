/*
 * Shows one web page full screen in a WebView, taking its address from the launching intent's
 * "webURL" extra. onCreate hides the title and status bars and checks connectivity once. It then
 * loads the page, or shows a toast if there is no connection. MyWebViewClient keeps followed links
 * inside the same WebView and drives the progress bar. Its onPageFinished stops the
 * pull-to-refresh spinner, which the swipe listener starts by reloading the same address. Either
 * back button closes the activity with a downward slide.
 */
package t3.ctrl.t3app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import t3.ctrl.util.InternetDetector;

public class Fullscreen extends Activity {

	ProgressBar pb;
	WebView web;
	ImageButton backPressed, backView;
	TextView headerText;

	String addUrl, url, titleName, categryurl;
	InternetDetector ind;
	private SwipeRefreshLayout mSwipeRefreshLayout = null;
	Boolean isInternetPresent = false;
	SharedPreferences mPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call and
		// the fullscreen flags have to stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.full_screen);

		// Connectivity is sampled only here, so a later swipe refresh reloads without checking it
		// again.
		ind = new InternetDetector(getApplicationContext());
		// Check if Internet present
		isInternetPresent = ind.isConnectingToInternet();
		overridePendingTransition(R.anim.slide_in_up, 0);

		// Each value falls back to a single space when its key has never been written.
		mPrefs = getSharedPreferences("TITLENAME", MODE_PRIVATE);
		titleName = mPrefs.getString("titleName", " ");
		categryurl = mPrefs.getString("URLCOMMON", " ");

		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

		headerText = (TextView) findViewById(R.id.header_text);
		headerText.setVisibility(View.GONE);

		pb = (ProgressBar) findViewById(R.id.progressBar1);

		web = (WebView) findViewById(R.id.webView1);
		backView = (ImageButton) findViewById(R.id.back);
		backPressed = (ImageButton) findViewById(R.id.backPressed);

		mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN,
				Color.BLUE, Color.CYAN);

		addUrl = getIntent().getStringExtra("webURL");
		System.out.println("addUrl========" + addUrl);
		web.setWebViewClient(new MyWebViewClient());
		url = addUrl;
		// validateUrl returns true for any argument, so only the connectivity result decides
		// whether the page loads.
		if (validateUrl(url)) {
			if (isInternetPresent) {
				// JavaScript is switched on just before each load, so pages that rely on scripts
				// run.
				web.getSettings().setJavaScriptEnabled(true);
				web.loadUrl(url);
			} else {
				Toast.makeText(getApplicationContext(),

						" You don't have internet connection",
						Toast.LENGTH_SHORT).show();
			}
		}

		backPressed.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				overridePendingTransition(R.anim.slide_in_down, 0);
				Fullscreen.this.finish();
			}
		});

		backView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				overridePendingTransition(R.anim.slide_in_down, 0);
				Fullscreen.this.finish();
			}
		});

		// Pulling down reloads the stored address, and the spinner keeps turning until
		// onPageFinished calls updateList.
		mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// refreshing data here
				web.getSettings().setJavaScriptEnabled(true);
				web.loadUrl(url);

			}
		});

	}

	/**
	 * Clears the refresh indicator only while it is showing, so loads not started by a swipe leave
	 * it alone.
	 */
	private void updateList() {
		// Stopping the animation
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	private boolean validateUrl(String url) {
		return true;
	}

	/**
	 * Lets a caller set the bar directly, on the 0 to 100 scale the page callbacks use.
	 */
	public void setValue(int progress) {
		this.pb.setProgress(progress);
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// The bar is hidden before progress is set to 100, so a finished page never shows a
			// full bar; onPageStarted shows it again at 0.
			pb.setVisibility(View.GONE);
			updateList();
			pb.setProgress(100);
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			pb.setVisibility(View.VISIBLE);
			pb.setProgress(0);
			super.onPageStarted(view, url, favicon);
		}

	}

}
