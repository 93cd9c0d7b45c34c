/*
 * Another forwarder to DeviceIDUtil. getDeviceSn and getUniqueId return the same unique id, and
 * getDeviceId prefers the IMEI.
 */
package oms.mmc.util;

import android.content.Context;

/**
 * 设备标识，同 DeviceIDUtil
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return DeviceIDUtil.getDeviceId(context);
    }

    public static String getDeviceSn(Context context) {
        return DeviceIDUtil.getUniqueId(context);
    }

    public static String getUniqueId(Context context) {
        return DeviceIDUtil.getUniqueId(context);
    }
}
