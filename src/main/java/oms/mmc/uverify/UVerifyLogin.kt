/*
 * Wraps the Umeng one-key phone login SDK so an app can sign a user in with the device's own
 * number. Static setup stores the app id, secret key, test flag, logging flag and optional page
 * config, and constructing an instance initializes the SDK helper with them, so setup must run
 * first. oneKeyLogin installs a page config and asks the SDK for a login token. Results arrive in
 * mTokenListener, which moves the work to the main thread. On the accepted code, getToken sends
 * the SDK token to the platform over HTTP and hands the returned access_token to the caller's
 * OnLoginCallback.
 */
package oms.mmc.uverify

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.utils.HttpErrorUtil
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAuthUIConfig
import oms.mmc.tools.Umeng
import oms.mmc.util.L
import oms.mmc.util.LtvUtil
import oms.mmc.util.PackageUtil
import org.json.JSONException
import org.json.JSONObject

class UVerifyLogin(private val context: Context) {

    /**
     * Set by oneKeyLogin and read by both the token listener and the HTTP callbacks. A later
     * oneKeyLogin call replaces it, so results reach only the latest caller. Until the first call
     * it is null, and every event is dropped by the safe calls.
     */
    private var mCallback: OnLoginCallback? = null

    /**
     * SDK listener results are posted here, so the helper's page calls and the caller's callbacks
     * run on the main thread.
     */
    private val mDelivery = Handler(Looper.getMainLooper())

    /**
     * Becomes true when the SDK reports code "600024" and false on any code matched by failedCode.
     * Nothing in this class reads it.
     */
    var isEnable = false

    /**
     * Holds the SDK token from the most recent "600000" result, or an empty string when that
     * result carries none.
     */
    private var token: String = ""

    /**
     * Assigned in sdkInit during init, so it is ready once construction succeeds. If checkInit
     * throws, no instance is created.
     */
    lateinit var umVerifyHelper: UMVerifyHelper

