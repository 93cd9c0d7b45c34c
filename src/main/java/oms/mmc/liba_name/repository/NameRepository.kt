/*
 * Wraps the app's naming-related HTTP endpoints and the user's archive records behind one injected
 * singleton. Each public method builds a request and reports its result through caller-supplied
 * lambdas rather than a return value. Most methods follow the same path: sign the endpoint path
 * into headers, put the arguments into HttpParams, encrypt them, send them through MMCHttp, and
 * route the parsed body to a data callback or an empty callback. Where an empty callback takes a
 * Boolean, false means the reply parsed but held nothing usable, and true means the request itself
 * failed. Where a cache mode is set, cached replies are forwarded to onSuccess so both paths share
 * one handler.
 */
package oms.mmc.liba_name.repository

import android.content.Context
import android.text.TextUtils
import com.talvavan.lib.base.bean.NameAnalysisDataBean
import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.constants.BaseConstant
import com.talvavan.lib.base.ext.getHmacHeader
import com.talvavan.lib.base.ext.postHmacHeader
import com.talvavan.lib.base.network.AesJsonCallback
import com.talvavan.lib.base.utils.EncryptionUtil
import com.talvavan.lib.base.utils.toast.ToastUtil
import com.talvavan.pay.http.GsonUtils
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.velviria.talvavan.login.core.LoginMsgHandler
import javax.inject.Inject
import javax.inject.Singleton
import oms.mmc.liba_name.bean.ApiGuoXueNameResponseBean
import oms.mmc.liba_name.bean.ApiGuoXueNameResponseBeanItem
import oms.mmc.liba_name.bean.ApiNameAnalysisResponseBean
import oms.mmc.liba_name.bean.ApiNameListResponseBean
import oms.mmc.liba_name.bean.ApiNamePopularResponseBean
import oms.mmc.liba_name.bean.ApiNameTypeGroupResponseBean
import oms.mmc.liba_name.bean.ApiNickNameBean
import oms.mmc.liba_name.bean.ApiRecommendWuXingResponseBean
import oms.mmc.liba_name.bean.ApiShengxiaoBean
import oms.mmc.liba_name.bean.ApiToolsCountBean
import oms.mmc.liba_name.bean.BaZiSuanFaResponseInfoBean
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.bean.NameListResponseDataBean
import oms.mmc.liba_name.bean.NamePopularResponseDataBean
import oms.mmc.liba_name.bean.NamesApiBean
import oms.mmc.liba_name.db.NameArchiveManager
import oms.mmc.util.DeviceIDUtil
import oms.mmc.util.JsonUtils
import oms.mmc.util.MMCAES

@Singleton
class NameRepository @Inject constructor() {

    //7200000 2小时
    private val twoHours = 2 * 60 * 60000L

    /**
     * Registers a new archive record remotely. The id returned by PayRequest.addRecord is written
     * back into the same bean before it is handed to the callback, so the caller's object is
     * changed in place.
     */
    fun addArchiveInfo(
        context: Context,
        userNameArchiveBean: UserNameArchiveBean,
        callback: (UserNameArchiveBean) -> Unit
    ) {
        val deviceId = DeviceIDUtil.getUniqueId(context)
        val userId = LoginMsgHandler.getMsgHandler().userId
        val recordModel = userNameArchiveBean.genRecordModel()
        var classTag = this.javaClass.name
        PayRequest.addRecord(context, classTag, deviceId, userId, "qiming", recordModel) {
            // A null or empty id is treated as a rejected record. A toast says the input contained
            // sensitive words and asks the user to retry, and the callback is not invoked in that
            // case.
            if (it.isNullOrEmpty()) {
                ToastUtil.showMsg("输入含有敏感词，请重试")
            } else {
                userNameArchiveBean.id = it
                callback.invoke(userNameArchiveBean)
            }
        }
    }

