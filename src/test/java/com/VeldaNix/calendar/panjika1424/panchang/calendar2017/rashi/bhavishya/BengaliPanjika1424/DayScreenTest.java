/*
 * Tests FullDateDisplayWithTab, reached as a user reaches it. openDay taps the calendar grid and
 * builds the activity from the intent that the tap recorded. The tests then check the panchang
 * text, the choghadiya and festival tabs, the current slot's blink, and the text each share button
 * passes on. Tabs are switched by clicking the TabWidget's indicators. waitFor covers views that
 * the screen fills after setup.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DayScreenTest {

    /** Taps 26 January on the calendar's first page and builds the screen the app asked for. */
    static Activity openDay() throws Exception {
        MonthActivity calendar = CalendarTest.openCalendar();
        GridView grid = CalendarTest.grid(calendar);
        // Box 33 is a filler whose date is "-", so the grid's click listener starts nothing.
        grid.performItemClick(grid.getChildAt(33), 33, 0);
        assertNull(shadowOf(calendar).getNextStartedActivity());
        // Box 25 is 26 January.
        grid.performItemClick(grid.getChildAt(25), 25, 0);
        Intent started = shadowOf(calendar).getNextStartedActivity();
        assertEquals(FullDateDisplayWithTab.class.getName(), started.getComponent().getClassName());
        // The intent carries the whole page's 35 rows, plus the tapped position.
        assertEquals(35, started.getParcelableArrayListExtra("data").size());
        assertEquals(25, started.getIntExtra("position", -1));
        Activity day = Robolectric.buildActivity(FullDateDisplayWithTab.class, started).setup().get();
        // The last night slot is filled last, so text there means the screen has finished filling.
        TestSupport.waitFor(() -> text(day, R.id.textViewCh8TabNight).length() > 0);
        return day;
    }

    @Test
    public void todaysCurrentChoghadiyaSlotBlinksUntilTheScreenCloses() throws Exception {
        // At 10:00 on 26 January the third day slot, 09:04:45 to 10:26:08, is the current one.
        try (MockedStatic<Calendar> clock = TestSupport.today(2017, 1, 26, 10, 0)) {
            Activity day = openDay();
            TextView slot = day.findViewById(R.id.textViewCh3TabDay); // 09:04:45 - 10:26:08
            // The blink toggles visibility. Seeing INVISIBLE proves that the blink has started.
            TestSupport.waitFor(() -> slot.getVisibility() == View.INVISIBLE);
            day.finish();
            // Finishing the activity must stop the toggling.
            TestSupport.assertStopsBlinking(slot);
        }
    }

    private static String text(Activity day, int id) {
        return ((TextView) day.findViewById(id)).getText().toString();
    }

    /**
     * This needs the AndroidTabs shadows; without them getChildAt(tab) is null under Robolectric.
     */
    private static void showTab(Activity day, int tab) {
        ((TabHost) day.findViewById(R.id.tabHost)).getTabWidget().getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text that the share button offers through the chooser. */
    private static String share(Activity day) {
        day.findViewById(R.id.imgMenuShareAll).performClick();
        // The share button starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(day).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void tappedDayShowsItsPanchangAndSharesIt() throws Exception {
        Activity day = openDay();
        assertEquals("জানুয়ারি ২৬, ২০১৭ (বৃহস্পতিবার)", text(day, R.id.textViewFullDate));
        assertEquals("সূর্যোদয় 06:22", text(day, R.id.textViewSunriseTitle));
        // The yoga value is shown as three lines.
        assertEquals(3, text(day, R.id.textViewYogaInBengaliPanjikaValue).split("\n").length);
        LinearLayout holidays = (LinearLayout) day.findViewById(R.id.layoutForHolidayFestivals);
        assertEquals(1, holidays.getChildCount());
        // In a holiday row, child 0 is the image and child 1 is the name.
        String holiday = ((TextView) ((LinearLayout) holidays.getChildAt(0)).getChildAt(1)).getText().toString();
        assertEquals("প্রজাতন্ত্র দিবস", holiday);

        String shared = share(day);
        assertTrue(shared, shared.contains("সূর্যোদয় 06:22") && shared.contains(holiday));

        // The second share button sends ACTION_SEND straight to one app's package, with no
        // chooser.
        day.findViewById(R.id.imgMenuShareWhatsApp).performClick();
        Intent whatsApp = shadowOf(day).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).contains("সূর্যোদয় 06:22"));

        day.findViewById(R.id.imgMenuRating).performClick();
        Intent rate = shadowOf(day).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rating button opens the store listing built from this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + day.getPackageName(),
                rate.getDataString());
    }

    @Test
    public void choghadiyaTabShowsSixteenColouredSlotsInBengaliDigits() throws Exception {
        Activity day = openDay();
        // Tab index 2 is the choghadiya tab.
        showTab(day, 2);
        for (String half : new String[] {"Day", "Night"}) {
            for (int n = 1; n <= 8; n++) {
                // The 16 view ids are looked up by name, textViewCh1TabDay through
                // textViewCh8TabNight.
                String slot = text(day, day.getResources().getIdentifier("textViewCh" + n + "Tab" + half, "id", day.getPackageName()));
                // Each slot reads as two eight-character times in Bengali digits, a slot name, and
                // the half of the day in parentheses.
                assertTrue(slot, slot.matches("[০-৯:]{8} - [০-৯:]{8}   \\S+   \\(\\S+\\)"));
            }
        }
        // Day slots split sunrise to sunset (06:22:00 to 17:13:00, 651 minutes) into eight parts
        // of 81 min 22 s, which gives 06:22:00 to 07:43:22. The last night slot ends at 06:22:00.
        String first = "০৬:২২:০০ - ০৭:৪৩:২২   শুভ   (দিন)", last = "০৪:৪৩:২২ - ০৬:২২:০০   অমৃত   (রাত্রি)";
        assertEquals(first, text(day, R.id.textViewCh1TabDay));
        assertEquals(last, text(day, R.id.textViewCh8TabNight));
        // Slot colours depend on the slot: the primary colour, red, or #f46b23.
        assertEquals(day.getResources().getColor(R.color.colorPrimary), color(day, R.id.textViewCh1TabDay));
        assertEquals(Color.RED, color(day, R.id.textViewCh2TabDay));
        assertEquals(Color.parseColor("#f46b23"), color(day, R.id.textViewCh2TabNight));
        String shared = share(day);
        assertTrue(shared, shared.contains(first) && shared.contains(last));
    }

    private static int color(Activity day, int id) {
        return ((TextView) day.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void festivalTabListsEveryFestivalAndHolidayOfTheMonth() throws Exception {
        Activity day = openDay();
        // Tab index 3 is the festival tab.
        showTab(day, 3);
        LinearLayout list = (LinearLayout) day.findViewById(R.id.addTextView);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the LinearLayout children are rows, and each row's name is its child 2.
            if (list.getChildAt(i) instanceof LinearLayout) {
                rows.add((TextView) ((LinearLayout) list.getChildAt(i)).getChildAt(2));
            }
        }
        assertEquals(7, rows.size()); // date order: 3 holidays, 4 festivals (two on 14 January)
        String second = "গঙ্গাসাগর মেলা", holiday = "প্রজাতন্ত্র দিবস";
        assertEquals(second, rows.get(4).getText().toString());
        assertEquals(holiday, rows.get(6).getText().toString());
        // Holiday rows are drawn in red.
        assertEquals(Color.RED, rows.get(6).getCurrentTextColor());
        String shared = share(day);
        // In the shared text each holiday is marked with " (Holiday)".
        assertTrue(shared, shared.contains(second) && shared.contains(holiday + " (Holiday)"));
    }
}
