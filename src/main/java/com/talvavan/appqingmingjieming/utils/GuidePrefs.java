/*
 * Static helpers over one private preferences file that maps keys to shown flags.
 */
package com.talvavan.appqingmingjieming.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录每个页面的新手引导是否已经看过，按 key（页面类名）保存。
 */
public class GuidePrefs {

    private static final String PREFS_NAME = "name_guide_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isGuideShown(Context context, String key) {
        // A key that was never written reads as false, so a guide counts as unseen until it is
        // marked.
        return prefs(context).getBoolean(key, false);
    }

    public static void setGuideShown(Context context, String key, boolean shown) {
        // apply writes to disk in the background, but the new value can be read at once.
        prefs(context).edit().putBoolean(key, shown).apply();
    }
}
