/*
 * Collects every key of the "MyPref" preferences and sorts the keys as dates. It then hands
 * ListNotesAdapter two parallel lists: the sorted keys, and at the same index a copy of that key's
 * note set.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * Lists every note saved on the day screen's Notes tab: one row per date, in date order. The
 * notes are string sets in SharedPreferences "MyPref" under DateEng-MonthEng-YearEng keys, for
 * example "26-1-2017".
 */
public class NotesList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notes_list);

        final SharedPreferences sharedpreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Every key in the file is treated as a date. getAll gives no order, so the keys are
        // sorted below.
        ArrayList<String> arrayListDate = new ArrayList<>(sharedpreferences.getAll().keySet());
        // Single-digit days and months parse, as in "26-1-2017".
        final SimpleDateFormat keyFormat = new SimpleDateFormat("d-M-yyyy");
        Collections.sort(arrayListDate, new Comparator<String>() {
            @Override
            public int compare(String first, String second) {
                try {
                    // The keys are compared as dates. For example, "26-1-2017" sorts before
                    // "2-2-2017", although plain string order would put it after, since '-' is
                    // less than '6'.
                    return keyFormat.parse(first).compareTo(keyFormat.parse(second));
                } catch (ParseException e) {
                    // A key that does not parse falls back to plain string order.
                    return first.compareTo(second);
                }
            }
        });

        ArrayList<HashSet> arrayListForNotesAll = new ArrayList<>();
        for (String date : arrayListDate) {
            // The set is copied because the set that SharedPreferences returns must not be
            // modified. The default empty set covers a key with no set.
            arrayListForNotesAll.add(new HashSet<>(sharedpreferences.getStringSet(date, new HashSet<String>())));
        }

        ListView listViewNotes = (ListView) findViewById(R.id.listViewNotes);
        // The adapter pairs the two lists index by index, so they must stay the same length and
        // order.
        listViewNotes.setAdapter(new ListNotesAdapter(this, arrayListForNotesAll, arrayListDate));
    }
}
