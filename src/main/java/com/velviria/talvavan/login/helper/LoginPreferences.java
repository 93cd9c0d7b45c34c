/*
 * Keeps login state in app-private SharedPreferences: the login key, the login user key, and the
 * user location with its save time. Every write uses commit, so it reaches disk before returning
 * and runs on the caller's thread. Reads return an empty string when nothing is stored, except the
 * location, which falls back to CN.
 */
package com.velviria.talvavan.login.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * login shared preferences
 */
public class LoginPreferences {

    /**
     * Two files are used. "talvavan_login_db_we_new" holds the login key, user key and location,
     * and is the only file cleared here. "talvavan_login_db_we" is read only by hasLoginKey and
     * written only by clearLoginKey.
     */
    public static void clearNewLoginData(Context context) {

        SharedPreferences sAccountPreferences = context.getSharedPreferences("talvavan_login_db_we_new",
                Context.MODE_PRIVATE);

        // Removes every entry of the newer file at once, including the login key, the user key and
        // the location.
        sAccountPreferences.edit().clear().commit();
    }

    public static void clearLoginKey(Context context) {
        SharedPreferences sAccountPreferences = context.getSharedPreferences("talvavan_login_db_we",
                Context.MODE_PRIVATE);

        // Writes an empty string instead of removing the entry, and hasLoginKey treats both the
        // same way.
        sAccountPreferences.edit().putString("talvavan_login_login_key", "").commit();
    }

    public static String getLoginKey(Context context) {
        SharedPreferences sAccountPreferences = context.getSharedPreferences("talvavan_login_db_we_new",
                Context.MODE_PRIVATE);
        // Reads the newer file, which clearLoginKey does not touch.
        return sAccountPreferences.getString("talvavan_login_login_key", "");

    }

    public static String getUserLocation(Context context) {
        SharedPreferences sAccountPreferences = context.getSharedPreferences("talvavan_login_db_we_new",
                Context.MODE_PRIVATE);
        return sAccountPreferences.getString("talvavan_login_user_location_key", "CN");
    }

    public static String getLoginUserKey(Context context) {
        SharedPreferences sAccountPreferences = context.getSharedPreferences("talvavan_login_db_we_new",
                Context.MODE_PRIVATE);
        return sAccountPreferences.getString("talvavan_login_login_user_key", "");

    }

    public static boolean hasLoginKey(Context context) {
        SharedPreferences sAccountPreferences = context.getSharedPreferences("talvavan_login_db_we",
                Context.MODE_PRIVATE);
        // Only the older file is consulted, so a key stored through saveLoginKey does not change
        // this result.
        String loginKey = sAccountPreferences.getString("talvavan_login_login_key", "");
        if (TextUtils.isEmpty(loginKey)) {
            return false;
        }
        return true;
    }

    public static void saveUserLocation(Context context, String location, long timeMillis) {
        SharedPreferences sp = context.getSharedPreferences("talvavan_login_db_we_new",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // The location and its time are written in one commit, so they are stored together.
        editor.putString("talvavan_login_user_location_key", location);
        editor.putLong("talvavan_login_user_location_time_key", timeMillis);
        editor.commit();
    }

    /**
     * 保存用户的key
     *
     * @param context Context
     * @param key     String
     */
    public static void saveLoginKey(Context context, String key) {
        context.getSharedPreferences("talvavan_login_db_we_new",
                Context.MODE_PRIVATE)
                .edit().putString("talvavan_login_login_key", key).commit();
    }

    public static void saveLoginUserKey(Context context, String loginUserKey) {
        context.getSharedPreferences("talvavan_login_db_we_new",
                Context.MODE_PRIVATE)
                .edit().putString("talvavan_login_login_user_key", loginUserKey).commit();
    }
}
