/*
 * Three entry points (app launch, pay cancel and the return after a successful payment) share one
 * routine. That routine reads a JSON config from OnlineData under the entry point's own key and,
 * when isOpen is set, passes the url to the caller's OnDealResult. Each key keeps its own day and
 * count in SPUtils because the shared prefixes are suffixed with the key, so opens are capped per
 * key by maxCount within one yyyyMMdd day. setOnlineDataKey replaces the keys and must run before
 * the entry points for the new names to be read; the stored counters follow whichever key is
 * active.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.tools.OnlineData;
import oms.mmc.tools.Umeng;

import org.json.JSONObject;

/**
 * 投放插件处理(配合线上插件使用)
 */
public class DaoLiangUtilV2 {
    /**
     * These fields are non-final so that setOnlineDataKey can replace them; the current value is
     * both the OnlineData parameter name and the suffix of the SPUtils keys.
     */
    private static String KEY_LAUNCH_APP = "daoliang_plug_data";// 用户打开应用的时候，访问的上报地址
    private static String KEY_PAY_CANCEL = "daoliang_plug_pay_cancel_data";// 付费时成功跳转拿不到订单，返回回来取消的时候
    private static String KEY_PAY_SUCCESS_BACK = "daoliang_plug_pay_success_back_data";// 付费之后，返回回来的时候
    private static final String DATE_SP_KEY = "daoliang_date_key";
    private static final String COUNT_SP_KEY = "daoliang_today_count_key";

    /**
     * 付费时成功跳转拿不到订单，返回回来取消的时候
     * @param activity
     * @param onDealResult
     */
    public static boolean payCancel(final Activity activity, final OnDealResult onDealResult) {
        return goDaoLiang(activity, KEY_PAY_CANCEL, onDealResult);
    }

    /**
     * 付费之后，返回回来的时候
     * @param activity
     * @param onDealResult
     */
    public static boolean paySuccessBack(final Activity activity, final OnDealResult onDealResult) {
        return goDaoLiang(activity, KEY_PAY_SUCCESS_BACK, onDealResult);
    }

    /**
     * 用户打开应用的时候，访问的上报地址
     * @param activity
     * @param onDealResult
     */
    public static boolean launchAppDaoLiang(Activity activity, OnDealResult onDealResult) {
        return goDaoLiang(activity, KEY_LAUNCH_APP, onDealResult);
    }


    /**
     * 设置线上数据的key值
     *
     * @param launchAppKey      用户打开应用的时候，访问的上报地址
     * @param payCancelKey      付费时成功跳转拿不到订单，返回回来取消的时候
     * @param paySuccessBackKey 付费之后，返回回来的时候
     */
    public static void setOnlineDataKey(String launchAppKey, String payCancelKey, String paySuccessBackKey) {
        // An empty or null argument keeps the current key, so a single key can be changed on its
        // own.
        if (!TextUtils.isEmpty(launchAppKey)) {
            KEY_LAUNCH_APP = launchAppKey;
        }
        if (!TextUtils.isEmpty(payCancelKey)) {
            KEY_PAY_CANCEL = payCancelKey;
        }

        if (!TextUtils.isEmpty(paySuccessBackKey)) {
            KEY_PAY_SUCCESS_BACK = paySuccessBackKey;
        }
    }

    /**
     * Returns true once the url is opened or scheduled, and false for every skip or parse failure;
     * with a delay, true does not mean openUrl ran, because the activity may finish first.
     */
    private static boolean goDaoLiang(final Activity activity, final String KEY, final OnDealResult onDealResult) {
        if (MMCUtil.isFinishing(activity)) {
            return false;
        }

        String daoliangData = OnlineData.getInstance().getParam(KEY, "");
        if (TextUtils.isEmpty(daoliangData)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(daoliangData);
            boolean isOpen = jsonObject.optBoolean("isOpen");
            if (isOpen) {
                final String url = jsonObject.getString("url"); // 打开链接
                final String packageName = jsonObject.getString("packageName"); // 包名
                final int second = jsonObject.getInt("second"); // 延后打开时间，单位：秒
                // A missing maxCount defaults to 1 open per day; a value of 0 or less blocks every
                // open, because the count below starts at 0 and 0 >= 0 returns false.
                final int maxCount = jsonObject.optInt("maxCount", 1); // 单天最大调起次数，默认一次
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(packageName)) {
                    return false;
                }

                String dateSp = (String) SPUtils.get(activity, DATE_SP_KEY + KEY, ""); // 上一次调起时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                String nowDate = dateFormat.format(new Date(System.currentTimeMillis()));
                // The stored count is used only when its day is today; on a new day the count
                // restarts from 0 without clearing the stored value. Example: with maxCount 2 and
                // a stored count of 1 for today, this call proceeds and saves 2; the next call
                // finds 2 >= 2 and returns false.
                int todayOpenCount = 0;
                if (dateSp.equals(nowDate)) { // 如果上次访问时间跟此次相同
                    todayOpenCount = (int) SPUtils.get(activity, COUNT_SP_KEY + KEY, 0); // 上次调起次数
                }
                if (todayOpenCount >= maxCount) {// 这里判断，今天的调起次数大于等于最大调起的次数，就返回。
                    return false;
                }

                if (isInstall(activity, packageName)) { // 安装则不访问
                    return false;
                }

                // Copied into a final local so the Runnable can capture it, since todayOpenCount
                // is reassigned above.
                final int finalTodayOpenCount = todayOpenCount;

                if (second != 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MMCUtil.isFinishing(activity)) {
                                return;
                            }
                            goDaoLiangWeb(activity, url, finalTodayOpenCount, KEY, onDealResult);
                        }
                    }, second * 1000);
                } else {
                    goDaoLiangWeb(activity, url, finalTodayOpenCount, KEY, onDealResult);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens the url, then stores today's day and the count passed in plus one under this key, and
     * logs a daoliang_data event tagged with the key; the day is formatted again here, at the time
     * of the actual open.
     */
    private static void goDaoLiangWeb(Activity activity, String url, int todayOpenCount, String KEY, OnDealResult onDealResult) {
        onDealResult.openUrl(activity, url);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String nowTime = dateFormat.format(new Date(System.currentTimeMillis()));
        SPUtils.put(activity, DATE_SP_KEY + KEY, nowTime);
        SPUtils.put(activity, COUNT_SP_KEY + KEY, todayOpenCount + 1);

        Umeng.onEvent(activity,"daoliang_data",KEY);
    }

    private static boolean isInstall(Activity activity, String packageName) {
        PackageManager pm = activity.getPackageManager();
        boolean installed;
        try {
            installed = pm.getPackageInfo(packageName, PackageManager.GET_GIDS) != null;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public interface OnDealResult {
        void openUrl(Context context, String url);
    }
}
