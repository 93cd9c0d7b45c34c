/*
 * Static helpers that turn the user's preferences into option objects and ask the shared
 * AlmanacDataFactory for almanac data on a given day, week or month. Day, item, week and month
 * results pass through the CacheData singleton, so a cache hit skips the factory and the
 * preference reads. The topic getters near the end build narrow option sets and go straight to the
 * factory with no caching. getMonthCalendar only lays out the padded grid of dates for a month,
 * and release frees the factory.
 */
package oms.mmc.plug.widget.data;

import android.content.Context;

import com.velviria.alg.huangli.MMCDateUtils;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.core.log.LG;
import com.velviria.feast.core.FeastFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.plug.widget.data.cache.CacheData;
import oms.mmc.plug.widget.pref.PreferenceUtils;

public class AlmanacHelper implements CommonData {
	private static final boolean DEBUG = true;

	/**
	 * One cache instance is held for the class; the getters key it by the Calendar passed in, and
	 * the topic getters further down never touch it.
	 */
	private static final CacheData mCacheData = CacheData.getInstance();

	private AlmanacHelper() {
	}

	/**
	 * Looked up on every call rather than stored, so a later call after release goes back through
	 * getInstance.
	 */
	private static AlmanacDataFactory getFactory(Context context) {
		return AlmanacDataFactory.getInstance(context);
	}

	/**
	 * Mutates and returns the same options object the caller passed in, so any topic flags the
	 * caller set beforehand survive. For the HK region only the weekend setting is replaced with
	 * the library's HK default.
	 */
	private static HuangLiFactory.Options getHuangliOptions(Context context, HuangLiFactory.Options options) {
		Settings.Country countryTag = Settings.Country.valueOf(PreferenceUtils.getRegion(context));
		options.isFujiu = true;
		options.firstDayOfWeek = PreferenceUtils.getWeekHead(context);
		if (countryTag == Settings.Country.HK) {
			options.weekend = HuangLiFactory.getDefaultHKOptions().weekend;
		}

		return options;
	}

	/**
	 * Starts from the library default feast options and overwrites exactly five category switches
	 * with the user's saved choices.
	 */
	private static FeastFactory.Options getFeastOptions(Context context) {
		FeastFactory.Options options = FeastFactory.getDefaultOptions();
		boolean dao = PreferenceUtils.getJrDaoJiao(context);
		boolean fo = PreferenceUtils.getJrFojiao(context);
		boolean islami = PreferenceUtils.getJrInternational(context);
		boolean jie = PreferenceUtils.getJrTraditional(context);
		boolean na = PreferenceUtils.getJrNative(context);

		options.isDao = dao;
		options.isFo = fo;
		options.isInternational = islami;
		options.isTraditional = jie;
		options.isNative = na;

		return options;
	}

	/** 释放数据工厂 **/
	public static void release(Context context) {
		getFactory(context).release();
	}

	/** 获取单日数据 **/
	public static AlmanacData getFullData(Context context, Calendar c) {
		// Delegates with putCache true, so results from this overload are always stored.
		return getFullData(context, c, true);
	}

	/** 获取单日数据 **/
	public static AlmanacData getFullData(Context context, Calendar c, boolean putCache) {
		// The cache is checked before any options are built, so a hit costs no preference reads.
		AlmanacData data = mCacheData.getCachedDayData(c);
		if (data != null) {
			return data;
		}

		AlmanacDataFactory factory = getFactory(context);
		HuangLiFactory.Options huangliOptions = getHuangliOptions(context, HuangLiFactory.getDefaultFullOptions(1));
		AlmanacDataFactory.HuangLiOptins huanliOps1 = new AlmanacDataFactory.HuangLiOptins(huangliOptions);
		// isJD is switched on here and in getShichenXiongji only.
		huanliOps1.isJD = true;
		data = factory.getAlmanacData(c, huanliOps1, getFeastOptions(context));

		// With putCache false the cache is still read above but the fresh result is not stored.
		if (putCache) {
			mCacheData.putCachedDayDatas(c, data);
		}

		return data;
	}

