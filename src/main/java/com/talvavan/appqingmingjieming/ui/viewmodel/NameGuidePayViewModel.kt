/*
 * Builds the block list for a paged screen. On each load it fetches the ad blocks and a name
 * analysis of the user case at the same time, attaches the analysis to the user message block, and
 * hands the list to handleData. The analysis chains two callback requests inside one suspended
 * coroutine: a bazi request for the five element progress values, then a yong shen request.
 * getBinderClass maps two layout type 6 flags to the binders that registerBinders adds, so
 * resultCallback and userCase should be set before binders are registered and data is loaded.
 */
package com.talvavan.appqingmingjieming.ui.viewmodel

import android.text.Html
import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.ItemViewDelegate
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.bean.NameBzMessageBean
import com.talvavan.appqingmingjieming.ui.adapter.NameBannerBinder
import com.talvavan.appqingmingjieming.ui.adapter.NameBzMessageBinder
import com.talvavan.core.name.repository.network.NameAnalysisApi
import com.talvavan.lib.base.name.bean.ApiXiyongshenBean
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.net.EncryptedJsonCallback
import com.lzy.okgo.model.Response
import com.velviria.talvavan.login.core.LoginMsgHandler
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.app.eightcharacters.api.BaZiSuanFaRequest
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil
import oms.mmc.bcdialog.config.DialogConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.repository.ad.AdApi
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdDataModel

class NameGuidePayViewModel : BaseBCPageViewModel() {

    /**
     * Reused for every load: it is cleared and refilled with the blocks to show, then passed to
     * handleData.
     */
    private var items: MutableList<Any> = mutableListOf()

    /**
     * Source of the name, gender and birthday for both analysis requests. With no gender the
     * analysis is null, and the user message block is dropped from the list.
     */
    var userCase: UserCaseBean? = null

    /**
     * Read once in registerBinders, so assigning it after binders are registered does not reach
     * NameBzMessageBinder.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    override fun getBinderClass(item: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, *>> {
        var cls: KClass<out ItemViewDelegate<AdBlockModel, *>> = super.getBinderClass(item)
        // Only layout type 6 is remapped. For example, type 6 with flag "home_banner" gets
        // NameBannerBinder, while type 6 with any other flag, or any other type, keeps the base
        // class.
        if (item.layoutType == 6) {
            cls = when (item.flag) {
                "home_user_message" -> NameBzMessageBinder::class
                "home_banner" -> NameBannerBinder::class
                else -> return cls
            }
        }
        return cls
    }
    
    override fun registerBinders(activity: FragmentActivity, list: MutableList<ItemViewDelegate<AdBlockModel, *>>) {
        // Both binders are added on every registration, whether or not the loaded data contains
        // their flags.
        list.add(NameBzMessageBinder(activity, resultCallback))
        list.add(NameBannerBinder(activity, config))
    }

    /**
     * Set while a load runs, so a second call, for example from a refresh, returns at once instead
     * of starting a parallel load.
     */
    private var loading: Boolean = false
    override fun onLoadData(recyclerView: RefreshLayout, page: Int) {
        if (loading) {
            return
        }
        loading = true
        launch {
            // Both requests start before either is awaited, so the wait lasts only as long as the
            // slower of the two.
            val nameBzMessageResult = async {
                requestNameBzMessage()
            }
            val adDataResult = async {
                requestAdData()
            }
            val nameBzMessage = nameBzMessageResult.await()
            val adData = adDataResult.await()
            // Clearing after both awaits keeps the previous list until new data is ready. When the
            // ad data is null or empty, an empty list is handed on.
            items.clear()
            if (adData != null && adData.data.isNotEmpty()) {
                for (item in adData.data) {
                    // Only the block flagged "home_user_message" gets the name analysis as its
                    // ext, and is left out when there is none; all other blocks are passed on
                    // unchanged.
                    if (item.flag == "home_user_message") {
                        item.ext = nameBzMessage ?: continue
                    }
                    items.add(item)
                }
            }

            handleData(items)
            loading = false
        }
    }

