/*
 * Serializable record of one resource URL with its type, priority, cached file path and
 * download-success flag.
 */
package com.velviria.sdk.resourceget.bean

import com.velviria.sdk.resourceget.constant.ResourceType
import java.io.Serializable
import java.util.Locale

data class ResourceBean(val resourceUrl: String?,
                        var resourceType: ResourceType?,
                        var priority: Int = 0,
                        var cachePath: String? = null,
                        var isDownloadSuccess: Boolean = false) : Serializable {

    constructor(url: String?) : this(url, null) {
        url?.let {
            val lowerCase = it.toLowerCase(Locale.getDefault())
            resourceType = if (lowerCase.contains(".jpg")
                || lowerCase.contains(".png")
                || lowerCase.contains(".jpeg")
                || lowerCase.contains(".gif")
                || lowerCase.contains(".webp")) ResourceType.IMAGE else ResourceType.FILE
        }
    }
}
