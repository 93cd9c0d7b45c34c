/*
 * Serializable record linking a requested URL to its cached file path and a download-success flag.
 */
package com.velviria.sdk.resourceget.bean

import java.io.Serializable

data class CacheBean(val requestUrl: String, var cachePath: String?, var isDownloadSuccess: Boolean? = false) : Serializable