    /**
     * Registered both as the instance listener and as the auth listener. It therefore receives the
     * environment check from sdkInit as well as the login token results.
     */
    private val mTokenListener = object : UMTokenResultListener {
        override fun onTokenSuccess(result: String?) {
            // A null or empty result is ignored without notifying mCallback.
            if (result.isNullOrEmpty()) return
            mDelivery.post {
                var ret: UMTokenRet? = null
                try {
                    // If parsing fails, ret stays null and the posted block returns without
                    // calling any callback.
                    ret = UMTokenRet.fromJson(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (ret == null) return@post
                // Hides the loading view, closes the page, then exchanges the SDK token with the
                // server. getToken's completion lambda closes the page again once the HTTP call
                // finishes.
                if ("600000" == ret.code) {
                    Umeng.onEvent(context, UVERIFY_REQUEST_SUCCESS, "成功拿到手机号")
                    token = ret.token ?: ""
                    umVerifyHelper.hideLoginLoading()
                    umVerifyHelper.quitLoginPage() // 提前退出页面
                    getToken(context, token) {
                        umVerifyHelper.quitLoginPage()
                    }
                } else if ("600024" == ret.code) {
                    Umeng.onEvent(context, UVERIFY_SUPPORT_AUTH, "终端支持认证")
                    isEnable = true
                } else if (failedCode(ret.code)) {
                    isEnable = false
                    Umeng.onEvent(context, UVERIFY_REQUEST_FAIL, "$result")
                    mCallback?.onError("手机号获取失败")
                    umVerifyHelper.hideLoginLoading()
                    umVerifyHelper.quitLoginPage()
                }
            }
        }

        // Unlike onTokenSuccess, this reports an error even for a null result. The raw SDK text
        // reaches the caller only when L.Debug is set; otherwise a fixed message is sent.
        override fun onTokenFailed(result: String?) {
            mDelivery.post {
                Umeng.onEvent(context, UVERIFY_REQUEST_FAIL, result)
                if (L.Debug) {
                    mCallback?.onError(result)
                } else {
                    mCallback?.onError("手机号获取失败")
                }
                umVerifyHelper.hideLoginLoading()
                umVerifyHelper.quitLoginPage()
            }
        }
    }

    /**
     * Plain string equality against a fixed list: every code from "600002" to "600018" except
     * "600003" and "600016".
     */
    private fun failedCode(code: String): Boolean {
        return code == "600002" ||
                code == "600004" ||
                code == "600005" ||
                code == "600006" ||
                code == "600007" ||
                code == "600008" ||
                code == "600009" ||
                code == "600010" ||
                code == "600011" ||
                code == "600012" ||
                code == "600013" ||
                code == "600014" ||
                code == "600015" ||
                code == "600017" ||
                code == "600018"
    }

    // 弹窗授权页点击回调
    private val mUIClickListener= UMAuthUIControlClickListener { code, context, json ->
        Log.i(TAG, "一键登录UI点击，json：$json")
    }

    /**
     * Runs sdkInit immediately, so the companion values must already be set through setup.
     */
    init {
        sdkInit(context)
    }

    /**
     * Throws when either companion value is blank, which includes the empty defaults that remain
     * before setup is called.
     */
    private fun checkInit() {
        if (appId.isBlank() || secretKey.isBlank()) {
            throw IllegalArgumentException("appId or appKey is empty")
        }
    }

    private fun sdkInit(context: Context) {
        checkInit()
        // The environment check at the end of this method reports back through mTokenListener,
        // where code "600024" sets isEnable.
        umVerifyHelper = UMVerifyHelper.getInstance(context, mTokenListener)
        umVerifyHelper.setAuthSDKInfo(secretKey)
        // 设置弹窗监听器
        umVerifyHelper.setAuthListener(mTokenListener)
        umVerifyHelper.setUIClickListener(mUIClickListener)
        umVerifyHelper.setLoggerEnable(loggerEnable)
        umVerifyHelper.checkEnvAvailable(2)
    }

    /**
     * Preloads the login page and passes true or false to callback, depending on which pre-login
     * method the SDK calls. It is independent of mCallback.
     */
    fun getPhoneInfo(callback: (Boolean) -> Unit) {
        umVerifyHelper.accelerateLoginPage(3000000, object : UMPreLoginResultListener {
            override fun onTokenSuccess(vendor: String?) {
                Log.i(TAG, "一键登录预加载成功，手机号：$vendor")
                callback(true)
            }

            override fun onTokenFailed(vendor: String?, ret: String?) {
                Log.i(TAG, "一键登录预加载失败，$vendor，$ret")
                callback(false)
            }
        })
    }


    /**
     * Clears any XML and view configs registered on the helper. It then applies the companion
     * authUIConfig, or a default built by configAuthPage when none was set. Next it passes
     * uiClickListener, null included, to the helper after sdkInit had registered mUIClickListener,
     * and finally requests the token.
     */
    fun oneKeyLogin(context: Context, uiClickListener: UMAuthUIControlClickListener? = null, callback: OnLoginCallback) {
        mCallback = callback
        umVerifyHelper.removeAuthRegisterXmlConfig()
        umVerifyHelper.removeAuthRegisterViewConfig()
        val config = authUIConfig
        if (config != null) {
            umVerifyHelper.setAuthUIConfig(config)
        } else {
            umVerifyHelper.setAuthUIConfig(configAuthPage(context))
        }
        umVerifyHelper.setUIClickListener(uiClickListener)
        umVerifyHelper.getLoginToken(context, 5000)
        Umeng.onEvent(context, UVERIFY_REQUEST)
    }

    /**
     * Same as the three-argument overload with no click listener.
     */
    fun oneKeyLogin(context: Context, callback: OnLoginCallback) {
        oneKeyLogin(context, null, callback)
    }

    interface OnLoginCallback {
        /**
         * token is the platform's access_token; result is the whole raw response body.
         */
        fun onSuccess(token: String, result: String)
        fun onError(msg: String?)
    }

    //====================== 通过 accessToken 请求平台获取登录信息 ================

    private fun getToken(context: Context, accessToken: String, callback: () -> Unit) {
        // 获取手机信息
        if (TextUtils.isEmpty(appId)) {
            L.e("---请配置appid")
            // Returning here calls neither mCallback nor callback, so the page-closing lambda does
            // not run.
            return
        }
        // The host and scheme follow isTest. The headers are built for the same path and HTTP
        // method.
        val request = MMCHttp.post<String>(genUrl("/auth/user/one/sy"))
        request.headers(PayRequest.genDefaultHeads(getAppHost(), request.method.toString(), "/auth/user/one/sy"))
        request.params("appId", appId).params("accessToken", accessToken)
            .params("flag", "v2").params("type", "umeng")
        // visitor_id and product_id are sent only when non-empty.
        if (!TextUtils.isEmpty(LtvUtil.getInstance().getVisitorId(context))) {
            request.params("visitor_id", LtvUtil.getInstance().getVisitorId(context))
        }
        if (!TextUtils.isEmpty(LtvUtil.getInstance().getLtvId(context))) {
            request.params("product_id", LtvUtil.getInstance().getLtvId(context))
        }
        request.execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                umVerifyHelper.hideLoginLoading()
                try {
                    // Expects a shape like {"data":{"access_token":"abc"}}, which leads to
                    // onSuccess("abc", body). A missing "data" yields "" from optString, and
                    // JSONObject("") throws, so the catch reports an error.
                    val data = JSONObject(response.body())
                    val result = JSONObject(data.optString("data"))
                    val accessToken: String = result.optString("access_token")

                    if (TextUtils.isEmpty(accessToken)) {
                        mCallback?.onError("获取手机信息出错")
                        Umeng.onEvent(context,
                            UVERIFY_REQUEST_FAIL, "获取token出错")
                    } else {
                        mCallback?.onSuccess(accessToken, response.body())
                        Umeng.onEvent(context,
                            UVERIFY_REQUEST_SUCCESS, "成功拿到token，登录成功")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    mCallback?.onError("获取手机信息出错")
                    Umeng.onEvent(context,
                        UVERIFY_REQUEST_FAIL, "获取token出错")
                }
                // Runs after both the success and the parse-error outcomes.
                callback()
            }

            // The message from HttpErrorUtil goes to analytics and to mCallback, and the
            // completion lambda still runs.
            override fun onError(response: Response<String>) {
                umVerifyHelper.hideLoginLoading()
                Umeng.onEvent(context,
                    UVERIFY_REQUEST_FAIL, HttpErrorUtil.getErrorInfo(response).msg)
                mCallback?.onError(HttpErrorUtil.getErrorInfo(response).msg)
                callback()
            }
        })
    }

