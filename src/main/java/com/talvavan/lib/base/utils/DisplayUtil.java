package com.talvavan.lib.base.utils;

import android.content.Context;

/**
 * dp to pixel conversion with the display density, rounded to the nearest pixel.
 */
public class DisplayUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dip) {
        return dpToPx(context, dip);
    }
}
