/*
 * Bridges calls from an H5 page to native behaviour. Each page-facing method parses a JSON string
 * argument, does native work (module navigation, sharing, payment, login, sensors, saving images,
 * online config lookup) and answers through callJs with a callback ID, a status and a payload.
 * Several steps are open hooks that are empty here (shareDialog, startPay, goPay, openModule,
 * addSensorInfoListener, addLoginStatusListener); this class routes data into and out of them.
 * Shared state includes the back-press callback ID and pending lambda, and setBackPressedSupport
 * must run before goBack will ask the page anything. A sensor state integer also gates whether
 * readings are forwarded.
 */
package oms.mmc.web.jscall

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.talvavan.pay.TalvavanPayListener
import com.talvavan.pay.PayHelper
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.singlepay.MMCV3Pay

import java.io.Serializable

import mmc.image.LoadImageCallback
import mmc.image.MMCImageLoader

import oms.mmc.actresult.launcher.RequestPermissionLauncher
import oms.mmc.app.WebBrowserSupportActivity
import oms.mmc.tools.OnlineData
import oms.mmc.util.optJSONBoolean
import oms.mmc.util.optJSONString
import oms.mmc.util.SavePictureManager
import oms.mmc.web.SimJsCallJavaImpl
import oms.mmc.web.WebIntentParams

import org.json.JSONException
import org.json.JSONObject

/**
 * desc   : 鸣鸣Time模块H5操作SDK类
 */
open class BaseSimJsCallJavaImpl : SimJsCallJavaImpl {
    /**
     * Callback ID the page registered for back-press confirmation; a non-empty value is what makes
     * canGoBack return true.
     */
    private var backPressedSupportCallBackID: String? = null
    /**
     * Assigned four seconds after MMCShare is called, not at call time.
     */
    var shareCallback: String = ""
    /**
     * Lambda stored by goBack and invoked when the page answers through onBackPressedSupport.
     */
    private var backPressedSupportCallback: ((Boolean) -> Unit)? = null

    constructor() : super()
    constructor(
        activity: FragmentActivity?,
        clazz: Class<*>?,
        webView: WebView?,
        intentParams: WebIntentParams?
    ) : super(activity, clazz, webView, intentParams)

