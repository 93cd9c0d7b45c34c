/*
 * Supplies the values sent as request parameters. These are fixed version and package strings, the
 * channel and app id read from the configured call model, the locale and device model, the OS
 * release, a Traditional Chinese flag, the device id and a timestamp in seconds.
 */
package com.velviria.lib.jieyizhuanqu.Util;

import android.content.Context;

import com.velviria.lib.jieyizhuanqu.model.JieYiConfigure;

import java.util.Locale;

import oms.mmc.util.DeviceIDUtil;

public class JieYiParameterUtil {

    public static final int EMOTION = 1;
    public static final int FORTUNE = 2;
    public static final int CAUSE = 3;
    /**
     * -1 marks the flag as not yet computed; after the first call it holds 0 or 1.
     */
    private static int FantiTab = -1;//-1 代表为空

    public static String getCodeTag() {
        return "1.0.1";
    }

    public static String getOperateTag(Context context) {
        return "1.2.0";
    }


    public static String getPackage(Context context) {
        return "oms.mmc.fortunetelling.fate.eightcharacters";
    }

    public static String getChannel(Context context) {
        // Needs JieYiConfigure to have a call model set before this is called.
        return JieYiConfigure.getInstant().getCallModel().getChannel();
    }

    public static String getAppId() {
        return JieYiConfigure.getInstant().getCallModel().getAppId();
    }

    public static String getLang() {
        // For example, a zh_CN default locale gives "zh_cn".
        return Locale.getDefault().toString().toLowerCase();
    }

    public static String getPlatform() {
        return "Android";
    }

    public static String getDeviceName() {
        return android.os.Build.MODEL;
    }

    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static int getFantiParameter(Context context) {

        if (FantiTab == -1){
            // Computed once per process from the first caller's locale: 1 when the country is TW
            // and 0 otherwise. Later locale changes are not picked up.
            FantiTab =  context.getResources().getConfiguration().locale.getCountry().equals("TW") ? 1 : 0;
        }
        return FantiTab;
    }

    /**
     * 获取设备唯一标识
     *
     * @return
     */
    public static String getDeviceId() {
        return DeviceIDUtil.getUniqueId(JieYiConfigure.getInstant().getContext());
    }

    public static long getCreatedTime() {
        // Seconds since the epoch, not milliseconds.
        return System.currentTimeMillis() / 1000;

    }
}
