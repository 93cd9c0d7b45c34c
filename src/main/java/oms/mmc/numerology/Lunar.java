/*
 * Holds one date's lunar date and four pillars, computed once in the package-private constructor
 * from a Gregorian date and hour. It uses LunarCalendarConvert's day numbers and solar-term days.
 * The static helpers map cyclic indices to localized text through string-array resources and
 * expose solar-term times. getInstance builds one for the current moment through
 * LunarCalendarConvert.solarToLundar.
 */
package oms.mmc.numerology;

import android.content.Context;

import java.util.Calendar;

import oms.mmc.R;

/**
 * 一个公历时刻对应的农历日期与干支（年、月、日、时四柱）。
 * 干支序号 0 到 59，0 为甲子；天干序号为 序号 % 10，地支序号为 序号 % 12。
 * 年柱以立春为界，月柱以节（小寒、立春、惊蛰……）为界，时柱 23 点起算次日的子时。
 * 农历月份 1 到 12，闰月加 12（闰四月为 16）。
 */
public class Lunar {

    private final int solarYear;
    private final int lunarYear;
    private final int lunarMonth;
    private final int lunarDay;
    private final int lunarTime;
    private final int cyclicalYear;
    private final int cyclicalMonth;
    private final int cyclicalDay;
    private final int cyclicalTime;

    /**
     * @param month 公历月，1 到 12
     * @param hour  0 到 23
     */
    Lunar(int year, int month, int day, int hour) {
        solarYear = year;
        int[] lunar = LunarCalendarConvert.lunarDate(year, month, day);
        lunarYear = lunar[0];
        lunarMonth = lunar[1];
        lunarDay = lunar[2];
        // Folds the hour into a shichen as (hour + 1) / 2: 0 gives 0, 1 and 2 give 1, and 23 gives
        // 12. For example, 14 gives 7 (未).
        lunarTime = (hour + 1) / 2;

        long dayNumber = LunarCalendarConvert.toDayNumber(year, month, day);
        // 年柱：1864 年立春后为甲子年
        int pillarYear = dayNumber >= LunarCalendarConvert.solarTermDay(year, 2) ? year : year - 1;
        cyclicalYear = getCyclicalYear(pillarYear);
        // 月柱：1900 年小寒后为丁丑月，每过一个节进一个月
        int monthIndex = (year - 1900) * 12 + (month - 1) + 12;
        // (month - 1) * 2 is the jie falling in this Gregorian month: index 0 for January, 2 for
        // February, and so on.
        if (dayNumber >= LunarCalendarConvert.solarTermDay(year, (month - 1) * 2)) {
            monthIndex++;
        }
        cyclicalMonth = mod60(monthIndex);
        // 日柱：1900 年 1 月 1 日为甲戌日
        cyclicalDay = mod60(dayNumber - LunarCalendarConvert.toDayNumber(1900, 1, 1) + 10);
        // 时柱：甲己日起甲子时
        int stemOfDay = (hour >= 23 ? cyclicalDay + 1 : cyclicalDay) % 10;
        // stem % 5 pairs 甲己, 乙庚 and so on, and each pair's first 子 hour sits at a multiple of 12.
        // lunarTime % 12 folds the late 子 hour to 0. For example, an 乙 day (1) at 14:00 gives 12 +
        // 7 = 19 (癸未).
        cyclicalTime = mod60((stemOfDay % 5) * 12 + lunarTime % 12);
    }

    public static Lunar getInstance() {
        return LunarCalendarConvert.solarToLundar(Calendar.getInstance());
    }

    /**
     * Java's % keeps the dividend's sign, so adding 60 before the second % maps negatives into
     * 0..59. For example, -1 gives 59.
     */
    private static int mod60(long value) {
        return (int) (((value % 60) + 60) % 60);
    }

    public int getSolarYear() {
        return solarYear;
    }

    public int getLunarYear() {
        return lunarYear;
    }

    /**
     * 1 到 12，闰月加 12
     */
    public int getLunarMonth() {
        return lunarMonth;
    }

    public int getLunarDay() {
        return lunarDay;
    }

    /**
     * 时辰 0 到 12：0 子时（0 点），1 丑时，……，11 亥时，12 为 23 点起的子时
     */
    public int getLunarTime() {
        return lunarTime;
    }

    public int getCyclicalYear() {
        return cyclicalYear;
    }

    public int getCyclicalMonth() {
        return cyclicalMonth;
    }

    public int getCyclicalDay() {
        return cyclicalDay;
    }

    public int getCyclicalTime() {
        return cyclicalTime;
    }

    /**
     * 生肖序号（按农历年），0 为鼠
     */
    public int getAnimal() {
        return getAnimalIndex(lunarYear);
    }

    // ---- 干支与生肖 ----

