/*
 * Key-value store for app settings, backed by the default MMKV instance and reached through a
 * lazily created singleton. On first creation, any entries left in the legacy SharedPreferences
 * file named LOCAL_PUSH_SHARED are imported into MMKV and that file is cleared. The generic
 * putValue and getValue choose an MMKV encode or decode call from the runtime type of the value or
 * the default. The named getters and setters wrap them with fixed keys and defaults for notify
 * times, push enablement, the default contact, account binding and sync flags.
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

public class SharedPreferencesUtils {
    /**
     * Default MMKV instance; every read and write in this class goes through it.
     */
    private final MMKV mmkv;
    /**
     * Set once by getInstance and returned on every later call.
     */
    private static SharedPreferencesUtils INSTANCE;

    /**
     * Name of the legacy SharedPreferences file that the constructor migrates; getInstance also
     * locks on this string.
     */
    public static final String LOCAL_PUSH_SHARED = "dade_data";


    private static final String LAST_TIME_KEY = "last_notify_time";
    private static final String LIUYUE_LAST_TIME_KEY = "liuyue_last_notify_time";


    private static final String KEY_SP_BIND_ACCOUNT = "KeySpBindAcc";
    private static final String KEY_SP_SYNC_JIEYI = "KeySpSyncJieyi";
    private static final String KEY_SP_SYNC_DADE = "KeySpSyncDaDe";
    private static final String KEY_SP_LOGIN_GUIDE = "KeySpLoginGuide";
    private static final String KEY_SP_SYNC_V3ORDER = "KeySpOrderV3";
    private static final String KEY_SP_SYNC_V3ORDER_JIEYI = "KeySpOrderV3JieYi";
    private static final String DEFAULT_CONTACT_ID = "default_contact_id";
    // 推送开关
    public static final String PUSH_ENABLE = "local_push_enable";

    private SharedPreferencesUtils() {
        // 临时兼容sp->mmkv
        SharedPreferences sp = BaseApplication.getApplication().getSharedPreferences(LOCAL_PUSH_SHARED, Context.MODE_PRIVATE);
        mmkv = MMKV.defaultMMKV();
        // Imports only when the old file still has entries, then clears it, so a later
        // construction finds it empty and skips the import.
        if (!sp.getAll().isEmpty()) {
            mmkv.importFromSharedPreferences(sp);
            sp.edit().clear().apply();
        }
    }

    /**
     * 单例
     */
    public static SharedPreferencesUtils getInstance() {
        // Double-checked creation: the unlocked check skips the lock once the instance exists, and
        // the second check inside the lock stops two threads from each constructing one.
        if (INSTANCE == null) {
            synchronized (LOCAL_PUSH_SHARED) {
                if (INSTANCE == null) {
                    INSTANCE = new SharedPreferencesUtils();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Selects the MMKV encode overload from the runtime type of value. A Set is cast unchecked to
     * Set<String>. Any other type is stored as its toString() text, and null is stored as an empty
     * string.
     */
    public <T> void putValue(String key, T value) {
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (Double) value);
        } else if (value instanceof Set) {
            mmkv.encode(key, (Set<String>) value);
        } else if (value instanceof Parcelable) {
            mmkv.encode(key, (Parcelable) value);
        } else {
            mmkv.encode(key, value == null ? "" : value.toString());
        }
    }

    /**
     * The runtime type of defaultValue selects the decode call, so callers must pass a default of
     * the stored type; a null default reads as a String. For a Parcelable default only its class
     * is used, so a missing key yields whatever decodeParcelable returns rather than the default.
     * Any other type leaves res null. The result is cast unchecked to T.
     */
    public <T> T getValue(String key, T defaultValue) {
        Object res = null;

        if (defaultValue instanceof String || defaultValue == null) {
            res = mmkv.decodeString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            res = mmkv.decodeInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            res = mmkv.decodeBool(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            res = mmkv.decodeFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            res = mmkv.decodeLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Double) {
            res = mmkv.decodeDouble(key, (Double) defaultValue);
        } else if (defaultValue instanceof Parcelable) {
            Parcelable value = (Parcelable) defaultValue;
            res = mmkv.decodeParcelable(key, value.getClass());
        }

        return (T) res;
    }

    public void remove(String key) {
        mmkv.remove(key);
    }

    public boolean contains(String key) {
        return mmkv.contains(key);
    }

    /**
     * The Long default -1L routes the read to decodeLong and marks "never set".
     */
    public long getLastTime() {
        return getValue(LAST_TIME_KEY, -1L);
    }

    public void setLastTime(long time) {
        putValue(LAST_TIME_KEY, time);
    }

    public long getLiuyueLastTime() {
        return getValue(LIUYUE_LAST_TIME_KEY, -1L);
    }

    public void setLiuyueLastTime(long time) {
        putValue(LIUYUE_LAST_TIME_KEY, time);
    }

    /**
     * 获取默认人Id
     *
     * @return
     */
    public String getDefaultPersonId() {
        return getValue(DEFAULT_CONTACT_ID, "");
    }

    /**
     * 设置默认人
     *
     * @param id
     */
    public void setDefaultPersonId(String id) {
        putValue(DEFAULT_CONTACT_ID, id);
    }

    /**
     * 是否启用推送 默认启用
     *
     * @return
     */
    public boolean isEnablePush() {
        // Push stays enabled until setEnablePush(false) stores otherwise.
        return getValue(PUSH_ENABLE, true);
    }

    /**
     * 设置是否启用推送
     *
     * @param isEnable
     */
    public void setEnablePush(boolean isEnable) {
        putValue(PUSH_ENABLE, isEnable);
    }

    /**
     * Read-increment-write counter: with nothing stored, the default 0 makes the first call store
     * 1.
     */
    public void addWatchPages() {
        int times = getValue("watch_times", 0);
        putValue("watch_times", ++times);
    }

    /**
     * Returns true and stores the current time when the stored time's yyyyMMdd date differs from
     * DateUtil.getFormatDateString(). When the two match, it returns false without writing. With
     * nothing stored, the default 0L is formatted as the epoch date.
     */
    public boolean setIsShowPushDialogThisTime() {
        long time = getValue("push_dialog_time", 0L);
        String targetDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(time));
        String nowDate = DateUtil.getFormatDateString();
        if (targetDate.equals(nowDate)) {
            return false;
        }
        putValue("push_dialog_time", System.currentTimeMillis());
        return true;
    }

    /**
     * 记录是否绑定成功
     *
     * @param isSucc
     */
    public void setIsBindSucc(boolean isSucc) {
        putValue(KEY_SP_BIND_ACCOUNT, isSucc);
    }

    /**
     * 是否绑定成功
     *
     * @return
     */
    public boolean getIsBindSucc() {
        return getValue(KEY_SP_BIND_ACCOUNT, false);
    }

    public boolean getIsSyncJieyi() {
        return getValue(KEY_SP_SYNC_JIEYI, false);
    }

    public void setIsSyncJieyi(boolean synced) {
        putValue(KEY_SP_SYNC_JIEYI, synced);
    }

    public boolean getIsSyncDaDe() {
        return getValue(KEY_SP_SYNC_DADE, false);
    }

    public void setIsSyncDaDe(boolean synced) {
        putValue(KEY_SP_SYNC_DADE, synced);
    }

    public boolean getIsLoginGuide() {
        return getValue(KEY_SP_LOGIN_GUIDE, false);
    }

    public void setIsLoginGuide(boolean shown) {
        putValue(KEY_SP_LOGIN_GUIDE, shown);
    }

    public boolean getSyncV3Order() {
        return getValue(KEY_SP_SYNC_V3ORDER, false);
    }

    public void setSyncV3Order(boolean synced) {
        putValue(KEY_SP_SYNC_V3ORDER, synced);
    }

    public boolean getSyncV3OrderJieYi() {
        return getValue(KEY_SP_SYNC_V3ORDER_JIEYI, false);
    }

    public void setSyncV3OrderJieYi(boolean synced) {
        putValue(KEY_SP_SYNC_V3ORDER_JIEYI, synced);
    }

    /**
     * Resets only the two V3 order flags; the other sync flags keep their values.
     */
    public void clearSync() {
        setSyncV3Order(false);
        setSyncV3OrderJieYi(false);
    }

}
