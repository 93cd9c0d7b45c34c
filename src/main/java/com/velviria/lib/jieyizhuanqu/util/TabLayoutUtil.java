/*
 * Gives every tab of a TabLayout an equal share of the width plus start and end margins. It
 * reaches the inner strip LinearLayout by reflection on mTabStrip, or else takes the first child.
 */
package com.velviria.lib.jieyizhuanqu.util;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtil {

    // 通过反射取得 mTabStrip，给每个 tab 设置等宽及左右间距
    public static void setTabSpacing(TabLayout tabLayout, int dpStart, int dpEnd) {
        // getDeclaredField only looks at this exact runtime class. For a TabLayout subclass, or a
        // class without mTabStrip, a stack trace is logged and the first child view is used as the strip.
        Class<?> tablayout = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tablayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            LinearLayout layout = null;
            if (tabStrip != null) {
                layout = (LinearLayout) tabStrip.get(tabLayout);
            }
            // Used when reflection found no field or the field held null. If the first child is
            // not a LinearLayout either, nothing changes.
            if (layout == null && tabLayout.getChildAt(0) instanceof LinearLayout) {
                layout = (LinearLayout) tabLayout.getChildAt(0);
            }
            if (layout == null) {
                return;
            }

            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                // Tab padding is cleared so that only the margins set below space the tabs.
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 splits the strip evenly, e.g. three tabs each get a third
                // of the space left after margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // Margins apply only on API 17 and above; older devices get equal widths without
                // them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    params.setMarginStart(dpStart);
                    params.setMarginEnd(dpEnd);
                }

                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
