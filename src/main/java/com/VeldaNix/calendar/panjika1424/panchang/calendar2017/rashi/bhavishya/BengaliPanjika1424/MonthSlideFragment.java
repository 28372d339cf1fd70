package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One month page of MonthActivity's pager: a seven-column grid of the page's boxes, drawn by
 * CustomBaseAdapter. Page p (0 = January 2017 ... 23 = December 2018) holds the rows whose box
 * number lies in p * BoxMaxValue + 1 ... (p + 1) * BoxMaxValue. Tapping a day opens
 * FullDateDisplayWithTab on it.
 */
public class MonthSlideFragment extends Fragment {

    private static final String ARG_PAGE = "page";

    // Map keys: the same strings as MenuActivity's keys, which FullDateDisplayWithTab reads.
    public static final String YearEng = "year_eng";
    public static final String MonthEng = "month_eng";
    public static final String DateEng = "date_eng";
    public static final String DayEng = "day_eng";
    public static final String Date = "date";
    public static final String BengaliDate = "bengali_date";
    public static final String BengaliMonth = "bengali_month";
    public static final String TithiInNumber = "tithi_in_number";
    public static final String Holidays = "holidays";
    public static final String FestivalVrat = "festival_vrat";

    /**
     * The key of each panchang array below, index by index.
     */
    private static final String[] KEYS = {"no", "box", YearEng, MonthEng, DateEng, DayEng, "year",
            "month", Date, "day", BengaliDate, BengaliMonth, "bengali_year", "sunrise", "sunset",
            "moonrise", "moonset", TithiInNumber, "tithi", "paksh", "nakshatra", "yoga",
            "first_karna", "second_karna", "sunsign", "moonsign", "yoga_in_bengali_panjika",
            "ekadashi", "sankashti_chaturthi", "amas-or_poonam", Holidays, "holidays_images",
            FestivalVrat, "festival_vrat_images"};
    private static final int[] ARRAYS = {R.array.no, R.array.box, R.array.year_eng,
            R.array.month_eng, R.array.date_eng, R.array.day_eng, R.array.year, R.array.month,
            R.array.date, R.array.day, R.array.bengali_date, R.array.bengali_month,
            R.array.bengali_year, R.array.sunrise, R.array.sunset, R.array.moonrise,
            R.array.moonset, R.array.tithi_in_number, R.array.tithi, R.array.paksh,
            R.array.nakshtra, R.array.yoga, R.array.first_karna, R.array.second_karna,
            R.array.sunsign, R.array.moonsign, R.array.yoga_in_bengali_panjika, R.array.ekadashi,
            R.array.sankashti_chaturthi, R.array.amas_poonam, R.array.holidays,
            R.array.holidays_images, R.array.festival_or_vrat, R.array.festival_or_vrat_images};

    public static MonthSlideFragment create(int position) {
        MonthSlideFragment fragment = new MonthSlideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int page = getArguments().getInt(ARG_PAGE);
        String[][] columns = new String[ARRAYS.length][];
        for (int k = 0; k < ARRAYS.length; k++) {
            columns[k] = getResources().getStringArray(ARRAYS[k]);
        }
        // A raw list, like the day lists of MenuActivity, so it goes into the intent as "data".
        final ArrayList boxList = new ArrayList();
        for (int i = 0; i < columns[1].length; i++) {
            int box = Integer.parseInt(columns[1][i]);
            if (box > page * MonthActivity.BoxMaxValue && box <= (page + 1) * MonthActivity.BoxMaxValue) {
                HashMap<String, String> map = new HashMap<>();
                for (int k = 0; k < KEYS.length; k++) {
                    map.put(KEYS[k], columns[k][i]);
                }
                boxList.add(map);
            }
        }

        View view = inflater.inflate(R.layout.month_slide_fragment, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        gridView.setAdapter(new CustomBaseAdapter(getActivity(), boxList, ((MonthActivity) getActivity()).mobileWidth));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (!((HashMap) boxList.get(position)).get(Date).equals("-")) {
                    Intent intent = new Intent(getActivity(), FullDateDisplayWithTab.class);
                    intent.putParcelableArrayListExtra("data", boxList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });
        // MonthActivity shows its dialog on a page change after the pager has made the new
        // pages, so the dismiss is posted to run after it.
        gridView.post(new Runnable() {
            @Override
            public void run() {
                MonthActivity.progressBar.dismiss();
            }
        });
        return view;
    }
}
