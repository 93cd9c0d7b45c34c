/*
 * Picks the index of the main tab to open first, from a JSON config read as an online parameter
 * with a built-in JSON string passed as the fallback. The app's version name is matched against
 * the special_version entries first, then the install channel inside a matched entry. When no
 * entry has this version, default_version is used instead. Tab names become indices through a
 * fixed table, where unknown names give 0.
 */
package com.talvavan.appqingmingjieming.utils

import android.content.Context

import com.talvavan.appqingmingjieming.config.MainTabConfig
import com.talvavan.lib.base.config.BottomTabConfig
import com.talvavan.lib.base.utils.GsonUtils

import oms.mmc.tools.AnalyticsTool
import oms.mmc.tools.OnlineData
import oms.mmc.util.AppNameUtils

object MainTabHelper {

    @JvmStatic
    fun resolveTabIndex(context: Context): Int {
        val defaultConfig =
            "{\"default_version\":{\"default_tab\":\"qiming\",\"channel\":[]},\"special_version\":[{\"versionName\":\"4.7.4\",\"default_tab\":\"qiming\",\"channel\":[{\"tabName\":\"qiming\",\"channelName\":\"姓名分析huawei\"}]}]}"
        val json = OnlineData.getInstance()
            .getParam(BottomTabConfig.getConfigKey(), defaultConfig)
        // A config that fails to parse gives tab 0.
        val config = GsonUtils.fromJson(json, MainTabConfig::class.java) ?: return 0

        val versionName = AppNameUtils.getVersionName(context)
        val channel = AnalyticsTool.getChannel(context)

        // 1. 在 specialVersion 中按版本号查找
        if (config.specialVersion.isNotEmpty()) {
            var versionFound = false
            // Several entries may share one version name; a channel miss moves on to the next,
            // while a same-version entry with an empty channel list returns its default_tab at
            // once.
            for (version in config.specialVersion) {
                if (version.versionName == versionName) {
                    versionFound = true
                    if (version.channel.isNotEmpty()) {
                        for (ch in version.channel) {
                            if (ch.channelName == channel) {
                                return tabIndexOf(ch.tabName)
                            }
                        }
                        // 版本命中但渠道未命中 → 继续查找其余同版本配置
                        continue
                    } else {
                        // 版本命中但 channel 为空 → 用 version 级别 default_tab
                        return tabIndexOf(version.defaultTab)
                    }
                }
            }
            // 版本号未命中 → 回退到 default_version
            if (!versionFound) {
                // Reached only when no entry had this version name; a matched version whose
                // channel lists all missed skips default_version and ends at the final return 0.
                return resolveChannelTab(config.defaultVersion, channel)
            }
        } else {
            // specialVersion 为空 → 按 default_version
            return resolveChannelTab(config.defaultVersion, channel)
        }

        return 0
    }

    private fun resolveChannelTab(
        versionConfig: MainTabConfig.VersionBean,
        channel: String
    ): Int {
        // A non-empty list with no matching channel returns 0, not the version's defaultTab; only
        // an empty list uses defaultTab.
        if (versionConfig.channel.isNotEmpty()) {
            for (ch in versionConfig.channel) {
                if (ch.channelName == channel) {
                    return tabIndexOf(ch.tabName)
                }
            }
            // 渠道未命中 → 使用 0
            return 0
        } else {
            // channel 为空 → 用 version 级别 default_tab
            return tabIndexOf(versionConfig.defaultTab)
        }
    }

    private fun tabIndexOf(tabName: String): Int {
        // Fixed order from qiming at 0 to mine at 4; any other name maps to 0, the same as qiming.
        return when (tabName) {
            "qiming" -> 0
            "jieming" -> 1
            "bazi" -> 2
            "web" -> 3
            "mine" -> 4
            else -> 0
        }
    }
}
