package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.function.BooleanSupplier;

import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the clock, the network state, and waiting for the app's AsyncTasks. */
final class TestSupport {

    private TestSupport() {
    }

    /** Until closed, Calendar.getInstance() on the test's thread gives this moment (month 1-12). */
    static MockedStatic<Calendar> today(int year, int month, int day, int hour, int minute) {
        MockedStatic<Calendar> clock = Mockito.mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS);
        clock.when(Calendar::getInstance)
                .thenAnswer(invocation -> new GregorianCalendar(year, month - 1, day, hour, minute, 0));
        return clock;
    }

    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, giving background tasks up to ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            step();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting for the app");
        }
    }

    /** Gives background tasks 20 ms, then runs what they posted to the main looper. */
    private static void step() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a last pending toggle land, then fails if the view's visibility changes in 2.5 s. */
    static void assertStopsBlinking(View view) throws InterruptedException {
        for (int i = 0; i < 75; i++) {
            step();
        }
        int settled = view.getVisibility();
        for (int i = 0; i < 125; i++) {
            step();
            if (view.getVisibility() != settled) {
                throw new AssertionError("the view still blinks");
            }
        }
    }

    /** The activity that the manifest declares as launcher, started as Android starts it. */
    static Activity startFromLauncher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        @SuppressWarnings("unchecked")
        Class<Activity> launcherClass = (Class<Activity>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(launcherClass, launcher).setup().get();
    }

    /** The launcher screen, which also sets the day-map keys that the other screens read. */
    static MenuActivity startMenu() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }
}