	/** 获取父项数据 **/
	public static AlmanacData getItemData(Context context, Calendar c) {
		AlmanacData data = mCacheData.getCachedItemData(c);
		if (data != null) {
			return data;
		}

		AlmanacDataFactory factory = getFactory(context);
		HuangLiFactory.Options huangliOptions = getHuangliOptions(context, HuangLiFactory.getDefaultOptions());
		AlmanacDataFactory.HuangLiOptins huanliOps1 = new AlmanacDataFactory.HuangLiOptins(huangliOptions);
		data = factory.getAlmanacData(c, huanliOps1, getFeastOptions(context));
		// Item data is always cached, unlike getFullData whose storing is optional.
		mCacheData.putCachedItemDatas(c, data);
		return data;
	}

	/** 获取月日历 **/
	public static List<AlmanacData> getMonthDatas(Context context, Calendar c, boolean putCache) {
		List<AlmanacData> datas = mCacheData.getCachedMonthDatas(c);
		// A cached month is returned only when putCache is true; with false the month is rebuilt,
		// and the new list still overwrites the cache below.
		if (datas != null && putCache) {
			LG.i("[data] datas has cache....");
			return datas;
		}

		long time = System.currentTimeMillis();
		AlmanacDataFactory factory = getFactory(context);
		HuangLiFactory.Options huangliOptions = getHuangliOptions(context, HuangLiFactory.getDefaultOptions());
		AlmanacDataFactory.HuangLiOptins huanliOps1 = new AlmanacDataFactory.HuangLiOptins(huangliOptions);

		datas = factory.getMonthAlmanacDatas(c, huanliOps1, getFeastOptions(context));
		mCacheData.putCachedMonthDatas(c, datas);

		// DEBUG is a constant true, so the timing line is always logged.
		if (DEBUG) {
			LG.d("[data] create month almanacdata cost: " + (System.currentTimeMillis() - time));
		}

		return datas;
	}

	/**
	 * Returns one Calendar per grid cell, from the leading days of the previous month through the
	 * trailing days of the next. For a 30-day month with 3 leading and 2 trailing cells the list
	 * holds 35 entries, starting 3 days before the 1st.
	 */
	public static List<Calendar> getMonthCalendar(Context mContext, Calendar c) {
		long time = System.currentTimeMillis();
		HuangLiFactory.Options mOptions = getHuangliOptions(mContext, HuangLiFactory.getDefaultOptions());
		Calendar mStartCal = Calendar.getInstance();
		int mFirstDayOfWeek = mOptions.firstDayOfWeek;
		// Copies only the time from c, so the caller's Calendar is never changed.
		mStartCal.setTimeInMillis(c.getTimeInMillis());
		mStartCal.setFirstDayOfWeek(mFirstDayOfWeek);

		int firstDayInWeek = MMCDateUtils.getIndexDayInWeekOfMonth(mStartCal, mFirstDayOfWeek);
		int showContent = mStartCal.getActualMaximum(Calendar.DAY_OF_MONTH) + firstDayInWeek
				+ MMCDateUtils.getLastDayInWeekOfMonth(mStartCal, mFirstDayOfWeek);

		mStartCal.set(Calendar.DATE, 1);
		// Steps back from the 1st by the leading-cell count so the first cell falls on the
		// configured week start.
		mStartCal.add(Calendar.DATE, -firstDayInWeek);
		Calendar calendar = mStartCal;

		List<Calendar> list = new ArrayList<Calendar>();
		for (int i = 0; i < showContent; i++) {
			list.add(calendar);
			// Each cell after the first is a fresh clone moved one day forward, so the entries are
			// separate objects and changing one does not shift the others.
			calendar = (Calendar) calendar.clone();
			calendar.add(Calendar.DATE, 1);
		}

		LG.w("[data] create month calendar data cost " + (System.currentTimeMillis() - time));
		return list;
	}

	/** 获取周历 **/
	public static List<AlmanacData> getWeekDatas(Context context, Calendar c) {
		List<AlmanacData> datas = mCacheData.getCachedWeekDatas(c);
		if (datas != null) {
			return datas;
		}

		AlmanacDataFactory factory = getFactory(context);
		HuangLiFactory.Options huangliOptions = getHuangliOptions(context, HuangLiFactory.getDefaultOptions());
		AlmanacDataFactory.HuangLiOptins huanliOps1 = new AlmanacDataFactory.HuangLiOptins(huangliOptions);
		datas = factory.getWeekAlmanacDatas(c, huanliOps1, getFeastOptions(context));
		mCacheData.putCachedWeekDatas(c, datas);
		return datas;
	}

