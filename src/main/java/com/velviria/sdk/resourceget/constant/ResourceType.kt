package com.velviria.sdk.resourceget.constant

/**
 * 资源类型：图片由 Glide 缓存，其余文件由下载器下载
 */
enum class ResourceType {
    IMAGE,
    FILE
}