    /**
     * Fetches the archive records, stores them locally through NameArchiveManager and settles
     * which record is the default. Every callback is optional. emptyCallback fires both when the
     * reply is null and when it holds zero records.
     */
    fun getArchiveInfo(
        context: Context,
        defaultArchiveCallback: ((UserNameArchiveBean) -> Unit)? = null,
        archiveListCallback: ((List<UserNameArchiveBean>) -> Unit)? = null,
        emptyCallback: (() -> Unit)? = null
    ) {
        val deviceId = DeviceIDUtil.getUniqueId(context)
        val userId = LoginMsgHandler.getMsgHandler().userId
        PayRequest.reqRecords(
            context,
            this.javaClass.name,
            deviceId,
            userId,
            "qiming",
            "qiming",
            1,
            1000
        ) {
            if (it == null) {
                emptyCallback?.invoke()
            } else {
                val nameArchiveManager = NameArchiveManager()
                if (it.list.size > 0) {
                    // The list handed to archiveListCallback is whatever insertContact returns for
                    // the fetched records, not the raw reply.
                    val listData = nameArchiveManager.insertContact(it)
                    archiveListCallback?.invoke(listData!!)
                    // Keeps the stored default if it still appears in the fetched list; otherwise
                    // it falls back to the first record. Example: a stored id "b" with records [a,
                    // b] reports b's archive, while a stored id "z" resets the default to a.
                    var curDefaultPersonId = nameArchiveManager.getDefaultPersonId()
                    if (curDefaultPersonId.isNullOrEmpty()) {
                        nameArchiveManager.setDefaultPerson(it.list[0].id)
                        nameArchiveManager.getDefaultArchive()?.let { archive -> defaultArchiveCallback?.invoke(archive) }
                    } else {
                        var isExist = false
                        // The loop does not stop at a match, so a list holding the stored id twice
                        // invokes defaultArchiveCallback twice.
                        it.list.forEach { record ->
                            var recordId = record.id
                            if (recordId == curDefaultPersonId) {
                                isExist = true
                                nameArchiveManager.getDefaultArchive()?.let { archive -> defaultArchiveCallback?.invoke(archive) }
                            }
                        }
                        if (!isExist) {
                            nameArchiveManager.setDefaultPerson(it.list[0].id)
                            nameArchiveManager.getDefaultArchive()?.let { archive -> defaultArchiveCallback?.invoke(archive) }
                        }
                    }
                } else {
                    // With zero records the stored default is cleared before emptyCallback runs.
                    nameArchiveManager.setNoDefaultPerson()
                    emptyCallback?.invoke()
                }

            }
        }
    }

    /**
     * Posts name-search criteria as one encrypted payload. dataCallback fires only when the reply
     * has a non-empty nameList.
     */
    fun getNameList(
        nameParams: NameListParamsBean,
        isJustGetCount: Boolean = false, // 是否仅获取数量
        dataCallback: ((NameListResponseDataBean) -> Unit)? = null,
        emptyCallback: ((Boolean) -> Unit)? = null
    ) {
        // Count-only mode shrinks the page to one item. This writes into the caller's
        // NameListParamsBean, so reusing that bean afterwards keeps size 1.
        if (isJustGetCount) {
            nameParams.size = 1
        }
        var params = HttpParams()
        // The whole bean is serialized to JSON and AES-encrypted into a single ciphertext field.
        // If encryption yields null or empty, the request is still sent, with no parameters.
        val doEncrypt =
            MMCAES.encrypt("AES/CBC/PKCS7Padding", GsonUtils.toJson(nameParams))
        if (!doEncrypt.isNullOrEmpty()) { //加密成功
            params.put("ciphertext", doEncrypt)
        }

        // The signature header is built from the same path string that the URL below uses.
        val headers =
            this.postHmacHeader("/qmjm/baobaoqiming/names")

        MMCHttp.post<ApiNameListResponseBean>("${BaseConstant.ApiUrls.getFullUrl("/qmjm/baobaoqiming/names")}")
            .headers(headers)
            .params(params)
            .execute(object : JsonCallback<ApiNameListResponseBean>() {
                override fun onSuccess(response: Response<ApiNameListResponseBean>?) {
                    // A missing body, missing data or an empty nameList all end in
                    // emptyCallback(false); only onError passes true.
                    response?.body()?.data?.let {
                        if (!it.nameList.isNullOrEmpty()) {
                            dataCallback?.invoke(it)
                        } else {
                            emptyCallback?.invoke(false)
                        }
                    } ?: emptyCallback?.invoke(false)
                }

                override fun onError(response: Response<ApiNameListResponseBean>?) {
                    super.onError(response)
                    emptyCallback?.invoke(true)
                }
            })
    }

