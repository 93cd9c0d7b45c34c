/*
 * Android API-level checks plus a network check that calls NetworkUtil.isNetworkAvailable with the
 * toast turned off.
 */
package oms.mmc.util;

import android.content.Context;
import android.os.Build;

/**
 * 系统版本与网络
 */
public class SystemUtil {

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * Android 5.0 及以上（网页选文件改用 onShowFileChooser）
     */
    public static boolean isHighVersion() {
        // True on API level 21 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context, false);
    }
}
