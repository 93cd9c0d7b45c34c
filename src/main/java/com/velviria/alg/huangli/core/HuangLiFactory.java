/*
 * Builds HuangLi records from a Gregorian date. getHuangLi converts the day to lunar form, finds
 * the month's two solar terms and the fu or jiu span, then fills only the detail fields that the
 * Settings flags ask for. getMonthHuangLi repeats that for each day of a month. Most detail values
 * are index arithmetic on the day and month branches, done through mod so negative differences
 * wrap into range. One shared instance holds the IOCallBack for the yi/ji table; release() drops
 * both, so the next getInstance call builds a new factory.
 */
package com.velviria.alg.huangli.core;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarConverter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.numerology.LunarCalendarConvert;

/**
 * 黄历算法
 */
public class HuangLiFactory {

    /**
     * 九宫飞星的飞行次序(上南下北): 中宫为 1, 依次飞入乾、兑、艮、离、坎、坤、震、巽。
     * 入中宫的星为 n 时, 各宫的星为 (DATA_FEIXING[i][j] - 1 + n) 落在 1-9 内, n 为 5 时即洛书。
     */
    public static final int[][] DATA_FEIXING = {
            {9, 5, 7},
            {8, 1, 3},
            {4, 6, 2}
    };

    /**
     * 宜忌表在数据文件里的名字
     */
    private static final String TABLE_YIJI = "yiji";

    /**
     * 二十八宿按日轮转，2024 年 2 月 10 日（星期六）为氐宿（序号 2）
     */
    private static final Calendar XIU_EPOCH = new java.util.GregorianCalendar(2024, Calendar.FEBRUARY, 10);
    private static final int XIU_EPOCH_INDEX = 2;

    /**
     * 十二神中的黄道：青龙、明堂、金匮、天德、玉堂、司命
     */
    private static final boolean[] HUANG_DAO = {true, true, false, false, true, true, false, true, false, false, true, false};

    /**
     * 三合局的煞方，按地支 % 4：申子辰煞南，巳酉丑煞东，寅午戌煞北，亥卯未煞西（0 东 1 南 2 西 3 北）
     */
    private static final int[] SHA_FANG = {1, 0, 3, 2};

    private static final String[] SHU_JIU = {"一九", "二九", "三九", "四九", "五九", "六九", "七九", "八九", "九九"};
    private static final String[] SAN_FU = {"初伏", "中伏", "末伏"};

    private static volatile HuangLiFactory instance;

    /**
     * Android 上读取 assets 用的 Context（data.Hook 读它）
     */
    public static Object sContext;

    /**
     * Source of the yi/ji table for loadYiJi; release() sets it to null, after which loadYiJi
     * returns at once.
     */
    private IOCallBack ioCallBack;

    /**
     * 宜忌的两种整日说法
     */
    public enum YIJI {
        ZHU_SHI_BU_YI,
        YU_SHI_WU_QU
    }

    /**
     * 宜之后追加的说法
     */
    public enum YI_EXT {
        YU_SHI_WU_QU
    }

    /**
     * 取数据文件中的表
     */
    public interface IOCallBack {
        /**
         * @return 名为 name 的表，取不到时为 null
         */
        InputStream onObtainInputStream(String name);
    }

    /**
     * 要算的项
     */
    public static class Settings {
        public boolean useUserSettings;
        /**
         * 一周从星期几开始，Calendar.DAY_OF_WEEK
         */
        public int weekHead = Calendar.SUNDAY;
        /**
         * 地区规则；节气、日界本工厂一律按北京时间算
         */
        public int regionRule;
        /**
         * 二十八宿与建除十二神
         */
        public boolean xingXiu;
        /**
         * 冲煞
         */
        public boolean chongSha;
        /**
         * 值日星神
         */
        public boolean xingShen;
        /**
         * 吉神方位：本工厂不推算，始终为 false
         */
        public boolean fangWei;
        /**
         * 十二时辰吉凶
         */
        public boolean shiChen;
        /**
         * 宜忌
         */
        public boolean yiJi;
    }

    private HuangLiFactory(IOCallBack ioCallBack) {
        this.ioCallBack = ioCallBack;
    }

