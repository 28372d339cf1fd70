/*
 * Adapts a list of per-day maps into the cells of a seven-column month grid. Each map holds one
 * day's values under MonthSlideFragment keys, with "-" meaning the field is absent. getView
 * inflates or recycles a gridbox cell through the handle holder and clears it. It then fills in
 * the date, the Bengali date and month, the tithi number and a festival or holiday label. It also
 * highlights the cell matching the device's current date. decreaseImage is a separate helper that
 * fills arlist with downsampled bitmaps and is not called from getView.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

@SuppressWarnings("ALL")
public class CustomBaseAdapter extends BaseAdapter {
    Context con;
    ArrayList arrImg;
    /**
     * Refreshed from the device clock on every getView call, so the highlight follows the date at
     * bind time.
     */
    String todayDate, todayFullDate, todayMonth, todayYear;
    Drawable shape;
    boolean isScrolled;
    /**
     * One map per grid cell, in display order; getCount returns its size.
     */
    ArrayList<HashMap<String, String>> arrData;
    LayoutInflater inflater;
    /**
     * Holds the bitmaps produced by decreaseImage.
     */
    private ArrayList arlist;
    /**
     * Screen width in pixels; each cell is one seventh of it wide.
     */
    int mobileWidth;

    public CustomBaseAdapter(Context con, ArrayList<HashMap<String, String>> arrData, int mobileWidth) {
        this.con = con;
        inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrData = arrData;
        arlist = new ArrayList();
        this.mobileWidth = mobileWidth;
    }

    public int getCount() {
        return arrData.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressWarnings("deprecation")
    public View getView(int pos, View convertView, ViewGroup parent) {
        handle hndle;
        Calendar cal = Calendar.getInstance();
        // The "d" and "M" patterns give no leading zero, so for example 5 March gives "5" and "3".
        // The highlight check only matches if the maps store DateEng and MonthEng unpadded the
        // same way.
        todayDate = new SimpleDateFormat("d", Locale.US).format(cal.getTime());
        todayMonth = new SimpleDateFormat("M", Locale.US).format(cal.getTime());
        todayYear = new SimpleDateFormat("yyyy", Locale.US).format(cal.getTime());
        // View-holder reuse: a new cell is inflated and its child views cached in the tag, while a
        // recycled cell takes its cached handle back.
        if (convertView == null) {
            hndle = new handle();
            convertView = inflater.inflate(R.layout.gridbox, null);
            hndle.imgLeftBottom = (ImageView) convertView.findViewById(R.id.imageView1);
            hndle.imgRightTop = (ImageView) convertView.findViewById(R.id.imageView3);
            hndle.imgLeftTop = (ImageView) convertView.findViewById(R.id.imageView4);
            hndle.relMain = (RelativeLayout) convertView.findViewById(R.id.relmain);
            hndle.txtTopGujMonthPaksh = (TextView) convertView.findViewById(R.id.textViewGujMonthPaksh);
            hndle.txtDate = (TextView) convertView.findViewById(R.id.textView2);
            hndle.txtFestival = (TextView) convertView.findViewById(R.id.textViewFestival);
            hndle.txtGujTithiNumber = (TextView) convertView.findViewById(R.id.textViewNumberTithi);
            convertView.setTag(hndle);
        } else
            hndle = (handle) convertView.getTag();
        // Cells are width/7 by width/5, so a 1080 px wide screen gives 154 by 216 px cells.
        RelativeLayout.LayoutParams labelLayoutParams =
                new RelativeLayout.LayoutParams(mobileWidth / 7, mobileWidth / 5);
        hndle.relMain.setLayoutParams(labelLayoutParams);
        // The background, images and texts are reset on every bind because a recycled view still
        // shows the previous cell's state.
        hndle.relMain.setBackgroundResource(R.drawable.fill_date_bg);
        hndle.imgLeftBottom.setImageResource(0);
        hndle.imgRightTop.setImageResource(0);
        hndle.imgLeftTop.setImageResource(0);
        hndle.txtDate.setText("");
        hndle.txtTopGujMonthPaksh.setText("");
        hndle.txtGujTithiNumber.setText("");
        hndle.txtFestival.setText("");
        Typeface typeForLanguageFont = Typeface.createFromAsset(con.getAssets(), "Font.ttf");
        HashMap<String, String> map = arrData.get(pos);
        // A Date of "-" marks a filler cell outside the month, which gets the blank background
        // and, by the checks below, no texts.
        if (map.get(MonthSlideFragment.Date).equals("-")) {
            hndle.relMain.setBackgroundResource(R.drawable.blank_date);
        }
        // All three parts must match. The current-day background is set after the blank one, so it
        // wins if both apply.
        if (todayYear.equals(map.get(MonthSlideFragment.YearEng))) {
            if (todayMonth.equals(map.get(MonthSlideFragment.MonthEng))) {
                if (todayDate.equals(map.get(MonthSlideFragment.DateEng))) {
                    hndle.relMain.setBackgroundResource(R.drawable.fill_date_bg_current);
                }
            }
        }
        hndle.txtTopGujMonthPaksh.setTextSize(8);
        hndle.txtTopGujMonthPaksh.setTypeface(typeForLanguageFont);
        hndle.txtDate.setTypeface(typeForLanguageFont);
        hndle.txtDate.setTextSize(27);
        if (!map.get(MonthSlideFragment.Date).equals("-")) {
            hndle.txtDate.setText(map.get(MonthSlideFragment.Date));
        }
        // Sundays and holidays are shown in red, other days in blue
        if (map.get(MonthSlideFragment.DayEng).toString().equals("sun") || !map.get(MonthSlideFragment.Holidays).toString().equals("-")) {
            hndle.txtDate.setTextColor(Color.RED);
        } else {
            hndle.txtDate.setTextColor(Color.BLUE);
        }
        if (!map.get(MonthSlideFragment.Date).equals("-")) {
            hndle.txtTopGujMonthPaksh.setTextColor(Color.BLACK);
            hndle.txtGujTithiNumber.setTextSize(7);
            hndle.txtTopGujMonthPaksh.setText(map.get(MonthSlideFragment.BengaliDate) + " " + map.get(MonthSlideFragment.BengaliMonth));
        }

        if (!map.get(MonthSlideFragment.Date).equals("-")) {
            hndle.txtGujTithiNumber.setTypeface(typeForLanguageFont);
            hndle.txtGujTithiNumber.setTextSize(12);
            hndle.txtGujTithiNumber.setText(map.get(MonthSlideFragment.TithiInNumber));
        }

        // If a day has both a festival and a holiday, the holiday is written second and replaces
        // the festival text and colour.
        if (!map.get(MonthSlideFragment.Date).equals("-")) {

            if (!map.get(MonthSlideFragment.FestivalVrat).equals("-")) {
                hndle.txtFestival.setTypeface(typeForLanguageFont);
                hndle.txtFestival.setTextSize(6);
                hndle.txtFestival.setTextColor(con.getResources().getColor(R.color.color_blue));
                hndle.txtFestival.setText(map.get(MonthSlideFragment.FestivalVrat));
            }
            if (!map.get(MonthSlideFragment.Holidays).equals("-")) {
                hndle.txtFestival.setTypeface(typeForLanguageFont);
                hndle.txtFestival.setTextSize(6);
                hndle.txtFestival.setTextColor(con.getResources().getColor(R.color.color_red));
                hndle.txtFestival.setText(map.get(MonthSlideFragment.Holidays));
            }
        }

        return convertView;
    }

    /**
     * The width argument is used directly as inSampleSize, so a value of 4 decodes each resource
     * at a quarter of its width and height. The first decode only reads bounds and returns no
     * bitmap.
     */
    private void decreaseImage(ArrayList<Integer> resource, int width) {
        for (int res : resource) {
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            Bitmap bit = BitmapFactory.decodeResource(con.getResources(), res, option);
            option.inSampleSize = width;
            option.inJustDecodeBounds = false;
            bit = BitmapFactory.decodeResource(con.getResources(), res, option);
            arlist.add(bit);
        }
    }

    /**
     * View holder stored in each cell's tag so the child views are looked up only once per
     * inflated cell.
     */
    public class handle {
        RelativeLayout relMain;
        TextView txtTopGujMonthPaksh,
                txtDate, txtGujTithiNumber,

                txtFestival;
        ImageView imgLeftBottom, imgRightTop, imgLeftTop, imgbg;
    }
}
