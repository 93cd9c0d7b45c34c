/*
 * Extension functions that parse a String as a JSON object and read one field from it, so a caller
 * can pull a value out of raw JSON text in one call. Each reader reparses the whole string through
 * toJSONObject, which turns a parse failure into null. The typed readers then fall back to the
 * caller's default, or to an empty or zero value when no default is given.
 */
package oms.mmc.util

import org.json.JSONArray
import org.json.JSONObject

/**
 * Text that is not a JSON object, such as malformed input or a top-level array, gives null here
 * instead of throwing.
 */
fun String.toJSONObject(): JSONObject? =
    try {
        JSONObject(this)
    } catch (e: Exception) {
        null
    }

/**
 * 获取Json中字符串数据
 */
@JvmOverloads
fun String.optJSONString(name: String, default: String? = null): String {
    // With no default, both unparsable text and a missing key yield an empty string. With a
    // default, both yield that default, e.g. "bad".optJSONString("a", "x") gives "x".
    return if (default == null) {
        toJSONObject()?.optString(name) ?: ""
    } else {
        toJSONObject()?.optString(name, default) ?: default
    }
}

/**
 * 获取Json中int数据
 */
@JvmOverloads
fun String.optJSONInt(name: String, default: Int? = null): Int {
    return if (default == null) {
        toJSONObject()?.optInt(name) ?: 0
    } else {
        toJSONObject()?.optInt(name, default) ?: default
    }
}

/**
 * 获取Json中boolean数据
 */
@JvmOverloads
fun String.optJSONBoolean(name: String, default: Boolean? = null): Boolean {
    return if (default == null) {
        toJSONObject()?.optBoolean(name) ?: false
    } else {
        toJSONObject()?.optBoolean(name, default) ?: default
    }
}

/**
 * 获取Json中double数据
 */
@JvmOverloads
fun String.optJSONDouble(name: String, default: Double? = null): Double {
    return if (default == null) {
        toJSONObject()?.optDouble(name) ?: 0.0
    } else {
        toJSONObject()?.optDouble(name, default) ?: default
    }
}


/**
 * 获取Json中long数据
 */
@JvmOverloads
fun String.optJSONLong(name: String, default: Long? = null): Long {
    return if (default == null) {
        toJSONObject()?.optLong(name) ?: 0L
    } else {
        toJSONObject()?.optLong(name, default) ?: default
    }
}

/**
 * 获取Json中Object数据
 */
fun String.optJSONObject(name: String): JSONObject? {
    return toJSONObject()?.optJSONObject(name)
}

/**
 * 获取Json中Array数据
 */
fun String.optJSONArray(name: String): JSONArray? {
    return toJSONObject()?.optJSONArray(name)
}