    /**
     * 进入某模块
     *
     * @param data "{\"gotoParams\":\"{\\\"className\\\":\\\"\\\",\\\"data\\\":\\\"\\\"}\", \"controller\":\"\"}"
     */
    override fun MMCGoto(data: String?, callback: String?) {
        // The parent MMCGoto runs first, whether or not data is null or parses.
        super.MMCGoto(data, callback)
        if (data == null) {
            return
        }

        // gotoParams is a JSON string nested inside data, so it is parsed twice. Example:
        // {"controller":"x","gotoParams":"{\"data\":\"y\"}"} leads to openModule(context, "x",
        // "y"). If gotoParams is missing, optString returns "", JSONObject("") throws, openModule
        // is skipped and the callback gets status 0.
        try {
            val jsonObject = JSONObject(data)
            val controller = jsonObject.optString("controller", "") ?: ""
            val gotoParams = jsonObject.optString("gotoParams", "") ?: ""
            val gotoParamsJson = JSONObject(gotoParams)
            val goData = gotoParamsJson.optString("data", "") ?: ""

            // 模块跳转
            openModule(mContext, controller, goData)
            // Status 1 with an empty object is sent only after openModule returns without
            // throwing.
            if (callback != null) {
                callJs(mWebView, callback, 1, JSONObject(), mIntentParams.nwVersion)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            if (callback != null) {
                callJs(mWebView, callback, 0, JSONObject(), mIntentParams.nwVersion)
            }
        }
    }

    /**
     * 弹出分享的view
     */
    override fun MMCShare(data: String?, callback: String?) {
        // The callback ID is stored on the main thread after a 4000 ms delay, but the share itself
        // starts at once.
        if (!TextUtils.isEmpty(callback)) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    this.shareCallback = callback ?: ""
                }, 4 * 1000
            )
        }
        this.share(data)
    }

    /**
     * Image choice order is imgUrl, then thumb, then a dialog with no bitmap. Malformed JSON is
     * only logged, and the page gets no callback.
     */
    open fun share(data: String?) {
        if (data == null) {
            return
        }

        try {
            val jObject = JSONObject(data)
            val thumbUrl = jObject.optString("thumb")
            val imgUrl = jObject.optString("imgUrl")
            val title = jObject.optString("title")
            val description = jObject.optString("description")
            if (!TextUtils.isEmpty(imgUrl)) {
                share(imgUrl, title, description)
            } else if (!TextUtils.isEmpty(thumbUrl)) {
                share(thumbUrl, title, description)
            } else {
                shareDialog(mContext, "", title, description)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * The dialog opens only once the image loads into a bitmap; on failure nothing is shown or
     * reported.
     */
    open fun share(imgUrl: String?, title: String?, content: String?) {
        MMCImageLoader.getInstance().loadImageToBitmap(mContext, imgUrl, object : LoadImageCallback {
            override fun onSuccess(bitmap: Bitmap) {
                shareDialog(mContext, "", title, content, bitmap)
            }

            override fun onFail() {
            }
        })
    }

    /**
     * Hook for the share UI; bitmap is null when the JSON had neither imgUrl nor thumb.
     */
    open fun shareDialog(context: Context?, subject: String?, title: String?, text: String?, bitmap: Bitmap? = null) {
    }

    /**
     * Each info getter pushes its JSON to the page with status 1 and also returns the same JSON as
     * a string, so the page can use the synchronous return or the async callback. The getters
     * below follow the same pattern.
     */
    override fun getUserInfo(callback: String?): String {
        val userJson = userJson
        callJs(mWebView, callback, 1, userJson, mIntentParams.nwVersion)
        return userJson.toString()
    }

    override fun getDeviceInfo(callback: String?): String {
        val deviceJson = deviceJson
        callJs(mWebView, callback, 1, deviceJson, mIntentParams.nwVersion)
        return deviceJson.toString()
    }

    override fun getAppInfo(callback: String?): String {
        val packageJson = appJson
        callJs(mWebView, callback, 1, packageJson, mIntentParams.nwVersion)
        return packageJson.toString()
    }

    /**
     * Unlike the other getters, the user JSON is built from the data the page passes in.
     */
    override fun MMCOnlineGetUserInfo(data: String?, callback: String?): String {
        val userJson = getOnlineUserJson(data)
        callJs(mWebView, callback, 1, userJson, mIntentParams.nwVersion)
        return userJson.toString()
    }

    override fun getLastUserInfoFromApp(callback: String?): String {
        val lastUserJson = lastUserJson
        callJs(mWebView, callback, 1, lastUserJson, mIntentParams.nwVersion)
        return lastUserJson.toString()
    }

    override fun MMCGetCommonParams(callback: String?): String {
        val commonJson = commonJson
        callJs(mWebView, callback, 1, commonJson, mIntentParams.nwVersion)
        return commonJson.toString()
    }

    /**
     * 记录 android返回键拦截，需要二次确认的场景。
     *
     * @param callBackID H5调用时会传入此字符串，用作后续回调。
     */
    open fun setBackPressedSupport(callBackID: String?) {
        backPressedSupportCallBackID = callBackID
    }

    /**
     * 是否支持返回键
     */
    open fun canGoBack(): Boolean {
        // A null or empty ID means back presses are not intercepted.
        return !TextUtils.isEmpty(backPressedSupportCallBackID)
    }

    /**
     * 发生返回事件时，调用此方法询问H5是否能返回
     */
    open fun goBack(callback: (Boolean) -> Unit) {
        if (canGoBack()) {
            // 询问H5是否能返回
            backPressedSupportCallback = callback
            // The page answers later through onBackPressedSupport. This call passes the ID, an
            // empty object and "100", with no status argument.
            callJs(mWebView, backPressedSupportCallBackID, JSONObject(), "100")
        } else {
            // With no registered ID, the caller learns at once that the page does not handle back.
            callback(false)
        }
    }

    /**
     * H5回调是否能返回
     */
    open fun onBackPressedSupport(params: String?) {
        // Null params resolves to false. If goBack never stored a lambda, the answer is dropped.
        backPressedSupportCallback?.invoke(if (params != null) params.optJSONBoolean("canGoBack") else false)
    }

    /**
     * 调用native保存图片，支持base64
     * @param params
     * @param callBackID
     */
    open fun savePictureWithBase64(params: String?, callBackID: String?) {
        // Both values are null when params is null and are passed to savePicture as they are.
        val data = if (params != null) params.optJSONString("data") else null
        val fileName = if (params != null) params.optJSONString("name") else null
        mContext?.also { context ->
            SavePictureManager.run {
                // The boolean result maps to status 1 or 0. Without a callback ID the result is
                // dropped, and with a null mContext nothing runs at all.
                context.savePicture(launcher, data, fileName) {
                    callBackID?.also { callBackID ->
                        callJs(mWebView, callBackID, if (it) 1 else 0, JSONObject(), "100")
                    }
                }
            }
        }
    }

    /**
     * A launcher is available only when the host is a WebBrowserSupportActivity; any other host
     * gives null.
     */
    open val launcher: RequestPermissionLauncher?
        get() {
            return if (mContext is WebBrowserSupportActivity) {
                (mContext as? WebBrowserSupportActivity)?.launcher
            } else {
                null
            }
        }

    /**
     * 0 means no sensor listener registered yet, 1 means readings are forwarded, 2 means closed
     * with the listener still registered.
     */
    private var isSensorManagerOpen: Int = 0

    /**
     * 开启重力感应
     * @param params
     * @param callBackID
     */
    @Throws(JSONException::class)
    open fun setSensorStatus(params: String?, callBackID: String?) {
        // Null params returns silently; malformed JSON throws JSONException to the caller.
        params ?: return
        val paramsJson = JSONObject(params)
        val isOpen = paramsJson.optBoolean("open")
        if (isOpen) { // 开启重力
            if (isSensorManagerOpen != 1) {// 是不可能再去开的 just not trust！
                if (mContext != null) {
                    // Registration happens only from state 0. Reopening after a close (state 2)
                    // just returns to state 1 and reuses the first listener, so the callBackID
                    // captured at first registration stays in use.
                    if (isSensorManagerOpen == 0) {// 第一次才注册
                        addSensorInfoListener(mContext) { degree, slant, rotation ->
                            sensorChangeCallback(degree, slant, rotation, callBackID)
                        }
                    }
                    // The state becomes 1 only when a context exists; otherwise the open request
                    // is ignored.
                    isSensorManagerOpen = 1
                }
            }
        } else {// 关闭重力感应
            // Closing only changes the state, and sensorChangeCallback then drops readings.
            isSensorManagerOpen = 2
        }
    }

    /**
     * 可根据status变化状态去监听重力变化
     */
    open fun sensorChangeCallback(degree: Float, slant: Float, rotation: Float, callBackID: String?) {
        // Readings reach the page only while the state is 1.
        if (isSensorManagerOpen == 1) {
            callBackID?.let {
                val data = JSONObject()
                data.put("degree", degree)
                data.put("slant", slant)
                data.put("rotation", rotation)
                callJs(mWebView, callBackID, 1, data, "100")
            }
        }
    }

    /**
     * Built by Gson from the page's payment JSON in MMCOnlinePay2.
     */
    open class H5PayParams : Serializable {
        var payParams: PayParams? = null
        var payWay: String? = null
        val payWayEnum: MMCV3Pay.PayWay
            get() {
                // Only the exact string "aliPay" selects ALIPAY; any other value, including null,
                // gives WEIXIN.
                return if (payWay == "aliPay") MMCV3Pay.PayWay.ALIPAY else MMCV3Pay.PayWay.WEIXIN
            }
        var couponId: String? = null

    }

    /**
     * Hook that reports a payment status and order ID straight back.
     */
    open fun startPay(
        activity: FragmentActivity?,
        params: H5PayParams,
        callback: (Int, String?) -> Unit
    ) {

    }

    /**
     * Hook that reports a result code and Intent, which handleLauncherCallback decodes.
     */
    open fun goPay(
        activity: FragmentActivity?,
        params: H5PayParams,
        callback: (Int, Intent) -> Unit
    ) {

    }

    open fun addSensorInfoListener(activity: FragmentActivity?, callback: (Float, Float, Float) -> Unit) {

    }

    open fun addLoginStatusListener(activity: FragmentActivity?, callback: (Int) -> Unit) {

    }

    open fun openModule(context: Context?, moduleName: String, data: String) {
    }

    /**
     * A null payWay goes through goPay and the launcher-result parser; a present payWay goes
     * through startPay with a direct status. The channel is set on the pay params before either
     * path.
     */
    open fun MMCOnlinePay2(params: String?, callBackID: String?) {
        params ?: return

        val gs = Gson()
        // A null parse result ends the call without any callback.
        val h5PayParams = gs.fromJson(params, H5PayParams::class.java) ?: return
        PayParams.setChannel(mContext, h5PayParams.payParams)
        if (h5PayParams.payWay == null) {
            goPay(mContext, h5PayParams) { resultCode, data ->
                handleLauncherCallback(resultCode, data, callBackID)
            }
        } else {
            startPay(mContext, h5PayParams) { payStatus, orderId ->
                handlePayStatus(payStatus, orderId, callBackID)
            }
        }
    }

    open fun handleLauncherCallback(resultCode: Int, data: Intent?, callBackID: String?) {
        // Success maps to payStatus 1 and failure to 0.
        PayHelper.handlePayLauncherResult(resultCode, data, object : TalvavanPayListener {
            override fun onPaySuccess(payPoints: PayOrderModel?) {
                handlePayStatus(1, payPoints, callBackID)
            }

            override fun onPayFail(payPoints: PayOrderModel?) {
                handlePayStatus(0, payPoints, callBackID)
            }
        })
    }

    /**
     * The outer callJs status is always 1, and the payment outcome travels in payStatus. Example:
     * a failure with order "A1" sends {"payStatus":0,"orderId":"A1"}.
     */
    open fun handlePayStatus(payStatus: Int, payPoints: PayOrderModel?, callBackID: String?) {
        callBackID ?: return
        try {
            val data = JSONObject()
            data.put("payStatus", payStatus)
            if (null != payPoints && payPoints.orderId != null) {
                data.put("orderId", payPoints.orderId)
            }
            callJs(mWebView, callBackID, 1, data, "100")
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Same payload shape as the overload above, built from a plain order ID string.
     */
    open fun handlePayStatus(payStatus: Int, orderId: String?, callBackID: String?) {
        callBackID ?: return
        try {
            val data = JSONObject()
            data.put("payStatus", payStatus)
            if (null != orderId) {
                data.put("orderId", orderId)
            }
            callJs(mWebView, callBackID, 1, data, "100")
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Each call invokes the listener hook again, tied to this call's callback ID.
     */
    override fun MMCLogin(callback: String?) {
        super.MMCLogin(callback)
        addLoginStatusListener(mContext) { loginStatus ->
            handleUserLoginStatus(loginStatus, callback)
        }
    }

    /**
     * Broadcasts a logout request carrying the package name and login type 2, then finishes the
     * host activity.
     */
    override fun MMCLogout() {
        val activity = mContext ?: return
        val intent = Intent()
        intent.action = "mmc.talvavan.login.action"
        if (activity.packageName != null) {
            intent.putExtra("talvavan_login_pkg", activity.packageName)
        }
        intent.putExtra("talvavan_login_type", 2)
        activity.sendBroadcast(intent)
        activity.finish()
    }

    /**
     * 状态变化监听
     */
    open fun initLoginStatusListener() {
        // Uses the default callback ID "handleUserLoginStatus", so the page gets status changes
        // without registering an ID.
        addLoginStatusListener(mContext) { loginStatus ->
            handleUserLoginStatus(loginStatus)
        }
    }

    open fun handleUserLoginStatus(type: Int, callBackID: String? = "handleUserLoginStatus") {
        // The payload is the raw integer status.
        callJs(mWebView, callBackID, 1, type, "100")
    }

    /**
     * The activity is finished before the callback is sent.
     */
    open fun finishWebAct(callBackID: String?) {
        mContext.finish()
        callBackID?.also {
            callJs(mWebView, it, 1, JSONObject(), "100")
        }
    }

    @Throws(JSONException::class)
    open fun getOnLineData(params: String?, callBackID: String?) {
        // Null params gives "". Params without a "key" field throw from getString, and an unknown
        // online key defaults to "".
        val keyValue = if (null != params) {
            val key = JSONObject(params).getString("key")
            OnlineData.getInstance().getParam(key, "")
        } else {
            ""
        }

        // A value that parses as a JSON object is sent as an object, otherwise as the raw string.
        // Example: {"a":1} arrives as an object, while "abc" or "" arrives as a string.
        val jsonObject = try {
            JSONObject(keyValue)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

        if (jsonObject != null) {
            callJs(mWebView, callBackID, 1, jsonObject, "100")
        } else {
            callJs(mWebView, callBackID, 1, keyValue, "100")
        }
    }

    /**
     * Resetting to 0 makes the next open request in setSensorStatus register a new listener.
     */
    fun onDestroy() {
        isSensorManagerOpen = 0
    }
}
