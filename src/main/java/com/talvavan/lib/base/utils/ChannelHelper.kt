package com.talvavan.lib.base.utils

import android.content.Context
import oms.mmc.tools.AnalyticsTool

object ChannelHelper {
    private var channel = ""
    private var cachedProperty = ""

    /**
     * 获取渠道号
     *
     * @param context 上下文
     * @return 渠道号
     */
    @JvmStatic
    fun getChannel(context: Context?): String {
        // An empty string means not yet read, so an empty channel from AnalyticsTool is looked up
        // again on every call.
        if (channel.length == 0) {
            channel = AnalyticsTool.getUmengChannel(context)
        }
        return channel
    }

    /**
     * 获取渠道属性
     *
     * @param context 上下文
     * @param key     属性名称
     * @return 返回属性值
     */
    @JvmStatic
    fun getProperty(context: Context?, key: String?): String {
        val property = AnalyticsTool.getProperties(context, key)
        return property
    }

    /**
     * 是否为 VIVO 渠道
     */
    @JvmStatic
    fun isVivoChannel(context: Context?): Boolean {
        // Exact string comparison against the cached channel.
        return "姓名分析vivo" == getChannel(context)
    }
}
