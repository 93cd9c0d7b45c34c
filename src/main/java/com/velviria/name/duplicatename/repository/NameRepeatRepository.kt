/*
 * Fetches a name analysis from the server and reports it through two callbacks. The request path
 * is signed with an HMAC header, the query parameters are encrypted, and a GET is sent to the full
 * URL. The parsed body's data goes to dataCallback. A message goes to emptyCallback when the data
 * is missing or the request fails. Cached responses go through the same success path.
 */
package com.velviria.name.duplicatename.repository

import com.talvavan.lib.base.bean.NameAnalysisDataBean
import com.talvavan.lib.base.constants.BaseConstant
import com.talvavan.lib.base.ext.getHmacHeader
import oms.mmc.liba_name.bean.ApiNameAnalysisResponseBean
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.velviria.talvavan.login.helper.EncryptionUtil

import oms.mmc.util.JsonUtils

object NameRepeatRepository {
    /**
     * 解析姓名
     * @param name 姓名
     * @param birthday 生日
     * @param gender 性别
     * @param nameLength 名字长度
     * @param type 类型
     * @param dataCallback 回调
     * @param emptyCallback 数据为空或请求出错时的回调
     */
    fun getNameAnalysis(
        name: String, birthday: String, gender: String, nameLength: Int, type: Int,
        dataCallback: ((NameAnalysisDataBean) -> Unit)?,
        emptyCallback: ((String) -> Unit)? = null
    ) {
        val url = "/qmjm/baobaoqiming/jiexi"
        // The header is built from the relative path, before getFullUrl expands it, so both calls
        // must use the same path string.
        val headers = getHmacHeader(url)
        val params = HttpParams().apply {
            put("name", name)
            put("birthday", birthday)
            put("gender", gender)
            // The name length is sent under the key "mingNum".
            put("mingNum", nameLength)
            put("type", type)
        }
        // Only the encrypted copy is sent; the plain params are not attached to the request.
        val newParams = EncryptionUtil.encryptionForHttpParams(params, true)

        MMCHttp.get<ApiNameAnalysisResponseBean>(BaseConstant.ApiUrls.getFullUrl(url))
            .headers(headers)
            .params(newParams)
            .execute(object : JsonCallback<ApiNameAnalysisResponseBean>() {
                override fun onSuccess(response: Response<ApiNameAnalysisResponseBean>?) {
                    val data = response?.body()?.data
                    // If data is present but dataCallback is null, emptyCallback still receives
                    // "数据为空".
                    if (data != null && dataCallback != null) {
                        dataCallback.invoke(data)
                    } else {
                        emptyCallback?.invoke("数据为空")
                    }
                }

                override fun onError(response: Response<ApiNameAnalysisResponseBean>?) {
                    super.onError(response)
                    val body = response?.rawResponse?.body?.string()
                    // The "msg" field of the raw error body is forwarded as the failure message.
                    val msg = JsonUtils.toJson(body).optString("msg")
                    emptyCallback?.invoke(msg)
                }

                override fun onCacheSuccess(response: Response<ApiNameAnalysisResponseBean>?) {
                    super.onCacheSuccess(response)
                    // A cached body is handed to onSuccess, so it reaches the same callbacks as a
                    // network response.
                    onSuccess(response)
                }
            })
    }
}