    /**
     * 获取用喜神
     */
    private fun requestYongShenData(cnName: String?, block: (data: ApiXiyongshenBean.DataBean?) -> Unit) {
        val genderIndex = userCase?.gender?.index
        // Hour precision, for example "1990-05-12 08", trimmed of surrounding whitespace and
        // control characters.
        val solarDataString = userCase?.birthday?.getSolarDataString("yyyy-MM-dd HH")?.trim { it <= ' ' }
        // Index 0 maps to "female"; any other index, and a missing gender, send "male".
        val sex = if (genderIndex == 0) "female" else "male"
        NameAnalysisApi.getBaziXiyongshen(cnName, solarDataString, sex, object : EncryptedJsonCallback<ApiXiyongshenBean>() {
            override fun onCacheSuccess(response: Response<ApiXiyongshenBean>?) {
                super.onCacheSuccess(response)
            }

            override fun onError(response: Response<ApiXiyongshenBean>?) {
                super.onError(response)
                block(null)
            }

            override fun onSuccess(response: Response<ApiXiyongshenBean>?) {
                // A body without data reaches the block as null, as an error does; the cache path
                // only calls super.
                block(response?.body()?.data)
            }
        })
    }

    private suspend fun requestAdData(): AdDataModel? {
        // Resumes with whatever the ad callback delivers, null included, which onLoadData treats
        // as no blocks. The debug flag is passed first and inverted as the last argument.
        return suspendCancellableCoroutine {
            AdApi.fetchAd(DialogConfig.debugMode, "57", LoginMsgHandler.getInstance().accessToken2, !DialogConfig.debugMode) { data ->
                it.resume(data)
            }
        }
    }



    // 获取名字解析数据
    private suspend fun requestNameBzMessage(): NameBzMessageBean? {
        val cnName = userCase?.name?.names
        val cnNameFamily = userCase?.name?.familyName
        val genderIndex = userCase?.gender?.index
        val birthday = userCase?.birthday?.apiFormat

        val solarDateString = userCase?.birthday?.getSolarDateString(getContext())

        val lunarDateString = userCase?.birthday?.getLunarDateString(getContext())

        // The API-format birthday string is read as a GMT+8 date.
        val date = EightCharDateUtil.parseGmt8Date(birthday)
        // Same hour-precision format as the yong shen request, e.g. "1990-05-12 08", written in
        // GMT+8 as the birthday was read, so the hour stays the one entered in any device zone.
        val dateStr = SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("GMT+8:00") }.format(date.time)

        return suspendCancellableCoroutine { coroutine ->
            if (genderIndex == null) {
                coroutine.resume(null)
                return@suspendCancellableCoroutine
            }
            BaZiSuanFaRequest.fetchBaZiSuanFa(cnName, dateStr, genderIndex, null) { baziSuanFaBean ->
                baziSuanFaBean?.run {
                    val goldProgress = goldProgress
                    val woodProgress = woodProgress
                    val waterProgress = waterProgress
                    val fireProgress = fireProgress
                    val earthProgress = earthProgress
                    requestYongShenData(cnName) { data ->
                        if (data == null) {
                            coroutine.resume(null)
                            return@requestYongShenData
                        }
                        // Fills the name_tips4 format with the yong shen and xi shen texts, a
                        // missing xi shen becoming an empty string, then strips the HTML markup to
                        // plain text. With no yong shen text the result is empty.
                        val xiYongShenSpannableResult = data.yongShenText?.let { yongShen ->
                            Html.fromHtml(getContext()?.getString(R.string.name_tips4)?.let { format ->
                                String.format(format, yongShen, data.xiShenText.orEmpty())
                            }).toString()
                        }.orEmpty()
                        // Always two entries, in the order yong shen then xi shen, each empty when
                        // missing.
                        val baseList = mutableListOf(data.yongShenText.orEmpty(), data.xiShenText.orEmpty())
                        coroutine.resume(NameBzMessageBean(
                            cnNameFamily,
                            genderIndex,
                            solarDateString,
                            lunarDateString,
                            goldProgress,
                            woodProgress,
                            waterProgress,
                            fireProgress,
                            earthProgress,
                            xiYongShenSpannableResult,
                            baseList
                        ))
                    }
                } ?: coroutine.resume(null)
            }
        }
    }

    companion object

}
