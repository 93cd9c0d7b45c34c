package oms.mmc.android.fast.framwork.config;

import android.util.LruCache;

import java.io.Serializable;

import oms.mmc.android.fast.framwork.config.util.AppDiskCache;

public class ConfigOperate {

    private ConfigOperate() {
        mDiskCache = AppDiskCache.getInstance();
    }

    public static ConfigOperate getInstance() {
        return Singleton.instance;
    }

    /**
     * Holder class: the instance, and with it the disk cache, is created once, on the first
     * getInstance call.
     */
    private static class Singleton {
        private static ConfigOperate instance = new ConfigOperate();
    }

    private static final int M = 1024 * 1024;

    /**
     * LruCache counts entries by default, so M caps memory at 1,048,576 entries, not bytes.
     */
    private static LruCache<String, Object> mLruCache = new LruCache<String, Object>(M);

    private static AppDiskCache mDiskCache;

    public LruCache<String, Object> getLruCache() {
        return mLruCache;
    }

    public AppDiskCache getDiskCache() {
        return mDiskCache;
    }

    /**
     * 保存数据对象，同时写入内存缓存和磁盘缓存
     *
     * @param key
     * @param data
     * @param <T>
     */
    public <T extends Serializable> void saveData(String key, T data) {
        mLruCache.put(key, data);
        mDiskCache.put(key, data);
    }

    /**
     * 获取数据对象，先查内存缓存，再查磁盘缓存
     *
     * @param key
     * @param defVal
     * @param <T>
     * @return
     */
    public <T extends Serializable> T getData(String key, T defVal) {
        // Unchecked cast: a value saved under this key with another type fails at the caller's
        // assignment.
        T ret = (T) mLruCache.get(key);
        if (ret != null) {
            return ret;
        }
        ret = (T) mDiskCache.getSerializable(key, defVal);
        // A non-null disk result other than the caller's default is kept in memory so later reads skip the disk.
        if (ret != null && ret != defVal) {
            mLruCache.put(key, ret);
            return ret;
        }
        return defVal;
    }
}
