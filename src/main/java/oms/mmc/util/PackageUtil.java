/*
 * Reads package details for this or another app through PackageManager. Version name and code fall
 * back to "" and 0 when the lookup returns null, and the label and icon come from this app's
 * ApplicationInfo. openApplication launches an installed app from its launch intent.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * 应用包信息
 */
public class PackageUtil {

    public static PackageInfo getPackageInfo(Context context) {
        return getPackageInfo(context, context.getPackageName());
    }

    /**
     * 没有安装时返回 null
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Flags 0 requests only the basic fields. Only NameNotFoundException is caught, so an
            // uninstalled package gives null.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is the older int field; newer platforms also keep a long version code whose
        // low 32 bits it holds.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        // loadLabel returns a CharSequence, and String.valueOf flattens it to plain text.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static Drawable getApplicationIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    /**
     * 已安装应用的启动 Intent，没有时返回 null
     */
    public static Intent getAppLaunchIntent(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /**
     * 打开已安装的应用，打开了返回 true
     */
    public static boolean openApplication(Context context, String packageName) {
        Intent intent = getAppLaunchIntent(context, packageName);
        if (intent == null) {
            // False means nothing was started. startActivity failures past this point are not
            // caught.
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
