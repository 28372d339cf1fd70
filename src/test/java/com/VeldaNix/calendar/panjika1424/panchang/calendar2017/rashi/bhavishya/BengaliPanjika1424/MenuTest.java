/*
 * Tests the menu's entry points, plus the app's reminder broadcast and push-message wiring. press
 * clicks a button whose background task starts an activity, waits for the recorded intent and
 * returns it. The tests build activities from those intents and check their text, their shares,
 * and the notice shown when today has no data. Most tests fix the clock with TestSupport.today at
 * 26 January 2017, 00:30, which lies inside the data.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * This date line heads the day screens and their shared text.
     */
    private static final String DAY_LINE = "জানুয়ারি ২৬, ২০১৭ (বৃহস্পতিবার)";
    private static final String HOLIDAY = "প্রজাতন্ত্র দিবস";

    /** Clicks a menu button and returns the intent the app starts, once its task has run. */
    private static Intent press(MenuActivity menu, int button) throws InterruptedException {
        menu.findViewById(button).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // return it after the wait.
        TestSupport.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        return shadowOf(menu).getNextStartedActivity();
    }

    private static String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void todayPanchangShowsTheDayAndItsMenuShares() throws Exception {
        // 00:30 is before sunrise but still counts as 26 January.
        try (MockedStatic<Calendar> clock = TestSupport.today(2017, 1, 26, 0, 30)) {
            Intent open = press(TestSupport.startMenu(), R.id.imgTodayPanchang);
            assertEquals(FullDateDisplay.class.getName(), open.getComponent().getClassName());
            FullDateDisplay day = Robolectric.buildActivity(FullDateDisplay.class, open).setup().get();

            assertEquals(DAY_LINE, ((TextView) day.findViewById(R.id.textViewFullDate)).getText().toString());
            assertEquals(day.getString(R.string.sunrise) + " 06:22",
                    ((TextView) day.findViewById(R.id.textViewSunriseTitle)).getText().toString());
            // January 2017 opens the data with no leading filler boxes, so index 25 is 26
            // January's row.
            String yoga = day.getResources().getStringArray(R.array.yoga_in_bengali_panjika)[25];
            // The yoga entry is stored with '|' separators and shown one part per line.
            assertEquals(Arrays.asList(yoga.split("\\|")), Arrays.asList(((TextView) day
                    .findViewById(R.id.textViewYogaInBengaliPanjikaValue)).getText().toString().split("\n")));
            LinearLayout holidays = day.findViewById(R.id.layoutForHolidayFestivals);
            assertEquals(1, holidays.getChildCount());
            LinearLayout row = (LinearLayout) holidays.getChildAt(0);
            // The holiday row must show an image at child 0 and the holiday name at child 1.
            assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());
            assertEquals(HOLIDAY, ((TextView) row.getChildAt(1)).getText().toString());

            // clickMenuItem fires an options-menu item as if it were tapped.
            shadowOf(day).clickMenuItem(R.id.shareWApp);
            Intent whatsApp = shadowOf(day).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
            assertEquals("com.whatsapp", whatsApp.getPackage());
            String marked = whatsApp.getStringExtra(Intent.EXTRA_TEXT);
            // This share wraps the heading in "*_" and "_*" marks and targets one app's package
            // directly.
            assertTrue(marked.startsWith("*_" + day.getString(R.string.tarikh_text) + " " + DAY_LINE + "_*"));
            assertTrue(marked.contains(HOLIDAY));

            shadowOf(day).clickMenuItem(R.id.Share);
            String plain = sharedText(shadowOf(day).getNextStartedActivity());
            assertTrue(plain.startsWith(day.getString(R.string.tarikh_text) + " " + DAY_LINE + "\n"));
            // The plain share keeps the yoga parts on separate lines and has no "*_" marks.
            assertTrue(plain.contains(yoga.replace("|", "\n")) && !plain.contains("*_"));

            // The item with id five_start opens the store listing for this package.
            shadowOf(day).clickMenuItem(R.id.five_start);
            Intent rate = shadowOf(day).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=" + day.getPackageName(),
                    rate.getDataString());
        }
    }

    @Test
    public void todayPanchangIsFoundWhereTheDeviceWritesBengaliDigits() throws Exception {
        Locale device = Locale.getDefault();
        // With a bn-IN default locale, formatted numbers may use Bengali digits. The today lookup
        // must still find its row.
        Locale.setDefault(Locale.forLanguageTag("bn-IN"));
        try (MockedStatic<Calendar> clock = TestSupport.today(2017, 1, 26, 0, 30)) {
            Intent open = press(TestSupport.startMenu(), R.id.imgTodayPanchang);
            assertEquals(FullDateDisplay.class.getName(), open.getComponent().getClassName());
        } finally {
            // The previous locale is restored so that later tests run unchanged.
            Locale.setDefault(device);
        }
    }

    @Test
    public void outsideTheDataPanchangAndShareShowNoticeAndOpenNothing() throws Exception {
        // No clock is mocked, and the test expects the real today to fall outside the data.
        MenuActivity menu = TestSupport.startMenu();
        for (int button : new int[] {R.id.imgTodayPanchang, R.id.imgShare}) {
            // The previous dialog is kept so that a newly shown one can be told apart from it.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            menu.findViewById(button).performClick();
            // The task's progress box is an AlertDialog too; wait for the one titled "Notice".
            TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                    && "Notice".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(notice.isShowing());
            // After the notice, neither button has started any activity.
            assertNull(shadowOf(menu).getNextStartedActivity());
            notice.dismiss();
        }
    }

    @Test
    public void choghadiyaShowsTodaysSlotsSharesThemAndNoPreviewWithoutRows() throws Exception {
        try (MockedStatic<Calendar> clock = TestSupport.today(2017, 1, 26, 0, 30)) {
            Intent open = press(TestSupport.startMenu(), R.id.imgChoghadiya);
            assertEquals(Choghadiya.class.getName(), open.getComponent().getClassName());
            Choghadiya screen = Robolectric.buildActivity(Choghadiya.class, open).setup().get();
            // The spinners preselect today: date index 25 (the 26th), month 0 (January), year 0
            // (2017).
            assertEquals(25, screen.sprDate.getSelectedItemPosition());
            assertEquals(0, screen.sprMonth.getSelectedItemPosition());
            assertEquals(0, screen.sprYear.getSelectedItemPosition());

            TextView first = screen.findViewById(R.id.textViewCh1);
            // The slots are filled in the background, and " - " appears once they have times.
            TestSupport.waitFor(() -> first.getText().toString().contains(" - "));
            TextView[] slots = new TextView[16];
            for (int i = 0; i < 16; i++) {
                slots[i] = screen.findViewById(screen.getResources()
                        .getIdentifier("textViewCh" + (i + 1), "id", screen.getPackageName()));
            }
            // Indexes 0 to 7 are day slots and 8 to 15 are night slots. Day ends at sunset,
            // 17:13:00.
            assertEquals("০৬:২২:০০ - ০৭:৪৩:২২   শুভ   (দিন)", slots[0].getText().toString());
            assertEquals("১৫:৫১:৩৮ - ১৭:১৩:০০   শুভ   (দিন)", slots[7].getText().toString());
            // Night runs from 17:13:00 to the next sunrise at 06:22:00, which is 789 minutes. Each
            // of its eighths is 98 min 37.5 s, so the first slot ends at 18:51:38.
            assertEquals("১৭:১৩:০০ - ১৮:৫১:৩৮   অমৃত   (রাত্রি)", slots[8].getText().toString());
            assertEquals("০৪:৪৩:২২ - ০৬:২২:০০   অমৃত   (রাত্রি)", slots[15].getText().toString());
            int primary = screen.getResources().getColor(R.color.colorPrimary);
            assertEquals(primary, slots[0].getCurrentTextColor());
            assertEquals(Color.RED, slots[1].getCurrentTextColor());
            // Slot 3 of the day and slot 2 of the night (index 9) share the colour #f46b23.
            assertEquals(Color.parseColor("#f46b23"), slots[3].getCurrentTextColor());
            assertEquals(Color.parseColor("#f46b23"), slots[9].getCurrentTextColor());
            TextView title = screen.findViewById(R.id.textViewChoghadiyaTitle);
            // The title is the date line followed by a newline and more text.
            assertTrue(title.getText().toString().startsWith(DAY_LINE + "\n"));

            shadowOf(screen).clickMenuItem(R.id.Share);
            String text = sharedText(shadowOf(screen).getNextStartedActivity());
            assertTrue(text.contains(title.getText()));
            for (TextView slot : slots) {
                // In the shared text every slot is followed by a newline.
                assertTrue(text.contains(slot.getText() + "\n"));
            }

            // Month index 2 with date index 4 is 5 March 2017, which has no row in the tables, so
            // all 16 slots show "No Preview".
            screen.sprMonth.setSelection(2);
            screen.sprDate.setSelection(4);
            TestSupport.waitFor(() -> "No Preview".equals(first.getText().toString()));
            for (TextView slot : slots) {
                assertEquals("No Preview", slot.getText().toString());
            }

            screen.sprMonth.setSelection(1);
            screen.sprDate.setSelection(0); // 1 February 2017: the tables' last row, no night rows
            // slots[15] already reads "No Preview", so its text cannot show that the update
            // happened. The test waits instead until no dialog is showing.
            TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
            // 1 February is the tables' last row, so there is no following row to give night
            // slots.
            assertEquals("No Preview", slots[15].getText().toString());
        }
    }

    @Test
    public void currentChoghadiyaSlotBlinksUntilAnotherDateOrTheScreenCloses() throws Exception {
        try (MockedStatic<Calendar> clock = TestSupport.today(2017, 1, 26, 10, 0)) {
            // Built without an intent, the screen still opens on today.
            Choghadiya screen = Robolectric.buildActivity(Choghadiya.class).setup().get();
            TextView slot = screen.findViewById(R.id.textViewCh3); // 09:04:45 - 10:26:08
            TestSupport.waitFor(() -> slot.getVisibility() == View.INVISIBLE);
            // Choosing the 25th, another date, must stop the blink and leave the slot visible.
            screen.sprDate.setSelection(24);
            TestSupport.assertStopsBlinking(slot);
            assertEquals(View.VISIBLE, slot.getVisibility());

            // Choosing the 26th again restarts the blink.
            screen.sprDate.setSelection(25);
            TestSupport.waitFor(() -> slot.getVisibility() == View.INVISIBLE);
            screen.finish();
            TestSupport.assertStopsBlinking(slot);
        }
    }

    @Test
    public void shareTodaySendsPanchangAndSixteenChoghadiyaSlots() throws Exception {
        try (MockedStatic<Calendar> clock = TestSupport.today(2017, 1, 26, 0, 30)) {
            MenuActivity menu = TestSupport.startMenu();
            // The Share button goes straight to a chooser.
            String text = sharedText(press(menu, R.id.imgShare));
            assertTrue(text.contains(DAY_LINE) && text.contains(HOLIDAY));
            assertTrue(text.contains(menu.getString(R.string.sunrise) + " 06:22\n"));
            // Only slot lines contain " - ", so filtering on it picks the 16 slots.
            List<String> slots = Arrays.stream(text.split("\n")).filter(l -> l.contains(" - ")).toList();
            assertEquals(16, slots.size());
            String day = "(" + menu.getString(R.string.divas) + ")", night = "(" + menu.getString(R.string.ratri) + ")";
            // Eight slots must end in the day marker and eight in the night marker.
            assertEquals(8, slots.stream().filter(l -> l.endsWith(day)).count());
            assertEquals(8, slots.stream().filter(l -> l.endsWith(night)).count());
            assertEquals("০৬:২২:০০ - ০৭:৪৩:২২   শুভ   " + day, slots.get(0));
            assertEquals("০৪:৪৩:২২ - ০৬:২২:০০   অমৃত   " + night, slots.get(15));
        }
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() throws Exception {
        MenuActivity menu = TestSupport.startMenu();
        // More Apps opens the publisher's store page as an ACTION_VIEW intent.
        menu.findViewById(R.id.imgMoreApps).performClick();
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Publishers+%26+Co",
                view.getDataString());
    }

    @Test
    public void reminderBroadcastPostsNotificationThatOpensMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName receiver = new ComponentName(app, AlarmReceiver.class);
        // getReceiverInfo fails unless the manifest declares the receiver.
        assertNotNull(app.getPackageManager().getReceiverInfo(receiver, 0));
        app.sendBroadcast(new Intent().setComponent(receiver));
        // The explicit broadcast is delivered on the main looper, so idling runs onReceive.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver must post its notification with id 1001.
        Notification notification = shadowOf(manager).getNotification(1001);
        assertNotNull(notification);
        assertEquals("my_channel_01", notification.getChannelId());
        // The receiver must also create the "my_channel_01" channel that the notification names.
        assertNotNull(manager.getNotificationChannel("my_channel_01"));
        assertEquals(app.getString(R.string.app_name),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        // The last intent saved in the content intent is the one opened on top, and it must be
        // MenuActivity.
        assertEquals(MenuActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void pushMessageEventReachesTheAppsMessagingService() {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // Exactly one service of this package must answer the MESSAGING_EVENT action.
        assertEquals(1, services.size());
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A data-only message must be handled without throwing, and nothing else is checked.
        service.onMessageReceived(new RemoteMessage.Builder("to@fcm").addData("k", "v").build());
    }
}
