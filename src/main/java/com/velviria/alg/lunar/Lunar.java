/*
 * Wraps one converted oms.mmc.numerology result and passes its lunar date and its four cyclical
 * indices through unchanged getters. The static helpers turn those numbers into text: each one
 * reduces its index by modulo or an offset, then asks an ILunarDataListener for the word at that
 * position. Where no listener is passed, the built-in LunarDataBuilder names are used. The DATA_
 * arrays list the simplified-Chinese words in the same index order that the helpers pass to the
 * listener.
 */
package com.velviria.alg.lunar;

import java.util.Calendar;

/**
 * 一个公历时刻的农历日期与四柱干支（由 {@link LunarConverter} 得到），以及干支、农历文字的查询。
 * 干支序号 0 到 59，0 为甲子；农历月份 1 到 12，闰月加 12。
 */
public class Lunar {

    static final String[] DATA_GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    static final String[] DATA_ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    static final String[] DATA_MOTH_LUNAR = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    static final String[] DATA_MOTH_LEAP = {"闰正月", "闰二月", "闰三月", "闰四月", "闰五月", "闰六月",
            "闰七月", "闰八月", "闰九月", "闰十月", "闰冬月", "闰腊月"};
    static final String[] DATA_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    /**
     * Has 13 entries, so index 12 (晚子时) is reachable from getLunarTime when the hour is 23.
     */
    static final String[] DATA_SHI = {"子时", "丑时", "寅时", "卯时", "辰时", "巳时",
            "午时", "未时", "申时", "酉时", "戌时", "亥时", "晚子时"};
    static final String[] DATA_ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    /**
     * Has 30 entries, one for each pair of consecutive cyclical indices, matching cyclical / 2 in
     * getNaYingWuXingFromCyclica.
     */
    static final String[] DATA_NAYIIN = {"海中金", "炉中火", "大林木", "路旁土", "剑锋金", "山头火",
            "涧下水", "城头土", "白蜡金", "杨柳木", "泉中水", "屋上土", "霹雳火", "松柏木", "长流水",
            "沙中金", "山下火", "平地木", "壁上土", "金箔金", "覆灯火", "天河水", "大驿土", "钗钏金",
            "桑柘木", "大溪水", "沙中土", "天上火", "石榴木", "大海水"};
    /**
     * Indexed by heavenly stem; each pair of stems shares an element, so 0 and 1 (甲, 乙) are both
     * 木.
     */
    static final String[] DATA_RIGANWUXING = {"木", "木", "火", "火", "土", "土", "金", "金", "水", "水"};
    /**
     * Indexed by earthly branch in the order of DATA_ZHI, so 0 (子) is 水 and 2 (寅) is 木.
     */
    static final String[] DATA_RIZHIWUXING = {"水", "土", "木", "木", "土", "火", "火", "土", "金", "金", "土", "水"};
    /**
     * Starts at 小寒 rather than 立春, matching the 0-based index of getJieQiString and
     * getSolarTermCalendar.
     */
    static final String[] DATA_JIEQI = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分",
            "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};

    /**
     * Used by every overload that takes no listener, including getLunarYearString and
     * getLunarDateString.
     */
    private static final ILunarDataListener DEFAULT_NAMES = new LunarDataBuilder();

    private final oms.mmc.numerology.Lunar lunar;

    Lunar(oms.mmc.numerology.Lunar lunar) {
        this.lunar = lunar;
    }

    public int getLunarYear() {
        return lunar.getLunarYear();
    }

    public int getLunarMonth() {
        return lunar.getLunarMonth();
    }

    public int getLunarDay() {
        return lunar.getLunarDay();
    }

    public int getCyclicalYear() {
        return lunar.getCyclicalYear();
    }

    public int getCyclicalMonth() {
        return lunar.getCyclicalMonth();
    }

    public int getCyclicalDay() {
        return lunar.getCyclicalDay();
    }

    public int getCyclicalTime() {
        return lunar.getCyclicalTime();
    }

    /**
     * Because 60 is a multiple of 10, this gives the stem of a 0 to 59 index; for example, 59 % 10
     * is 9, which is 癸.
     */
    public static int getTianGanIndex(int cyclical) {
        return cyclical % 10;
    }

