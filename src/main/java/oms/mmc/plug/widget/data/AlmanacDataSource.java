/*
 * Static entry point that serves day and month almanac data from a shared cache and builds it
 * through the AlmanacManager singleton when the cache has no entry. Each build reads the user's
 * region, week start and festival switches from preferences. It turns them into HuangLi settings
 * and feast options and hands both to the manager. release tears down the manager so that the next
 * call recreates it.
 */
package oms.mmc.plug.widget.data;

import android.content.Context;

import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.feast.core.FeastDataLoader;

import java.util.Calendar;
import java.util.List;

import lib.common.base.log.Logger;
import oms.mmc.c.almanac.pref.PreferenceHelper;
import oms.mmc.plug.widget.data.cache.CacheData;

/**
 * 万年历数据入口类<br>
 * 包含 {@link #getAlmanacData(Context, Calendar)}，{@link #getMonthAlmanacs(Context, Calendar, boolean)}，
 * {@link #release(Context)}
 */
public class AlmanacDataSource implements CommonData {

    /**
     * Process-wide cache used by both the day path and the month path; release leaves it untouched
     * and only tears down the manager.
     */
    private static final CacheData cache = CacheData.getInstance();

    // --- Internal helpers ---
    private static AlmanacManager getAlmanacManager(Context context) {
        return AlmanacManager.getInstance(context);
    }

    /**
     * 从配置构建节假日查询选项
     * <p>
     * 读取偏好设置中的节日开关，组装为 FeastOptions。
     *
     * @param context 应用上下文，用于读取偏好设置
     * @return FeastOptions 查询选项对象
     */
    private static FeastDataLoader.FeastOptions createQueryConfig(Context context) {
        // Copies the five festival category switches from preferences into a fresh options object,
        // so a changed setting takes effect on the next build that is not served from the cache.
        FeastDataLoader.FeastOptions options = FeastDataLoader.createOptions();
        boolean dao = PreferenceHelper.isDaoEnabled(context);
        boolean fo = PreferenceHelper.isFoEnabled(context);
        boolean international = PreferenceHelper.isInternationalEnabled(context);
        boolean traditional = PreferenceHelper.isTraditionalEnabled(context);
        boolean nativeCalendar = PreferenceHelper.isNativeEnabled(context);
        options.dao = dao;
        options.fo = fo;
        options.international = international;
        options.traditional = traditional;
        options.nativeCalendar = nativeCalendar;
        return options;
    }

    // --- Public API ---

    /**
     * @param solar 需要获取数据的阳历日历
     * @return 返回目标阳历日历的实体类
     */
    public static AlmanacData getAlmanacData(Context context, Calendar solar) {
        return getAlmanacDataCached(context, solar, true);
    }

    /**
     * A cached entry is returned whatever save is. Otherwise the data is built with day-level
     * settings from createSettings(1) and stored only when save is true, so with save false each
     * later call builds it again. Day data goes through buildAlmanacData alone, so it skips the
     * yearly holiday tags and the lunarDayStr choice that month data gets.
     */
    public static AlmanacData getAlmanacDataCached(Context context, Calendar solar, boolean save) {
        // 检查缓存
        AlmanacData data = cache.getCachedDayData(solar);
        if (data != null) {
            return data;
        }

        // 没有缓存，创建并缓存
        AlmanacManager manager = getAlmanacManager(context);
        AlmanacManager.QueryConfig config = new AlmanacManager.QueryConfig(applyCountrySettings(context, HuangLiFactory.createSettings(1)));
        config.forceCache = true;
        data = manager.getAlmanacData(solar, config, createQueryConfig(context));
        if (save)
            cache.putCachedDayDatas(solar, data);
        return data;
    }

    /**
     * Mutates and returns the given settings: user settings are always switched on and the week
     * start is taken from preferences. For the HK region the default regionRule replaces the one
     * in config.
     */
    private static HuangLiFactory.Settings applyCountrySettings(Context context, HuangLiFactory.Settings config) {
        CommonData.Settings.Country country = CommonData.Settings.Country.valueOf(PreferenceHelper.getRegion(context));
        config.useUserSettings = true;
        config.weekHead = PreferenceHelper.getWeekHead(context);    // 周开始
        if (country == CommonData.Settings.Country.HK) {
            config.regionRule = HuangLiFactory.getDefaultSettings().regionRule;
        }
        return config;

    }

    /**
     * 获取某月的日历数据
     *
     * @param context    上下文
     * @param monthSolar 包含该月的日历对象
     * @param isAdd      为 true 时允许直接返回缓存
     * @return {@link AlmanacData}的列表
     */
    public static List<AlmanacData> getMonthAlmanacs(Context context, Calendar monthSolar, boolean isAdd) {
        // With isAdd false the cache is bypassed, and the fresh list replaces the cached one.
        List<AlmanacData> datas = cache.getCachedMonthDatas(monthSolar);
        if ((datas != null && isAdd)) {
            Logger.debug("[data] datas has cache....");
            return datas;
        }
        long start = System.currentTimeMillis();
        AlmanacManager.QueryConfig config = new AlmanacManager.QueryConfig(applyCountrySettings(context, HuangLiFactory.createMonthSettings()));
        datas = getAlmanacManager(context).getAlmanacMonth(monthSolar, config, createQueryConfig(context));
        cache.putCachedMonthDatas(monthSolar, datas);
        Logger.info("[data] create month almanacdata cost: " + (System.currentTimeMillis() - start));
        return datas;
    }

    /**
     * 释放资源
     */
    public static void release(Context context) {
        // Drops the manager singleton; the next call through getAlmanacManager creates and
        // initializes a new one.
        AlmanacManager instance = getAlmanacManager(context);
        instance.release();
    }
}
