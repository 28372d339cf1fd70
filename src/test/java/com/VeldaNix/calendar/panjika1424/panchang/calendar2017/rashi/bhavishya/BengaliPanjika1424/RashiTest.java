/*
 * Tests of the horoscope screens against a local feed that serves the signs file. RashiList and
 * the day screen's Rashi tab download the feed in the background, showing a progress dialog until
 * it arrives. After that, each sign box opens FullRashiDisplay with title, description, icon and
 * colour extras taken from that sign's feed line. If the feed is unreachable, the boxes open
 * nothing. With no active network, a tap or the menu button shows a "No Internet Connection" alert
 * instead. The last test feeds SAX events straight into ItemXMLHandler. Any feed started by a test
 * is stopped in @After.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import feedstub.FeedStub;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.xml.sax.helpers.AttributesImpl;

@RunWith(RobolectricTestRunner.class)
public class RashiTest {

    /**
     * The file is tab-separated: line i holds sign i's title, then its description, with Aries
     * first.
     */
    private static final Path SIGNS = Paths.get("stubs/feed/signs.txt");
    /**
     * This stays null in tests that never start the feed, which is why stopFeed checks it.
     */
    private FeedStub feed;

    private void startFeed() throws Exception {
        // Serves SIGNS on the port named by the feed.port system property.
        feed = FeedStub.start(Integer.getInteger("feed.port"), SIGNS);
    }

    @After
    public void stopFeed() {
        if (feed != null) {
            feed.stop();
        }
    }

    /** Taps Aries and Pisces on a screen whose feed has arrived; checks and returns the intents. */
    private static Intent[] tapAriesAndPisces(Activity screen) throws Exception {
        // The expected extras are read from the same file the feed serves, so changing the file
        // changes both sides of each check.
        List<String> lines = Files.readAllLines(SIGNS, UTF_8);
        int[][] signs = {{R.id.layoutAries, R.drawable.rashi_aries, 0}, {R.id.layoutPisces, R.drawable.rashi_pisces, 11}};
        // The expected title colours, in the same order as signs.
        String[] colours = {"#eb1c24", "#40b4e3"};
        Intent[] opened = new Intent[2];
        for (int s = 0; s < 2; s++) {
            screen.findViewById(signs[s][0]).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(FullRashiDisplay.class.getName(), intent.getComponent().getClassName());
            // After splitting on the tab, item[0] is the title and item[1] is the description.
            String[] item = lines.get(signs[s][2]).split("\t");
            assertEquals(item[0], intent.getStringExtra("RashiTitle"));
            assertEquals(item[1], intent.getStringExtra("RashiDesc"));
            assertEquals(signs[s][1], intent.getIntExtra("RashiIcon", 0));
            // Color.parseColor turns the hex string into the int that the colour extra must equal.
            assertEquals(Color.parseColor(colours[s]), intent.getIntExtra("RashiNameColor", 0));
            opened[s] = intent;
        }
        return opened;
    }

    @Test
    public void menuButtonStartsOneRashiListWhoseSignsOpenFullRashiDisplay() throws Exception {
        startFeed();
        MenuActivity menu = TestSupport.startMenu();
        menu.findViewById(R.id.imgTodayRashi).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(RashiList.class.getName(), started.getComponent().getClassName());
        // The button starts exactly one activity.
        assertNull(shadowOf(menu).getNextStartedActivity());

        RashiList list = Robolectric.buildActivity(RashiList.class, started).setup().get();
        int[] names = {R.id.textAries, R.id.textTaurus, R.id.textGemini, R.id.textCancer, R.id.textLeo,
                R.id.textVirgo, R.id.textLibra, R.id.textScorpio, R.id.textSagittarius, R.id.textCapricorn,
                R.id.textAquarius, R.id.textPisces};
        // The Bengali sign names, in the same order as the ids above; they are checked right after
        // setup.
        String[] expected = {"মেষ", "বৃষ", "মিথুন", "কর্কট", "সিংহ", "কন্যা", "তুলা", "বৃশ্চিক", "ধনু", "মকর",
                "কুম্ভ", "মীন"};
        for (int i = 0; i < 12; i++) {
            assertEquals(expected[i], ((TextView) list.findViewById(names[i])).getText().toString());
        }
        // The latest dialog after setup is the download progress dialog. Once it hides, the feed
        // has been handled.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // waitFor polls at most 500 times at 20 ms each, then fails.
        TestSupport.waitFor(() -> !progress.isShowing());

        for (Intent intent : tapAriesAndPisces(list)) {
            FullRashiDisplay full = Robolectric.buildActivity(FullRashiDisplay.class, intent).setup().get();
            TextView title = full.findViewById(R.id.textViewRashiTitle);
            assertEquals(intent.getStringExtra("RashiTitle"), title.getText().toString());
            assertEquals(intent.getIntExtra("RashiNameColor", 0), title.getCurrentTextColor());
            assertEquals(intent.getStringExtra("RashiDesc"),
                    ((TextView) full.findViewById(R.id.textViewRashiDesc)).getText().toString());
            ImageView icon = full.findViewById(R.id.imageViewRashiIcon);
            // The drawable records its resource id, which must match the icon extra.
            assertEquals(intent.getIntExtra("RashiIcon", 0), shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Pressing Up finishes the detail screen.
            shadowOf(full).clickMenuItem(android.R.id.home);
            assertTrue(full.isFinishing());
        }
    }

    @Test
    public void calendarDayRashiTabDownloadsFeedAndOpensSigns() throws Exception {
        startFeed();
        TestSupport.startMenu();
        // The month screen is built without an intent, after the menu has run once.
        MonthActivity month = Robolectric.buildActivity(MonthActivity.class).setup().get();
        // Lets the pager attach its page fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = null;
        // The January fragment is found by its "page" argument, not by its position in the
        // fragment list.
        for (Fragment page : month.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("page") == 0) {
                grid = page.getView().findViewById(R.id.gridView);
            }
        }
        grid.performItemClick(null, 25, 25); // 26 January 2017, box 26
        Intent day = shadowOf(month).getNextStartedActivity();

        FullDateDisplayWithTab screen = Robolectric.buildActivity(FullDateDisplayWithTab.class, day).setup().get();
        TabHost host = screen.findViewById(R.id.tabHost);
        // The tab at index 1 is tagged "Rashi" and shows the same sign boxes.
        host.getTabWidget().getChildTabViewAt(1).performClick();
        assertEquals("Rashi", host.getCurrentTabTag());
        assertTrue(screen.findViewById(R.id.layoutAries).isShown());
        // Waits until the day screen holds all 12 signs, one per feed line.
        TestSupport.waitFor(() -> screen.arrListRashi.size() == 12);
        tapAriesAndPisces(screen);
    }

    @Test
    public void unreachableFeedLeavesSignsOpeningNothingAndOfflineTheyAlert() throws Exception {
        RashiList list = Robolectric.buildActivity(RashiList.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        TestSupport.waitFor(() -> !progress.isShowing());
        assertTrue(list.arrListRashi.isEmpty());
        assertFalse(list.isFinishing());
        Activity day = DayScreenTest.openDay();

        // With no data loaded, tapping a box on either screen starts nothing.
        for (Activity screen : new Activity[] {list, day}) {
            screen.findViewById(R.id.layoutPisces).performClick();
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // Once offline, the same kind of tap shows a new alert; assertNotSame rules out an alert
        // left over from an earlier step.
        TestSupport.goOffline();
        for (Activity screen : new Activity[] {list, day}) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            screen.findViewById(R.id.layoutAries).performClick();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(before, alert);
            assertEquals("No Internet Connection", shadowOf(alert).getTitle().toString());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void offlineMenuOnlyAlertsAndRashiListDownloadsNothing() throws Exception {
        startFeed();
        TestSupport.goOffline();
        MenuActivity menu = TestSupport.startMenu();
        // An offline start already shows an alert, so that alert is captured to tell the click's
        // alert apart from it.
        AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
        menu.findViewById(R.id.imgTodayRashi).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(atStart, alert);
        assertTrue(alert.isShowing());
        assertEquals("No Internet Connection", shadowOf(alert).getTitle().toString());
        assertNull(shadowOf(menu).getNextStartedActivity());

        RashiList list = Robolectric.buildActivity(RashiList.class).setup().get();
        // No progress dialog means no download was started.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ProgressDialog);
        }
        assertEquals("No Internet Connection",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        Thread.sleep(500); // long enough for the stub to answer, were the feed requested
        shadowOf(Looper.getMainLooper()).idle();
        // Even after the stub had time to answer, the list is still empty.
        assertTrue(list.arrListRashi.isEmpty());
    }

    @Test
    public void itemHandlerKeepsOnlyItemTitleAndDescriptionJoiningTextChunks() throws Exception {
        ItemXMLHandler handler = new ItemXMLHandler();
        AttributesImpl none = new AttributesImpl();
        handler.startElement("", "rss", "rss", none);
        handler.startElement("", "channel", "channel", none);
        element(handler, "title", "দৈনিক রাশিফল");
        handler.startElement("", "item", "item", none);
        element(handler, "title", "মেষ রাশিফল");
        char[] text = "##আজ ভালো দিন। মন শান্ত থাকবে।##".toCharArray();
        handler.startElement("", "description", "description", none);
        // The first chunk skips the leading "##" (offset 2) and takes 14 chars. The second starts
        // at 16, where the first ended, and takes length - 18 chars, so it stops before the
        // trailing "##".
        handler.characters(text, 2, 14);
        handler.characters(text, 16, text.length - 18);
        handler.endElement("", "description", "description");
        element(handler, "pubDate", "Thu, 26 Jan 2017");
        handler.endElement("", "item", "item");
        handler.startElement("", "image", "image", none);
        element(handler, "title", "লোগো");
        handler.endElement("", "image", "image");
        handler.endElement("", "channel", "channel");
        handler.endElement("", "rss", "rss");

        List<GetterSetter> items = handler.getItemsList();
        assertEquals(1, items.size());
        assertEquals("মেষ রাশিফল", items.get(0).getTitle());
        assertEquals("আজ ভালো দিন। মন শান্ত থাকবে।", items.get(0).getDescription());
    }

    /**
     * Sends one element as start, its whole text in a single chunk, then end.
     */
    private static void element(ItemXMLHandler handler, String name, String text) throws Exception {
        handler.startElement("", name, name, new AttributesImpl());
        handler.characters(text.toCharArray(), 0, text.length());
        handler.endElement("", name, name);
    }
}