    /**
     * 只有第一次的参数有效，release() 之后重新创建
     *
     * @param region 语言序号；本工厂算出的都是序号，不分语言
     */
    public static HuangLiFactory getInstance(int region, IOCallBack ioCallBack) {
        // region is never stored, and a later callback is ignored while an instance exists. The
        // volatile field and the repeated null check inside the lock stop two first callers from
        // each building a factory.
        if (instance == null) {
            synchronized (HuangLiFactory.class) {
                if (instance == null) {
                    instance = new HuangLiFactory(ioCallBack);
                }
            }
        }
        return instance;
    }

    /**
     * @param level 大于 0 时算出一天的全部细项（冲煞、星宿、建除、值日星神、时辰吉凶、宜忌），0 只算日期、农历与节气
     */
    public static Settings createSettings(int level) {
        // Levels of 0 and below all give the month setting. weekHead stays Sunday, and fangWei,
        // regionRule and useUserSettings keep their Java defaults.
        Settings settings = new Settings();
        boolean detail = level > 0;
        settings.xingXiu = detail;
        settings.chongSha = detail;
        settings.xingShen = detail;
        settings.shiChen = detail;
        settings.yiJi = detail;
        return settings;
    }

    /**
     * 月历只要日期、农历与节气
     */
    public static Settings createMonthSettings() {
        return createSettings(0);
    }

    public static Settings getDefaultSettings() {
        return createSettings(1);
    }

