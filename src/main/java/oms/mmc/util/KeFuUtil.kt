/*
 * Builds a customer-service web link for one of three service types and hands it to a
 * caller-supplied handler to open. The configuration lives in mutable fields of the singleton:
 * initConfigFromOnlineConfig can fill the type, question type and contact link from an online
 * parameter, and the app sets the rest. goKeFu resolves a user id, picks the base link through
 * handleUrlByType, appends type-specific query parameters and passes the result to jumpWebHandler.
 * That handler must be set beforehand, or the call throws. isTest switches both base links to
 * their sandbox versions.
 */
package oms.mmc.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import java.util.Locale
import oms.mmc.tools.OnlineData
import oms.mmc.tools.Umeng
import org.json.JSONObject

object KeFuUtil {
    /**
     * 七鱼
     */
    const val KE_FU_TYPE_QIYU = 0

    /**
     * 小灵
     */
    const val KE_FU_TYPE_XIAOLING = 1

    /**
     * 微信
     */
    const val KE_FU_TYPE_WECHAT = 2
    private const val qiYuUrlRelease = "https://hd.support.example/appkefu/index"
    private const val qiYuUrlDebug = "https://sandbox-hd.support.example/appkefu/index"
    private const val xiaoLingUrlRelease = "https://cf.chat.example?scene=10090000"
    private const val xiaoLingUrlDebug = "https://sandbox-aichat.chat.example?scene=10150000"

    /**
     * 是否是测试环境
     */
    @JvmStatic
    var isTest = false

    /**
     * 微信客服链接
     */
    @JvmStatic
    var wechatContactUrl = ""

    /**
     * 客服类型
     * @see KE_FU_TYPE_QIYU
     * @see KE_FU_TYPE_XIAOLING
     * @see KE_FU_TYPE_WECHAT
     */
    @JvmStatic
    var kefuType = KE_FU_TYPE_XIAOLING

    /**
     * 渠道
     */
    @JvmStatic
    var channel = "UnKnow"

    /**
     * 问题类型
     */
    @JvmStatic
    var questionType = ""

    /**
     * 小灵的解读ID
     */
    @JvmStatic
    var xiaoLingAppId = ""


    /**
     * 跳转网页的处理
     */
    @JvmStatic
    var jumpWebHandler: ((Context, String) -> Unit)? = null

