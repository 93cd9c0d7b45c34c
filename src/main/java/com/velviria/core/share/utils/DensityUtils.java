/*
 * Converts dp to whole pixels and reads the screen width in pixels, both from the context's
 * display metrics.
 */
package com.velviria.core.share.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel; for example, 3dp at density 1.5 is 4.5, which becomes 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
