/*
 * Builds the ViewPager pages for one category of articles, one article per page. The category name
 * is read from the "TITLENAME" shared preferences and picks the header colour and icon. Each page
 * is inflated from a layout chosen by API level and shows the HTML title, a reformatted date with
 * author, an excerpt cut to the lines that fit, and the featured image. Tapping the content opens
 * Fullscreen with the article URL. Articles and authors are read at the same index, so the author
 * list must be at least as long as the article list.
 */
package t3.ctrl.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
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
import t3.ctrl.t3app.Fullscreen;
import t3.ctrl.t3app.R;
import t3.ctrl.util.ImageLoader;
import t3.ctrl.util.URLImageParser;

public class CategoryAdapter extends PagerAdapter{
	
	Context context;
	LayoutInflater inflater;
	/**
	 * This list sets the page count, and each page reads its entry, along with authormodel1, at
	 * the page index.
	 */
	ArrayList<PagerModel> blogmodel1;
    ArrayList<AuthorModel> authormodel1;
	
	Date date;
	
	ImageLoader imageLoader;
	
	/**
	 * Re-read from preferences on every instantiateItem call, so a new category name takes effect
	 * on pages built after it is saved.
	 */
	String titleName;
	SharedPreferences sp;
	
	/**
	 * Shared by all pages. It keeps the last date that parsed, so a page whose date fails to parse
	 * shows an earlier page's date, or null if none has parsed yet.
	 */
	String outputDateStr;
	
	/**
	 * Inside instantiateItem the parameter of the same name hides this field, so the click
	 * listeners use their own page's index.
	 */
	int position;



	// Constructor
		public CategoryAdapter(Context applicationContext, ArrayList<PagerModel> blogmodel,ArrayList<AuthorModel> authormodel) {
			this.context = applicationContext;
			this.blogmodel1 = blogmodel;
			this.authormodel1 = authormodel;
			imageLoader = new ImageLoader(applicationContext);

		}
		
