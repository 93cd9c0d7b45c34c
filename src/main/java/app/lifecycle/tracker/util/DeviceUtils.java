/*
 * Supplies the device and app properties for tracking. Each one is looked up again on every call.
 * Every method that needs a Context returns "" when AppContextHolder has none; otherwise the value
 * comes from the oms.mmc helper named in that method.
 */
package app.lifecycle.tracker.util;

import android.content.Context;

import app.lifecycle.tracker.env.AppContextHolder;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.AppNameUtils;
import oms.mmc.util.DeviceIDUtil;
import oms.mmc.util.NetworkUtil;

/**
 * 埋点公共属性里的设备信息，没有Context时为空串
 */
public class DeviceUtils {

    private static Context context() {
        return AppContextHolder.instance().getContext();
    }

    public static String appVersion() {
        Context context = context();
        return context == null ? "" : AppNameUtils.getVersionName(context);
    }

    public static String channel() {
        Context context = context();
        return context == null ? "" : AnalyticsTool.getChannel(context);
    }

    public static String equipmentId() {
        Context context = context();
        return context == null ? "" : DeviceIDUtil.getUniqueId(context);
    }

    public static String androidId() {
        Context context = context();
        return context == null ? "" : DeviceIDUtil.getAndroidId(context);
    }

    public static String imei() {
        Context context = context();
        return context == null ? "" : DeviceIDUtil.getImei(context);
    }

    public static String userAgent() {
        // http.agent is a JVM system property. When it is unset the result is "", so callers never
        // receive null from this method.
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /**
     * 应用读不到网卡地址
     */
    public static String macAddress() {
        // Always "", whatever the device.
        return "";
    }

    /**
     * Without a context this returns "" rather than a guessed network type.
     */
    public static String networkType() {
        Context context = context();
        return context == null ? "" : NetworkUtil.getNetworkType(context);
    }

    public static String phoneOperator() {
        Context context = context();
        return context == null ? "" : NetworkUtil.getOperatorName(context);
    }
}