    companion object {
        private const val UVERIFY_REQUEST = "uverify_request"
        private const val UVERIFY_REQUEST_SUCCESS = "uverify_request_success"
        private const val UVERIFY_REQUEST_FAIL = "uverify_request_fail"
        private const val UVERIFY_SUPPORT_AUTH = "uverify_support_auth"
        private const val TAG = "UVerifyLogin"

        /**
         * getAppHost picks between these two hosts by isTest.
         */
        private var APP_HOST_DEBUG = "sandbox-api.service.example"
        private var APP_HOST_RELRSAE = "api.service.example"

        /**
         * Companion state shared by every instance. Each setup call overwrites all of it,
         * including resetting authUIConfig to null when none is given.
         */
        private var isTest = false
        private var loggerEnable = false
        private var appId = ""
        private var secretKey = ""
        private var authUIConfig: UMAuthUIConfig? = null

        /**
         * Delegates with no logging override and no page config.
         */
        @JvmStatic
        fun setup(context: Context, isTest: Boolean, appId: String, secretKey: String) {
            setup(context, isTest, appId, secretKey, null, null)
        }

        /**
         * Delegates with no page config.
         */
        @JvmStatic
        fun setup(context: Context, isTest: Boolean, appId: String, secretKey: String, loggerEnable: Boolean?) {
            setup(context, isTest, appId, secretKey, loggerEnable, null)
        }

        /**
         * When loggerEnable is null, it is derived: for example, isTest false in a debuggable app
         * gives true.
         */
        @JvmOverloads
        @JvmStatic
        fun setup(context: Context, isTest: Boolean, appId: String, secretKey: String, loggerEnable: Boolean?, authUIConfig: UMAuthUIConfig?) {
            UVerifyLogin.isTest = isTest
            UVerifyLogin.appId = appId
            UVerifyLogin.secretKey = secretKey
            if (loggerEnable != null) {
                UVerifyLogin.loggerEnable = loggerEnable
            } else {
                UVerifyLogin.loggerEnable = isTest || isDebugMode(context)
            }
            UVerifyLogin.authUIConfig = authUIConfig
        }

        /**
         * Tests the FLAG_DEBUGGABLE bit of the app's flags; any exception leaves the result false.
         */
        private fun isDebugMode(context: Context): Boolean {
            var isDebug = false
            try {
                val info: ApplicationInfo = context.applicationInfo
                isDebug = 0 != info.flags and ApplicationInfo.FLAG_DEBUGGABLE
            } catch (e: Exception) {
            }
            return isDebug
        }

        fun genUrl(url: String, host: String): String {
            return (if (isTest) "http://" else "https://") + host + url
        }

        fun genUrl(url: String): String {
            return genUrl(url, getAppHost())
        }

        fun getAppHost(): String {
            return if (isTest) APP_HOST_DEBUG else APP_HOST_RELRSAE
        }

        @JvmStatic
        @JvmOverloads
        fun configAuthPage(context: Context, moreConfig: ((UMAuthUIConfig.Builder) -> Unit)? = null): UMAuthUIConfig {
            // SCREEN_ORIENTATION_BEHIND is used only when the API level equals O exactly; every
            // other level gets sensor portrait.
            val screenOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND
                else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

            val uiConfigBuilder = UMAuthUIConfig.Builder()
                .setScreenOrientation(screenOrientation)
                .setWebNavColor(Color.WHITE)                 // 网页导航栏背景色
                .setWebNavTextColor(Color.parseColor("#333333"))         // 网页导航栏标题颜色
                .setLightColor(true)                         // 导航栏是否使用浅色模式
                .setNavText("")                // 导航栏标题
                .setNavColor(Color.WHITE)                    // 导航栏背景色
                .setNavReturnImgDrawable(ContextCompat.getDrawable(context, R.drawable.umeng_close))
                .setWebNavTextSizeDp(20)                     // 网页导航栏标题字号
                .setLogoImgDrawable(PackageUtil.getApplicationIcon(context))
                .setLogBtnText("本机号码一键登录")                 // 登录按钮文字
                .setLogBtnTextColor(Color.WHITE)             // 登录按钮文字颜色
                .setLogBtnTextSizeDp(18)                     // 登录按钮文字字号
                .setSwitchAccText("切换方式登录")
                .setSwitchAccTextColor(Color.parseColor("#333333"))
                .setSwitchAccTextSizeDp(14)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyOne("《用户协议》", "https://www.qq.com")
                .setAppPrivacyTwo("《隐私政策》", "https://www.baidu.com")
                .setPrivacyOperatorIndex(2)
                .setAppPrivacyColor(Color.parseColor("#333333"), Color.parseColor("#4876FF"))
                .setPrivacyTextSizeDp(10)
                .setPrivacyEnd("并授权 " + PackageUtil.getAppName(context) + " 获取本机号码")
            // moreConfig runs after all the defaults, so it can override any of them before
            // create() builds the config.
            if (moreConfig != null) {
                moreConfig(uiConfigBuilder)
            }
            val uiConfig = uiConfigBuilder.create()
            return uiConfig
        }
    }

}
