/*
 * Reads the build's channel and market id through Umeng and caches them in private fields. The
 * channel checks compare that cached channel against fixed labels. A separate login gate can block
 * a payment and prompt for login.
 */
package com.talvavan.lib.base.utils

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.talvavan.pay.ToastUtil
import com.velviria.talvavan.login.core.LoginMsgHandler

import oms.mmc.tools.OnlineData
import oms.mmc.tools.Umeng

object PropertiesManager {
    const val QQ_CHANNEL = "起名解名QQ"
    const val TOUTIAO_CHANNEL = "今日头条"
    const val VIVO_CHANNEL = "起名解名vivo"
    const val XIAOMI_CHANNEL = "起名解名xiaomi"
    const val HUAWEI_CHANNEL = "姓名分析huawei"
    /**
     * An empty value means not yet read, so getChannel and getMarketId keep asking Umeng until it
     * returns something non-empty.
     */
    private var currentChannel: String = ""
    private var currentMarkerId: String = ""
    fun isTouTiaoChannel(context: Context?): Boolean {
        // Each channel check is exact string equality with the cached channel, so any other label
        // gives false.
        return TOUTIAO_CHANNEL == getChannel(context)
    }

    /**
     * 判断是否是vivo渠道
     *
     * @return
     */
    @JvmStatic
    fun isVivo(context: Context?): Boolean {
        return VIVO_CHANNEL == getChannel(context)
    }

    @JvmStatic
    fun isQQ(context: Context?): Boolean {
        return QQ_CHANNEL == getChannel(context)
    }

    /**
     * 判断是否是小米渠道
     */
    @JvmStatic
    fun isXiaoMi(context: Context?): Boolean {
        return XIAOMI_CHANNEL == getChannel(context)
    }

    /**
     * 判断是否是华为渠道
     */
    @JvmStatic
    fun isHuaWei(context: Context?): Boolean {
        return HUAWEI_CHANNEL == getChannel(context)
    }

    /**
     * @return String
     */
    @JvmStatic
    fun getChannel(context: Context?): String {
        if (currentChannel.isEmpty()) {
            currentChannel = Umeng.getUmengChannel(context)
        }
        return currentChannel
    }

    /**
     * @return String
     */
    @JvmStatic
    fun getMarketId(context: Context?): String {
        if (currentMarkerId.isEmpty()) {
            currentMarkerId = Umeng.getMarketId(context)
        }
        return currentMarkerId
    }

    @JvmStatic
    fun getProperties(context: Context?, key: String?): String {
        // Unlike the channel and market id, this is not cached and queries Umeng on every call.
        return Umeng.getProperties(context, key)
    }

    /**
     * 支付之前检验登录状态，true 未登录需要先登录 false 可继续支付
     *
     * @param activity
     */
    @JvmStatic
    fun checkLoginStatus(activity: Context?): Boolean {
        // Unlike NameBasePayManager.checkLoginStatus, this has no channel condition. It blocks on
        // every channel when the online switch reads "true" and the user is not logged in.
        if (OnlineData.getInstance().getParam("is_vivo_pay_before_login", "true").equals("true")
                && !LoginMsgHandler.getMsgHandler().isLogin) {
            // Only a FragmentActivity gets the dialog and toast; other contexts still return true
            // without any prompt.
            if (activity is FragmentActivity) {
                LoginMsgHandler.getMsgHandler().msgClick.goQuickLoginDialog(activity)
                ToastUtil.showToast(activity, "请先登录")
            }
            return true
        }
        return false
    }
}
