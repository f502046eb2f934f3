/*
 * Builds the pages of a ViewPager that shows one article per page under a fixed "ALL NEWS" header.
 * For each index, instantiateItem inflates a layout picked by the device API level and fills it
 * in: the HTML title, a reformatted publish date with the author name, an excerpt cut to the lines
 * that fit, and the featured image. It then adds the page to the container, and destroyItem
 * removes it again. Articles and authors are read at the same index, so the author list needs at
 * least as many entries as the article list.
 */
package t3.ctrl.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import t3.ctrl.model.AuthorModel;
import t3.ctrl.model.PagerModel;
import t3.ctrl.t3app.AllNewsFullScreen;
import t3.ctrl.t3app.R;
import t3.ctrl.util.ImageLoader;
import t3.ctrl.util.URLImageParser;

public class AllNewsAdapter extends PagerAdapter{
	
	Context context;
	LayoutInflater inflater;
	
	ArrayList<PagerModel> blogmodel1;
    /**
     * Shared by all pages. It keeps the last date that parsed, so a page whose date fails to parse
     * shows an earlier page's date, or null if none has parsed yet.
     */
    String outputDateStr;
	Date date;
	/**
	 * Refers to the header of the most recently built page. That need not be the visible page,
	 * because ViewPager also builds the pages next to it.
	 */
	TextView categrietitle;
	/**
	 * Inside instantiateItem the parameter of the same name hides this field, so the listeners
	 * there use their own page's index.
	 */
	int position;
	ImageLoader imageLoader;
	ArrayList<AuthorModel> authormodel1;
	ViewPager viewer;
	

	// Constructor
		public AllNewsAdapter(Context applicationContext, ArrayList<PagerModel> blogmodel,ArrayList<AuthorModel> authormodel, ViewPager viewPager) {
			this.context = applicationContext;
			this.blogmodel1 = blogmodel;
			this.authormodel1=authormodel;
			this.viewer=viewPager;
			imageLoader = new ImageLoader(applicationContext);
		}
		
