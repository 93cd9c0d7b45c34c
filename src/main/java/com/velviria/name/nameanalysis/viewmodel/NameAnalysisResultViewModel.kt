/*
 * Fetches a name analysis for a user case, supplies guide images for the pay page, and starts
 * payment for an analysis record. getAnalysisInfo sends the family name, given name, gender,
 * birthday and current year to NameAnalysisRepository. It hands a parsed body to callback, or
 * reads a failed response's raw body as JSON for errorCallback. goPay builds a one-product order
 * tagged with the current year and passes it through PayParamsHelper before PayParams.startPay.
 * The class keeps no state between calls.
 */
package com.velviria.name.nameanalysis.viewmodel

import android.app.Activity

import com.google.gson.JsonObject
import com.talvavan.appqingmingjieming.pay.NameV3PayHelper
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.network.AesJsonCallback
import com.talvavan.lib.base.utils.GsonUtils
import com.talvavan.lib.base.utils.NameBasePayManager
import com.talvavan.lib.base.utils.PayParamsHelper
import com.talvavan.pay.model.PayParams
import com.lzy.okgo.model.Response
import com.velviria.name.nameanalysis.bean.AnalysisResultDataBean
import com.velviria.name.nameanalysis.repository.NameAnalysisRepository

import java.util.Calendar

import org.json.JSONObject

import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.tools.OnlineData

class NameAnalysisResultViewModel : BaseViewModel() {

    fun getAnalysisInfo(
        userCaseBean: UserCaseBean,
        callback: (AnalysisResultDataBean) -> Unit,
        errorCallback: ((Boolean, String) -> Unit)? = null
    ) {
        NameAnalysisRepository.getNameAnalysis(
            userCaseBean.name.familyName,
            userCaseBean.name.givenName,
            userCaseBean.gender.httpParams,
            userCaseBean.birthday.apiFormatNoSecond,
            Calendar.getInstance().get(Calendar.YEAR).toString(),
            object : AesJsonCallback<AnalysisResultDataBean>() {
                override fun onSuccess(response: Response<AnalysisResultDataBean>?) {
                    // A null response or null body skips callback, so the caller hears nothing on
                    // that path.
                    response?.body()?.let {
                        callback.invoke(it)
                    }
                }

                override fun onError(response: Response<AnalysisResultDataBean>?) {
                    super.onError(response)
                    // Without a raw body the method returns before errorCallback is reached.
                    val end = response?.rawResponse?.body?.string() ?: return
                    try {
                        val json = JSONObject(end)
                        val str = json.optString("msg")
                        val code = json.optInt("code")
                        // The flag is true only when code equals 40001, and a missing code reads
                        // as 0, giving false.
                        errorCallback?.invoke(code == 40001, str)
                    } catch (e: Exception) {
                        // Error bodies that are not valid JSON are ignored
                    }
                }
            }
        )
    }

    fun getGuidePayPicList(): List<String> {
        // The second argument, a JSON array of four image URLs, is the default for this parameter.
        val str = OnlineData.getInstance().getParam("name_analysis_pay_img_config", "[\"https://img.cdn.example/other/ffdf8009f0f9c9-729x1310.webp\",\"https://img.cdn.example/other/3cac7543b9344a-729x1538.webp\",\"https://img.cdn.example/other/95cf236f166ea9-729x787.webp\",\"https://img.cdn.example/other/c3dbb69916b62c-729x644.webp\"]")
        // A null parse result throws here instead of returning an empty list.
        return GsonUtils.fromJsonList(str, String::class.java)!!
    }

    fun goPay(activity: Activity, recordId: String) {
        // Payment only proceeds when checkLoginStatus returns false.
        if (NameBasePayManager.checkLoginStatus(activity)) {
            return
        }
        val product = PayParams.Products().apply {
            id = "100360024"
            parameters = JsonObject().apply {
                // The product carries the current year as a string, like the analysis request
                // does.
                addProperty("year",Calendar.getInstance().get(Calendar.YEAR).toString())
            }
        }
        // A null result from buildPayParams throws here, before any payment starts.
        val payParams = NameV3PayHelper.buildPayParams(activity, recordId, listOf(product))!!
        PayParamsHelper.handleParams(payParams)
        PayParams.startPay(activity, payParams)
    }

}
