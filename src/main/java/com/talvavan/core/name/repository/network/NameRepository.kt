/*
 * Sends the name-analysis record and dialog-config calls to the main host through MMCHttp. Each
 * method builds the URL and headers from the same host, HTTP method and action path, adds its
 * parameters and runs the request asynchronously. Results reach callers only through callbacks,
 * and the two POST methods ignore the response entirely. The object holds no state of its own.
 */
package com.talvavan.core.name.repository.network

import com.talvavan.lib.base.name.bean.AnalysisRecordBean
import com.talvavan.lib.base.name.bean.ApiAnalysisRecordBean
import com.talvavan.lib.base.name.bean.NameListConfigDialogBean
import com.talvavan.lib.base.network.UrlManager
import com.talvavan.service.name.corename.DataCallBack
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.velviria.talvavan.login.helper.EncryptionUtil

object NameRepository {

    @JvmStatic
    fun getNameListConfigDialog(nameType: String, callback: DataCallBack) {
        val baseUrl = UrlManager.getHost()
        val action = "/qmjm/modal"
        val url = UrlManager.genUrl(baseUrl, action)
        // The headers are computed from the method string and the action path, so both must stay
        // in step with the actual MMCHttp call and the URL built just above.
        val headers = UrlManager.getHamcHeaders(baseUrl, "GET", action)
        val params = HttpParams("nameType", nameType)
        MMCHttp.get<NameListConfigDialogBean>(url)
                .headers(headers)
                .params(params)
            .execute(object : JsonCallback<NameListConfigDialogBean>() {
                // The callback runs only for a non-null body; a null body or a failed request
                // leaves callback.get uncalled, so callers get no signal in those cases.
                override fun onSuccess(response: Response<NameListConfigDialogBean>?) {
                    response?.body()?.let {
                        callback.get(it)
                    }
                }

                override fun onError(response: Response<NameListConfigDialogBean>?) {
                    super.onError(response)
                }
            })
    }

    @JvmStatic
    fun addNameAnalysisRecord(archiveId: String?, familyName: String?, givenName: String?,
                              gender: Int?, birthday: String?, wuxing: String?,
                              pinyin: String?, score: Int?) {
        // Without an archive id the record is not sent at all.
        if (archiveId == null) return

        val baseUrl = UrlManager.getHost()
        val action = "/qmjm/record/names"
        val url = UrlManager.genUrl(baseUrl, action)
        val headers = UrlManager.getHamcHeaders(baseUrl, "POST", action)
        val params = HttpParams("family_name", familyName)
        params.put("given_name", givenName)
        // gender and score are added only when non-null, while the other nullable fields are
        // passed to params.put unchanged.
        gender?.let {
            params.put("gender", it)
        }
        params.put("birthday", birthday)
        params.put("pinyin", pinyin)
        params.put("wuxing", wuxing)
        score?.let {
            params.put("score", it)
        }
        params.put("archive_id", archiveId)
        // The request carries newParam, the encrypted form of the parameters, rather than params
        // itself.
        val newParam = EncryptionUtil.encryptionForHttpParams(params, true)
        MMCHttp.post<String>(url)
            .headers(headers)
            .params(newParam)
            .execute(object : StringCallback() {
                // The server reply is ignored, and failures are left to StringCallback's own
                // handling.
                override fun onSuccess(response: Response<String>?) {

                }
            })
    }

    @JvmStatic
    fun getNameAnalysisRecord(pageIndex: Int, dataCallback: (list: List<AnalysisRecordBean>, totalPager: Int) -> Unit, emptyCallback: ((isError: Boolean) -> Unit)? = null) {
        val baseUrl = UrlManager.getHost()
        val action = "/qmjm/record/names"
        val url = UrlManager.genUrl(baseUrl, action)
        val headers = UrlManager.getHamcHeaders(baseUrl, "GET", action)
        // Page size is fixed at 10 per request, and pageIndex is sent as text.
        val params = HttpParams("page", pageIndex.toString())
        params.put("size", 10)
        MMCHttp.get<ApiAnalysisRecordBean>(url)
            .headers(headers)
            .params(params)
            .execute(object : JsonCallback<ApiAnalysisRecordBean>() {
                // emptyCallback tells the outcomes apart: true for a failed request, false for a
                // successful one whose body or its data field is null.
                override fun onError(response: Response<ApiAnalysisRecordBean>?) {
                    super.onError(response)
                    emptyCallback?.invoke(true)
                }

                override fun onSuccess(response: Response<ApiAnalysisRecordBean>?) {
                    // The outer body wraps a data object, whose own data list and totalPage go to
                    // dataCallback; an empty list still counts as data and does not trigger
                    // emptyCallback.
                    val dataBean = response?.body()?.data
                    dataBean?.let {
                        dataCallback.invoke(it.data, it.totalPage)
                    } ?: let {
                        emptyCallback?.invoke(false)
                    }
                }
            })
    }

    @JvmStatic
    fun asyncAnalysisRecordToUserAccount() {
        val baseUrl = UrlManager.getHost()
        val action = "/qmjm/record/synchron"
        val url = UrlManager.genUrl(baseUrl, action)
        val headers = UrlManager.getHamcHeaders(baseUrl, "POST", action)
        // Posted with no parameters, so the request carries only the headers; the reply is
        // ignored.
        MMCHttp.post<String>(url)
            .headers(headers)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {

                }
            })
    }
}
