/*
 * Renders a Date as wall-clock text in the fixed GMT+8 zone. getTimeZone builds the device's
 * current offset as a "±h[:mm]" string, which getGMTTime turns into a GMT zone.
 * dateTransformBetweenTimeZone then shifts the milliseconds from that zone to GMT+8 before
 * formatting with the caller's format.
 */
package com.velviria.talvavan.login.http;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeZoneTransform {
    /**
     * 把指定时间根据时区转换
     *
     * @param date
     * @param format
     * @param curTimeZone 原时间时区（原时区）
     * @param dstTimeZone 目标事件时区（目标时区）
     */

    private static String dateTransformBetweenTimeZone(Date date, DateFormat format, TimeZone curTimeZone, TimeZone dstTimeZone) {

        // Shifts the instant by the difference of the two raw offsets, so a format in the device
        // zone prints target wall-clock time. Example: device GMT+2 at 12:00 local, minus 2h plus
        // 8h, prints 18:00.
        long curTime = date.getTime() - curTimeZone.getRawOffset();
        curTime += dstTimeZone.getRawOffset();
        return getTime(new Date(curTime), format);
    }

    private static String getTime(Date date, DateFormat format) {

        return format.format(date);
    }

    /**
     * 获取当前时区相对 GMT 的小时偏移，如 "+8"
     */
    private static String getTimeZone() {
        String timeZone = "";
        // Includes any daylight saving in effect. Fractional-hour offsets keep their minutes, so
        // +5:30 becomes "+5:30".
        int offsetMinutes = Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 60000;
        // Example: offsetMinutes -210 gives offset 3 and minutes 30, so the result is "-3:30".
        int offset = Math.abs(offsetMinutes) / 60;
        int minutes = Math.abs(offsetMinutes) % 60;
        if (offsetMinutes >= 0) {
            timeZone = "+" + offset;
        } else {
            timeZone = "-" + offset;
        }
        if (minutes != 0) {
            timeZone += ":" + (minutes < 10 ? "0" : "") + minutes;
        }

        return timeZone;
    }

    /**
     * 获取北京时区时间
     */
    public static String getGMTTime(Date date, SimpleDateFormat format) {

        // The output is GMT+8 wall time only when the format uses the device's default zone, as a
        // freshly built SimpleDateFormat does.
        return dateTransformBetweenTimeZone(date, format, TimeZone.getTimeZone("GMT" + getTimeZone()), TimeZone.getTimeZone("GMT+8"));
    }
}
