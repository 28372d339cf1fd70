/*
 * Checks the app's launch. The activity the manifest resolves as launcher must be MenuActivity,
 * with seven visible image buttons that each have a drawable and a click listener. A TextClock
 * must be the first options-menu item's action view, and no alert appears while online. Starting
 * with no active network shows the "No Internet Connection" alert.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsMenuButtonsAndClock() throws Exception {
        // The launcher activity is resolved from the manifest, as Android would resolve it,
        // instead of naming MenuActivity directly.
        Activity activity = TestSupport.startFromLauncher();
        assertTrue(activity instanceof MenuActivity);
        int[] buttons = {R.id.imgTodayPanchang, R.id.imgTodayRashi, R.id.imgCalendar, R.id.imgChoghadiya,
                R.id.imgNotes, R.id.imgShare, R.id.imgMoreApps};
        for (int id : buttons) {
            ImageView button = activity.findViewById(id);
            assertTrue(button.isShown() && button.getDrawable() != null && button.hasOnClickListeners());
        }
        MenuItem clock = shadowOf(activity).getOptionsMenu().getItem(0);
        assertTrue(clock.getActionView() instanceof TextClock);
        // A null result means no alert dialog was shown at all during a connected start.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void offlineStartShowsNoInternetAlert() throws Exception {
        // The active network is cleared before the activity starts, so its start-up check finds
        // none.
        TestSupport.goOffline();
        TestSupport.startFromLauncher();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("No Internet Connection", shadowOf(alert).getTitle().toString());
    }
}
