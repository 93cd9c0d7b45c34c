/*
 * Converts timestamp strings between the compact yyyyMMddHHmmss form, a dashed form, a display
 * form defined in resources, and epoch milliseconds. Each call builds a new SimpleDateFormat in
 * the device's default locale and time zone.
 */
package com.velviria.lib.jieyizhuanqu.util;

import android.content.res.Resources;

import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.common.JieYiManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    /**
     * 时间戳格式化
     */
    public static String formatTime(String time, boolean isLunar) {
        // Stays empty when parsing fails, so callers get an empty string rather than an exception.
        String dateStr = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = simpleDateFormat.parse(time);
            dateStr = formatDate(date, isLunar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * 格式化日期
     */
    public static String formatDate(Date date, boolean isLunar) {
        // Needs JieYiManager to already hold a context. The display pattern comes from a string
        // resource, so it can differ with the app language.
        Resources res = JieYiManager.getInstance().getContext().getResources();
        String timeFormat;
        timeFormat = res.getString(R.string.jieyi_order_record_time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
        return simpleDateFormat.format(date);
    }

    /**
     * 时间戳转换为 带有"-"的
     */
    public static String toDashedTime(String milTime) {
        String dateStr = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = simpleDateFormat.parse(milTime);
            SimpleDateFormat simpleDateFormatDash = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            dateStr = simpleDateFormatDash.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike formatTime, a parse failure here yields the current time in dashed form
            // instead of an empty string.
            SimpleDateFormat simpleDateFormatDash = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            dateStr = simpleDateFormatDash.format(new Date());
        }
        return dateStr;
    }

    /**
     * 毫秒格式化成 yyyyMMddHHmmss
     */
    public static String formatMillisCompact(String milTime) {
        String dateStr = "";
        try {
            // Input is epoch milliseconds as decimal text. Non-numeric text throws here, and the
            // method then returns an empty string.
            long millis = Long.parseLong(milTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            dateStr = simpleDateFormat.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }
}
