package com.talvavan.lib.base.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatUtil {

    /**
     * 格式化时间戳
     * @param format 格式类型 eg:"yyyy-MM-dd HH:mm:ss"
     * @param time 时间戳
     */
    fun formatTime(format: String, time: Long): String {
        // time is epoch milliseconds, formatted in the default time zone and locale.
        return SimpleDateFormat(format, Locale.getDefault()).format(time)
    }

    /**
     * 解析时间
     * @param timeFormat 已有的时间格式 eg: "yyyyMMddHHmmss"
     */
    fun parseTime(timeFormat: String): Long {
        // Input must follow this fixed 14-digit pattern; any parse failure returns 0.
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        return try {
            simpleDateFormat.parse(timeFormat).time
        } catch (e: Exception) {
            0
        }
    }
}
