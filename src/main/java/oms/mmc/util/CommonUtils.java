/*
 * Forwards the empty-text check to Util and tells whether the device runs Jelly Bean or later.
 */
package oms.mmc.util;

import android.os.Build;

/**
 * 常用判断
 */
public class CommonUtils {

    public static boolean isEmpty(String text) {
        return Util.isEmpty(text);
    }

    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