    /**
     * Fetches group labels for groupType using the VALID_FOR_TODAY cache mode. Only a non-null
     * data list reaches dataCallback.
     */
    fun getNameGroups(
        groupType: Int,
        dataCallback: ((List<String>) -> Unit)? = null,
        emptyCallback: (() -> Unit)? = null
    ) {
        val headers = this.getHmacHeader("/qmjm/baobaoqiming/group")
        val params = HttpParams()
        params.put("type", groupType)
        MMCHttp.get<ApiNameTypeGroupResponseBean>("${BaseConstant.ApiUrls.getFullUrl("/qmjm/baobaoqiming/group")}")
            .headers(headers)
            .params(params)
            .cacheMode(CacheMode.VALID_FOR_TODAY)
            .execute(object : JsonCallback<ApiNameTypeGroupResponseBean>() {

                override fun onSuccess(response: Response<ApiNameTypeGroupResponseBean>?) {
                    response?.body()?.data?.let {
                        dataCallback?.invoke(it)
                    }
                }

                // Cached replies go through onSuccess, so a cache hit is delivered the same way as
                // a network reply.
                override fun onCacheSuccess(response: Response<ApiNameTypeGroupResponseBean>?) {
                    super.onCacheSuccess(response)
                    onSuccess(response)
                }
            })
    }

    /**
     * Requests the WuXing list for a family name, gender and birthday. The three values are
     * encrypted together by EncryptionUtil before sending.
     */
    fun getRecommendWuXing(
        familyName: String,
        gender: String,
        birthday: String,
        dataCallback: ((List<String>) -> Unit)? = null,
        emptyCallback: (() -> Unit)? = null
    ) {
        val headers = this.getHmacHeader("/qmjm/baobaoqiming/tuijianwuxing")
        val requestParams = HttpParams()
        requestParams.put("family_name", familyName)
        requestParams.put("gender", gender)
        requestParams.put("birthday", birthday)
        val params = EncryptionUtil.encryptionForHttpParams(requestParams)
        MMCHttp.get<ApiRecommendWuXingResponseBean>("${BaseConstant.ApiUrls.getFullUrl("/qmjm/baobaoqiming/tuijianwuxing")}")
            .headers(headers)
            .params(params)
            .execute(object : JsonCallback<ApiRecommendWuXingResponseBean>() {

                override fun onSuccess(response: Response<ApiRecommendWuXingResponseBean>?) {
                    response?.body()?.data?.let {
                        // A data object whose wuXingList is null or empty goes to emptyCallback
                        // instead of dataCallback.
                        if (!it.wuXingList.isNullOrEmpty()) {
                            dataCallback?.invoke(it.wuXingList)
                        } else {
                            emptyCallback?.invoke()
                        }
                    }
                }
            })
    }