		@Override
		public int getCount() {
			// The page count comes from the article list alone. For example, 10 articles give
			// pages 0 to 9, and each page also reads authormodel1 at its index.
			return blogmodel1.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page is identified by its root view, which is also the object that
			// instantiateItem returns.
			return view == object;
		}
		
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View itemView;
			int currentapiVersion = Build.VERSION.SDK_INT;
			// API 21 and up uses the lollipop layout, 16 to 18 jelly bean, 14 to 15 ice cream
			// sandwich, and exactly 19 kitkat. Any other level, such as 20 or below 14, falls
			// through to adapter_test.
			if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
				System.out.println("gety======LOLLIPOP");
				itemView = inflater.inflate(R.layout.lollipop_adapter, container,false);
			} else if(currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN && currentapiVersion < Build.VERSION_CODES.KITKAT){
				System.out.println("gety======jellbean");
				itemView = inflater.inflate(R.layout.jelly_bean_adapter, container,false);
			}else if(currentapiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && currentapiVersion < Build.VERSION_CODES.JELLY_BEAN)
			{
				System.out.println("gety======iceCream");
				itemView = inflater.inflate(R.layout.icecream_sandwitch_adapter, container,false);
			} else if(currentapiVersion == Build.VERSION_CODES.KITKAT)
			{
				System.out.println("gety======Kitkat");
				itemView = inflater.inflate(R.layout.adapter_kitkat, container,false);
			}
			else
			{
				System.out.println("gety======normal");
				itemView = inflater.inflate(R.layout.adapter_test, container,false);
			}
			
			// Set The Content Title Starts
			TextView contentTitle = (TextView) itemView.findViewById(R.id.content_title);
			TextView contentDescription = (TextView) itemView.findViewById(R.id.content_description);
			TextView view = (TextView) itemView.findViewById(R.id.content_excerpt);
            TextView pubDate = (TextView) itemView.findViewById(R.id.pub_date);
            
            LinearLayout viewlayout = (LinearLayout) itemView.findViewById(R.id.view_layout);
            RelativeLayout viewlayoutrelativ = (RelativeLayout) itemView.findViewById(R.id.view_layout_relativ);
			LinearLayout headerLayoutBg = (LinearLayout) itemView.findViewById(R.id.header_layout_bg);
			
			categrietitle = (TextView) itemView.findViewById(R.id.categrie_title);
			ImageView iconType = (ImageView) itemView.findViewById(R.id.categrie_icon);
			categrietitle.setText("ALL NEWS");
			
			headerLayoutBg.setBackgroundResource(R.color.AllNews);
			iconType.setBackgroundResource(R.drawable.news_cat);
			
			// This replaces the plain text set just above. For example, position 2 of 10 articles
			// shows "ALL NEWS ( 3 of 10)".
			categrietitle.setText("ALL NEWS" + " ( " +  String.valueOf(position+1) + " of " + blogmodel1.size()+")");
			
			System.out.println("position===========" + String.valueOf(position));
			
			URLImageParser p = new URLImageParser(contentTitle, context);
			// Any img tags in the title are passed to URLImageParser, which is given contentTitle
			// as the view it belongs to.
			Spanned htmlSpan = Html.fromHtml(blogmodel1.get(position).getTitle(), p, null);

			contentTitle.setText(htmlSpan);
			
			 Typeface fontTitle = Typeface.createFromAsset(context.getAssets(),"RobotoCondensed-Regular.ttf");
			 contentTitle.setTypeface(fontTitle);
			contentTitle.setTypeface(fontTitle);
		    String str = blogmodel1.get(position).getDate();

		    String sep = "T";
		    // Splitting on "T" keeps the calendar part of a timestamp. For example,
		    // "2015-03-04T10:00:00" gives temp[0] = "2015-03-04".
		    String[] temp = str.split(sep);
		    for (int i = 0; i < temp.length; i++) {
		         System.out.println("print===========temp[0]");
	    	}
		    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
		    DateFormat outputFormat = new SimpleDateFormat("dd MMM , yyyy");

	        try {
		    	date = inputFormat.parse(temp[0]);
		    	// Continuing the example, this yields "04 Mar , 2015", with the month name taken
		    	// from the default locale.
		    	outputDateStr = outputFormat.format(date);

		    } catch (ParseException e) {
		    	e.printStackTrace();
		    }     
	        Typeface pubDatee = Typeface.createFromAsset(context.getAssets(),"Roboto-Regular.ttf");
	        pubDate.setTypeface(pubDatee);
	        // The date uses the shared field, which is what a failed parse leaves unchanged.
	        pubDate.setText(outputDateStr + " BY " + authormodel1.get(position).getName());
			
			contentDescription.setText(Html.fromHtml(blogmodel1.get(position).getExcerpt()));
			
			ViewTreeObserver observer = contentDescription.getViewTreeObserver();
			// The height is only known after layout, so the line limit is set in the first
			// global-layout pass.
			observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					int heightLabel1 = contentDescription.getHeight();
					int lineHeight = contentDescription.getLineHeight();
					// Integer division keeps only whole lines. For example, a height of 300 px
					// with a line height of 42 px gives 7 lines. The listener then removes itself
					// so this runs once.
					int lines = heightLabel1 / lineHeight;
					contentDescription.setMaxLines(lines); // truncate the lines that don't fit
					contentDescription.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);
				}
			});
			ImageView image = (ImageView) itemView.findViewById(R.id.flag);
			
			  // findViewById returns null when the chosen layout has no view with id flag, so only
			  // those layouts that have one load the featured image.
			  if(image != null){ imageLoader.DisplayImage(blogmodel1.get(position).getFeatured_image(),
			  image);
			  }

			 viewlayout.setOnClickListener(new View.OnClickListener() {
				 public void onClick(View v) {
					 System.out.println("click=========click");
					 Intent i = new Intent(context, AllNewsFullScreen.class);
					 // Starting an activity from a context that is not an Activity requires
					 // FLAG_ACTIVITY_NEW_TASK.
					 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					 i.putExtra("webURL", blogmodel1.get(position).getURL());
					 context.startActivity(i);
				 }
			 });

			 viewlayoutrelativ.setOnClickListener(new View.OnClickListener() {
				 public void onClick(View v) {
					 System.out.println("click=========click");
					 Intent i = new Intent(context, AllNewsFullScreen.class);
					 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					 i.putExtra("webURL", blogmodel1.get(position).getURL());
					 context.startActivity(i);
				 }
			 });

			 // Any drag event over the page turns off clicks on both content layouts, and
			 // returning true keeps drag events coming. Nothing in this adapter makes them
			 // clickable again.
			 itemView.setOnDragListener(new View.OnDragListener(){
				 @Override
				 public boolean onDrag(View v, DragEvent event)
				 {
					 viewlayoutrelativ.setClickable(false);
					 viewlayout.setClickable(false);
					 return true;
				 }
			 });

			// Add the page to the ViewPager
			container.addView(itemView);
			return itemView;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The cast requires the root of every inflated layout variant to be a FrameLayout.
			container.removeView((FrameLayout) object);

		}
		



	}
