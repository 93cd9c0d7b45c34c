/*
 * Supplies request parameters: fixed app id, channel, platform and code tag strings, and the three
 * detail category ids as text. Other values come from the device: the installed version name,
 * locale text, OS release, model and a seconds timestamp. A traditional-Chinese flag is computed
 * once from the application's configured locale and cached in a static field.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

import com.talvavan.lib.base.BaseApplication;

public class ParameterUtil {
    /**
     * 表示情感细批配置文件的类别ID
     */
    public static final int EMOTION = 1;

    /**
     * 表示运势细批配置文件的类别ID
     */
    public static final int FORTUNE = 2;

    /**
     * 表示起因细批配置文件的类别ID
     */
    public static final int CAUSE = 3;


    /**
     * 获取版本号
     *
     * @return
     */
    public static String getCodeTag() {
        return "1.0.1";
    }

    /**
     * 获取操作号
     *
     * @return
     */
    public static String getOperateTag(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Reads the package info of this app's own package. Flag 0 requests no extra package
            // data, and only versionName is used.
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }

    /**
     * 获取包名
     *
     * @param context
     * @return
     */
    public static String getPackage(Context context) {
        String pkName = context.getPackageName();
        return pkName;
    }

    /**
     * 获取渠道号
     *
     * @param context
     * @return
     */
    public static String getChannel(Context context) {
        // Both getChannel overloads return the same fixed value. The Context argument is not read.
        String channelTag = "bazipaipan";
        return channelTag;
    }

    public static String getChannel() {
        String channelTag = "bazipaipan";
        return channelTag;
    }

    /**
     * 获取ID
     */
    public static String getAppId() {
        return "1001";
    }

    /**
     * 获取语言
     *
     * @return
     */
    public static String getLang() {
        Locale locale = Locale.getDefault();
        // Locale.toString joins language and country with an underscore, so zh_TW becomes "zh_tw".
        // A locale without a country yields only the language.
        String lcountry_code = locale.toString().toLowerCase();
        return lcountry_code;
    }

    /**
     * 获取平台
     * @return
     */
    public static String getPlatform() {
        return "Android";
    }

    /**
     * 获取系统版本
     *
     * @return
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * 情感类别id
     * @return
     */
    public static String getEmotionFragmentCatId() {
        // Concatenating with an empty string turns the int constant into text, giving "1". The two
        // methods below give "2" and "3".
        return EMOTION + "";
    }

    /**
     * 运势类别id
     * @return
     */
    public static String getFortuneFragmentCatId() {
        return FORTUNE + "";
    }

    /**
     *起因类别id
     * @return
     */
    public static String getCauseFragmentCatId() {
        return CAUSE + "";
    }

    /**
     * A value of -1 means not yet computed. After the first getFantiParameter call the field holds
     * 0 or 1 and is never recomputed, so a later locale change in the same process is not
     * reflected.
     */
    private static int FantiTab = -1;
    /**
     * 根据系统地区判断是否使用繁体
     * 0：非台湾地区
     * 1：台湾地区
     */
    public static int getFantiParameter() {
        if (FantiTab == -1) {
            // Reads the country from the application's resource configuration rather than
            // Locale.getDefault() as getLang does. Only the exact code "TW" gives 1, so HK or CN
            // give 0.
            if (BaseApplication.getInstance().getResources().getConfiguration().locale.getCountry().equals("TW")) {
                FantiTab = 1;
            } else {
                FantiTab = 0;
            }
        }
        return FantiTab;
    }
    /**
     * 获取传递时间，获取时间戳除以1000直接使用
     * @return
     */
    public static long getCreatedTime() {
        // Integer division truncates to whole seconds. For example, 12345678 ms gives 12345.
        long timestamp = System.currentTimeMillis() / 1000;
        return timestamp;
    }
}
