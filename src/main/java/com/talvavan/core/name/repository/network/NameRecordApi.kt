/*
 * Saves and pages through name-analysis records at one record path on the API host, with POST to
 * save and GET to list. Headers come from ApiClient.buildHeaders with the HTTP method and path, so
 * each call passes the method it actually uses. Saving reports nothing back, while fetching splits
 * its outcome between a data callback and an optional failure callback.
 */
package com.talvavan.core.name.repository.network

import com.talvavan.lib.base.name.bean.AnalysisRecordBean
import com.talvavan.lib.base.name.bean.ApiAnalysisRecordBean
import com.talvavan.lib.base.net.ApiClient
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

/**
 * 姓名解析记录 API
 * 处理解析记录的保存和查询
 */
object NameRecordApi {

    @JvmStatic
    fun saveNameRecord(
        archiveId: String,
        familyName: String,
        givenName: String,
        gender: Int,
        birthday: String,
        wuxing: String,
        pinyin: String,
        score: Int
    ) {
        val url = ApiClient.buildHttpsUrlWithPath(ApiClient.getApiHost(), "/qmjm/record/names")
        val headers = ApiClient.buildHeaders(ApiClient.getApiHost(), "POST", "/qmjm/record/names")
        val params = HttpParams("family_name", familyName).apply {
            put("given_name", givenName)
            put("gender", gender)
            put("birthday", birthday)
            put("pinyin", pinyin)
            put("wuxing", wuxing)
            put("score", score)
            put("archive_id", archiveId)
        }

        // The success handler is empty, so the caller gets neither a result nor an error.
        OkGo.post<String>(url)
            .headers(headers)
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                }
            })
    }

    @JvmStatic
    fun fetchNameRecords(
        page: Int,
        dataCallback: (List<AnalysisRecordBean>, Int) -> Unit,
        failCallback: ((Boolean) -> Unit)?
    ) {
        // A fixed page size of 10 records; the page number itself is sent as a string.
        val pageSize = 10
        val url = ApiClient.buildHttpsUrlWithPath(ApiClient.getApiHost(), "/qmjm/record/names")
        val headers = ApiClient.buildHeaders(ApiClient.getApiHost(), "GET", "/qmjm/record/names")
        val params = HttpParams("page", page.toString()).apply {
            put("size", pageSize)
        }

        OkGo.get<ApiAnalysisRecordBean>(url)
            .headers(headers)
            .params(params)
            .execute(object : JsonCallback<ApiAnalysisRecordBean>() {
                override fun onError(response: Response<ApiAnalysisRecordBean>?) {
                    super.onError(response)
                    // true marks a request error, as opposed to false for a successful response
                    // that carries no data.
                    failCallback?.invoke(true)
                }

                override fun onSuccess(response: Response<ApiAnalysisRecordBean>?) {
                    // A missing body and a missing data field both count as no data.
                    val data = response?.body()?.data
                    if (data == null) {
                        failCallback?.invoke(false)
                        return
                    }
                    // Passes the inner list and totalPage, which the caller can compare with page
                    // to find the last page.
                    dataCallback.invoke(data.data, data.totalPage)
                }
            })
    }
}
