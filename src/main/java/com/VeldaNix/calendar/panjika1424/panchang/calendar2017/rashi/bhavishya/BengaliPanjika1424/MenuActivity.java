/*
 * Drives the app's main menu. onCreate loads the ads, fonts, map key strings, many parallel
 * string-array resources and today's unpadded date, then wires each tile to open a screen or start
 * a background task. Two AsyncTask classes scan the almanac columns for the row whose year, month
 * and date strings equal today's. asynch passes that row to FullDateDisplay, while asynchForShare
 * also collects today's eight day and eight night choghadiya slots and shares everything as plain
 * text. The tasks read and write activity fields, so onCreate must have run before any tile can
 * start them. A third task parses an XML feed into title and description maps, and two helpers
 * translate English slot times and names through resource lookup tables.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Activity that holds both the menu wiring and all lookup state. The inner AsyncTask classes read
 * and write its fields directly, so every list they use must be filled in onCreate before a tile
 * can be tapped.
 */
public class MenuActivity extends AppCompatActivity {

    /**
     * Item id of the single action-bar item added in onCreateOptionsMenu.
     */
    private static final int PLUS_ONE_REQUEST_CODE = 0;

    /**
     * Interstitial shared by the onCreate code and every tile handler. Each of them shows it and
     * then queues another load, and the listener set in onCreate also reloads after the user
     * closes an ad.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Menu tiles looked up in onCreate, each given its own click listener there.
     */
    ImageView imgBtnTodayPanchang, imgBtnTodayRashi, imgBtnCalendar, imgBtnNotes, imgShare,imgChoghadiya,imgMoreApps;
    /**
     * Raw list of day-row maps filled by asynch and asynchForShare. Each task clears it in
     * onPreExecute, and its scan breaks after the first match, so after a run it holds zero or one
     * map. onPostExecute reads that as either "no row for today" or "today's row".
     */
    ArrayList boxList =new ArrayList();


    /**
     * Static map keys, one per almanac column. They stay null until onCreate assigns them. Each
     * task puts every column value under these strings, and asynchForShare's onPostExecute reads
     * the values back through the same fields.
     */
    public static String No;
    public static String Box;
    public static String YearEng;
    public static String MonthEng;
    public static String DateEng;
    public static String DayEng;
    public static String Year;
    public static String Month;
    public static String Date;
    public static String Day;
    public static String BengaliDate;
    public static String BengaliMonth;
    public static String BengaliYear;
    public static String Sunrise;
    public static String Sunset;
    public static String Moonrise;
    public static String Moonset;
    public static String TithiInNumber;
    public static String Tithi;
    public static String Paksh;
    public static String Nakshatra;
    public static String Yoga;
    public static String FirstKarna;
    public static String SecondKarna;
    public static String Sunsign;
    public static String Moonsign;
    public static String YogaInBengaliPanjika;
    public static String Ekadashi;
    public static String SankastiChaturthi;
    public static String AmasOrPunam;
    public static String Holidays;
    public static String HolidaysImages;
    public static String FestivalVrat;
    public static String FestivalVratImages;


    /**
     * Parallel column lists built from string-array resources, where index i in every list
     * describes the same day. The lookup loops run up to NoList.size() and index every other list
     * with the same i, so each array must hold at least as many items as R.array.no.
     */
    public List <String>    NoList;
    public List <String>    BoxList;
    public List <String>    YearEngList;
    public List <String>    MonthEngList;
    public List <String>    DateEngList;
    public List <String>    DayEngList;
    public List <String>    YearList;
    public List <String>    MonthList;
    public List <String>    DateList;
    public List <String>    DayList;
    public List <String>    BengaliDateList;
    public List <String>    BengaliMonthList;
    public List <String>    BengaliYearList;
    public List <String>    SunriseList;
    public List <String>    SunsetList;
    public List <String>    MoonriseList;
    public List <String>    MoonsetList;
    public List <String>    TithiInNumberList;
    public List <String>    TithiList;
    public List <String>    PakshList;
    public List <String>    NakshatraList;
    public List <String>    YogaList;
    public List <String>    FirstKarnaList;
    public List <String>    SecondKarnaList;
    public List <String>    SunsignList;
    public List <String>    MoonsignList;
    public List <String>    YogaInBengaliPanjikaList;
    public List <String>    EkadashiList;
    public List <String>    SankastiChaturthiList;
    public List <String>    AmasOrPunamList;
    public List <String>    HolidaysList;
    public List <String>    HolidaysImagesList;
    public List <String>    FestivalVratList;
    public List <String>    FestivalVratImagesList;



    /**
     * Today's Gregorian date as unpadded strings set in onCreate; for 5 March 2017 they are "5",
     * "3" and "2017". A resource row matches only when its strings are written the same way.
     */
    String todayDate ,todayMonth,todayYear, todayFullDate;

    boolean isWAppShare=false;
    /**
     * Font from the assets folder, applied to the message text in showAlertDialog.
     */
    Typeface typeForLanguageFont;
    /**
     * Digital-style font for the action-bar clock built in onCreateOptionsMenu.
     */
    Typeface fontForDigitalWatch;