    /**
     * 一天的黄历，只看 calendar 的年月日
     */
    public HuangLi getHuangLi(Calendar calendar, Settings settings) {
        Calendar day = LunarCalendarConvert.getDatePart(calendar);
        HuangLi li = new HuangLi();
        li.solar = day;
        li.solarYear = day.get(Calendar.YEAR);
        li.solarMonth = day.get(Calendar.MONTH);
        li.solarDay = day.get(Calendar.DAY_OF_MONTH);
        li.week = day.get(Calendar.DAY_OF_WEEK);
        li.isWeekEnd = li.week == Calendar.SATURDAY || li.week == Calendar.SUNDAY;
        // Counts 7-day blocks from the 1st: day 15 gives 14 / 7 + 1 = 3, the third such weekday of
        // the month.
        li.weekOfMonth = (li.solarDay - 1) / 7 + 1;
        // True when the same weekday a week later falls past month end: in a 30-day month day 24
        // gives 31 > 30, while day 23 gives 30 > 30, which is false.
        li.isLastWeek = li.solarDay + 7 > day.getActualMaximum(Calendar.DAY_OF_MONTH);

        Lunar lunar = LunarConverter.solarToLunar(day);
        li.lunar = lunar;
        li.lunarYear = lunar.getLunarYear();
        li.lunarMonth = lunar.getLunarMonth();
        li.lunarDay = lunar.getLunarDay();
        li.isLeapMonth = li.lunarMonth > 12;
        li.maxLunarDays = getLunarMonthDays(day, li.lunarDay);
        li.cyclicalYear = lunar.getCyclicalYear();
        li.cyclicalMonth = lunar.getCyclicalMonth();
        li.cyclicalDay = lunar.getCyclicalDay();
        li.cyclicalTime = lunar.getCyclicalTime();

        // 公历每月先交节（偶数序号）后交中气
        int jieIndex = li.solarMonth * 2;
        // Term indices run 0 to 23 from January's first term, so month 0 uses terms 0 and 1, and
        // December uses 22 and 23.
        li.jieInMonth = Lunar.getSolarTermCalendar(li.solarYear, jieIndex);
        li.qiInMonth = Lunar.getSolarTermCalendar(li.solarYear, jieIndex + 1);
        // Only the day of month is compared, because both term calendars lie in this solar month;
        // a day matching neither term leaves jieqi at -1.
        if (li.jieInMonth.get(Calendar.DAY_OF_MONTH) == li.solarDay) {
            li.jieqi = jieIndex;
        } else if (li.qiInMonth.get(Calendar.DAY_OF_MONTH) == li.solarDay) {
            li.jieqi = jieIndex + 1;
        }
        li.jie = li.jieqi;
        li.fujiu = getFuJiu(day);

        int dayZhi = li.cyclicalDay % 12;
        if (settings.xingXiu) {
            // 月建（以节为界的月支）所在之日为建
            li.jianchu = mod(dayZhi - li.cyclicalMonth % 12, 12);
            // Counts days from the epoch, negative before it: the epoch day gives 2, and 26 days
            // later gives 28 mod 28 = 0.
            li.xingxiu = mod(LunarCalendarConvert.daysBetween(XIU_EPOCH, day) + XIU_EPOCH_INDEX, 28);
        }
        if (settings.chongSha) {
            // 日干所克之干、日支所冲之支，如 甲子日冲戊午
            int chongGan = (li.cyclicalDay % 10 + 4) % 10;
            int chongZhi = (dayZhi + 6) % 12;
            // Turns the stem and branch into one 0 to 59 cycle index: for 甲子, chongGan 4 and
            // chongZhi 6 give mod(24 - 30, 60) = 54, and 54 % 10 = 4, 54 % 12 = 6.
            int chong = mod(6 * chongGan - 5 * chongZhi, 60);
            li.animal = dayZhi;
            li.animalzc = chongZhi;
            // Each three-branch group shares a remainder mod 4, so 子 0, 辰 4 and 申 8 all read
            // SHA_FANG[0] = 1, which is south.
            li.animalfw = SHA_FANG[dayZhi % 4];
            // Counts from the clashing pair's index up to this lunar year's cycle index, plus 1,
            // so when the two indices are equal the result is 1.
            li.animalns = mod(oms.mmc.numerology.Lunar.getCyclicalYear(li.lunarYear) - chong, 60) + 1;
        }
        if (settings.xingShen) {
            // Month branch 0 puts 青龙 on branch 8, so a day with branch 8 gets 0 (青龙) and a day
            // with branch 9 gets 1 (明堂).
            li.xingshen = mod(dayZhi - getQingLongZhi(li.cyclicalMonth % 12), 12);
        }
        if (settings.shiChen) {
            // Here the day branch seeds 青龙: for a 子 day 青龙 falls on hour 8, so hour 0 reads
            // HUANG_DAO[mod(-8, 12)] = HUANG_DAO[4], 金匮, and gets 1.
            int qingLong = getQingLongZhi(dayZhi);
            li.shichenxiongji = new int[12];
            for (int i = 0; i < 12; i++) {
                li.shichenxiongji[i] = HUANG_DAO[mod(i - qingLong, 12)] ? 1 : -1;
            }
        }
        if (settings.yiJi) {
            loadYiJi(li);
        }
        return li;
    }

