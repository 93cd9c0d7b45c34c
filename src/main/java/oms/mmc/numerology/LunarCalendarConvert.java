/*
 * Converts between Gregorian dates and a lunar calendar worked out from astronomy rather than from
 * tables. Solar longitude and Meeus-style new-moon times, both as Julian dates, are turned into
 * Beijing-time day numbers. sui() groups the new moons between two winter-solstice days into a
 * year of 12 or 13 months and caches it, and monthAt() numbers those months starting from 11,
 * repeating the number at the leap slot. lunarDate() and lundarToSolar() then map between day
 * numbers and (lunar year, month, day) through that grid, while toDayNumber() and fromDayNumber()
 * link day numbers to calendar dates.
 */
package oms.mmc.numerology;

import android.content.Context;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 公历与农历互换。农历按北京时间（UTC+8）推算：每月从朔日开始，冬至所在的月为十一月，
 * 两个冬至月之间有十三个月时，第一个不含中气的月为闰月。朔与节气用天文算法求得
 * （太阳视黄经与 Meeus 的朔望公式）。
 */
public class LunarCalendarConvert {

    /**
     * Mean length of a lunation in days; newMoonOnOrBefore uses it to guess an index, and
     * newMoonJd uses it as the linear term.
     */
    private static final double SYNODIC_MONTH = 29.530588861;
    /**
     * Eight hours as a fraction of a day, added to a UT Julian date to get the Beijing calendar
     * day.
     */
    private static final double BEIJING_OFFSET = 8 / 24.0;

    /**
     * 每个岁（十一月到下一个十一月）的起始朔序号、月数和闰月位置
     */
    private static final Map<Integer, int[]> SUI_CACHE = new HashMap<>();