    /**
     * Pages through popular names with a fixed page size of eight.
     */
    fun getPopularData(
        birthday: String,
        familyName: String,
        curPage: Int,
        gender: String,
        sortType: Int,
        dataType: Int,
        dataCallback: ((NamePopularResponseDataBean) -> Unit)? = null,
        emptyCallback: ((Boolean) -> Unit)? = null
    ) {
        val headers = this.getHmacHeader("/qmjm/baobaoqiming/liuxingname")
        val requestParams = HttpParams()
        requestParams.put("birthday", birthday)
        requestParams.put("family_name", familyName)
        requestParams.put("gender", gender)
        requestParams.put("type", dataType)
        requestParams.put("page", curPage)
        requestParams.put("size", 8)
        // A sortType of -1 leaves the sort key out of the request entirely. Example: sortType 2
        // with curPage 3 sends page=3, size=8 and sort=2, while sortType -1 sends only page and
        // size.
        if (sortType != -1) {
            requestParams.put("sort", sortType)
        }
        val params = EncryptionUtil.encryptionForHttpParams(requestParams)
        MMCHttp.get<ApiNamePopularResponseBean>("${BaseConstant.ApiUrls.getFullUrl("/qmjm/baobaoqiming/liuxingname")}")
            .headers(headers)
            .params(params)
            .execute(object : JsonCallback<ApiNamePopularResponseBean>() {
                override fun onSuccess(response: Response<ApiNamePopularResponseBean>?) {
                    // A missing body, missing data or an empty list all give emptyCallback(false).
                    // Network failures give true.
                    response?.body()?.data?.let {
                        if (!it.list.isNullOrEmpty()) {
                            dataCallback?.invoke(it)
                        } else {
                            emptyCallback?.invoke(false)
                        }
                    } ?: emptyCallback?.invoke(false)
                }

                override fun onCacheSuccess(response: Response<ApiNamePopularResponseBean>?) {
                    super.onCacheSuccess(response)
                    onSuccess(response)
                }

                override fun onError(response: Response<ApiNamePopularResponseBean>?) {
                    super.onError(response)
                    emptyCallback?.invoke(true)
                }
            })
    }

    /**
     * Requests an analysis of one name. nameLength travels as mingNum, and all five values are
     * encrypted together.
     */
    fun getNameAnalysis(
        name: String,
        birthday: String,
        gender: String,
        nameLength: Int,
        type: Int,
        dataCallback: ((NameAnalysisDataBean) -> Unit)?,
        emptyCallback: ((String) -> Unit)? = null
    ) {
        val headers = this.getHmacHeader("/qmjm/baobaoqiming/jiexi")
        val params = HttpParams()
        params.put("name", name)
        params.put("birthday", birthday)
        params.put("gender", gender)
        params.put("mingNum", nameLength)
        params.put("type", type)
        val requestParams = EncryptionUtil.encryptionForHttpParams(params)

        MMCHttp.get<ApiNameAnalysisResponseBean>("${BaseConstant.ApiUrls.getFullUrl("/qmjm/baobaoqiming/jiexi")}")
            .headers(headers)
            .params(requestParams)
            .execute(object : JsonCallback<ApiNameAnalysisResponseBean>() {
                override fun onSuccess(response: Response<ApiNameAnalysisResponseBean>?) {
                    // Missing data reports the fixed text 数据为空 ("data is empty") to emptyCallback.
                    response?.body()?.data?.let {
                        dataCallback?.invoke(it)
                    } ?: emptyCallback?.invoke("数据为空")
                }

                override fun onError(response: Response<ApiNameAnalysisResponseBean>?) {
                    super.onError(response)
                    // On failure the raw HTTP body is read as a string and its msg field is
                    // forwarded. emptyCallback therefore receives the server's message here rather
                    // than a fixed text.
                    val errorMessage =
                        response?.rawResponse?.body?.string()
                    val optString = JsonUtils.toJson(errorMessage).optString("msg")
                    emptyCallback?.invoke(optString)
                }

                override fun onCacheSuccess(response: Response<ApiNameAnalysisResponseBean>?) {
                    super.onCacheSuccess(response)
                    onSuccess(response)
                }
            })
    }