    /**
     * calendar 所在公历月每一天的黄历
     */
    public List<HuangLi> getMonthHuangLi(Calendar calendar, Settings settings) {
        Calendar day = LunarCalendarConvert.getDatePart(calendar);
        // Starts on the 1st and advances one day after each entry, so February 2024 yields 29
        // entries in date order.
        day.set(Calendar.DAY_OF_MONTH, 1);
        int max = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<HuangLi> list = new ArrayList<HuangLi>(max);
        for (int i = 0; i < max; i++) {
            list.add(getHuangLi(day, settings));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 宜忌要从数据文件的宜忌表查。取不到表时宜忌为空串。
     */
    private void loadYiJi(HuangLi li) {
        InputStream in = ioCallBack == null ? null : ioCallBack.onObtainInputStream(TABLE_YIJI);
        if (in == null) {
            return;
        }
        // 表的格式属于数据文件，这里没有它的读法
        try {
            in.close();
        } catch (IOException ignore) {
            // nothing to do
        }
    }

    /**
     * A factory reference kept elsewhere still works after this, but with ioCallBack null it no
     * longer loads yi/ji.
     */
    public void release() {
        ioCallBack = null;
        instance = null;
    }

    /**
     * 青龙所在之支：子午起申，丑未起戌，寅申起子，卯酉起寅，辰戌起辰，巳亥起午。
     * 按月支排值日星神，按日支排时辰。
     */
    private static int getQingLongZhi(int zhi) {
        // Worked: 子 (0) gives 8, 丑 (1) gives 10, 寅 (2) gives 12 % 12 = 0, and % 6 makes 午 (6) give
        // the same 8 as 子.
        return (2 * (zhi % 6) + 8) % 12;
    }

    /**
     * 本农历月的天数：月初一之后第 29 天仍在本月即为大月
     */
    private static int getLunarMonthDays(Calendar day, int lunarDay) {
        Calendar last = (Calendar) day.clone();
        // Steps forward 30 - lunarDay days. From day 10 that is 20 days, landing on day 30 in a
        // long month or on the next month's day 1 otherwise. Day 30 itself moves 0 days and
        // returns 30.
        last.add(Calendar.DAY_OF_MONTH, 30 - lunarDay);
        return LunarConverter.solarToLunar(last).getLunarDay() == 30 ? 30 : 29;
    }

    /**
     * 数九从冬至起，九天一九；初伏为夏至后第三个庚日，中伏为第四个庚日，末伏为立秋后第一个庚日，各十天，
     * 中伏到末伏为止
     */
    private static String getFuJiu(Calendar day) {
        int year = day.get(Calendar.YEAR);
        // Days from this year's term 23 (冬至). A negative count means the day comes before it, so
        // the previous year's 冬至 is used instead.
        long sinceDongZhi = LunarCalendarConvert.daysBetween(termDay(year, 23), day);
        if (sinceDongZhi < 0) {
            sinceDongZhi = LunarCalendarConvert.daysBetween(termDay(year - 1, 23), day);
        }
        // Nine spans of nine days cover counts 0 to 80: a count of 20 gives SHU_JIU[2], 三九, on day
        // 20 % 9 + 1 = 3.
        if (sinceDongZhi < 81) {
            return SHU_JIU[(int) (sinceDongZhi / 9)] + "第" + (sinceDongZhi % 9 + 1) + "天";
        }
        Calendar xiaZhi = termDay(year, 11);
        Calendar chuFu = nextGengDay(xiaZhi);
        // nextGengDay gives the first 庚 day on or after 夏至 (term 11); 庚 days recur every 10 days,
        // so adding 20 reaches the third one.
        chuFu.add(Calendar.DAY_OF_MONTH, 20);
        Calendar moFu = nextGengDay(termDay(year, 14));
        long sinceChuFu = LunarCalendarConvert.daysBetween(chuFu, day);
        long sinceMoFu = LunarCalendarConvert.daysBetween(moFu, day);
        // A day before 初伏, or ten or more days into 末伏, lies in no fu span and yields null.
        if (sinceChuFu < 0 || sinceMoFu >= 10) {
            return null;
        }
        if (sinceMoFu >= 0) {
            return SAN_FU[2] + "第" + (sinceMoFu + 1) + "天";
        }
        if (sinceChuFu < 10) {
            return SAN_FU[0] + "第" + (sinceChuFu + 1) + "天";
        }
        // Between 初伏 and 末伏: sinceChuFu 10 gives 中伏第1天.
        return SAN_FU[1] + "第" + (sinceChuFu - 9) + "天";
    }

    private static Calendar termDay(int year, int index) {
        return LunarCalendarConvert.getDatePart(Lunar.getSolarTermCalendar(year, index));
    }

    /**
     * day 当天或之后第一个庚日
     */
    private static Calendar nextGengDay(Calendar day) {
        Calendar geng = (Calendar) day.clone();
        int gan = LunarConverter.solarToLunar(geng).getCyclicalDay() % 10;
        // 庚 is stem 6, so mod(6 - gan, 10) steps forward 0 to 9 days: gan 8 moves 8 days to (8 +
        // 8) % 10 = 6, and gan 6 stays on the same day.
        geng.add(Calendar.DAY_OF_MONTH, mod(6 - gan, 10));
        return geng;
    }

    /**
     * Wraps into 0 to m-1 even for negative input: mod(-6, 60) = 54, where plain % would give -6.
     */
    private static int mod(long value, int m) {
        return (int) (((value % m) + m) % m);
    }
}
