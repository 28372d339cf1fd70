/*
 * Shows the eight day and eight night time slots for a date picked from three spinners. The data
 * comes from parallel string-array resources, where each row holds one date's day half or night
 * half. onCreate loads the tables, binds the views, selects today's date and starts
 * asynchGetChoghdiya; later spinner changes start it again, but only after the first load has
 * finished. The task reads spinner positions on the UI thread and collects the matching rows' slot
 * names and start times into shared lists in the background. Its onPostExecute then turns start
 * times into ranges, localizes digits and names, colors each slot by name and, for today's date,
 * makes the current slot blink through blink and stopBlinking. The menu shares the shown text or
 * opens the store page.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * State is shared between the UI thread and the load task: the task's background step writes the
 * arrList fields and the selected date fields, and its onPostExecute reads them back on the UI
 * thread.
 */
public class Choghadiya extends Activity {

	Spinner sprDate, sprMonth, sprYear;
	String selectedDay, selectedMonth, selectedYear;
	Calendar cal;
	String todayMonth, todayDate, todayYear, todayFullDate;
	String currentHour, currentAPMP, currentMinutes;
	TextView txtChoghadiyaTitle;
	TextView txtChOne, txtChTwo, txtChThree, txtChFour;
	TextView txtChFive, txtChSix, txtChSeven, txtChEight;
	TextView txtChNine, txtChTen, txtChEleven, txtChTwelve;
	TextView txtChThrteen, txtChFourteen, txtChFiftin, txtChSixtin;
	/**
	 * Slot times are parsed with this pattern only, so every parsed value falls on the same base
	 * date and before/after compare clock times alone; the parser is used only from onPostExecute,
	 * on the UI thread.
	 */
	public static final String inputFormat = "HH:mm:ss";
	SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat,
			Locale.US);
	Typeface typeForLanguageFont;
	List<String> spnrDateList;
	List<String> spnrMonthList;
	List<String> spnrYearList;
	/**
	 * Parallel tables. Row k of every ch list describes one date's day or night half, and
	 * chDayOrNightList holds "1" for day and "0" for night. A row matches only when its month and
	 * date text equal the unpadded number built from a spinner position.
	 */
	List<String> chYearList;
	List<String> chMonthList;
	List<String> chDateList;
	List<String> chDayOrNightList;
	/**
	 * The chName lists give the names of slots one to eight for a row, and chOneList to
	 * chEightList give their start times; a slot ends where the next one starts.
	 */
	List<String> chNameOneList;
	List<String> chNameTwoList;
	List<String> chNameThreeList;
	List<String> chNameFourList;
	List<String> chNameFiveList;
	List<String> chNameSixList;
	List<String> chNameSevenList;
	List<String> chNameEightList;
	List<String> chOneList;
	List<String> chTwoList;
	List<String> chThreeList;
	List<String> chFourList;
	List<String> chFiveList;
	List<String> chSixList;
	List<String> chSevenList;
	List<String> chEightList;
	/**
	 * A second set of parallel tables, indexed together by j: arrDate, arrMonth and arrYear locate
	 * a date, and the other lists supply the title text for that same index.
	 */
	List<String> arrDate;
	List<String> arrMonth, arrMonthGuj;
	List<String> arrYear, arrYearGuj;
	List<String> arrTithi, arrPaksh;
	List<String> arrAmantMahina;
	List<String> arrVikramSanvat;
	List<String> arrDayGuj;
	List<String> arrDateGuj;
	/**
	 * Entry j is the text shown for digit j.
	 */
	List<String> arrLanguageDigit;
	/**
	 * Parallel lists: the English name at index i is shown as the language name at the same index.
	 */
	List<String> arrChoghadiyaLanguageName;
	List<String> arrChoghadiyaEnglishName;
	/**
	 * Index i in the day list and in the night list is slot i + 1 of that half. onPostExecute
	 * walks both with one index, so each must hold eight views, the same count as the slot lists.
	 */
	ArrayList<TextView> arrTextViewForChoghadiyaDay;
	ArrayList<TextView> arrTextViewForChoghadiyaNight;
	ArrayList<String> arrListChoghadiyaDayGuju, arrListChoghadiyaNightGuju,
			arrListChoghadiyaDayEng, arrListChoghadiyaNightEng,
			arrListChoghadiyaDayNameEng, arrListChoghadiyaNightNameEng,
			arrListChoghadiyaDayNameGuju, arrListChoghadiyaNightNameGuju;
	/**
	 * True until the first load finishes; while it is true, spinner callbacks start no load, so
	 * the selections made in onCreate do not start extra loads.
	 */
	boolean isFirst;

	private InterstitialAd mInterstitialAd;

	Runnable runnableForBlinking, runnableForToggle;
	/**
	 * Created on the UI thread together with the activity, so toggles posted through it run on the
	 * UI thread.
	 */
	final Handler handler = new Handler();
	Thread threadForBlinking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choghadiya);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		// After an ad is closed a new one is requested, so a later show call has one to display.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
		mInterstitialAd.show();
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		if (isOnline() == false) {
			showAlertDialog(Choghadiya.this, "No Internet Connection",
					"You don't have internet connection.", false);
		}

		isFirst = true;

		// This font is applied to the title, to all sixteen slot rows and to every spinner row
		// through MyArrayAdapter.
		typeForLanguageFont = Typeface.createFromAsset(getAssets(),
				"Font.ttf");
		// Spinner entries: the date and month positions map to numbers by adding one, and the year
		// position maps through the fixed choice in the task.
		spnrDateList = Arrays.asList(getResources().getStringArray(
				R.array.SpnrDate));
		spnrMonthList = Arrays.asList(getResources().getStringArray(
				R.array.SpnrMonth));
		spnrYearList = Arrays.asList(getResources().getStringArray(
				R.array.SpnrYear));
		chYearList = Arrays.asList(getResources().getStringArray(
				R.array.ChoghadiyaYear));
		chMonthList = Arrays.asList(getResources().getStringArray(
				R.array.ChoghadiyaMonth));
		chDateList = Arrays.asList(getResources().getStringArray(
				R.array.ChoghadiyaDate));
		chDayOrNightList = Arrays.asList(getResources().getStringArray(
				R.array.ChoghadiyaDayOrNight));
		chNameOneList = Arrays.asList(getResources().getStringArray(
				R.array.NameOne));
		chOneList = Arrays.asList(getResources().getStringArray(R.array.One));
		chNameTwoList = Arrays.asList(getResources().getStringArray(
				R.array.NameTwo));
		chTwoList = Arrays.asList(getResources().getStringArray(R.array.Two));
		chNameThreeList = Arrays.asList(getResources().getStringArray(
				R.array.NameThree));
		chThreeList = Arrays.asList(getResources().getStringArray(
				R.array.Three));
		chNameFourList = Arrays.asList(getResources().getStringArray(
				R.array.NameFour));
		chFourList = Arrays.asList(getResources().getStringArray(R.array.Four));
		chNameFiveList = Arrays.asList(getResources().getStringArray(
				R.array.NameFive));
		chFiveList = Arrays
				.asList(getResources().getStringArray(R.array.Five));
		chNameSixList = Arrays.asList(getResources().getStringArray(
				R.array.NameSix));
		chSixList = Arrays.asList(getResources().getStringArray(R.array.Six));
		chNameSevenList = Arrays.asList(getResources().getStringArray(
				R.array.NameSeven));
		chSevenList = Arrays.asList(getResources().getStringArray(
				R.array.Seven));
		chNameEightList = Arrays.asList(getResources().getStringArray(
				R.array.NameEight));
		chEightList = Arrays.asList(getResources().getStringArray(
				R.array.Eight));
		arrDate = Arrays.asList(getResources().getStringArray(R.array.date_eng));
		arrMonth = Arrays.asList(getResources().getStringArray(
				R.array.month_eng));
		arrYear = Arrays
				.asList(getResources().getStringArray(R.array.year_eng));
		arrTithi = Arrays.asList(getResources().getStringArray(
				R.array.bengali_date));
		arrAmantMahina = Arrays.asList(getResources().getStringArray(
				R.array.bengali_month));
		arrVikramSanvat = Arrays.asList(getResources().getStringArray(
				R.array.bengali_year));
		arrMonthGuj = Arrays
				.asList(getResources().getStringArray(R.array.month));
		arrDateGuj = Arrays.asList(getResources().getStringArray(R.array.date));
		arrYearGuj = Arrays
				.asList(getResources().getStringArray(R.array.year));
		arrDayGuj = Arrays.asList(getResources().getStringArray(R.array.day));
		arrLanguageDigit = Arrays.asList(getResources().getStringArray(
				R.array.LanguageDigit));
		arrChoghadiyaLanguageName = Arrays.asList(getResources()
				.getStringArray(R.array.LanguageChoghadiyaName));
		arrChoghadiyaEnglishName = Arrays.asList(getResources()
				.getStringArray(R.array.EnglishChoghadiyaName));

		// cal is read here once; the current time compared in onPostExecute comes from this same
		// instance.
		cal = Calendar.getInstance();
		// Day and month are unpadded ("5", not "05") so they compare equal to the strings built
		// from spinner positions in isThisToday.
		todayDate = new SimpleDateFormat("d", Locale.US).format(cal.getTime());
		todayMonth = new SimpleDateFormat("M", Locale.US).format(cal.getTime());
		todayYear = new SimpleDateFormat("yyyy", Locale.US).format(cal.getTime());

		sprDate = (Spinner) findViewById(R.id.spinnerDate);
		sprMonth = (Spinner) findViewById(R.id.spinnerMonth);
		sprYear = (Spinner) findViewById(R.id.spinnerYear);
		txtChoghadiyaTitle = (TextView) findViewById(R.id.textViewChoghadiyaTitle);
		txtChOne = (TextView) findViewById(R.id.textViewCh1);
		txtChTwo = (TextView) findViewById(R.id.textViewCh2);
		txtChThree = (TextView) findViewById(R.id.textViewCh3);
		txtChFour = (TextView) findViewById(R.id.textViewCh4);
		txtChFive = (TextView) findViewById(R.id.textViewCh5);
		txtChSix = (TextView) findViewById(R.id.textViewCh6);
		txtChSeven = (TextView) findViewById(R.id.textViewCh7);
		txtChEight = (TextView) findViewById(R.id.textViewCh8);
		txtChNine = (TextView) findViewById(R.id.textViewCh9);
		txtChTen = (TextView) findViewById(R.id.textViewCh10);
		txtChEleven = (TextView) findViewById(R.id.textViewCh11);
		txtChTwelve = (TextView) findViewById(R.id.textViewCh12);
		txtChThrteen = (TextView) findViewById(R.id.textViewCh13);
		txtChFourteen = (TextView) findViewById(R.id.textViewCh14);
		txtChFiftin = (TextView) findViewById(R.id.textViewCh15);
		txtChSixtin = (TextView) findViewById(R.id.textViewCh16);

		arrTextViewForChoghadiyaDay = new ArrayList<TextView>();
		arrTextViewForChoghadiyaNight = new ArrayList<TextView>();

		arrTextViewForChoghadiyaDay.add(txtChOne);
		arrTextViewForChoghadiyaDay.add(txtChTwo);
		arrTextViewForChoghadiyaDay.add(txtChThree);
		arrTextViewForChoghadiyaDay.add(txtChFour);
		arrTextViewForChoghadiyaDay.add(txtChFive);
		arrTextViewForChoghadiyaDay.add(txtChSix);
		arrTextViewForChoghadiyaDay.add(txtChSeven);
		arrTextViewForChoghadiyaDay.add(txtChEight);
		arrTextViewForChoghadiyaNight.add(txtChNine);
		arrTextViewForChoghadiyaNight.add(txtChTen);
		arrTextViewForChoghadiyaNight.add(txtChEleven);
		arrTextViewForChoghadiyaNight.add(txtChTwelve);
		arrTextViewForChoghadiyaNight.add(txtChThrteen);
		arrTextViewForChoghadiyaNight.add(txtChFourteen);
		arrTextViewForChoghadiyaNight.add(txtChFiftin);
		arrTextViewForChoghadiyaNight.add(txtChSixtin);

		txtChOne.setTextColor(Color.WHITE);
		txtChTwo.setTextColor(Color.WHITE);
		txtChThree.setTextColor(Color.WHITE);
		txtChFour.setTextColor(Color.WHITE);
		txtChFive.setTextColor(Color.WHITE);
		txtChSix.setTextColor(Color.WHITE);
		txtChSeven.setTextColor(Color.WHITE);
		txtChEight.setTextColor(Color.WHITE);
		txtChNine.setTextColor(Color.WHITE);
		txtChTen.setTextColor(Color.WHITE);
		txtChEleven.setTextColor(Color.WHITE);
		txtChTwelve.setTextColor(Color.WHITE);
		txtChThrteen.setTextColor(Color.WHITE);
		txtChFourteen.setTextColor(Color.WHITE);
		txtChFiftin.setTextColor(Color.WHITE);
		txtChSixtin.setTextColor(Color.WHITE);

		txtChoghadiyaTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
		
		txtChoghadiyaTitle.setTextSize(17);
		txtChOne.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChTwo.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChThree.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChFour.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChFive.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChSix.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChSeven.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChEight.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChNine.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChTen.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChEleven.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChTwelve.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChThrteen.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChFourteen.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChFiftin.setTypeface(typeForLanguageFont, Typeface.BOLD);
		txtChSixtin.setTypeface(typeForLanguageFont, Typeface.BOLD);

		// These lists must exist before the first load, because the task clears them and appends
		// to them instead of creating them.
		arrListChoghadiyaDayGuju = new ArrayList<String>();
		arrListChoghadiyaNightGuju = new ArrayList<String>();
		arrListChoghadiyaDayEng = new ArrayList<String>();
		arrListChoghadiyaNightEng = new ArrayList<String>();
		arrListChoghadiyaDayNameEng = new ArrayList<String>();
		arrListChoghadiyaNightNameEng = new ArrayList<String>();

		arrListChoghadiyaDayGuju = new ArrayList<String>();
		arrListChoghadiyaNightGuju = new ArrayList<String>();
		arrListChoghadiyaDayEng = new ArrayList<String>();
		arrListChoghadiyaNightEng = new ArrayList<String>();
		arrListChoghadiyaDayNameGuju = new ArrayList<String>();
		arrListChoghadiyaNightNameGuju = new ArrayList<String>();

		MyArrayAdapter arrAdprDate = new MyArrayAdapter(Choghadiya.this,
				spnrDateList);
		sprDate.setAdapter(arrAdprDate);
		MyArrayAdapter arrAdprMonth = new MyArrayAdapter(Choghadiya.this,
				spnrMonthList);
		sprMonth.setAdapter(arrAdprMonth);
		MyArrayAdapter arrAdprYear = new MyArrayAdapter(Choghadiya.this,
				spnrYearList);
		sprYear.setAdapter(arrAdprYear);

		// Positions are zero-based: day 5 selects position 4, and March selects position 2.
		sprDate.setSelection(Integer.parseInt(todayDate) - 1);
		sprMonth.setSelection(Integer.parseInt(todayMonth) - 1);
		// Only 2017 and 2018 map to a position; any other year leaves the year spinner at its
		// initial position 0.
		if (todayYear.equals("2017"))
			sprYear.setSelection(0);
		if (todayYear.equals("2018"))
			sprYear.setSelection(1);

		// Only when online does the first load start; offline, isFirst stays true, so the spinner
		// listeners below load nothing either.
		if (isOnline() == false) {
			showAlertDialog(Choghadiya.this, "No Internet Connection",
					"You don't have internet connection.", false);
		} else {
			new asynchGetChoghdiya().execute();
		}

		// Year and month changes check connectivity before loading; before the first load
		// finishes, isFirst keeps them from loading at all.
		sprYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Every selection, including those ignored because of isFirst, shows an
				// interstitial and requests the next one.
				mInterstitialAd.show();
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
				if (isFirst == false) {
					if (isOnline() == false) {
						showAlertDialog(Choghadiya.this, "No Internet Connection",
								"You don't have internet connection.", false);
					} else {
						new asynchGetChoghdiya().execute();
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		sprMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				mInterstitialAd.show();
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
				if (isFirst == false) {
					if (isOnline() == false) {
						showAlertDialog(Choghadiya.this, "No Internet Connection",
								"You don't have internet connection.", false);
					} else {
						new asynchGetChoghdiya().execute();
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		sprDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				mInterstitialAd.show();
				mInterstitialAd.loadAd(new AdRequest.Builder().build());

				if (isFirst == false) {
					new asynchGetChoghdiya().execute();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

	/**
	 * Returns the clock time on the base date SimpleDateFormat uses for missing fields. A string
	 * that fails to parse yields the epoch instant instead of an exception, so callers always get
	 * a Date.
	 */
	private Date parseDate(String date) {
		try {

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
		// Example: from 23:10 to 00:40 with now at 00:15, the end is before the start, so the
		// first branch runs; the start is not before now, but the end is after it, so the result
		// is true. At 22:00 both tests fail.
		return to.before(from) ? from.before(now) || to.after(now)
				: from.before(now) && to.after(now);
	}

	/**
	 * Each call starts a thread that sleeps one second and then posts a toggle to the UI thread.
	 * The toggle calls blink again until the screen finishes, so the view flips visibility about
	 * once a second; an interrupted thread posts nothing. runnableForBlinking,
	 * runnableForToggle and threadForBlinking hold only the newest instances.
	 */
	public void blink(final TextView txtView, final Boolean isBlink) {

		runnableForBlinking = new Runnable() {
			@Override
			public void run() {
				int timeToBlink = 1000;    //in milliseconds
				try{Thread.sleep(timeToBlink);}catch (Exception e) {return;}

				// toggle visibility on the UI thread and schedule the next toggle
				runnableForToggle = new Runnable() {
					@Override
					public void run() {
						if (txtView.getVisibility() == View.VISIBLE){
							txtView.setVisibility(View.INVISIBLE);
						}else{
							txtView.setVisibility(View.VISIBLE);
						}

						if (!isFinishing()) blink(txtView,true);
					}
				};

				handler.post(runnableForToggle);
			}
		};

		// The sleep runs on this new thread, not on the UI thread; only the visibility change is
		// posted back.
		threadForBlinking = new Thread(runnableForBlinking);
		threadForBlinking.start();
	}

	/**
	 * Only the pending toggle held in runnableForToggle is removed, and only the newest thread is
	 * interrupted. The view is then set visible.
	 */
	public void stopBlinking(TextView textView) {
		handler.removeCallbacks(runnableForToggle);
		if (threadForBlinking != null) {
			threadForBlinking.interrupt();
		}
		textView.setVisibility(View.VISIBLE);
	}

	public boolean isThisToday(String selectedDate, String selectedMonth,
			String selectedYear) {

		// All three are compared as text, so the selected values must use the same unpadded form:
		// 5 March 2017 is "5", "3", "2017".
		if (selectedDate.equals(todayDate) && selectedMonth.equals(todayMonth)
				&& selectedYear.equals(todayYear)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.option, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu selection first shows an interstitial and requests the next one.
		mInterstitialAd.show();
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		}
		if (id == R.id.shareWApp) {

			// The text is the title followed by all sixteen rows in screen order, day rows first
			// and then night rows.
			String strForSharing = getResources().getString(R.string.aaj_no_divas_tex) + " " + txtChoghadiyaTitle.getText() + "\n\n"
					+ txtChOne.getText() + "\n" + txtChTwo.getText() + "\n"
					+ txtChThree.getText() + "\n" + txtChFour.getText() + "\n"
					+ txtChFive.getText() + "\n" + txtChSix.getText() + "\n"
					+ txtChSeven.getText() + "\n" + txtChEight.getText() + "\n"
					+ txtChNine.getText() + "\n" + txtChTen.getText() + "\n"
					+ txtChEleven.getText() + "\n" + txtChTwelve.getText()
					+ "\n" + txtChThrteen.getText() + "\n"
					+ txtChFourteen.getText() + "\n" + txtChFiftin.getText()
					+ "\n" + txtChSixtin.getText() + "\n\n Now Sample Calendar Co. on Android find us on Play Store. \n\n\""
					+ getResources().getString(R.string.app_name) + "\"- "
					+ getResources().getString(R.string.app_short_url);

			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			PackageManager packageManager = getPackageManager();
			try {
				// getPackageInfo throws when this package is not installed; the catch only logs
				// it, so nothing is shared in that case.
				packageManager.getPackageInfo("com.whatsapp",
						PackageManager.GET_META_DATA);
				waIntent.setPackage("com.whatsapp");
				waIntent.putExtra(Intent.EXTRA_TEXT, strForSharing);
				startActivity(Intent.createChooser(waIntent, "Share with"));
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		// No target package is set here, so the chooser offers any app that accepts plain text.
		if (id == R.id.Share) {

			String strForSharing = getResources().getString(R.string.aaj_no_divas_tex) + " " + txtChoghadiyaTitle.getText() + "\n\n"
					+ txtChOne.getText() + "\n" + txtChTwo.getText() + "\n"
					+ txtChThree.getText() + "\n" + txtChFour.getText() + "\n"
					+ txtChFive.getText() + "\n" + txtChSix.getText() + "\n"
					+ txtChSeven.getText() + "\n" + txtChEight.getText() + "\n"
					+ txtChNine.getText() + "\n" + txtChTen.getText() + "\n"
					+ txtChEleven.getText() + "\n" + txtChTwelve.getText()
					+ "\n" + txtChThrteen.getText() + "\n"
					+ txtChFourteen.getText() + "\n" + txtChFiftin.getText()
					+ "\n" + txtChSixtin.getText() + "\n\n Now Sample Calendar Co. on Android find us on Play Store. \n\n\""
					+ getResources().getString(R.string.app_name) + "\"- "
					+ getResources().getString(R.string.app_short_url);

			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			waIntent.putExtra(Intent.EXTRA_TEXT, strForSharing);
			startActivity(Intent.createChooser(waIntent, "Share with"));

		}

		if (id == R.id.five_start) {
			// Opens this app's own Google Play page, built from the running package name.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ getPackageName()));
			startActivity(i);
		}

		return super.onOptionsItemSelected(item);
	}

	public String getTodayChoghadiya() {

		// execute returns at once and the task writes the views later in onPostExecute. The string
		// below is therefore built from what the views show at the time of the call.
		new asynchGetChoghdiya().execute();

		String strForSharing = getResources().getString(R.string.aaj_no_divas_tex) + " " + txtChoghadiyaTitle.getText() + "\n\n"
				+ txtChOne.getText() + "\n" + txtChTwo.getText() + "\n"
				+ txtChThree.getText() + "\n" + txtChFour.getText() + "\n"
				+ txtChFive.getText() + "\n" + txtChSix.getText() + "\n"
				+ txtChSeven.getText() + "\n" + txtChEight.getText() + "\n"
				+ txtChNine.getText() + "\n" + txtChTen.getText() + "\n"
				+ txtChEleven.getText() + "\n" + txtChTwelve.getText() + "\n"
				+ txtChThrteen.getText() + "\n" + txtChFourteen.getText()
				+ "\n" + txtChFiftin.getText() + "\n" + txtChSixtin.getText()
				+ "\n\n Now Sample Calendar Co. on Android find us on Play Store. \n\n\""
				+ getResources().getString(R.string.app_name) + "\"- "
				+ getResources().getString(R.string.app_short_url);

		return strForSharing;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * status only picks the icon: true shows the success drawable and false the fail one. The OK
	 * listener does nothing, so pressing it just closes the dialog.
	 */
	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);

		// Setting alert dialog icon
		alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}

	public boolean isOnline() {
		// getActiveNetworkInfo returns null when there is no active network, which counts as
		// offline, as does a network that exists but is not connected.
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnected());
	}

	/**
	 * Linear search over the English names: the first equal entry wins, and the language name at
	 * the same index is returned. An unknown name gives an empty string, so that row shows no
	 * name.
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
	 * Builds the text one character at a time. A character equal to the string of digit j becomes
	 * entry j of arrLanguageDigit, ':' and '+' are kept, and every other character is dropped. For
	 * "06:45:00" the result is entries 0 and 6, ':', entries 4 and 5, ':', then entries 0 and 0. A
	 * digit with no entry in arrLanguageDigit is also dropped.
	 */
	public String convertChoghadiyaValueToSupportedLanguage(
			String choghadiyaValueInEnglish) {
		String choghaidyaValueLanguage = "";

		for (int i = 0; i < choghadiyaValueInEnglish.length(); i++) {
			for (int j = 0; j < arrLanguageDigit.size(); j++) {
				if (String.valueOf(choghadiyaValueInEnglish.charAt(i))
						.equals(j + "")) {
					choghaidyaValueLanguage = choghaidyaValueLanguage
							+ arrLanguageDigit.get(j);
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
	 * View holder: caches the row's TextView in the row's tag, so a recycled row skips
	 * findViewById.
	 */
	static class ListContent {
		TextView name;
	}

	/**
	 * Shows each string of the given list in its own row in the language font; the list reference
	 * is kept as given.
	 */
	private class MyArrayAdapter extends BaseAdapter {
		List<String> arrList;
		private LayoutInflater mInflater;

		public MyArrayAdapter(Context con, List<String> arrList) {
			mInflater = LayoutInflater.from(con);
			this.arrList = arrList;
		}

		public int getCount() {
			return arrList.size();
		}

		/**
		 * Returns the position rather than the string; the selection is read back as a position,
		 * as onPreExecute does.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			ListContent holder;
			if (v == null) {
				// Inflated without a parent, so the inflater applies no layout params from the
				// row's root.
				v = mInflater.inflate(R.layout.choghadiya_row, null);
				holder = new ListContent();
				holder.name = (TextView) v.findViewById(R.id.textView1);

				v.setTag(holder);
			} else {

				holder = (ListContent) v.getTag();
			}

			// Typeface and text are set on every call, because a recycled row still carries the
			// previous position's text.
			holder.name.setTypeface(typeForLanguageFont);

			holder.name.setText("" + arrList.get(position));

			return v;
		}
	}

	/**
	 * Each load uses one instance; an AsyncTask can be executed only once, which is why every
	 * caller creates a new one.
	 */
	class asynchGetChoghdiya extends AsyncTask<Void, Void, Void> {
		int spnrYearItemPosition, spnrMonthItemPosition, spnrDateItemPosition;
		ProgressDialog progressBar;
		String spinnerYear;
		String gujuText;
		String nextDayStartingTimeEng;

		@Override
		protected void onPreExecute() {
			// Spinner positions are read here, on the UI thread, and kept in fields, so the
			// background step never touches views.
			spnrYearItemPosition = sprYear.getSelectedItemPosition();
			spnrMonthItemPosition = sprMonth.getSelectedItemPosition();
			spnrDateItemPosition = sprDate.getSelectedItemPosition();
			progressBar = new ProgressDialog(Choghadiya.this);
			// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
			progressBar.setCancelable(false);
			progressBar
					.setMessage("Please wait...This box will self-remove in few seconds...");
			progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressBar.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Clearing first keeps a new load from appending to the previous date's slots.
			arrListChoghadiyaDayGuju.clear();
			arrListChoghadiyaNightGuju.clear();
			arrListChoghadiyaDayEng.clear();
			arrListChoghadiyaNightEng.clear();
			arrListChoghadiyaDayNameEng.clear();
			arrListChoghadiyaNightNameEng.clear();

			arrListChoghadiyaDayNameGuju.clear();
			arrListChoghadiyaNightNameGuju.clear();

			// Positions 0 and 1 map to 2017 and 2018. spinnerYear is a field of this new instance,
			// so any other position leaves it null, no row matches and the title becomes "No
			// Preview".
			if (spnrYearItemPosition == 0)
				spinnerYear = "2017";
			else if (spnrYearItemPosition == 1)
				spinnerYear = "2018";

			// Every row is scanned. A row matches when its year, month and date all equal the
			// selection, and its flag sends its eight names and eight start times to the day lists
			// or the night lists. Example: date position 4 and month position 2 match rows with
			// date "5" and month "3".
			for (int i = 0; i < chYearList.size(); i++) {
				if (chYearList.get(i).equals(spinnerYear)
						&& chMonthList.get(i).equals(
								"" + (spnrMonthItemPosition + 1))
						&& chDateList.get(i).equals(
								"" + (spnrDateItemPosition + 1))) {
					if (chDayOrNightList.get(i).equals("1")) {

						arrListChoghadiyaDayNameEng.add(chNameOneList.get(i));
						arrListChoghadiyaDayNameEng.add(chNameTwoList.get(i));
						arrListChoghadiyaDayNameEng
								.add(chNameThreeList.get(i));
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

						// two rows ahead is the next day's daytime row; its first slot ends tonight.
						// The last date in the tables has none, so its own first start stands in.
						nextDayStartingTimeEng = chOneList.get(i + 2 < chOneList.size() ? i + 2 : i);
						// These are set only when a row matches, so isThisToday later checks the
						// date that was actually loaded.
						selectedDay = (spnrDateItemPosition + 1) + "";
						selectedMonth = (spnrMonthItemPosition + 1) + "";
						selectedYear = spinnerYear;
					}
					if (chDayOrNightList.get(i).equals("0")) {

						arrListChoghadiyaNightNameEng.add(chNameOneList.get(i));
						arrListChoghadiyaNightNameEng.add(chNameTwoList
								.get(i));
						arrListChoghadiyaNightNameEng.add(chNameThreeList
								.get(i));
						arrListChoghadiyaNightNameEng
								.add(chNameFourList.get(i));
						arrListChoghadiyaNightNameEng
								.add(chNameFiveList.get(i));
						arrListChoghadiyaNightNameEng
								.add(chNameSixList.get(i));
						arrListChoghadiyaNightNameEng.add(chNameSevenList
								.get(i));
						arrListChoghadiyaNightNameEng.add(chNameEightList
								.get(i));

						arrListChoghadiyaNightEng.add(chOneList.get(i));
						arrListChoghadiyaNightEng.add(chTwoList.get(i));
						arrListChoghadiyaNightEng.add(chThreeList.get(i));
						arrListChoghadiyaNightEng.add(chFourList.get(i));
						arrListChoghadiyaNightEng.add(chFiveList.get(i));
						arrListChoghadiyaNightEng.add(chSixList.get(i));
						arrListChoghadiyaNightEng.add(chSevenList.get(i));
						arrListChoghadiyaNightEng.add(chEightList.get(i));

						selectedDay = (spnrDateItemPosition + 1) + "";
						selectedMonth = (spnrMonthItemPosition + 1) + "";
						selectedYear = spinnerYear;
					}
				}

				// This lookup runs inside the row loop, so it repeats for each row with the same
				// result. A matching calendar entry gives the month, date, year and weekday, then
				// a second line from arrTithi, arrAmantMahina and arrVikramSanvat.
				for (int j = 0; j < arrDate.size(); j++) {

					if (arrYear.get(j).equals(spinnerYear)
							&& arrMonth.get(j).equals(
									"" + (spnrMonthItemPosition + 1))
							&& arrDate.get(j).equals(
									"" + (spnrDateItemPosition + 1))) {
						gujuText = arrMonthGuj.get(j) + " " + arrDateGuj.get(j)
								+ ", " + arrYearGuj.get(j) + " ("
								+ arrDayGuj.get(j) + ")" + "\n"
								+ arrTithi.get(j) + ", " + arrAmantMahina.get(j)
								+ ", " + arrVikramSanvat.get(j);
						break;
					} else {
						// Set for each entry that does not match; a later match overwrites it, and
						// the break keeps the matched text.
						gujuText = "No Preview";

					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Each result first stops the slot that the previous load set blinking.
			for (int i = 0; i < arrTextViewForChoghadiyaDay.size(); i++) {
				stopBlinking(arrTextViewForChoghadiyaDay.get(i));
				stopBlinking(arrTextViewForChoghadiyaNight.get(i));
			}
			// A list is empty when no day row or no night row matched the selected date. In that
			// case all sixteen rows show "No Preview" and the title keeps its previous text.
			if (arrListChoghadiyaDayEng.size() == 0
					|| arrListChoghadiyaDayNameEng.size() == 0
					|| arrListChoghadiyaNightEng.size() == 0
					|| arrListChoghadiyaNightNameEng.size() == 0) {
				for (int i = 0; i < arrTextViewForChoghadiyaDay.size(); i++) {

					arrTextViewForChoghadiyaDay.get(i).setText("No Preview");
					arrTextViewForChoghadiyaDay.get(i).setTextSize(18);
					arrTextViewForChoghadiyaDay.get(i).setTypeface(
							typeForLanguageFont, Typeface.BOLD);

					arrTextViewForChoghadiyaNight.get(i).setText("No Preview");
					arrTextViewForChoghadiyaNight.get(i).setTextSize(18);
					arrTextViewForChoghadiyaNight.get(i).setTypeface(
							typeForLanguageFont, Typeface.BOLD);
				}

			} else {

				// For slots one to seven, the end time is the next slot's start in the same half;
				// the eighth slot's end comes from elsewhere and is handled in the i == 7 branch.
				for (int i = 0; i < arrTextViewForChoghadiyaDay.size(); i++) {

					// Last slot: the day's eighth slot ends when the night's first slot starts,
					// and the night's eighth slot ends at nextDayStartingTimeEng. Example: day
					// slot eight at 16:30 and night slot one at 18:00 give 16:30 - 18:00, in the
					// language's digits.
					if (i == 7) {

						arrTextViewForChoghadiyaDay.get(i)
								.setText(
										convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng
												.get(i))
												+ " - "
												+ convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng
														.get(0))
												+ "   "
												+ convertChoghadiyaName(arrListChoghadiyaDayNameEng
														.get(i))
												+ "   ("
												+ getResources().getString(R.string.divas) + ")");

						arrTextViewForChoghadiyaNight
								.get(i)
								.setText(
										convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng
												.get(i))
												+ " - "
												+ convertChoghadiyaValueToSupportedLanguage(nextDayStartingTimeEng)
												+ "   "
												+ convertChoghadiyaName(arrListChoghadiyaNightNameEng
														.get(i))
												+ "   ("
												+ getResources().getString(R.string.ratri) + ")");

						// The current slot is looked for only on today's date; "now" comes from
						// cal, which onCreate read once, so it is the time the activity was
						// created.
						if (isThisToday(selectedDay, selectedMonth,
								selectedYear)) {

							SimpleDateFormat df = new SimpleDateFormat(
									"HH:mm:ss", Locale.US);
							String currentTime = df.format(cal.getTime());
							Date fromTimeDate, toTimeDate, currentTimeDate;

							fromTimeDate = parseDate(arrListChoghadiyaDayEng
									.get(i));
							toTimeDate = parseDate(arrListChoghadiyaNightEng
									.get(0));
							currentTimeDate = parseDate(currentTime);

							// Day slots use a plain strict test, so a time exactly equal to a
							// start or an end lies in neither neighbour. Only when now is outside
							// this day slot is the night slot with the same index tested.
							if (fromTimeDate.before(currentTimeDate)
									&& toTimeDate.after(currentTimeDate)) {

								blink(arrTextViewForChoghadiyaDay.get(i), true);
							} else {

								fromTimeDate = parseDate(arrListChoghadiyaNightEng
										.get(i));
								toTimeDate = parseDate(nextDayStartingTimeEng);

								if (nightSlotHolds(fromTimeDate, toTimeDate, currentTimeDate)) {

									blink(arrTextViewForChoghadiyaNight.get(i),
											true);
								}
							}
						}
					} else {
						arrTextViewForChoghadiyaDay
								.get(i)
								.setText(
										convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng
												.get(i))
												+ " - "
												+ convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaDayEng
														.get(i + 1))
												+ "   "
												+ convertChoghadiyaName(arrListChoghadiyaDayNameEng
														.get(i))
												+ "   ("
												+ getResources().getString(R.string.divas) + ")");

						arrTextViewForChoghadiyaNight
								.get(i)
								.setText(
										convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng
												.get(i))
												+ " - "
												+ convertChoghadiyaValueToSupportedLanguage(arrListChoghadiyaNightEng
														.get(i + 1))
												+ "   "
												+ convertChoghadiyaName(arrListChoghadiyaNightNameEng
														.get(i))
												+ "   ("
												+ getResources().getString(R.string.ratri) + ")");

						if (isThisToday(selectedDay, selectedMonth,
								selectedYear)) {

							SimpleDateFormat df = new SimpleDateFormat(
									"HH:mm:ss", Locale.US);
							String currentTime = df.format(cal.getTime());
							Date fromTimeDate, toTimeDate, currentTimeDate;

							fromTimeDate = parseDate(arrListChoghadiyaDayEng
									.get(i));
							toTimeDate = parseDate(arrListChoghadiyaDayEng
									.get(i + 1));
							currentTimeDate = parseDate(currentTime);

							// The day slot ends at the next day start. Otherwise the night slot
							// with the same index is tested; its end can fall after midnight,
							// hence nightSlotHolds.
							if (fromTimeDate.before(currentTimeDate)
									&& toTimeDate.after(currentTimeDate)) {

								blink(arrTextViewForChoghadiyaDay.get(i), true);

							} else {

								fromTimeDate = parseDate(arrListChoghadiyaNightEng
										.get(i));
								toTimeDate = parseDate(arrListChoghadiyaNightEng
										.get(i + 1));

								if (nightSlotHolds(fromTimeDate, toTimeDate, currentTimeDate)) {

									blink(arrTextViewForChoghadiyaNight.get(i),
											true);
								}
							}
						}
					}

					// Colors come from the English name after trimming. A name that matches none
					// of the groups keeps the color it had from onCreate or from an earlier load.
					if (arrListChoghadiyaDayNameEng.get(i).toString().trim()
							.equals(getString(R.string.choghadiyaNameChal))) {
						arrTextViewForChoghadiyaDay.get(i).setTextColor(
								Color.parseColor("#f46b23"));

					}
					if (arrListChoghadiyaNightNameEng.get(i).toString().trim()
							.equals(getString(R.string.choghadiyaNameChal))) {
						arrTextViewForChoghadiyaNight.get(i).setTextColor(
								Color.parseColor("#f46b23"));
					}

					// Shubh, Labh and Amrut take the primary color; Kal, Rog and Udveg below take
					// red.
					if (arrListChoghadiyaDayNameEng.get(i).toString().trim()
							.equals(getString(R.string.choghadiyaNameShubh))
							|| arrListChoghadiyaDayNameEng.get(i).toString()
									.trim()
									.equals(getString(R.string.choghadiyaNameLabh))
							|| arrListChoghadiyaDayNameEng.get(i).toString()
									.trim()
									.equals(getString(R.string.choghadiyaNameAmrut))) {
						arrTextViewForChoghadiyaDay.get(i).setTextColor(
								getResources().getColor(R.color.colorPrimary));

					}
					if (arrListChoghadiyaNightNameEng.get(i).toString().trim()
							.equals(getString(R.string.choghadiyaNameShubh))
							|| arrListChoghadiyaNightNameEng.get(i).toString()
									.trim()
									.equals(getString(R.string.choghadiyaNameLabh))
							|| arrListChoghadiyaNightNameEng.get(i).toString()
									.trim()
									.equals(getString(R.string.choghadiyaNameAmrut))) {
						arrTextViewForChoghadiyaNight.get(i).setTextColor(
								getResources().getColor(R.color.colorPrimary));
					}

					if (arrListChoghadiyaDayNameEng.get(i).toString().trim()
							.equals(getString(R.string.choghadiyaNameKal))
							|| arrListChoghadiyaDayNameEng.get(i).toString()
									.trim()
									.equals(getString(R.string.choghadiyaNameRog))
							|| arrListChoghadiyaDayNameEng.get(i).toString()
									.trim()
									.equals(getString(R.string.choghadiyaNameUdveg))) {
						arrTextViewForChoghadiyaDay.get(i).setTextColor(
								Color.RED);

					}
					if (arrListChoghadiyaNightNameEng.get(i).toString().trim()
							.equals(getString(R.string.choghadiyaNameKal))
							|| arrListChoghadiyaNightNameEng.get(i).toString()
									.trim()
									.equals(getString(R.string.choghadiyaNameRog))
							|| arrListChoghadiyaNightNameEng.get(i).toString()
									.trim()
									.equals(getString(R.string.choghadiyaNameUdveg))) {
						arrTextViewForChoghadiyaNight.get(i).setTextColor(
								Color.RED);
					}

					arrTextViewForChoghadiyaDay.get(i).setTextSize(18);
					arrTextViewForChoghadiyaDay.get(i).setTypeface(
							typeForLanguageFont, Typeface.BOLD);

					arrTextViewForChoghadiyaNight.get(i).setTextSize(18);
					arrTextViewForChoghadiyaNight.get(i).setTypeface(
							typeForLanguageFont, Typeface.BOLD);

				}

				txtChoghadiyaTitle.setGravity(Gravity.CENTER);
				txtChoghadiyaTitle.setText(gujuText);

			}
			progressBar.dismiss();
			// Cleared on the first result even when it showed "No Preview"; from then on, spinner
			// changes start loads.
			isFirst = false;
			super.onPostExecute(result);
		}
	}

}
