/*
 * Shows one news category as a swipeable pager of posts. onCreate reads the category title and
 * feed URL from the "MenuType" preferences and copies them into "TITLENAME". It sends an analytics
 * screen hit for known titles and, if a connection is detected, starts GetDataFromServer. That
 * task parses the JSON "posts" array off the UI thread, and onPostExecute appends the results to
 * the lists the CategoryAdapter was built with, then notifies it. Forward swipes are counted to
 * decide when to request an interstitial ad, and the shared ad listener widens that gap after a
 * failed load or a dismissed overlay. A draggable floating button opens a share panel on single
 * tap, whose buttons send the current post's URL to mail, SMS or specific apps.
 */
package t3.ctrl.t3app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.vserv.android.ads.api.VservAdView;
import com.vserv.android.ads.common.VservAdListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import t3.ctrl.adapter.CategoryAdapter;
import t3.ctrl.model.AuthorModel;
import t3.ctrl.model.PagerModel;
import t3.ctrl.t3app.GoogleAnalyticsApp.TrackerName;
import t3.ctrl.util.InternetDetector;
import t3.ctrl.util.Utils;

public class CategoryNews extends Activity {
	String titleName;
	SharedPreferences mPrefs;
	SharedPreferences.Editor editor;

	/**
	 * count holds the forward swipes since the last interstitial request, and maxCount is how many
	 * are counted before the next request. With maxCount 4, forward swipes one to four raise count
	 * from 0 to 4, and the fifth finds count not below 4, resets it to 0 and requests an ad. The
	 * field position is read only by the share listeners installed at the end of onCreate.
	 */
	int count = 0, maxCount = 4, position;

	Intent email = new Intent(Intent.ACTION_SEND);
	PagerModel value;
	String url, valuePosition;
	ImageView iconType;
	/**
	 * These are the very list instances handed to CategoryAdapter. onPostExecute appends to them
	 * in step, so index i of blogmodel and of authormodel describe the same post.
	 */
	ArrayList<PagerModel> blogmodel;
	ArrayList<AuthorModel> authormodel;
	ProgressBar pb, headerLoading;
	TextView headerTitleName;
	LinearLayout headerLayoutBg, manual;
	ImageButton menuButton, refreshButton, shareAppUrl, searchViewButton;
	CategoryAdapter adapter;
	LinearLayout.LayoutParams layoutParams;
	LinearLayout viewlayout, customShareLayout;
	ViewPager viewPager;
	RelativeLayout viewlayoutrelativ;
	/**
	 * Set true on the first page selection; the only check of it runs at the end of onCreate,
	 * before any selection can happen.
	 */
	boolean clicked = false;
	DisplayMetrics metrics;
	ImageButton gmailShare, facebookShare, watsappShare, messageShare,tweeterShare;
	Button moreShare;
	ImageView floatingShareButton;

	/**
	 * Sampled once in onCreate; nothing later checks connectivity again.
	 */
	Boolean isInternetPresent = false;
	// Connection detector class
	InternetDetector ind;
	private GestureDetector gestureDetector;
	Tracker t;
	String appName = "\"T3 India\"";
	int windowheight, windowwidth;

	String welcomeScreenShownPref = "welcomeScreenShown";

	Boolean welcomeScreenShown;
	SharedPreferences addmPrefs;

	private float oldXvalue;
	private float oldYvalue;

	/**
	 * Index of the last selected page, starting at 0; onPageSelected compares it with the new
	 * index to tell forward swipes from backward ones.
	 */
	private int currentPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, which Android enforces by
		// throwing if the order is reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.home_activity);

		DisplayMetrics displayMetrics = getApplicationContext().getResources()
				.getDisplayMetrics();
		windowwidth = displayMetrics.widthPixels;
		windowheight = displayMetrics.heightPixels;

