/*
 * Application startup that clears two stored boolean flags on every process launch: "xiaoxian" in
 * the default shared preferences and PrefsKeys.KEY_STATUS in the private PrefsKeys.PREFS_NAME
 * file. A static getter also hands out a fixed web address.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import oms.mmc.app.MMCApplication;
import oms.mmc.fortunetelling.independent.ziwei.util.PrefsKeys;

public class BaseZiWeiApplication extends MMCApplication {

	/**
	 * 获取亲算用Url
	 */
    public static String getQinsuanUrl() {
        return "http://m.fortune-site.example/Qinsuan/qinsuan/mid/16";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(this);
        setting.edit().putBoolean("xiaoxian", false).apply();
        setting = getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE);
        setting.edit().putBoolean(PrefsKeys.KEY_STATUS, false).apply();
    }
}
