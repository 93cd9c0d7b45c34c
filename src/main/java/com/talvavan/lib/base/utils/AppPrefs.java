/*
 * Stores app settings in the default MMKV store through one lazily created shared instance. The
 * first construction moves any entries still in the "dade_data" SharedPreferences file into MMKV
 * and then clears that file. The typed getters and setters all go through get and put, which
 * choose the MMKV call from the runtime type of the default or stored value. A key must therefore
 * always be read with a default of the same type it was written with, such as an int for
 * "watch_times" or a long for "push_dialog_time".
 */
package com.talvavan.lib.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.talvavan.lib.base.BaseApplication;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import oms.mmc.util.DateUtil;

public class AppPrefs {
    /**
     * Created by the first getInstance call and reused after that.
     */
    private static AppPrefs instance;
    private final MMKV mmkv;

    private AppPrefs() {
        mmkv = MMKV.defaultMMKV();

        // migrate old SharedPreferences data into MMKV once
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences("dade_data", Context.MODE_PRIVATE);
        // The import runs only when the old file still has entries; clearing it afterwards lets
        // later constructions skip it.
        if (!sp.getAll().isEmpty()) {
            mmkv.importFromSharedPreferences(sp);
            sp.edit().clear().apply();
        }
    }

    public static AppPrefs getInstance() {
        if (instance == null) {
            // The lock is an interned string literal, so every call locks the same object. The
            // second null check stops two threads that both passed the first check from building
            // two instances.
            synchronized ("dade_data") {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    public void incrementWatchTimes() {
        // The Integer default 0 selects decodeInt, so a missing key becomes 1 after the first
        // call.
        put("watch_times", (int) get("watch_times", 0) + 1);
    }

    public String getDefaultContactId() {
        return get("default_contact_id", "");
    }


    public boolean isBindAcc() {
        return get("KeySpBindAcc", false);
    }

    public boolean isSyncJieyi() {
        return get("KeySpSyncJieyi", false);
    }

    public long getLiuyueLastNotifyTime() {
        // -1 means no notify time has been stored yet.
        return get("liuyue_last_notify_time", -1L);
    }


    public boolean isOrderV3() {
        return get("KeySpOrderV3", false);
    }

    /**
     * The default's runtime type picks the decode call, and a missing key yields that default. For
     * example, get(k, 0L) reads a long while get(k, 0) reads an int. A null default is read as a
     * String. For a Parcelable default only its class is used, and the default object itself is
     * never returned. Any other default type, such as a Set, returns null.
     */
    public <T> T get(String key, T defaultValue) {
        if (defaultValue instanceof String || defaultValue == null) {
            return (T) mmkv.decodeString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(mmkv.decodeInt(key, (int) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(mmkv.decodeBool(key, (boolean) defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(mmkv.decodeFloat(key, (float) defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(mmkv.decodeLong(key, (long) defaultValue));
        } else if (defaultValue instanceof Double) {
            return (T) Double.valueOf(mmkv.decodeDouble(key, (double) defaultValue));
        } else if (defaultValue instanceof Parcelable) {
            Parcelable p = (Parcelable) defaultValue;//类型不能写成泛型
            return (T) mmkv.decodeParcelable(key, p.getClass());
        }
        return null;
    }

    public boolean isLocalPushEnable() {
        // Push counts as enabled until a value is stored.
        return get("local_push_enable", true);
    }

    /**
     * The value's runtime type picks the encode overload, and a Set is cast to Set<String>. Any
     * other type is stored as its toString() text. A null value is stored as an empty string, so a
     * later get with a String default returns that empty string instead of the default.
     */
    public <T> void put(String key, T value) {
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (int) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (long) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (double) value);
        } else if (value instanceof Set) {
            mmkv.encode(key, (Set<String>) value);
        } else if (value instanceof Parcelable) {
            mmkv.encode(key, (Parcelable) value);
        } else {
            if (value == null) {
                value = (T) "";
            }
            mmkv.encode(key, value.toString());
        }
    }

    public void setDefaultContactId(String value) {
        put("default_contact_id", value);
    }

    public void setLocalPushEnable(boolean enable) {
        put("local_push_enable", enable);
    }

    public void setBindAcc(boolean value) {
        put("KeySpBindAcc", value);
    }

    /**
     * Returns true at most once per calendar day. It formats the stored timestamp as yyyyMMdd and
     * compares that with DateUtil.getCurrentDateString(), so the two strings only match if that
     * method uses the same format. A true result stores the current time, which makes further
     * calls on the same day return false. With nothing stored, the default 0 formats to the epoch
     * day, so the first call returns true.
     */
    public boolean shouldShowPushDialog() {
        long lastTime = get("push_dialog_time", 0L);
        String currentTime = DateUtil.getCurrentDateString();
        String lastTimeStr = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(lastTime));
        if (lastTimeStr.equals(currentTime)) {
            return false;
        }
        put("push_dialog_time", System.currentTimeMillis());
        return true;
    }


    public void setSyncDaDe(boolean value) {
        put("KeySpSyncDaDe", value);
    }


    public void setSyncJieyi(boolean value) {
        put("KeySpSyncJieyi", value);
    }

    public void setLiuyueLastNotifyTime(long time) {
        put("liuyue_last_notify_time", time);
    }


    public void setOrderV3(boolean value) {
        put("KeySpOrderV3", value);
    }

    public void setOrderV3JieYi(boolean value) {
        put("KeySpOrderV3JieYi", value);
    }
}
