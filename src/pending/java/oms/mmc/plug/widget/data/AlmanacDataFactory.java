/*
 * Turns the raw almanac values computed by HuangLiFactory into display strings and spans for a
 * single day, a week or a month of days. A per-day HuangLi goes through getAlmanacData, which
 * fills an AlmanacData with text drawn from Android resources, the lunar helper and the feast
 * factory. Each output section depends on the flags in HuangLiOptins. The week and month methods
 * pass every day through initItemData, which also decides the short label shown under the day. One
 * instance, created by getInstance and cleared by release, holds the factories that the two
 * overloads of getAlmanacData share.
 */
package oms.mmc.plug.widget.data;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.velviria.alg.huangli.MMCDateUtils;
import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarConvert;
import com.velviria.core.log.LG;
import com.velviria.feast.core.Feast;
import com.velviria.feast.core.FeastFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import oms.mmc.plug.widget.modul.R;
import oms.mmc.plug.widget.pref.PreferenceUtils;
import oms.mmc.plug.widget.util.DecryptUtil;
import oms.mmc.plug.widget.util.LanguageUtils;
import oms.mmc.plug.widget.util.RandomUtil;
import oms.mmc.plug.widget.util.TimeUtils;

/**
 * 万年历数据工厂<br>
 * 处理数据需要到的和不需要到的数据都包含在{@link AlmanacData}类中<br>
 * 主要提供了获取{@link AlmanacData}的方法，包括
 * {@link #getAlmanacData(java.util.Calendar, HuangLiOptins, com.velviria.feast.core.FeastFactory.Options)}
 * {@link #getWeekAlmanacDatas(java.util.Calendar, HuangLiOptins, com.velviria.feast.core.FeastFactory.Options)}
 * 其他的方法是为数据的处理提供的
 *
 * @see {@link #getStringArray(int)} 获取String[]
 * @see {@link #getString(int)} 获取String
 */
public class AlmanacDataFactory {
    /**
     * Lazily created with the language code from init; release sets it to null, so no method may
     * run on this instance after release.
     */
    private HuangLiFactory mHuangLiFactory; // 黄历算法提供工厂
    private AlcLunarDataFactory mLunarDataFactory; // 新历算法提供工厂的数据工厂
    private FeastFactory mFeastFactory; // 节假日算法提供工厂
    private Context mContext;
    /**
     * Both codes stay -1 only until init runs, which the constructor does right away.
     */
    private int mLanguageCode = -1;
    private int mCountryCode = -1;
    private Resources mRes;
    /**
     * Only feast ids and solar-term ids (900 + term index) found in this set become caiTuId; init
     * creates it empty.
     */
    private HashSet<Integer> mFestivalSet; // 表中的节假日id(决定了预判需要取什么)
    private static final boolean DEBUG = false;

    private static void log(Object msg) {
        LG.d("[data] [almanac] " + msg);
    }