    /**
     * 公历（或农历）年份的干支序号
     */
    public static int getCyclicalYear(int year) {
        // For example, 1984 gives 120 mod 60 = 0, and 2024 gives 40 (甲辰).
        return mod60(year - 1864);
    }

    public static int getTianGanIndex(int cyclical) {
        return cyclical % 10;
    }

    public static int getDiZhiIndex(int cyclical) {
        // Stem and branch always share parity, which is why 60 indices cover every valid pair.
        return cyclical % 12;
    }

    /**
     * 年份的生肖序号，0 为鼠
     */
    public static int getAnimalIndex(int year) {
        // For example, 2020 gives 2016 % 12 = 0 (鼠).
        return ((year - 4) % 12 + 12) % 12;
    }

    public static String getTianGanString(Context context, int index) {
        return context.getResources().getStringArray(R.array.oms_mmc_tian_gan)[index % 10];
    }

    public static String getDiZhiString(Context context, int index) {
        return context.getResources().getStringArray(R.array.oms_mmc_di_zhi)[index % 12];
    }

    public static String getCyclicalString(Context context, int cyclical) {
        return getTianGanString(context, cyclical) + getDiZhiString(context, cyclical);
    }

    public static String getAnimal(Context context, int index) {
        return context.getResources().getStringArray(R.array.oms_mmc_animals)[index % 12];
    }

    /**
     * 干支的纳音五行，如 甲子 为 海中金
     */
    public static String getNaYingWuXingFromCyclica(Context context, int cyclical) {
        // Two consecutive indices share one na-yin entry, so the array is indexed by cyclical / 2,
        // giving 0..29.
        return context.getResources().getStringArray(R.array.oms_mmc_nayin_wuxing)[cyclical / 2];
    }

    /**
     * 四柱的干支文字，如 甲辰
     */
    public static String getLunarYearGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(context, lunar.getCyclicalYear());
    }

    public static String getLunarMonthGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(context, lunar.getCyclicalMonth());
    }

    public static String getLunarDayGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(context, lunar.getCyclicalDay());
    }

    public static String getLunarTimeGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(context, lunar.getCyclicalTime());
    }

    // ---- 农历文字 ----

    /**
     * 农历年的干支，如 癸亥
     */
    public static String getLunarYearString(Context context, Lunar lunar) {
        // Uses the lunar year number, so it can differ from the year pillar, which changes at 立春
        // rather than at the lunar new year.
        return getCyclicalString(context, getCyclicalYear(lunar.getLunarYear()));
    }

    public static String getLunarMonthString(Context context, Lunar lunar) {
        return getLunarMonthString(context, lunar.getLunarMonth());
    }

    /**
     * 月份 1 到 12 为 正月……腊月，13 到 24 为 闰正月……闰腊月
     */
    public static String getLunarMonthString(Context context, int month) {
        if (month > 12) {
            // Leap months are stored as month + 12, so 闰正月 is 13 and takes index 0 of the leap
            // array.
            return context.getResources().getStringArray(R.array.oms_mmc_leap_month)[month - 13];
        }
        return context.getResources().getStringArray(R.array.oms_mmc_lunar_month)[month - 1];
    }

    public static String getLunarDayString(Context context, Lunar lunar) {
        // lunarDay starts at 1, so it is shifted down by one to index the day array from 0.
        return context.getResources().getStringArray(R.array.oms_mmc_lunar_day)[lunar.getLunarDay() - 1];
    }

    /**
     * @param time 时辰 0 到 12（见 getLunarTime）
     */
    public static String getLunarTimeString(Context context, int time) {
        return context.getResources().getStringArray(R.array.oms_mmc_time)[time];
    }

    /**
     * 如 癸亥年八月廿五
     */
    public static String getLunarDateString(Context context, Lunar lunar) {
        return getLunarYearString(context, lunar) + context.getString(R.string.oms_mmc_year)
                + getLunarMonthString(context, lunar) + getLunarDayString(context, lunar);
    }

    // ---- 节气 ----

    /**
     * 公历 year 年第 index 个节气（0 小寒，1 大寒，2 立春，……，23 冬至）的北京时间，日历各字段即北京时间
     */
    public static Calendar getSolarTermCalendar(int year, int index) {
        int[] time = LunarCalendarConvert.solarTermBeijingTime(year, index);
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, milliseconds included, so the Calendar holds only the term's
        // date and time. time[1] is 1-based, while Calendar months start at 0.
        calendar.clear();
        calendar.set(time[0], time[1] - 1, time[2], time[3], time[4], time[5]);
        return calendar;
    }

    public static long getSolarTermTimeInMillis(int year, int index) {
        return getSolarTermCalendar(year, index).getTimeInMillis();
    }

    /**
     * 节气落在当月的几号
     */
    public static int getSolarTermDay(int year, int index) {
        return LunarCalendarConvert.solarTermBeijingTime(year, index)[2];
    }
}
