/*
 * Supplies fixed identifiers for the app (id, name, channel and version strings) and reads device,
 * locale, package and OS details from the Android platform. Every method is static and keeps no
 * state, so the methods can be called in any order.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

public class AppInfo {
    /**
     * 应用ID
     */
    public static String getAppId() {
        return "1001";
    }

    /**
     * 应用名称
     */
    public static String getAppName() {
        return "bazipaipan";
    }

    /**
     * The context argument is not read; the channel is a fixed string.
     */
    public static String getChannel(Context mContext) {
        return "bazipaipan";
    }

    public static String getAppVersion() {
        return "1.0.1";
    }

    public static String getDeviceModel() {
        String model = android.os.Build.MODEL;
        return model;
    }

    //zh_cn,en_us
    public static String getLocaleName() {
        Locale l = Locale.getDefault();
        String str = l.toString();
        str = str.toLowerCase();
        return str;
    }

    /**
     * Asks PackageManager for the calling package's info. Flags 0 request no extra sections,
     * because only versionName is read.
     */
    public static String getPackageVersionName(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    public static String getPackageName(Context ctx) {
        return ctx.getPackageName();
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getOsVersion() {
        String releaseVersion = android.os.Build.VERSION.RELEASE;
        return releaseVersion;
    }

}