		// Banner
		vservAdView = (VservAdView) findViewById(R.id.wv_adview);
		vservAdView.setVisibility(View.VISIBLE);
		adListenerInitialization();
		vservAdView.setAdListener(mAdListener);
		vservAdView.setZoneId(Utils.BANNER_ZONE);
		vservAdView.setUxType(VservAdView.UX_BANNER);
		vservAdView.setRefreshRate(30);
		vservAdView.loadAd();

		// The detector is consulted once, and its answer decides below whether the feed is fetched
		// at all.
		ind = new InternetDetector(getApplicationContext());
		isInternetPresent = ind.isConnectingToInternet();
		blogmodel = new ArrayList<PagerModel>();
		authormodel = new ArrayList<AuthorModel>();

		viewPager = (ViewPager) findViewById(R.id.pager);

		menuButton = (ImageButton) findViewById(R.id.menu);
		shareAppUrl = (ImageButton) findViewById(R.id.notification);
		searchViewButton = (ImageButton) findViewById(R.id.search_view);

		refreshButton = (ImageButton) findViewById(R.id.copy_content);
		headerLayoutBg = (LinearLayout) findViewById(R.id.header_layout_bg);
		headerLoading = (ProgressBar) this
				.findViewById(R.id.progressBar_refresh);

		customShareLayout = (LinearLayout) findViewById(R.id.share_custom_layout); 
		gmailShare = (ImageButton) findViewById(R.id.gmail_button);
		facebookShare = (ImageButton) findViewById(R.id.face_book_button);
		watsappShare = (ImageButton) findViewById(R.id.watsapp_button);
		messageShare = (ImageButton) findViewById(R.id.message_button);
		tweeterShare = (ImageButton) findViewById(R.id.tweeter_button);
		moreShare = (Button) findViewById(R.id.more_button);
		floatingShareButton = (ImageView) findViewById(R.id.imageView4);
		floatingShareButton.setVisibility(View.GONE);

		headerLoading.setVisibility(View.GONE);

		manual = (LinearLayout) findViewById(R.id.manual);
		manual.setVisibility(View.GONE);

		// Missing entries default to a single space. A title of " " matches no analytics branch. A
		// URL of " " makes the HttpGet constructor throw inside the task's try, which is caught
		// and ends in the "Couldn't load the news" toast.
		mPrefs = getSharedPreferences("MenuType", MODE_PRIVATE);
		titleName = mPrefs.getString("titleName", " ");
		url = mPrefs.getString("URLCOMMON", " ");
		

		System.out.println("URL=============" + url);
		// Editor---------------------------------------
		mPrefs = getSharedPreferences("TITLENAME", MODE_PRIVATE);
		editor = mPrefs.edit();
		editor.putString("titleName", titleName);
		editor.putString("URLCOMMON", url);
		editor.commit();

