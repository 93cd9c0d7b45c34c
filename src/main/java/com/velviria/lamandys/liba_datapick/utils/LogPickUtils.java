/*
 * Gathers app, device, telephony, screen and network attributes as strings, each read through the
 * global Context held by LogPickGlobalConfig, which must be configured before any call.
 * Identifiers such as the IMEI, Android ID and MAC address are read from LogPickSharePreManager
 * first and looked up on the device only when that stored value is empty; the lookup result is
 * then written back. Most getters fall back to an empty string on failure. IMEI lookup can be
 * switched off entirely through LogPickController.
 */
package com.velviria.lamandys.liba_datapick.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.velviria.lamandys.liba_datapick.LogPickController;
import com.velviria.lamandys.liba_datapick.setting.LogPickGlobalConfig;
import com.velviria.lamandys.liba_datapick.sp.LogPickSharePreManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oms.mmc.util.DeviceIDUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.NetUtil;

public class LogPickUtils {

    /**
     * 获取app 版本号
     *
     * @return app 版本号
     */
    public static String getAppVersion() {
        // Reads the versionName of this app's own package. Any failure, including an unconfigured
        // context, yields an empty string.
        try {
            Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
            String pkName = context.getPackageName();
            String versionName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
            return versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取名称key
     *
     * @param obj object
     * @return key
     */
    public static String getNameKey(Object obj) {
        // The key is the simple class name followed by toString(); for example, the String "open"
        // gives "Stringopen". A null argument throws NullPointerException.
        StringBuilder builder = new StringBuilder();
        builder.append(obj.getClass().getSimpleName());
        builder.append(obj.toString());
        return builder.toString();
    }

    /**
     * 获取开始计时key
     *
     * @param eventId 事件ID
     * @return key
     */
    public static String getTimeKey(Object eventId) {
        // Built exactly like getNameKey, so both methods return the same key for the same object.
        StringBuilder builder = new StringBuilder();
        builder.append(eventId.getClass().getSimpleName());
        builder.append(eventId.toString());
        return builder.toString();
    }

    /**
     * 获取bigdata channel
     *
     * @return channel
     */
    public static String getAppChannel() {
        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
        // Sources are tried in a fixed order, stopping at the first non-empty value: property
        // BIGDATA_CHANNEL, property UMENG_CHANNEL, meta-data UMENG_CHANNEL, property
        // LINGJI_CHANNEL, meta-data APP_CHANNEL, and finally the stored default channel.
        String channel = MMCUtil.getAppProperties(context, "BIGDATA_CHANNEL");
        if (channel == null || channel.isEmpty()) {
            channel = MMCUtil.getAppProperties(context, "UMENG_CHANNEL");
        }

        if (channel == null || channel.isEmpty()) {
            channel = MMCUtil.getMetaData(context, "UMENG_CHANNEL");
        }

        if (TextUtils.isEmpty(channel)) {
            channel = MMCUtil.getAppProperties(context, "LINGJI_CHANNEL");
        }

        if (channel == null || channel.isEmpty()) {
            channel = MMCUtil.getMetaData(context, "APP_CHANNEL");
        }

        if (channel == null || channel.isEmpty()) {
            channel = LogPickSharePreManager.getManager().getDefaultChannel();
        }

        // The result is never null, even when every source is empty.
        return TextUtils.isEmpty(channel) ? "" : channel;
    }

    /**
     * 获取手机号码
     *
     * @return 手机号码
     */
    public static String getPhoneNumber() {
        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNum = "";

        try {
            // Without READ_PHONE_STATE the number is not read at all. A denied permission, a
            // missing service and an exception all end up as an empty string.
            if (!checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                phoneNum = null;
            } else if (tm != null) {
                phoneNum = tm.getLine1Number();
            } else {
                phoneNum = "";
            }
        } catch (Exception e) {
            phoneNum = "";
        }

        // getLine1Number may return null when the SIM does not expose a number, so both null and
        // empty are normalised here.
        if (phoneNum == null || phoneNum.isEmpty()) {
            phoneNum = "";
        }

        return phoneNum;
    }

    /**
     * wifi 开关 true 表示已开启wifi
     *
     * @return true or false
     */
    public static boolean getWifiSwitch() {
        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        // Reports whether Wi-Fi is switched on, not whether it is connected.
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * 获取电信运营商
     *
     * @return 运营商名称
     */
    public static String getTelephoneOperator() {
        // This label is returned when the subscriber ID cannot be read or its prefix is not listed
        // below.
        String operator = "其他";
        try {
            Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String subscriberId = "";

            if (checkPermission(context, "android.permission.READ_PHONE_STATE") && manager != null) {
                // If this returns null, the startsWith call below throws, the exception is
                // swallowed, and the default label is kept.
                subscriberId = manager.getSubscriberId();
            }

            // Matching uses the leading five digits of the subscriber ID, and each group of
            // prefixes maps to one operator name.
            if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")
                    || subscriberId.startsWith("46004") || subscriberId.startsWith("46007")) {
                operator = "中国移动";
                //中国移动
            } else if (subscriberId.startsWith("46001")
                    || subscriberId.startsWith("46006")
                    || subscriberId.startsWith("46009")) {
                //中国联通
                operator = "中国联通";
            } else if (subscriberId.startsWith("46003")
                    || subscriberId.startsWith("46005")
                    || subscriberId.startsWith("46011")) {
                //中国电信
                operator = "中国电信";
            }
        } catch (Exception e) {

        }
        return operator;
    }

    /**
     * Asks the PackageManager whether this app's own package has been granted the permission.
     */
    private static boolean checkPermission(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        return (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 获取网络类型
     *
     * @return 网络类型
     */
    public static String getNetWorkStatus() {
        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
        return NetUtil.getNetWorkTypeName(context);
    }

    /**
     * 获取屏幕宽度
     */
    public static String getScreenWidth() {
        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Without a window service, the width is reported as an empty string rather than "0".
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        } else {
            return "";
        }
        // Gives the pixel width of the default display as the DisplayMetrics report it.
        return String.valueOf(dm.widthPixels);
    }

    /**
     * 获取屏幕高度
     */
    public static String getScreenHeight() {
        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        } else {
            return "";
        }
        return String.valueOf(dm.heightPixels);
    }

    /**
     * 获取屏幕尺寸
     */
    public static String getScreenPhysicalSize() {
        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        } else {
            return "";
        }
        // The pixel diagonal is divided by density*160 to approximate inches. For example,
        // 1080x1920 at density 3.0 gives a diagonal of about 2202.9 px, and 2202.9 / 480 ≈ 4.59.
        double x = Math.pow(dm.widthPixels, 2);
        double y = Math.pow(dm.heightPixels, 2);
        double diagonal = Math.sqrt(x + y);                // 屏幕尺寸
        double screenInches = diagonal / (dm.density * 160);   // 大小除以密度得到尺寸
        // String.valueOf prints the full double, so the result is not rounded.
        return String.valueOf(screenInches);
    }

    /**
     * 获取deviceId
     *
     * @return deviceId
     */
    public static String getDeviceId() {
        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
        return DeviceIDUtil.getUniqueId(context);
    }

    /**
     * 获取IMEI，获取后保存下来，方便下次获取。
     *
     * @return imei
     */
    public static String getIMEI() {
        // When the controller disables IMEI collection, nothing is read or cached and an empty
        // string is returned.
        if (LogPickController.getInstance().isCloseCatchImei()) {
            return "";
        }

        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();

        // The stored value is served first. A fresh lookup is saved only when non-empty, so an
        // empty result is retried on the next call.
        String deviceID = LogPickSharePreManager.getManager().getIMEI();
        if (TextUtils.isEmpty(deviceID)) {
            deviceID = DeviceIDUtil.getDeviceId(context);
            if (!TextUtils.isEmpty(deviceID)) {
                LogPickSharePreManager.getManager().saveIMEI(deviceID);
            } else {
                deviceID = "";
            }
        }
        return deviceID;
    }

    /**
     * 获取安卓id
     *
     * @return 安卓id
     */
    public static String getAndroidId() {
        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
        String id = "";
        try {
            id = LogPickSharePreManager.getManager().getAndroidID();
            // Unlike getIMEI, the looked-up ID is saved even when empty. The emptiness check above
            // still triggers a new lookup next time, and any exception yields an empty string.
            if (TextUtils.isEmpty(id)) {
                id = DeviceIDUtil.getAndroidId(context);
                LogPickSharePreManager.getManager().saveAndroidID(id);
            }
        } catch (Exception e) {
            id = "";
        }
        return id;
    }

    /**
     * 获取mac 地址，Android 6.0 以下从WifiInfo获取，以上从网卡读取
     *
     * @return mac 地址
     */
    public static String getMacAddress() {
        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();

        // The stored value is read first. Whatever the platform lookup returns is written back, so
        // an empty result leads to a new lookup on the next call.
        String mac = LogPickSharePreManager.getManager().getMAC();
        if (TextUtils.isEmpty(mac)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mac = getMacDefault(context);
            } else {
                mac = getMacFromHardware();
            }
            LogPickSharePreManager.getManager().saveMAC(mac);
        }
        return mac;
    }

