/*
 * Manages WeChat mini-program launches from a lazily created singleton that holds the target app
 * id, mini-program id, an intermediate H5 URL and a flag choosing between them. initConfig stores
 * the server mode and an optional web opener, then starts an asynchronous fetch whose callback
 * overwrites those fields. Until that fetch returns, the built-in defaults are used.
 * openMiniProgram either hands the intermediate H5 URL to the web opener, or builds a page path
 * with device, app and optional user query parameters. In the second case it reports the click to
 * a server and then launches the mini-program.
 */
package com.talvavan.lib.base.utils

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.talvavan.lib.base.ext.getWebIntentParams
import com.talvavan.lib.base.ui.WebActivity
import com.talvavan.pay.http.EncryptionUtil
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.velviria.talvavan.login.core.LoginMsgHandler
import java.io.Serializable
import oms.mmc.fast.base.util.ContextProvider
import oms.mmc.tools.OnlineData
import oms.mmc.util.DeviceIDUtil
import oms.mmc.util.L
import oms.mmc.util.MMCUtil

/**
 *  @Describe : 小程序跳转管理
 **/
class MiniProgramManager private constructor() {
    /**
     * Passed to MMCUtil.openWxMiniProgram and replaced by wx_app_id when the config fetch
     * succeeds.
     */
    private var currentAppId: String = "YOUR_WX_APP_ID"
    /**
     * Replaced by ori_mini_program_id on success, or by the online parameter
     * default_mini_programs_username when the fetch fails.
     */
    private var currentWxMiniProgramId: String = "YOUR_WX_MINI_PROGRAM_ID"
    private var middleH5Url = "https://h5.example/appone/daoliang/common"
    /**
     * Becomes true only when the fetched extra JSON has is_jump_by_h5 equal to 1; any other value
     * turns it off.
     */
    private var isJumpByMiddleH5 = false

    private var isTestServer = false;

    /**
     * The default opener passes an empty title, which goOnlinePage skips, so the page keeps the
     * title from getWebIntentParams.
     */
    private var goWebImpl: ((context: Context, url: String) -> Unit)? = { context, url->
        goOnlinePage(context,url, "")
    }

    companion object {
        @JvmStatic
        val instance: MiniProgramManager by lazy { MiniProgramManager() }
    }

    /**
     * A null goWebImpl keeps the current opener instead of clearing it. Calls to openMiniProgram
     * before the fetch returns still see the defaults.
     */
    fun initConfig(isTestServer: Boolean, goWebImpl: ((context: Context, url: String) -> Unit)? = null) {
        this.isTestServer = isTestServer
        goWebImpl?.let {
            this.goWebImpl = goWebImpl
        }
        getConfigFromNet()
    }


    /***
     * 打开小程序
     * @param context Context对象
     * @param functionPath 小程序页面路径
     * @param isJumpByMiddleH5 是否通过“中间H5”跳转
     */
    fun openMiniProgram(context: Context, functionPath: String? = null, isJumpByMiddleH5: Boolean? = null) {
        // A non-null argument overrides the stored flag. An empty middleH5Url falls through to the
        // direct launch even when the flag is set.
        if ((isJumpByMiddleH5 ?: this.isJumpByMiddleH5) && !TextUtils.isEmpty(middleH5Url)) {
            goWebImpl?.invoke(context, middleH5Url)
            return
        }
        // A null functionPath yields an empty string, so an empty path is launched and the report
        // carries an empty page and no query values.
        var url = appendCommonParams(functionPath)
        uploadClickMiniProgramEvent(currentWxMiniProgramId, url)
        MMCUtil.openWxMiniProgram(context, currentAppId, currentWxMiniProgramId, url)
    }

    private fun getConfigFromNet() {
        var domain = if (isTestServer) { "http://sandbox-api.example/cs-app" } else { "https://api.example/cs-app" }
        MMCHttp
            .get<MiniProgramResponseBean>("$domain/resources/distribute")
            .params("app_id", "YOUR_APP_ID")
            .execute(object : JsonCallback<MiniProgramResponseBean>() {
                override fun onSuccess(response: Response<MiniProgramResponseBean>?) {
                    response?.body()?.data?.let { data ->
                        currentAppId = data.wxAppId
                        currentWxMiniProgramId = data.oriMiniProgramId
                        // extra arrives as a JSON string inside the response and is parsed on its
                        // own into the extra bean.
                        val extraInfo = Gson().fromJson(data.extra, MiniProgramDataExtraBean::class.java)
                        extraInfo?.let {
                            isJumpByMiddleH5 = extraInfo.isJumpByH5 == 1
                            middleH5Url = extraInfo.middleH5Url
                        }
                    }
                }

                override fun onError(response: Response<MiniProgramResponseBean>?) {
                    super.onError(response)
                    currentWxMiniProgramId = OnlineData.getInstance().getParam("default_mini_programs_username", "YOUR_WX_MINI_PROGRAM_ID")
                }
            })
    }

