/*
 * Formats a millisecond timestamp as text in any SimpleDateFormat pattern, using the device's
 * default locale.
 */
package com.talvavan.appqingmingjieming.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtils {
    /**
     * @param patten 要转换的时间格式,即你想把一个时间戳格式化成什么样的时间
     * @param timeStamp 时间戳
     * @return 格式化后的时间字符串
     */
    public static String formatDate(String patten, long timeStamp) {
        // A new formatter is built on each call, so concurrent callers share no SimpleDateFormat
        // state.
        SimpleDateFormat formatter = new SimpleDateFormat(patten, Locale.getDefault());
        return formatter.format(timeStamp);
    }
}
