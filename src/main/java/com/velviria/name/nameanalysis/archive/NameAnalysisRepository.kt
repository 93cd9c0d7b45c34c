/*
 * Sends the name-analysis GET request and reads or writes "archive" order records, handing each
 * result to a caller-supplied callback. requestAnalysis builds the URL and headers from the same
 * host and path, adds five query parameters and lets OkGo run the request with the given
 * EncryptedJsonCallback. fetchRecords and saveRecord both pass a device id from DeviceIdUtil and
 * the value from LoginMsgHandler to OrderApi. Their results go back through deliverRecords and
 * deliverResult. The object holds no mutable state, so calls may come in any order.
 */
package com.velviria.name.nameanalysis.archive

import android.app.Activity
import android.content.Context
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.net.ApiClient
import com.talvavan.lib.base.net.EncryptedJsonCallback
import com.talvavan.pay.PayManager2
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.talvavan.pay.order.OrderApi
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.velviria.talvavan.login.core.LoginMsgHandler
import com.velviria.name.nameanalysis.bean.AnalysisResultDataBean
import oms.mmc.util.DeviceIdUtil

object NameAnalysisRepository {

    private fun getUniqueId2(context: Context): String = DeviceIdUtil.getUniqueId(context)


    fun requestAnalysis(
        familyName: String,
        givenName: String,
        gender: String,
        birthday: String,
        year: String,
        callback: EncryptedJsonCallback<AnalysisResultDataBean>
    ) {
        val host: String = ApiClient.getApiHost()
        val url: String = ApiClient.buildHttpsUrlWithPath(host, "/qmjm/xmxg/analyse")
        // The headers are built from the same host, method and path as the URL, so a change to the
        // path or to the GET call must be made in all three places.
        val headers: HttpHeaders = ApiClient.buildHeaders(host, "GET", "/qmjm/xmxg/analyse")
        val params: HttpParams = HttpParams()
        params.put("family_name", familyName)
        params.put("given_name", givenName)
        params.put("gender", gender)
        params.put("birthday", birthday)
        params.put("year", year)
        OkGo.get<AnalysisResultDataBean>(url)
            .headers(headers)
            .params(params)
            .execute(callback)
    }

    fun fetchRecords(context: Context, callback: (List<RecordModel>) -> Unit) {
        OrderApi.queryRecords(
            context,
            NameAnalysisRepository::class.java.simpleName,
            getUniqueId2(context),
            getUserToken(context),
            "qiming",
            "archive",
            1,
            100,
        ) {
            deliverRecords(callback, it)
        }
    }


    fun saveRecord(activity: Activity?, userCaseBean: UserCaseBean, callback: (String) -> Unit) {
        // A null activity means no upload, and the callback is never invoked.
        if (activity != null) {
            val recordModel = RecordModel().apply {
                familyName = userCaseBean.name.familyName
                givenName = userCaseBean.name.givenName
                gender = userCaseBean.gender.httpParams
                birthday = userCaseBean.birthday.apiFormat
                // Only index 0 maps to "solar"; every other index, whether 1 or any other value,
                // maps to "lunar".
                calendarType =
                    if (userCaseBean.birthday.dateType.index == 0) "solar" else "lunar"
                // The same rule applies here: index 0 gives "yes" and any other index gives "no".
                defaultHour =
                    if (userCaseBean.birthday.accurateTime.index == 0) "yes" else "no"
                timezone = PayManager2.getTimeZoneOffsetHours()
            }
            OrderApi.uploadRecord(
                activity,
                NameAnalysisRepository::class.java.simpleName,
                getUniqueId2(activity),
                getUserToken(activity),
                "archive",
                recordModel
            ) {
                deliverResult(callback, it)
            }
        }
    }


    private fun getUserToken(context: Context): String? {
        // The result comes from the LoginMsgHandler singleton, not from the context argument.
        return LoginMsgHandler.getInstance().getUserId3()

    }

    // Falls back to an empty list when no records came back
    private fun deliverRecords(
        callback: (List<RecordModel>) -> Unit,
        model: ResultModel<RecordModel>?
    ) {
        // The callback fires exactly once. A null model or a null list makes the run block yield
        // null, so the elvis sends an empty list. A non-null list is returned by apply, which
        // keeps the elvis from firing a second time.
        model?.run {
            list?.apply { callback(this) }
        } ?: callback(ArrayList())
    }

    /**
     * The string from OrderApi is passed on unchanged.
     */
    private fun deliverResult(callback: (String) -> Unit, result: String) {
        callback(result)
    }
}