    /**
     * 往链接上追加固定参数
     * */
    private fun appendCommonParams(functionPath: String?): String {
        if (functionPath == null) {
            return ""
        }
        // Adds "&" after an existing query, otherwise "?"; for example, "pages/a" becomes
        // "pages/a?deviceId=<id>&appId=..." before the optional userId is added.
        val url = StringBuffer(functionPath)
        if (functionPath.contains("?")) {
            url.append("&")
        } else {
            url.append("?")
        }
        val deviceId = DeviceIDUtil.getUniqueId(ContextProvider.instance.context)
        url.append("deviceId=$deviceId")
        url.append("&appId=YOUR_APP_ID")
        // userId is appended only for a logged-in user with a non-empty id, so the report's
        // user_id is otherwise absent.
        if (LoginMsgHandler.getMsgHandler().isLogin && !LoginMsgHandler.getMsgHandler().userId.isNullOrEmpty()) {
            url.append("&userId=" + LoginMsgHandler.getMsgHandler().userId)
        }
        return url.toString()
    }

    /**
     * 上传小程序点击事件
     * @param miniProgramId            微信小程序项目ID
     * @param url              带参数的小程序页面路径
     */
    private fun uploadClickMiniProgramEvent(miniProgramId: String?, url: String) {
        val domain = if (isTestServer) "http://sandbox-api.example/app_component" else "https://api.example/app_component"
        val uploadUrl = "$domain/wechat_xcx/app/report_page_data"
        // type and channel are read back from the query string, so they are present only when the
        // caller's functionPath already carried them.
        val paramMap = parseUrlAndParamsFromUrl(url)
        val params = HttpParams()
        params.put("mini_program_id", miniProgramId)
        params.put("page", paramMap.first)
        params.put("line", "cKT9Uk")
        params.put("point", "FXQUTG")
        params.put("type", paramMap.second["type"])
        params.put("channel", paramMap.second["channel"])
        params.put("user_id", paramMap.second["userId"])
        params.put("device_sn", paramMap.second["deviceId"])
        MMCHttp
            .post<String>(uploadUrl)
            .params(EncryptionUtil.encryptionForHttpParams(params, true))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    L.i("miniProgramsUpload: ", response?.body())
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                }
            })
    }

    /**
     * Returns an empty path and map when the URL has no "?", and keeps only the first two pieces
     * of a split on "?". Each pair keeps only the text between the first and second "=", so
     * "a=b=c" maps a to b. Entries with no "=" are dropped, and a repeated key keeps its last
     * value. Example: "p?x=1&y" gives ("p", {x=1}).
     */
    private fun parseUrlAndParamsFromUrl(url: String): Pair<String, HashMap<String, String>> {
        var path = ""
        val resultMap: HashMap<String, String> = hashMapOf()
        val urls = url.split("?")
        if (urls.size > 1) {
            path = urls[0]
            urls[1].split("&").forEach { pairText->
                val pair = pairText.split("=")
                if (pair.size > 1) {
                    resultMap[pair[0]] = pair[1]
                }
            }
        }

        return Pair(path, resultMap)
    }


    private fun goOnlinePage(context: Context, url: String, title: String? = null) {
        val params = getWebIntentParams(url)
        if (!title.isNullOrEmpty()) {
            params.title = title
        }

        WebActivity.openWeb(context, params)
    }

    data class MiniProgramResponseBean(val data: MiniProgramDataBean, val code: String, val msg: String) : Serializable
    data class MiniProgramDataBean(val id: String, val name: String, @SerializedName("wx_app_id")  val wxAppId: String, @SerializedName("mini_program_id") val miniProgramId: String, @SerializedName("ori_mini_program_id") val oriMiniProgramId: String, val extra: String): Serializable
    data class MiniProgramDataExtraBean(@SerializedName("is_jump_by_h5") val isJumpByH5: Int, @SerializedName("middle_h5_url") val middleH5Url: String): Serializable
}