		@Override
		public int getCount() {
			return blogmodel1.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			//validate build number
			View itemView;
			int currentapiVersion = Build.VERSION.SDK_INT;
			// API 21 and up uses the lollipop layout, 16 to 18 jelly bean, 14 to 15 ice cream
			// sandwich, and exactly 19 kitkat. Any other level, such as 20 or below 14, falls
			// through to adapter_test.
			if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {//lollipop
				System.out.println("gety======LOLLIPOP");
				itemView = inflater.inflate(R.layout.lollipop_adapter, container,false);
			}else if(currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN && currentapiVersion < Build.VERSION_CODES.KITKAT) //jellybean
			{
				System.out.println("gety======jellbean");
				itemView = inflater.inflate(R.layout.jelly_bean_adapter, container,false);
			}else if(currentapiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && currentapiVersion < Build.VERSION_CODES.JELLY_BEAN)//ics
			{
				System.out.println("gety======iceCream");
				itemView = inflater.inflate(R.layout.icecream_sandwitch_adapter, container,false);
			}else if(currentapiVersion == Build.VERSION_CODES.KITKAT)//kitkat
			{
				System.out.println("gety======Kitkat");
				itemView = inflater.inflate(R.layout.adapter_kitkat, container,false);
			}
			else//normal
			{
				System.out.println("gety======normal");
				itemView = inflater.inflate(R.layout.adapter_test, container,false);
			}
			
			// This local hides the sp field. The name comes from key "titleName" and defaults to a
			// single space when it has not been saved.
			SharedPreferences sp = context.getSharedPreferences("TITLENAME",
					Context.MODE_PRIVATE);
			titleName = sp.getString("titleName", " ");
			
			// Set The Content Title Starts
			TextView contentTitle = (TextView) itemView.findViewById(R.id.content_title);
			TextView contentDescription = (TextView) itemView.findViewById(R.id.content_description);
			TextView view = (TextView) itemView.findViewById(R.id.content_excerpt);
            TextView pubDate = (TextView) itemView.findViewById(R.id.pub_date);
            
            LinearLayout viewlayout = (LinearLayout) itemView.findViewById(R.id.view_layout);
            RelativeLayout viewlayoutrelativ = (RelativeLayout) itemView.findViewById(R.id.view_layout_relativ);

			
			LinearLayout headerLayoutBg = (LinearLayout) itemView.findViewById(R.id.header_layout_bg);
			
			TextView categrietitle = (TextView) itemView.findViewById(R.id.categrie_title);
			ImageView iconType = (ImageView) itemView.findViewById(R.id.categrie_icon);
			
			// For example, titleName "Music" at position 0 of 5 shows "Music ( 1 of 5)". With the
			// default, the header reads " ( 1 of 5)".
			categrietitle.setText(titleName + " ( " +  String.valueOf(position+1) + " of " + blogmodel1.size()+")");
			System.out.println("titleName====" + titleName);
			
			// The names are compared exactly and case-sensitively against twelve names. A name
			// that matches none of them, including the default space, leaves the layout's own
			// header background and icon.
			if(titleName.equals("Cars")){	
				headerLayoutBg.setBackgroundResource(R.color.Cars);	
				iconType.setBackgroundResource(R.drawable.cars_cat);
			}else if (titleName.equals("Gadgets")) {
				headerLayoutBg.setBackgroundResource(R.color.Gadgets);
				iconType.setBackgroundResource(R.drawable.gadgets_cat);
			} else if (titleName.equals("Gaming")) {
				headerLayoutBg.setBackgroundResource(R.color.Gaming);
				iconType.setBackgroundResource(R.drawable.gaming_cat);
			} else if (titleName.equals("Mobile")) {
				headerLayoutBg.setBackgroundResource(R.color.Mobile);
				iconType.setBackgroundResource(R.drawable.mobiles_cat);
			} else if (titleName.equals("Music")) {
				headerLayoutBg.setBackgroundResource(R.color.Music);
				iconType.setBackgroundResource(R.drawable.music_cat);
			} else if (titleName.equals("News")) {
				headerLayoutBg.setBackgroundResource(R.color.News);
				iconType.setBackgroundResource(R.drawable.news_cat);
			} else if (titleName.equals("Peripherals")) {
				headerLayoutBg.setBackgroundResource(R.color.Peripherals);
				iconType.setBackgroundResource(R.drawable.peripherals_cat);
			} else if (titleName.equals("Smartphones")) {
				headerLayoutBg.setBackgroundResource(R.color.Smartphones);
				iconType.setBackgroundResource(R.drawable.smartphone_cat);
			} else if (titleName.equals("Software")) {
				headerLayoutBg.setBackgroundResource(R.color.Software);
				iconType.setBackgroundResource(R.drawable.software_cat);
			} else if (titleName.equals("Tablets")) {
				headerLayoutBg.setBackgroundResource(R.color.Tablets);
				iconType.setBackgroundResource(R.drawable.tablets_cat);
			} else if (titleName.equals("Technology")) {
				headerLayoutBg.setBackgroundResource(R.color.Technology);
				iconType.setBackgroundResource(R.drawable.technology_cat);
			} else if (titleName.equals("Wearables")) {
				headerLayoutBg.setBackgroundResource(R.color.Wearables);
				iconType.setBackgroundResource(R.drawable.wearable_cat);
			}

			
			Typeface fontTitle = Typeface.createFromAsset(context.getAssets(),"RobotoCondensed-Regular.ttf");
			contentTitle.setTypeface(fontTitle);
			contentTitle.setTypeface(fontTitle);
			
			URLImageParser p = new URLImageParser(contentTitle, context);
			// Any img tags in the title are passed to URLImageParser, which is given contentTitle
			// as the view it belongs to.
			Spanned htmlSpan = Html.fromHtml(blogmodel1.get(position).getTitle(), p, null);
			contentTitle.setText(htmlSpan);

			// Publish date: keep the part before 'T' and reformat it
		    String str = blogmodel1.get(position).getDate();

		    String sep = "T";
		    // Splitting on "T" keeps the calendar part. For example, "2015-03-04T10:00:00" gives
		    // temp[0] = "2015-03-04".
		    String[] temp = str.split(sep);
		    for (int i = 0; i < temp.length; i++) {
		         System.out.println("print===========temp[0]");
	    	}
		    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
		    DateFormat outputFormat = new SimpleDateFormat("dd MMM , yyyy");

	        try {
		    	// Continuing the example, the formatted text becomes "04 Mar , 2015", with the
		    	// month name taken from the default locale.
		    	date = inputFormat.parse(temp[0]);
		    	
		    	outputDateStr = outputFormat.format(date);


		    } catch (ParseException e) {
		    	e.printStackTrace();
		    }     
	        Typeface pubDatee = Typeface.createFromAsset(context.getAssets(),"Roboto-Regular.ttf");
	        pubDate.setTypeface(pubDatee);
	        // The author is looked up by the same index as the article.
	        pubDate.setText(outputDateStr + " BY " + authormodel1.get(position).getName());
			
			contentDescription.setText(Html.fromHtml(blogmodel1.get(position).getExcerpt()));
			
			ViewTreeObserver observer = contentDescription.getViewTreeObserver();
			// The view has no height until layout, so the line limit is worked out in the first
			// global-layout pass.
			observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {

					int heightLabel1 = contentDescription.getHeight();
					int lineHeight = contentDescription.getLineHeight();
					// Integer division keeps only whole lines. For example, a height of 300 px
					// with a line height of 42 px gives 7. The listener then removes itself, so
					// the limit is set once per page.
					int lines = heightLabel1 / lineHeight;

					contentDescription.setMaxLines(lines); // truncate the lines that don't fit
					contentDescription.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);
				}
			});
			
			ImageView image = (ImageView) itemView.findViewById(R.id.flag);
			// findViewById returns null when the chosen layout has no view with id flag, so the
			// featured image loads only into layouts that have one.
			if(image != null){
			imageLoader.DisplayImage(blogmodel1.get(position).getFeatured_image(), image);
			}
	 
			viewlayout.setOnClickListener(new View.OnClickListener() {		
	            @Override
				public void onClick(View v) {
	            	System.out.println("click=========click");
					Intent i = new Intent(context, Fullscreen.class);
					// Starting an activity from a context that is not an Activity requires
					// FLAG_ACTIVITY_NEW_TASK.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("webURL", blogmodel1.get(position).getURL());
					context.startActivity(i);
				}
			});
			viewlayoutrelativ.setOnClickListener(new View.OnClickListener() {		
	            @Override
				public void onClick(View v) {
	            	System.out.println("click=========click");
					Intent i = new Intent(context, Fullscreen.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("webURL", blogmodel1.get(position).getURL());
					context.startActivity(i);
				}
			});
			
			// Unlike the all-news pages, the drag listener sits on the relative layout alone. Any
			// drag event there turns off clicks on both content layouts, and nothing here turns
			// them back on.
			viewlayoutrelativ.setOnDragListener(new View.OnDragListener() {
	            @Override
	            public boolean onDrag(View v, DragEvent event) {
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
