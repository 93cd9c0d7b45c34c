/*
 * Requests basic BaZi chart data for one person from a remote algorithm endpoint and passes the
 * data part of the reply to a callback. requestBaZiBase builds plain parameters, uses DataOptions
 * to turn the wanted data sections into a comma-joined filter, and adds a flag read from
 * NameStorage. It then encrypts the parameters and sends a GET with generated headers. Success,
 * cached success and error all end in the same callback, where null means no data.
 */
package oms.mmc.app.eightcharacters.net

import com.talvavan.lib.base.net.EncryptedJsonCallback
import com.talvavan.lib.base.utils.NameStorage
import com.talvavan.pay.http.EncryptionUtil
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import oms.mmc.app.eightcharacters.constant.BaZiUrls
import oms.mmc.app.eightcharacters.entity.bean.BaZiSuanFaResponseInfoBean
import oms.mmc.app.eightcharacters.entity.bean.BaZiSuanFaResponseInfoBean.SuanFaDataBean

object BaZiSuanFaRepository {

    @JvmStatic
    fun requestBaZiBase(
        name: String?, birthday: String, gender: Int, dataOptions: DataOptions? = null,
        callback: (SuanFaDataBean?) -> Unit
    ) {
        val params = HttpParams()
        params.put("name", name)
        params.put("birthday", birthday)

        // Any gender value other than 1, such as 0 or 2, is sent as "female".
        params.put("gender", if (gender == 1) "male" else "female")
        // With no options given, a fresh DataOptions builds the filter "all", so every section is
        // requested.
        if (dataOptions == null){
            params.put("filter", "${DataOptions().buildFilterContent()}")
        }else{
            params.put("filter", "${dataOptions.buildFilterContent()}")
        }
        // The stored preference picks the algorithm variant: 0 when the old one is to be used, 1
        // otherwise.
        if (NameStorage.getInstance().getIsUseOldSuanFa()){
            params.put("is_new_xiyongshen",0)
        }else{
            params.put("is_new_xiyongshen",1)
        }
        val p = EncryptionUtil.encryptionForHttpParams(params, true)
        // The headers are built from the same host, method and path as the request below, so these
        // three must match the URL built next.
        val headers = PayRequest.genDefaultHeads(
            BaZiUrls.ApiBaZi.getApiHostUrl(),
            "GET",
            BAZI_INFO_URL
        )
        val request =
            MMCHttp.get<BaZiSuanFaResponseInfoBean>(BaZiUrls.ApiBaZi.getBaZiFullApiUrl(BAZI_INFO_URL))
                .headers(headers)
                .params(p)
        request.execute(object : EncryptedJsonCallback<BaZiSuanFaResponseInfoBean>() {
            override fun onSuccess(response: Response<BaZiSuanFaResponseInfoBean>?) {

                var data: SuanFaDataBean? = null
                if (response != null && response.body() != null) {
                    data = response.body().data
                }
                callback(data)
            }

            // A cached response goes through onSuccess just like a network one, so the callback
            // can also be reached this way.
            override fun onCacheSuccess(response: Response<BaZiSuanFaResponseInfoBean>?) {
                super.onCacheSuccess(response)
                onSuccess(response)
            }

            override fun onError(response: Response<BaZiSuanFaResponseInfoBean>?) {
                super.onError(response)
                callback(null)
            }
        })
    }

    private const val BAZI_INFO_URL = "/algorithm/v2/bazi/base"

    /**
     * Section names that can be passed to DataOptions.addDataType and joined into the filter
     * parameter.
     */
    const val BAZI_DATA_BASE_INFO = "baseinfo"
    const val BAZI_DATA_PAI_PAN = "bazipaipan"
    const val BAZI_DATA_XIYONGSHEN = "xiyongshen"
    const val BAZI_DATA_WUXING = "wuxing"

    class DataOptions {
        private var optionsData = StringBuffer()

        fun addDataType(dataType: String): DataOptions {
            optionsData.append(dataType).append(",")
            return this
        }

        /**
         * Removes the trailing comma left by addDataType, or uses "all" when nothing was added.
         * For example, adding "wuxing" then "xiyongshen" gives "wuxing,xiyongshen".
         */
        fun buildFilterContent(): String {
            if (optionsData.isNotEmpty() && optionsData.endsWith(",")) {
                optionsData.deleteCharAt(optionsData.length - 1)
            } else {
                optionsData = StringBuffer().append("all")
            }
            return optionsData.toString()
        }
    }
}