    /**
     * Uses AesJsonCallback and hands the whole decoded body to dataCallback, not a data field
     * inside it.
     */
    fun getGuoXueNameList(
        last_name: String,
        gender: String,
        dataCallback: ((List<ApiGuoXueNameResponseBeanItem>) -> Unit)?,
        emptyCallback: ((Boolean) -> Unit)? = null
    ) {
        val headers = this.getHmacHeader("/algorithm/poesy/name")
        val params = HttpParams()
        // An empty last_name is omitted rather than sent blank. gender is always sent.
        if (!TextUtils.isEmpty(last_name)) {
            params.put("last_name", last_name)
        }
        params.put("gender", gender)
        val requestParams = EncryptionUtil.encryptionForHttpParams(params)
        MMCHttp.get<ApiGuoXueNameResponseBean>("${BaseConstant.ApiUrls.getFullUrl("/algorithm/poesy/name")}")
            .headers(headers)
            .params(requestParams)
            .execute(object : AesJsonCallback<ApiGuoXueNameResponseBean>() {
                override fun onSuccess(response: Response<ApiGuoXueNameResponseBean>?) {
                    response?.body()?.let {
                        dataCallback?.invoke(it)
                    } ?: emptyCallback?.invoke(false)
                }

                override fun onError(response: Response<ApiGuoXueNameResponseBean>?) {
                    super.onError(response)
                    emptyCallback?.invoke(true)
                }
            })
    }

    /**
     * Fetches nicknames, cached for ten minutes (10 × 60000 = 600000 ms). IF_NONE_CACHE_REQUEST
     * serves a stored reply when one exists and goes to the network otherwise. onCacheSuccess
     * forwards to onSuccess.
     */
    fun getNickNameList(
        birthday: String,
        gender: Int,
        dataCallback: ((List<ApiNickNameBean.DataBean>) -> Unit)?,
        emptyCallback: ((Boolean) -> Unit)? = null
    ) {
        val headers = this.getHmacHeader("/qmjm/app/nickname")
        val params = HttpParams()
        params.put("birthday", birthday)
        params.put("gender", gender)
        val requestParams = EncryptionUtil.encryptionForHttpParams(params)
        MMCHttp.get<ApiNickNameBean>("${BaseConstant.ApiUrls.getFullUrl("/qmjm/app/nickname")}")
            .headers(headers)
            .params(requestParams)
            .cacheMode(com.lzy.okgo.cache.CacheMode.IF_NONE_CACHE_REQUEST)
            .cacheTime(10 * 60000L)
            .execute(object : JsonCallback<ApiNickNameBean>() {
                override fun onSuccess(response: Response<ApiNickNameBean>?) {
                    response?.body()?.data?.let {
                        dataCallback?.invoke(it)
                    } ?: emptyCallback?.invoke(false)
                }

                override fun onCacheSuccess(response: Response<ApiNickNameBean>?) {
                    super.onCacheSuccess(response)
                    onSuccess(response)
                }

                override fun onError(response: Response<ApiNickNameBean>?) {
                    super.onError(response)
                    emptyCallback?.invoke(true)
                }
            })
    }

    /**
     * Reads the remaining tool counts for the current user. Missing data gives
     * emptyCallback(false), and a failed request gives true.
     */
    fun getToolsRemainCount(
        callback: ((ApiToolsCountBean.DataBean) -> Unit)? = null,
        emptyCallback: ((Boolean) -> Unit)? = null
    ) {
        val headers = this.postHmacHeader("/qmjm/app/select/count")
        val loginHandler = LoginMsgHandler.getMsgHandler()
        val params = HttpParams()
        // Logged-out users are sent with user_id "0" rather than having the key omitted.
        params.put("user_id", if (loginHandler.isLogin) loginHandler.userId else "0")
        MMCHttp.post<ApiToolsCountBean>("${BaseConstant.ApiUrls.getFullUrl("/qmjm/app/select/count")}")
            .headers(headers)
            .params(params)
            .execute(object : JsonCallback<ApiToolsCountBean>() {
                override fun onSuccess(response: Response<ApiToolsCountBean>?) {
                    response?.body()?.data?.let {
                        callback?.invoke(it)
                    } ?: emptyCallback?.invoke(false)
                }

                override fun onError(response: Response<ApiToolsCountBean>?) {
                    super.onError(response)
                    emptyCallback?.invoke(true)
                }
            })
    }

