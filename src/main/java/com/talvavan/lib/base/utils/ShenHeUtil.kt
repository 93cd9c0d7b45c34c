/*
 * Decides whether the app should behave as a review build. judgeIsShenHeVersion answers from
 * AppCheckUtil alone. getOnlineMultiVersionIsShenHe matches the current channel and version code
 * against an online JSON config. getIsShenHeDevices asks ShenHeRepository, caches the answer in
 * ShenHeStorage, then hands it to the caller.
 */
package com.talvavan.lib.base.utils

import android.content.Context
import android.text.TextUtils
import com.talvavan.lib.base.repository.ShenHeRepository
import oms.mmc.tools.OnlineData
import oms.mmc.tools.Umeng
import oms.mmc.util.JsonUtils
import oms.mmc.util.PackageUtil
import org.json.JSONObject

object ShenHeUtil {
    /**
     * 判断是否是审核的版本
     */
    fun judgeIsShenHeVersion(context: Context): Boolean {
        // The context parameter is not read. The result is true if either AppCheckUtil check
        // passes.
        if (AppCheckUtil.isAppCheck() || AppCheckUtil.isCheckAccount()) {
            return true
        }
        return false
    }

    /**
     * 多版本是否是审核版本
     */
    private fun getOnlineMultiVersionIsShenHe(context: Context): Boolean {
        val shenhe = OnlineData.getInstance().getParam("shenhe_multi_version_config", "")
        // An empty or missing online parameter counts as review mode. A missing channel, an
        // unlisted channel or an empty version_codes counts as not review.
        if (TextUtils.isEmpty(shenhe)) { // 如果没有配置，默认为是审核版本
            return true
        }
        val channel = Umeng.getUmengChannel(context)
        val versionCode = PackageUtil.getVersionCode(context)
        var isShenHe = false
        if (TextUtils.isEmpty(channel)) {
            return isShenHe
        }
        val cfg = JsonUtils.toJson(shenhe)
        var channelObj: JSONObject
        // Each listed channel name is also the key of its object in the config, and any other
        // channel returns false.
        when (channel) {
            "起名解名QQ" -> {
                channelObj = cfg.optJSONObject("起名解名QQ")
            }
            "起名解名baidu" -> {
                channelObj = cfg.optJSONObject("起名解名baidu")
            }
            "起名解名360" -> {
                channelObj = cfg.optJSONObject("起名解名360")
            }
            "起名解名oppo" -> {
                channelObj = cfg.optJSONObject("起名解名oppo")
            }
            "起名解名vivo" -> {
                channelObj = cfg.optJSONObject("起名解名vivo")
            }
            "起名解名xiaomi" -> {
                channelObj = cfg.optJSONObject("起名解名xiaomi")
            }
            "姓名分析huawei" -> {
                channelObj = cfg.optJSONObject("姓名分析huawei")
            }
            "今日头条" -> {
                channelObj = cfg.optJSONObject("今日头条")
            }
            "起名解名meizu" -> {
                channelObj = cfg.optJSONObject("起名解名meizu")
            }
            "起名解名guide" -> {
                channelObj = cfg.optJSONObject("起名解名guide")
            }
            "起名解名gdt" -> {
                channelObj = cfg.optJSONObject("起名解名gdt")
            }
            "起名解名lianxiang" -> {
                channelObj = cfg.optJSONObject("起名解名lianxiang")
            }
            "android_neibudaoliang" -> {
                channelObj = cfg.optJSONObject("android_neibudaoliang")
            }
            "姓名分析wandoujia" -> {
                channelObj = cfg.optJSONObject("姓名分析wandoujia")
            }
            else -> {
                return isShenHe
            }
        }
        val codes = channelObj.optString("version_codes")
        if (TextUtils.isEmpty(codes)) {
            return isShenHe
        }
        // version_codes is a comma-separated list of integers. For example, "12,15" with version
        // code 15 returns true, while "12" with version code 15 returns false. Entries that are
        // not integers make parseInt throw NumberFormatException.
        if (codes.contains(",")) {
            for (code in codes.split(",".toRegex()).toTypedArray()) {
                if (versionCode == Integer.parseInt(code)) {
                    isShenHe = true
                    break
                }
            }
        } else {
            if (versionCode == Integer.parseInt(codes)) {
                isShenHe = true
            }
        }
        return isShenHe
    }

    fun getIsShenHeDevices(callback: (Boolean) -> Unit) {
        ShenHeRepository.getIsShenHe { isShenHe ->
            ShenHeStorage.instance.saveIsShenHeDevices(isShenHe)
            callback(isShenHe)
        }
    }
}
