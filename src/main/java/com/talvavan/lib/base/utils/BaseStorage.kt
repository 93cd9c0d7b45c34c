/*
 * Static helpers that write and read the default MMKV file through MMCKVUtil. The runtime type of
 * the value picks the saver, and the default's type picks the reader. So a value saved as an Int
 * should be read back with an Int default. MMKV must be initialised before either call.
 */
package com.talvavan.lib.base.utils

import com.tencent.mmkv.MMKV
import oms.mmc.util.MMCKVUtil

/**
 * Key-value storage of the app in the default MMKV file; the type of the default value picks how a
 * value is read back.
 */
open class BaseStorage {

    companion object {

        @JvmStatic
        fun saveData(key: String, value: Any?) {
            val mmkv = MMKV.defaultMMKV()
            // A String, and any other non-primitive value, is stored as its toString() and must be
            // read back with a String default.
            when (value) {
                is Boolean -> MMCKVUtil.saveData(mmkv, key, value)
                is Int -> MMCKVUtil.saveData(mmkv, key, value)
                is Long -> MMCKVUtil.saveData(mmkv, key, value)
                is Float -> MMCKVUtil.saveData(mmkv, key, value)
                is Double -> MMCKVUtil.saveData(mmkv, key, value)
                // Saving null deletes the key, so a later getData returns the caller's default.
                null -> MMCKVUtil.remove(mmkv, key)
                else -> MMCKVUtil.saveData(mmkv, key, value.toString())
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> getData(key: String, defaultValue: T): T {
            val mmkv = MMKV.defaultMMKV()
            // A null default falls through to the String branch. The unchecked cast to T holds
            // only when T matches the default's type, e.g. getData("k", 0L) for a key saved as a
            // Long.
            return when (defaultValue) {
                is Boolean -> MMCKVUtil.getData(mmkv, key, defaultValue)
                is Int -> MMCKVUtil.getData(mmkv, key, defaultValue)
                is Long -> MMCKVUtil.getData(mmkv, key, defaultValue)
                is Float -> MMCKVUtil.getData(mmkv, key, defaultValue)
                is Double -> MMCKVUtil.getData(mmkv, key, defaultValue)
                else -> MMCKVUtil.getData(mmkv, key, defaultValue as String?)
            } as T
        }
    }
}