    /**
     * Because 60 is also a multiple of 12, 59 % 12 is 11 (亥), so together with the stem, index 59
     * reads 癸亥. A negative input gives a negative index.
     */
    public static int getDiZhiIndex(int cyclical) {
        return cyclical % 12;
    }

    /**
     * 钟点所在的时辰：0 子时（0 点），1 丑时（1、2 点），……，11 亥时，23 点为 12
     */
    public static int getLunarTime(int hour) {
        // Integer division maps each pair of hours 2k−1 and 2k to k; for example, hour 22 gives 23
        // / 2 = 11 (亥时).
        return (hour + 1) / 2;
    }

    public static String getTianGanString(int index) {
        return getTianGanString(index, DEFAULT_NAMES);
    }

    public static String getTianGanString(int index, ILunarDataListener names) {
        // The modulo lets a full 0 to 59 cyclical index be passed directly instead of a bare stem
        // number.
        return names.gan(index % 10);
    }

    public static String getDiZhiString(int index, ILunarDataListener names) {
        return names.zhi(index % 12);
    }

    public static String getCyclicalString(int cyclical, ILunarDataListener names) {
        // Stem and branch both come from the same cyclical index; for example, 0 gives 甲 plus 子.
        return getTianGanString(cyclical, names) + getDiZhiString(cyclical, names);
    }

    public static String getAnimal(int index, ILunarDataListener names) {
        // Takes the same modulo 12 as the branch, so a cyclical year index maps straight to its
        // animal; for example, 4 % 12 is 4, which is 龙.
        return names.animals(index % 12);
    }

    /**
     * 干支的纳音五行，每两个干支一个，如 甲子、乙丑 为 海中金
     */
    public static String getNaYingWuXingFromCyclica(int cyclical, ILunarDataListener names) {
        // Integer division pairs neighbours: 0 and 1 give 0, and 58 and 59 give 29, the last of
        // the 30 entries.
        return names.naYin(cyclical / 2);
    }

    /**
     * @param index 0 小寒，1 大寒，……，23 冬至
     */
    public static String getJieQiString(int index, ILunarDataListener names) {
        return names.jieQi(index);
    }

    public static String getLunarDayString(int day, ILunarDataListener names) {
        // Lunar days are 1-based, so day 1 asks for position 0 (初一) and day 30 asks for position
        // 29 (三十).
        return names.dayLunar(day - 1);
    }

    /**
     * 1 到 12 为 正月……腊月，13 到 24 为闰月
     */
    public static String getLunarMonthString(int month, ILunarDataListener names) {
        if (month > 12) {
            // For example, 13 reads the first leap entry (闰正月); this indexes the returned array
            // directly, so the array needs 12 entries.
            return names.monthLeap()[month - 13];
        }
        // A month of 0 or below gives a negative index and throws ArrayIndexOutOfBoundsException.
        return names.monthLunar()[month - 1];
    }

    /**
     * 农历年的干支，如 甲辰
     */
    public static String getLunarYearString(int lunarYear) {
        // The lunar year is first turned into a 0 to 59 cyclical index by the wrapped library,
        // then spelled out with the default names.
        return getCyclicalString(oms.mmc.numerology.Lunar.getCyclicalYear(lunarYear), DEFAULT_NAMES);
    }

    /**
     * 如 甲辰年正月初一
     */
    public static String getLunarDateString(Lunar lunar) {
        // All three parts use the default names; no overload takes a listener.
        return getLunarYearString(lunar.getLunarYear()) + "年"
                + getLunarMonthString(lunar.getLunarMonth(), DEFAULT_NAMES)
                + getLunarDayString(lunar.getLunarDay(), DEFAULT_NAMES);
    }

    /**
     * 公历 year 年第 index 个节气（0 小寒……23 冬至）的北京时间
     */
    public static Calendar getSolarTermCalendar(int year, int index) {
        // Delegates unchanged to the wrapped library.
        return oms.mmc.numerology.Lunar.getSolarTermCalendar(year, index);
    }
}
