/*
 * Date helpers: formatting and parsing with SimpleDateFormat, start and end of a day, and
 * comparisons of two instants by day, hour, minute, weekday, month or year in the default time
 * zone. Watch the units: timestamp2Str and the day-boundary methods work in seconds, while
 * str2long and the long-argument comparisons work in milliseconds. The comparisons build on one
 * another: minute checks hour, which checks day. The except-year and except-month variants copy
 * fields from the second time into the first before comparing to the minute.
 */
package oms.mmc.plug.widget.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间类
 */
public class TimeUtils {
    /**
     * These patterns contain 年, 月 and 日 as literal text, so a formatted string parses back only
     * with the same pattern.
     */
    public static final String DATE_FORMAT_Y_M_D_H_M_S = "yyyy年MM月dd日 HH:mm:ss";
    public static final String DATE_FORMAT_Y_M_D_H_M = "yyyy年MM月dd日 HH:mm";
    public static final String DATE_FORMAT_Y_M_D_H = "yyyy年MM月dd日 HH";
    public static final String DATE_FORMAT_Y_M_D = "yyyy年MM月dd日";
    public static final String DATE_FORMAT_Y_M = "yyyy年MM月";
    public static final String DATE_FORMAT_Y = "yyyy年";
    public static final String DATE_FORMAT_H_M = "HH:mm";
    /**
     * 每秒
     */
    public static final long SECOND = 1;
    /**
     * 每分钟
     */
    public static final long MINUTE = SECOND * 60;
    /**
     * 每小时
     */
    public static final long HOUR = MINUTE * 60;
    /**
     * 每天
     */
    public static final long DAY = HOUR * 24;