    /**
     * Sets up the ads, fonts, key strings, every column list, today's date and the tile listeners.
     * Everything the background tasks read is prepared here, before any click can start them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity);

        // The banner ad in the layout gets its own request, separate from the interstitial.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial's unit id comes from a string resource, so it can be changed without
        // touching code.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // After the user closes an interstitial a new one is loaded, so later taps have an ad
        // available.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Tries to show the interstitial on entry and then requests another load, the same pair of
        // calls each tile handler makes.
        mInterstitialAd.show();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Loaded here because onCreateOptionsMenu, which runs after onCreate, applies it to the
        // clock view.
        fontForDigitalWatch=Typeface.createFromAsset(getAssets(), "fonts/digital-7_mono.ttf");



        // Warns at start when there is no connection, but setup carries on, so the menu still
        // appears and tiles can be tried later.
        if (! isOnline() ){
            showAlertDialog(MenuActivity.this, "No Internet Connection","You don't have internet connection.", false);
        }


        typeForLanguageFont= Typeface.createFromAsset(getAssets(), "Font.ttf"); //font for language text


        // Gives the static key fields their string values; these become the HashMap keys for each
        // day row. Renaming one here changes the key under which that column is stored and looked
        // up.
        No="no";
        Box="box";
        YearEng="year_eng";
        MonthEng="month_eng";
        DateEng="date_eng";
        DayEng="day_eng";
        Year="year";
        Month="month";
        Date="date";
        Day="day";
        BengaliDate="bengali_date";
        BengaliMonth="bengali_month";
        BengaliYear="bengali_year";
        Sunrise="sunrise";
        Sunset="sunset";
        Moonrise="moonrise";
        Moonset="moonset";
        TithiInNumber="tithi_in_number";
        Tithi="tithi";
        Paksh="paksh";
        Nakshatra="nakshatra";
        Yoga="yoga";
        FirstKarna="first_karna";
        SecondKarna="second_karna";
        Sunsign="sunsign";
        Moonsign="moonsign";
        YogaInBengaliPanjika="yoga_in_bengali_panjika";
        Ekadashi="ekadashi";
        SankastiChaturthi="sankashti_chaturthi";
        AmasOrPunam="amas-or_poonam";
        Holidays="holidays";
        HolidaysImages="holidays_images";
        FestivalVrat="festival_vrat";
        FestivalVratImages="festival_vrat_images";
        // Keys for the title and description in each map that AsyncDataChoghadiya adds to
        // arrListRashi. Readers should go through these fields, since the strings assigned here
        // are exactly what the maps use.
        rashiTitle="rashiTitle";
        rashiDesc="rasshiDesc";

        // Each call wraps one string-array resource in a fixed-size list, so the lists can be read
        // by index but not grown or shrunk. Row i across all of them is one day.
        NoList= Arrays.asList(getResources().getStringArray(R.array.no));
        BoxList=Arrays.asList(getResources().getStringArray(R.array.box));
        YearEngList=Arrays.asList(getResources().getStringArray(R.array.year_eng));
        MonthEngList=Arrays.asList(getResources().getStringArray(R.array.month_eng));
        DateEngList=Arrays.asList(getResources().getStringArray(R.array.date_eng));
        DayEngList=Arrays.asList(getResources().getStringArray(R.array.day_eng));
        YearList=Arrays.asList(getResources().getStringArray(R.array.year));
        MonthList=Arrays.asList(getResources().getStringArray(R.array.month));
        DateList=Arrays.asList(getResources().getStringArray(R.array.date));
        DayList=Arrays.asList(getResources().getStringArray(R.array.day));
        BengaliDateList=Arrays.asList(getResources().getStringArray(R.array.bengali_date));
        BengaliMonthList=Arrays.asList(getResources().getStringArray(R.array.bengali_month));
        BengaliYearList=Arrays.asList(getResources().getStringArray(R.array.bengali_year));
        SunriseList=Arrays.asList(getResources().getStringArray(R.array.sunrise));
        SunsetList=Arrays.asList(getResources().getStringArray(R.array.sunset));
        MoonriseList=Arrays.asList(getResources().getStringArray(R.array.moonrise));
        MoonsetList=Arrays.asList(getResources().getStringArray(R.array.moonset));
        TithiInNumberList=Arrays.asList(getResources().getStringArray(R.array.tithi_in_number));
        TithiList=Arrays.asList(getResources().getStringArray(R.array.tithi));
        PakshList=Arrays.asList(getResources().getStringArray(R.array.paksh));
        NakshatraList=Arrays.asList(getResources().getStringArray(R.array.nakshtra));
        YogaList=Arrays.asList(getResources().getStringArray(R.array.yoga));
        FirstKarnaList=Arrays.asList(getResources().getStringArray(R.array.first_karna));
        SecondKarnaList=Arrays.asList(getResources().getStringArray(R.array.second_karna));
        SunsignList=Arrays.asList(getResources().getStringArray(R.array.sunsign));
        MoonsignList=Arrays.asList(getResources().getStringArray(R.array.moonsign));
        YogaInBengaliPanjikaList=Arrays.asList(getResources().getStringArray(R.array.yoga_in_bengali_panjika));
        EkadashiList=Arrays.asList(getResources().getStringArray(R.array.ekadashi));
        SankastiChaturthiList=Arrays.asList(getResources().getStringArray(R.array.sankashti_chaturthi));
        AmasOrPunamList=Arrays.asList(getResources().getStringArray(R.array.amas_poonam));
        HolidaysList=Arrays.asList(getResources().getStringArray(R.array.holidays));
        HolidaysImagesList=Arrays.asList(getResources().getStringArray(R.array.holidays_images));
        FestivalVratList=Arrays.asList(getResources().getStringArray(R.array.festival_or_vrat));
        FestivalVratImagesList=Arrays.asList(getResources().getStringArray(R.array.festival_or_vrat_images));


        // Choghadiya table columns. The year, month and date strings identify the date, and the
        // day-or-night flag selects which half of that date a row holds; asynchForShare tests for
        // "1" as day and "0" as night.
        chYearList=Arrays.asList(getResources().getStringArray(R.array.ChoghadiyaYear));
        chMonthList=Arrays.asList(getResources().getStringArray(R.array.ChoghadiyaMonth));
        chDateList=Arrays.asList(getResources().getStringArray(R.array.ChoghadiyaDate));
        chDayOrNightList=Arrays.asList(getResources().getStringArray(R.array.ChoghadiyaDayOrNight));

        // Eight pairs of columns per choghadiya row: NameOne to NameEight give the slot names, and
        // One to Eight give the start times of the same slots. asynchForShare reads them in that
        // order.
        chNameOneList=Arrays.asList(getResources().getStringArray(R.array.NameOne));
        chOneList=Arrays.asList(getResources().getStringArray(R.array.One));
        chNameTwoList=Arrays.asList(getResources().getStringArray(R.array.NameTwo));
        chTwoList=Arrays.asList(getResources().getStringArray(R.array.Two));
        chNameThreeList=Arrays.asList(getResources().getStringArray(R.array.NameThree));
        chThreeList=Arrays.asList(getResources().getStringArray(R.array.Three));
        chNameFourList=Arrays.asList(getResources().getStringArray(R.array.NameFour));
        chFourList=Arrays.asList(getResources().getStringArray(R.array.Four));
        chNameFiveList=Arrays.asList(getResources().getStringArray(R.array.NameFive));
        chFiveList=Arrays.asList(getResources().getStringArray(R.array.Five));
        chNameSixList=Arrays.asList(getResources().getStringArray(R.array.NameSix));
        chSixList=Arrays.asList(getResources().getStringArray(R.array.Six));
        chNameSevenList=Arrays.asList(getResources().getStringArray(R.array.NameSeven));
        chSevenList=Arrays.asList(getResources().getStringArray(R.array.Seven));
        chNameEightList=Arrays.asList(getResources().getStringArray(R.array.NameEight));
        chEightList=Arrays.asList(getResources().getStringArray(R.array.Eight));
        // Lookup tables for the two converters at the end of the class. The first holds language
        // digits indexed by the English digit value; the other two hold language names at the same
        // index as their English names.
        arrLanguageDigit= Arrays.asList(getResources().getStringArray(R.array.LanguageDigit));
        arrChoghadiyaLanguageName=Arrays.asList(getResources().getStringArray(R.array.LanguageChoghadiyaName));
        arrChoghadiyaEnglishName=Arrays.asList(getResources().getStringArray(R.array.EnglishChoghadiyaName));

        // Result lists that the share task appends to. They are created empty here, once per
        // activity instance.
        arrListChoghadiyaDayGuju =new ArrayList<>();
        arrListChoghadiyaNightGuju =new ArrayList<>();
        arrListChoghadiyaDayEng =new ArrayList<>();
        arrListChoghadiyaNightEng =new ArrayList<>();
        arrListChoghadiyaDayName =new ArrayList<>();
        arrListChoghadiyaNightName =new ArrayList<>();
        arrListChoghadiyaDayNameEng =new ArrayList<>();
        arrListChoghadiyaNightNameEng =new ArrayList<>();
        
        imgBtnTodayPanchang=(ImageView)findViewById(R.id.imgTodayPanchang);
        imgBtnTodayRashi=(ImageView)findViewById(R.id.imgTodayRashi);
        imgBtnCalendar=(ImageView)findViewById(R.id.imgCalendar);
        imgChoghadiya=(ImageView)findViewById(R.id.imgChoghadiya);
        imgBtnNotes=(ImageView)findViewById(R.id.imgNotes);
        imgShare=(ImageView)findViewById(R.id.imgShare);
        imgMoreApps=(ImageView)findViewById(R.id.imgMoreApps);

        // The formats carry no padding ("d" and "M"), so the 5th of March gives "5" and "3", not
        // "05" and "03". Locale.US keeps ASCII digits whatever the device locale, which the
        // equals() matches against the resource strings depend on.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormatForDate = new SimpleDateFormat("d", Locale.US);
        SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("M", Locale.US);
        SimpleDateFormat dateFormatForYear = new SimpleDateFormat("yyyy", Locale.US);

        // Computed once per onCreate, so an activity left open past midnight keeps matching
        // against the date it started with.
        todayDate = dateFormatForDate.format(cal.getTime());
        todayMonth=dateFormatForMonth.format(cal.getTime());
        todayYear=dateFormatForYear.format(cal.getTime());


        // Today's panchang tile: runs asynch to find today's row, then opens the detail screen
        // with it.
        imgBtnTodayPanchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows the interstitial and queues the next one before the tile does its own
                // work.
                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                // The animation plays on the tile view only; the code below runs straight away
                // without waiting for it to finish.
                view.startAnimation(AnimationUtils.loadAnimation(MenuActivity.this, R.anim.card_flip_left_in));

                // Offline taps get the alert dialog instead of starting the lookup.
                if (isOnline()){
                    new asynch().execute("");
                }else{
                    showAlertDialog(MenuActivity.this, "No Internet Connection",
                            "You don't have internet connection.", false);
                }



            }
        });

        // Horoscope tile: opens RashiList when a connection is available.
        imgBtnTodayRashi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                view.startAnimation(AnimationUtils.loadAnimation(MenuActivity.this, R.anim.card_flip_left_in));

                if (isOnline()){
                    startActivity(new Intent(MenuActivity.this,RashiList.class));
                }else{
                    showAlertDialog(MenuActivity.this, "No Internet Connection",
                            "You don't have internet connection.", false);
                }

            }
        });

        // Calendar tile: opens MonthActivity when a connection is available.
        imgBtnCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                view.startAnimation(AnimationUtils.loadAnimation(MenuActivity.this, R.anim.card_flip_left_in));

                if (isOnline()){
                    Intent intent = new Intent(MenuActivity.this, MonthActivity.class);
                    startActivity(intent);
                }else{
                    showAlertDialog(MenuActivity.this, "No Internet Connection",
                            "You don't have internet connection.", false);
                }

            }
        });


        // Choghadiya tile: opens the Choghadiya screen when a connection is available.
        imgChoghadiya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                view.startAnimation(AnimationUtils.loadAnimation(MenuActivity.this, R.anim.card_flip_left_in));

                if (isOnline()){
                    Intent intent = new Intent(MenuActivity.this, Choghadiya.class);
                    startActivity(intent);
                }else{
                    showAlertDialog(MenuActivity.this, "No Internet Connection",
                            "You don't have internet connection.", false);
                }

            }
        });



        // Notes tile: opens NotesList when a connection is available.
        imgBtnNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                view.startAnimation(AnimationUtils.loadAnimation(MenuActivity.this, R.anim.card_flip_left_in));

                if (isOnline()){
                    startActivity(new Intent(MenuActivity.this, NotesList.class));
                }else{
                    showAlertDialog(MenuActivity.this, "No Internet Connection",
                            "You don't have internet connection.", false);
                }

            }
        });
        // Share tile, which has no flip animation. When online it runs asynchForShare, which
        // builds today's text and opens the share chooser.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                if (isOnline()){
                    new asynchForShare().execute("");
                }else{
                    showAlertDialog(MenuActivity.this, "No Internet Connection",
                            "You don't have internet connection.", false);
                }

                        }
        });

        // Opens the store's developer page through an ACTION_VIEW intent. It is the only tile that
        // does not check connectivity first.
        imgMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publishers+%26+Co"));
                startActivity(i);

            }
        });


    }

    /**
     * Handler created fresh by each AsyncDataChoghadiya run; onPostExecute reads its parsed item
     * list.
     */
    private ItemXMLHandler myXMLHandler;
    private String rssFeed = "http://astrosage.com/horoscope-rss.asp?Language=bn";
    /**
     * Maps of title and description, one per feed item, appended to by
     * AsyncDataChoghadiya.onPostExecute. Nothing there clears the list, so each run adds to what
     * earlier runs stored.
     */
    ArrayList<HashMap<String, String>> arrListRashi = new ArrayList<HashMap<String, String>>();
    String rashiTitle, rashiDesc;


