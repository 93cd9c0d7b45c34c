/*
 * Sends the GET requests for name analysis, sancaiwuge and xiyongshen results. Each method builds
 * default GET headers for a host and path, puts its fields into HttpParams, encrypts them with
 * EncryptionUtil and executes with the caller's callback. Parsing and error handling therefore
 * belong to that callback type. getNameFullAnalysis uses the main host, while the others use the
 * Fxz host with genFxzUrl. Only the first two methods set a cache mode.
 */
package com.talvavan.core.name.repository.network

import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.name.bean.ApiNameAnalysisResponseBean
import com.talvavan.lib.base.name.bean.ApiXiyongshenBean
import com.talvavan.lib.base.name.bean.NameFullAnalysisBean
import com.talvavan.lib.base.name.bean.NameSanCaiWuGeBean
import com.talvavan.lib.base.network.AesJsonCallback
import com.talvavan.lib.base.network.UrlManager
import com.talvavan.lib.base.utils.HttpHeadersUtils
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.HttpParams
import com.velviria.talvavan.login.helper.EncryptionUtil

object NameRequestManager {

    /**
     *姓名详批
     */
    fun getNameFullAnalysis(
        familyName: String,
        givenName: String,
        birthday: String,
        gender: Int,
        callback: JsonCallback<NameFullAnalysisBean>,
    ) {
        // The path given for the headers repeats the one in the URL below. Changing one without
        // the other would build headers for a different path than the one requested.
        val header = HttpHeadersUtils.genDefaultHeadsGetMethod(
            BaseApplication.getApplication(),
            UrlManager.getHost(),
            "/qmjm/jieming/liyilin",
        )
        val param = HttpParams()
        param.put("birthday", birthday)
        param.put("familyName", familyName)
        param.put("givenName", givenName)
        param.put("gender", gender)

        val newParam = EncryptionUtil.encryptionForHttpParams(param, true)
        MMCHttp.get(
            UrlManager.genUrl(
                UrlManager.getHost(),
                "/qmjm/jieming/liyilin",
            ),
        ).headers(header).params(newParam)
            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            .cacheTime(10 * 60 * 1000L).execute(callback)
    }


    /**
     * 姓名三才五格信息
     */
    fun getSanCaiWuGe(
        familyName: String,
        givenName: String,
        callback: AesJsonCallback<NameSanCaiWuGeBean>,
    ) {

        val header = HttpHeadersUtils.genDefaultHeadsGetMethod(BaseApplication.getApplication(),
            UrlManager.getFxzHost(),
            "/algorithm/common/sancaiwuge")

        val param = HttpParams()
        param.put("family_name", familyName)
        param.put("given_name", givenName)
        // type "all" and encryption "yes" are fixed for every call and are encrypted along with
        // the name parts.
        param.put("type", "all")
        param.put("encryption", "yes")
        val newParam = EncryptionUtil.encryptionForHttpParams(param, true)
        // Unlike the first method, this one uses getFxzHost and genFxzUrl, matching the host
        // passed to the headers above.
        MMCHttp.get(UrlManager.genFxzUrl(UrlManager.getFxzHost(),
            "/algorithm/common/sancaiwuge"))
            .headers(header)
            .params(newParam)
            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            .cacheTime(10 * 60 * 1000L).execute(callback)
    }

    /**
     *姓名详批
     */
    fun getNameAnalysis(
        name: String?,
        birthday: String?,
        gender: String?,
        nameLength: Int?,
        type: Int?,
        callback: JsonCallback<ApiNameAnalysisResponseBean>,
    ) {
        // Headers are built before the null checks, so they are computed even when the method then
        // returns.
        val header = HttpHeadersUtils.genDefaultHeadsGetMethod(
            BaseApplication.getApplication(),
            UrlManager.getFxzHost(),
            "/qmjm/baobaoqiming/jiexi",
        )
        // Any null argument ends the method silently: no request is sent and callback is never
        // invoked.
        if (name == null) return
        if (birthday == null) return
        if (gender == null) return
        if (nameLength == null) return
        if (type == null) return
        val param = HttpParams()
        param.put("name", name)
        param.put("birthday", birthday)
        param.put("gender", gender)
        // nameLength travels under the key mingNum.
        param.put("mingNum", nameLength)
        param.put("type", type)

        val newParam = EncryptionUtil.encryptionForHttpParams(param, true)
        MMCHttp.get(UrlManager.genFxzUrl(UrlManager.getFxzHost(),
            "/qmjm/baobaoqiming/jiexi")).headers(header).params(newParam)
            .execute(callback)
    }

    /**
     * 喜用神
     */
    fun getXiYongShenAnalysis(
        name: String?,
        birthday: String?,
        gender: String,
        callback: AesJsonCallback<ApiXiyongshenBean>,
    ){
        val header = HttpHeadersUtils.genDefaultHeadsGetMethod(
            BaseApplication.getApplication(),
            UrlManager.getFxzHost(),
            "/algorithm/v2/bazi/base",
        )
        val param = HttpParams()
        // name and birthday may be null here and are put without any check, unlike in
        // getNameAnalysis.
        param.put("name", name)
        param.put("birthday", birthday)
        param.put("gender", gender)
        // The filter names, comma separated, the sections requested in this single call.
        param.put("filter", "baseinfo,bazipaipan,wuxing,xiyongshen")

        val newParam = EncryptionUtil.encryptionForHttpParams(param, true)
        // No cache settings are applied here, unlike in the first two methods.
        MMCHttp.get(UrlManager.genFxzUrl(UrlManager.getFxzHost(), "/algorithm/v2/bazi/base")).headers(header).params(newParam)
            .execute(callback)
    }
}
