/*
 * Reports device id, model, OS release and a Taiwan-locale flag.
 */
package com.velviria.lib.jieyizhuanqu.util;

import android.content.Context;
import android.os.Build;

import com.velviria.lib.jieyizhuanqu.common.JieYiManager;

import oms.mmc.util.DeviceUtils;

public class DeviceInfo {

    private static int cachedRegion = -1;

    public static String getDeviceId() {
        return DeviceUtils.getDeviceId(JieYiManager.getInstance().getContext());
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static int isTaiwanLocale(Context context) {
        // -1 means not yet computed. The first call's context fixes the result, 1 for country TW
        // and 0 otherwise, for the rest of the process, so later locale changes are not seen.
        if (cachedRegion == -1) {
            cachedRegion = context.getResources().getConfiguration().locale
                    .getCountry().equals("TW") ? 1 : 0;
        }
        return cachedRegion;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
