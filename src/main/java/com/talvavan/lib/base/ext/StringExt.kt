/*
 * Adds string and list helpers for a character-range check, number and HTML conversion, joining
 * and JSON reading. Each JSON reader parses the receiver into a fresh JSONObject on every call and
 * returns its default on empty text, a parse error or a missing key.
 */
package com.talvavan.lib.base.ext

import android.text.Html
import android.text.Spanned

import java.util.ArrayList
import java.util.regex.Pattern

import org.json.JSONObject

/**
 * 判断字符串内是否都是中文
 */
fun String.isAllChineseChar(): Boolean {
    // The class matches any character outside the range, so find() being false means every
    // character is inside it, and an empty string therefore returns true.
    val regEx = "[^\\u4e00-\\u9fa5]"
    val p = Pattern.compile(regEx)
    val m = p.matcher(this)
    return !m.find()
}

/**
 * 转化为整型，失败0
 */
fun String.parseToInt(): Int {
    // Non-numeric or out-of-range text such as "12a" or "3000000000" yields 0, which cannot be
    // told apart from a real "0".
    return try {
        toInt()
    } catch (e: NumberFormatException) {
        0
    }
}

/**
 * 将HTML文本转为Spanned
 */
fun String.fromHtml(): Spanned {
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

fun List<*>.toStrWithLine(): String {
    return toStrWithUnit("\n")
}

/**
 * The separator goes only between items, so [1, null, "a"] with "," gives "1,null,a", and an empty
 * list gives an empty string.
 */
fun List<*>.toStrWithUnit(unit: String): String {
    val sb = StringBuilder()
    forEachIndexed { index, any ->
        sb.append(any.toString())
        if (index < size - 1) {
            sb.append(unit)
        }
    }
    return sb.toString()
}

/**
 * App内部解析JsonObject内容，防止各种格式异常导致崩溃
 */
fun String.toJSONObject(): JSONObject? {
    if (isNullOrEmpty()) {
        return null
    }
    return try {
        JSONObject(this)
    } catch (e: Exception) {
        return null
    }
}

fun String.jsonStrOptBoolean(key: String, defaultValue: Boolean = false): Boolean {
    if (isNullOrEmpty()) {
        return defaultValue
    }
    try {
        return JSONObject(this).optBoolean(key, defaultValue)
    } catch (e: Exception) {
    }
    return defaultValue
}

fun String.jsonStrOptString(key: String, defaultValue: String = ""): String {
    if (isNullOrEmpty()) {
        return defaultValue
    }
    try {
        return JSONObject(this).optString(key, defaultValue)
    } catch (e: Exception) {
    }
    return defaultValue
}

fun String.jsonStrOptInt(key: String, defaultValue: Int = 0): Int {
    if (isNullOrEmpty()) {
        return defaultValue
    }
    try {
        return JSONObject(this).optInt(key, defaultValue)
    } catch (e: Exception) {
    }
    return defaultValue
}

fun String.jsonStrOptStringList(key: String, defaultValue: List<String> = ArrayList()) : List<String> {
    if (isNullOrEmpty()) {
        return defaultValue
    }
    try {
        // A missing key or a non-array value makes optJSONArray return null, so control falls
        // through to defaultValue.
        JSONObject(this).optJSONArray(key)?.let {array->
            return ArrayList<String>().apply {
                for (i in 0 until array.length()) {
                    add(array.optString(i))
                }
            }
        }

    } catch (e: Exception) {
    }
    return defaultValue
}

/**
 * 拼接内容自动加换行符
 */
fun String.splitAndAddLine(): String {
    val sb = StringBuilder()
    // Puts a newline between each pair of characters, so "abc" comes out as a, b and c on three
    // lines.
    forEachIndexed { index, c ->
        sb.append(c.toString())
        if (index < length - 1) {
            sb.append("\n")
        }
    }
    return sb.toString()
}
