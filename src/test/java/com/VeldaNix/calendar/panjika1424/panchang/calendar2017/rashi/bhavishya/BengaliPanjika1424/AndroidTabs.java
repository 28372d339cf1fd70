package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Part of the Android host that Robolectric changes: its own TabHost shadow keeps each tab's
 * indicator off the TabWidget, so TabWidget.getChildAt(i) is null, unlike on Android. These empty
 * shadows, named in robolectric.properties, take its place, so Android's own tab code runs.
 */
public final class AndroidTabs {

    private AndroidTabs() {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