    /**
     * Fetches and parses an XML document from params[0] with SAX on a background thread. It then
     * copies each parsed item's title and description into arrListRashi on the UI thread.
     */
    class AsyncDataChoghadiya extends AsyncTask<String, Void, Void> {

        ProgressDialog progressBar;

        @Override
        protected void onPreExecute() {

            // A spinner that cannot be cancelled blocks the menu until onPostExecute dismisses it.
            progressBar = new ProgressDialog(MenuActivity.this);
            progressBar.setCancelable(false);
            progressBar.setMessage("Please wait...This box will self-remove in few seconds...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.show();

            super.onPreExecute();

        }

        /**
         * Any parser or network error is logged and swallowed, so onPostExecute still runs and
         * works with whatever the handler collected.
         */
        @Override
        protected Void doInBackground(String... params) {
            try {

                /****** PARSE XML THROUGH myXMLHandler CLASS ****/
                SAXParserFactory spf = SAXParserFactory.newInstance();
                // Turning off external general and parameter entities stops the parser from
                // loading outside resources that the document references.
                spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser sp = spf.newSAXParser();
                XMLReader xr = sp.getXMLReader();
                myXMLHandler = new ItemXMLHandler();
                xr.setContentHandler(myXMLHandler);

                // params[0] must be a full URL. A malformed one throws MalformedURLException,
                // which is an IOException, so it ends up in the last catch.
                URL url = new URL(params[0]);
                // The stream opened here goes straight to the parser, which reads the document to
                // its end and feeds it through the callbacks in ItemXMLHandler.
                xr.parse(new InputSource(url.openStream()));

            } catch (ParserConfigurationException pce) {
                Log.e("SAX XML", "sax parse error", pce);
            } catch (SAXException se) {
                Log.e("SAX XML", "sax error", se);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the UI thread, so both the spinner and arrListRashi are updated here rather than
         * in doInBackground.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismissed only if it is still on screen.
            if (progressBar != null && progressBar.isShowing())
                progressBar.dismiss();


            ArrayList<GetterSetter> itemsList = myXMLHandler.getItemsList();
            // A null or empty item list leaves arrListRashi unchanged.
            if(null != itemsList && itemsList.size() != 0){
                for(int index = 0; index < itemsList.size(); index++){
                    GetterSetter objGetterSetter = itemsList.get(index);
                    HashMap<String, String> hMapRashi = new HashMap<String, String>();
                    // Each item becomes its own two-entry map, keyed by the rashiTitle and
                    // rashiDesc strings set in onCreate.
                    hMapRashi.put(rashiTitle, objGetterSetter.getTitle());
                    hMapRashi.put(rashiDesc, objGetterSetter.getDescription());
                    arrListRashi.add(hMapRashi);
                }


            }

        }
    }

    /**
     * Finds today's almanac row and today's choghadiya rows off the UI thread. It then builds one
     * long plain-text summary and hands it to a share chooser.
     */
    class asynchForShare extends AsyncTask<String, Void, Void> {
       String rashiString="";
        String todayChoghadiya="";
        /**
         * End time of the last night slot, taken during doInBackground from the row after today's
         * data.
         */
        String nextDayStartingTimeEng,nextDayStartingTime;

        ProgressDialog progressBar;

        @Override
        protected void onPreExecute() {


            // Cleared on the UI thread before the background scan starts, so a row left over from
            // an earlier tap cannot be shared.
            boxList.clear();

            progressBar = new ProgressDialog(MenuActivity.this);
            progressBar.setCancelable(false);
            progressBar.setMessage("Please wait...This box will self-remove in few seconds...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.show();

        }

        /**
         * Runs two independent scans. The almanac scan stops at its first matching row, while the
         * choghadiya scan visits every row and appends data for each match.
         */
        @Override
        protected Void doInBackground(String... params) {

            // Linear scan that compares year, then month, then date with today's strings; a row is
            // taken only when all three are exactly equal.
            for (int i = 0; i < NoList.size(); i++) {
                if (YearEngList.get(i).equals(todayYear)) {
                    if (MonthEngList.get(i).equals(todayMonth)) {
                        if (DateEngList.get(i).equals(todayDate)) {


                            // Raw HashMap with one entry per column, keyed by the static key
                            // strings from onCreate.
                            HashMap hmap=new HashMap<>();

                            hmap.put(No,NoList.get(i));
                            hmap.put(Box,BoxList.get(i));
                            hmap.put(YearEng,YearEngList.get(i));
                            hmap.put(MonthEng,MonthEngList.get(i));
                            hmap.put(DateEng,DateEngList.get(i));
                            hmap.put(DayEng,DayEngList.get(i));
                            hmap.put(Year,YearList.get(i));
                            hmap.put(Month,MonthList.get(i));
                            hmap.put(Date,DateList.get(i));
                            hmap.put(Day,DayList.get(i));
                            hmap.put(BengaliDate,BengaliDateList.get(i));
                            hmap.put(BengaliMonth,BengaliMonthList.get(i));
                            hmap.put(BengaliYear,BengaliYearList.get(i));
                            hmap.put(Sunrise,SunriseList.get(i));
                            hmap.put(Sunset,SunsetList.get(i));
                            hmap.put(Moonrise,MoonriseList.get(i));
                            hmap.put(Moonset,MoonsetList.get(i));
                            hmap.put(TithiInNumber,TithiInNumberList.get(i));
                            hmap.put(Tithi,TithiList.get(i));
                            hmap.put(Paksh,PakshList.get(i));
                            hmap.put(Nakshatra,NakshatraList.get(i));
                            hmap.put(Yoga,YogaList.get(i));
                            hmap.put(FirstKarna,FirstKarnaList.get(i));
                            hmap.put(SecondKarna,SecondKarnaList.get(i));
                            hmap.put(Sunsign,SunsignList.get(i));
                            hmap.put(Moonsign,MoonsignList.get(i));
                            hmap.put(YogaInBengaliPanjika,YogaInBengaliPanjikaList.get(i));
                            hmap.put(Ekadashi,EkadashiList.get(i));
                            hmap.put(SankastiChaturthi,SankastiChaturthiList.get(i));
                            hmap.put(AmasOrPunam,AmasOrPunamList.get(i));
                            hmap.put(Holidays,HolidaysList.get(i));
                            hmap.put(HolidaysImages,HolidaysImagesList.get(i));
                            hmap.put(FestivalVrat,FestivalVratList.get(i));
                            hmap.put(FestivalVratImages,FestivalVratImagesList.get(i));

                            boxList.add(hmap);

                            break; // only the first entry for today
                        }
                    }
                }
            }

          //for choghadiya
            for (int i = 0; i < chYearList.size(); i++) {

                // Same three-part date match as above, but with no break, so a date that has both
                // a day row and a night row fills both halves.
                if (chYearList.get(i).equals(todayYear)) {
                    if (chMonthList.get(i).equals(todayMonth)) {
                        if (chDateList.get(i).equals(todayDate)) {

                            // Day row: the eight names and eight start times are appended in slot
                            // order, so list index k holds slot k+1.
                            if (chDayOrNightList.get(i).equals("1")){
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

                                // Reads index i+2. When the data has one day row followed by one
                                // night row per date, that is the next date's day row, and its
                                // first start time closes tonight's eighth slot. This needs at
                                // least two more rows after today's day row.
                                nextDayStartingTimeEng =chOneList.get(i+2);

                            }
                            // Night row: filled the same way into the night lists. A flag other
                            // than "1" or "0" adds nothing.
                            if (chDayOrNightList.get(i).equals("0")){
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

        /**
         * Runs on the UI thread once both scans have finished.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // If there is no almanac row for today, the notice text from R.string.disable_tmp is
            // shown and nothing is shared.
            if (boxList.isEmpty() || boxList == null || boxList.size()==0){

                showAlertDialog(MenuActivity.this, "Notice",getResources().getString(R.string.disable_tmp), false);
            }else {

                // The list's single entry is today's row.
                HashMap<String,String> hmap=(HashMap<String,String>)boxList.get(0);


                // The text is built in a fixed order: heading and dates, holidays and festivals,
                // sun and moon times, tithi, paksh, nakshatra, yoga, karnas and signs, then the
                // yoga block with each "|" turned into a line break. Sixteen choghadiya lines and
                // the app name and link follow. Each choghadiya line is "start - end, name, day or
                // night label", where end is the next slot's start. For day slot 8 the end is the
                // first night start, and for night slot 8 it is nextDayStartingTimeEng. Each day
                // and night list needs eight entries.
                String strForSharing=
                "\u25ba"+getResources().getString(R.string.aajnu_panchang_text)+"\u25c4\n"
                +getResources().getString(R.string.aaj_no_divas_tex) +" "
                        +hmap.get(Month)
                        +" "+ hmap.get(Date)
                        +", "+hmap.get(Year)
                        + " ("+hmap.get(Day) +")\n"

                        +hmap.get(BengaliDate)
                        +", "+hmap.get(BengaliMonth) +", "
                        +hmap.get(BengaliYear)+ "\n"

                + "\n"+getResources().getString(R.string.tehvar_vrat_text)+" : "
                +hmap.get(Holidays)+", "
                        +hmap.get(FestivalVrat)
                        +"\n\n"

                        +getResources().getString(R.string.sunrise)+ " "
                        +hmap.get(Sunrise) + "\n"
                        +getResources().getString(R.string.sunset)+" "
                        +hmap.get(Sunset)+ "\n"
                        +getResources().getString(R.string.moonrise)+" "
                        +hmap.get(Moonrise)+"\n"
                        +getResources().getString(R.string.moonset)+" "
                        +hmap.get(Moonset)+ "\n"
                        +getResources().getString(R.string.tithi)+" "
                        +hmap.get(Tithi)+ "\n"
                        +getResources().getString(R.string.paksh)+" "
                        +hmap.get(Paksh)+ "\n"

                        +getResources().getString(R.string.nakshatra) +" "
                        +hmap.get(Nakshatra)+ "\n"
                        +getResources().getString(R.string.yoga) +" "
                        +hmap.get(Yoga)+"\n"

                        +getResources().getString(R.string.first_karna) +" "
                        +hmap.get(FirstKarna)+"\n"
                        +getResources().getString(R.string.second_karna)+" "
                        +hmap.get(SecondKarna)+"\n"
                        +getResources().getString(R.string.sunsign)+" "
                        +hmap.get(Sunsign)+"\n"
                        +getResources().getString(R.string.moonsign)+" "
                        +hmap.get(Moonsign)+ "\n\n"

                        +getResources().getString(R.string.yoga_in_bengali_panjika)
                        +" \n"
                        +hmap.get(YogaInBengaliPanjika).toString().replace("|","\n")

                        +"\n\n\u25ba"+getResources().getString(R.string.choghadiyu)+"\u25c4"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(0)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(1))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaDayNameEng.get(0))  +"   (" +getResources().getString(R.string.divas)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(1)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(2))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaDayNameEng.get(1))  +"   (" +getResources().getString(R.string.divas)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(2)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(3))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaDayNameEng.get(2))  +"   (" +getResources().getString(R.string.divas)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(3)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(4))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaDayNameEng.get(3))  +"   (" +getResources().getString(R.string.divas)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(4)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(5))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaDayNameEng.get(4))  +"   (" +getResources().getString(R.string.divas)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(5)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(6))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaDayNameEng.get(5))  +"   (" +getResources().getString(R.string.divas)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(6)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(7))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaDayNameEng.get(6))  +"   (" +getResources().getString(R.string.divas)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng.get(7)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(0))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaDayNameEng.get(7))  +"   (" +getResources().getString(R.string.divas)+")"
                        +"\n"


                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(0)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(1))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaNightNameEng.get(0))  +"   (" +getResources().getString(R.string.ratri)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(1)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(2))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaNightNameEng.get(1))  +"   (" +getResources().getString(R.string.ratri)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(2)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(3))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaNightNameEng.get(2))  +"   (" +getResources().getString(R.string.ratri)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(3)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(4))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaNightNameEng.get(3))  +"   (" +getResources().getString(R.string.ratri)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(4)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(5))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaNightNameEng.get(4))  +"   (" +getResources().getString(R.string.ratri)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(5)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(6))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaNightNameEng.get(5))  +"   (" +getResources().getString(R.string.ratri)+")"
                        +"\n"

                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(6)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(7))
                        +"   "+convertChoghadiyaName(arrListChoghadiyaNightNameEng.get(6))  +"   (" +getResources().getString(R.string.ratri)+")"
                        +"\n"


                        +convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng.get(7)) +" - "
                        +convertChoghadiyaValueToSupportedLanguage(nextDayStartingTimeEng)
                        +"   "+convertChoghadiyaName(arrListChoghadiyaNightNameEng.get(7))  +"   (" +getResources().getString(R.string.ratri)+")"


                        +"\n\nNow Example Publishers & Co on Android find us on Play Store. \n\n\""
                        +getResources().getString(R.string.app_name)+"\"- "
                        +getResources().getString(R.string.app_short_url)

                ;


                // Share with all apps

                Intent waIntent = new Intent(Intent.ACTION_SEND);
                // Plain-text type with the summary in EXTRA_TEXT, so any app that accepts text can
                // receive it.
                waIntent.setType("text/plain");
                waIntent.putExtra(Intent.EXTRA_TEXT, strForSharing);
                // createChooser shows the app picker every time instead of going to a remembered
                // default.
                startActivity(Intent.createChooser(waIntent, "Share with"));


            }


            // Dismissed in both branches, after the notice or the chooser has been started.
            progressBar.dismiss();


        }
    }


    /**
     * Same today-row lookup as asynchForShare, but without the choghadiya scan; the result opens
     * FullDateDisplay.
     */
    class asynch extends AsyncTask<String, Void, Void> {

        ProgressDialog progressBar;

        @Override
        protected void onPreExecute() {


            // Cleared before each run so that only this run's match can be passed on.
            boxList.clear();

            progressBar = new ProgressDialog(MenuActivity.this);
            progressBar.setCancelable(false);
            progressBar.setMessage("Please wait...This box will self-remove in few seconds...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            // Same matching rules as the share task: all three date strings must equal today's,
            // and the first match wins.
            for (int i = 0; i < NoList.size(); i++) {
                if (YearEngList.get(i).equals(todayYear)) {
                    if (MonthEngList.get(i).equals(todayMonth)) {
                        if (DateEngList.get(i).equals(todayDate)) {


                            HashMap hmap=new HashMap<>();

                            hmap.put(No,NoList.get(i));
                            hmap.put(Box,BoxList.get(i));
                            hmap.put(YearEng,YearEngList.get(i));
                            hmap.put(MonthEng,MonthEngList.get(i));
                            hmap.put(DateEng,DateEngList.get(i));
                            hmap.put(DayEng,DayEngList.get(i));
                            hmap.put(Year,YearList.get(i));
                            hmap.put(Month,MonthList.get(i));
                            hmap.put(Date,DateList.get(i));
                            hmap.put(Day,DayList.get(i));
                            hmap.put(BengaliDate,BengaliDateList.get(i));
                            hmap.put(BengaliMonth,BengaliMonthList.get(i));
                            hmap.put(BengaliYear,BengaliYearList.get(i));
                            hmap.put(Sunrise,SunriseList.get(i));
                            hmap.put(Sunset,SunsetList.get(i));
                            hmap.put(Moonrise,MoonriseList.get(i));
                            hmap.put(Moonset,MoonsetList.get(i));
                            hmap.put(TithiInNumber,TithiInNumberList.get(i));
                            hmap.put(Tithi,TithiList.get(i));
                            hmap.put(Paksh,PakshList.get(i));
                            hmap.put(Nakshatra,NakshatraList.get(i));
                            hmap.put(Yoga,YogaList.get(i));
                            hmap.put(FirstKarna,FirstKarnaList.get(i));
                            hmap.put(SecondKarna,SecondKarnaList.get(i));
                            hmap.put(Sunsign,SunsignList.get(i));
                            hmap.put(Moonsign,MoonsignList.get(i));
                            hmap.put(YogaInBengaliPanjika,YogaInBengaliPanjikaList.get(i));
                            hmap.put(Ekadashi,EkadashiList.get(i));
                            hmap.put(SankastiChaturthi,SankastiChaturthiList.get(i));
                            hmap.put(AmasOrPunam,AmasOrPunamList.get(i));
                            hmap.put(Holidays,HolidaysList.get(i));
                            hmap.put(HolidaysImages,HolidaysImagesList.get(i));
                            hmap.put(FestivalVrat,FestivalVratList.get(i));
                            hmap.put(FestivalVratImages,FestivalVratImagesList.get(i));

                            boxList.add(hmap);

                            break; // only the first entry for today
                        }
                    }
                }
            }



            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // An empty list means today's date is not in the resource arrays, so the notice is
            // shown instead of the detail screen.
            if (boxList.isEmpty() || boxList == null || boxList.size()==0){
                showAlertDialog(MenuActivity.this, "Notice",getResources().getString(R.string.disable_tmp), false);
            }else {
                // Position 0 points at the only map in the data list, which is today's row.
                Intent intent = new Intent(MenuActivity.this, FullDateDisplay.class);
                intent.putExtra("position", 0);
                intent.putParcelableArrayListExtra("data", boxList);
                startActivity(intent);
            }
            progressBar.dismiss();




        }
    }



    /**
     * TextClock exists from API 17 onward, which is why this method carries the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // A live clock widget for the action bar. TextClock refreshes its own text, so no timer
        // code is needed here.
        TextClock textClockTodayDate = new TextClock(this);
        textClockTodayDate.setTextColor(getResources().getColor(R.color.colorAccent));
        textClockTodayDate.setPadding(5,0,5,0);

        // Uses the digital font from onCreate, drawn bold at 30sp with a small black shadow for
        // contrast against the bar.
        textClockTodayDate.setTypeface(fontForDigitalWatch, Typeface.BOLD);
        textClockTodayDate.setTextSize(30);

         textClockTodayDate.setShadowLayer(3f, 2f, 2f, Color.BLACK);



        // Added with id PLUS_ONE_REQUEST_CODE and order 1; the clock action view is displayed in
        // place of the item's title.
        menu.add(Menu.NONE, PLUS_ONE_REQUEST_CODE, 1, "Hello").setActionView(textClockTodayDate)
                // Always shown in the action bar, never in the overflow menu
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        // Returns the superclass result, which lets the menu with this item be displayed.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Keeps the first five characters, the hh:mm part, so "18:05:30" becomes "18:05". An input
     * shorter than five characters throws StringIndexOutOfBoundsException.
     */
    public String getHourMinutesFromChoghdiya(String hourAndMinutes){
        return hourAndMinutes.substring(0,5);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Builds and shows a one-button dialog. The message is a TextView so that it can use the
     * language font at 25sp instead of the default message style. status picks the success or fail
     * icon and is unboxed, so it must not be null; every call in this class passes false.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);
        // The text view is created with this activity as its context, whichever context the caller
        // passed in.
        TextView txtMessage = new TextView(this);
        txtMessage.setText(message);
        txtMessage.setTypeface(typeForLanguageFont);
        txtMessage.setTextSize(25f);
        alertDialog.setView(txtMessage);

        // Setting Icon to Dialog
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            // Empty handler: the button only closes the dialog, which the platform does after any
            // button press.
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // Showing Alert Message
        alertDialog.show();
    }



    /**
     * True only when an active network exists and reports itself connected. No active network
     * gives false, and so does one that is still connecting.
     */
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }



    /* For Chogadiya */

    List <String>    chYearList;
    /**
     * Choghadiya columns loaded in onCreate. As with the almanac lists, index i across them is one
     * row, and asynchForShare needs every list to be at least as long as chYearList.
     */
    List <String>    chMonthList;
    List <String>    chDateList;
    List <String>    chDayOrNightList;
    List <String>    chNameOneList;
    List <String>    chOneList;
    List <String>    chNameTwoList;
    List <String>    chTwoList;
    List <String>    chNameThreeList;
    List <String>    chThreeList;
    List <String>    chNameFourList;
    List <String>    chFourList;
    List <String>    chNameFiveList;
    List <String>    chFiveList;
    List <String>    chNameSixList;
    List <String>    chSixList;
    List <String>    chNameSevenList;
    List <String>    chSevenList;
    List <String>    chNameEightList;
    List <String>    chEightList;

    /**
     * Only indexes 0 to 9 are ever reached by the converter, one entry per English digit.
     */
    List<String> arrLanguageDigit; // For choghadiya time conversion based on language used

    /**
     * Both name lists must be the same length and in matching order, because convertChoghadiyaName
     * reads the language list at the index it finds in the English list.
     */
    List<String> arrChoghadiyaLanguageName; // Choghadiya fullName in different language
    List<String> arrChoghadiyaEnglishName; // Choghadiya fullName in English


    /*     For choghadiya   */

    ArrayList<String> arrListChoghadiyaDayGuju;
    /**
     * Filled by asynchForShare: the Eng lists hold raw start times, and the NameEng lists hold
     * slot names before translation.
     */
    ArrayList<String> arrListChoghadiyaNightGuju;
    ArrayList<String> arrListChoghadiyaDayEng;
    ArrayList<String> arrListChoghadiyaNightEng;
    ArrayList<String> arrListChoghadiyaDayName;
    ArrayList<String> arrListChoghadiyaNightName;
    ArrayList<String> arrListChoghadiyaDayNameEng;
    ArrayList<String> arrListChoghadiyaNightNameEng;



    //To convert choghadiya time format in different language based on language used
    public String convertChoghadiyaValueToSupportedLanguage(String choghadiyaValueInEnglish) {
        // Builds the result by concatenation, one input character at a time.
        String choghaidyaValueLanguage = "";
        // Each input character is tested against every digit index. A digit d is replaced by
        // arrLanguageDigit.get(d), ':' and '+' are copied as they are, and any other character,
        // such as a space or a letter, is dropped. For "06:42" the result is entries 0 and 6, a
        // colon, then entries 4 and 2.
        for (int i = 0; i < choghadiyaValueInEnglish.length(); i++) {
            for (int j = 0; j < arrLanguageDigit.size(); j++) {
                // "" + j is a single character only when j is below 10, so entries from index 10
                // onward can never match. If the list has fewer than ten items, the digits it
                // lacks are left out of the output.
                if (String.valueOf(choghadiyaValueInEnglish.charAt(i)).equals("" + j)) {
                    choghaidyaValueLanguage = choghaidyaValueLanguage + arrLanguageDigit.get(j);
                }
            }
            if (String.valueOf(choghadiyaValueInEnglish.charAt(i)).equals(":")) {
                choghaidyaValueLanguage = choghaidyaValueLanguage + ":";
            }
            if (String.valueOf(choghadiyaValueInEnglish.charAt(i)).equals("+")) {
                choghaidyaValueLanguage = choghaidyaValueLanguage + "+";
            }
        }
        // An empty input gives an empty string.
        return choghaidyaValueLanguage;
    }

    //To get choghadiya full name for different language based on language used
    public String convertChoghadiyaName(String choghadiyaNameEnglish) {
        // Linear search over the English names; the first exact, case-sensitive match wins.
        String choghadiyaNameLanguage = "";
        for (int i = 0; i < arrChoghadiyaEnglishName.size(); i++) {
            if (arrChoghadiyaEnglishName.get(i).equals(choghadiyaNameEnglish)) {
                choghadiyaNameLanguage = arrChoghadiyaLanguageName.get(i);
                break;
            }
        }
        // An unknown or differently spelled name gives an empty string, so the shared line shows
        // no name rather than failing.
        return choghadiyaNameLanguage;
    }



}