    /**
     * 获取指定年历数据的工厂<br>
     * 用以其中算法需要用到IO等时间长的操作故采用单例
     *
     * @see {@link #release()}
     */
    static AlmanacDataFactory getInstance(Context context) {
        // Double-checked locking: the volatile INSTANCE lets a thread that sees it non-null skip
        // the lock. The second check inside the lock stops two threads from each building a
        // factory.
        if (INSTANCE == null) {
            synchronized (AlmanacDataFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AlmanacDataFactory(context);
                    log("[instance] code=" + INSTANCE.mLanguageCode);
                }
            }
        }
        return INSTANCE;
    }

    private static volatile AlmanacDataFactory INSTANCE;

    private AlmanacDataFactory(Context context) {
        // Keeps the application context so the singleton does not hold on to an Activity passed in
        // by the caller.
        mContext = context.getApplicationContext();
        init();
    }

    /**
     * Looks up the stem name by the stem index of the cycle value and the branch name by the
     * branch index, then joins them with '#'.
     */
    public static String getCyclicalString2(Context context, int index) {
        String[] tians = context.getResources().getStringArray(R.array.oms_mmc_tian_gan);
        String[] dis = context.getResources().getStringArray(R.array.oms_mmc_di_zhi);
        return tians[Lunar.getTianGanIndex(index)] + "#" + dis[Lunar.getDiZhiIndex(index)];
    }

    public void close() {
    }

    private synchronized void init() {
        mRes = mContext.getResources();
        mLanguageCode = LanguageUtils.getResConfigCode(mContext);
        mCountryCode = PreferenceUtils.getRegion(mContext);
        mLunarDataFactory = new AlcLunarDataFactory(mContext); // 新历算法提供工厂的数据工厂
        mHuangLiFactory = HuangLiFactory.getInstance(mLanguageCode, new HuangLiFactory.IOCallBack() {

            @Override
            public InputStream onObtainInputStream(String key) {
                // If DecryptUtil throws for the resource named data_hl.dt and the given key, the
                // exception is swallowed and null goes back to HuangLiFactory.
                InputStream is = null;
                try {
                    is = DecryptUtil.getInputStream(mContext, "data_hl.dt", key);
                } catch (Exception e) {
                }
                return is;
            }
        }); // 黄历算法提供工厂
        // Region codes above 2 are clamped to 3 before reaching the feast factory, so for example
        // a region of 5 is passed as 3.
        mFeastFactory = FeastFactory.getInstance(mLanguageCode,
                mCountryCode > 2 ? 3 : mCountryCode); // 节假日算法提供工厂
        mFestivalSet = new HashSet<>();
    }

    /**
     * 释放工厂中的缓存<br>
     *
     * @see {@link #getInstance(android.content.Context)}
     */
    public synchronized void release() {
        // Clears the caches and drops the singleton, so the next getInstance call builds a new
        // factory and runs init again.
        mFestivalSet.clear();
        mFestivalSet = null;
        mHuangLiFactory.release();
        mHuangLiFactory = null;
        mFeastFactory.release();
        mFeastFactory = null;
        INSTANCE = null;
    }

    private String getString(int resId) {
        return mRes.getString(resId);
    }

    private String getString(int resId, Object... formatArgs) {
        return mRes.getString(resId, formatArgs);
    }

    private String[] getStringArray(int resId) {
        return mRes.getStringArray(resId);
    }

    @SuppressWarnings("unused")
    private int[] getIntArray(int resId) {
        return mRes.getIntArray(resId);
    }

    private String getCyclicalString(Context context, int index) {
        String[] tians = context.getResources().getStringArray(R.array.oms_mmc_tian_gan);
        String[] dis = context.getResources().getStringArray(R.array.oms_mmc_di_zhi);
        return tians[Lunar.getTianGanIndex(index)] + "#" + dis[Lunar.getDiZhiIndex(index)];
    }

    public AlmanacData getAlmanacData(Calendar calendar, HuangLiOptins huangliOpt,
                                      FeastFactory.Options feastOpt) {
        // Works on a copy, so the caller's calendar is never changed. Only the hour is reset to 0;
        // minutes and seconds stay as given.
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(calendar.getTimeInMillis());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        HuangLi huangli = mHuangLiFactory.getHuangliData(cal, huangliOpt.options);
        return getAlmanacData(cal, huangli, huangliOpt, feastOpt);
    }

    /**
     * The caller must pass a HuangLi for the same day as calendar. The calendar is used again
     * later to test whether the day is today.
     */
    public AlmanacData getAlmanacData(Calendar calendar, HuangLi huangli,
                                      HuangLiOptins huangliOpt, FeastFactory.Options feastOpt) {
        String[] jianchuString = getString(R.string.almanac_jianchu).split(" ");
        String[] xingxiuString = getString(R.string.almanac_xingxiu).split(" ");
        AlmanacData data = new AlmanacData(huangli);

        // A cycle value of 23 gives stem index 3 and branch index 11. These two indexes select the
        // day's five-element entries below.
        int gan = data.cyclicalDay % 10; // 纪日的十干
        int zhi = data.cyclicalDay % 12; // 纪日的十二支
        // 计算
        data.solarStr = getString(R.string.almanac_calendar_year_month, data.solarYear,
                data.solarMonth); // 公历时间
        data.monthStrEn = getStringArray(R.array.almanac_month_en)[data.solarMonth]; // 英文
        // month
        data.lunarDateStr = Lunar.getLunarDateString(data.lunar);
        data.lunarDayStr = Lunar.getLunarDayString(data.lunarDay, mLunarDataFactory);
        data.lunarMonthStr = Lunar.getLunarMonthString(data.lunarMonth, mLunarDataFactory);
        data.lunarYearStr = Lunar.getLunarYearString(data.lunarYear);
        data.cyclicalYearStr = Lunar.getCyclicalString(data.cyclicalYear, mLunarDataFactory);
        data.cyclicalMonthStr = Lunar.getCyclicalString(data.cyclicalMonth, mLunarDataFactory);
        data.cyclicalDayStr = getCyclicalString(mContext, data.cyclicalDay);
        data.cyclicalTimeStr = Lunar.getCyclicalString(data.cyclicalTime, mLunarDataFactory);
        // -----------黄历的生肖
        String cycStr = Lunar.getAnimal(data.cyclicalYear % 12, mLunarDataFactory);
        // -----------
        cycStr = cycStr + getString(R.string.alc_base_year);
        cycStr += data.lunarMonthStr;
        if (data.maxLunarDays == 30) {
            cycStr += "大";
        } else {
            cycStr += "小";
        }
        data.lunarStr = cycStr;
        // The week arrays are indexed by week - 1, so a week value of 1 to 7 maps to entries 0 to
        // 6.
        data.weekCNStr = getStringArray(R.array.almanac_week_cn)[data.week - 1]; // 星期
        data.weekENStr = getStringArray(R.array.almanac_week_en)[data.week - 1];
        data.nayinwuxingStr = Lunar.getNaYingWuXingFromCyclica(data.cyclicalDay, mLunarDataFactory);
        data.tianGanWuXingStr = getStringArray(R.array.oms_mmc_rigan_wuxing)[gan];
        data.diZhiWuXingStr = getStringArray(R.array.oms_mmc_rizhi_wuxing)[zhi];

        // 获得节假日
        data.festivalList = mFeastFactory.getFeast(data, feastOpt);
        // Stays -1 unless the first feast of the day, or failing that the day's solar term, is in
        // mFestivalSet. Any other value marks the day as a holiday.
        int caiTuId = -1;
        {
            if (data.festivalList.size() > 0) {
                int feastid = data.festivalList.get(0).id;
                if (mFestivalSet.contains(feastid)) {
                    caiTuId = feastid;
                }
            }
        }

        // A fujiu entry comes first in jieQiStr. A solar term found below is put after it on a new
        // line.
        if (!TextUtils.isEmpty(data.fujiu)) {
            data.jieQiStr = data.fujiu;
        } else {
            data.jieQiStr = "";
        }

        int jd = data.jieqi;
        if (jd != -1) // 先用节节气
        {
            String jdStr = Lunar.getJieQiString(jd, mLunarDataFactory);
            // Even term indexes read the time from jieInMonth and odd ones from qiInMonth. For
            // example, term 4 uses jieInMonth, and if no feast matched, caiTuId becomes 904 when
            // 904 is in mFestivalSet.
            Calendar jdCal = (jd % 2) == 0 ? data.jieInMonth : data.qiInMonth;
            int jdhh = jdCal.get(Calendar.HOUR_OF_DAY);
            int jdmm = jdCal.get(Calendar.MINUTE);
            String tmpStr = "(" + getString(R.string.almanac_jieqi_time, jdhh, jdmm) + ")";
            jdStr += tmpStr;
            if (!"".equals(data.jieQiStr)) {
                data.jieQiStr = data.jieQiStr + "\n";
            }

            data.jieQiStr = data.jieQiStr + jdStr;
            if (caiTuId == -1) {
                // 节气的节日id从900开始
                if (mFestivalSet.contains(900 + jd)) {
                    caiTuId = 900 + jd;
                }
            }
        }
        data.caiTuId = caiTuId;
        if (caiTuId != -1) {
            data.isHoliday = true;
        }

        // 星宿与建除
        if (huangliOpt.options.isJianchu) {
            // xingxiu and jianchu index into the space-separated resource strings split at the top
            // of this method.
            data.xingXiuStr = xingxiuString[data.xingxiu];
            data.jianChuStr = jianchuString[data.jianchu];
        }

        // 动物的冲煞
        if (huangliOpt.options.isAnimals) {
            String[] animalsStr = getStringArray(R.array.oms_mmc_animals);
            // The same direction string is used for animalfwStr and as the second format argument
            // of the clash sentence.
            data.animalfwStr = getStringArray(R.array.almanac_chongsha_fanwei)[data.animalfw];
            data.animalzcStr = getString(R.string.almanac_zhengchong, animalsStr[data.animal],
                    getStringArray(R.array.almanac_chongsha_fanwei)[data.animalfw],
                    animalsStr[data.animalzc], data.animalns);
            data.animalnsStr = String.valueOf(data.animalns);
        }

        // 星神
        if (huangliOpt.options.isXingshen) {
            data.xingshenStr = getStringArray(R.array.almanac_zhirixingshen)[data.xingshen];
        }

        // 喜神等各神方位
        if (huangliOpt.options.isFangwei) {
            String[] fanwei = getStringArray(R.array.almanac_fanwei);
            data.xishenfwStr = fanwei[data.xishenfw];
            data.guishenfwStr = fanwei[data.guishenfw];
            data.yinguishenfwStr = fanwei[data.yinguishenfw];
            data.caishenfwStr = fanwei[data.caishenfw];
            data.shengmenfwStr = fanwei[data.shengmenfw];
        }

        if (huangliOpt.options.isShichenxiongji) {
            // Uses the current time to decide whether calendar is today and, if it is, which
            // two-hour slot to highlight.
            Calendar currCal = Calendar.getInstance();
            String xiongStr = getString(R.string.almanac_xiong);
            String jiStr = getString(R.string.almanac_ji);

            //吉凶时
            StringBuilder xjisb = new StringBuilder();
            int[] shichenxiongjis = data.shichenxiongji;
            // A value of -1 adds the xiong word and 1 adds the ji word; any other value adds
            // nothing. A space still follows every entry except the last, so the slots stay
            // aligned by position.
            for (int i = 0; i < shichenxiongjis.length; i++) {
                int xiongji = shichenxiongjis[i];
                if (xiongji == -1) {
                    xjisb.append(xiongStr);
                } else if (xiongji == 1) {
                    xjisb.append(jiStr);
                }
                if (i != shichenxiongjis.length - 1) {
                    xjisb.append(" ");
                }
            }

            // 时辰干支
            String[] ssganAarry = getCyclicalTimsGanAarry(mContext, data.solarYear, data.solarMonth, data.solarDay);
            StringBuilder sssb = new StringBuilder();
            for (String str : ssganAarry) {
                sssb.append(str);
                sssb.append(" ");
            }

            // 日期相同的用特殊形式
            if (MMCDateUtils.isSameDay(currCal, calendar)) {
                int xx = currCal.get(Calendar.HOUR_OF_DAY);
                int sxidx = Lunar.getLunarTime(xx);
                // A slot index of 12 is folded to 0, so the highlight falls on the first entry.
                if (sxidx == 12) {
                    sxidx = 0;
                }

                // All 13 stem strings are joined with a trailing space each. Removing the last
                // three characters drops the trailing space, the 23:00 entry and the space before
                // it. The sxidx * 2 offsets point at entry sxidx only when each entry is one
                // character.
                SpannableString ganSp = new SpannableString(sssb.toString().substring(0, sssb.length() - 3));
                ForegroundColorSpan SPAN = new ForegroundColorSpan(Color.BLUE);
                ganSp.setSpan(SPAN, sxidx * 2, sxidx * 2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                data.shichenGanStr = ganSp; // 时辰干支

                SpannableString xjiSpsn = new SpannableString(xjisb);
                xjiSpsn.setSpan(new ForegroundColorSpan(Color.BLUE), sxidx * 2, sxidx * 2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                data.shichenjixiongStr = xjiSpsn;


                SpannableString zhiSpsn = new SpannableString(getString(R.string.almanac_huangli_sier_shichen));
                zhiSpsn.setSpan(new ForegroundColorSpan(Color.BLUE), sxidx * 2, sxidx * 2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                data.shichenZhiStr = zhiSpsn;

            } else {
                data.shichenGanStr = new SpannableString(new SpannableString(sssb.toString().substring(0, sssb.length() - 3))); // 时辰干支
                data.shichenjixiongStr = new SpannableString(xjisb);
                data.shichenZhiStr = new SpannableString(getString(R.string.almanac_huangli_sier_shichen));
            }
        }

        if (huangliOpt.options.isYiji) { // 宜忌
            // The library may return an enum here. It is swapped for the resource string at the
            // same ordinal, so yidata and jidata end up as display text.
            if (data.yidata instanceof HuangLiFactory.YIJI) {
                HuangLiFactory.YIJI fufient = (HuangLiFactory.YIJI) data.yidata;
                data.yidata = getStringArray(R.array.alc_data_yiji_auto)[fufient.ordinal()];
            }
            if (data.jidata instanceof HuangLiFactory.YIJI) {
                HuangLiFactory.YIJI fufient = (HuangLiFactory.YIJI) data.jidata;
                data.jidata = getStringArray(R.array.alc_data_yiji_auto)[fufient.ordinal()];
            }
            // -- 天德，月德等扩展处理
            boolean isNeedExt = true;
            // The extension is skipped when the converted data.yidata equals any entry of
            // alc_yiji_ji_items.
            for (String ji : mContext.getResources().getStringArray(R.array.alc_yiji_ji_items)) {
                if (ji.equals(data.yidata)) {
                    isNeedExt = false;
                }
            }
            // The extension text from yidataExt is appended only when yidata matched no entry of
            // alc_yiji_ji_items and an extension exists.
            if (isNeedExt) {
                if (data.yidataExt != null) {
                    HuangLiFactory.YI_EXT yiext = (HuangLiFactory.YI_EXT) data.yidataExt;
                    String extStr = getStringArray(R.array.alc_data_yiji_ext)[yiext.ordinal()];
                    data.yidata = data.yidata + extStr;
                }
            }
        }
        return data;
    }

    /**
     * 获取当天所有的时辰的干支，结果为13个长度的数组，对应子时到亥时外加23点的子时
     */
    public static String[] getCyclicalTimesArray(Context context, int y, int m, int d) {
        //计算干支的时候用的类是LunarCalendarConvert，没有用LunarDataFactory
        Calendar cal = Calendar.getInstance();
        // Holds twelve two-hour slots plus an extra 23:00 slot. The time for slot i is 2*i hours
        // at minute 18, with slot 12 set to 23:18; for example, slot 5 is 10:18.
        String[] timefork = new String[13];
        for (int i = 0; i < 13; i++) {
            cal.set(y, m, d, i == 12 ? 23 : i * 2, 18);
            Lunar lunar = LunarCalendarConvert.solarToLundar(cal);
            timefork[i] = Lunar.getCyclicalString(lunar.getCyclicalTime());
        }
        return timefork;
    }

    /**
     * Same sampling as getCyclicalTimesArray, but only the heavenly-stem part of each slot's cycle
     * value is kept. This is the array that getAlmanacData joins and highlights.
     */
    public static String[] getCyclicalTimsGanAarry(Context context, int y, int m, int d) {
        Calendar cal = Calendar.getInstance();
        String[] timefork = new String[13];
        for (int i = 0; i < 13; i++) {
            cal.set(y, m, d, i == 12 ? 23 : i * 2, 18);
            Lunar lunar = LunarCalendarConvert.solarToLundar(cal);
            timefork[i] = Lunar.getTianGanString(lunar.getCyclicalTime());
        }
        return timefork;
    }

    private AlmanacData initItemData(HuangLi huangli, HuangLiOptins huangliOpt, FeastFactory.Options feastOpt, String[] lunarDays, List<String> feast) {
        // The full day record is built from the HuangLi's own solar calendar. The code below only
        // replaces lunarDayStr and sets isLunarDay.
        AlmanacData dt = getAlmanacData(huangli.solar, huangli, huangliOpt, feastOpt);

		/*-----------------详情页和日历月视图农历名称统一-----------------*/
        dt.isLunarDay = false;
        String jieqi = null;
        int jieqii = huangli.jieqi; // 是否有节气
        if (jieqii != -1) {
            jieqi = Lunar.getJieQiString(jieqii, mLunarDataFactory);
        }
		/*----------end-----------*/


        int country = PreferenceUtils.getRegion(mContext);
        // For region codes above 2, the feasts from the library are dropped, so only matching
        // country-feast entries added below can label the day.
        if (country > 2) {
            dt.festivalList.clear();
        }

        /*----------解析添加特殊数据-------*/
        String time2015 = TimeUtils.getEnTimeString(huangli.solar);
        String time2016 = TimeUtils.getEn2TimeString(huangli.solar);
        LG.i("[feast date tag] time2015:" + time2015 + " time2016:" + time2016);
        // Each country-feast entry that holds either English form of this day's date becomes a
        // Feast. Its name is the entry with both date strings removed, and its id is drawn from
        // RandomUtil below 999.
        for (String feast1 : feast) {
            if (feast1.contains(time2015) || feast1.contains(time2016)) {
                int id = RandomUtil.nextInt(999);
                String name = feast1.replace(time2015, "").replace(time2016, "");
                Feast feast2 = new Feast(id, 9, 2, 0, name);
                dt.festivalList.add(feast2);
                continue;
            }
        }

		/*-----------------详情页和日历月视图农历名称统一-----------------*/
        if (dt.festivalList.size() > 0) { // 有实例
            //有节日用节日
            Feast f = dt.festivalList.get(0);
            dt.lunarDayStr = f.name;
            // 如果有节气信息
            if (!TextUtils.isEmpty(jieqi) && (2 != f.festivalType)) {
                dt.lunarDayStr = jieqi;
            }
        } else { // 得到农历日
            if (!TextUtils.isEmpty(jieqi)) {
                //有节气用节气
                dt.lunarDayStr = jieqi;
            } else {
                // 真正农历日
                dt.isLunarDay = true;
                // For day 1 the month name is shown; otherwise the day name is used. For example,
                // day 15 reads lunarDays[14].
                int day = dt.lunarDay;
                if (day == 1) { // 初一比较特别
                    int m = dt.lunarMonth;
                    int vm = m - 1; // 数组实际为12
                    int length = 12;
                    // Month numbers of 13 and above index the leap-month array at m - 13, e.g. m = 14
                    // gives entry 1. Other months index the month array at m - 1.
                    if (vm >= length) {
                        // Month 13 has vm = 12, which is not below 12, so it reads the leap-month
                        // entry 0.
                        String[] leapMonths = getStringArray(R.array.oms_mmc_leap_month);
                        dt.lunarDayStr = leapMonths[m - 13];
                    } else {
                        String[] monthStr = getStringArray(R.array.oms_mmc_lunar_month);
                        dt.lunarDayStr = monthStr[vm];
                    }
                } else {
                    dt.lunarDayStr = lunarDays[day - 1];
                }
            }
        }

        return dt;
    }

    public List<AlmanacData> getWeekAlmanacDatas(Calendar calendar, HuangLiOptins huangliOpt,
                                                 FeastFactory.Options feastOpt) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(calendar.getTimeInMillis());
        AlmanacData data = null;
        List<AlmanacData> list = new ArrayList<>();

		/*-----------------详情页和日历月视图农历名称统一-----------------*/
        String[] lunarDays = getStringArray(R.array.oms_mmc_lunar_day);
		/*----------end-----------*/

        List<HuangLi> huangliList = mHuangLiFactory.getWeekHuangliDatas(cal, huangliOpt.options);
        // The country feast list is loaded once for the year of the requested date and matched
        // against every day in the week.
        List<String> feast = DataHelper.getCountryFeast(mContext, calendar.get(Calendar.YEAR));
        // One AlmanacData per HuangLi, kept in the order getWeekHuangliDatas returns them.
        for (HuangLi huangli : huangliList) {
            LG.i("huangli->week:" + huangli.toString());
            data = initItemData(huangli, huangliOpt, feastOpt, lunarDays, feast);
            list.add(data);
        }
        return list;
    }

    public List<AlmanacData> getMonthAlmanacDatas(Calendar calendar, HuangLiOptins huangliOpt,
                                                 FeastFactory.Options feastOpt) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(calendar.getTimeInMillis());
        String[] lunarDays = getStringArray(R.array.oms_mmc_lunar_day);
        List<AlmanacData> list = new ArrayList<>();

        // Same per-day path as the week method, with the days supplied by getMonthHuangliDatas for
        // the month containing calendar.
        List<HuangLi> huangliList = mHuangLiFactory.getMonthHuangliDatas(cal, huangliOpt.options);
        List<String> feast = DataHelper.getCountryFeast(mContext, cal.get(Calendar.YEAR));
        for (HuangLi huangli : huangliList) {
            LG.i("huangli->month:" + huangli.toString());
            AlmanacData data = initItemData(huangli, huangliOpt, feastOpt, lunarDays, feast);
            list.add(data);
        }
        return list;
    }

    public HuangLiFactory getHuangLiFactory() {
        return mHuangLiFactory;
    }

    /**
     * Wraps the library options. Their isJianchu, isAnimals, isXingshen, isFangwei,
     * isShichenxiongji and isYiji flags decide which sections getAlmanacData fills in.
     */
    public static class HuangLiOptins {
        public HuangLiFactory.Options options;
        public boolean isJD = false;

        public HuangLiOptins(HuangLiFactory.Options huangliOpt) {
            options = huangliOpt;
        }
    }
}
