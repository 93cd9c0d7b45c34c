/*
 * Converts epoch milliseconds to and from fixed date patterns, using a new SimpleDateFormat on
 * each call with the default locale and the default time zone.
 */
package com.talvavan.lib.base.ext

import java.text.SimpleDateFormat
import java.util.Locale

fun Long.format(format: String) : String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(this)
}

fun Long.nameApiTimeFormat() : String {
    return format("yyyyMMddHHmmss")
}

fun Long.nameQiMingApiTimeFormat() : String {
    return format("yyyyMMddHHmm")
}

/**
 * Unparseable text returns 0 instead of throwing, so callers cannot tell a failed parse from the
 * epoch itself.
 */
fun String.nameQiMingApiFormatTimeToLong() : Long {
    val sdf = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault())
    return try {
        sdf.parse(this)?.time ?: 0
    } catch (e : Exception) {
        0
    }
}

fun String.nameFormatTimeToLong() : Long {
    val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    return try {
        sdf.parse(this)?.time ?: 0
    } catch (e : Exception) {
        0
    }
}

fun Long.nameTianJiangApiTimeFormar() : String {
    return format("yyyy-MM-dd HH")
}
