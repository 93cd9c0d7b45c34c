/*
 * Handles remote work for name analysis: saving a form as an archive record, fetching the analysis
 * result and listing saved archives. Record calls go through PayRequest with this object's class
 * name, the device ID and the logged-in user ID. The analysis call is a signed GET with encrypted
 * parameters, run through MMCHttp.
 */
package com.velviria.name.nameanalysis.repository

import android.app.Activity
import android.content.Context
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.network.AesJsonCallback
import com.talvavan.lib.base.network.UrlManager
import com.talvavan.pay.PayHelper
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.model.HttpParams
import com.velviria.talvavan.login.core.LoginMsgHandler
import com.velviria.talvavan.login.helper.EncryptionUtil
import com.velviria.name.nameanalysis.bean.AnalysisResultDataBean
import oms.mmc.util.DeviceIDUtil

/**
 * 类名：NameAnalysisRepository
 * 姓名分析远程仓库
 *
 */
object NameAnalysisRepository {

    /**
     * Nothing runs when activity is null, and the callback is then never called; otherwise the
     * string from addRecord is passed straight to callback.
     */
    fun saveAnalysisArchiveRecord(activity: Activity?, userCaseBean: UserCaseBean,callback:(String)->Unit){
        // 保存存档记录
        activity?.run {
            val  recordModel = RecordModel()
            recordModel.familyName = userCaseBean.name.familyName
            recordModel.givenName = userCaseBean.name.givenName
            recordModel.gender = userCaseBean.gender.httpParams
            recordModel.birthday = userCaseBean.birthday.apiFormat
            // Index 0 of the date type maps to "solar", every other index to "lunar".
            recordModel.calendarType =
                if (userCaseBean.birthday.dateType.index == 0) "solar" else "lunar"
            // Index 0 of accurateTime is stored as defaultHour "yes", any other index as "no".
            recordModel.defaultHour =
                if (userCaseBean.birthday.accurateTime.index == 0) "yes" else "no"
            recordModel.timezone = PayHelper.getTimezoneOffset()
            PayRequest.addRecord(this, NameAnalysisRepository.javaClass.simpleName,
                getDeviceId(this),
                getUserId(this),
                "archive",
            recordModel) {
                callback(it)
            }
        }
    }
    /**
     * 获取姓名分析数据
     */

    fun getNameAnalysis(
        familyName: String,
        givenName: String,
        gender: String,
        birthday: String,
        year: String,
        callback: AesJsonCallback<AnalysisResultDataBean>
    ) {
        val mm = UrlManager.getHost()
        val url = UrlManager.genUrl(mm, "/qmjm/xmxg/analyse")
        // The signing headers take the same host, method and path as the request, so a change to
        // the path or verb has to be made in both places.
        val headers = UrlManager.getHamcHeaders(mm, "GET", "/qmjm/xmxg/analyse")
        val params = HttpParams()
        params.put("family_name", familyName)
        params.put("given_name", givenName)
        params.put("gender", gender)
        params.put("birthday", birthday)
        params.put("year", year)
        // The whole parameter set is encrypted, and only the encrypted result is attached to the
        // request.
        val httpParams = EncryptionUtil.encryptionForHttpParams(params, true)
        MMCHttp.get<AnalysisResultDataBean>(url).headers(headers).params(httpParams).execute(callback)
    }

    /**
     * 获取姓名分析的存档
     */
    fun getNameAnalysisRecordList(context: Context, callback: (List<RecordModel>)->Unit){
        // Passes "qiming" and "archive" with the arguments 1 and 100; a null response or a null
        // list reaches callback as an empty list.
        PayRequest.reqRecords(
            context,
            NameAnalysisRepository.javaClass.simpleName,
            getDeviceId(context),
            getUserId(context),
            "qiming",
            "archive",
            1,
            100
        ) { data ->
            callback(data?.list?:ArrayList())
        }
    }
    private fun getDeviceId(context: Context): String {
        return DeviceIDUtil.getUniqueId(context)
    }
    /**
     * Ignores context and reads the ID from the login handler; the result may be null.
     */
    private fun getUserId(context: Context): String? {
        return LoginMsgHandler.getMsgHandler().userId
    }
}
