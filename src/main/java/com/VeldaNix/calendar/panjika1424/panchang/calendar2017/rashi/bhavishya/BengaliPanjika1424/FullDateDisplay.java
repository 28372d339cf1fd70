/*
 * Shows one day's panchang entry on its own screen. onCreate takes a list of per-day HashMaps and
 * an index from the launching Intent, picks that day's map, writes its values into labelled
 * TextViews, then adds one image-and-text row for each holiday and each festival listed in it.
 * onOptionsItemSelected reads the same map again to build the text for its two share actions.
 * Banner and interstitial ads are requested in onCreate, and the interstitial is shown and
 * requested again on every menu tap. All keys are constants on MenuActivity, so the map must carry
 * each key read here.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class FullDateDisplay extends AppCompatActivity {

	/**
	 * Filled from the launching Intent's "data" extra in onCreate; each element is cast to
	 * HashMap, so the extra must hold a list of maps.
	 */
	ArrayList boxList = new ArrayList();
	/**
	 * The day shown. onCreate reads it for the display and onOptionsItemSelected reads it again
	 * for sharing, so it must stay set after onCreate.
	 */
	HashMap map = new HashMap();
	Typeface typeForLanguageFont,fontForDigitalWatch;
	/**
	 * Index into boxList, taken from the "position" extra; it is 0 when the extra is absent, so
	 * boxList must then be non-empty.
	 */
	int position;
	TextView txtFullDate,txtFullDateGuj,txtSunriseTitle,txtSunsetTitle,txtMoonriseTitle,txtaMoonsetTitle,txtTithitTitle,txtPakshTitle,txtNakshatraTitle,
	txtYogaTitle,txtFirstKarnaTitle,txtSecondKarnaTitle,txtSunsignTitle,txtMoonsignTitle,txtYogaInBengaliPanjikaTitle,txtYogaInBengaliPanjikaValue;
	/**
	 * Container that onCreate appends the holiday rows and then the festival rows to, so holidays
	 * always come first.
	 */
	LinearLayout layoutHolidayFestival;
	private static final int PLUS_ONE_REQUEST_CODE = 0;

	/*** AdMob Ad ***/
	private InterstitialAd mInterstitialAd;
	
	/**
	 * Order matters here: setContentView must run before any findViewById, and map must be read
	 * from the Intent before the views are filled from it.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.full_date_display);

		// The banner ad is requested once here; the interstitial below keeps its own request
		// cycle.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		// Each time the interstitial is dismissed, a new request starts, so an ad is loading for
		// the next show() call.
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdClosed() {
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});

		mInterstitialAd.show();
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		
		// This only warns the user; the screen is still built from the Intent data when offline.
		if(!isOnline()){
			showAlertDialog(FullDateDisplay.this, "No Internet Connection", "You don't have internet connection.", false);
		}
		
		fontForDigitalWatch = Typeface.createFromAsset(getAssets(), "fonts/digital-7_mono.ttf");
		Calendar cal = Calendar.getInstance();
		// None of these patterns pad with zeros and all write ASCII digits whatever the device
		// locale, e.g. 5 March 2017 gives "5", "3" and "2017".
		SimpleDateFormat dateFormatterDate = new SimpleDateFormat("d", Locale.US);
		// Field initializers run at construction, before onCreate, so todayDate, todayMonth and
		// todayYear start as "" and are overwritten here with today's numbers.
		todayDate = dateFormatterDate.format(cal.getTime());
		
		SimpleDateFormat dateFormatterMonth = new SimpleDateFormat("M", Locale.US);
		todayMonth = dateFormatterMonth.format(cal.getTime());
		
		SimpleDateFormat dateFormatterYear = new SimpleDateFormat("yyyy", Locale.US);
		todayYear = dateFormatterYear.format(cal.getTime());
		
		// getParcelableArrayListExtra returns null when the extra is missing, so the caller must
		// supply "data" for the get below to work.
		boxList = getIntent().getParcelableArrayListExtra("data");
		position = getIntent().getIntExtra("position", 0);
		
		map = (HashMap) boxList.get(position);

		// Typeface loaded from the assets root and used for every title and value label; the
		// holiday and festival rows built below use the default typeface instead.
		typeForLanguageFont = Typeface.createFromAsset(getAssets(), "Font.ttf");
		
		txtFullDate=(TextView)findViewById(R.id.textViewFullDate);
		txtFullDateGuj=(TextView)findViewById(R.id.textViewFullDateGuj);
		txtSunriseTitle=(TextView)findViewById(R.id.textViewSunriseTitle);
		txtSunsetTitle=(TextView)findViewById(R.id.textViewSunsetTitle);
		txtMoonriseTitle=(TextView)findViewById(R.id.textViewMoonriseTitle);
		txtaMoonsetTitle=(TextView)findViewById(R.id.textViewMoonsetTitle);
		txtTithitTitle=(TextView)findViewById(R.id.textViewTithiTitle);
		txtPakshTitle=(TextView)findViewById(R.id.textViewPakshTitle);
		txtNakshatraTitle=(TextView)findViewById(R.id.textViewNakshatraTitle);
		txtYogaTitle=(TextView)findViewById(R.id.textViewYogaTitle);
		txtFirstKarnaTitle=(TextView)findViewById(R.id.textViewFirstkaranaTitle);
		txtSecondKarnaTitle=(TextView)findViewById(R.id.textViewSecondKarnaTitle);
		txtSunsignTitle=(TextView)findViewById(R.id.textViewSunsignTitle);
		txtMoonsignTitle=(TextView)findViewById(R.id.textViewMoonsignTitle);
		txtYogaInBengaliPanjikaTitle=(TextView)findViewById(R.id.textViewYogaInBengaliPanjikaTitle);
		txtYogaInBengaliPanjikaValue=(TextView)findViewById(R.id.textViewYogaInBengaliPanjikaValue);
		layoutHolidayFestival=(LinearLayout)findViewById(R.id.layoutForHolidayFestivals);
		
		txtFullDate.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtFullDate.setTextSize(29);
		txtFullDateGuj.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtFullDateGuj.setTextSize(22);
		txtSunriseTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtSunsetTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtMoonriseTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtaMoonsetTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtTithitTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtPakshTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtNakshatraTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtYogaTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtFirstKarnaTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtSecondKarnaTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtSunsignTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtMoonsignTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtYogaInBengaliPanjikaTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);

		
		// This later call overrides the 29 set above, so the English date line is drawn at 22, the
		// same size as the Bengali line.
		txtFullDate.setTextSize(22);
		txtYogaInBengaliPanjikaValue.setTypeface(typeForLanguageFont, Typeface.BOLD);

		
		// Builds "Month Date, Year (Day)". With Month "March", Date "5", Year "2017" and Day
		// "Sunday" the line reads "March 5, 2017 (Sunday)"; string concatenation turns a missing
		// key into the text "null".
		txtFullDate.setText(map.get(MenuActivity.Month)+" "+map.get(MenuActivity.Date)+", "+map.get(MenuActivity.Year)+" ("+map.get(MenuActivity.Day)+")");
		// Bengali line: the date, then the month with the paksh value appended directly with no
		// separator, then the year.
		txtFullDateGuj.setText(map.get(MenuActivity.BengaliDate)+", "+map.get(MenuActivity.BengaliMonth)+map.get(MenuActivity.Paksh)+", "+map.get(MenuActivity.BengaliYear));
		// Each title row joins a localized label from resources and the map's value, separated by
		// one space.
		txtSunriseTitle.setText(getResources().getString(R.string.sunrise)+" "+map.get(MenuActivity.Sunrise));
		txtSunsetTitle.setText(getResources().getString(R.string.sunset)+" "+map.get(MenuActivity.Sunset));
		txtMoonriseTitle.setText(getResources().getString(R.string.moonrise)+" "+map.get(MenuActivity.Moonrise));
		txtaMoonsetTitle.setText(getResources().getString(R.string.moonset)+" "+map.get(MenuActivity.Moonset));
		txtTithitTitle.setText(getResources().getString(R.string.tithi)+" "+map.get(MenuActivity.Tithi));
		txtPakshTitle.setText(getResources().getString(R.string.paksh)+" "+map.get(MenuActivity.Paksh));
		txtNakshatraTitle.setText(getResources().getString(R.string.nakshatra)+" "+map.get(MenuActivity.Nakshatra));
		txtYogaTitle.setText(getResources().getString(R.string.yoga)+" "+map.get(MenuActivity.Yoga));
		txtFirstKarnaTitle.setText(getResources().getString(R.string.first_karna)+" "+map.get(MenuActivity.FirstKarna));
		txtSecondKarnaTitle.setText(getResources().getString(R.string.second_karna)+" "+map.get(MenuActivity.SecondKarna));
		txtSunsignTitle.setText(getResources().getString(R.string.sunsign)+" "+map.get(MenuActivity.Sunsign));
		txtMoonsignTitle.setText(getResources().getString(R.string.moonsign)+" "+map.get(MenuActivity.Moonsign));
		txtYogaInBengaliPanjikaTitle.setText(getResources().getString(R.string.yoga_in_bengali_panjika));
		// Parts of this value are separated by "|", and each "|" becomes a line break, so "A|B"
		// shows A and B on two lines. Unlike the rows above, a missing key here throws on
		// toString().
		txtYogaInBengaliPanjikaValue.setText(map.get(MenuActivity.YogaInBengaliPanjika).toString().replace("|", "\n"));


		// A value of "-" marks a day with no holidays; any other value is a comma-separated list.
		// The key must be present, because equals is called on its value.
		if(!map.get(MenuActivity.Holidays).equals("-"))
		{
			String []arrHoliday = map.get(MenuActivity.Holidays).toString().split(",");
			// Image names are matched to holiday names by index. Holidays "A,B" with
			// HolidaysImages "x,y" gives two rows, A with img/x.png and B with img/y.png, so the
			// image list must be at least as long as the name list.
			String []arrHolidayImages = map.get(MenuActivity.HolidaysImages).toString().split(",");
			for(int i=0;i<arrHoliday.length;i++)
			{
				// New LayoutParams are made for each row; the 120 by 120 size and the margins are
				// in pixels, not dp.
				LinearLayout.LayoutParams layoutParamsForImageView = new LinearLayout.LayoutParams(120, 120);
				layoutParamsForImageView.setMargins(0, 10, 0, 0);
				layoutParamsForImageView.gravity = Gravity.CENTER;
				LinearLayout.LayoutParams layoutParamsForTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsForTextView.setMargins(15, 0, 0, 0);
				layoutParamsForTextView.gravity = Gravity.CENTER;
				
				LinearLayout linearLayout = new LinearLayout(this);
				ImageView imageView = new ImageView(this);
				imageView.setLayoutParams(layoutParamsForImageView);
				// A missing or unreadable asset gives a null drawable, which leaves the icon blank
				// and does not stop the loop.
				imageView.setImageDrawable(getImageBitmapFromAssets(arrHolidayImages[i]+".png"));
				
				TextView textView=new TextView(this);
				textView.setLayoutParams(layoutParamsForTextView);
				// Holiday names are drawn in red. Festival rows below keep the default text
				// colour, and that is the only difference in how the two loops build a row.
				textView.setTextColor(getResources().getColor(R.color.color_red));
				textView.setTextSize(18);
				textView.setTypeface(null, Typeface.BOLD);
				textView.setText(arrHoliday[i]);

				linearLayout.addView(imageView);
				linearLayout.addView(textView);
				layoutHolidayFestival.addView(linearLayout);
			}
		}
		
		// Uses the same "-" convention and the same row layout as the holiday loop, but reads the
		// FestivalVrat and FestivalVratImages keys.
		if(!map.get(MenuActivity.FestivalVrat).equals("-"))
		{
			String []arrFestival = map.get(MenuActivity.FestivalVrat).toString().split(",");
			String []arrFestivalImages = map.get(MenuActivity.FestivalVratImages).toString().split(",");
			for(int i=0;i<arrFestival.length;i++)
			{
				LinearLayout.LayoutParams layoutParamsForImageView = new LinearLayout.LayoutParams(120, 120);
				layoutParamsForImageView.setMargins(0, 10, 0, 0);
				layoutParamsForImageView.gravity = Gravity.CENTER;
				LinearLayout.LayoutParams layoutParamsForTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsForTextView.setMargins(15, 0, 0, 0);
				layoutParamsForTextView.gravity = Gravity.CENTER;
				
				LinearLayout linearLayout = new LinearLayout(this);
				ImageView imageView = new ImageView(this);
				imageView.setLayoutParams(layoutParamsForImageView);
				imageView.setImageDrawable(getImageBitmapFromAssets(arrFestivalImages[i]+".png"));
				
				TextView textView=new TextView(this);
				textView.setLayoutParams(layoutParamsForTextView);
				textView.setTextSize(18);
				textView.setTypeface(null, Typeface.BOLD);
				textView.setText(arrFestival[i]);
				
				linearLayout.addView(imageView);
				linearLayout.addView(textView);
				layoutHolidayFestival.addView(linearLayout);
			}
		}
	}
	
	
	/* Load a Drawable from the assets "img" folder; null if it can't be read */
	public Drawable getImageBitmapFromAssets(String strFileName)
	{
		Drawable drawable=null;
		try
		{
			// Paths are relative to the assets "img" folder, so passing "x.png" opens img/x.png.
			InputStream in = getAssets().open("img/"+strFileName);
			drawable = Drawable.createFromStream(in, null);
			// The stream is closed only after createFromStream has read it.
			in.close();
		}
		catch(IOException ex)
		{
			
		}
		return drawable;
	}
	
	protected void onResume() {
		super.onResume(); 
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.option,menu);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Every menu tap, including Up, first shows the interstitial and then requests the next
		// one.
		mInterstitialAd.show();
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		int id = item.getItemId();
		// The id checks are separate ifs rather than else-ifs, but each id matches at most one
		// branch, and every path still ends in the super implementation.
		if (id == android.R.id.home) 
		{
			finish();
		}
		// The share text uses the same map keys as the screen. The holiday and festival values are
		// joined by ", " even when either one is "-".
		if (id == R.id.shareWApp)
		{ 
			  // Create the text message with a string
			String strForSharing="*_"+getString(R.string.tarikh_text)+" "+map.get(MenuActivity.Month)+" "+map.get(MenuActivity.Date)+", "+map.get(MenuActivity.Year)+" ("+map.get(MenuActivity.Day)+")_*"+
					"\n*_"+map.get(MenuActivity.BengaliDate)+", "+map.get(MenuActivity.BengaliMonth)+", "+map.get(MenuActivity.BengaliYear)+"_*"+
					"\n"+"\n"+getResources().getString(R.string.tehvar_vrat_text)+" : "+map.get(MenuActivity.Holidays)+", "+map.get(MenuActivity.FestivalVrat)+
					"\n"+"\n"+getResources().getString(R.string.sunrise)+" "+map.get(MenuActivity.Sunrise)+
					"\n"+getResources().getString(R.string.sunset)+" "+map.get(MenuActivity.Sunset)+
					"\n"+getResources().getString(R.string.moonrise)+" "+map.get(MenuActivity.Moonrise)+
					"\n"+getResources().getString(R.string.moonset)+" "+map.get(MenuActivity.Moonset)+
					"\n"+getResources().getString(R.string.tithi)+" "+map.get(MenuActivity.Tithi)+
					"\n"+getResources().getString(R.string.paksh)+" "+map.get(MenuActivity.Paksh)+
					"\n"+getResources().getString(R.string.nakshatra)+" "+map.get(MenuActivity.Nakshatra)+
					"\n"+getResources().getString(R.string.yoga)+" "+map.get(MenuActivity.Yoga)+
					"\n"+getResources().getString(R.string.first_karna)+" "+map.get(MenuActivity.FirstKarna)+
					"\n"+getResources().getString(R.string.second_karna)+" "+map.get(MenuActivity.SecondKarna)+
					"\n"+getResources().getString(R.string.sunsign)+" "+map.get(MenuActivity.Sunsign)+
					"\n"+getResources().getString(R.string.moonsign)+" "+map.get(MenuActivity.Moonsign)+
						"\n"+"\n*_"+getResources().getString(R.string.yoga_in_bengali_panjika)+"_* "+"\n"+map.get(MenuActivity.YogaInBengaliPanjika).toString().replace("|", "\n")+
					"\n\n"+"Now Example Publishers on Android find us on Play Store. "+"\n"+
					"\n\""+getResources().getString(R.string.app_name)+"\"- "+getResources().getString(R.string.app_short_url);
			  
			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			// The Intent is pinned to a single package, so no chooser appears. startActivity
			// throws ActivityNotFoundException when no activity in that package accepts it.
			waIntent.setPackage("com.whatsapp");
			waIntent.putExtra(Intent.EXTRA_TEXT, strForSharing);
			startActivity(waIntent);
		}
		// General share: the same content as above without the "*_" and "_*" markers around the
		// headings.
		if (id == R.id.Share)
		{ 
			// Create the text message with a string
			String strForSharing=getResources().getString(R.string.tarikh_text)+""+" "+map.get(MenuActivity.Month)+" "+map.get(MenuActivity.Date)+", "+map.get(MenuActivity.Year)+" ("+map.get(MenuActivity.Day)+")"+
					"\n"+map.get(MenuActivity.BengaliDate)+", "+map.get(MenuActivity.BengaliMonth)+", "+map.get(MenuActivity.BengaliYear)+
					"\n"+"\n"+getResources().getString(R.string.tehvar_vrat_text)+" : "+map.get(MenuActivity.Holidays)+", "+map.get(MenuActivity.FestivalVrat)+
					"\n"+"\n"+getResources().getString(R.string.sunrise)+" "+map.get(MenuActivity.Sunrise)+
					"\n"+getResources().getString(R.string.sunset)+" "+map.get(MenuActivity.Sunset)+
					"\n"+getResources().getString(R.string.moonrise)+" "+map.get(MenuActivity.Moonrise)+
					"\n"+getResources().getString(R.string.moonset)+" "+map.get(MenuActivity.Moonset)+
					"\n"+getResources().getString(R.string.tithi)+" "+map.get(MenuActivity.Tithi)+
					"\n"+getResources().getString(R.string.paksh)+" "+map.get(MenuActivity.Paksh)+
					"\n"+getResources().getString(R.string.nakshatra)+" "+map.get(MenuActivity.Nakshatra)+
					"\n"+getResources().getString(R.string.yoga)+" "+map.get(MenuActivity.Yoga)+
					"\n"+getResources().getString(R.string.first_karna)+" "+map.get(MenuActivity.FirstKarna)+
					"\n"+getResources().getString(R.string.second_karna)+" "+map.get(MenuActivity.SecondKarna)+
					"\n"+getResources().getString(R.string.sunsign)+" "+map.get(MenuActivity.Sunsign)+
					"\n"+getResources().getString(R.string.moonsign)+" "+map.get(MenuActivity.Moonsign)+
					"\n"+"\n"+getResources().getString(R.string.yoga_in_bengali_panjika)+" "+"\n"+map.get(MenuActivity.YogaInBengaliPanjika).toString().replace("|", "\n")+
					"\n\n"+"Now Example Publishers on Android find us on Play Store. "+"\n"+
					"\""+getResources().getString(R.string.app_name)+"\"- "+getResources().getString(R.string.app_short_url);
			
			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			waIntent.putExtra(Intent.EXTRA_TEXT, strForSharing);
			// The chooser lists every app that accepts ACTION_SEND with text/plain and lets the
			// user pick one.
			startActivity(Intent.createChooser(waIntent,"Share with"));
		}
		if (id == R.id.five_start)
		{ 
			Intent i = new Intent(Intent.ACTION_VIEW);
			// The store link is built from the runtime package name, so it always opens this app's
			// own listing.
			i.setData(Uri.parse("https://play.google.com/store/apps/details?id="+this.getPackageName()));
			startActivity(i);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Shows a one-button alert. status picks the success or fail icon and is unboxed, so it must
	 * not be null.
	 */
	public void showAlertDialog(Context context, String title, String message,Boolean status) 
	{
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
		// The OK listener does nothing itself; the dialog still closes because AlertDialog buttons
		// dismiss it by default.
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				return;
			}
		});
		alertDialog.show();
	}

	public boolean isOnline() 
	{
		ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, so null is checked before
		// isConnected is called.
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnected());
	}

	String todayDate = "";
	String todayFullDate;
	String todayMonth = "";
	String todayYear = "";
}
