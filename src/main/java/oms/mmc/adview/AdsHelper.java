/*
 * Decides whether full-screen ads may be shown, using a manifest meta-data entry and the flags,
 * counters and timestamps kept in the one SharedPreferences file named by SHAREDPREF_FILENAME.
 * Setters store the flow and enable flags, and both isEnable checks pick their branch by the flow
 * flag. The time gates depend on callers recording each show through saveLastInterstitialTime or
 * saveLastMMCInterstitialTime, since only those write the last-show timestamps.
 */
package oms.mmc.adview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import oms.mmc.util.DateUtil;
import oms.mmc.util.L;

public class AdsHelper {

    static final String KEY_ISENABLE_AD = "is_enable_ad";// 广告开关
    /**
     * 是否使用admob广告
     */
    static final String KEY_ADMOB_DAPING = "is_enable_admob";

    static final String KEY_ISENABLE_MOGO_AD = "is_enable_mogo_ad";// 是否使用mogo广告

    static final String KEY_LAST_SHOWTIME = "lastshow_time";// 上次启动显示广告的时间

    static final String KEY_ISENABLE_FLOW = "is_enable_flow";


    static final String KEY_INTERSTITIAL_LAST_SHOWTIME = "interstitial_lastshow_time";


    static final String SHAREDPREF_FILENAME = "mmcinterstitialad";
    /**
     * Set by saveLastMMCInterstitialTime and held only in memory, so it is false again after a
     * process restart.
     */
    private static boolean isMMCIntersitialAdsShowed = false;

    /**
     * Reads the AD_TYPE manifest entry: empty, NONE or NULL in any letter case gives false, as
     * does any exception, such as a missing metaData bundle; every other value gives true.
     */
    public static boolean isEnableMogoAds(Context context) {

        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            String value = bundle.getString("AD_TYPE");
            if (TextUtils.isEmpty(value)) {
                return false;
            } else if ("NONE".equalsIgnoreCase(value)
                    || "NULL".equalsIgnoreCase(value))
                return false;
            else
                return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The getter defaults to false, so channel builds are refused in isEnableMMCInterstitialAd
     * until this stores true.
     */
    public static void setEnableMMCAd(Activity context, Boolean isEnableAd) {
        context.getSharedPreferences(SHAREDPREF_FILENAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_ISENABLE_AD, isEnableAd).apply();
    }

    /**
     * The flow flag chooses the branch in both isEnable checks; its default false selects the
     * channel branch.
     */
    public static void setFlowApp(Activity context, Boolean isFlowApp) {
        context.getSharedPreferences(SHAREDPREF_FILENAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_ISENABLE_FLOW, isFlowApp).apply();
    }

    public static boolean getIsFlowApp(Activity context) {
        return context.getSharedPreferences(SHAREDPREF_FILENAME,
                Context.MODE_PRIVATE).getBoolean(KEY_ISENABLE_FLOW, false);
    }

    /**
     * Read only by isEnableInterstitialAd on the flow branch; isEnableMogoAds ignores it and reads
     * the manifest.
     */
    public static void setEnableMogoAd(Activity context, Boolean isEnableAd) {
        context.getSharedPreferences(SHAREDPREF_FILENAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_ISENABLE_MOGO_AD, isEnableAd).apply();
    }


    public static boolean getIsEnableMMCAd(Activity context) {
        return context.getSharedPreferences(SHAREDPREF_FILENAME,
                Context.MODE_PRIVATE).getBoolean(KEY_ISENABLE_AD, false);
    }

    public static boolean isEnableInterstitialAd(Activity context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SHAREDPREF_FILENAME, Context.MODE_PRIVATE);
        boolean isEnableAd;
        boolean isFlowApp = getIsFlowApp(context);
        if (isFlowApp) {
            isEnableAd = preferences.getBoolean(KEY_ISENABLE_MOGO_AD, false); // mogo广告开关
        } else {
            // 渠道包间隔2小时显示一次广告
            long lastShowTime = preferences.getLong(
                    KEY_INTERSTITIAL_LAST_SHOWTIME, 0);
            long currentTime = System.currentTimeMillis();
            // Two hours is 7,200,000 ms; with the stored default of 0 the first check passes, and
            // abs makes a future timestamp count by its distance.
            isEnableAd = Math.abs(currentTime - lastShowTime) >= 1000 * 60 * 60 * 2;
            if (!isEnableAd) {
                L.d("未超过2小时，不显示首页插屏广告");
            }
        }
        return isEnableAd;
    }

    public static boolean isEnableMMCInterstitialAd(Activity context) {

        SharedPreferences preferences = context.getSharedPreferences(
                SHAREDPREF_FILENAME, Context.MODE_PRIVATE);

        String currentDate = DateUtil.getFormatDateString();
        // add_count_key counts calls across all days and is never reset, while showCount is stored
        // under the date string itself, one counter per day.
        int addCount = preferences.getInt("add_count_key", 0);
        int showCount = preferences.getInt(currentDate, 0);
        boolean isFlowApp = getIsFlowApp(context);
        if (isFlowApp) {
            // 是流量包
            preferences.edit().putInt("add_count_key", ++addCount).apply();
            if (showCount >= 3) {
                L.i("[MMCSDK]", "showCount > 3");
                return false;
            }
            if (addCount % 2 == 0) {
                L.i("[MMCSDK]", "addCount IS FALSE");
                return false;
            }
            if (addCount == 1) {
                L.i("[MMCSDK]", " adview addCount is  1 ");
                return false;
            }
            L.i("[MMCSDK]", " adview show ok ");
            preferences.edit().putInt(currentDate, ++showCount).apply();
            return true;
        } else {
            // 渠道包
            if (!getIsEnableMMCAd(context)) {
                return false;
            }

            // first_load_key is written once, on the first enabled call, and the 86,400,000 ms
            // wait is measured from that moment.
            long firstLoadTime = preferences.getLong("first_load_key", 0L);
            long currentTime = System.currentTimeMillis();

            // 首次执行存储
            if (firstLoadTime == 0L) {
                preferences.edit().putLong("first_load_key", currentTime)
                        .apply();
                L.d("首次运行不显示大屏广告");
                return false;
            }
            // 超过24小时才显示
            if (Math.abs(currentTime - firstLoadTime) < 1000 * 60 * 60 * 24) {
                L.d("未超过24小时，不显示大屏广告");
                return false;
            }
            // 保证12小时更新
            long lastShowTime = preferences.getLong(KEY_LAST_SHOWTIME, 0);
            if (Math.abs(currentTime - lastShowTime) < 1000 * 60 * 60 * 12) {
                L.d("两次请求广告未超过12小时，不显示广告");
                return false;
            }
            return true;
        }
    }


    /**
     * Stores the time read by the 12-hour gate and sets the in-memory shown flag.
     */
    public static void saveLastMMCInterstitialTime(Activity context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SHAREDPREF_FILENAME, Context.MODE_PRIVATE);
        preferences.edit().putLong(KEY_LAST_SHOWTIME, System.currentTimeMillis()).apply();
        isMMCIntersitialAdsShowed = true;
    }

    /**
     * Stores the time read by the two-hour gate in isEnableInterstitialAd.
     */
    public static void saveLastInterstitialTime(Activity context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SHAREDPREF_FILENAME, Context.MODE_PRIVATE);
        preferences.edit()
                .putLong(KEY_INTERSTITIAL_LAST_SHOWTIME,
                        System.currentTimeMillis()).apply();
    }

    public static boolean isMMCIntersitialAdsShowed() {
        return isMMCIntersitialAdsShowed;
    }

}
