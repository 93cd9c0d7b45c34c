/*
 * Converts between 14-digit yyyyMMddHHmmss strings, epoch milliseconds, Date objects and separate
 * year, month, day and hour fields. The parsing methods catch parse failures and fall back to the
 * current time instead of returning null. Every formatter comes fresh from newDateFormat. Only
 * parseGmt8Date fixes the zone to GMT+8; the others use the device's default zone.
 */
package oms.mmc.app.eightcharacters.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import oms.mmc.util.DateUtil;

/**
 * 八字日期工具类
 * 整合了DateUtil基类方法和八字命盘特有的日期处理功能
 */
public class EightCharDateUtil extends DateUtil {
    
    /**
     * Returns {year, month 1-12, day, hour} read from character positions 0-3, 4-5, 6-7 and 8-9;
     * minutes and seconds are ignored. A string that is not exactly 14 characters, has non-numeric
     * slices or is null (the NullPointerException lands in the catch) yields the current local
     * time instead.
     */
    public static int[] parseDateFields(String eightCharStr) {
        int[] fields = new int[4];
        try {
            if (eightCharStr.length() != 14) {
                // 长度不符合"yyyyMMddHHmmss"时返回当前时间
                Calendar cal = Calendar.getInstance();
                fields[0] = cal.get(Calendar.YEAR);
                // Calendar months start at 0, hence the +1 to match the parsed form.
                fields[1] = cal.get(Calendar.MONTH) + 1;
                fields[2] = cal.get(Calendar.DAY_OF_MONTH);
                fields[3] = cal.get(Calendar.HOUR_OF_DAY);
                return fields;
            }
            String year = eightCharStr.substring(0, 4);
            String month = eightCharStr.substring(4, 6);
            String day = eightCharStr.substring(6, 8);
            String hour = eightCharStr.substring(8, 10);
            fields[0] = Integer.valueOf(year);
            fields[1] = Integer.valueOf(month);
            fields[2] = Integer.valueOf(day);
            fields[3] = Integer.valueOf(hour);
        } catch (Exception e) {
            e.printStackTrace();
            Calendar cal = Calendar.getInstance();
            fields[0] = cal.get(Calendar.YEAR);
            fields[1] = cal.get(Calendar.MONTH) + 1;
            fields[2] = cal.get(Calendar.DAY_OF_MONTH);
            fields[3] = cal.get(Calendar.HOUR_OF_DAY);
            return fields;
        }
        return fields;
    }
    
    public static String formatYearMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // Day 0 rolls back to the last day of the previous Calendar month, so a 1-based month
        // lands on itself, e.g. month 8 sets index 8 (September), day 0 becomes the end of index 7
        // (August), and the output ends in 08.
        cal.set(year, month, 0);
        Date date = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        return sdf.format(date);
    }
    
    public static Date parseGmt8Date(String timeStr) {
        SimpleDateFormat sdf = newDateFormat();
        try {
            // The string is read as UTC+8 wall time, so the returned instant does not depend on
            // the device's zone.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            return sdf.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }
    
    public static long parseToMillis(String timeStr) {
        SimpleDateFormat sdf = newDateFormat();
        try {
            // Unlike parseGmt8Date, this uses the device's default zone, so the same string can
            // give different milliseconds on devices in different zones.
            return sdf.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date().getTime();
    }
    
    public static String formatMillis(long timeMillis) {
        SimpleDateFormat sdf = newDateFormat();
        return sdf.format(new Date(timeMillis));
    }
    
    public static String formatDateTime(int year, int month, int day, int hour) {
        return buildDateTimeString(year, month, day, hour, 0, 0);
    }
    
    /**
     * Pads month, day, hour, minute and second to two digits but writes the year as is, e.g. month
     * 3, day 7, hour 9, minute 5, second 0 append 0307090500 after the year. Values above 99 make
     * the string longer than 14 characters.
     */
    public static String buildDateTimeString(int year, int month, int day, int hour, int minute, int second) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        if (month < 10) {
            sb.append(0);
        }
        sb.append(month);
        if (day < 10) {
            sb.append(0);
        }
        sb.append(day);
        if (hour < 10) {
            sb.append(0);
        }
        sb.append(hour);
        if (minute == 0) {
            sb.append("00");
        } else {
            if (minute < 10) {
                sb.append(0);
            }
            sb.append(minute);
        }
        if (second == 0) {
            sb.append("00");
        } else {
            if (second < 10) {
                sb.append(0);
            }
            sb.append(second);
        }
        return sb.toString();
    }
    
    /**
     * Makes a new instance per call, because SimpleDateFormat keeps mutable state and is not
     * thread-safe.
     */
    private static SimpleDateFormat newDateFormat() {
        return new SimpleDateFormat("yyyyMMddHHmmss");
    }
}
