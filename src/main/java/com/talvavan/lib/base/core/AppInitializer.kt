/*
 * Runs the app's startup setup. The init method runs the analytics, SDK, OkGo, online-parameter,
 * login-message, performance and network setup in that order, but only when MainProcessChecker
 * reports the main process. Push registration runs after that block in every process. The
 * initIfAgreed method is the gated entry point: it calls init only once the stored
 * privacy-agreement flag is true.
 */
package com.talvavan.lib.base.core

import android.app.Application
import com.talvavan.lib.base.utils.MainProcessChecker
import com.talvavan.lib.base.utils.MessageActionHandler
import com.talvavan.lib.base.utils.UserPreferences
import com.talvavan.sdk.AppConfig
import com.talvavan.sdk.SdkManager
import com.lzy.okgo.OkGo
import com.velviria.talvavan.login.core.LoginMsgHandler
import com.velviria.push.core.MMCPushAgent
import com.tencent.bugly.crashreport.CrashReport
import oms.mmc.network.NetworkMonitor
import oms.mmc.performance.DeviceInfo
import oms.mmc.tools.AnalyticsTool
import oms.mmc.tools.OnlineData

/**
 * 应用初始化
 */
object AppInitializer {

    /**
     * 初始化应用
     * @param application Application
     * @param debugMode Boolean
     */
    @JvmStatic
    fun init(
        application: Application,
        debugMode: Boolean,
    ) {
        // 以下初始化仅在主进程执行
        if (MainProcessChecker.isMainProcess) {
            initToolsData(application)
            initTalvavanSdk(application, debugMode)
            initOkGo()
            initOnlineData()
            initLoginMsgHandler(application)
            initPerformance(application)
            initNetwork(application)
        }
        // This sits outside the main-process check, so any process that calls init registers push.
        initPush(application)
    }


    /**
     * OkGo初始化
     */
    private fun initOkGo() {
        // The same pair of values is registered as both common params and common headers on the
        // shared OkGo instance.
        OkGo.getInstance().addMMCCommonParams("qimingjieming", "1001")
        OkGo.getInstance().addMMCCommonHeaders("qimingjieming", "1001")
    }

    /**
     * 登录消息处理器初始化
     */
    private fun initLoginMsgHandler(application: Application) {
        // The click handler is set before init is called.
        LoginMsgHandler.getInstance().setMsgClick(LoginMsgClickHandle())
        LoginMsgHandler.getInstance().init(application, false)
    }

    /**
     * 网络监测
     */
    private fun initNetwork(application: Application) {
        NetworkMonitor.getInstance().init(application)
    }

    /**
     * 在线参数初始化
     */
    private fun initOnlineData() {
        OnlineData.getInstance().setSandbox(false)
        OnlineData.getInstance().fetchParams("1001")

        // Missing-key lookups are forwarded to reportMissingOnlineKey.
        OnlineData.getInstance().setNullCallback { key ->
            reportMissingOnlineKey(key)
        }
    }

    /**
     * 在线参数未找到时发送异常
     */
    private fun reportMissingOnlineKey(key: String) {
        // The Throwable is posted, not thrown, so startup continues. For key "foo" the message
        // reads "can not find key = foo, please check the online data!".
        CrashReport.postCatchedException(
            Throwable(
                "can not find key = $key" + ", please check the online data!"
            )
        )
    }

    /**
     * 推送初始化
     */
    private fun initPush(application: Application) {
        // Any Exception from push setup is caught and printed, so a failure here does not
        // propagate out of init.
        try {
            val pushManager = MMCPushAgent.getInstance()
            pushManager.register(application, application.packageName)
            // This is the same class as the imported MessageActionHandler, but it is a separate
            // instance from the one passed to AppConfig.
            pushManager.setCustomerMsgHandler(com.talvavan.lib.base.utils.MessageActionHandler())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 性能监测初始化
     */
    private fun initPerformance(application: Application) {
        DeviceInfo.getInstance().init(
            application,
            "1001", "起名解名"
        )

    }

    /**
     * 用户已同意隐私协议时执行初始化
     */
    @JvmStatic
    fun initIfAgreed(application: Application, debugMode: Boolean) {
        // If the flag is false, nothing runs, not even push.
        if (UserPreferences.getInstance().isPrivacyAgreed()) {
            init(application, debugMode)
        }
    }

    /**
     * 灵羲初始化
     */
    private fun initTalvavanSdk(application: Application, debugMode: Boolean) {
        // The setters chain because each one returns the config. The config is then handed to
        // SdkManager before SdkManager's init call, and debugMode passes straight through.
        val config = AppConfig()
        config.setAppKey("1001")
            .setAppSecret("10036")
            .setCrashAppId("YOUR_CRASH_APP_ID")
            .setChannel("D01")
            .setUnicornKey("YOUR_UNICORN_KEY")
            .setAppVersion("qimingjieming")
            .setMessageHandler(MessageActionHandler())
            .setDebugMode(debugMode)
        SdkManager.getInstance().setConfig(config)
        SdkManager.getInstance().init(application)
    }


    /**
     * Tools初始化
     */
    private fun initToolsData(application: Application) {
        // Analytics init runs before initStatistics.
        AnalyticsTool.init(application)
        AnalyticsTool.initStatistics(application)
    }

}
