/*
 * Caches the pixel width and height reported by an Activity's display metrics in static fields.
 * They stay 0 until init runs and keep the last values given.
 */
package oms.mmc.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 记录当前页面所在屏幕的尺寸
 */
public class ActivityUtil {

    public static int screenWidth;
    public static int screenHeight;

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
