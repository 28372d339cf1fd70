/*
 * Shows a swipeable calendar of 24 monthly pages covering 2017 and 2018, with banner and
 * interstitial ads. onCreate loads the ads, fonts and resources, sizes the weekday header icons
 * and attaches a pager whose page position is the month index, then steps forward to today's
 * month. The arrow buttons and a date picker move the pager. Each page selection updates the month
 * title from a string array indexed by the same position, shows the shared progress dialog and
 * tries to show an interstitial ad.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MonthActivity extends FragmentActivity {

    public static int BoxMaxValue = 35;
    public static int BoxMinValue = 0;
    /**
     * Public and static so code outside this activity can reach the single dialog instance; each
     * run of onCreate replaces it.
     */
    public static ProgressDialog progressBar;
    private static final int PLUS_ONE_REQUEST_CODE = 0;
    TextClock txtCurrentTime;
    int pagerIndex = 0;
    String todayDate;
    String todayMonth;
    String todayYear;
    String todayFullDate;
    Typeface typeForLanguageFont;
    ImageView imgSun, imgMon, imgTue, imgWed, imgThu, imgFri, imgSat, imgNext, imgPrev, imgGoToDate;
    private ViewPager mPager;
    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;
    TextView txtMonthName;
    private InterstitialAd mInterstitialAd;

    public List<String> arrMonthNameList;

    int mobileWidth;
    /**
     * Pages 0 to 11 are January to December 2017 and pages 12 to 23 are January to December 2018,
     * matching getCurrentMonthIndex and the month-title array.
     */
    public static final int NUM_PAGES = 24;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_screen_slide);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(MonthActivity.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // After each interstitial is closed a new one is requested, so the next show call has an
        // ad to display.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd.show();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        if (!isOnline()) {
            showAlertDialog(MonthActivity.this, "No Internet Connection",
                    "You don't have internet connection.", false);
        }


        // Indexed by pager position, so the array needs at least NUM_PAGES entries or
        // setMonthNameFromArrayXML throws IndexOutOfBoundsException.
        arrMonthNameList = Arrays.asList(getResources().getStringArray(R.array.MonthTitleForEveryMonth));

        //Set TypeFace for App
        typeForLanguageFont = Typeface.createFromAsset(getAssets(), "Font.ttf");
        //Initialize dialog box
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please wait...This box will self-remove in few seconds...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.show();

        //Initialize all controls.
        imgSun = (ImageView) findViewById(R.id.imageView1);
        imgMon = (ImageView) findViewById(R.id.imageView2);
        imgTue = (ImageView) findViewById(R.id.imageView3);
        imgWed = (ImageView) findViewById(R.id.imageView4);
        imgThu = (ImageView) findViewById(R.id.imageView5);
        imgFri = (ImageView) findViewById(R.id.imageView6);
        imgSat = (ImageView) findViewById(R.id.imageView7);
        imgNext = (ImageView) findViewById(R.id.imgNext);
        imgPrev = (ImageView) findViewById(R.id.imgPrevious);

        imgGoToDate = (ImageView) findViewById(R.id.imgGoToDate);

        //Get current date from device.
        Calendar cal = Calendar.getInstance();

        // Unpadded patterns give strings such as "3" rather than "03", which the string
        // comparisons in getCurrentMonthIndex rely on.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d", Locale.US);
        todayDate = dateFormat.format(cal.getTime());

        dateFormat = new SimpleDateFormat("M", Locale.US);
        todayMonth = dateFormat.format(cal.getTime());

        dateFormat = new SimpleDateFormat("yyyy", Locale.US);
        todayYear = dateFormat.format(cal.getTime());
        //End

        //Initialize control.
        txtCurrentTime = (TextClock) findViewById(R.id.textViewCurrentTime);
        txtCurrentTime.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtCurrentTime.setTextColor(Color.WHITE);
        txtCurrentTime.setShadowLayer(3, 2, 2, Color.BLACK);

        txtMonthName = (TextView) findViewById(R.id.textViewMonthName);
        txtMonthName.setTypeface(typeForLanguageFont, Typeface.BOLD);
        txtMonthName.setTextColor(Color.WHITE);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        mobileWidth = displaymetrics.widthPixels;

        // Each of the seven weekday icons gets a square one seventh of the screen width; a 1080 px
        // screen gives 154 px after integer division.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mobileWidth / 7, mobileWidth / 7);
        imgSun.setLayoutParams(layoutParams);
        imgMon.setLayoutParams(layoutParams);
        imgTue.setLayoutParams(layoutParams);
        imgWed.setLayoutParams(layoutParams);
        imgThu.setLayoutParams(layoutParams);
        imgFri.setLayoutParams(layoutParams);
        imgSat.setLayoutParams(layoutParams);

        imgSun.setImageResource(R.drawable.sun);
        imgMon.setImageResource(R.drawable.mon);
        imgTue.setImageResource(R.drawable.tue);
        imgWed.setImageResource(R.drawable.wed);
        imgThu.setImageResource(R.drawable.thu);
        imgFri.setImageResource(R.drawable.fri);
        imgSat.setImageResource(R.drawable.sat);

        // Instantiate a ViewPager and a PagerAdapter.
        mPager = (ViewPager) findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);

        //Set Month name from Array.
        setMonthNameFromArrayXML(mPager.getCurrentItem());

        //ViewPager Change Listener.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // The title follows the pager's current item, which equals position here.
                setMonthNameFromArrayXML(mPager.getCurrentItem());

                progressBar.setCancelable(false);
                progressBar.setContentView(R.layout.custom_progressdialog);
                progressBar.show();

                // At the first and last pages the dialog just shown is dismissed at once; for
                // other positions this listener leaves it showing.
                if (position == 0 || position == 23) {
                    progressBar.dismiss();
                }

                // Asks the framework to recreate the options menu after the page changes.
                invalidateOptionsMenu();

                mInterstitialAd.show();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });

        //Set Default current month on app load.
        for (int i = 0; i < getCurrentMonthIndex(todayYear, todayMonth); i++) {
            MoveNext();
        }
        //END

        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoveNext();
            }
        });

        imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MovePrev();
            }
        });

        // Date picker starts at the current date; picking a date jumps to its month page.
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Only 2017 and 2018 have pages. DatePicker months are zero-based, so for 2017 the
                // index is monthOfYear - 1 and the + 1 restores it: March (2) gives page 2. March
                // 2018 gives 2 + 11 + 1 = 14.
                if (year > 2016 && year < 2019) {
                    mPager.setCurrentItem(getCurrentMonthIndex(year + "", monthOfYear + "") + 1);
                } else {
                    Toast.makeText(MonthActivity.this, "No data available for your selected date.", Toast.LENGTH_SHORT).show();
                }
            }
        };

        imgGoToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(MonthActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * ViewPager clamps indexes to its page range, so stepping past page 23 or before page 0 does
     * nothing. Each real change fires onPageSelected.
     */
    public void MoveNext() {
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
    }

    public void MovePrev() {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every options-menu selection tries to show the interstitial and then requests another.
        mInterstitialAd.show();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The home button closes the activity; the event is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * A simple pager adapter that represents MonthSlideFragment objects, in
     * sequence.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position gets a new fragment built from that position.
            // FragmentStatePagerAdapter may destroy off-screen fragments and calls this again when
            // they return.
            return MonthSlideFragment.create(position);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    /**
     * Turns a year string and a one-based month string into a page index. 2017 gives month - 1 (0
     * to 11), 2018 gives month + 11 (12 to 23), and any other year gives 0. The loop variable
     * plays no part. For those two years the month must parse as an int, or NumberFormatException
     * is thrown.
     */
    public int getCurrentMonthIndex(String currentYear, String currentMonth) {

        int monthIndex = 0;
        for (int i = 1; i <= 12; i++) {
            if (currentYear.equals("2017")) {
                monthIndex = Integer.parseInt(currentMonth) - 1;
                break;
            } else if (currentYear.equals("2018")) {
                monthIndex = Integer.parseInt(currentMonth) + 11;
                break;
            }
        }

        return monthIndex;
    }

    /**
     * Maps a one-based month string to a position in a November-first order: "11" gives 0, "12"
     * gives 1, "1" gives 2, and so on up to "10", which gives 11. Any other string, including a
     * zero-padded one, gives 0.
     */
    public int getCurrentMonthIndex(String currentMonth) {
        int monthIndex = 0;
        if (currentMonth.equals("11")) {
            monthIndex = 0;
        } else if (currentMonth.equals("12")) {
            monthIndex = 1;
        } else if (currentMonth.equals("1")) {
            monthIndex = 2;
        } else if (currentMonth.equals("2")) {
            monthIndex = 3;
        } else if (currentMonth.equals("3")) {
            monthIndex = 4;
        } else if (currentMonth.equals("4")) {
            monthIndex = 5;
        } else if (currentMonth.equals("5")) {
            monthIndex = 6;
        } else if (currentMonth.equals("6")) {
            monthIndex = 7;
        } else if (currentMonth.equals("7")) {
            monthIndex = 8;
        } else if (currentMonth.equals("8")) {
            monthIndex = 9;
        } else if (currentMonth.equals("9")) {
            monthIndex = 10;
        } else if (currentMonth.equals("10")) {
            monthIndex = 11;
        }

        return monthIndex;
    }

    public void setMonthNameFromArrayXML(int index) {
        txtMonthName.setShadowLayer(3, 2, 2, Color.BLACK);
        txtMonthName.setText(arrMonthNameList.get(index));
    }

    /**
     * The icon follows status: success when true and fail otherwise. Because of unboxing, a null
     * status throws NullPointerException. The OK listener does nothing, so clicking OK only
     * dismisses the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting Icon to Dialog
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * True only when an active network exists and reports that it is connected; with no active
     * network the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
}