    /**
     * 从在线参数中获取配置信息
     */
    @JvmStatic
    fun initConfigFromOnlineConfig() {
        // With the default JSON given here, the type becomes KE_FU_TYPE_XIAOLING and the two
        // string fields keep their current values.
        OnlineData.getInstance().getParam(
            "mmc_kefu_config",
            "{\"type\":1,\"questionType\":\"\",\"wechatContactUrl\":\"\"}"
        ).apply {
            // Text that fails to parse is ignored, which leaves every field unchanged.
            try {
                JSONObject(this).apply {
                    // A missing or non-numeric type falls back to KE_FU_TYPE_XIAOLING. Any other
                    // number is stored as is, even one outside the three constants.
                    kefuType = optInt("type", KE_FU_TYPE_XIAOLING)
                    // ifEmpty keeps the current value when the key is missing or empty, so the
                    // online config can set these fields but never clear them.
                    questionType = optString("questionType").ifEmpty { questionType }
                    wechatContactUrl = optString("wechatContactUrl").ifEmpty { wechatContactUrl }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 去客服
     */
    @JvmStatic
    fun goKeFu(context: Context, userId: String?) {
        // This overload uses the questionType field of the object, while the overload below takes
        // the question type per call.
        goKeFu(context, userId, questionType)
    }

    /**
     * 去客服
     */
    @JvmStatic
    fun goKeFu(context: Context, userId: String?, questionType: String?) {
        // A null or empty userId is replaced by the visitor id. If that is also empty, the user-id
        // parameter is left out below.
        val kefuUserId = if (userId.isNullOrEmpty()) {
            LtvUtil.getInstance().getVisitorId(context)
        } else {
            userId
        }
        // handleUrlByType must run before the when on kefuType. It may switch a WeChat type that
        // has no contact link to KE_FU_TYPE_XIAOLING, and that new type then selects the Xiaoling
        // parameters here.
        handleUrlByType().run {
            val kefuUrl = StringBuilder(this)
            when (kefuType) {
                KE_FU_TYPE_QIYU -> {
                    // The base links for this type carry no query string, so the first parameter
                    // starts with ?.
                    kefuUrl.append("?device_id=").append(DeviceIDUtil.getUniqueId(context))
                        .append("&origin_page=").append(Uri.encode(getOriginParam(context)))
                        .append("&origin_terminal=").append(Build.BRAND)
                    // 有用户id参数
                    if (!TextUtils.isEmpty(kefuUserId)) {
                        kefuUrl.append("&user_id=").append(Uri.encode(kefuUserId))
                    }
                    // 有问题类型
                    if (!TextUtils.isEmpty(questionType)) {
                        kefuUrl.append("&qtype=").append(Uri.encode(questionType))
                    }
                }
                KE_FU_TYPE_XIAOLING -> {
                    // The Xiaoling base links already contain a scene parameter, so every
                    // parameter here starts with &.
                    kefuUrl.append("&channel=").append(channel)
                        .append("&app_id=").append(xiaoLingAppId)
                        .append("&device_id=").append(DeviceIDUtil.getUniqueId(context))
                        .append("&device_info=").append(Build.BRAND).append("&origin=")
                        .append(Uri.encode(getOriginParam(context)))
                        .append("&market_channel=").append(Umeng.getUmengChannel(context))
                        .append(getLanguageParam())
                    // 有用户id参数
                    if (!TextUtils.isEmpty(kefuUserId)) {
                        kefuUrl.append("&u_id=").append(Uri.encode(kefuUserId))
                    }
                    // 有问题类型
                    if (!TextUtils.isEmpty(questionType)) {
                        kefuUrl.append("&q_type=").append(Uri.encode(questionType))
                    }
                }

                // The configured contact link is opened exactly as set.
                KE_FU_TYPE_WECHAT -> {
                    // 微信客服不传参数
                }
            }
            // 跳转
            jumpWebHandler?.invoke(context, kefuUrl.toString())
                ?: throw NullPointerException("需要配置jumpWebHandler用于跳转客服网页")
        }
    }

    /**
     * 处理url，微信客服链接为空时改用小灵
     */
    private fun handleUrlByType(): String {
        // Picks the base link for the current kefuType, with isTest choosing the sandbox variants.
        // A type outside the three constants gets the KE_FU_TYPE_QIYU link, and goKeFu then
        // appends no parameters to it.
        var url: String = when {
            isTest -> qiYuUrlDebug
            else -> qiYuUrlRelease
        }
        val xiaoLingUrl = if (isTest) {
            xiaoLingUrlDebug
        } else {
            xiaoLingUrlRelease
        }
        return when (kefuType) {
            KE_FU_TYPE_QIYU -> url
            KE_FU_TYPE_XIAOLING -> xiaoLingUrl
            KE_FU_TYPE_WECHAT -> {
                // An empty wechatContactUrl falls back to the Xiaoling link and also rewrites
                // kefuType. This call and every later one then go through the Xiaoling branch
                // until the type is set again.
                url = wechatContactUrl.ifEmpty {
                    kefuType = KE_FU_TYPE_XIAOLING
                    xiaoLingUrl
                }
                url
            }
            else -> url
        }
    }

    /**
     * 获取来手参数
     *
     * @param context 上下文
     */
    private fun getOriginParam(context: Context): String {
        // For example, app name Demo and version 1.2.0 give Android_Demo_V1.2.0, which goKeFu
        // URL-encodes before appending.
        return "Android_" + PackageUtil.getAppName(context) + "_V" + PackageUtil.getVersionName(
            context
        )
    }

    /**
     * 获取语言参数
     */
    private fun getLanguageParam(): String {
        // From Android N onward the first entry of the locale list is used; earlier versions use
        // the default locale.
        val locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) LocaleList.getDefault().get(0) else Locale.getDefault()
        // Only zh_CN adds nothing. Any other language or region, e.g. zh_TW or en_US, adds
        // &lng=tc.
        return if ("zh_CN" == locale.language + "_" + locale.country) "" else "&lng=tc"
    }
}
