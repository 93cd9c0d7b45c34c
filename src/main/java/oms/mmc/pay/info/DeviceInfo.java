/*
 * Gathers device values sent with pay requests: ids come from the two util classes, the
 * description is built from Build fields, and a connectivity check reports whether an active
 * network is connected.
 */
package oms.mmc.pay.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import oms.mmc.util.DeviceIdUtil;
import oms.mmc.util.DeviceIDUtil;

/**
 * 支付请求中的设备信息
 */
public class DeviceInfo {

    /**
     * 设备类型，统计支付时上报
     */
    public static final String deviceType = "android";

    public static String getDeviceId(Context context) {
        return DeviceIdUtil.getDeviceId(context);
    }

    public static String getAndroidId(Context context) {
        return DeviceIDUtil.getAndroidId(context);
    }

    /**
     * 未登录的用户用本机唯一标识
     */
    public static String getUserId(Context context) {
        return DeviceIdUtil.getUniqueId(context);
    }

    public static String getDeviceInfo(Context context) {
        // Brand, model and OS release joined with "|", so brand X, model Y and release 10 give
        // "X|Y|10".
        return Build.BRAND + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and having no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
