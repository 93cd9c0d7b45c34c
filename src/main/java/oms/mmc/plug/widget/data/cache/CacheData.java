/*
 * Keeps one shared, process-wide store of almanac data in two LRU caches, so month, week and day
 * lookups can skip rebuilding data. Each key is a tag plus the year, month and day of a Calendar.
 * Month and week lists go into the list cache, and single-day entries go into the item cache.
 * Month keys are moved to the first of the month, while week, day and item keys use the Calendar
 * exactly as given. Getters return null on a miss, and clearCachedDatas empties both caches.
 */
package oms.mmc.plug.widget.data.cache;

import androidx.collection.LruCache;

import com.velviria.core.log.LG;

import java.util.Calendar;
import java.util.List;

import oms.mmc.plug.widget.data.AlmanacData;

/**
 * 做一个buffer，保存数据
 */
public class CacheData {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private volatile static CacheData sCacheData;

    /** {@link List<AlmanacData>}的Buffer，要看列表
     * m -> month 月的数据
     * w - > week 周的数据
     * d - > day 天的数据(天单独存放在{@link #mItemCachedMap}中。而了月和周都以日历的形式存放在{@link #mListCachedMap}中) */
    private LruCache<String, List<AlmanacData>> mListCachedMap = new LruCache<String, List<AlmanacData>>(4096);

    /** {@link AlmanacData}的Buffer
     * i -> item day 天数据，单独拿出来一天的数据
     * d -> day 天数据。可以从月和周的数据中选出来。或者说在列表被选中的一项就叫天，所以天之所以单独存放，是为了方便
     */
    private LruCache<String, AlmanacData> mItemCachedMap = new LruCache<String, AlmanacData>(2048);

    /**
     * The tags keep keys for the same date apart: a day entry and an item entry share
     * mItemCachedMap and differ only by "d" versus "i".
     */
    private static final String TAG_MONTH 		= "m";
    private static final String TAG_WEEK 		= "w";
    private static final String TAG_DAY 		= "d";
    private static final String TAG_ITEM 		= "i";

    /**
     * The outer null check skips locking once the instance exists, and the inner check stops two
     * threads that both passed the first check from creating two instances.
     */
    public static CacheData getInstance() {
        if (sCacheData == null) {
            synchronized (CacheData.class) {
                if (sCacheData == null) {
                    sCacheData = new CacheData();
                }
            }
        }
        return sCacheData;
    }
    private CacheData() {}

    /** 通过月的天数据，获取本月中所有的天所对应的数据 */
    public List<AlmanacData> getCachedMonthDatas(Calendar c) {
        // The caller's Calendar is copied so that moving the day to the 1st does not change it.
        Calendar newc = Calendar.getInstance();
        newc.clear();
        newc.setTimeInMillis(c.getTimeInMillis());
        // Every day of a month maps to one entry: both the 17th and the 3rd of March give
        // "m_k_<year>_2_1".
        newc.set(Calendar.DAY_OF_MONTH, 1);

        String key = makeKey(TAG_MONTH, newc);
        // The first get only decides whether to log; the second get is the value returned.
        if (mListCachedMap.get(key) != null) {
            LG.d("[cache] has cached month data, key: " + key);
        }
        return mListCachedMap.get(key);
    }

    public void putCachedMonthDatas(Calendar c, List<AlmanacData> datas) {
        Calendar newc = Calendar.getInstance();
        newc.clear();
        newc.setTimeInMillis(c.getTimeInMillis());
        newc.set(Calendar.DAY_OF_MONTH, 1);

        String key = makeKey(TAG_MONTH, newc);
        LG.d("[cache] cache month data, key: " + key);
        mListCachedMap.put(key, datas);
    }

    /** 通过周的天数据，获取本周中所有的天所对应的数据 */
    public List<AlmanacData> getCachedWeekDatas(Calendar c) {
        // The week key is built from the exact day passed, so a get finds data only if called with
        // the same day the put used.
        String key = makeKey(TAG_WEEK, c);
        List<AlmanacData> list = mListCachedMap.get(key);
        if (list != null) {
            LG.d("[cache] has cached week data, key: " + key);
        }
        return list;
    }

    public void putCachedWeekDatas(Calendar c, List<AlmanacData> datas) {
        String key = makeKey(TAG_WEEK, c);
        LG.d("[cache] cache week data, key: " + key);
        mListCachedMap.put(key, datas);
    }

    /** 通过天，获取天所对应的数据 */
    public AlmanacData getCachedDayData(Calendar c) {
        String key = makeKey(TAG_DAY, c);
        AlmanacData data = mItemCachedMap.get(key);
        if (data != null) {
            LG.d("[cache] has cached day data, key: " + key);
        }
        return data;
    }

    public void putCachedDayDatas(Calendar c, AlmanacData data) {
        String key = makeKey(TAG_DAY, c);
        LG.d("[cache] cache day data, key: " + key);
        mItemCachedMap.put(key, data);
    }

    /** 通过item的数据，获取天所对应的数据 */
    public AlmanacData getCachedItemData(Calendar c) {
        String key = makeKey(TAG_ITEM, c);
        AlmanacData data = mItemCachedMap.get(key);
        if (data != null) {
            LG.d("[cache] has cached item data, key: " + key);
        }
        return data;
    }

    public void putCachedItemDatas(Calendar c, AlmanacData data) {
        String key = makeKey(TAG_ITEM, c);
        LG.d("[cache] cache item data, key: " + key);
        mItemCachedMap.put(key, data);
    }

    /**
     * Empties both caches; nothing else ever removes entries except LRU eviction.
     */
    public void clearCachedDatas() {
        mListCachedMap.evictAll();
        mItemCachedMap.evictAll();
    }

    /**
     * Calendar.MONTH is zero-based, so January is 0, and the time of day is ignored. The tag
     * becomes part of the format string, so it must not contain a percent sign.
     */
    static String makeKey(String tag, Calendar c) {
        return String.format(tag + "_k_%d_%d_%d", c.get(Calendar.YEAR), c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
    }
}