    /**
     * Reports one use of toolsType with the same user_id rule as getToolsRemainCount. onSuccess is
     * empty and there is no callback, so callers learn nothing about the outcome.
     */
    fun useToolsCount(toolsType: String) {
        val headers = this.postHmacHeader("/qmjm/app/count")
        val loginHandler = LoginMsgHandler.getMsgHandler()
        val params = HttpParams()
        params.put("user_id", if (loginHandler.isLogin) loginHandler.userId else "0")
        params.put("type", toolsType)
        MMCHttp.post<String>("${BaseConstant.ApiUrls.getFullUrl("/qmjm/app/count")}")
            .headers(headers)
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                }
            })
    }

    /**
     * Requests the tianjiang name list. When logged in, the login token is added as an
     * access_token header on top of the signed headers.
     */
    fun getTianJiangNameList(
        familyName: String,
        gender: String,
        birthday: String,
        dataCallback: ((NamesApiBean) -> Unit)?,
        emptyCallback: ((Boolean) -> Unit)? = null
    ) {
        val headers = this.getHmacHeader("/algorithm/v2/qiming")
        if (LoginMsgHandler.getMsgHandler().isLogin) {
            headers.put("access_token", LoginMsgHandler.getMsgHandler().token)
        }
        val requestParams = HttpParams()
        requestParams.put("birthday", birthday)
        requestParams.put("gender", gender)
        requestParams.put("family_name", familyName)
        requestParams.put("module", "tianjiang")
        // is_single and xiYongShenType are sent as the fixed values 0 and 1, so callers cannot
        // vary them.
        requestParams.put("is_single", 0)
        requestParams.put(
            "xiYongShenType",
            1
        )
        val params = EncryptionUtil.encryptionForHttpParams(requestParams)

        // With IF_NONE_CACHE_REQUEST and a two-hour cacheTime, a stored reply younger than 7200000
        // ms is served through onCacheSuccess instead of a new request.
        MMCHttp.get<NamesApiBean>("${BaseConstant.ApiUrls.getFullUrl("/algorithm/v2/qiming")}")
            .headers(headers)
            .params(params)
            .cacheMode(com.lzy.okgo.cache.CacheMode.IF_NONE_CACHE_REQUEST)
            .cacheTime(twoHours) // 2小时
            .execute(object : AesJsonCallback<NamesApiBean>() {
                override fun onSuccess(response: Response<NamesApiBean>?) {
                    response?.body()?.let {
                        dataCallback?.invoke(it)
                    } ?: emptyCallback?.invoke(false)
                }

                override fun onError(response: Response<NamesApiBean>?) {
                    super.onError(response)
                    emptyCallback?.invoke(true)
                }

                override fun onCacheSuccess(response: Response<NamesApiBean>?) {
                    super.onCacheSuccess(response)
                    onSuccess(response)
                }
            })
    }

    /**
     * Unlike the other methods, this one builds its headers with PayRequest.genDefaultHeads from
     * the host, the verb and the path, rather than with getHmacHeader. The callback receives data
     * or null, and null covers both failure and missing data.
     */
    fun requestBaZiBase(
        name: String?,
        birthday: String,
        gender: Int,
        dataOptions: DataOptions? = null,
        callback: ((BaZiSuanFaResponseInfoBean.SuanFaDataBean?) -> Unit)?
    ) {
        val params = HttpParams()
        params.put("name", name)
        params.put("birthday", birthday)
        // Only 1 maps to "male"; any other value, such as 0 or 2, is sent as "female".
        params.put("gender", if (gender == 1) "male" else "female")
        // Without options the filter is "all". Otherwise it is the comma-separated list built by
        // DataOptions.
        if (dataOptions == null) {
            params.put("filter", DataOptions().buildFilterContent()) //默认获取所有
        } else {
            params.put("filter", dataOptions.buildFilterContent())
        }
        params.put("is_new_xiyongshen", 1)

        val requestParams = EncryptionUtil.encryptionForHttpParams(params)
        val httpHeaders = PayRequest.genDefaultHeads(
            BaseConstant.HostInfo.getHost(),
            "GET",
            "/algorithm/v2/bazi/base"
        )

        MMCHttp.get<BaZiSuanFaResponseInfoBean>("${BaseConstant.ApiUrls.getFullUrl("/algorithm/v2/bazi/base")}")
            .headers(httpHeaders)
            .params(requestParams)
            .execute(object : AesJsonCallback<BaZiSuanFaResponseInfoBean>() {
                override fun onSuccess(response: Response<BaZiSuanFaResponseInfoBean>?) {
                    callback?.invoke(response?.body()?.data)
                }

                override fun onCacheSuccess(response: Response<BaZiSuanFaResponseInfoBean>?) {
                    super.onCacheSuccess(response)
                    onSuccess(response)
                }

                override fun onError(response: Response<BaZiSuanFaResponseInfoBean>?) {
                    super.onError(response)
                    callback?.invoke(null)
                }
            })
    }

    /**
     * Requests ShengXiao data from the jieming endpoint, adding access_token when logged in.
     * IF_NONE_CACHE_REQUEST is set without a cacheTime here.
     */
    fun getShengXiaoXiJiData(
        familyName: String,
        givenName: String,
        gender: String,
        birthday: String,
        dataCallback: ((ApiShengxiaoBean) -> Unit)?,
        emptyCallback: ((Boolean) -> Unit)? = null
    ) {
        val headers = this.getHmacHeader("/algorithm/v1/jieming")
        if (LoginMsgHandler.getMsgHandler().isLogin) {
            headers.put("access_token", LoginMsgHandler.getMsgHandler().token)
        }
        val params = HttpParams()
        params.put("family_name", familyName)
        params.put("given_name", givenName)
        params.put("gender", gender)
        params.put("birthday", birthday)
        params.put("data_type", "ShengXiao")
        params.put("is_new_xiyongshen", 1)
        val requestParams = EncryptionUtil.encryptionForHttpParams(params)

        MMCHttp.get<ApiShengxiaoBean>("${BaseConstant.ApiUrls.getFullUrl("/algorithm/v1/jieming")}")
            .headers(headers)
            .params(requestParams)
            .cacheMode(com.lzy.okgo.cache.CacheMode.IF_NONE_CACHE_REQUEST)
            .execute(object : AesJsonCallback<ApiShengxiaoBean>() {
                override fun onSuccess(response: Response<ApiShengxiaoBean>?) {
                    // The whole decoded body goes to dataCallback. Only a null body gives
                    // emptyCallback(false).
                    response?.body()?.let {
                        dataCallback?.invoke(it)
                    } ?: emptyCallback?.invoke(false)
                }

                override fun onError(response: Response<ApiShengxiaoBean>?) {
                    super.onError(response)
                    emptyCallback?.invoke(true)
                }

                override fun onCacheSuccess(response: Response<ApiShengxiaoBean>?) {
                    super.onCacheSuccess(response)
                    onSuccess(response)
                }
            })
    }

    /**
     * Builds the filter string for requestBaZiBase. addDataType calls chain, and each one appends
     * its type plus a trailing comma.
     */
    class DataOptions {
        private var optionsData = StringBuffer()

        fun addDataType(dataType: String): DataOptions {
            optionsData.append(dataType)
            optionsData.append(",")
            return this
        }

        /**
         * Strips the final comma, or returns "all" when nothing was added. Example: adding
         * baseinfo and then xiyongshen gives "baseinfo,xiyongshen". The buffer is edited in place,
         * so a second call finds no trailing comma and returns "all"; build once per instance.
         */
        fun buildFilterContent(): String {
            if (optionsData.isNotEmpty() && optionsData.endsWith(","))
                optionsData.deleteCharAt(optionsData.length - 1)
            else {
                optionsData = StringBuffer()
                optionsData.append("all")
            }
            return optionsData.toString()
        }
    }

    /**
     * Data type names meant for DataOptions.addDataType.
     */
    companion object {
        const val BAZI_DATA_BASE_INFO = "baseinfo"
        const val BAZI_DATA_XIYONGSHEN = "xiyongshen"
        const val BAZI_DATA_PAI_PAN = "bazipaipan"
    }

}
