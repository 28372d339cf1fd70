/*
 * Shows one calendar day, picked from a list of day entries passed in by intent, across five tabs:
 * the day's panchang details, sign horoscopes read from a downloaded RSS feed, day and night
 * choghadiya slots looked up in string-array resources, the month's festivals and holidays, and
 * notes saved per date in shared preferences. onCreate builds every tab from the selected entry in
 * map. Two AsyncTasks fill the shared lists arrListRashi and the choghadiya lists, and their
 * onPostExecute callbacks run on the UI thread after onCreate. The share buttons call setTabValue,
 * which builds the share text for the current tab. Adding a note restarts the activity on the
 * notes tab.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class FullDateDisplayWithTab extends AppCompatActivity {
    Calendar cal;
    TabHost host;
    private ProgressDialog pDialog;
    ImageView imgMenuWhatsApp, imgMenuShare, imgMenuRatingStar;
    String todayDate, todayMonth, todayYear;
    /**
     * Day entries received in the "data" extra; each element is cast to a HashMap. The same list
     * is passed back unchanged when the activity restarts itself after a note is added.
     */
    ArrayList boxList = new ArrayList();
    /**
     * The selected day's entry, keyed by MenuActivity constants. Every tab, the share text, the
     * note key and the choghadiya lookup read from it. A value of "-" means the day has nothing
     * for that field.
     */
    HashMap map = new HashMap();
    int position;
    /**
     * Index of the tab to open, taken from the intent with a default of 0. Adding a note restarts
     * the activity with 4, which is the notes tab in the order the tabs are added.
     */
    Integer tabPosition;
    Typeface typeForLanguageFont;
    List<String> arrYear, arrMonth, arrDate, arrTithi, arrAmantMahina, arrVikramSanvat, arrYearGuj, arrMonthGuj, arrDateGuj, arrDayGuj;

    TextView txtFullDate, txtFullDateGuj;
    TextView txtSunriseTitle, txtSunsetTitle, txtMoonriseTitle, txtaMoonsetTitle, txtTithitTitle, txtPakshTitle, txtNakshatraTitle, txtYogaTitle, txtFirstKarnaTitle, txtSecondKarnaTitle, txtSunsignTitle, txtMoonsignTitle, txtYogaInBengaliPanjikaTitle, txtYogaInBengaliPanjikaValue;
    LinearLayout layoutHolidayFestival;
    /**
     * One map per feed item, added by AsyncData.onPostExecute in feed order. It stays empty until
     * the download finishes, so readers go through rashiItem, which checks the index against the
     * size.
     */
    ArrayList<HashMap<String, String>> arrListRashi = new ArrayList<>();
    // Keys for the rashi maps
    String rashiTitle, rashiDesc;

    public static final String inputFormat = "HH:mm:ss";
    /**
     * Shared by parseDate. It parses clock times only, so every parsed value falls on the same
     * calendar day, and before/after comparisons between results compare time of day.
     */
    SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat, Locale.US);

    TextView txtTabPanchang, txtTabRashi, txtTabChoghadiya, txtTabFestival, txtTabNotes;

    private InterstitialAd mInterstitialAd;

    /*
    * BengaliPanchang 1424 Variable
    * */
    TextView txtAries, txtTaurus, txtGemini, txtCancer, txtLeo, txtVirgo, txtLibra, txtScorpio, txtSagittarius, txtCapricorn, txtAquarius, txtPisces;
    LinearLayout layoutAries, layoutTaurus, layoutGemini, layoutCancer, layoutLeo, layoutVirgo, layoutLibra, layoutScorpio, layoutSagittarius, layoutCapricorn, layoutAquarius, layoutPisces;

    private String rssFeed = "http://astrosage.com/horoscope-rss.asp?Language=bn";

    /**
     * Created on the background thread in AsyncData.doInBackground and read in onPostExecute.
     * AsyncTask runs onPostExecute only after doInBackground returns, so the handler is read only
     * once parsing has ended.
     */
    private ItemXMLHandler myXMLHandler;


    /**
     * Built by setTabValue just before each share intent starts. Only tabs 0, 2 and 3 have a
     * branch there, so the tab listener hides the share icons on the two other tabs.
     */
    String strForWhatsApp, strForSharing;
    /**
     * Appended to once for each festival or holiday row while the festival tab is built, then
     * wrapped with a heading and a footer once that loop ends.
     */
    String tmpStrForFestivalSharingOnWApp = "", tmpStrForFestivalSharingAll = "";
    /**
     * One-line form of the choghadiya date title without the paksh, used as the bold heading of
     * the choghadiya share text.
     */
    String tmpTitleForShareWpForBoldText;
    /*
    * Choghadiya variable for Gui
    * */
    //Get Choghadiya
    List<String>
            chYearList, chMonthList, chDateList, chDayOrNightList,
            chNameOneList, chOneList, chNameTwoList, chTwoList,
            chNameThreeList, chThreeList, chNameFourList, chFourList,
            chNameFiveList, chFiveList, chNameSixList, chSixList,
            chNameSevenList, chSevenList, chNameEightList, chEightList;
    //Tab1 Choghadiya namw when Day
    ArrayList<String> arrListChoghadiyaDayGuju, arrListChoghadiyaDayEng, arrListChoghadiyaDayNameGuju, arrListChoghadiyaDayNameEng;
    //Tab2 ChoghaDiya name when Night
    ArrayList<String> arrListChoghadiyaNightGuju, arrListChoghadiyaNightEng, arrListChoghadiyaNightNameGuju, arrListChoghadiyaNightNameEng;
    /**
     * Index i in each list is the i-th of the eight slots. The order of the add calls in onCreate
     * fixes which view shows which slot, and it matches the columns One to Eight of the resource
     * arrays.
     */
    ArrayList<TextView> arrTextViewForChoghadiyaDay, arrTextViewForChoghadiyaNight;
    TextView txtChOneDay, txtChTwoDay, txtChThreeDay, txtChFourDay, txtChFiveDay, txtChSixDay, txtChSevenDay, txtChEightDay;
    TextView txtChOneNight, txtChTwoNight, txtChThreeNight, txtChFourNight, txtChFiveNight, txtChSixNight, txtChSevenNight, txtChEightNight;
    Typeface fontForDigitalWatch;
    /*
    * Choghadiya variable from String.xml -- Number and Text
    * */
    List<String> arrLanguageDigit, arrChoghadiyaLanguageName, arrChoghadiyaEnglishName;
    TextView txtFullDateTitleForChoghadiya;

    @SuppressWarnings("WrongConstant")
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView; requesting it after the
        // content is set makes the framework throw.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        //Full page
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Each time a full-page ad closes, a fresh load starts so the next show call has an ad
        // ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // The same show-then-loadAd pair recurs on tab change, on the share and rating taps and on
        // sign taps, so each of those tries to show the ad loaded after the previous one.
        mInterstitialAd.show();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        imgMenuWhatsApp = (ImageView) findViewById(R.id.imgMenuShareWhatsApp);
        imgMenuShare = (ImageView) findViewById(R.id.imgMenuShareAll);
        imgMenuRatingStar = (ImageView) findViewById(R.id.imgMenuRating);
        /*
        * Creating Tabhost for FullDateDisplayWithTab
        * */
        host = (TabHost) findViewById(R.id.tabHost);
        host.setup();
        // The typeface has to exist before the tab indicators are built, because
        // setTextViewinTabHost applies typeForLanguageFont to every indicator.
        typeForLanguageFont = Typeface.createFromAsset(getAssets(), "Font.ttf");
        // Tab 1 creating
        TabHost.TabSpec spec = host.newTabSpec("Panchang");
        spec.setContent(R.id.tab1);
        spec.setIndicator(setTextViewinTabHost(txtTabPanchang, getResources().getString(R.string.tab1_panchang)));
        host.addTab(spec);
        // Tab 2 Creating
        spec = host.newTabSpec("Rashi");
        spec.setContent(R.id.tab2);
        spec.setIndicator(setTextViewinTabHost(txtTabPanchang, getResources().getString(R.string.tab2_rashifal)));
        host.addTab(spec);
        // Tab 3 Creating
        spec = host.newTabSpec("Choghadiya");
        spec.setContent(R.id.tab3);
        spec.setIndicator(setTextViewinTabHost(txtTabPanchang, getResources().getString(R.string.tab3_choghadiya)));
        host.addTab(spec);
        // Tab 4 Creating
        spec = host.newTabSpec("Festival");
        spec.setContent(R.id.tab4);
        spec.setIndicator(setTextViewinTabHost(txtTabPanchang, getResources().getString(R.string.tab4_festival)));
        host.addTab(spec);
        // Tab 5 Creating
        spec = host.newTabSpec("Notes");
        spec.setContent(R.id.tab5);
        spec.setIndicator(setTextViewinTabHost(txtTabPanchang, getResources().getString(R.string.tab5_note)));
        host.addTab(spec);

        /*
        * Changing tab height / Width
        * */
        for (int i = 0; i < host.getTabWidget().getTabCount(); i++) {
            host.getTabWidget().getChildAt(i).getLayoutParams().height = 100;
            host.getTabWidget().getChildAt(i).getLayoutParams().width = 182;
        }
        /*
        * Setting Color for Tab
        * */

        setTabColor(host);
        host.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                setTabColor(host);
                // setTabValue has no branch for these two tabs, so the share and rating icons are
                // hidden there and shown again on the other tabs.
                if (tabId.equals("Rashi") || tabId.equals("Notes")) {
                    imgMenuWhatsApp.setVisibility(View.INVISIBLE);
                    imgMenuShare.setVisibility(View.INVISIBLE);
                    imgMenuRatingStar.setVisibility(View.INVISIBLE);
                } else {
                    imgMenuWhatsApp.setVisibility(View.VISIBLE);
                    imgMenuShare.setVisibility(View.VISIBLE);
                    imgMenuRatingStar.setVisibility(View.VISIBLE);
                }
            }
        });
        /*
        * Checking Internet Connection
        * */
        if (isOnline() == false) {
            showAlertDialog(FullDateDisplayWithTab.this, "No Internet Connection", "You don't have internet connection.", false);
        }
        fontForDigitalWatch = Typeface.createFromAsset(getAssets(), "fonts/digital-7_mono.ttf");
        cal = Calendar.getInstance();
        // The patterns "d" and "M" give no leading zero. On 5 March 2017 this stores "5", "3" and
        // "2017", which isThisToday compares as text with the entry's DateEng, MonthEng and
        // YearEng.
        todayDate = new SimpleDateFormat("d", Locale.US).format(cal.getTime());
        todayMonth = new SimpleDateFormat("M", Locale.US).format(cal.getTime());
        todayYear = new SimpleDateFormat("yyyy", Locale.US).format(cal.getTime());

        imgMenuWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // setTabValue has to run first so the text sent matches the tab now showing.
                setTabValue();
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                // Setting the package sends the intent straight to that one app, unlike the other
                // share button, which lets the user pick from a chooser.
                waIntent.setPackage("com.whatsapp");
                waIntent.putExtra(Intent.EXTRA_TEXT, strForWhatsApp);
                startActivity(waIntent);
            }
        });

        imgMenuShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                setTabValue();
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                waIntent.putExtra(Intent.EXTRA_TEXT, strForSharing);
                startActivity(Intent.createChooser(waIntent, "Share with"));
            }
        });

        imgMenuRatingStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The store listing address is built from this app's own package name.
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
            }
        });

        /*
        * Setting Box and Tab for Panchang
        * */
        boxList = getIntent().getParcelableArrayListExtra("data");
        position = getIntent().getIntExtra("position", 0);
        tabPosition = getIntent().getIntExtra("tabPosition", 0);
        map = (HashMap) boxList.get(position);
        // Called after all five tabs exist, so any index from 0 to 4 can be selected.
        host.setCurrentTab(tabPosition);

        txtFullDate = (TextView) findViewById(R.id.textViewFullDate);
        txtFullDateGuj = (TextView) findViewById(R.id.textViewFullDateGuj);
        txtSunriseTitle = (TextView) findViewById(R.id.textViewSunriseTitle);
        txtSunsetTitle = (TextView) findViewById(R.id.textViewSunsetTitle);
        txtMoonriseTitle = (TextView) findViewById(R.id.textViewMoonriseTitle);
        txtaMoonsetTitle = (TextView) findViewById(R.id.textViewMoonsetTitle);
        txtTithitTitle = (TextView) findViewById(R.id.textViewTithiTitle);
        txtPakshTitle = (TextView) findViewById(R.id.textViewPakshTitle);
        txtNakshatraTitle = (TextView) findViewById(R.id.textViewNakshatraTitle);
        txtYogaTitle = (TextView) findViewById(R.id.textViewYogaTitle);
        txtFirstKarnaTitle = (TextView) findViewById(R.id.textViewFirstkaranaTitle);
        txtSecondKarnaTitle = (TextView) findViewById(R.id.textViewSecondKarnaTitle);
        txtSunsignTitle = (TextView) findViewById(R.id.textViewSunsignTitle);
        txtMoonsignTitle = (TextView) findViewById(R.id.textViewMoonsignTitle);
        txtYogaInBengaliPanjikaTitle = (TextView) findViewById(R.id.textViewYogaInBengaliPanjikaTitle);
        txtYogaInBengaliPanjikaValue = (TextView) findViewById(R.id.textViewYogaInBengaliPanjikaValue);
        layoutHolidayFestival = (LinearLayout) findViewById(R.id.layoutForHolidayFestivals);
        // Tab Desine For Full Date Display
        txtFullDate.setTypeface(typeForLanguageFont, Typeface.BOLD);
        // This size is replaced by the setTextSize(22) call a few lines below, so the full date
        // shows at 22.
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
        txtFullDate.setTextSize(22);
        txtYogaInBengaliPanjikaValue.setTypeface(typeForLanguageFont, Typeface.BOLD);

        // Reads as Month Date, Year (Day); for example Month "March", Date "5", Year "2017" and
        // Day "Sunday" give "March 5, 2017 (Sunday)".
        txtFullDate.setText(map.get(MenuActivity.Month) + " " + map.get(MenuActivity.Date) + ", " + map.get(MenuActivity.Year) + " (" + map.get(MenuActivity.Day) + ")");
        txtFullDateGuj.setText(map.get(MenuActivity.BengaliDate) + ", " + map.get(MenuActivity.BengaliMonth) + ", " + map.get(MenuActivity.BengaliYear));
        txtSunriseTitle.setText(getResources().getString(R.string.sunrise) + " " + map.get(MenuActivity.Sunrise));
        txtSunsetTitle.setText(getResources().getString(R.string.sunset) + " " + map.get(MenuActivity.Sunset));
        txtMoonriseTitle.setText(getResources().getString(R.string.moonrise) + " " + map.get(MenuActivity.Moonrise));
        txtaMoonsetTitle.setText(getResources().getString(R.string.moonset) + " " + map.get(MenuActivity.Moonset));
        txtTithitTitle.setText(getResources().getString(R.string.tithi) + " " + map.get(MenuActivity.Tithi));
        txtPakshTitle.setText(getResources().getString(R.string.paksh) + " " + map.get(MenuActivity.Paksh));
        txtNakshatraTitle.setText(getResources().getString(R.string.nakshatra) + " " + map.get(MenuActivity.Nakshatra));
        txtYogaTitle.setText(getResources().getString(R.string.yoga) + " " + map.get(MenuActivity.Yoga));
        txtFirstKarnaTitle.setText(getResources().getString(R.string.first_karna) + " " + map.get(MenuActivity.FirstKarna));
        txtSecondKarnaTitle.setText(getResources().getString(R.string.second_karna) + " " + map.get(MenuActivity.SecondKarna));
        txtSunsignTitle.setText(getResources().getString(R.string.sunsign) + " " + map.get(MenuActivity.Sunsign));
        txtMoonsignTitle.setText(getResources().getString(R.string.moonsign) + " " + map.get(MenuActivity.Moonsign));
        txtYogaInBengaliPanjikaTitle.setText(getResources().getString(R.string.yoga_in_bengali_panjika));
        // Items are stored separated by '|', and each one is put on its own line; "a|b" shows as
        // two lines.
        txtYogaInBengaliPanjikaValue.setText(map.get(MenuActivity.YogaInBengaliPanjika).toString().replace("|", "\n"));

        /*
        * Holiday Festival Creating
        * */
        if (!map.get(MenuActivity.Holidays).equals("-")) {
            String[] arrHoliday = map.get(MenuActivity.Holidays).toString().split(",");
            String[] arrHolidayImages = map.get(MenuActivity.HolidaysImages).toString().split(",");
            for (int i = 0; i < arrHoliday.length; i++) {
                //************************* Creating Image
                LinearLayout.LayoutParams layoutParamsForImageView = new LinearLayout.LayoutParams(120, 120);
                layoutParamsForImageView.setMargins(0, 10, 0, 0);
                layoutParamsForImageView.gravity = Gravity.CENTER;
                //************************* Creating TextView
                LinearLayout.LayoutParams layoutParamsForTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsForTextView.setMargins(15, 0, 0, 0);
                layoutParamsForTextView.gravity = Gravity.CENTER;
                //************************* Creating LinearLayout
                LinearLayout linearLayout = new LinearLayout(FullDateDisplayWithTab.this);
                ImageView imageView = new ImageView(FullDateDisplayWithTab.this);
                imageView.setLayoutParams(layoutParamsForImageView);
                // The file is looked up under img/ in the assets with ".png" appended; when it
                // cannot be opened, the helper returns null and the row shows no image.
                imageView.setImageDrawable(getImageBitmapFromAssets(arrHolidayImages[i] + ".png"));
                TextView textView = new TextView(FullDateDisplayWithTab.this);
                textView.setLayoutParams(layoutParamsForTextView);
                // Holiday names are set in the red colour resource, while festival rows below keep
                // the default text colour.
                textView.setTextColor(getResources().getColor(R.color.color_red));
                textView.setTextSize(18);
                textView.setTypeface(null, Typeface.BOLD);
                textView.setText(arrHoliday[i]);
                linearLayout.addView(imageView);
                linearLayout.addView(textView);
                layoutHolidayFestival.addView(linearLayout);
            }
        }
        // Festival Vrat Creating
        if (!map.get(MenuActivity.FestivalVrat).equals("-")) {
            String[] arrFestival = map.get(MenuActivity.FestivalVrat).toString().split(",");
            String[] arrFestivalImages = map.get(MenuActivity.FestivalVratImages).toString().split(",");
            for (int i = 0; i < arrFestival.length; i++) {
                //************************* Creating Image
                LinearLayout.LayoutParams layoutParamsForImageView = new LinearLayout.LayoutParams(120, 120);
                layoutParamsForImageView.setMargins(0, 10, 0, 0);
                layoutParamsForImageView.gravity = Gravity.CENTER;
                //************************* Creating TextView
                LinearLayout.LayoutParams layoutParamsForTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsForTextView.setMargins(15, 0, 0, 0);
                layoutParamsForTextView.gravity = Gravity.CENTER;
                //************************* Creating LinearLayout
                LinearLayout linearLayout = new LinearLayout(FullDateDisplayWithTab.this);
                ImageView imageView = new ImageView(FullDateDisplayWithTab.this);
                imageView.setLayoutParams(layoutParamsForImageView);
                imageView.setImageDrawable(getImageBitmapFromAssets(arrFestivalImages[i] + ".png"));
                TextView textView = new TextView(FullDateDisplayWithTab.this);
                textView.setLayoutParams(layoutParamsForTextView);
                textView.setTextSize(18);
                textView.setTypeface(null, Typeface.BOLD);
                textView.setText(arrFestival[i]);
                linearLayout.addView(imageView);
                linearLayout.addView(textView);
                layoutHolidayFestival.addView(linearLayout);
            }
        }
        /*
        * Rashi tab
        * */
        rashiTitle = "rashiTitle";
        rashiDesc = "rasshiDesc";
        if (isOnline() == true) {
            // Runs only when online. The items reach arrListRashi later, on the UI thread, after
            // onCreate has returned.
            new AsyncData().execute(rssFeed);
        } else {
            showAlertDialog(FullDateDisplayWithTab.this, "No Internet Connection", "You don't have internet connection.", false);
        }

        typeForLanguageFont = Typeface.createFromAsset(getAssets(), "Font.ttf");
        txtAries = (TextView) findViewById(R.id.textAries);
        txtTaurus = (TextView) findViewById(R.id.textTaurus);
        txtGemini = (TextView) findViewById(R.id.textGemini);
        txtCancer = (TextView) findViewById(R.id.textCancer);
        txtLeo = (TextView) findViewById(R.id.textLeo);
        txtVirgo = (TextView) findViewById(R.id.textVirgo);
        txtLibra = (TextView) findViewById(R.id.textLibra);
        txtScorpio = (TextView) findViewById(R.id.textScorpio);
        txtSagittarius = (TextView) findViewById(R.id.textSagittarius);
        txtCapricorn = (TextView) findViewById(R.id.textCapricorn);
        txtAquarius = (TextView) findViewById(R.id.textAquarius);
        txtPisces = (TextView) findViewById(R.id.textPisces);
        layoutAries = (LinearLayout) findViewById(R.id.layoutAries);
        layoutTaurus = (LinearLayout) findViewById(R.id.layoutTaurus);
        layoutGemini = (LinearLayout) findViewById(R.id.layoutGemini);
        layoutCancer = (LinearLayout) findViewById(R.id.layoutCancer);
        layoutLeo = (LinearLayout) findViewById(R.id.layoutLeo);
        layoutVirgo = (LinearLayout) findViewById(R.id.layoutVirgo);
        layoutLibra = (LinearLayout) findViewById(R.id.layoutLibra);
        layoutScorpio = (LinearLayout) findViewById(R.id.layoutScorpio);
        layoutSagittarius = (LinearLayout) findViewById(R.id.layoutSagittarius);
        layoutCapricorn = (LinearLayout) findViewById(R.id.layoutCapricorn);
        layoutAquarius = (LinearLayout) findViewById(R.id.layoutAquarius);
        layoutPisces = (LinearLayout) findViewById(R.id.layoutPisces);

        // Setting Font Tyface and color to TextView in Rashi Tab
        txtAries.setTypeface(typeForLanguageFont, Typeface.BOLD);
        // Each sign gets its own colour here; the click handler reads it back with
        // getCurrentTextColor and passes it on to FullRashiDisplay.
        txtAries.setTextColor(Color.parseColor("#eb1c24"));
        txtAries.setText(getResources().getString(R.string.rashi_aries));

        txtTaurus.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtTaurus.setTextColor(Color.parseColor("#f46b23"));
        txtTaurus.setText(getResources().getString(R.string.rashi_taurus));

        txtGemini.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtGemini.setTextColor(Color.parseColor("#70c431"));
        txtGemini.setText(getResources().getString(R.string.rashi_gemini));

        txtCancer.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtCancer.setTextColor(Color.parseColor("#39b0e1"));
        txtCancer.setText(getResources().getString(R.string.rashi_cancer));

        txtLeo.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtLeo.setTextColor(Color.parseColor("#dc2123"));
        txtLeo.setText(getResources().getString(R.string.rashi_leo));

        txtVirgo.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtVirgo.setTextColor(Color.parseColor("#f57f21"));
        txtVirgo.setText(getResources().getString(R.string.rashi_virgo));

        txtLibra.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtLibra.setTextColor(Color.parseColor("#60c02b"));
        txtLibra.setText(getResources().getString(R.string.rashi_libra));

        txtScorpio.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtScorpio.setTextColor(Color.parseColor("#2992c8"));
        txtScorpio.setText(getResources().getString(R.string.rashi_scorpio));

        txtSagittarius.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtSagittarius.setTextColor(Color.parseColor("#c60c0a"));
        txtSagittarius.setText(getResources().getString(R.string.rashi_sagittarius));

        txtCapricorn.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtCapricorn.setTextColor(Color.parseColor("#f78621"));
        txtCapricorn.setText(getResources().getString(R.string.rashi_capricorn));

        txtAquarius.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtAquarius.setTextColor(Color.parseColor("#7fd233"));
        txtAquarius.setText(getResources().getString(R.string.rashi_aquarius));

        txtPisces.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtPisces.setTextColor(Color.parseColor("#40b4e3"));
        txtPisces.setText(getResources().getString(R.string.rashi_pisces));


        // Creating Listener for all Rashi
        layoutAries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices 0 to 11 assume the feed lists the signs in this order, from Aries to
                // Pisces; a sign whose item has not arrived opens nothing.
                gotoFullRashiDisplay(v, R.drawable.rashi_aries, txtAries.getCurrentTextColor(), rashiItem(0).get(rashiTitle), rashiItem(0).get(rashiDesc));
            }
        });

        layoutTaurus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v, R.drawable.rashi_taurus, txtTaurus.getCurrentTextColor(), rashiItem(1).get(rashiTitle), rashiItem(1).get(rashiDesc));
            }
        });

        layoutGemini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v, R.drawable.rashi_gemini, txtGemini.getCurrentTextColor(), rashiItem(2).get(rashiTitle), rashiItem(2).get(rashiDesc));
            }
        });

        layoutCancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v, R.drawable.rashi_cancer, txtCancer.getCurrentTextColor(), rashiItem(3).get(rashiTitle), rashiItem(3).get(rashiDesc));
            }
        });
        layoutLeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v, R.drawable.rashi_leo, txtLeo.getCurrentTextColor(), rashiItem(4).get(rashiTitle), rashiItem(4).get(rashiDesc));
            }
        });
        layoutVirgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v, R.drawable.rashi_vigro, txtVirgo.getCurrentTextColor(), rashiItem(5).get(rashiTitle), rashiItem(5).get(rashiDesc));
            }
        });
        layoutLibra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v, R.drawable.rashi_libra, txtLibra.getCurrentTextColor(), rashiItem(6).get(rashiTitle), rashiItem(6).get(rashiDesc));
            }
        });
        layoutScorpio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v, R.drawable.rashi_scorpio, txtScorpio.getCurrentTextColor(), rashiItem(7).get(rashiTitle), rashiItem(7).get(rashiDesc));
            }
        });
        layoutSagittarius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v, R.drawable.rashi_sagittarius, txtSagittarius.getCurrentTextColor(), rashiItem(8).get(rashiTitle), rashiItem(8).get(rashiDesc));
            }
        });
        layoutCapricorn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v, R.drawable.rashi_capricorn, txtCapricorn.getCurrentTextColor(), rashiItem(9).get(rashiTitle), rashiItem(9).get(rashiDesc));
            }
        });
        layoutAquarius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v, R.drawable.rashi_aquarius, txtAquarius.getCurrentTextColor(), rashiItem(10).get(rashiTitle), rashiItem(10).get(rashiDesc));
            }
        });
        layoutPisces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v, R.drawable.rashi_pisces, txtPisces.getCurrentTextColor(), rashiItem(11).get(rashiTitle), rashiItem(11).get(rashiDesc));
            }
        });

         /*
        * 3rd TabData
        * */
        /*
        * Creating Tab for Choghadiya
        * */
        final TabHost hostForChoghadiya = (TabHost) findViewById(R.id.tabHostForChoghadiya);
        hostForChoghadiya.setup();
        /* Tab 1 creating*/
        TabHost.TabSpec specChoghadiya = hostForChoghadiya.newTabSpec("Tab One");
        specChoghadiya.setContent(R.id.tab1Choghadiya);
        specChoghadiya.setIndicator(setTextViewinTabHost(txtTabPanchang, getResources().getString(R.string.divas)));
        hostForChoghadiya.addTab(specChoghadiya);
        /* Tab 2 Creating*/
        specChoghadiya = hostForChoghadiya.newTabSpec("Tab Two");
        specChoghadiya.setContent(R.id.tab2Choghadiya);
        specChoghadiya.setIndicator(setTextViewinTabHost(txtTabPanchang, getResources().getString(R.string.ratri)));
        hostForChoghadiya.addTab(specChoghadiya);

        /*
        * Changing tab height for chaghadiya
        * */
        for (int i = 0; i < hostForChoghadiya.getTabWidget().getTabCount(); i++) {
            // Only the height is set for this nested tab bar; the width is left as the layout
            // gives it.
            hostForChoghadiya.getTabWidget().getChildAt(i).getLayoutParams().height = 70;
        }
        /*
        * Setting Color for Tab for Choghadiya
        * */
        setTabColorForChoghadiya(hostForChoghadiya);
        // Register the listener to track when it is cliked
        hostForChoghadiya.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabId) {
                setTabColorForChoghadiya(hostForChoghadiya);
            }
        });

        /*
        * Putting Array from String in Choghadiya
        * */
        chYearList = Arrays.asList(getResources().getStringArray(R.array.ChoghadiyaYear));
        chMonthList = Arrays.asList(getResources().getStringArray(R.array.ChoghadiyaMonth));
        chDateList = Arrays.asList(getResources().getStringArray(R.array.ChoghadiyaDate));
        chDayOrNightList = Arrays.asList(getResources().getStringArray(R.array.ChoghadiyaDayOrNight));

        chNameOneList = Arrays.asList(getResources().getStringArray(R.array.NameOne));
        chOneList = Arrays.asList(getResources().getStringArray(R.array.One));
        chNameTwoList = Arrays.asList(getResources().getStringArray(R.array.NameTwo));
        chTwoList = Arrays.asList(getResources().getStringArray(R.array.Two));
        chNameThreeList = Arrays.asList(getResources().getStringArray(R.array.NameThree));
        chThreeList = Arrays.asList(getResources().getStringArray(R.array.Three));

        chNameFourList = Arrays.asList(getResources().getStringArray(R.array.NameFour));
        chFourList = Arrays.asList(getResources().getStringArray(R.array.Four));
        chNameFiveList = Arrays.asList(getResources().getStringArray(R.array.NameFive));
        chFiveList = Arrays.asList(getResources().getStringArray(R.array.Five));

        chNameSixList = Arrays.asList(getResources().getStringArray(R.array.NameSix));
        chSixList = Arrays.asList(getResources().getStringArray(R.array.Six));
        chNameSevenList = Arrays.asList(getResources().getStringArray(R.array.NameSeven));
        chSevenList = Arrays.asList(getResources().getStringArray(R.array.Seven));


        chNameEightList = Arrays.asList(getResources().getStringArray(R.array.NameEight));
        chEightList = Arrays.asList(getResources().getStringArray(R.array.Eight));

        arrDate = Arrays.asList(getResources().getStringArray(R.array.date_eng));
        arrMonth = Arrays.asList(getResources().getStringArray(R.array.month_eng));
        arrYear = Arrays.asList(getResources().getStringArray(R.array.year_eng));

        arrTithi = Arrays.asList(getResources().getStringArray(R.array.bengali_date));
        arrAmantMahina = Arrays.asList(getResources().getStringArray(R.array.bengali_month));
        arrVikramSanvat = Arrays.asList(getResources().getStringArray(R.array.bengali_year));
        arrMonthGuj = Arrays.asList(getResources().getStringArray(R.array.month));
        arrDateGuj = Arrays.asList(getResources().getStringArray(R.array.date));
        arrYearGuj = Arrays.asList(getResources().getStringArray(R.array.year));
        arrDayGuj = Arrays.asList(getResources().getStringArray(R.array.day));

        // Read by the two converters, which turn stored English times and names into the displayed
        // language.
        arrLanguageDigit = Arrays.asList(getResources().getStringArray(R.array.LanguageDigit));
        arrChoghadiyaLanguageName = Arrays.asList(getResources().getStringArray(R.array.LanguageChoghadiyaName));
        arrChoghadiyaEnglishName = Arrays.asList(getResources().getStringArray(R.array.EnglishChoghadiyaName));

        /*
        * Choghadiya Guje and Engilsh TextView
        * */
        txtChOneDay = (TextView) findViewById(R.id.textViewCh1TabDay);
        txtChTwoDay = (TextView) findViewById(R.id.textViewCh2TabDay);
        txtChThreeDay = (TextView) findViewById(R.id.textViewCh3TabDay);
        txtChFourDay = (TextView) findViewById(R.id.textViewCh4TabDay);
        txtChFiveDay = (TextView) findViewById(R.id.textViewCh5TabDay);
        txtChSixDay = (TextView) findViewById(R.id.textViewCh6TabDay);
        txtChSevenDay = (TextView) findViewById(R.id.textViewCh7TabDay);
        txtChEightDay = (TextView) findViewById(R.id.textViewCh8TabDay);

        txtChOneNight = (TextView) findViewById(R.id.textViewCh1TabNight);
        txtChTwoNight = (TextView) findViewById(R.id.textViewCh2TabNight);
        txtChThreeNight = (TextView) findViewById(R.id.textViewCh3TabNight);
        txtChFourNight = (TextView) findViewById(R.id.textViewCh4TabNight);
        txtChFiveNight = (TextView) findViewById(R.id.textViewCh5TabNight);
        txtChSixNight = (TextView) findViewById(R.id.textViewCh6TabNight);
        txtChSevenNight = (TextView) findViewById(R.id.textViewCh7TabNight);
        txtChEightNight = (TextView) findViewById(R.id.textViewCh8TabNight);

        // The task clears and refills these lists, so they have to exist before it runs.
        arrListChoghadiyaDayGuju = new ArrayList<>();
        arrListChoghadiyaNightGuju = new ArrayList<>();

        arrListChoghadiyaDayEng = new ArrayList<>();
        arrListChoghadiyaNightEng = new ArrayList<>();

        arrListChoghadiyaDayNameGuju = new ArrayList<>();
        arrListChoghadiyaNightNameGuju = new ArrayList<>();

        arrListChoghadiyaDayNameEng = new ArrayList<>();
        arrListChoghadiyaNightNameEng = new ArrayList<>();

        // Creating Array of TextView for Choghadiya Day
        arrTextViewForChoghadiyaDay = new ArrayList<>();
        arrTextViewForChoghadiyaNight = new ArrayList<>();
        arrTextViewForChoghadiyaDay.add(txtChOneDay);
        arrTextViewForChoghadiyaDay.add(txtChTwoDay);
        arrTextViewForChoghadiyaDay.add(txtChThreeDay);
        arrTextViewForChoghadiyaDay.add(txtChFourDay);
        arrTextViewForChoghadiyaDay.add(txtChFiveDay);
        arrTextViewForChoghadiyaDay.add(txtChSixDay);
        arrTextViewForChoghadiyaDay.add(txtChSevenDay);
        arrTextViewForChoghadiyaDay.add(txtChEightDay);


        // Creating Array of TextView for Choghadiya Night
        arrTextViewForChoghadiyaNight.add(txtChOneNight);
        arrTextViewForChoghadiyaNight.add(txtChTwoNight);
        arrTextViewForChoghadiyaNight.add(txtChThreeNight);
        arrTextViewForChoghadiyaNight.add(txtChFourNight);
        arrTextViewForChoghadiyaNight.add(txtChFiveNight);
        arrTextViewForChoghadiyaNight.add(txtChSixNight);
        arrTextViewForChoghadiyaNight.add(txtChSevenNight);
        arrTextViewForChoghadiyaNight.add(txtChEightNight);

        // Full Date Title for Choghadiya
        txtFullDateTitleForChoghadiya = (TextView) findViewById(R.id.textViewFullDateTitleChoghadiya);
        // Two lines: the Gregorian date with weekday, then the Bengali date, month, paksh and
        // year.
        txtFullDateTitleForChoghadiya.setText(map.get(MenuActivity.Month) + " " + map.get(MenuActivity.Date) + ", " + map.get(MenuActivity.Year) + " (" + map.get(MenuActivity.Day) + ")\n" +
                map.get(MenuActivity.BengaliDate) + ", " + map.get(MenuActivity.BengaliMonth) + " " + map.get(MenuActivity.Paksh) + ", " + map.get(MenuActivity.BengaliYear));
        tmpTitleForShareWpForBoldText = map.get(MenuActivity.Month) + " " + map.get(MenuActivity.Date) + ", " + map.get(MenuActivity.Year) + " (" + map.get(MenuActivity.Day) + ")" + " " +
                map.get(MenuActivity.BengaliDate) + ", " + map.get(MenuActivity.BengaliMonth) + " " + map.get(MenuActivity.BengaliYear);


        txtFullDateTitleForChoghadiya.setTextSize(20);
        txtFullDateTitleForChoghadiya.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtFullDateTitleForChoghadiya.setTextColor(Color.BLACK);
        txtFullDateTitleForChoghadiya.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Started only after the lists, the text views and the title are set up, because the task
        // clears the lists and onPostExecute writes into the views.
        new asynchGetChoghdiya().execute();
        /*
        * Forth Tab Festival
        * */
        List<String> YearEngList, MonthEngList, DateEngList, FestivalVratList, HolidaysList, ImagesList, HolidayImageList, YearGujList, MonthGujList;


        // Parallel arrays with one index per calendar day: year, month and date, then the festival
        // and holiday names and their image names, comma-separated or "-".
        YearEngList = Arrays.asList(getResources().getStringArray(R.array.year_eng));
        MonthEngList = Arrays.asList(getResources().getStringArray(R.array.month_eng));
        DateEngList = Arrays.asList(getResources().getStringArray(R.array.date_eng));
        FestivalVratList = Arrays.asList(getResources().getStringArray(R.array.festival_or_vrat));
        HolidaysList = Arrays.asList(getResources().getStringArray(R.array.holidays));
        ImagesList = Arrays.asList(getResources().getStringArray(R.array.festival_or_vrat_images));
        HolidayImageList = Arrays.asList(getResources().getStringArray(R.array.holidays_images));
        YearGujList = Arrays.asList(getResources().getStringArray(R.array.year));
        MonthGujList = Arrays.asList(getResources().getStringArray(R.array.month));

        TextView txtMonthYearTitle;
        LinearLayout linearLayoutMain;
        txtMonthYearTitle = (TextView) findViewById(R.id.textViewMonthYearTitle);
        txtMonthYearTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtMonthYearTitle.setTextSize(25);
        txtMonthYearTitle.setTextColor(getResources().getColor(R.color.colorPrimary));

        // Scans every day in the resource and keeps the rows whose year and month match the
        // selected entry, so the tab lists the whole month in resource order. The title is set
        // again for each matching row, with the same text each time.
        for (int i = 0; i < YearEngList.size(); i++) {
            if (map.get(MenuActivity.YearEng).equals(YearEngList.get(i))) {
                if (map.get(MenuActivity.MonthEng).equals(MonthEngList.get(i))) {
                    txtMonthYearTitle.setText(map.get(MenuActivity.Month) + " - " + map.get(MenuActivity.Year));
                    linearLayoutMain = (LinearLayout) findViewById(R.id.addTextView);
                    if (!FestivalVratList.get(i).equals("-")) {
                        String[] arrFestival = FestivalVratList.get(i).toString().split(",");
                        String[] arrFestivalImages = ImagesList.get(i).toString().split(",");
                        for (int j = 0; j < arrFestival.length; j++) {
                            LinearLayout linearLayoutForRow = new LinearLayout(FullDateDisplayWithTab.this);
                            linearLayoutForRow.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(10, 10, 5, 10);
                            TextView txtDate = new TextView(FullDateDisplayWithTab.this);
                            txtDate.setTypeface(typeForLanguageFont, Typeface.BOLD);
                            txtDate.setTextSize(20);
                            // A one-digit date gets a one-character prefix before it, so "5" gets
                            // the prefix while "12" is shown as is.
                            txtDate.setText(DateEngList.get(i).length() == 1 ? "૦" + DateEngList.get(i) + "" : DateEngList.get(i) + "");
                            txtDate.setLayoutParams(params);
                            linearLayoutMain.setBackgroundColor(Color.TRANSPARENT);
                            linearLayoutForRow.addView(txtDate);

                            ImageView imgFestival = new ImageView(FullDateDisplayWithTab.this);
                            imgFestival.setImageDrawable(getImageBitmapFromAssets(arrFestivalImages[j] + ".png"));
                            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(100, 100);
                            parms.setMargins(5, 5, 5, 5);
                            imgFestival.setLayoutParams(parms);
                            linearLayoutForRow.addView(imgFestival);

                            TextView txtFestivalVrat = new TextView(FullDateDisplayWithTab.this);
                            txtFestivalVrat.setTypeface(typeForLanguageFont, Typeface.BOLD);
                            txtFestivalVrat.setTextSize(20);
                            txtFestivalVrat.setText(arrFestival[j]);
                            txtFestivalVrat.setLayoutParams(params);
                            linearLayoutMain.setBackgroundColor(Color.TRANSPARENT);
                            linearLayoutForRow.addView(txtFestivalVrat);
                            //Sharing With WApp
                            tmpStrForFestivalSharingOnWApp = tmpStrForFestivalSharingOnWApp + "*_" + txtDate.getText() + "_*  -  " + txtFestivalVrat.getText() + "\n";
                            tmpStrForFestivalSharingAll = tmpStrForFestivalSharingAll + txtDate.getText() + "  -  " + txtFestivalVrat.getText() + "\n";
                            View v = new View(FullDateDisplayWithTab.this);
                            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
                            v.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                            // Adding To Main LinearLayout
                            linearLayoutMain.addView(linearLayoutForRow);
                            linearLayoutMain.addView(v);
                        }
                    }
                    /*
                    * Attachng Holiday
                    * */
                    if (!HolidaysList.get(i).equals("-")) {
                        String[] arrHoliday = HolidaysList.get(i).toString().split(",");
                        String[] arrHolidayImages = HolidayImageList.get(i).toString().split(",");
                        for (int j = 0; j < arrHoliday.length; j++) {
                            LinearLayout linearLayoutForRow = new LinearLayout(FullDateDisplayWithTab.this);
                            linearLayoutForRow.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(10, 10, 5, 10);
                            TextView txtDate = new TextView(FullDateDisplayWithTab.this);
                            txtDate.setTypeface(typeForLanguageFont, Typeface.BOLD);
                            txtDate.setTextSize(20);
                            txtDate.setText(DateEngList.get(i).length() == 1 ? "૦" + DateEngList.get(i) + "" : DateEngList.get(i) + "");
                            txtDate.setLayoutParams(params);
                            linearLayoutMain.setBackgroundColor(Color.TRANSPARENT);
                            linearLayoutForRow.addView(txtDate);

                            ImageView imgFestival = new ImageView(FullDateDisplayWithTab.this);
                            imgFestival.setImageDrawable(getImageBitmapFromAssets(arrHolidayImages[j] + ".png"));
                            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(100, 100);
                            parms.setMargins(5, 5, 5, 5);
                            imgFestival.setLayoutParams(parms);
                            linearLayoutForRow.addView(imgFestival);

                            TextView txtFestivalVrat = new TextView(FullDateDisplayWithTab.this);
                            txtFestivalVrat.setTypeface(typeForLanguageFont, Typeface.BOLD);
                            txtFestivalVrat.setTextSize(20);
                            txtFestivalVrat.setTextColor(Color.RED);
                            txtFestivalVrat.setText(arrHoliday[j]);
                            txtFestivalVrat.setLayoutParams(params);
                            linearLayoutMain.setBackgroundColor(Color.TRANSPARENT);
                            linearLayoutForRow.addView(txtFestivalVrat);
                            // Sharing With WApp
                            tmpStrForFestivalSharingOnWApp = tmpStrForFestivalSharingOnWApp + "*_" + txtDate.getText() + "  -  " + txtFestivalVrat.getText() + " (Holiday)_*\n";
                            tmpStrForFestivalSharingAll = tmpStrForFestivalSharingAll + txtDate.getText() + "  -  " + txtFestivalVrat.getText() + " (Holiday)\n";

                            View v = new View(FullDateDisplayWithTab.this);
                            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
                            v.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                            // Adding To Main LinearLayout Holiday Linear Layout
                            linearLayoutMain.addView(linearLayoutForRow);
                            linearLayoutMain.addView(v);
                        }
                    }
                }
            }
        }
        // Runs after the loop so the month title set inside it can head the text. When no row
        // matched, the title keeps whatever text the layout gives it, and only the heading and
        // footer remain.
        tmpStrForFestivalSharingOnWApp = "*_" + getString(R.string.tehvar_vrat_text) + " " + txtMonthYearTitle.getText() + "_*" + " \n\n" + tmpStrForFestivalSharingOnWApp + "\n\n Now Acme Almanac Publishers on Android find us on Play Store. \n\n\"" + getResources().getString(R.string.app_name) + "\"- " + getResources().getString(R.string.app_short_url);
        tmpStrForFestivalSharingAll = getString(R.string.tehvar_vrat_text) + " " + txtMonthYearTitle.getText() + "\n\n" + tmpStrForFestivalSharingAll + "\n\n Now Acme Almanac Publishers on Android find us on Play Store. \n\n\"" + getResources().getString(R.string.app_name) + "\"- " + getResources().getString(R.string.app_short_url);

        /*
        * Creating Notes
        * */
        TextView txtNoteFullDateTitle;
        txtNoteFullDateTitle = (TextView) findViewById(R.id.textViewMonthYearTitleOnNote);
        txtNoteFullDateTitle.setText(map.get(MenuActivity.Month) + " " + map.get(MenuActivity.Date) + ", " + map.get(MenuActivity.Year) + " (" + map.get(MenuActivity.Day) + ")");
        txtNoteFullDateTitle.setTextSize(20);
        txtNoteFullDateTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtNoteFullDateTitle.setTextColor(Color.BLACK);
        txtNoteFullDateTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Notes are kept as one string set per date under a key built from DateEng, MonthEng and
        // YearEng joined by "-"; 5 March 2017 gives "5-3-2017".
        final SharedPreferences sharedpreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        ImageView imgAddNote = (ImageView) findViewById(R.id.img_add_note);
        LinearLayout linearLayoutMainForNote = (LinearLayout) findViewById(R.id.addTextViewNote);
        Set<String> set = sharedpreferences.getStringSet(map.get(MenuActivity.DateEng) + "-" + map.get(MenuActivity.MonthEng) + "-" + map.get(MenuActivity.YearEng), null);
        if (!(set == null || set.size() == 0)) {
            // Copying the set into a list gives it an index order for display. A set has no
            // insertion order, so the numbering follows the set's iteration order and not the
            // order the notes were added.
            List<String> notesList = new ArrayList<>(set);
            for (int i = 0; i < notesList.size(); i++) {
                final LinearLayout linearLayoutForRow = new LinearLayout(FullDateDisplayWithTab.this);
                linearLayoutForRow.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 10, 5, 10);
                TextView txtSerialNumber = new TextView(FullDateDisplayWithTab.this);
                txtSerialNumber.setTypeface(typeForLanguageFont, Typeface.BOLD);
                txtSerialNumber.setTextSize(15);
                // Numbers start at 0, so the first note shown is labelled "0".
                txtSerialNumber.setText(i + "");
                txtSerialNumber.setLayoutParams(params);
                linearLayoutMainForNote.setBackgroundColor(Color.TRANSPARENT);
                linearLayoutForRow.addView(txtSerialNumber);

                TextView txtViewLine = new TextView(FullDateDisplayWithTab.this);
                txtViewLine.setTypeface(typeForLanguageFont, Typeface.BOLD);
                txtViewLine.setTextSize(20);
                txtViewLine.setText(" | ");
                txtViewLine.setTextColor(getResources().getColor(R.color.colorAccent));
                txtViewLine.setLayoutParams(params);
                linearLayoutMainForNote.setBackgroundColor(Color.TRANSPARENT);
                linearLayoutForRow.addView(txtViewLine);

                TextView txtNotes = new TextView(FullDateDisplayWithTab.this);
                txtNotes.setTypeface(typeForLanguageFont, Typeface.BOLD);
                txtNotes.setTextSize(15);
                txtNotes.setText(notesList.get(i));
                txtNotes.setLayoutParams(params);
                linearLayoutMainForNote.setBackgroundColor(Color.TRANSPARENT);
                linearLayoutForRow.addView(txtNotes);

                View v = new View(FullDateDisplayWithTab.this);
                v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
                v.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                // Adding To Main LinearLayout for notes
                linearLayoutMainForNote.addView(linearLayoutForRow);
                linearLayoutMainForNote.addView(v);
            }
        }
        imgAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FullDateDisplayWithTab.this);
                builder.setTitle("Add Note");
                final EditText input = new EditText(FullDateDisplayWithTab.this);
                input.setHint("Enter note");
                // A multi-line field, and the keyboard shows no enter action, so the user can type
                // line breaks.
                input.setSingleLine(false);
                input.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String strNote = input.getText().toString();
                        // The set is read again here rather than reused from onCreate, so a note
                        // saved since the screen opened is kept.
                        Set<String> setFromSharedPref = sharedpreferences.getStringSet(map.get(MenuActivity.DateEng) + "-" + map.get(MenuActivity.MonthEng) + "-" + map.get(MenuActivity.YearEng), null);
                        List<String> arrListNote;
                        if (!(setFromSharedPref == null || setFromSharedPref.size() == 0)) {
                            arrListNote = new ArrayList<>(setFromSharedPref);
                            arrListNote.add(strNote);
                        } else {
                            arrListNote = new ArrayList<>();
                            arrListNote.add(strNote);
                        }
                        // A new set is written instead of changing the one read back, because the
                        // platform requires returned string sets to be left unmodified. Being a
                        // set, a note identical to an existing one adds nothing.
                        Set<String> setNewArr = new HashSet<>();
                        setNewArr.addAll(arrListNote);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putStringSet(map.get(MenuActivity.DateEng) + "-" + map.get(MenuActivity.MonthEng) + "-" + map.get(MenuActivity.YearEng), setNewArr);
                        // commit writes synchronously, so the restarted activity reads the new
                        // set.
                        editor.commit();
                        // Restarts with the same list, the same position and tabPosition 4, so the
                        // notes tab is rebuilt with the new note; finish removes this instance
                        // from the back stack.
                        Intent intent = new Intent(FullDateDisplayWithTab.this, FullDateDisplayWithTab.class);
                        intent.putExtra("position", position);
                        intent.putParcelableArrayListExtra("data", boxList);
                        intent.putExtra("tabPosition", 4);
                        FullDateDisplayWithTab.this.startActivity(intent);
                        FullDateDisplayWithTab.this.finish();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                builder.show();
            }
        });
    }


    // Method for Reversing List
    public List reverse(List list) {
        int j = list.size() - 1;
        for (int i = 0; i < j; i++) {
            list.add(i, list.remove(j));
        }
        return list;
    }

    public boolean isThisToday() {
        // Plain text comparison, so both sides must use the same form; "05" against "5" counts as
        // a different day.
        return (map.get(MenuActivity.DateEng).equals(todayDate) && map.get(MenuActivity.MonthEng).equals(todayMonth) && map.get(MenuActivity.YearEng).equals(todayYear));
    }

    private Date parseDate(String date) {

        try {
            // A time that does not parse yields a Date at epoch millisecond 0 instead of an
            // exception, so callers always get a value to compare.
            return inputParser.parse(date);
        } catch (ParseException e) {
            return new java.sql.Date(0);
        }
    }

    /**
     * Whether now lies strictly inside a night slot. A slot across midnight ends at an earlier
     * clock time than it starts; it holds the times after its start or before its end.
     */
    private boolean nightSlotHolds(Date from, Date to, Date now) {
        // A slot from 22:30 to 01:15 ends before it starts, so 23:00 holds because it is after the
        // start and 00:30 holds because it is before the end, while 12:00 fails both tests. A slot
        // from 19:00 to 20:30 needs both tests.
        return to.before(from) ? from.before(now) || to.after(now) : from.before(now) && to.after(now);
    }

    /**
     * Toggles visibility every 1000 ms. Each toggle is posted through a Handler bound to the
     * calling thread, so the first call has to come from the UI thread. After toggling it calls
     * blink again until the screen finishes.
     */
    public void blink(final TextView txtView) {
        // Bound to the looper of the thread that calls blink, which is the UI thread on the first
        // call; the later calls come from the posted runnable, so they also run there.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int timeToBlink = 1000;    //in milissegunds
                try {
                    // An interrupted sleep is ignored, and the toggle is still posted.
                    Thread.sleep(timeToBlink);
                } catch (Exception e) {
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (txtView.getVisibility() == View.VISIBLE) {
                            txtView.setVisibility(View.INVISIBLE);
                        } else {
                            txtView.setVisibility(View.VISIBLE);
                        }
                        // Each toggle starts a new thread for the next wait; the chain ends once
                        // the activity is finishing.
                        if (!isFinishing()) blink(txtView);
                    }
                });
            }
        }).start();
    }

    /**
     * The feed's item for a sign, empty until the feed has delivered it.
     */
    private HashMap<String, String> rashiItem(int index) {
        // For a missing index the empty map returns null for both keys, which gotoFullRashiDisplay
        // reads as an item that has not arrived.
        return index < arrListRashi.size() ? arrListRashi.get(index) : new HashMap<String, String>();
    }

    /**
     * Shows the ad, plays the flip animation on the tapped card, then opens FullRashiDisplay with
     * the icon, colour, title and description; without the sign's item it opens nothing. Offline,
     * it only shows the dialog.
     */
    public void gotoFullRashiDisplay(View view, int imgIconRec, int rashiTitleNameColor, String rashiTitle, String rashiDesc) {
        mInterstitialAd.show();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The animation plays on every tap, whether or not a screen opens.
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.card_flip_left_in));
        // Online with a title, the detail screen opens; online without one, nothing opens;
        // offline, the dialog shows whatever the title is.
        if (isOnline() == true && rashiTitle != null) {
            Intent intent = new Intent(FullDateDisplayWithTab.this, FullRashiDisplay.class);
            intent.putExtra("RashiIcon", imgIconRec);
            intent.putExtra("RashiNameColor", rashiTitleNameColor);
            intent.putExtra("RashiTitle", rashiTitle);
            intent.putExtra("RashiDesc", rashiDesc);
            startActivity(intent);
        } else if (isOnline() == false) {
            showAlertDialog(FullDateDisplayWithTab.this, "No Internet Connection", "You don't have internet connection.", false);
        }
    }

    public Drawable getImageBitmapFromAssets(String fileName) {
        Drawable drawable = null;
        try {
            // The asset path is "img/" plus the name given, so callers pass the name with its
            // extension.
            InputStream in = getAssets().open("img/" + fileName);
            drawable = Drawable.createFromStream(in, null);
            in.close();
        } catch (IOException e) {

        }
        // Null when the file could not be opened or read; the image views then show nothing.
        return drawable;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * status picks the success or fail icon, and every call shown here passes false. The OK button
     * has no action of its own, and pressing it closes the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    public boolean isOnline() {
        // getActiveNetworkInfo returns null when no network is active, which the check below
        // treats as offline.
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    public void setTabValue() {

        // Tab 0 builds both texts from the same fields. The first uses *_ markers for bold italic
        // lines and the second has none. Holidays and festivals are joined with ", ", so a "-"
        // value appears as is.
        if (host.getCurrentTab() == 0) {
            // Make sharing String
            this.strForWhatsApp = "*_" + getString(R.string.tarikh_text) + " " + map.get(MenuActivity.Month) + " " + map.get(MenuActivity.Date) + ", " + map.get(MenuActivity.Year) + " (" + map.get(MenuActivity.Day) + ")_*\n" +
                    "*_" + map.get(MenuActivity.BengaliDate) + ", " + map.get(MenuActivity.BengaliMonth) + ", " + map.get(MenuActivity.BengaliYear) + "_*\n\n" +
                    getResources().getString(R.string.tehvar_vrat_text)+" : " + map.get(MenuActivity.Holidays) + ", "+ map.get(MenuActivity.FestivalVrat)+"\n\n"+
                    getResources().getString(R.string.sunrise) + " " + map.get(MenuActivity.Sunrise) + "\n" +
                    getResources().getString(R.string.sunset) + " " + map.get(MenuActivity.Sunset) + "\n" +
                    getResources().getString(R.string.moonrise) + " " + map.get(MenuActivity.Moonrise) + "\n" +
                    getResources().getString(R.string.moonset) + " " + map.get(MenuActivity.Moonset) + "\n" +
                    getResources().getString(R.string.tithi) + " " + map.get(MenuActivity.Tithi) + "\n" +
                    getResources().getString(R.string.paksh) + " " + map.get(MenuActivity.Paksh) + "\n" +
                    getResources().getString(R.string.nakshatra) + " " + map.get(MenuActivity.Nakshatra) + "\n" +
                    getResources().getString(R.string.yoga) + " " + map.get(MenuActivity.Yoga) + "\n" +
                    getResources().getString(R.string.first_karna) + " " + map.get(MenuActivity.FirstKarna) + "\n" +
                    getResources().getString(R.string.second_karna) + " " + map.get(MenuActivity.SecondKarna) + "\n" +
                    getResources().getString(R.string.sunsign) + " " + map.get(MenuActivity.Sunsign) + "\n" +
                    getResources().getString(R.string.moonsign) + " " + map.get(MenuActivity.Moonsign) + "\n" +
                    "\n*_" + getResources().getString(R.string.yoga_in_bengali_panjika) + "_* \n" + map.get(MenuActivity.YogaInBengaliPanjika).toString().replace("|", "\n") +
                    "\n\nNow Acme Almanac Publishers on Android find us on Play Store. \n\n\"" + getResources().getString(R.string.app_name) + "\"- " + getResources().getString(R.string.app_short_url);
            // Make sharing String
            this.strForSharing = getString(R.string.tarikh_text) + " " + map.get(MenuActivity.Month) + " " + map.get(MenuActivity.Date) + ", " + map.get(MenuActivity.Year) + " (" + map.get(MenuActivity.Day) + ")\n" +
                    map.get(MenuActivity.BengaliDate) + ", " + map.get(MenuActivity.BengaliMonth) + ", " + map.get(MenuActivity.BengaliYear) + "\n\n" +
                    getResources().getString(R.string.tehvar_vrat_text)+" : " + map.get(MenuActivity.Holidays) + ", "+ map.get(MenuActivity.FestivalVrat)+"\n\n"+
                    getResources().getString(R.string.sunrise) + " " + map.get(MenuActivity.Sunrise) + "\n" +
                    getResources().getString(R.string.sunset) + " " + map.get(MenuActivity.Sunset) + "\n" +
                    getResources().getString(R.string.moonrise) + " " + map.get(MenuActivity.Moonrise) + "\n" +
                    getResources().getString(R.string.moonset) + " " + map.get(MenuActivity.Moonset) + "\n" +
                    getResources().getString(R.string.tithi) + " " + map.get(MenuActivity.Tithi) + "\n" +
                    getResources().getString(R.string.paksh) + " " + map.get(MenuActivity.Paksh) + "\n" +
                    getResources().getString(R.string.nakshatra) + " " + map.get(MenuActivity.Nakshatra) + "\n" +
                    getResources().getString(R.string.yoga) + " " + map.get(MenuActivity.Yoga) + "\n" +
                    getResources().getString(R.string.first_karna) + " " + map.get(MenuActivity.FirstKarna) + "\n" +
                    getResources().getString(R.string.second_karna) + " " + map.get(MenuActivity.SecondKarna) + "\n" +
                    getResources().getString(R.string.sunsign) + " " + map.get(MenuActivity.Sunsign) + "\n" +
                    getResources().getString(R.string.moonsign) + " " + map.get(MenuActivity.Moonsign) + "\n" +
                    "\n" + getResources().getString(R.string.yoga_in_bengali_panjika) + "\n" + map.get(MenuActivity.YogaInBengaliPanjika).toString().replace("|", "\n") +
                    "\n\nNow Acme Almanac Publishers on Android find us on Play Store. \n\n\"" + getResources().getString(R.string.app_name) + "\"- " + getResources().getString(R.string.app_short_url);
        }
        // Tab 2 reads the slot text views rather than the lists, so it shares exactly what the
        // screen shows: the slot lines, "No Preview", or the layout's text if the task has not
        // finished. All eight day lines come before the eight night lines.
        if (host.getCurrentTab() == 2) {
            String tmpChDay = "", tmpChNight = "";
            for (int i = 0; i < arrTextViewForChoghadiyaDay.size(); i++) {
                tmpChDay = tmpChDay + arrTextViewForChoghadiyaDay.get(i).getText() + "\n";
                tmpChNight = tmpChNight + arrTextViewForChoghadiyaNight.get(i).getText() + "\n";
            }
            strForWhatsApp = "*_" + getResources().getString(R.string.tarikh_text) + " " + tmpTitleForShareWpForBoldText + "_*\n\n" + tmpChDay + tmpChNight + "\n\n Now Acme Almanac Publishers on Android find us on Play Store. \n\n\"" + getResources().getString(R.string.app_name) + "\"- " + getResources().getString(R.string.app_short_url);
            strForSharing = getResources().getString(R.string.tarikh_text) + " " + txtFullDateTitleForChoghadiya.getText() + "\n\n" + tmpChDay + tmpChNight + "\n\n Now Acme Almanac Publishers on Android find us on Play Store. \n\n\"" + getResources().getString(R.string.app_name) + "\"- " + getResources().getString(R.string.app_short_url);
        }

        // Tab 3 reuses the two festival texts finished at the end of onCreate.
        if (host.getCurrentTab() == 3) {
            strForWhatsApp = tmpStrForFestivalSharingOnWApp;
            strForSharing = tmpStrForFestivalSharingAll;

        }

    }

    /**
     * Downloads the horoscope feed on a background thread with a SAX reader, and then, on the UI
     * thread, copies each item's title and description into arrListRashi.
     */
    class AsyncData extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... args) {
            try {

                // Create RSS reader
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();
                XMLReader xr = sp.getXMLReader();
                // Do not resolve external entities from the downloaded feed
                xr.setEntityResolver(new EntityResolver() {
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId) {
                        return new InputSource(new StringReader(""));
                    }
                });

                // Create Handler to handle XML Tags ( extends DefaultHandler )
                myXMLHandler = new ItemXMLHandler();
                xr.setContentHandler(myXMLHandler);
                URL url = new URL(args[0]);
                // The stream is closed in finally, so it is closed even when parsing throws.
                InputStream in = url.openStream();
                try {
                    xr.parse(new InputSource(in));
                } finally {
                    in.close();
                }

            } catch (ParserConfigurationException pce) {
                Log.e("SAX XML", "sax parse error", pce);
            } catch (SAXException se) {
                Log.e("SAX XML", "sax error", se);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Items are appended in feed order, so the first item becomes index 0, read by the
            // Aries card. The task runs once per activity, so the list is not filled twice.
            ArrayList<GetterSetter> itemsList = myXMLHandler.getItemsList();
            if (!(itemsList == null || itemsList.size() == 0)) {
                for (int index = 0; index < itemsList.size(); index++) {
                    GetterSetter objGetterSetter = itemsList.get(index);
                    HashMap<String, String> hMapRashi = new HashMap<>();
                    hMapRashi.put(rashiTitle, objGetterSetter.getTitle());
                    hMapRashi.put(rashiDesc, objGetterSetter.getDescription());
                    arrListRashi.add(hMapRashi);
                }
            }
        }

    }

    /*
    * Async Class for Get Choghadiya
    * */

    class asynchGetChoghdiya extends AsyncTask<Void, Void, Void> {
        String s;
        String gujuText;
        /**
         * nextDayStartingTimeEng is set only when a day row matches; it supplies the end of the
         * last night slot.
         */
        String nextDayStartingTimeGuju, nextDayStartingTimeEng;
        ProgressDialog progressBar;

        @Override
        protected void onPreExecute() {
            progressBar = new ProgressDialog(FullDateDisplayWithTab.this);
            // The spinner cannot be dismissed by the user; onPostExecute dismisses it once the
            // views are filled.
            progressBar.setCancelable(false);
            progressBar.setMessage("Please wait...This box will self-remove in few seconds...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The lists belong to the activity and are written here off the UI thread;
            // onPostExecute reads them only after this method returns.
            arrListChoghadiyaDayGuju.clear();
            arrListChoghadiyaNightGuju.clear();
            arrListChoghadiyaDayEng.clear();
            arrListChoghadiyaNightEng.clear();
            arrListChoghadiyaDayNameGuju.clear();
            arrListChoghadiyaNightNameGuju.clear();
            arrListChoghadiyaDayNameEng.clear();
            arrListChoghadiyaNightNameEng.clear();

            // A linear scan comparing date, month and year as text. A date with more than one day
            // or night row adds another eight entries, and only the first eight are shown.
            for (int i = 0; i < chYearList.size(); i++) {
                if (map.get(MenuActivity.DateEng).equals(chDateList.get(i))) {
                    if (map.get(MenuActivity.MonthEng).equals(chMonthList.get(i))) {
                        if (map.get(MenuActivity.YearEng).equals(chYearList.get(i))) {

                            // "1" marks the day row; any other value is treated as the night row.
                            if (chDayOrNightList.get(i).equals("1")) {

                                arrListChoghadiyaDayNameEng.add(chNameOneList.get(i));
                                arrListChoghadiyaDayNameEng.add(chNameTwoList.get(i));
                                arrListChoghadiyaDayNameEng.add(chNameThreeList.get(i));
                                arrListChoghadiyaDayNameEng.add(chNameFourList.get(i));
                                arrListChoghadiyaDayNameEng.add(chNameFiveList.get(i));
                                arrListChoghadiyaDayNameEng.add(chNameSixList.get(i));
                                arrListChoghadiyaDayNameEng.add(chNameSevenList.get(i));
                                arrListChoghadiyaDayNameEng.add(chNameEightList.get(i));

                                arrListChoghadiyaDayEng.add(chOneList.get(i));
                                arrListChoghadiyaDayEng.add(chTwoList.get(i));
                                arrListChoghadiyaDayEng.add(chThreeList.get(i));
                                arrListChoghadiyaDayEng.add(chFourList.get(i));
                                arrListChoghadiyaDayEng.add(chFiveList.get(i));
                                arrListChoghadiyaDayEng.add(chSixList.get(i));
                                arrListChoghadiyaDayEng.add(chSevenList.get(i));
                                arrListChoghadiyaDayEng.add(chEightList.get(i));
                                // Takes the first start time two rows further on. This relies on
                                // rows being ordered day, night, then the next date's day. That
                                // time closes tonight's last slot; the last date in the tables has
                                // no next day's row, so its own first start stands in.
                                nextDayStartingTimeEng = chOneList.get(i + 2 < chOneList.size() ? i + 2 : i);
                            }
                            else {
                                arrListChoghadiyaNightNameEng.add(chNameOneList.get(i));
                                arrListChoghadiyaNightNameEng.add(chNameTwoList.get(i));
                                arrListChoghadiyaNightNameEng.add(chNameThreeList.get(i));
                                arrListChoghadiyaNightNameEng.add(chNameFourList.get(i));
                                arrListChoghadiyaNightNameEng.add(chNameFiveList.get(i));
                                arrListChoghadiyaNightNameEng.add(chNameSixList.get(i));
                                arrListChoghadiyaNightNameEng.add(chNameSevenList.get(i));
                                arrListChoghadiyaNightNameEng.add(chNameEightList.get(i));

                                arrListChoghadiyaNightEng.add(chOneList.get(i));
                                arrListChoghadiyaNightEng.add(chTwoList.get(i));
                                arrListChoghadiyaNightEng.add(chThreeList.get(i));
                                arrListChoghadiyaNightEng.add(chFourList.get(i));
                                arrListChoghadiyaNightEng.add(chFiveList.get(i));
                                arrListChoghadiyaNightEng.add(chSixList.get(i));
                                arrListChoghadiyaNightEng.add(chSevenList.get(i));
                                arrListChoghadiyaNightEng.add(chEightList.get(i));
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The No Preview branch runs only when all four lists are empty, meaning no row
            // matched the date.
            if (!(arrListChoghadiyaDayEng.size() == 0 && arrListChoghadiyaDayNameEng.size() == 0 && arrListChoghadiyaNightEng.size() == 0 && arrListChoghadiyaNightNameEng.size() == 0)) {
                for (int i = 0; i < arrTextViewForChoghadiyaDay.size(); i++) {
                    // Slot i normally ends where slot i+1 starts. The last day slot ends at the
                    // first night start, so a last day slot at 16:30 and a night starting at 18:00
                    // give "16:30 - 18:00"; the last night slot ends at the next day's first
                    // start.
                    if (i == 7) {
                        arrTextViewForChoghadiyaDay.get(i).setText(convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(i)) + " - " + convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(0))
                                + "   " + convertChoghadiyaName(arrListChoghadiyaDayNameEng.get(i)) + "   (" + getResources().getString(R.string.divas) + ")");
                        arrTextViewForChoghadiyaNight.get(i).setText(convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(i)) + " - " + convertChoghadiyaValueToSupportedLanguage(nextDayStartingTimeEng)
                                + "   " + convertChoghadiyaName(arrListChoghadiyaNightNameEng.get(i)) + "   (" + getResources().getString(R.string.ratri) + ")");

                        // The current time comes from cal, taken once in onCreate, so the
                        // highlighted slot is the one holding the moment the screen opened.
                        if (isThisToday()) {
                            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.US);
                            String currentTime = df.format(cal.getTime());


                            Date timeFrom = parseDate(arrListChoghadiyaDayEng.get(i));
                            Date timeTo = parseDate(arrListChoghadiyaNightEng.get(0));
                            Date currentTimeInDate = parseDate(currentTime);
                            // Strict before and after, so a time exactly on a boundary matches
                            // neither side.
                            if (timeFrom.before(currentTimeInDate) && timeTo.after(currentTimeInDate)) {
                                blink(arrTextViewForChoghadiyaDay.get(i));
                            } else {
                                timeFrom = parseDate(arrListChoghadiyaNightEng.get(i));
                                timeTo = parseDate(nextDayStartingTimeEng);
                                // The last night slot can run past midnight, so its end may be an
                                // earlier clock time than its start, which nightSlotHolds allows
                                // for.
                                if (nightSlotHolds(timeFrom, timeTo, currentTimeInDate)) {
                                    blink(arrTextViewForChoghadiyaNight.get(i));
                                }
                            }
                        }
                    } else {
                        arrTextViewForChoghadiyaDay.get(i).setText(convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(i)) + " - " + convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(i + 1))
                                + "   " + convertChoghadiyaName(arrListChoghadiyaDayNameEng.get(i)) + "   (" + getResources().getString(R.string.divas) + ")");
                        arrTextViewForChoghadiyaNight.get(i).setText(convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(i)) + " - " + convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(i + 1))
                                + "   " + convertChoghadiyaName(arrListChoghadiyaNightNameEng.get(i)) + "   (" + getResources().getString(R.string.ratri) + ")");

                        if (isThisToday()) {
                            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.US);
                            String currentTime = df.format(cal.getTime());


                            Date timeFrom = parseDate(arrListChoghadiyaDayEng.get(i));
                            Date timeTo = parseDate(arrListChoghadiyaDayEng.get(i + 1));
                            Date currentTimeInDate = parseDate(currentTime);
                            // A daytime slot never crosses midnight, so both strict tests are
                            // enough; only when no day slot holds is the night slot of the same
                            // index tested.
                            if (timeFrom.before(currentTimeInDate) && timeTo.after(currentTimeInDate)) {
                                blink(arrTextViewForChoghadiyaDay.get(i));
                            } else {
                                timeFrom = parseDate(arrListChoghadiyaNightEng.get(i));
                                timeTo = parseDate(arrListChoghadiyaNightEng.get(i + 1));
                                if (nightSlotHolds(timeFrom, timeTo, currentTimeInDate)) {
                                    blink(arrTextViewForChoghadiyaNight.get(i));
                                }
                            }
                        }
                    }
                    // Colour follows the trimmed English slot name: Chal in orange, Shubh, Labh
                    // and Amrut in the primary colour, and Kal, Rog and Udveg in red. A name
                    // matching none keeps the default colour.
                    if (arrListChoghadiyaDayNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameChal)))
                        arrTextViewForChoghadiyaDay.get(i).setTextColor(Color.parseColor("#f46b23"));
                    if (arrListChoghadiyaNightNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameChal)))
                        arrTextViewForChoghadiyaNight.get(i).setTextColor(Color.parseColor("#f46b23"));

                    if (arrListChoghadiyaDayNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameShubh)) || arrListChoghadiyaDayNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameLabh)) || arrListChoghadiyaDayNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameAmrut)))
                        arrTextViewForChoghadiyaDay.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
                    if (arrListChoghadiyaNightNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameShubh)) || arrListChoghadiyaNightNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameLabh)) || arrListChoghadiyaNightNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameAmrut)))
                        arrTextViewForChoghadiyaNight.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));

                    if (arrListChoghadiyaDayNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameKal)) || arrListChoghadiyaDayNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameRog)) || arrListChoghadiyaDayNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameUdveg)))
                        arrTextViewForChoghadiyaDay.get(i).setTextColor(Color.RED);
                    if (arrListChoghadiyaNightNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameKal)) || arrListChoghadiyaNightNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameRog)) || arrListChoghadiyaNightNameEng.get(i).toString().trim().equals(getString(R.string.choghadiyaNameUdveg)))
                        arrTextViewForChoghadiyaNight.get(i).setTextColor(Color.RED);

                    // Size and font are applied to every slot, whatever its colour.
                    arrTextViewForChoghadiyaDay.get(i).setTextSize(18);
                    arrTextViewForChoghadiyaDay.get(i).setTypeface(typeForLanguageFont, Typeface.BOLD);
                    arrTextViewForChoghadiyaNight.get(i).setTextSize(18);
                    arrTextViewForChoghadiyaNight.get(i).setTypeface(typeForLanguageFont, Typeface.BOLD);
                }
            } else {
                // Every slot view shows the same placeholder, so the choghadiya share text then
                // repeats it sixteen times.
                for (int i = 0; i < arrTextViewForChoghadiyaDay.size(); i++) {
                    arrTextViewForChoghadiyaDay.get(i).setText("No Preview");
                    arrTextViewForChoghadiyaDay.get(i).setTextSize(18);
                    arrTextViewForChoghadiyaDay.get(i).setTypeface(typeForLanguageFont, Typeface.BOLD);
                    arrTextViewForChoghadiyaNight.get(i).setText("No Preview");
                    arrTextViewForChoghadiyaNight.get(i).setTextSize(18);
                    arrTextViewForChoghadiyaNight.get(i).setTypeface(typeForLanguageFont, Typeface.BOLD);
                }
            }
            // Dismissed only after the views are filled, so the user never sees half-filled slots
            // behind the spinner.
            progressBar.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Linear search in the two parallel name lists; the first equal entry wins. A name with no
     * match returns an empty string, leaving that part of the line blank.
     */
    public String convertChoghadiyaName(String choghadiyaNameEnglish) {
        String choghadiyaNameLanguage = "";
        for (int i = 0; i < arrChoghadiyaEnglishName.size(); i++) {
            if (arrChoghadiyaEnglishName.get(i).equals(choghadiyaNameEnglish)) {
                choghadiyaNameLanguage = arrChoghadiyaLanguageName.get(i);
                break;
            }
        }
        return choghadiyaNameLanguage;
    }

    /**
     * Walks the time one character at a time. A digit d is replaced by arrLanguageDigit.get(d)
     * when the list has more than d entries; ':' and '+' are copied as they are; spaces and other
     * characters are dropped. "06:45" comes out as the mapped 0, 6, 4 and 5 with the colon kept.
     */
    public String convertChoghadiyaValueToSupportedLanguage(String choghadiyaValueInEnglish) {
        String choghaidyaValueLanguage = "";
        for (int i = 0; i < choghadiyaValueInEnglish.length(); i++) {
            for (int j = 0; j < arrLanguageDigit.size(); j++) {
                // The digit is matched by comparing its text with each index j written as text, so
                // with ten entries each of 0 to 9 finds its own index.
                if (String.valueOf(choghadiyaValueInEnglish.charAt(i)).equals("" + j)) {
                    choghaidyaValueLanguage = choghaidyaValueLanguage + arrLanguageDigit.get(j);
                }
            }
            if (String.valueOf(choghadiyaValueInEnglish.charAt(i)).equals(":"))
                choghaidyaValueLanguage = choghaidyaValueLanguage + ":";

            if (String.valueOf(choghadiyaValueInEnglish.charAt(i)).equals("+"))
                choghaidyaValueLanguage = choghaidyaValueLanguage + "+";
        }
        return choghaidyaValueLanguage;
    }

    /**
     * Resets every tab to the full_date_bg drawable and then paints the selected tab with the
     * accent colour, so exactly one tab stands out after each call.
     */
    public static void setTabColor(TabHost tabhost) {
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            tabhost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.full_date_bg);
        }
        tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundResource(R.color.colorAccent); // selected
    }

    /**
     * Same as setTabColor but with a white background for the unselected tabs of the day and night
     * bar.
     */
    public static void setTabColorForChoghadiya(TabHost tabhost) {
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            tabhost.getTabWidget().getChildAt(i).setBackgroundResource(R.color.white);
        }
        tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundResource(R.color.colorAccent); // selected
    }

    /**
     * Builds a new black, centred, bold label in the language font. typeForLanguageFont must be
     * set before this is called, which is why onCreate loads it first.
     */
    public View setTextViewinTabHost(TextView txtViewForTab, String tabTitle){
        TextView txtTab = new TextView(FullDateDisplayWithTab.this);
        txtTab.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtTab.setGravity(Gravity.CENTER);
        txtTab.setTextColor(Color.BLACK);
        txtTab.setTextSize(15);
        txtTab.setText(tabTitle);
        return txtTab;
    }
}
