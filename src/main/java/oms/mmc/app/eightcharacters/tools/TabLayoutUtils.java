/*
 * Uses reflection to reach the LinearLayout holding a TabLayout's tab views and gives each tab an
 * equal share of the width, with the given start and end margins.
 */
package oms.mmc.app.eightcharacters.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {

    /**
     * 设置TabLayout指示条的宽度与Tab的宽度一样
     */
    public static void setUpIndicatorWidth(TabLayout tabs, int paddingLeft, int paddingRight) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // slidingTabIndicator is a private TabLayout field read by reflection. If the library
            // lacks it, the exception is printed and the tabs are left unchanged.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout llTab = null;
        try {
            if (tabStrip != null) {
                // The field must hold a LinearLayout; any other type throws ClassCastException,
                // which is not caught here.
                llTab = (LinearLayout) tabStrip.get(tabs);
            }

            if(llTab == null) return;

            // Only the tabs present at the time of the call are changed, so this must run after
            // all tabs are added. Each tab gets width 0 and weight 1 so they split the strip
            // evenly, and its own padding is cleared.
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(paddingLeft);
                params.setMarginEnd(paddingRight);
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
