/*
 * Fetches the nutrition guide with a signed GET and reports through callbacks: parsed data reaches
 * dataCallback, while emptyCallback gets true when the request fails and false when it succeeds
 * without data.
 */
package com.velviria.name.nutrition.repository

import com.talvavan.lib.base.constants.BaseConstant
import com.talvavan.lib.base.ext.getHmacHeader
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.velviria.name.nutrition.bean.NutritionBean
import com.velviria.name.nutrition.bean.NutritionData

/**
 * 营养指南仓库
 */
object NutritionRepository {

    /**
     * 获取营养指南数据
     */
    fun getNutritionData(dataCallback: (nutritionData: NutritionData) -> Unit, emptyCallback: ((Boolean)->Unit)? = null) {
        val path = "/qmjm/baby/nutrition_guide"
        // The HMAC headers are computed from the relative path, not from the full URL built next.
        val headers = this.getHmacHeader(path)
        val url = BaseConstant.ApiUrls.getFullUrl(path)
        MMCHttp.get<NutritionBean>(url).headers(headers).execute(object : JsonCallback<NutritionBean>() {
            override fun onSuccess(response: Response<NutritionBean>?) {
                // A null response, body or data field counts as empty, so only emptyCallback runs,
                // with false.
                response?.body()?.data?.let {
                    dataCallback(it)
                } ?: emptyCallback?.invoke(false)
            }

            override fun onError(response: Response<NutritionBean>?) {
                super.onError(response)
                emptyCallback?.invoke(true)
            }
        })
    }

}
