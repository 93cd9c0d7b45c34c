/*
 * Forwards app name, version name and icon lookups to PackageUtil, returning the same results
 * under these names.
 */
package oms.mmc.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 应用名称、版本与图标
 */
public class AppNameUtils {

    public static String getAppName(Context context) {
        return PackageUtil.getAppName(context);
    }

    public static String getVersionName(Context context) {
        return PackageUtil.getVersionName(context);
    }

    public static Drawable getAppIcon(Context context) {
        return PackageUtil.getApplicationIcon(context);
    }
}