	/** 获取宜忌 **/
	public static AlmanacData getYiJiData(Context context, Calendar c) {
		AlmanacDataFactory factory = getFactory(context);
		HuangLiFactory.Options huangliOptions = HuangLiFactory.getDefaultOptions();
		// The topic flag is set before getHuangliOptions, which adds the region and week settings
		// on top without clearing it.
		huangliOptions.isYiji = true;
		huangliOptions = getHuangliOptions(context, huangliOptions);
		AlmanacDataFactory.HuangLiOptins huanliOps1 = new AlmanacDataFactory.HuangLiOptins(huangliOptions);
		// A fresh FeastFactory.Options is passed instead of getFeastOptions, so the user's feast
		// category choices are not applied to this result.
		AlmanacData data = factory.getAlmanacData(c, huanliOps1, new FeastFactory.Options());
		return data;
	}

	/** 获取吉凶神煞 **/
	public static AlmanacData getShenShaData(Context context, Calendar c) {
		AlmanacDataFactory factory = getFactory(context);
		HuangLiFactory.Options huangliOptions = HuangLiFactory.getDefaultOptions();
		huangliOptions.isJixiongshen = true;
		huangliOptions = getHuangliOptions(context, huangliOptions);
		AlmanacDataFactory.HuangLiOptins huanliOps1 = new AlmanacDataFactory.HuangLiOptins(huangliOptions);
		AlmanacData data = factory.getAlmanacData(c, huanliOps1, new FeastFactory.Options());
		return data;
	}

	/** 获取时辰凶吉凶神煞 **/
	public static AlmanacData getShichenXiongji(Context context, Calendar c) {
		AlmanacDataFactory factory = getFactory(context);
		HuangLiFactory.Options huangliOptions = HuangLiFactory.getDefaultOptions();
		// Region and week-start preferences are not applied here, and the feast options are the
		// library defaults.
		huangliOptions.isShichenxiongji = true;
		AlmanacDataFactory.HuangLiOptins huanliOps1 = new AlmanacDataFactory.HuangLiOptins(huangliOptions);
		huanliOps1.isJD = true;
		AlmanacData data = factory.getAlmanacData(c, huanliOps1, FeastFactory.getDefaultOptions());
		return data;
	}

	/** 获取星宿星神建除 **/
	public static AlmanacData getXingxiuData(Context context, Calendar c) {
		AlmanacDataFactory factory = getFactory(context);
		HuangLiFactory.Options huangliOptions = HuangLiFactory.getDefaultOptions();
		huangliOptions.isXingshen = true;
		// Two flags are requested together, so one factory call yields both results.
		huangliOptions.isJianchu = true;
		huangliOptions = getHuangliOptions(context, huangliOptions);
		AlmanacDataFactory.HuangLiOptins huanliOps1 = new AlmanacDataFactory.HuangLiOptins(huangliOptions);
		AlmanacData data = factory.getAlmanacData(c, huanliOps1, new FeastFactory.Options());
		return data;
	}

	/** 获取星耀相关数据 **/
	public static AlmanacData getXingyaoData(Context context, Calendar c) {
		AlmanacDataFactory factory = getFactory(context);
		HuangLiFactory.Options huangliOptions = HuangLiFactory.getDefaultOptions();
		// Four flags are switched on for one combined result.
		huangliOptions.isJixiongshen = true;
		huangliOptions.isJianlu = true;
		huangliOptions.isLiuyao = true;
		huangliOptions.isJinfujig = true;
		huangliOptions = getHuangliOptions(context, huangliOptions);
		AlmanacDataFactory.HuangLiOptins huanliOps1 = new AlmanacDataFactory.HuangLiOptins(huangliOptions);
		AlmanacData data = factory.getAlmanacData(c, huanliOps1, new FeastFactory.Options());
		return data;
	}

	/** 获取飞星 **/
	public static AlmanacData getFeixingData(Context context, Calendar c) {
		AlmanacDataFactory factory = getFactory(context);
		HuangLiFactory.Options huangliOptions = HuangLiFactory.getDefaultOptions();
		huangliOptions.isFeixing = true;
		huangliOptions = getHuangliOptions(context, huangliOptions);
		AlmanacDataFactory.HuangLiOptins huanliOps1 = new AlmanacDataFactory.HuangLiOptins(huangliOptions);
		AlmanacData data = factory.getAlmanacData(c, huanliOps1, new FeastFactory.Options());
		return data;
	}

}
