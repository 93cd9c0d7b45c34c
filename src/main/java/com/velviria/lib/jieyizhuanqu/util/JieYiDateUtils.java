/*
 * Converts birth times between epoch milliseconds, the compact 14-digit yyyyMMddHHmmss form, a
 * hyphenated web form and a display pattern taken from resources. It can also split a compact
 * string into year, month, day and hour. Parse failures are caught and printed, and a fallback
 * value is returned: an empty string or the current time, depending on the method.
 */
package com.velviria.lib.jieyizhuanqu.Util;

import android.content.res.Resources;

import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.model.JieYiConfigure;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JieYiDateUtils {
    /**
     * Compact form, for example "19900102030405", which getLunarFormat also produces.
     */
    private static final String KEY_DATE_FORMAT = "yyyyMMddHHmmss";
    private static final String KEY_WEB_DATE_FORMAT = "yyyy-MM-dd-HH-mm-ss";

    /**
     * 把毫秒时间转成yyyyMMddHHmmss格式的时间
     *
     * @param msFormat
     * @return
     */
    public static String getWebSwitchBirth(String msFormat) {
        String jsonBirth = "";

        try {
            // A null or non-numeric input throws here, and the method then returns the empty
            // string. For a valid input, "0" formats as the epoch in the device's default time
            // zone.
            long msTime = Long.parseLong(msFormat);
            jsonBirth = new SimpleDateFormat(KEY_DATE_FORMAT).format(msTime);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return jsonBirth;
    }

    /**
     * 把yyyyMMddHHmmss生辰字段转成向web传递的格式
     *
     * @param birth
     * @return
     */
    public static String getWebBirthFormat(String birth) {
        // Starts as the current time in web form, so a birth string that fails to parse yields
        // "now" instead of an empty string.
        String target = new SimpleDateFormat(KEY_WEB_DATE_FORMAT).format(new Date());
        try {
            SimpleDateFormat source = new SimpleDateFormat(KEY_DATE_FORMAT);
            Date date = source.parse(birth);
            // For example, "19900102030405" becomes "1990-01-02-03-04-05".
            target = new SimpleDateFormat(KEY_WEB_DATE_FORMAT).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }

    /**
     * 获取服务器用户生辰信息
     *
     * @param birth yyyyMMddHHmmss格式
     * @return
     */
    public static String getHomeUserBirth(String birth, boolean isGongli) {
        // Stays empty when the birth string cannot be parsed.
        String birthFormat = "";
        try {
            SimpleDateFormat source = new SimpleDateFormat(KEY_DATE_FORMAT);
            Date date = source.parse(birth);
            birthFormat = getResultUserInfo(date, isGongli);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return birthFormat;
    }

    public static String getResultUserInfo(Date date, boolean isGongli) {
        // Needs JieYiConfigure to hold a context already. The output pattern comes from a string
        // resource, so it can differ by locale.
        Resources resources = JieYiConfigure.getInstant().getContext().getResources();
        String resultInfo;
        // A new SimpleDateFormat is built on each call because instances are not thread-safe to
        // share.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(resources.getString(R.string.jieyi_order_record_time));
        resultInfo = simpleDateFormat.format(date);
        return resultInfo;
    }

    /**
     * 解析birth 数组排序{年，月，日，时}
     *
     * @param birth
     * @return
     */
    public static int[] getContactBirthTime(String birth) {
        int[] birthParts = new int[4];
        try {
            // Only a 14-character string is split, and minutes and seconds are dropped. For
            // example, "19900102030405" gives {1990, 1, 2, 3}.
            if (birth.length() == 14) {
                String year = birth.substring(0, 4);
                String month = birth.substring(4, 6);
                String day = birth.substring(6, 8);
                String hour = birth.substring(8, 10);
                birthParts[0] = Integer.valueOf(year);
                birthParts[1] = Integer.valueOf(month);
                birthParts[2] = Integer.valueOf(day);
                birthParts[3] = Integer.valueOf(hour);
            } else {
                Calendar calendar = Calendar.getInstance();
                birthParts[0] = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so 1 is added to match the 1–12 months parsed
                // above.
                birthParts[1] = calendar.get(Calendar.MONTH) + 1;
                birthParts[2] = calendar.get(Calendar.DAY_OF_MONTH);
                birthParts[3] = calendar.get(Calendar.HOUR_OF_DAY);
            }
        } catch (Exception e) {
            // A null birth or non-digit characters end up here and get the same current-time
            // fallback as a wrong length.
            e.printStackTrace();
            Calendar calendar = Calendar.getInstance();
            birthParts[0] = calendar.get(Calendar.YEAR);
            birthParts[1] = calendar.get(Calendar.MONTH) + 1;
            birthParts[2] = calendar.get(Calendar.DAY_OF_MONTH);
            birthParts[3] = calendar.get(Calendar.HOUR_OF_DAY);
        }
        return birthParts;
    }

    /**
     * Builds the compact 14-digit form, padding month, day, hour, minute and second to two digits
     * while leaving the year as given. For example, (1990, 1, 2, 3, 0, 5) gives "19900102030005".
     */
    public static String getLunarFormat(int year, int month, int day, int hour, int minute, int second) {
        StringBuilder builder = new StringBuilder();
        builder.append(year);
        if (month < 10) {
            builder.append(0);
            builder.append(month);
        } else {
            builder.append(month);
        }
        builder.append(day < 10 ? "0" + day : String.valueOf(day));
        builder.append(hour < 10 ? "0" + hour : String.valueOf(hour));
        if (minute == 0) {
            builder.append("00");
        } else {
            builder.append(minute < 10 ? "0" + minute : String.valueOf(minute));
        }
        if (second == 0) {
            builder.append("00");
        } else {
            builder.append(second < 10 ? "0" + second : String.valueOf(second));
        }
        return builder.toString();
    }
}
