/*
 * Stores login data in SharedPreferences as strings, plus a use count and a location with its
 * timestamp. Two preference files are involved. hasOldInfo reads the older file and clearLogin
 * blanks it; every other method reads or writes the new file. Each write uses commit, which saves
 * synchronously before returning.
 */
package com.velviria.talvavan.login.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 登陆简单用户信息存储
 *
 */
public class LoginDatabase {
    private final static String DB_NAME_OLD = "talvavan_login_db_we";
    /**
     * The new file name is the old name plus "_new", so the two files never share keys.
     */
    private final static String DB_NAME = DB_NAME_OLD + "_new";
    private final static String LOGIN_PROFILE = "talvavan_login_login_key";// 登录资料的键
    private final static String LOGIN_USER_PROFILE = "talvavan_login_login_user_key";// 用户资料的键
    private static final String LOGIN_USER_USE_COUNT = "talvavan_login_user_use_count_key";// 用户的使用次数

    private static final String LOGIN_USER_LOCATION = "talvavan_login_user_location_key";
    private static final String LOGIN_USER_LOCATION_TIME = "talvavan_login_user_location_time_key";

    public static boolean hasOldInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME_OLD, Context.MODE_PRIVATE);
        // True while the old file still holds a non-empty login profile.
        return !TextUtils.isEmpty(preferences.getString(LOGIN_PROFILE, ""));
    }

    public static void clearLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME_OLD, Context.MODE_PRIVATE);
        // Writes "" instead of removing the key; hasOldInfo then reads that as no old info.
        preferences.edit().putString(LOGIN_PROFILE, "").commit();
    }

    /**
     * @return 浅存储的登录信息
     */
    public static String getLoginProfile(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // "" when nothing has been saved.
        return preferences.getString(LOGIN_PROFILE, "");
    }


    public static void saveLoginProfile(Context context, String profile) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // Replaces any earlier profile; a null profile removes the key.
        preferences.edit().putString(LOGIN_PROFILE, profile).commit();
    }


    /**
     * @return 获取浅存储的Linghit服务器获取的resultBean
     */
    public static String getUserProfile(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return preferences.getString(LOGIN_USER_PROFILE, "");
    }


    public static void saveUserProfile(Context context, String profile) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(LOGIN_USER_PROFILE, profile).commit();
    }


    /**
     * 获取用户的使用次数
     */
    public static int getUseCount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // Defaults to 1, not 0, when no count has been saved.
        return preferences.getInt(LOGIN_USER_USE_COUNT, 1);
    }

    public static void saveUseCount(Context context, int count) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        preferences.edit().putInt(LOGIN_USER_USE_COUNT, count).commit();
    }

    public static String getLoginUserLocation(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // Defaults to "CN" when no location has been saved.
        return preferences.getString(LOGIN_USER_LOCATION, "CN");
    }

    public static long getLoginUserLocationTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // 0 means no location time has been saved.
        return preferences.getLong(LOGIN_USER_LOCATION_TIME, 0L);
    }

    public static void saveLocation(Context context, String location, long time) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // Both values go through one editor and one commit, so location and time are written
        // together.
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(LOGIN_USER_LOCATION, location);
        edit.putLong(LOGIN_USER_LOCATION_TIME, time);
        edit.commit();
    }

    /**
     * 清理LoginSdk的存储的内容
     */
    public static void clear(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // Wipes only the new file; the old file's profile stays until clearLogin is called.
        preferences.edit().clear().commit();
    }
}
