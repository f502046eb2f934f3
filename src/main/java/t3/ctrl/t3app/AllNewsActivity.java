/*
 * Shows the home screen of posts. onCreate wires an AllNewsAdapter to the ViewPager over the
 * activity's two lists, then starts GetDataFromServer on Utils.ALLPOST only when InternetDetector
 * reports a connection, and otherwise shows a toast. The task downloads and parses the JSON off
 * the UI thread into lists of its own. Back on the UI thread, onPostExecute hides the progress bar
 * and then either appends those lists to the shared ones and notifies the adapter, or shows a
 * failure toast.
 */
package t3.ctrl.t3app;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import t3.ctrl.adapter.AllNewsAdapter;
import t3.ctrl.model.AuthorModel;
import t3.ctrl.model.PagerModel;
import t3.ctrl.util.InternetDetector;
import t3.ctrl.util.Utils;

/**
 * AllNewsActivity, the home screen, pages through all the posts of the site.
 */
public class AllNewsActivity extends Activity {

	/**
	 * Handed to the adapter by reference, so new posts must be added to these same lists and the
	 * adapter notified afterwards; entry i of each list belongs to the same post.
	 */
	ArrayList<PagerModel> blogmodel = new ArrayList<PagerModel>();
	ArrayList<AuthorModel> authormodel = new ArrayList<AuthorModel>();
	AllNewsAdapter adapter;
	ViewPager viewPager;
	ProgressBar pb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, which would otherwise make it
		// throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.home_activity);

		pb = (ProgressBar) findViewById(R.id.progressBar1);
		viewPager = (ViewPager) findViewById(R.id.pager);
		adapter = new AllNewsAdapter(getApplicationContext(), blogmodel,
				authormodel, viewPager);
		viewPager.setAdapter(adapter);

		findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(AllNewsActivity.this, MenuSlider.class));
			}
		});

		// No task runs on this path, and only onPostExecute hides pb, so the progress bar stays as
		// the layout left it.
		if (new InternetDetector(getApplicationContext()).isConnectingToInternet()) {
			new GetDataFromServer().execute(Utils.ALLPOST);
		} else {
			Toast.makeText(getApplicationContext(),
					" You don't have internet connection", Toast.LENGTH_SHORT)
					.show();
		}
	}

	class GetDataFromServer extends AsyncTask<String, Void, Boolean> {
		/**
		 * Filled on the background thread and passed to the shared lists only in onPostExecute, so
		 * the adapter's data changes only on the UI thread.
		 */
		ArrayList<PagerModel> posts = new ArrayList<PagerModel>();
		ArrayList<AuthorModel> authors = new ArrayList<AuthorModel>();

		@Override
		protected Boolean doInBackground(String... urls) {
			DefaultHttpClient client = new DefaultHttpClient();
			try {
				HttpResponse response = client.execute(new HttpGet(urls[0]));
				if (response.getStatusLine().getStatusCode() != 200) {
					return false;
				}
				JSONArray jsonarray = new JSONObject(EntityUtils.toString(response.getEntity()))
						.getJSONArray("posts");
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobj = jsonarray.getJSONObject(i);
					PagerModel post = new PagerModel();
					post.setTitle(jsonobj.optString("title", null));
					post.setContent(jsonobj.optString("content", null));
					post.setFeatured_image(jsonobj.optString("featured_image", null));
					post.setExcerpt(jsonobj.optString("excerpt", null));
					post.setType(jsonobj.optString("type", null));
					post.setURL(jsonobj.optString("URL", null));
					post.setDate(jsonobj.optString("date", null));
					AuthorModel author = new AuthorModel();
					// A post with no author object throws here, and the catch below then fails the
					// whole load, so none of the posts already parsed are shown.
					author.setName(jsonobj.getJSONObject("author").optString("name", null));
					posts.add(post);
					authors.add(author);
				}
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				// Runs on every return, including the early false, and closes the client's
				// connections.
				client.getConnectionManager().shutdown();
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			pb.setVisibility(View.GONE);
			if (result) {
				blogmodel.addAll(posts);
				authormodel.addAll(authors);
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(getApplicationContext(), "Couldn't load the news",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
