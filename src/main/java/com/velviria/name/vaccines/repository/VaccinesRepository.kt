/*
 * Fetches the vaccine schedule with a GET request and reports the outcome through optional
 * callbacks. A success carrying a data list goes to dataCallback; a success without data calls
 * emptyCallback with false, and a request error calls it with true, so callers can tell an empty
 * result from a failure.
 */
package com.velviria.name.vaccines.repository

import com.talvavan.lib.base.constants.BaseConstant
import com.talvavan.lib.base.ext.getHmacHeader
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.velviria.name.vaccines.bean.VaccinesBean
import com.velviria.name.vaccines.bean.VaccinesData

object VaccinesRepository {
    fun getVaccinesData(
        dataCallback: ((List<VaccinesData>) -> Unit)?,
        emptyCallback: ((Boolean) -> Unit)? = null
    ) {
        val url = "/qmjm/baby/vaccines"
        // Headers are built from the relative path, before it becomes the full URL on the next
        // line.
        val headersMap = getHmacHeader(url)
        MMCHttp.get<VaccinesBean>(BaseConstant.ApiUrls.getFullUrl(url)).headers(headersMap)
            .execute(object: JsonCallback<VaccinesBean>() {
                override fun onSuccess(response: Response<VaccinesBean>?) {
                    // Null when the response, its body or its data field is missing.
                    val data = response?.body()?.data
                    // Without data or a data callback, report an empty result instead
                    if (data != null && dataCallback != null) {
                        dataCallback.invoke(data)
                    } else {
                        emptyCallback?.invoke(false)
                    }
                }

                override fun onError(response: Response<VaccinesBean>?) {
                    super.onError(response)

                    // True marks a failed request, unlike the false sent for an empty success.
                    emptyCallback?.invoke(true)
                }
            })
    }
}
