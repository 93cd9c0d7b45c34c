/*
 * Fetches the base chart data with a signed GET request and passes the result to a Kotlin
 * callback, with FilterOptions supplying the filter parameter. The callback receives the response
 * body's data on a network or cache success, and null on error.
 */
package oms.mmc.app.eightcharacters.api

import com.talvavan.lib.base.net.EncryptedJsonCallback
import com.talvavan.pay.order.OrderApi
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import oms.mmc.app.eightcharacters.entity.bean.BaZiSuanFaResponseInfoBean
import oms.mmc.app.eightcharacters.config.ApiUrls

object BaZiSuanFaRequest {

    /**
     * 获取八字基础数据
     */
    @JvmStatic
    fun fetchBaZiSuanFa(
        name: String?,
        birthday: String,
        userSex: Int,
        options: FilterOptions?,
        callback: (BaZiSuanFaResponseInfoBean.SuanFaDataBean?) -> Unit
    ) {
        val requestParams = HttpParams().apply {
            put("name", name)
            put("birthday", birthday)
            // Any userSex other than 1 is sent as "female".
            put("gender", if (userSex == 1) "male" else "female") // 1 男
            // With no options, a fresh FilterOptions is used, which yields "all".
            put("filter", options?.buildFilter() ?: FilterOptions().buildFilter())
        }

        val key = "/algorithm/v2/bazi/base"
        val url = ApiUrls.buildUrl(key)
        val apiHost = ApiUrls.getApiHost()
        // The auth headers are signed over the path key rather than the full url, with the same
        // host and the method "GET" that the request uses.
        val auth = OrderApi.buildAuthHeaders(apiHost, "GET", key)
        val request = OkGo.get<BaZiSuanFaResponseInfoBean>(url)
            .headers(auth)
            .params(requestParams)

        request.execute(object : EncryptedJsonCallback<BaZiSuanFaResponseInfoBean>() {
            override fun onSuccess(response: Response<BaZiSuanFaResponseInfoBean>?) {
                callback(response?.body()?.data)
            }

            // A failed request reaches the callback as null too.
            override fun onError(response: Response<BaZiSuanFaResponseInfoBean>?) {
                super.onError(response)
                callback(null)
            }

            override fun onCacheSuccess(response: Response<BaZiSuanFaResponseInfoBean>?) {
                super.onCacheSuccess(response)
                // Cached responses are delivered through the same path as network responses.
                onSuccess(response)
            }
        })
    }

    /**
     * 构造 filter 请求参数
     */
    class FilterOptions {

        private var optionsData = StringBuffer()

        /**
         * Mutates the buffer: "a,b," loses its trailing comma and returns "a,b", and a second call
         * on that instance then finds no comma and returns "all". An empty buffer also returns
         * "all".
         */
        fun buildFilter(): String {
            if (optionsData.isNotEmpty() && optionsData.endsWith(",")) {
                // 删除尾部逗号
                optionsData.deleteCharAt(optionsData.length - 1)
            } else {
                optionsData = StringBuffer().apply { append("all") }
            }
            return optionsData.toString()
        }
    }
}
