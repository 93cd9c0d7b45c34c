/*
 * Forwards to DeviceIDUtil under another class name. getDeviceSn returns the same value as
 * getUniqueId, not a hardware serial.
 */
package oms.mmc.util;

import android.content.Context;

/**
 * 设备标识，同 DeviceIDUtil
 */
public class DeviceIdUtil {

    public static String getUniqueId(Context context) {
        return DeviceIDUtil.getUniqueId(context);
    }

    public static String getDeviceId(Context context) {
        return DeviceIDUtil.getDeviceId(context);
    }

    /**
     * 设备序列号，用本机唯一标识
     */
    public static String getDeviceSn(Context context) {
        return DeviceIDUtil.getUniqueId(context);
    }

    public static String getImei(Context context) {
        return DeviceIDUtil.getImei(context);
    }
}