		// Each recognised title sets the tracker's screen name to that same string and sends one
		// app-view hit. Any other title sends nothing and leaves t null.
		if (titleName.equals("Cars")) {
			t = ((GoogleAnalyticsApp) CategoryNews.this.getApplication())
					.getTracker(TrackerName.APP_TRACKER);
			t.setScreenName("Cars");
			t.send(new HitBuilders.AppViewBuilder().build());
		} else if (titleName.equals("Gadgets")) {
			t = ((GoogleAnalyticsApp) CategoryNews.this.getApplication())
					.getTracker(TrackerName.APP_TRACKER);
			t.setScreenName("Gadgets");
			t.send(new HitBuilders.AppViewBuilder().build());
		} else if (titleName.equals("Gaming")) {
			t = ((GoogleAnalyticsApp) CategoryNews.this.getApplication())
					.getTracker(TrackerName.APP_TRACKER);
			t.setScreenName("Gaming");
			t.send(new HitBuilders.AppViewBuilder().build());
		} else if (titleName.equals("Mobile")) {
			t = ((GoogleAnalyticsApp) CategoryNews.this.getApplication())
					.getTracker(TrackerName.APP_TRACKER);
			t.setScreenName("Mobile");
			t.send(new HitBuilders.AppViewBuilder().build());
		} else if (titleName.equals("Music")) {
			t = ((GoogleAnalyticsApp) CategoryNews.this.getApplication())
					.getTracker(TrackerName.APP_TRACKER);
			t.setScreenName("Music");
			t.send(new HitBuilders.AppViewBuilder().build());
		} else if (titleName.equals("News")) {
			t = ((GoogleAnalyticsApp) CategoryNews.this.getApplication())
					.getTracker(TrackerName.APP_TRACKER);
			t.setScreenName("News");
			t.send(new HitBuilders.AppViewBuilder().build());
		} else if (titleName.equals("Peripherals")) {
			t = ((GoogleAnalyticsApp) CategoryNews.this.getApplication())
					.getTracker(TrackerName.APP_TRACKER);
			t.setScreenName("Peripherals");
			t.send(new HitBuilders.AppViewBuilder().build());
		} else if (titleName.equals("Smartphones")) {
			t = ((GoogleAnalyticsApp) CategoryNews.this.getApplication())
					.getTracker(TrackerName.APP_TRACKER);
			t.setScreenName("Smartphones");
			t.send(new HitBuilders.AppViewBuilder().build());
		} else if (titleName.equals("Software")) {
			t = ((GoogleAnalyticsApp) CategoryNews.this.getApplication())
					.getTracker(TrackerName.APP_TRACKER);
			t.setScreenName("Software");
			t.send(new HitBuilders.AppViewBuilder().build());
		} else if (titleName.equals("Tablets")) {
			t = ((GoogleAnalyticsApp) CategoryNews.this.getApplication())
					.getTracker(TrackerName.APP_TRACKER);
			t.setScreenName("Tablets");
			t.send(new HitBuilders.AppViewBuilder().build());
		} else if (titleName.equals("Technology")) {
			t = ((GoogleAnalyticsApp) CategoryNews.this.getApplication())
					.getTracker(TrackerName.APP_TRACKER);
			t.setScreenName("Technology");
			t.send(new HitBuilders.AppViewBuilder().build());
		} else if (titleName.equals("Wearables")) {
			t = ((GoogleAnalyticsApp) CategoryNews.this.getApplication())
					.getTracker(TrackerName.APP_TRACKER);
			t.setScreenName("Wearables");
			t.send(new HitBuilders.AppViewBuilder().build());
		}

		pb = (ProgressBar) findViewById(R.id.progressBar1);
		// The spinner stays visible until onPostExecute hides it, so with no connection it never
		// disappears.
		pb.setVisibility(View.VISIBLE);
		int version = Build.VERSION.SDK_INT;
		// The tint is only applied below Lollipop; newer versions keep the theme's colour.
		if (version < Build.VERSION_CODES.LOLLIPOP) {
			pb.getIndeterminateDrawable().setColorFilter(0xFFCC0000,
					PorterDuff.Mode.MULTIPLY);
		}

		// Without a connection only a toast is shown and the pager stays empty, since no task runs
		// to fill the lists.
		if (isInternetPresent) {
			new GetDataFromServer().execute(url);
		} else {
			Toast.makeText(getApplicationContext(),
					" You don't have internet connection", Toast.LENGTH_SHORT)
					.show();
		}

