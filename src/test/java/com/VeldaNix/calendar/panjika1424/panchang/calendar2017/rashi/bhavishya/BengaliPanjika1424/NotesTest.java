/*
 * Robolectric tests of per-day notes. A note typed into the day screen's dialog is saved in the
 * "MyPref" shared preferences as a string set under a day-month-year key. The screen then finishes
 * and relaunches itself on the Notes tab. The menu's Notes button lists one row per stored date.
 * The helpers drive the app as a user would: menu, then the calendar month pager, then a grid box,
 * then the day screen. Each step reads the intent the previous activity started. Date-dependent
 * tests fix the clock inside try-with-resources, so the static Calendar mock is closed before the
 * next test runs.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * The same file and mode the app's notes end up in, as the assertions show; tests read it back
     * after driving the UI.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /**
     * Takes the next started intent off the shadow's queue; it is null when nothing was started,
     * which tests assert to prove a click opened nothing.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Menu → Calendar → tap box `day` of January 2017 (page 0): the intent the grid starts. */
    private static Intent tapJanuaryDay(int day) {
        MenuActivity menu = TestSupport.startMenu();
        menu.findViewById(R.id.imgCalendar).performClick();
        // The month screen is built from the exact intent the Calendar button started, so it
        // receives whatever extras the menu put in.
        MonthActivity month = Robolectric.buildActivity(MonthActivity.class, next(menu)).setup().get();
        ViewPager pager = month.findViewById(R.id.pager);
        // With the clock fixed in January 2017, the pager opens on page 0.
        assertEquals(0, pager.getCurrentItem());
        // The page fragment must already have its view, because getView() is called on it next.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        GridView grid = page.getView().findViewById(R.id.gridView);
        // The box index is day - 1: day 26 taps position 25, the same number the restarted day
        // screen later carries as its "position" extra.
        grid.performItemClick(null, day - 1, day - 1);
        return next(month);
    }

    private static FullDateDisplayWithTab open(Intent intent) {
        return Robolectric.buildActivity(FullDateDisplayWithTab.class, intent).setup().get();
    }

    /** Taps the Notes tab's add button, types the note and presses the given button. */
    private static AlertDialog addNote(FullDateDisplayWithTab day, String note, int button) {
        day.findViewById(R.id.img_add_note).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Add Note", shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText(note);
        dialog.getButton(button).performClick();
        // Runs whatever the button posted to the main looper, such as finishing and relaunching
        // the screen, before callers check the results.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The note texts listed on the Notes tab, sorted (a set has no order). */
    private static List<String> notesShown(FullDateDisplayWithTab day) {
        LinearLayout list = day.findViewById(R.id.addTextViewNote);
        List<String> notes = new ArrayList<>();
        // Row i holds the note text in its third child (index 2).
        for (int i = 0; i < list.getChildCount(); i += 2) {  // each row is followed by a divider
            notes.add(((TextView) ((LinearLayout) list.getChildAt(i)).getChildAt(2)).getText().toString());
        }
        // Sorting gives a stable order to compare against, since the stored set has none.
        Collections.sort(notes);
        return notes;
    }

    @Test
    public void addNoteOnDayScreenStoresItAndReopensOnNotesTab() {
        // The clock is fixed at noon on 10 January 2017. The key for 26 January is "26-1-2017":
        // day and month are not zero-padded, and the month is 1-based.
        try (MockedStatic<Calendar> clock = TestSupport.today(2017, 1, 10, 12, 0)) {
            Intent tap = tapJanuaryDay(26);
            FullDateDisplayWithTab day = open(tap);
            assertTrue(notesShown(day).isEmpty());

            addNote(day, "পূজা", AlertDialog.BUTTON_POSITIVE);

            // The first note is stored as a one-element set under the tapped date's key.
            assertEquals(new HashSet<>(Arrays.asList("পূজা")), prefs().getStringSet("26-1-2017", null));
            // Saving finishes the screen and relaunches it: tab 4 is Notes, position 25 is the
            // tapped box, and the same "data" list is passed on, so the new screen shows the same
            // day.
            assertTrue(day.isFinishing());
            Intent restart = next(day);
            assertEquals(FullDateDisplayWithTab.class.getName(), restart.getComponent().getClassName());
            assertEquals(4, restart.getIntExtra("tabPosition", -1));
            assertEquals(25, restart.getIntExtra("position", -1));
            assertEquals(tap.getParcelableArrayListExtra("data"), restart.getParcelableArrayListExtra("data"));

            FullDateDisplayWithTab again = open(restart);
            // The relaunched screen opens directly on the Notes tab and lists the note that was
            // just saved.
            assertEquals(4, ((TabHost) again.findViewById(R.id.tabHost)).getCurrentTab());
            assertEquals(Arrays.asList("পূজা"), notesShown(again));
        }
    }

    @Test
    public void secondNoteIsKeptDuplicateKeptOnceCancelStoresNothing() {
        try (MockedStatic<Calendar> clock = TestSupport.today(2017, 1, 10, 12, 0)) {
            FullDateDisplayWithTab day = open(tapJanuaryDay(26));
            addNote(day, "first", AlertDialog.BUTTON_POSITIVE);
            // Each positive save finishes the screen, so the test carries on with the relaunched
            // instance.
            day = open(next(day));
            addNote(day, "second", AlertDialog.BUTTON_POSITIVE);
            day = open(next(day));
            HashSet<String> both = new HashSet<>(Arrays.asList("first", "second"));
            assertEquals(both, prefs().getStringSet("26-1-2017", null));
            assertEquals(Arrays.asList("first", "second"), notesShown(day));

            // Re-adding "first" still relaunches the screen, but the set keeps two entries.
            addNote(day, "first", AlertDialog.BUTTON_POSITIVE);
            day = open(next(day));
            assertEquals(both, prefs().getStringSet("26-1-2017", null));
            assertEquals(Arrays.asList("first", "second"), notesShown(day));

            AlertDialog dialog = addNote(day, "third", AlertDialog.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
            assertEquals(both, prefs().getStringSet("26-1-2017", null));
            // The file holds only this date's key, so no other step wrote any entry into it.
            assertEquals(1, prefs().getAll().size());
            // A cancelled dialog starts nothing, and the screen stays open.
            assertNull(next(day));
            assertFalse(day.isFinishing());
        }
    }

    /**
     * A fresh NotesList is built on each call, so it reads the preferences as they are at that
     * moment.
     */
    private static ListAdapter notesListFromMenu() {
        MenuActivity menu = TestSupport.startMenu();
        menu.findViewById(R.id.imgNotes).performClick();
        Intent intent = next(menu);
        assertEquals(NotesList.class.getName(), intent.getComponent().getClassName());
        NotesList list = Robolectric.buildActivity(NotesList.class, intent).setup().get();
        return ((ListView) list.findViewById(R.id.listViewNotes)).getAdapter();
    }

    /**
     * With a null convertView and parent, the adapter inflates a new row view for the given
     * position.
     */
    private static String rowText(ListAdapter adapter, int row, int id) {
        return ((TextView) adapter.getView(row, null, null).findViewById(id)).getText().toString();
    }

    @Test
    public void notesButtonListsOneRowPerDateInDateOrder() {
        // With nothing stored, the list has no rows.
        assertEquals(0, notesListFromMenu().getCount());

        // commit() writes synchronously, so the list built next sees all three keys.
        prefs().edit()
                .putStringSet("26-1-2017", new HashSet<>(Arrays.asList("a", "b")))
                .putStringSet("3-2-2017", new HashSet<>(Arrays.asList("c")))
                .putStringSet("5-1-2017", new HashSet<>(Arrays.asList("d")))
                .commit();
        ListAdapter adapter = notesListFromMenu();

        // There is one row per key, ordered by date rather than by string. Plain string order
        // would give "26-1-2017", "3-2-2017", "5-1-2017" instead.
        assertEquals(3, adapter.getCount());
        assertEquals("5-1-2017", rowText(adapter, 0, R.id.textViewDateNotes));
        assertEquals("26-1-2017", rowText(adapter, 1, R.id.textViewDateNotes));
        assertEquals("3-2-2017", rowText(adapter, 2, R.id.textViewDateNotes));
        String both = rowText(adapter, 1, R.id.textViewNote);
        // Each note appears as a newline followed by " - " and the text. Set iteration order is
        // not fixed, so both orders are accepted.
        assertTrue(both, both.equals("\n - a\n - b") || both.equals("\n - b\n - a"));
        assertEquals("\n - c", rowText(adapter, 2, R.id.textViewNote));
    }
}
