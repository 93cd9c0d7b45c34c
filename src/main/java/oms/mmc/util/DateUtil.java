/*
 * Formats the current date, second counts, and Gregorian or lunar dates as text, and parses
 * Beijing-time strings into milliseconds. Each call builds its own SimpleDateFormat, so no format
 * object is shared between threads.
 */
package oms.mmc.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oms.mmc.numerology.Lunar;

/**
 * 日期格式化
 */
public class DateUtil {

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getCurrentDate() {
        // Uses the device's default time zone, unlike parseToMillis, which is fixed to GMT+8.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 今天，yyyyMMdd
     */
    public static String getCurrentDateString() {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    public static String getFormatDateString() {
        return getCurrentDateString();
    }

    /**
     * 北京时间 yyyy-MM-dd HH:mm:ss 的毫秒数，格式不对时为当前时间
     */
    public static long parseToMillis(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The string is read as GMT+8 whatever the device zone is. A null string is caught
        // together with parse errors and also gives the current time.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * 秒数写成 HH:mm:ss
     */
    public static String secToTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Hours are not wrapped at 24: 3725 seconds gives 01:02:05 and 90000 gives 25:00:00.
        // Negative input shows as 00:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String formatSeconds(int seconds) {
        return secToTime(seconds);
    }

    /**
     * 公历日期，如 2024年2月10日（month 从 1 起）
     */
    public static String getFormatCalendarDateString(Context context, int year, int month, int day) {
        return year + "年" + month + "月" + day + "日";
    }

    /**
     * 农历日期，如 甲辰年闰四月初五（month 从 1 起）
     */
    public static String getFormatLunarDateString(Context context, int year, int month, int day, boolean isLeapMonth) {
        String[] days = context.getResources().getStringArray(oms.mmc.R.array.oms_mmc_lunar_day);
        // A leap month is passed as month + 12, so leap month 4 becomes 16. day indexes the lunar
        // day array starting from 1, so it must not exceed the array's length.
        return Lunar.getCyclicalString(context, Lunar.getCyclicalYear(year)) + "年"
                + Lunar.getLunarMonthString(context, isLeapMonth ? month + 12 : month) + days[day - 1];
    }
}
