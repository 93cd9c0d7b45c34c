/*
 * Backs the name-analysis screen with three jobs: requesting an analysis for a user case, loading
 * the pay-page image list from online config, and starting payment for a record. analyze collects
 * the name, gender, birthday and current year and passes them to the repository with an
 * AnalysisCallback. That callback sends a successful result to one lambda and error details to
 * another. startPay checks login for one channel, then builds a single product that carries the
 * year and launches payment.
 */
package com.velviria.name.nameanalysis.viewmodel

import android.app.Activity
import com.google.gson.JsonObject
import com.talvavan.appqingmingjieming.pay.NameV3PayHelper
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.net.EncryptedJsonCallback
import com.talvavan.lib.base.utils.AppMetaUtils
import com.talvavan.lib.base.utils.GsonUtils
import com.talvavan.lib.base.utils.PayAmountHelper
import com.talvavan.pay.ToastUtil
import com.talvavan.pay.model.PayParams
import com.lzy.okgo.model.Response
import com.velviria.talvavan.login.core.LoginMsgHandler
import com.velviria.name.nameanalysis.archive.NameAnalysisRepository
import com.velviria.name.nameanalysis.bean.AnalysisResultDataBean
import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.tools.OnlineData
import org.json.JSONObject
import java.util.Calendar
import java.util.Collections

class NameAnalysisViewModel : BaseViewModel() {

    fun analyze(
        userCaseBean: UserCaseBean,
        callback: ((AnalysisResultDataBean) -> Unit),
        function: ((Boolean, String) -> Unit)? = null
    ) {
        val userFamilyName = userCaseBean.name.familyName
        val userName = userCaseBean.name.givenName
        val sex = userCaseBean.gender.httpParams
        val birthday = userCaseBean.birthday.apiFormatNoSecond
        // Read from the device clock at call time and sent as a decimal string.
        val currentYear = Calendar.getInstance()[Calendar.YEAR].toString()
        NameAnalysisRepository.requestAnalysis(
            userFamilyName, userName, sex, birthday, currentYear,
            AnalysisCallback(callback, function)
        )
    }

    /**
     * Nested class that holds no reference to the view model, only the two lambdas, until the
     * request finishes.
     */
    class AnalysisCallback(
        private val callback: ((AnalysisResultDataBean) -> Unit),
        private val function: ((Boolean, String) -> Unit)?
    ) : EncryptedJsonCallback<AnalysisResultDataBean>() {

        override fun onError(response: Response<AnalysisResultDataBean>?) {
            super.onError(response)

            // The raw body is read once through string(). If there is no body, the error lambda is
            // never called.
            val body = response?.rawResponse?.body
            body?.string()?.let {
                try {
                    val json = JSONObject(it)
                    val msg = json.optString("msg")
                    val code = json.optInt("code")
                    // forbid is true only for code 40001. A missing code gives 0 from optInt, so
                    // forbid is false.
                    val forbid = code == 40001
                    function?.invoke(forbid, msg)
                } catch (e: Exception) {
                    return
                }
            }
        }

        override fun onSuccess(response: Response<AnalysisResultDataBean>?) {
            // A null body skips the success callback and reports no error.
            response?.body()?.let {
                callback(it)
            }
        }
    }


    /**
     * Uses the online parameter if it is set, otherwise the bundled JSON array, and parses the
     * result into a list of strings.
     */
    fun loadPayImages(): List<String> {
        return GsonUtils.fromJsonList<String>(
            OnlineData.getInstance().getParam(
                "name_analysis_pay_img_config",
                DEFAULT_PAY_IMAGES
            ),
            String::class.java
        )
    }

    fun startPay(activity: Activity, recordId: String) {
        // Logged-out users are sent to login only on the channel that isVivoChannel detects. On
        // other channels payment goes ahead even when logged out.
        if (!LoginMsgHandler.getInstance().isLoggedIn && AppMetaUtils.isVivoChannel(activity)) {
            LoginMsgHandler.getInstance().msgClick.goLogin(activity)
            ToastUtil.showToast(activity, "请先登录")
            return
        }

        // Exactly one product is sent, and its parameters carry the current year as a string.
        val products = PayParams.Products()
        products.setId("100360024")
        val other = JsonObject()
        other.addProperty("year", Calendar.getInstance()[Calendar.YEAR].toString())
        products.setParameters(other)

        val params = NameV3PayHelper.buildPayParams(
            activity,
            recordId,
            Collections.singletonList(products)
        )
        // Runs on the finished params just before payment starts.
        PayAmountHelper.applyCustomAmount(params)
        PayParams.startPay(activity, params)
    }

    companion object {
        /**
         * Fallback JSON array used when the online config has no value for the key.
         */
        private const val DEFAULT_PAY_IMAGES =
            "[\"https://img.cdn.example/other/ffdf8009f0f9c9-729x1310.webp\",\"https://img.cdn.example/other/30cf348ae23d75-729x1538.webp\",\"https://img.cdn.example/other/95cf236f166ea9-729x787.webp\",\"https://img.cdn.example/other/c3dbb69916b62c-729x644.webp\"]"
    }
}
