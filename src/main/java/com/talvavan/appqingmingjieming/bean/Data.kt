/*
 * Plain immutable record of device, locale, store and version fields, with no logic of its own.
 */
package com.talvavan.appqingmingjieming.bean

import java.io.Serializable

/**
 * Timestamps, id and is_expired stay raw Strings, and nothing here parses them.
 */
data class Data(
    val app_id: Int,
    val created_at: String,
    val device_brand: String,
    val device_model: String,
    val device_name: String,
    val device_sn: String,
    val id: String,
    val ip_v4: Int,
    val is_expired: String,
    val language: String,
    val region: String,
    val store_id: Int,
    val system: String,
    val system_version: String,
    val timezone: String,
    val updated_at: String,
    val version_id: Int
) : Serializable
