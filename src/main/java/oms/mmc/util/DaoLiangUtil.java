/*
 * Reads a JSON config from OnlineData and, when isOpen is set, hands its url to the caller's
 * OnDealResult at most once per calendar day, and only while the named package is not installed.
 * init checks its conditions in this order: the activity is alive, the config is present, isOpen
 * is true, url and packageName are non-empty, the stored day is not today, and the package is
 * absent. The open then happens at once or after the configured delay. Today's day is saved to
 * SPUtils only after openUrl has run.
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

import org.json.JSONObject;

/**
 * 投放插件处理(配合线上插件使用)
 */
public class DaoLiangUtil {
    /**
     * Online parameter name that holds the JSON config; an absent or empty value makes init return
     * without doing anything.
     */
    private static final String KEY = "daoliang_plug_data";
    /**
     * SPUtils key for the yyyy-MM-dd day of the last open; when it matches today's string, further
     * opens are blocked for the day.
     */
    private static final String DATE_SP_KEY = "daoliang_plug_date_key";

    public static void init(final Activity activity, final OnDealResult onDealResult) {
        if (MMCUtil.isFinishing(activity)) {
            return;
        }

        String daoliangData = OnlineData.getInstance().getParam(KEY, "");
        if (TextUtils.isEmpty(daoliangData)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(daoliangData);
            // optBoolean yields false when isOpen is missing, while the getString/getInt calls
            // below throw on missing keys, which lands in the catch with nothing opened.
            boolean isOpen = jsonObject.optBoolean("isOpen");
            if (isOpen) {
                final String url = jsonObject.getString("url"); // 打开链接
                final String packageName = jsonObject.getString("packageName"); // 包名
                final int second = jsonObject.getInt("second"); // 延后打开时间，单位：秒
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(packageName)) {
                    return;
                }

                String dateSp = (String) SPUtils.get(activity, DATE_SP_KEY, ""); // 上一次调起时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                final String nowDate = dateFormat.format(new Date());
                if (dateSp.equals(nowDate)) { // 一天只调起一次
                    return;
                }

                if (isInstall(activity, packageName)) { // 安装则不访问
                    return;
                }

                // A delay of 3 seconds posts the open 3000 ms later; the activity is checked again
                // then because it may have finished in the meantime.
                if (second != 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MMCUtil.isFinishing(activity)) {
                                return;
                            }
                            onDealResult.openUrl(activity, url);
                            SPUtils.put(activity, DATE_SP_KEY, nowDate);
                        }
                    }, second * 1000);
                } else {
                    onDealResult.openUrl(activity, url);
                    SPUtils.put(activity, DATE_SP_KEY, nowDate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