    /**
     * 时间字符串
     *
     * @param timeFormat 字符串时间 format HH:mm:ss
     * @param timeStr    时间字符串 17:50:00
     * @return 毫秒时间
     */
    public static long str2long(String timeFormat, String timeStr) {
        // Parsing uses the default locale and time zone. A string that does not fit the pattern
        // returns 0, the same value as the epoch itself.
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        try {
            Date date = sdf.parse(timeStr);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 时间戳转时间字符串
     *
     * @param timestamp  时间戳(秒)
     * @param timeFormat 时间format HH:mm:ss
     * @return 字符串
     */
    public static String timestamp2Str(long timestamp, String timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        // Seconds are scaled to milliseconds for Date. The format is applied in the default time
        // zone.
        String date = sdf.format(new Date(timestamp * 1000));
        return date;
    }

    /**
     * 获取时间当天0点的时间戳
     *
     * @param ts 时间戳
     * @return 当天0点时间戳
     */
    public static long get0TimeOfTimestamp(long ts) {
        // Works by round-tripping through text: the seconds timestamp is formatted as its local
        // date, 00:00:00 is appended, and the string is parsed back to milliseconds and divided by
        // 1000. With the default zone at UTC, ts 90000 yields 86400; a parse failure yields 0.
        long time = str2long(TimeUtils.DATE_FORMAT_Y_M_D_H_M_S, TimeUtils.timestamp2Str(ts, TimeUtils.DATE_FORMAT_Y_M_D) + " 00:00:00");
        return time / 1000L;
    }

    /**
     * 获取时间当天23:59:59的时间戳
     *
     * @param ts 时间戳
     * @return 当天结束时间戳
     */
    public static long getEndTimeOfTimestamp(long ts) {
        // The same round trip with 23:59:59, so ts 90000 under UTC yields 172799, one second
        // before the next midnight.
        long time = str2long(TimeUtils.DATE_FORMAT_Y_M_D_H_M_S, TimeUtils.timestamp2Str(ts, TimeUtils.DATE_FORMAT_Y_M_D) + " 23:59:59");
        return time / 1000L;
    }

    /**
     * 判断是否是同一天
     *
     * @param time1 当前时间
     * @param time2 比较的时间
     * @return 判断
     */
    public static boolean isSameDay(long time1, long time2) {
        // The arguments here are milliseconds, unlike the seconds taken by get0TimeOfTimestamp.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.clear();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.clear();
        calendar2.setTimeInMillis(time2);
        return isSameDay(calendar1, calendar2);
    }

    /**
     * 判断是否是同一天
     *
     * @param calendar1 当前时间
     * @param calendar2 比较的时间
     * @return 判断
     */
    public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        // Year, month and day of month are each read in the calendar's own zone, which is the
        // default zone for the long overloads.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameHour(long time1, long time2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.clear();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.clear();
        calendar2.setTimeInMillis(time2);
        return isSameHour(calendar1, calendar2);
    }

    public static boolean isSameHour(Calendar calendar1, Calendar calendar2) {
        // Same day plus same hour of day. For example, 10:05 and 10:55 on one date match, but
        // 10:59 and 11:00 do not.
        return isSameDay(calendar1, calendar2) && calendar1.get(Calendar.HOUR_OF_DAY) == calendar2.get(Calendar.HOUR_OF_DAY);
    }

    public static boolean isSameMinute(Calendar calendar1, Calendar calendar2) {
        // Seconds and milliseconds are ignored, so 10:15:05 and 10:15:59 match.
        return isSameHour(calendar1, calendar2)
                && calendar1.get(Calendar.MINUTE) == calendar2.get(Calendar.MINUTE);
    }

    public static boolean isSameMinute(long time1, long time2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.clear();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.clear();
        calendar2.setTimeInMillis(time2);
        return isSameMinute(calendar1, calendar2);
    }

    public static boolean isSameExceptYear(long time1, long time2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.clear();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.clear();
        calendar2.setTimeInMillis(time2);
        // calendar1 takes calendar2's year but keeps its own month, day, hour and minute. The
        // check therefore matches the same month, day and time to the minute in any year.
        calendar1.set(calendar2.get(Calendar.YEAR), calendar1.get(Calendar.MONTH),
                calendar1.get(Calendar.DAY_OF_MONTH), calendar1.get(Calendar.HOUR_OF_DAY),
                calendar1.get(Calendar.MINUTE));
        return isSameMinute(calendar1, calendar2);
    }

    public static boolean isSameExceptMonth(long time1, long time2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.clear();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.clear();
        calendar2.setTimeInMillis(time2);
        // calendar1 takes both year and month from calendar2, so only day of month, hour and
        // minute must agree, which gives a monthly match. The default calendar is lenient, so day
        // 31 set into a 30-day month rolls into the next month and fails to match.
        calendar1.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH),
                calendar1.get(Calendar.DAY_OF_MONTH), calendar1.get(Calendar.HOUR_OF_DAY),
                calendar1.get(Calendar.MINUTE));
        return isSameMinute(calendar1, calendar2);
    }

    public static boolean isSameWeek(long time1, long time2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.clear();
        calendar1.setTimeInMillis(time1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.clear();
        calendar2.setTimeInMillis(time2);

        // Only the weekday is compared; the week, the date and the time of day are ignored, so any
        // two Mondays match.
        return (calendar2.get(Calendar.DAY_OF_WEEK) == calendar1.get(Calendar.DAY_OF_WEEK));

    }

    public static boolean isSameMonth(Calendar calendar1, Calendar calendar2) {
        // Checks the year first, so the same month in different years does not match.
        return isSameYear(calendar1, calendar2)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
    }

    public static boolean isSameYear(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    public static String getEnTimeString(Calendar calendar) {
        // Always uses English names, whatever the device locale: full weekday, then short month,
        // then a two-digit day, in the default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE MMM dd", Locale.ENGLISH);
        return sdf.format(calendar.getTime()).toString();
    }

    public static String getEn2TimeString(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd EEEE", Locale.ENGLISH);
        return sdf.format(calendar.getTime()).toString();
    }

    public static int getWeek(int day) {
        int week = 0;
        // Monday through Saturday map to 1 through 6. Sunday and any value that is not a Calendar
        // weekday constant stay 0.
        switch (day) {
            case Calendar.MONDAY:
                week = 1;
                break;
            case Calendar.TUESDAY:
                week = 2;
                break;
            case Calendar.WEDNESDAY:
                week = 3;
                break;
            case Calendar.THURSDAY:
                week = 4;
                break;
            case Calendar.FRIDAY:
                week = 5;
                break;
            case Calendar.SATURDAY:
                week = 6;
                break;
        }
        return week;
    }
}