		// This button, whose id is copy_content, returns to AllNewsActivity with CLEAR_TOP and
		// finishes this screen.
		refreshButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent categries = new Intent(CategoryNews.this,
						AllNewsActivity.class);
				categries.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(categries);
				CategoryNews.this.overridePendingTransition(
						R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
				CategoryNews.this.finish();
			}
		});

		// The adapter is assigned after the task is started, but onPostExecute is posted to the
		// main thread and cannot run until onCreate returns, so adapter is set by the time
		// notifyDataSetChanged is called.
		adapter = new CategoryAdapter(getApplicationContext(), blogmodel,
				authormodel);
		viewPager.setAdapter(adapter);

		// Passing true draws pages in reverse order, which the rotation in CubeInTransformer
		// relies on for overlapping edges.
		viewPager.setPageTransformer(true, new CubeInTransformer());
		menuButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent categries = new Intent(CategoryNews.this,
						MenuSlider.class);
				startActivity(categries);
				CategoryNews.this.overridePendingTransition(
						R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
				CategoryNews.this.finish();
			}
		});

		// Shares a fixed store link with the app name in the subject, independent of the current
		// post.
		shareAppUrl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(
						Intent.EXTRA_SUBJECT,
						"Check out " + appName
								+ "");
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"https://play.google.com/store/apps/details?id=t3.ctrl.t3app");
				sendIntent.setType("text/plain");
				sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(sendIntent);
			}
		});

		// Runs on every page selection: it updates the interstitial counter and rebinds the share
		// buttons to the newly selected post.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(final int position) {

				clicked = true;

				System.out.println("maxCount=========" + maxCount);
				// Only forward moves count. Going from page 2 to 3 raises count, while going from
				// 3 back to 2 changes nothing, because that branch is empty.
				if (currentPosition < position) {
					if (count < maxCount) {
						count = count + 1;
					} else {
						count = 0;
						// The listener is rebuilt before the new ad view receives it, so the field
						// now refers to a fresh instance; the banner keeps its older one.
						adListenerInitialization();
						VservAdView mBillboardAdView = new VservAdView(
								CategoryNews.this,
								"",
								VservAdView.UX_INTERSTITIAL
								);
						mBillboardAdView.setAdListener(mAdListener);
						mBillboardAdView.setZoneId("YOUR_INTERSTITIAL_ZONE_ID");
						mBillboardAdView.setUxType(VservAdView.UX_INTERSTITIAL);
						mBillboardAdView.loadAd();
					}

				} else if (currentPosition > position) {

				}
				// Updated after the comparison so the next selection is measured against this
				// page.
				currentPosition = position;

				// Returning to the first page restores the base gap of 4, undoing any increases
				// made by the ad listener.
				if (position == 0) {
					maxCount = 4;
				}

				// Each selection replaces the button listeners with ones that capture this
				// selection's index. From here on, the buttons share the URL of the page the user
				// is on.
				gmailShare.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						final Intent intent2 = new Intent();
						intent2.setAction(Intent.ACTION_SEND);
						intent2.setType("message/rfc822");
						intent2.putExtra(Intent.EXTRA_EMAIL, new String[] {});
						intent2.putExtra(Intent.EXTRA_SUBJECT, "Email Subject");
						intent2.putExtra(Intent.EXTRA_TEXT,
								blogmodel.get(position).getURL());
						intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent2);

					}
				});

				facebookShare.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						final Intent sharingIntent = new Intent("android.intent.action.SEND");
						sharingIntent.setType("text/plain");
						sharingIntent.putExtra(Intent.EXTRA_TEXT,blogmodel.get(position).getURL());
						// Lists every activity that accepts a plain-text SEND, then pins the
						// intent to the first one whose package name starts with the prefix. If
						// none matches, only a toast is shown and nothing starts.
						final List<ResolveInfo> resolvedInfoList = getApplicationContext().getPackageManager().queryIntentActivities(sharingIntent, PackageManager.MATCH_DEFAULT_ONLY);

						boolean resolved = false;
						for (final ResolveInfo resolveInfo : resolvedInfoList) {
							if (resolveInfo.activityInfo.packageName.startsWith("com.facebook.katana")) {
								sharingIntent.setClassName(
										resolveInfo.activityInfo.packageName,
										resolveInfo.activityInfo.name);
								resolved = true;
								break;
							}
						}
						if (resolved) {
							 sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				                startActivity(sharingIntent);
						} else {

							Toast.makeText(getApplicationContext(),
									"Facebook App not found", Toast.LENGTH_SHORT)
									.show();

						}
					}
				});

				messageShare.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						final Intent sendIntent = new Intent(
								Intent.ACTION_VIEW);
						// The text goes in the sms_body extra with the mms-sms type on a VIEW
						// intent, which is how the messaging app picks up a prefilled body.
						sendIntent.putExtra("sms_body",blogmodel.get(position).getURL());
						sendIntent.setType("vnd.android-dir/mms-sms");
						sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(sendIntent);
					}
				});

				watsappShare.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						final Intent sharingIntent = new Intent("android.intent.action.SEND");
						sharingIntent.setType("text/plain");
						sharingIntent.putExtra(Intent.EXTRA_TEXT,blogmodel.get(position).getURL());
						final List<ResolveInfo> resolvedInfoList = getApplicationContext().getPackageManager().queryIntentActivities(sharingIntent,PackageManager.MATCH_DEFAULT_ONLY);

						boolean resolved = false;
						for (final ResolveInfo resolveInfo : resolvedInfoList) {
							if (resolveInfo.activityInfo.packageName.startsWith("com.whatsapp")) {
								sharingIntent.setClassName(
										resolveInfo.activityInfo.packageName,
										resolveInfo.activityInfo.name);
								resolved = true;
								break;
							}
						}
						if (resolved) {
							 sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				                startActivity(sharingIntent);
						} else {
							Toast.makeText(getApplicationContext(),
									"WhatsApp App not found", Toast.LENGTH_SHORT)
									.show();

						}

					}
				});

				tweeterShare.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						final Intent sharingIntent = new Intent("android.intent.action.SEND");
						sharingIntent.setType("text/plain");
						sharingIntent.putExtra(Intent.EXTRA_TEXT,blogmodel.get(position).getURL());
						final List<ResolveInfo> resolvedInfoList = getApplicationContext().getPackageManager().queryIntentActivities(sharingIntent,PackageManager.MATCH_DEFAULT_ONLY);

						boolean resolved = false;
						for (final ResolveInfo resolveInfo : resolvedInfoList) {
							if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
								sharingIntent.setClassName(
										resolveInfo.activityInfo.packageName,
										resolveInfo.activityInfo.name);
								resolved = true;
								break;
							}
						}
						if (resolved) {
							 sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				                startActivity(sharingIntent);
						} else {

							Toast.makeText(getApplicationContext(),
									"Twitter App not found", Toast.LENGTH_SHORT)
									.show();

						}

					}
				});

				// A plain SEND with no explicit target, so the system decides which app or picker
				// handles it.
				moreShare.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, blogmodel.get(position).getURL());
						sendIntent.setType("text/plain");
						sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(sendIntent);

					}
				});

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// The detector only turns taps on the floating button into a share-panel opening; dragging
		// is handled separately below.
		gestureDetector = new GestureDetector(getApplicationContext(),
				new MyGestureDetector());

		floatingShareButton.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				// Events the detector reports as handled skip the drag logic; everything else is
				// treated as press or move.
				if (gestureDetector.onTouchEvent(event)) {

				} else {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						oldXvalue = event.getX();
						oldYvalue = event.getY();
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						// New params replace the view's existing ones, so any rules it had in the
						// layout no longer apply. A 100 px button under a finger at raw (400, 900)
						// gets left margin 350 and top margin 850, centring it on the touch point.
						RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
								v.getWidth(), v.getHeight());
						lp.rightMargin = -250;
						lp.bottomMargin = -250;
						lp.leftMargin = (int) (event.getRawX() - v.getWidth() / 2);
						lp.topMargin = (int) (event.getRawY() - v.getHeight() / 2);
						v.setLayoutParams(lp);
					}
				}
				// Returning true for every event keeps the button receiving the rest of the
				// gesture's move events.
				return true;
			}
		});
		
		// Tapping anywhere on the panel hides it again.
		customShareLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				customShareLayout.setVisibility(View.GONE);
			}
		});

		// No page can be selected while onCreate runs, so this else branch always installs the
		// first share listeners. They read the field position, which nothing here assigns, so
		// before the first swipe the buttons share post 0.
		if (clicked) {
			System.out.println("clicked==========" + clicked);
		} else {
			System.out.println("clicked==========" + clicked);
			gmailShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					final Intent intent2 = new Intent();
					intent2.setAction(Intent.ACTION_SEND);
					intent2.setType("message/rfc822");
					intent2.putExtra(Intent.EXTRA_EMAIL, new String[] {});
					intent2.putExtra(Intent.EXTRA_SUBJECT, "Email Subject");
					intent2.putExtra(Intent.EXTRA_TEXT,
							blogmodel.get(position).getURL());
					intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent2);

				}
			});

			facebookShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					final Intent sharingIntent = new Intent("android.intent.action.SEND");
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_TEXT,blogmodel.get(position).getURL());
					final List<ResolveInfo> resolvedInfoList = getApplicationContext().getPackageManager().queryIntentActivities(sharingIntent, PackageManager.MATCH_DEFAULT_ONLY);

					boolean resolved = false;
					for (final ResolveInfo resolveInfo : resolvedInfoList) {
						if (resolveInfo.activityInfo.packageName.startsWith("com.facebook.katana")) {
							sharingIntent.setClassName(
									resolveInfo.activityInfo.packageName,
									resolveInfo.activityInfo.name);
							resolved = true;
							break;
						}
					}
					if (resolved) {
						 sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			                startActivity(sharingIntent);
					} else {

						Toast.makeText(getApplicationContext(), "Facebook App not found", Toast.LENGTH_SHORT).show();

					}
				}
			});

			messageShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					final Intent sendIntent = new Intent(Intent.ACTION_VIEW);
					sendIntent.putExtra("sms_body",blogmodel.get(position).getURL());
					sendIntent.setType("vnd.android-dir/mms-sms");
					sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				     startActivity(sendIntent);
				}
			});

			watsappShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					final Intent sharingIntent = new Intent("android.intent.action.SEND");
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_TEXT,blogmodel.get(position).getURL());
					final List<ResolveInfo> resolvedInfoList = getApplicationContext().getPackageManager().queryIntentActivities(sharingIntent,PackageManager.MATCH_DEFAULT_ONLY);

					boolean resolved = false;
					for (final ResolveInfo resolveInfo : resolvedInfoList) {
						if (resolveInfo.activityInfo.packageName.startsWith("com.whatsapp")) {
							sharingIntent.setClassName(resolveInfo.activityInfo.packageName,resolveInfo.activityInfo.name);
							resolved = true;
							break;
						}
					}
					if (resolved) {
						 sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			                startActivity(sharingIntent);
					} else {
						Toast.makeText(getApplicationContext(),
								"WhatsApp App not found", Toast.LENGTH_SHORT)
								.show();

					}

				}
			});

			tweeterShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					final Intent sharingIntent = new Intent("android.intent.action.SEND");
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_TEXT,blogmodel.get(position).getURL());
					final List<ResolveInfo> resolvedInfoList = getApplicationContext().getPackageManager().queryIntentActivities(sharingIntent,PackageManager.MATCH_DEFAULT_ONLY);

					boolean resolved = false;
					for (final ResolveInfo resolveInfo : resolvedInfoList) {
						if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
							sharingIntent.setClassName(
									resolveInfo.activityInfo.packageName,
									resolveInfo.activityInfo.name);
							resolved = true;
							break;
						}
					}
					if (resolved) {
						 sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			                startActivity(sharingIntent);
					} else {

						Toast.makeText(getApplicationContext(),
								"Twitter App not found", Toast.LENGTH_SHORT)
								.show();

					}

				}
			});

			moreShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_TEXT, blogmodel.get(position).getURL());
					sendIntent.setType("text/plain");
					sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(sendIntent);

				}
			});
		}
	}

	/**
	 * onSingleTapConfirmed fires only once the detector has ruled out a double tap, so a quick
	 * double press does not open the panel.
	 */
	private class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return super.onSingleTapUp(e);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			showCustomShare();
			return super.onSingleTapConfirmed(e);
		}
	}

	private void showCustomShare() {
		customShareLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Fills its own lists in the background; the shared lists are touched only in onPostExecute on
	 * the UI thread.
	 */
	class GetDataFromServer extends AsyncTask<String, Void, Boolean> {
		// filled off the UI thread, handed to the adapter's lists on it
		ArrayList<PagerModel> posts = new ArrayList<PagerModel>();
		ArrayList<AuthorModel> authors = new ArrayList<AuthorModel>();

		@Override
		protected Boolean doInBackground(String... urls) {
			// A new client per run, whose connection manager is shut down in finally on every
			// path, including failures.
			HttpClient httpclient = new DefaultHttpClient();
			try {
				HttpGet httpget = new HttpGet(urls[0]);
				HttpResponse response = httpclient.execute(httpget);
				int status = response.getStatusLine().getStatusCode();
				// Any status other than 200 skips parsing and falls through to return false.
				if (status == 200) {

					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);

					JSONObject jObject = new JSONObject(data);
					// A missing "posts" key throws JSONException and fails the whole load. Any
					// posts already parsed stay in this task's lists and are never shown.
					JSONArray jsonarray = jObject.getJSONArray("posts");
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobj = jsonarray.getJSONObject(i);

						PagerModel post = new PagerModel();
						AuthorModel aut = new AuthorModel();
						// Every post must have an "author" object, or the whole load fails. The
						// other fields are optional and are left unset on the model when absent.
						JSONObject author = jsonobj.getJSONObject("author");
						System.out.println("author==============" + author);
						if (author.has("name")) {
							aut.setName(author.getString("name"));
							System.out.println("name======="
									+ author.getString("name"));
						}

						if (jsonobj.has("title")) {
							post.setTitle(jsonobj.getString("title"));
							System.out.println("title======="
									+ jsonobj.getString("title"));
						}

						if (jsonobj.has("content")) {
							post.setContent(jsonobj.getString("content"));
							System.out.println("content======="
									+ jsonobj.getString("content"));
						}

						if (jsonobj.has("featured_image")) {
							post.setFeatured_image(jsonobj
									.getString("featured_image"));
							System.out.println("featured_image======="
									+ jsonobj.getString("featured_image"));
						}
						if (jsonobj.has("excerpt")) {
							post.setExcerpt(jsonobj.getString("excerpt"));
							System.out.println("featured_image======="
									+ jsonobj.getString("excerpt"));
						}

						if (jsonobj.has("type")) {
							post.setType(jsonobj.getString("type"));
							System.out.println("type======="
									+ jsonobj.getString("type"));
						}
						if (jsonobj.has("URL")) {
							post.setURL(jsonobj.getString("URL"));
							System.out.println("type======="
									+ jsonobj.getString("URL"));
						}
						if (jsonobj.has("date")) {
							post.setDate(jsonobj.getString("date"));
						}

						// Both lists are appended together for each post, which keeps their
						// indexes aligned.
						posts.add(post);
						authors.add(aut);

					}

					// An empty "posts" array still returns true: nothing is added, but the
					// floating share button becomes visible.
					return true;
				}
			} catch (ParseException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
			} finally {
				// Runs after both the success return and any caught exception, so the client is
				// always released.
				httpclient.getConnectionManager().shutdown();
			}

			return false;
		}

		protected void onProgressUpdate(Integer... progress) {
			pb.setProgress(progress[0]);
		}

		/**
		 * Runs on the UI thread after doInBackground. It hides the spinner either way and merges
		 * results only on success.
		 */
		protected void onPostExecute(Boolean result) {
			pb.setVisibility(View.GONE);
			if (result) {
				// The floating share button only appears once a load has succeeded.
				floatingShareButton.setVisibility(View.VISIBLE);
				blogmodel.addAll(posts);
				authormodel.addAll(authors);
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(getApplicationContext(), "Couldn't load the news",
						Toast.LENGTH_SHORT).show();
			}

		}
	}



	@Override
	protected void onStart() {
		super.onStart();
		// Pairs with reportActivityStop in onStop so analytics sees this screen's visible span.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	public void onBackPressed() {
		// Back first closes the share panel if it is open. Only when the panel is closed does it
		// ask to leave.
		if (customShareLayout.getVisibility() == View.VISIBLE) {
			customShareLayout.setVisibility(View.GONE);
		} else {
			backButtonHandler();
		}
	}

	/**
	 * Rotates each page about its vertical axis, with the hinge on the edge nearest the centre
	 * page. At position -0.5 the pivot is the right edge and the rotation -45 degrees; at 0.5 it
	 * is the left edge and 45 degrees; at 0 the page is flat.
	 */
	public class CubeInTransformer implements ViewPager.PageTransformer {

		@Override
		public void transformPage(View view, float position) {

			view.setPivotX(position < 0f ? view.getWidth() : 0f);
			view.setPivotY(view.getHeight() * 0.5f);
			view.setRotationY(90f * position);
		}
	}

	/**
	 * Builds and requests an interstitial the same way the forward-swipe path does, but attaches
	 * the listener after loadAd rather than before.
	 */
	public void loadAdd() {
		adListenerInitialization();
		VservAdView mBillboardAdView = new VservAdView(
				CategoryNews.this,
				"",
				VservAdView.UX_INTERSTITIAL
				);
		mBillboardAdView.setZoneId("YOUR_INTERSTITIAL_ZONE_ID");
		mBillboardAdView.setUxType(VservAdView.UX_INTERSTITIAL);
		mBillboardAdView.loadAd();
		mBillboardAdView.setAdListener(mAdListener);

	}

	/**
	 * Replaced by each adListenerInitialization call; each ad view keeps whichever instance it was
	 * given.
	 */
	private VservAdListener mAdListener;
	private VservAdView vservAdView;

	private void adListenerInitialization() {
		mAdListener = new VservAdListener() {
			@Override
			public void adViewDidCacheAd(VservAdView adView) {

			}

			@Override
			public void adViewDidLoadAd(VservAdView adView) {

			}

			@Override
			public VservAdView didFailedToCacheAd(String Error) {
				return null;
			}

			@Override
			public VservAdView didFailedToLoadAd(String Error) {
				// A failed load adds 5 to the gap. maxCount 4 becomes 9, so after the reset ten
				// forward swipes pass before the next request. The banner's listener behaves the
				// same way, so banner failures also widen the gap.
				maxCount = maxCount + 5;
				return null;
			}

			@Override
			public void willPresentOverlay(VservAdView adView) {

			}

			@Override
			public void willDismissOverlay(VservAdView adView) {
				// Dismissing a shown overlay also widens the gap by 5; going back to page 0
				// restores it to 4.
				maxCount = maxCount + 5;
			}

			@Override
			public void willLeaveApp(VservAdView adView) {

			}

			@Override
			public void didInteractWithAd(VservAdView adView) {

			}

		};
	}
	
	/**
	 * YES finishes this activity and NO only closes the dialog.
	 */
	public void backButtonHandler() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				this);
		alertDialog.setTitle("Leave the application?");
		alertDialog.setMessage("Are you sure you want to leave the application?");
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						finish();
					}
				});

		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.cancel();
					}
				});

		alertDialog.show();
	}
}
