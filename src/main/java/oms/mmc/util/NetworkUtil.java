/*
 * Reports connectivity. isNetworkAvailable reuses MMCUtil.getNetworkType's numeric code and can
 * show a toast. getNetworkType maps the active network to a generation label, and getOperatorName
 * reads the carrier name from TelephonyManager.
 */
package oms.mmc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 网络状态
 */
public class NetworkUtil {

    /**
     * 是否有可用网络，showTip 为 true 时没有网络会提示
     */
    public static boolean isNetworkAvailable(Context context, boolean showTip) {
        // Code 0 covers no service, no active network and not connected, so any connected
        // transport counts as available.
        boolean available = MMCUtil.getNetworkType(context) != 0;
        if (!available && showTip) {
            // Showing a toast needs a thread with a Looper, normally the main thread.
            Toast.makeText(context, "网络未连接，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
        return available;
    }

    /**
     * 网络类型：none、wifi、2g、3g、4g、5g 或 mobile
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Uses the same not-connected rule as MMCUtil.getNetworkType, so "none" here lines up with
        // code 0 there.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Every transport other than Wi-Fi reaches this switch. Subtypes not listed, including
        // NETWORK_TYPE_UNKNOWN, report "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            // TelephonyManager constants are inlined at compile time, so on devices that predate
            // NR this case simply never matches.
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }

    /**
     * 运营商名称，读不到时为 none
     */
    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        // A missing service and an empty name both give "none", so callers never receive null or
        // an empty string.
        return TextUtils.isEmpty(name) ? "none" : name;
    }
}
