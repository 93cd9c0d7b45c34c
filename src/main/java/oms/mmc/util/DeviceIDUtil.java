/*
 * Supplies device identifiers: a unique id from Util, the ANDROID_ID, and a device id that prefers
 * the IMEI and falls back to ANDROID_ID. getAndroidId, getImei and getDeviceId never return null;
 * missing values become empty strings.
 */
package oms.mmc.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 设备标识
 */
public class DeviceIDUtil {

    /**
     * 本机唯一标识，第一次生成后一直不变
     */
    public static String getUniqueId(Context context) {
        return Util.getUUID(context);
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * 设备号：能读到 IMEI 时用 IMEI，否则用 ANDROID_ID
     */
    public static String getDeviceId(Context context) {
        String imei = getImei(context);
        return TextUtils.isEmpty(imei) ? getAndroidId(context) : imei;
    }

    /**
     * IMEI，没有权限或读不到时为空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