    public static Lunar solarToLundar(Calendar calendar) {
        // Calendar.MONTH is zero-based, hence +1; the hour of day is passed on as well.
        return new Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY));
    }

    /**
     * @param month 公历月，1 到 12
     */
    public static Lunar solarToLundar(int year, int month, int day) {
        // Passes hour 0 in place of a time of day.
        return new Lunar(year, month, day, 0);
    }

    /**
     * 农历转公历，返回当天零点。闰月以月份加 12 表示，如闰四月为 16。
     */
    public static Calendar lundarToSolar(int lunarYear, int lunarMonth, int lunarDay) {
        boolean leap = lunarMonth > 12;
        int month = leap ? lunarMonth - 12 : lunarMonth;
        // Zero or negative months roll back into the previous lunar year, e.g. month 0 of 2021
        // becomes month 12 of 2020.
        while (month < 1) {
            month += 12;
            lunarYear--;
        }
        // Months 11 and 12 open the sui that begins in December of the same year; months 1 to 10
        // lie in the sui that began the December before.
        int suiYear = month >= 11 ? lunarYear : lunarYear - 1;
        int[] sui = sui(suiYear);
        int index = findMonth(sui, month, leap);
        // When the requested leap month does not exist in that sui, the ordinary month with the
        // same number is used instead.
        if (index < 0) {
            index = findMonth(sui, month, false);
        }
        // sui[0] + index is the new-moon index of the month's first day, and lunarDay - 1 days are
        // added to it, so day 1 lands on the new-moon day itself.
        long dayNumber = newMoonDay(sui[0] + index) + lunarDay - 1;
        int[] ymd = fromDayNumber(dayNumber);
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and drops the current-time fields before the date is set
        // at midnight in the default time zone.
        calendar.clear();
        calendar.set(ymd[0], ymd[1] - 1, ymd[2], 0, 0, 0);
        return calendar;
    }

    /**
     * 农历某年的闰月，没有闰月时为 0
     */
    public static int getLunarLeapMonth(int lunarYear) {
        // Lunar year Y takes months 1 to 10 from the sui starting in December of Y-1 and months 11
        // and 12 from the sui starting in December of Y, so both are checked; in the earlier one
        // the leap slot must lie after month 1 begins, in the later one before it.
        int[] before = sui(lunarYear - 1);
        if (before[2] > 0) {
            int[] info = monthAt(before, before[2]);
            if (info[2] == 1) {
                return info[0];
            }
        }
        int[] current = sui(lunarYear);
        if (current[2] > 0) {
            int[] info = monthAt(current, current[2]);
            if (info[2] == 0) {
                return info[0];
            }
        }
        // Neither sui has a leap month that falls inside lunar year Y.
        return 0;
    }

    /**
     * 农历日期的文字，noTime 为 true 时不带时辰
     */
    public static String getNongliStr(Context context, Calendar calendar, boolean noTime) {
        Lunar lunar = solarToLundar(calendar);
        String date = Lunar.getLunarDateString(context, lunar);
        if (noTime) {
            return date;
        }
        return date + " " + Lunar.getLunarTimeString(context, lunar.getLunarTime());
    }

    /**
     * 两个日期（只看年月日）相差的天数，end 在 start 之后为正
     */
    public static long daysBetween(Calendar start, Calendar end) {
        // Only the calendar fields are read, so hours do not matter: 23:00 on one day to 01:00 the
        // next gives 1.
        return toDayNumber(end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH))
                - toDayNumber(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 把时分秒清零
     */
    public static void removeHMSDatePart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 同一天零点的副本
     */
    public static Calendar getDatePart(Calendar calendar) {
        // Works on a clone, so the caller's Calendar is left unchanged.
        Calendar copy = (Calendar) calendar.clone();
        removeHMSDatePart(copy);
        return copy;
    }

    // ---- 农历月份的推算 ----

    /**
     * 公历日期所在农历月：{农历年, 月(闰月加 12), 日}
     */
    static int[] lunarDate(int year, int month, int day) {
        long dayNumber = toDayNumber(year, month, day);
        // sui(year) starts at the new moon on or before the December solstice day of year; earlier
        // dates in that year still belong to the sui that began the previous December.
        int suiYear = dayNumber >= newMoonDay(sui(year)[0]) ? year : year - 1;
        int[] sui = sui(suiYear);
        // k is this month's new moon; its offset from sui[0] is the month's slot within the sui.
        int k = newMoonOnOrBefore(dayNumber);
        int[] info = monthAt(sui, k - sui[0]);
        // Slots after month 1 belong to the next lunar year, leap slots are reported as month +
        // 12, and the day counts from 1 on the new-moon day.
        int lunarYear = info[2] == 1 ? suiYear + 1 : suiYear;
        int lunarMonth = info[1] == 1 ? info[0] + 12 : info[0];
        return new int[]{lunarYear, lunarMonth, (int) (dayNumber - newMoonDay(k)) + 1};
    }

    /**
     * 岁中第 index 个月：{月份, 是否闰月, 是否已过正月（属下一农历年）}
     */
    private static int[] monthAt(int[] sui, int index) {
        // Slot 0 is month 11, the month holding the winter solstice. Each later slot advances the
        // number by one, wrapping 12 to 1, except the leap slot, which repeats the previous
        // number. With sui[2] = 3, slots 0 to 4 are 11, 12, 1, leap 1, 2. The loop starts at 1, so
        // sui[2] = 0 never matches and means no leap month.
        int number = 11;
        boolean leap = false;
        boolean nextYear = false;
        for (int i = 1; i <= index; i++) {
            if (i == sui[2]) {
                leap = true;
            } else {
                leap = false;
                number = number % 12 + 1;
                if (number == 1) {
                    nextYear = true;
                }
            }
        }
        return new int[]{number, leap ? 1 : 0, nextYear ? 1 : 0};
    }

    private static int findMonth(int[] sui, int month, boolean leap) {
        // Uses the same rule as lundarToSolar: months 1 to 10 must come after the wrap to month 1.
        // Returns -1 when no slot matches the month, the leap flag and this flag.
        boolean wantNextYear = month < 11;
        for (int i = 0; i < sui[1]; i++) {
            int[] info = monthAt(sui, i);
            if (info[0] == month && (info[1] == 1) == leap && (info[2] == 1) == wantNextYear) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 以公历 year 年冬至所在月开始的岁：{起始朔序号, 月数, 闰月位置(没有为 0)}
     */
    private static synchronized int[] sui(int year) {
        // Synchronized because SUI_CACHE is a plain HashMap shared by all callers; the returned
        // array is the cached instance and must not be modified.
        int[] cached = SUI_CACHE.get(year);
        if (cached != null) {
            return cached;
        }
        // Index 23 is the winter solstice. start and end are the new moons on or before its
        // Beijing day in year and year + 1, so count is the number of months between them,
        // normally 12 or 13.
        int start = newMoonOnOrBefore(solarTermDay(year, 23));
        int end = newMoonOnOrBefore(solarTermDay(year + 1, 23));
        int count = end - start;
        int leap = 0;
        // With 13 months, the first slot from 1 onward whose span holds no principal term becomes
        // the leap slot; slot 0 is skipped because it contains the solstice.
        if (count == 13) {
            for (int i = 1; i < count; i++) {
                if (!hasPrincipalTerm(newMoonDay(start + i), newMoonDay(start + i + 1))) {
                    leap = i;
                    break;
                }
            }
        }
        int[] sui = {start, count, leap};
        SUI_CACHE.put(year, sui);
        return sui;
    }

    /**
     * [startDay, endDay) 之间是否有中气（太阳黄经为 30 度的整数倍）
     */
    private static boolean hasPrincipalTerm(long startDay, long endDay) {
        // Longitudes are sampled at Beijing midnight of both days, so a term is assigned to the
        // calendar day it falls on.
        double start = sunLongitudeAtJd(dayStartJd(startDay));
        double end = sunLongitudeAtJd(dayStartJd(endDay));
        // A principal term lies between the two samples when the 30° sector changes; the wrap from
        // 359° to 0° also changes it, from 11 to 0.
        return Math.floor(start / 30) != Math.floor(end / 30);
    }

    // ---- 节气 ----

    /**
     * 公历 year 年第 index 个节气的时刻（儒略日，世界时）。index 0 为小寒，1 为大寒，……，23 为冬至。
     */
    static double solarTermJd(int year, int index) {
        // Index 0 is 285° and each index adds 15°, so 23 gives 630 mod 360 = 270°.
        double angle = (285 + 15 * index) % 360;
        // Initial guess: midnight UT of 6 January plus about 15.22 days per term.
        double jd = toDayNumber(year, 1, 6) - 0.5 + index * 15.2184;
        for (int i = 0; i < 20; i++) {
            double diff = angle - sunLongitudeAtJd(jd);
            // Folds the difference into the range -180 to 180 so the step takes the short way
            // round: -350 becomes 10.
            diff = ((diff % 360) + 540) % 360 - 180;
            // The sun moves about 360° in 365.2422 days, so degrees are turned into days; the loop
            // stops after a step under 1e-7° or after 20 rounds.
            jd += diff * 365.2422 / 360;
            if (Math.abs(diff) < 1e-7) {
                break;
            }
        }
        return jd;
    }

    /**
     * 节气所在的北京时间日期（日序号）
     */
    static long solarTermDay(int year, int index) {
        return beijingDay(solarTermJd(year, index));
    }

    /**
     * 节气的北京时间：{年, 月, 日, 时, 分, 秒}
     */
    static int[] solarTermBeijingTime(int year, int index) {
        // Adding 0.5 puts the day boundary at midnight, and the offset moves it to Beijing, so the
        // floor is the day number and the fraction is the time of day.
        double local = solarTermJd(year, index) + 0.5 + BEIJING_OFFSET;
        long dayNumber = (long) Math.floor(local);
        int[] ymd = fromDayNumber(dayNumber);
        int seconds = (int) Math.round((local - dayNumber) * 86400);
        // Rounding a fraction just below 1 gives 86400, which would read 24:00:00; it is held at
        // 23:59:59 so the date stays correct.
        if (seconds >= 86400) {
            seconds = 86399;
        }
        return new int[]{ymd[0], ymd[1], ymd[2], seconds / 3600, seconds / 60 % 60, seconds % 60};
    }

    // ---- 天文 ----

    private static double deltaTDays(double jd) {
        // t counts centuries from 1820, and delta T in seconds is 32·t² − 20, e.g. about 83.7 s at
        // J2000 (t = 1.8); the result is returned in days.
        double t = ((jd - 2451545.0) / 365.25 + 2000 - 1820) / 100;
        return (32 * t * t - 20) / 86400.0;
    }

    /**
     * 太阳视黄经（度），jd 为世界时儒略日
     */
    private static double sunLongitudeAtJd(double jd) {
        // Adds delta T to turn UT into dynamical time, then counts Julian centuries from J2000.0.
        double t = (jd + deltaTDays(jd) - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        // c is the equation of centre from the mean anomaly m; the 0.00569 and omega terms turn
        // the true longitude into the apparent one.
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
        // Java's % keeps the sign of the dividend, so negative results are lifted by 360 into [0,
        // 360).
        lambda %= 360;
        return lambda < 0 ? lambda + 360 : lambda;
    }

    /**
     * 第 k 个朔的时刻（儒略日，世界时），k = 0 为 2000 年 1 月 6 日的朔
     */
    private static double newMoonJd(int k) {
        // t is in centuries of 1236.85 lunations each; m, mp, f and om are angular arguments in
        // radians, and e scales the terms that carry m.
        double t = k / 1236.85;
        double t2 = t * t;
        double t3 = t2 * t;
        double t4 = t3 * t;
        double jde = 2451550.09766 + SYNODIC_MONTH * k + 0.00015437 * t2 - 0.000000150 * t3 + 0.00000000073 * t4;
        double e = 1 - 0.002516 * t - 0.0000074 * t2;
        double m = Math.toRadians(2.5534 + 29.10535670 * k - 0.0000014 * t2 - 0.00000011 * t3);
        double mp = Math.toRadians(201.5643 + 385.81693528 * k + 0.0107582 * t2 + 0.00001238 * t3 - 0.000000058 * t4);
        double f = Math.toRadians(160.7108 + 390.67050284 * k - 0.0016118 * t2 - 0.00000227 * t3 + 0.000000011 * t4);
        double om = Math.toRadians(124.7746 - 1.56375588 * k + 0.0020672 * t2 + 0.00000215 * t3);
        jde += -0.40720 * Math.sin(mp)
                + 0.17241 * e * Math.sin(m)
                + 0.01608 * Math.sin(2 * mp)
                + 0.01039 * Math.sin(2 * f)
                + 0.00739 * e * Math.sin(mp - m)
                - 0.00514 * e * Math.sin(mp + m)
                + 0.00208 * e * e * Math.sin(2 * m)
                - 0.00111 * Math.sin(mp - 2 * f)
                - 0.00057 * Math.sin(mp + 2 * f)
                + 0.00056 * e * Math.sin(2 * mp + m)
                - 0.00042 * Math.sin(3 * mp)
                + 0.00042 * e * Math.sin(m + 2 * f)
                + 0.00038 * e * Math.sin(m - 2 * f)
                - 0.00024 * e * Math.sin(2 * mp - m)
                - 0.00017 * Math.sin(om)
                - 0.00007 * Math.sin(mp + 2 * m)
                + 0.00004 * Math.sin(2 * mp - 2 * f)
                + 0.00004 * Math.sin(3 * m)
                + 0.00003 * Math.sin(mp + m - 2 * f)
                + 0.00003 * Math.sin(2 * mp + 2 * f)
                - 0.00003 * Math.sin(mp + m + 2 * f)
                + 0.00003 * Math.sin(mp - m + 2 * f)
                - 0.00002 * Math.sin(mp - m - 2 * f)
                - 0.00002 * Math.sin(3 * mp + m)
                + 0.00002 * Math.sin(4 * mp);
        // The series yields dynamical time; subtracting delta T gives the UT that beijingDay
        // expects.
        return jde - deltaTDays(jde);
    }

    private static long newMoonDay(int k) {
        return beijingDay(newMoonJd(k));
    }

    /**
     * 北京时间 dayNumber 当天或之前最近一个朔的序号
     */
    private static int newMoonOnOrBefore(long dayNumber) {
        // Starts from a linear guess and corrects it in both directions, so afterwards
        // newMoonDay(k) <= dayNumber < newMoonDay(k + 1); a new moon on dayNumber itself counts.
        int k = (int) Math.floor((dayNumber - 2451550.09766) / SYNODIC_MONTH);
        while (newMoonDay(k + 1) <= dayNumber) {
            k++;
        }
        while (newMoonDay(k) > dayNumber) {
            k--;
        }
        return k;
    }

    // ---- 日序号（儒略日数，按北京时间的日期） ----

    private static long beijingDay(double jd) {
        // jd + 0.5 starts days at UT midnight and the offset shifts them to Beijing: jd 2451545.0,
        // noon UT on 1 Jan 2000, gives 2451545.83, which floors to day 2451545.
        return (long) Math.floor(jd + 0.5 + BEIJING_OFFSET);
    }

    /**
     * 北京时间 dayNumber 当天零点的儒略日（世界时）
     */
    private static double dayStartJd(long dayNumber) {
        // Reverses beijingDay's shift: day 2451545 gives 2451544.1667, i.e. 16:00 UT on the
        // previous day.
        return dayNumber - 0.5 - BEIJING_OFFSET;
    }

    static long toDayNumber(int year, int month, int day) {
        // Gregorian date to Julian day number. a is 1 for January and February, which counts them
        // as months 10 and 11 of the year before, so a leap day falls at the end. 1 Jan 2000 gives
        // 2451545.
        long a = (14 - month) / 12;
        long y = year + 4800 - a;
        long m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    static int[] fromDayNumber(long dayNumber) {
        // Inverse of toDayNumber using integer division; m counts from March, so m / 10 is 1 for
        // January and February and moves them into the next year.
        long a = dayNumber + 32044;
        long b = (4 * a + 3) / 146097;
        long c = a - 146097 * b / 4;
        long d = (4 * c + 3) / 1461;
        long e = c - 1461 * d / 4;
        long m = (5 * e + 2) / 153;
        int day = (int) (e - (153 * m + 2) / 5 + 1);
        int month = (int) (m + 3 - 12 * (m / 10));
        int year = (int) (100 * b + d - 4800 + m / 10);
        return new int[]{year, month, day};
    }
}