    private static String getMacDefault(Context context) {
        String mac = "";
        if (context == null) {
            return mac;
        }

        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi == null) {
                return mac;
            }

            WifiInfo info = wifi.getConnectionInfo();
            if (info == null) {
                return mac;
            }

            mac = info.getMacAddress();
            if (!TextUtils.isEmpty(mac)) {
                // Uppercased with an English locale to match the uppercase hex produced by
                // getMacFromHardware.
                mac = mac.toUpperCase(Locale.ENGLISH);
            }
        } catch (Exception e) {
            mac = "";
        }
        return mac;
    }

    private static String getMacFromHardware() {
        String mac = "";
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only an interface named wlan0 (case-insensitive) counts. The first match ends
                // the search, even when it has no hardware address.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return mac;
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon; for example, {0x0A,
                    // 0x1B} gives "0A:1B:", and the trailing colon is removed below.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                mac = res1.toString();
                return mac;
            }
        } catch (Exception e) {
        }
        // Returns an empty string when there is no wlan0 interface or when enumerating interfaces
        // throws.
        return mac;
    }

    public static String getUserAgent() {
        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
        String useragent;
        try {
            // If the WebView user agent cannot be obtained, this falls back to the http.agent
            // system property, which may be null.
            useragent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            useragent = System.getProperty("http.agent");
        }
        return useragent;
    }
}
