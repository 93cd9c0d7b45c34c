/*
 * Fetches home-screen data about the current device and user over HTTP, and keeps two paid-record
 * lists in memory. The install-time check and both refresh methods are asynchronous and report
 * through callbacks. Each refresh clears and refills its own list, and the getters hand out those
 * same list instances, so a caller sees later refreshes. getBZPPOrder differs: it calls execute()
 * synchronously and blocks the calling thread until the response body is read and parsed.
 */
package oms.mmc.liba_home.repository

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.talvavan.lib.base.constants.BaseConstant
import com.talvavan.lib.base.ext.getHmacHeader
import com.talvavan.lib.base.utils.TimeUtils
import com.talvavan.pay.http.GsonUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.app.eightcharacters.entity.bean.BaZiV1V3OrderBean
import oms.mmc.liba_home.bean.JudgeIsNewUserBean
import oms.mmc.liba_home.bean.UserServicesBean
import oms.mmc.tools.OnlineData
import oms.mmc.util.DeviceIDUtil
import oms.mmc.util.MMCUtil
import oms.mmc.util.PackageUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeRepository @Inject constructor() {

    /**
     * Filled by refreshAnalysisRecordList and returned as-is by getRecordList.
     */
    private val mPaidAnalysisRecordList = arrayListOf<RecordModel>()
    private val mPaidNameRecordList = arrayListOf<String>()

    /**
     * The callback fires only when msg is "ok" and data, the cutoff and created_at are all
     * non-null. It gets true only when created_at is strictly later than the cutoff: a record one
     * second after 2022-02-21 00:00:00 gives a positive difference and true, while an equal time
     * gives 0 and false. Any other message, missing field or network error never calls back.
     */
    fun judgeIsNewUser(context: Context, callback: ((Boolean) -> Unit)) {
        // The remote parameter overrides the cutoff, and the literal is used when it is absent.
        val upgradeTimeStr = OnlineData.getInstance().getParam("judge_is_new_user_time", "2022-02-21 00:00:00")
        // The HMAC header is built over the same path that forms the URL below.
        val headers = getHmacHeader("/order_app/installation/first")
        val url = BaseConstant.ApiUrls.getFullUrl("/order_app/installation/first")

        val params = HttpParams()
        params.put("device_sn", DeviceIDUtil.getUniqueId(context))
        MMCHttp.get<JudgeIsNewUserBean?>(url)
            .headers(headers)
            .params(params)
            .execute(object : JsonCallback<JudgeIsNewUserBean?>() {
                override fun onSuccess(response: Response<JudgeIsNewUserBean?>?) {
                    val msg = response?.body()?.msg
                    if (msg == "ok") {
                        val data = response?.body()?.data
                        if (data != null) {
                            val created_at = data.created_at
                            if (upgradeTimeStr != null) {
                                val before = TimeUtils.getTime(upgradeTimeStr)
                                if (created_at != null) {
                                    val end = TimeUtils.getTime(created_at)
                                    val time = end - before
                                    if (time > 0) {
                                        //是新用户
                                        callback.invoke(true)
                                    } else {
                                        //老用户
                                        callback.invoke(false)
                                    }
                                }
                            }
                        }
                    }
                }

                // Only delegates to the base class, so the caller's callback is never invoked on
                // failure.
                override fun onError(response: Response<JudgeIsNewUserBean?>?) {
                    super.onError(response)
                }
            })
    }

    /**
     * A null context returns without ever invoking the callback. Once the fetch completes, the
     * callback always receives true, because a failed fetch arrives here as an empty list.
     */
    fun refreshAnalysisRecordList(context: Context?, callback: (Boolean) -> Unit) {
        context ?: return
        getNameAnalysisRecordList(context) {
            // Clearing and refilling in place keeps the instance that earlier getRecordList
            // callers hold.
            mPaidAnalysisRecordList.clear()
            mPaidAnalysisRecordList.addAll(it)
            callback.invoke(true)
        }
    }

    fun refreshNameRecordList(context: Context?, callback: (Boolean) -> Unit) {
        context ?: return
        getQiMingRecordList(context) {
            mPaidNameRecordList.clear()
            mPaidNameRecordList.addAll(it)
            callback.invoke(true)
        }
    }

    /**
     * Returns the live mutable cache, not a copy.
     */
    fun getRecordList(): ArrayList<RecordModel> {
        return mPaidAnalysisRecordList
    }

    fun getNameRecordList(): ArrayList<String> {
        return mPaidNameRecordList
    }

    /**
     * On success the callback runs only for code 200, so other codes leave refreshNameRecordList's
     * callback uncalled. On a network error the callback gets an empty list.
     */
    private fun getQiMingRecordList(context: Context, callback: (List<String>) -> Unit) {
        val headers = getHmacHeader("/order_app/user/app/service")
        val params = HttpParams()
        params.put("device_sn", DeviceIDUtil.getUniqueId(context))
        val userId = getUserId()
        // user_id is sent only when a user is logged in.
        if (userId != null) {
            params.put("user_id", userId)
        }
        val url = BaseConstant.ApiUrls.getFullUrl("/order_app/user/app/service")
        MMCHttp.get<UserServicesBean>(url)
            .headers(headers)
            .params(params)
            .execute(object : JsonCallback<UserServicesBean>() {
                override fun onSuccess(response: Response<UserServicesBean>) {
                    if (response.body() != null && response.body().code == 200) {
                        val validServices = response.body().data.valid
                        callback.invoke(validServices)
                    }
                }

                override fun onError(response: Response<UserServicesBean>) {
                    super.onError(response)
                    callback.invoke(arrayListOf())
                }
            })
    }


    /**
     * Requests page 1 with up to 100 records for the fixed "qiming"/"archive" type pair. A null
     * result or list becomes an empty list.
     */
    private fun getNameAnalysisRecordList(context: Context, callback: (List<RecordModel>) -> Unit) {
        PayRequest.reqRecords(
            context,
            TAG,
            getDeviceId(context),
            getUserId(),
            "qiming",
            "archive",
            1,
            100
        ) { result ->
            val list = result?.list
            if (list != null) {
                callback.invoke(list)
            } else {
                callback.invoke(arrayListOf())
            }
        }
    }

    private fun getDeviceId(context: Context): String {
        return DeviceIDUtil.getUniqueId(context)
    }

    private fun getUserId(): String? {
        return LoginMsgHandler.getMsgHandler().userId
    }

    /**
     * Runs on the calling thread. user_id is added only when non-empty. body!! throws if the
     * response has no body, and whatever GsonUtils.fromJson returns for that text is passed
     * straight back.
     */
    fun getBZPPOrder(activity: Context?): BaZiV1V3OrderBean {
        val userId = LoginMsgHandler.getMsgHandler().userId
        val request = MMCHttp.get<Any>("https://bazi-api.example/v3/bazi/list")
        if (!TextUtils.isEmpty(userId)) {
            request.params("user_id", userId)
        }
        request.params("page", 0)
        request.params("package_id", "1001")
        request.params("app_version", PackageUtil.getVersionName(activity))
        request.params("app_store", getMarketId(activity))

        val response = request.execute()

        val string = response.body!!.string()
        return GsonUtils.fromJson(string, BaZiV1V3OrderBean::class.java)
    }


    /**
     * 获取ID
     */
    private fun getMarketId(context: Context?): String {
        // Resolution order: app properties, then an integer MARKET_ID in manifest meta-data, then
        // "2". For example, meta-data MARKET_ID = 5 yields "5".
        var marketId = MMCUtil.getAppProperties(context, "MARKET_ID")
        if (TextUtils.isEmpty(marketId)) {
            // Package manager failures are swallowed, and marketId then falls through to the
            // default.
            try {
                marketId = context?.run {
                    packageManager?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                }?.metaData?.takeIf { it.containsKey("MARKET_ID") }?.getInt("MARKET_ID")?.toString() ?: ""
            } catch (ignored: Exception) {
            }
            if (TextUtils.isEmpty(marketId)) {
                marketId = "2"
            }
        }
        return marketId
    }

    companion object {

        /**
         * Passed to PayRequest.reqRecords as the request tag.
         */
        private const val TAG = "HomeRepository"

    }
}
