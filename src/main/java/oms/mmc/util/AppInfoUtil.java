/*
 * Reads the app's server id from the config key APP_ID, and its version name, both through other
 * helpers.
 */
package oms.mmc.util;

import android.content.Context;

/**
 * 应用信息
 */
public class AppInfoUtil {

    /**
     * 应用在服务端的 id：app.properties 或 manifest 的 APP_ID
     */
    public static String getAppId(Context context) {
        return MMCUtil.getConfigValue(context, "APP_ID");
    }

    public static String getVersionName(Context context) {
        return PackageUtil.getVersionName(context);
    }
}
