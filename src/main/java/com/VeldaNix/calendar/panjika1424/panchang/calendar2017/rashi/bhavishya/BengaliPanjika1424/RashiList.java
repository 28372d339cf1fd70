/*
 * Shows the twelve rashi signs as styled, tappable rows and fetches a horoscope feed in the
 * background. When a tapped row has its item, it opens a detail screen for that sign. onCreate
 * starts AsyncData only when a network is active. Its background step parses the feed with an
 * ItemXMLHandler, and onPostExecute, on the UI thread, turns each parsed item into a
 * title/description map appended to arrListRashi in feed order. Each row's listener looks up its
 * fixed position (Aries 0 through Pisces 11) through rashiItem and hands icon, colour and texts to
 * gotoFullRashiDisplay, which starts FullRashiDisplay only when online and an item exists for that
 * position. Banner and interstitial ads and an action-bar clock are set up alongside.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class RashiList extends AppCompatActivity {
    /**
     * One map per feed item, in feed order, appended only by onPostExecute; the row at position n
     * reads entry n, so this list is the only link between the download and the clicks.
     */
    ArrayList<HashMap<String, String>> arrListRashi = new ArrayList<HashMap<String, String>>();
    /**
     * Replaced on each download in doInBackground and read back in onPostExecute.
     */
    private ItemXMLHandler myXMLHandler;
    String rashiTitle, rashiDesc;    // Keys for the rashi maps.
    Typeface typeForLanguageFont;    // For language font
    private InterstitialAd mInterstitialAd;  // For ads
    Typeface fontForDigitalWatch;    // For digital watch font
    private ProgressDialog pDialog; // AsyncTask Dialog

    /**
     * Tappable row containers, one per sign; each carries the click listener that opens the detail
     * screen.
     */
    LinearLayout layoutAries, layoutTaurus, layoutGemini, layoutCancer, layoutLeo, layoutVirgo, layoutLibra, layoutScorpio, layoutSagittarius, layoutCapricorn, layoutAquarius, layoutPisces;
    /**
     * Sign labels; besides showing the name, each label's text colour is read back on click and
     * passed on as the detail screen's title colour.
     */
    TextView txtAries, txtTaurus, txtGemini,txtCancer, txtLeo, txtVirgo, txtLibra, txtScorpio, txtSagittarius, txtCapricorn, txtAquarius, txtPisces;

    /**
     * Feed address given to AsyncData as its only parameter.
     */
    private String rssFeed="http://astrosage.com/horoscope-rss.asp?Language=bn";
    /**
     * Wires the screen in one pass: ads, fonts, the connectivity check and feed download, then the
     * twelve rows and their listeners; the listeners read arrListRashi only when tapped, so they
     * can be attached before the download finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.rashi_list);

        /** Load adView [Start] **/
        AdView mAdView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        /** Load adView [Ends] **/


        // Fullscreen advertisment
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // After each close the listener requests a new ad, so later show() calls in
        // gotoFullRashiDisplay have one loading or ready.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd.show();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Loaded here because onCreateOptionsMenu, which runs after onCreate, applies it to the
        // clock.
        fontForDigitalWatch=Typeface.createFromAsset(getAssets(),"fonts/digital-7_mono.ttf");
        // Check status of network connection.
        if(!isOnline()){
            showAlertDialog(RashiList.this, "No Internet Connection", "You don't have internet connection.", false);
        }

        // Initialize map keys
        rashiTitle= "rashiTitle";
        // Both keys are set before the feed task starts and before any click, since onPostExecute
        // writes and the listeners read the maps under these exact strings; the values only need
        // to differ from each other.
        rashiDesc="rasshiDesc";

        // AsyncTask: To download the XML data, before we attempt to parse it
        if(isOnline()){
            // Runs the download off the UI thread; the feed address arrives in doInBackground as
            // params[0].
            new AsyncData().execute(rssFeed);
        }
        else{
            showAlertDialog(this, "No Internet Connection", "You don't have internet connection.", false);
        }

        // Loaded before the labels below are styled with it.
        typeForLanguageFont =Typeface.createFromAsset(getAssets(),"Font.ttf");
        // Initialization
        txtAries=(TextView)findViewById(R.id.textAries);
        txtTaurus=(TextView)findViewById(R.id.textTaurus);
        txtGemini=(TextView)findViewById(R.id.textGemini);
        txtCancer=(TextView)findViewById(R.id.textCancer);
        txtLeo=(TextView)findViewById(R.id.textLeo);
        txtVirgo=(TextView)findViewById(R.id.textVirgo);
        txtLibra=(TextView)findViewById(R.id.textLibra);
        txtScorpio=(TextView)findViewById(R.id.textScorpio);
        txtSagittarius=(TextView)findViewById(R.id.textSagittarius);
        txtCapricorn=(TextView)findViewById(R.id.textCapricorn);
        txtAquarius=(TextView)findViewById(R.id.textAquarius);
        txtPisces=(TextView)findViewById(R.id.textPisces);

        // Layout reference
        layoutAries =(LinearLayout)findViewById(R.id.layoutAries);
        layoutTaurus=(LinearLayout)findViewById(R.id.layoutTaurus);
        layoutGemini=(LinearLayout)findViewById(R.id.layoutGemini);
        layoutCancer=(LinearLayout)findViewById(R.id.layoutCancer);
        layoutLeo=(LinearLayout)findViewById(R.id.layoutLeo);
        layoutVirgo=(LinearLayout)findViewById(R.id.layoutVirgo);
        layoutLibra=(LinearLayout)findViewById(R.id.layoutLibra);
        layoutScorpio=(LinearLayout)findViewById(R.id.layoutScorpio);
        layoutSagittarius=(LinearLayout)findViewById(R.id.layoutSagittarius);
        layoutCapricorn=(LinearLayout)findViewById(R.id.layoutCapricorn);
        layoutAquarius=(LinearLayout)findViewById(R.id.layoutAquarius);
        layoutPisces=(LinearLayout)findViewById(R.id.layoutPisces);

        // Style and label each rashi name.
        txtAries.setTypeface(typeForLanguageFont, Typeface.BOLD);
        // Each sign gets the same bold language font, its own colour and its label from string
        // resources; the colour set here is later read back through getCurrentTextColor and sent
        // to the detail screen.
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

        // Adding click listener for showing full details
        layoutAries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Aries is position 0 in the feed; each later row uses the next index, up to
                // Pisces at 11. rashiItem is called once per key, and both calls run on the UI
                // thread, so they see the same list.
                gotoFullRashiDisplay(v,R.drawable.rashi_aries, txtAries.getCurrentTextColor(), rashiItem(0).get(rashiTitle), rashiItem(0).get(rashiDesc));
            }
        });

        layoutTaurus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v,R.drawable.rashi_taurus, txtTaurus.getCurrentTextColor(), rashiItem(1).get(rashiTitle), rashiItem(1).get(rashiDesc));
            }
        });

        layoutGemini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v,R.drawable.rashi_gemini, txtGemini.getCurrentTextColor(), rashiItem(2).get(rashiTitle), rashiItem(2).get(rashiDesc));
            }
        });

        layoutCancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v,R.drawable.rashi_cancer, txtCancer.getCurrentTextColor(), rashiItem(3).get(rashiTitle), rashiItem(3).get(rashiDesc));
            }
        });

        layoutLeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with only 3 items loaded, rashiItem(4) finds 4 not below 3 and returns
                // an empty map, both gets yield null, and gotoFullRashiDisplay opens no detail
                // screen.
                gotoFullRashiDisplay(v,R.drawable.rashi_leo, txtLeo.getCurrentTextColor(), rashiItem(4).get(rashiTitle), rashiItem(4).get(rashiDesc));
            }
        });

        layoutVirgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v,R.drawable.rashi_vigro, txtVirgo.getCurrentTextColor(), rashiItem(5).get(rashiTitle), rashiItem(5).get(rashiDesc));
            }
        });

        layoutLibra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v,R.drawable.rashi_libra, txtLibra.getCurrentTextColor(), rashiItem(6).get(rashiTitle), rashiItem(6).get(rashiDesc));
            }
        });

        layoutScorpio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v,R.drawable.rashi_scorpio, txtScorpio.getCurrentTextColor(), rashiItem(7).get(rashiTitle), rashiItem(7).get(rashiDesc));
            }
        });

        layoutSagittarius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v,R.drawable.rashi_sagittarius, txtSagittarius.getCurrentTextColor(), rashiItem(8).get(rashiTitle), rashiItem(8).get(rashiDesc));
            }
        });

        layoutCapricorn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v,R.drawable.rashi_capricorn, txtCapricorn.getCurrentTextColor(), rashiItem(9).get(rashiTitle), rashiItem(9).get(rashiDesc));
            }
        });

        layoutAquarius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v,R.drawable.rashi_aquarius, txtAquarius.getCurrentTextColor(), rashiItem(10).get(rashiTitle), rashiItem(10).get(rashiDesc));
            }
        });

        layoutPisces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFullRashiDisplay(v,R.drawable.rashi_pisces, txtPisces.getCurrentTextColor(), rashiItem(11).get(rashiTitle), rashiItem(11).get(rashiDesc));
            }
        });



    }   // onCreate ends

    // The feed's item for a sign, empty until the feed has delivered it
    private HashMap<String, String> rashiItem(int index) {
        // The size check keeps a tap that comes before onPostExecute, or a feed with fewer than
        // twelve items, from indexing past the list; with 0 items every index yields a fresh empty
        // map.
        return index < arrListRashi.size() ? arrListRashi.get(index) : new HashMap<String, String>();
    }

    // Custom Method for goto FullRashiDisplay Activity; a sign without its item opens nothing
    public void gotoFullRashiDisplay(View view,int imgIconRec, int rashiTitleNameColor, String rashiTitle, String rashiDesc){

        //Fullscreen advertisment
        mInterstitialAd.show();
        // Every tap shows the interstitial and then requests another, so the next tap has a fresh
        // ad loading.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The flip animation plays on the tapped row whether or not a detail screen follows.
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.card_flip_left_in));
        // A null title means rashiItem had no item for this sign; online with no item, nothing
        // opens and no dialog shows, while offline the alert appears whatever the title.
        if(isOnline() && rashiTitle != null) {
            // The detail screen receives the icon resource id, the row colour as an int, and the
            // feed title and description under these four keys.
            Intent intent = new Intent(RashiList.this, FullRashiDisplay.class);
            intent.putExtra("RashiIcon", imgIconRec);
            intent.putExtra("RashiNameColor", rashiTitleNameColor);
            intent.putExtra("RashiTitle", rashiTitle);
            intent.putExtra("RashiDesc", rashiDesc);
            startActivity(intent);
        }
        else if(!isOnline()){
            showAlertDialog(this, "No Internet Connection", "You don't have internet connection.", false);
        }

    }

    /**
     * The home case has no break, so after finish() control falls into default and the superclass
     * result is returned for the home item as well.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // respond to menu item selection
        switch (item.getItemId()){
            case android.R.id.home:
                this.finish();
            default:
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }   // onOptionsItemSelected ends


    /**
     * Only defers to the superclass; the list is not refreshed on resume, so it keeps whatever the
     * first download delivered.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }   // onResume ends


    /**
     * Method to display simple Alert Dialog
     *
     * @param context    - context
     * @param title      - alert dialog title
     * @param message    - alert message
     * @param status - success/failure (used to set icon)
     **/
    @SuppressWarnings("deprecation")
    public void showAlertDialog(Context context, String title, String message,
                                Boolean status) {
        // Built from the passed context rather than this activity; every call in this class passes
        // false, which selects the fail icon.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting alert dialog icon
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            // Empty handler: pressing OK only lets the dialog's button close it.
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }   // showAlertDialog ends


    /**
     * Method to check network connectivity
     *
     * @return boolean
     */
    public boolean isOnline() {
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // comes first; a network that exists but is not connected also counts as offline.
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.isConnected());
    }


    /** AsyncTask class, for parsing XML data [Starts] **/
    class AsyncData extends AsyncTask<String, Void, Void> {

        /**
         * Runs on the UI thread before doInBackground; the spinner is non-cancelable, so it stays
         * until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute(){
            // show progress dialog while downloading the feed
            pDialog=new ProgressDialog(RashiList.this);
            pDialog.setCancelable(false);
            pDialog.setMessage("Please wait...This box will self-remove in few seconds...");
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.show();
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread and only fills myXMLHandler; the parsed results are read on the
         * UI thread in onPostExecute, not here.
         */
        @Override
        protected Void doInBackground(String... params){
            try{
                SAXParserFactory spf = SAXParserFactory.newInstance(); // get a factory
                SAXParser sp = spf.newSAXParser(); // get a new instance of parser
                XMLReader xr = sp.getXMLReader(); // get the XMLReader of the SAXParser we created
                // A new handler per run, so this parse starts with a new handler, not one from an
                // earlier download.
                myXMLHandler = new ItemXMLHandler();
                xr.setContentHandler(myXMLHandler);
                URL url=new URL(params[0]);
                // create our InputSource to convert from URL to InputStream
                InputStream in = url.openStream();
                try {
                    xr.parse(new InputSource(in));
                } finally {
                    // The finally closes the stream even when parse throws, before the exception
                    // reaches the catches below.
                    in.close();
                }
            }
            catch (ParserConfigurationException pce){
                // Each failure is logged and the task still returns normally, so onPostExecute
                // runs and dismisses the spinner either way.
                Log.e("SAX XML", "sax parse error", pce);
            }
            catch (SAXException se){
                Log.e("SAX XML", "sax error", se);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        } // doInBackground ends

        /**
         * Back on the UI thread: dismisses the spinner, then appends one map per parsed item to
         * arrListRashi.
         */
        @Override
        protected void onPostExecute(Void result){

            super.onPostExecute(result);
            // The isShowing check avoids dismissing a dialog that is no longer shown.
            if(pDialog!=null && pDialog.isShowing()){
                pDialog.dismiss();
            }
            // get our items list
            ArrayList<GetterSetter> itemsList= myXMLHandler.getItemsList();
            // A null or empty list adds nothing, leaving every row to resolve to an empty map
            // through rashiItem.
            if(itemsList!=null && itemsList.size()!=0){
                for(int index=0;index<itemsList.size();index++){
                    GetterSetter objGetterSetter=itemsList.get(index);
                    // A fresh map per item, keyed by the same two strings the click listeners
                    // read; e.g. the fifth item lands at index 4 and feeds the Leo row.
                    HashMap<String, String> hMapRashi =new HashMap<String, String>();
                    hMapRashi.put(rashiTitle, objGetterSetter.getTitle());
                    hMapRashi.put(rashiDesc, objGetterSetter.getDescription());
                    // Appends in feed order without clearing, so each position follows the order
                    // of items in the feed.
                    arrListRashi.add(hMapRashi);
                }
            } // if
        } // onPostExecute ends
    } // AsyncData class ends
    /** AsyncTask class, for parsing XML data [Ends] **/

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // TextClock needs API level 17, the level named by the TargetApi annotation on this
        // method; the clock ticks on its own once shown.
        TextClock digitalClock=new TextClock(this);
        digitalClock.setTextColor(getResources().getColor(R.color.colorAccent));
        digitalClock.setPadding(5,0,5,0);
        digitalClock.setTypeface(fontForDigitalWatch, Typeface.BOLD);
        digitalClock.setTextSize(30f);
        digitalClock.setShadowLayer(3,2,2, Color.BLACK);

        // The clock is installed as the item's action view and shown in the action bar at all
        // times; the item's id is PLUS_ONE_REQUEST_CODE.
        menu.add(Menu.NONE, PLUS_ONE_REQUEST_CODE, 1, "Hello").setActionView(digitalClock).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    // Item id of the clock menu entry
    private static final int PLUS_ONE_REQUEST_CODE = 0;

}   // Activity class ends
