/*
 * Drives the month calendar as a user would. openCalendar reaches MonthActivity through the menu's
 * Calendar button, and the tests then check button paging, the start page for a mocked today, the
 * date picker's jump and refusal, and how the first page's grid draws each box. Every page check
 * goes through assertPage, which also requires the page-change progress dialog to be dismissed.
 * For that reason the main looper is idled after each action that turns a page.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /** The calendar that the menu's Calendar button opens. */
    static MonthActivity openCalendar() {
        MenuActivity menu = TestSupport.startMenu();
        // The click only records the intent. The activity is then built from that recorded intent,
        // so it receives the same extras.
        menu.findViewById(R.id.imgCalendar).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(MonthActivity.class.getName(), started.getComponent().getClassName());
        MonthActivity calendar = Robolectric.buildActivity(MonthActivity.class, started).setup().get();
        // Idling runs posted work, including MonthSlideFragment's posted dismiss of the progress
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return calendar;
    }

    private static ViewPager pager(MonthActivity calendar) {
        return (ViewPager) calendar.findViewById(R.id.pager);
    }

    /** The grid of the pager's current page. */
    static GridView grid(MonthActivity calendar) {
        ViewPager pager = pager(calendar);
        // Asks the adapter for the current position's fragment; the grid is taken from that
        // fragment's view.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return (GridView) page.getView().findViewById(R.id.gridView);
    }

    private static void assertPage(MonthActivity calendar, int page) {
        assertEquals(page, pager(calendar).getCurrentItem());
        // The month title array is indexed by page, so titles[page] must match the header.
        String[] titles = calendar.getResources().getStringArray(R.array.MonthTitleForEveryMonth);
        assertEquals(titles[page], ((TextView) calendar.findViewById(R.id.textViewMonthName)).getText().toString());
        assertFalse(MonthActivity.progressBar.isShowing());
    }

    @Test
    public void calendarButtonOpensFirstPageAndButtonsTurnPages() {
        MonthActivity calendar = openCalendar();
        assertPage(calendar, 0);
        // Presses and expected pages pair up index by index: next, next, previous gives 1, 2, 1.
        int[] presses = {R.id.imgNext, R.id.imgNext, R.id.imgPrevious};
        int[] pages = {1, 2, 1};
        for (int i = 0; i < 3; i++) {
            calendar.findViewById(presses[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertPage(calendar, pages[i]);
        }
    }

    @Test
    public void calendarOpensOnTodaysMonthInsideTheData() {
        // Here month 3 is March. Page 14 is March 2018: twelve pages for 2017 plus two.
        try (MockedStatic<Calendar> clock = TestSupport.today(2018, 3, 10, 9, 0)) {
            assertPage(openCalendar(), 14);
        }
    }

    @Test
    public void goToDateTurnsToTheChosenMonthOrRefusesOtherYears() {
        MonthActivity calendar = openCalendar();
        // The picker's month is zero-based, so (2018, 2) is March 2018, page 14, and (2017, 0) is
        // page 0. 2019 lies outside the data, so the page stays at 0 and a toast explains why.
        pickDate(calendar, 2018, 2, 5);
        assertPage(calendar, 14);
        pickDate(calendar, 2017, 0, 26);
        assertPage(calendar, 0);
        pickDate(calendar, 2019, 5, 1);
        assertPage(calendar, 0);
        assertEquals("No data available for your selected date.", ShadowToast.getTextOfLatestToast());
    }

    private static void pickDate(MonthActivity calendar, int year, int month, int day) {
        calendar.findViewById(R.id.imgGoToDate).performClick();
        // The picker that the button just opened is the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridDrawsBlankDaysSundaysHolidaysFestivalsAndToday() {
        try (MockedStatic<Calendar> clock = TestSupport.today(2017, 1, 26, 9, 0)) {
            MonthActivity calendar = openCalendar();
            assertPage(calendar, 0);
            GridView grid = grid(calendar);
            // January 2017 starts on a Sunday, so box i holds date i + 1. Boxes 31 to 34 are blank
            // fillers.
            assertEquals(35, grid.getChildCount());
            for (int i = 0; i < 35; i++) {
                View box = grid.getChildAt(i);
                TextView date = (TextView) box.findViewById(R.id.textView2);
                assertEquals(i < 31, date.getText().length() > 0);
                // Box 25 is 26 January, the mocked today, and it gets the current-day background.
                // The other dated boxes get the normal background, and the fillers get the blank
                // one.
                int background = i == 25 ? R.drawable.fill_date_bg_current : i < 31 ? R.drawable.fill_date_bg : R.drawable.blank_date;
                assertEquals(background, shadowOf(box.findViewById(R.id.relmain).getBackground()).getCreatedFromResId());
                if (i < 31) {
                    boolean red = i % 7 == 0 || i == 22 || i == 25; // Sundays; holidays 23 and 26 January
                    assertEquals("box " + i, red ? Color.RED : Color.BLUE, date.getCurrentTextColor());
                }
            }
            assertEquals("ইংরেজি নববর্ষ", festival(grid, 0));
            assertEquals("গুরু গোবিন্দ সিংহ জয়ন্তী", festival(grid, 4));
            assertEquals("", festival(grid, 5));

            // A recycled box keeps nothing of the day it showed before.
            CustomBaseAdapter adapter = (CustomBaseAdapter) grid.getAdapter();
            // A box first bound to 1 January, which has a festival, is rebound to box 5, which has
            // none. The festival text must then be empty.
            View box = adapter.getView(0, null, grid);
            adapter.getView(5, box, grid);
            assertEquals("", ((TextView) box.findViewById(R.id.textViewFestival)).getText().toString());
            // Rebinding the same view to the blank box 33 must clear its date, month and tithi
            // texts.
            adapter.getView(33, box, grid);
            for (int id : new int[] {R.id.textView2, R.id.textViewGujMonthPaksh, R.id.textViewNumberTithi}) {
                assertEquals("", ((TextView) box.findViewById(id)).getText().toString());
            }
        }
    }

    private static String festival(GridView grid, int box) {
        return ((TextView) grid.getChildAt(box).findViewById(R.id.textViewFestival)).getText().toString();
    }
}
