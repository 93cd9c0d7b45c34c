/*
 * Picks which bottom tab the main page opens on, as an index from 0 to 4. It reads a JSON config
 * from the online parameters and falls back to a built-in JSON when none is set. It then matches
 * the app's version name and channel against that config. A version listed under special_version
 * takes priority, and the default_version block decides only when no entry matches the version.
 * Tab names become indices through parseTab, and every unmatched case yields 0.
 */
package com.talvavan.appqingmingjieming.utils

import android.content.Context

import com.talvavan.appqingmingjieming.config.MainTabConfig
import com.talvavan.lib.base.constants.BaseConstant
import com.talvavan.pay.http.GsonUtils

import oms.mmc.tools.OnlineData
import oms.mmc.tools.Umeng
import oms.mmc.util.PackageUtil

object MainPageHelper {

    @JvmStatic
    fun getDefaultSelectedIndex(context: Context): Int {
        var config = GsonUtils.fromJson(
            OnlineData.getInstance().getParam(
                BaseConstant.ONLINE_KEY_MAIN_BOTTOM_TAB_CONFIG,
                "{\"default_version\":{\"default_tab\":\"qiming\",\"channel\":[]},\"special_version\":[{\"versionName\":\"4.7.4\",\"default_tab\":\"qiming\",\"channel\":[{\"tabName\":\"qiming\",\"channelName\":\"姓名分析huawei\"}]}]}"
            ),
            MainTabConfig::class.java
        )

        if (config != null) {
            val curVersion = PackageUtil.getVersionName(context)
            val curChannel = Umeng.getUmengChannel(context)

            var hasVersion = false
            // A matching version whose non-empty channel list lacks the current channel returns
            // nothing here. The loop then continues and the method ends at the final return 0,
            // without using that version's default_tab or the default block.
            for (versionBean in config.specialVersion) {
                if (versionBean.versionName == curVersion) {
                    hasVersion = true
                    if (versionBean.channel.isNotEmpty()) {
                        for (channelConfig in versionBean.channel) {
                            if (channelConfig.channelName == curChannel) {
                                return parseTab(channelConfig.tabName)
                            }
                        }
                    } else {
                        return parseTab(versionBean.defaultTab)
                    }
                }
            }
            // hasVersion stays false only if no special entry has the current version name.
            if (!hasVersion) {
                return parseDefault(config.defaultVersion, curChannel)
            }
        } else {
            return 0
        }

        return 0
    }

    /**
     * Follows the same rule as the special entries: an empty channel list selects default_tab for
     * every channel, otherwise only an exact channel match counts and a miss gives 0.
     */
    private fun parseDefault(defaultBean: MainTabConfig.VersionBean, curChannel: String): Int {
        if (defaultBean.channel.isNotEmpty()) {
            for (channelBean in defaultBean.channel) {
                if (channelBean.channelName == curChannel) {
                    return parseTab(channelBean.tabName)
                }
            }
        } else {
            return parseTab(defaultBean.defaultTab)
        }

        return 0
    }

    private fun parseTab(tabName: String): Int {
        // Maps each name to a fixed index, for example "bazi" gives 2 and "mine" gives 4, and any
        // name not listed gives 0.
        return when (tabName) {
            "qiming" -> {
                0
            }
            "jieming" -> {
                1
            }
            "bazi" -> {
                2
            }
            "web" -> {
                3
            }
            "mine" -> {
                4
            }
            else -> {
                0
            }
        }
    }

}
