package oms.mmc.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备标识
 */
public class DeviceIDUtil {

    /**
     * 设备唯一标识(第一次生成后保存,之后一直返回同一个值)
     */
    public static String getUniqueId(Context context) {
        return Util.getUUID(context);
    }

    /**
     * 设备的IMEI,没有权限或取不到时为空
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
