/*
 * Makes a TabLayout's tabs share its width equally, with the given start and end margins around
 * each tab, by reaching into the TabLayout's internal tab strip.
 */
package com.velviria.lib.jieyizhuanqu.Util;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {
    /**
     * Reads TabLayout's private slidingTabIndicator by reflection; if the field is missing, the tabs are
     * left unchanged.
     */
    public static void setUpIndicatorWidth(TabLayout tabLayout, int marginStart, int marginEnd) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // An IllegalAccessException thrown while reading the field is also caught and printed,
            // leaving the tabs untouched.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout layout = null;
        try {
            if (tabStrip != null) {
                layout = (LinearLayout) tabStrip.get(tabLayout);
            }
            if (layout == null) {
                return;
            }
            // Each tab's padding is cleared so the margins alone set the spacing between tabs.
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // A width of 0 with weight 1 gives every tab an equal share of the strip. For
                // example, four tabs each get a quarter of the width, minus their margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(marginStart);
                params.setMarginEnd(marginEnd);
                child.setLayoutParams(params);
                // invalidate redraws each tab with its new padding and layout parameters.
                child.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
