/*
 * Converts between epoch milliseconds and date strings with SimpleDateFormat, creating a new
 * formatter on every call.
 */
package com.talvavan.lib.base.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {

    /**
     * 把毫秒数格式化成指定格式
     */
    fun getSpecifiedFormatTime(format: String, time: Long): String {
        val format = SimpleDateFormat(format,Locale.getDefault())
        // format takes the Long as epoch milliseconds. getTimeFormatStr does the same with its
        // arguments swapped.
        val formatTime = format.format(time)
        return formatTime
    }

    /**
     * 把time转换成对应的毫秒数
     */
    fun parseTime(timeFormat: String): Long {
        val format = SimpleDateFormat("yyyyMMddHHmmss",Locale.getDefault())
        try {
            // Expects 14 digits in yyyyMMddHHmmss order. A parse failure or a null result gives 0.
            return format.parse(timeFormat)?.time ?: 0
        } catch (ex: Exception) {
            return 0
        }
    }

    /**
     * 把毫秒数格式化成指定格式
     */
    @SuppressLint("SimpleDateFormat")
    fun getTimeFormatStr(time: Long, formatStr: String): String {
        val format = SimpleDateFormat(formatStr,Locale.getDefault())
        val formatTime = format.format(time)
        return formatTime
    }

    /**
     * 时间字符串转成Long型
     */
    @SuppressLint("SimpleDateFormat")
    fun getTime(timeStr: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Unlike parseTime, a string that does not match yyyy-MM-dd HH:mm:ss throws ParseException
        // to the caller.
        val date = format.parse(timeStr)
        return date.getTime()
    }
}
