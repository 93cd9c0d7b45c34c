/*
 * Registers the ad-page block models with a MultiTypeAdapter and forwards page and section data
 * requests to BCDataResp. Registration binds AdEmptyModel to one binder and AdBlockModel to
 * several delegates. Each block item gets its delegate from its layoutType. Callers can add
 * delegates and replace the fallback mapping through two optional function parameters. The data
 * methods are overloads that fill in defaults (no cache, IF_NONE_CACHE_REQUEST, null cache key)
 * and all lead to three full-parameter methods. Those three hand everything to BCDataResp, so
 * results come back only through the callback.
 */
package oms.mmc.bcpage.util

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.lzy.okgo.cache.CacheMode
import kotlin.jvm.JvmStatic
import kotlin.reflect.KClass
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewbinder.AdBlockViewBinder1
import oms.mmc.bcpage.viewbinder.AdBlockViewBinder2
import oms.mmc.bcpage.viewbinder.AdBlockViewBinder3
import oms.mmc.bcpage.viewbinder.AdBlockViewBinder4
import oms.mmc.bcpage.viewbinder.AdBlockViewBinder5
import oms.mmc.bcpage.viewbinder.AdBlockViewBinder6
import oms.mmc.bcpage.viewbinder.AdBlockViewBinder7
import oms.mmc.bcpage.viewbinder.AdEmptyViewBinder
import oms.mmc.repository.dto.BCDataResp
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdDataModel
import oms.mmc.repository.dto.model.AdEmptyModel
import oms.mmc.repository.dto.model.AdSectionModel

/**
 * 广告页面公共逻辑
 *
 */
object BCPageCommonHelper {

    /**
     * 注册Item样式，其中有默认的分类模式，如果不使用默认的分类模式，则会调用[moreClassLinker]方法
     */
    @JvmStatic
    fun registerBCPageCommonViewBinder(
        activity: FragmentActivity,
        adapter: MultiTypeAdapter,
        config: BCPageConfig,
        moreViewDelegate: ((activity: FragmentActivity, items: MutableList<ItemViewDelegate<AdBlockModel, out RecyclerView.ViewHolder>>) -> Unit)? = ::internalMoreViewDelegate,
        moreClassLinker: ((item: AdBlockModel) -> KClass<out ItemViewDelegate<AdBlockModel, out RecyclerView.ViewHolder>>)? = ::internalMoreClassLinker
    ) {
        // AdEmptyModel is a one-to-one registration, so every empty model renders with the same
        // AdEmptyViewBinder and needs no linker.
        adapter.register(AdEmptyModel::class.java, AdEmptyViewBinder())
        // This is a MultiType one-to-many registration: to() supplies every candidate delegate and
        // the linker picks one by class, so any class the linker returns must be among the
        // delegates passed to to().
        adapter.register(AdBlockModel::class.java)
            .to(*activity.toViewDelegate(config, moreViewDelegate))
            .withKotlinClassLinker { _, item ->
                when (item.layoutType) {
                    // layoutType values 0 to 5 map to binders numbered one higher, for example
                    // layoutType 3 selects AdBlockViewBinder4.
                    0 -> AdBlockViewBinder1::class
                    1 -> AdBlockViewBinder2::class
                    2 -> AdBlockViewBinder3::class
                    3 -> AdBlockViewBinder4::class
                    4 -> AdBlockViewBinder5::class
                    5 -> AdBlockViewBinder6::class
                    // layoutType 7 maps to AdBlockViewBinder7. Values not listed here, such as 6
                    // or -1, go to moreClassLinker, and with the default linker they render with
                    // AdBlockViewBinder1. If null is passed as moreClassLinker, the !! throws a
                    // NullPointerException when such an item is linked.
                    7 -> AdBlockViewBinder7::class
                    else -> moreClassLinker!!.invoke(item)
                }
            }
    }

    /**
     * 定义默认的viewDelegate
     */
    private fun FragmentActivity.toViewDelegate(
        config: BCPageConfig,
        moreViewDelegate: ((activity: FragmentActivity, items: MutableList<ItemViewDelegate<AdBlockModel, out RecyclerView.ViewHolder>>) -> Unit)? = ::internalMoreViewDelegate
    ):
            Array<out ItemViewDelegate<AdBlockModel, out RecyclerView.ViewHolder>> {
        // The list is mutable so that moreViewDelegate can append extra delegates, which
        // moreClassLinker can then name for layoutType values the when does not match.
        val items = mutableListOf<ItemViewDelegate<AdBlockModel, out RecyclerView.ViewHolder>>(
            AdBlockViewBinder1(this, config),
            AdBlockViewBinder2(this, config),
            AdBlockViewBinder3(this, config),
            AdBlockViewBinder4(this, config),
            AdBlockViewBinder5(this, config),
            AdBlockViewBinder6(this, config),
            AdBlockViewBinder7(this, config),
        )
        // Runs once, during registration. Passing null for moreViewDelegate throws a
        // NullPointerException here, before the adapter is used.
        moreViewDelegate!!.invoke(this, items)
        // Converted to an array so it can be spread into the vararg of to().
        return items.toTypedArray()
    }

    /**
     * 默认分类方式
     */
    private fun internalMoreClassLinker(item: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, out RecyclerView.ViewHolder>> {
        // The default fallback ignores the item, so every unmatched layoutType shares the first
        // block layout.
        return AdBlockViewBinder1::class
    }

    /**
     * 默认额外的viewDelegate
     */
    private fun internalMoreViewDelegate(
        activity: FragmentActivity,
        items: MutableList<ItemViewDelegate<AdBlockModel, out RecyclerView.ViewHolder>>
    ) {
    }

    /**
     * 获取广告页面数据
     * @param isTest 是否是测试
     * @param pageId 页面ID
     * @param accessToken 授信码（需要登录请获取用户登录token，不需要或对接校验请传空）
     * @param callback 返回数据
     */
    @JvmStatic
    fun getBCPageData(
        isTest: Boolean,
        pageId: String,
        accessToken: String?,
        isCache: Boolean = false,
        cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
        cacheKey: String? = null,
        callback: (data: AdDataModel) -> Unit,
    ) {
        // Forwards every argument unchanged, so caching with cacheKey and the delivery of the
        // callback are handled by BCDataResp.
        BCDataResp.getBCData(isTest, pageId, accessToken, isCache, cacheMode, cacheKey, callback)
    }

    /**
     * 获取广告页面数据
     * @param isTest 是否是测试
     * @param pageId 页面ID
     * @param sections 指定查询模块
     * @param accessToken 授信码（需要登录请获取用户登录token，不需要或对接校验请传空）
     * @param callback 返回数据
     */
    @JvmStatic
    fun getBCPageData(
        isTest: Boolean,
        pageId: String,
        sections: Array<String>?,
        accessToken: String?,
        isCache: Boolean = false,
        cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
        cacheKey: String? = null,
        callback: (data: AdDataModel) -> Unit,
    ) {
        // Same as the overload without sections, but passes the sections array, null included,
        // through to BCDataResp to limit which modules are queried.
        BCDataResp.getBCData(isTest, pageId, sections, accessToken, isCache, cacheMode, cacheKey, callback)
    }

    /**
     * 获取广告页面数据
     * @param isTest 是否是测试
     * @param pageId 页面ID
     * @param flag 指定查询模块
     * @param accessToken 授信码（需要登录请获取用户登录token，不需要或对接校验请传空）
     * @param callback 返回数据
     */
    @JvmStatic
    fun getBCSectionData(
        isTest: Boolean,
        pageId: String,
        flag: String,
        accessToken: String?,
        isCache: Boolean = false,
        cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
        cacheKey: String? = null,
        callback: (data: AdSectionModel) -> Unit,
    ) {
        // Requests a single section selected by flag, and delivers an AdSectionModel instead of a
        // whole AdDataModel.
        BCDataResp.getBCSectionData(isTest, pageId, flag, accessToken, isCache, cacheMode, cacheKey, callback)
    }


    @JvmStatic
    fun getBCPageData(isTest: Boolean, pageId: String, accessToken: String?, callback: (data: AdDataModel) -> Unit) {
        // Uses the defaults: no caching, IF_NONE_CACHE_REQUEST and no cache key.
        getBCPageData(isTest, pageId, accessToken, false, CacheMode.IF_NONE_CACHE_REQUEST, null, callback)
    }

    @JvmStatic
    fun getBCPageData(
        isTest: Boolean,
        pageId: String,
        accessToken: String?,
        isCache: Boolean,
        cacheMode: CacheMode,
        callback: (data: AdDataModel) -> Unit,
    ) {
        // Only the cache key is defaulted to null here.
        getBCPageData(isTest, pageId, accessToken, isCache, cacheMode, null, callback)
    }

    @JvmStatic
    fun getBCPageData(
        isTest: Boolean,
        pageId: String,
        accessToken: String?,
        isCache: Boolean,
        callback: (data: AdDataModel) -> Unit,
    ) {
        // Caching is chosen by the caller, and the mode falls back to IF_NONE_CACHE_REQUEST.
        getBCPageData(isTest, pageId, accessToken, isCache, CacheMode.IF_NONE_CACHE_REQUEST, null, callback)
    }


    /**
     * This group mirrors the overloads above, with the sections filter added.
     */
    @JvmStatic
    fun getBCPageData(
        isTest: Boolean,
        pageId: String,
        sections: Array<String>?,
        accessToken: String?,
        callback: (data: AdDataModel) -> Unit,
    ) {
        // Uses the defaults: no caching, IF_NONE_CACHE_REQUEST and a null key.
        getBCPageData(isTest, pageId, sections, accessToken, false, CacheMode.IF_NONE_CACHE_REQUEST, null, callback)
    }

    @JvmStatic
    fun getBCPageData(
        isTest: Boolean,
        pageId: String,
        sections: Array<String>?,
        accessToken: String?,
        isCache: Boolean,
        cacheMode: CacheMode,
        callback: (data: AdDataModel) -> Unit,
    ) {
        // Only the cache key is defaulted to null.
        getBCPageData(isTest, pageId, sections, accessToken, isCache, cacheMode, null, callback)
    }

    @JvmStatic
    fun getBCPageData(
        isTest: Boolean,
        pageId: String,
        sections: Array<String>?,
        accessToken: String?,
        isCache: Boolean,
        callback: (data: AdDataModel) -> Unit,
    ) {
        // The cache mode falls back to IF_NONE_CACHE_REQUEST with a null key.
        getBCPageData(isTest, pageId, sections, accessToken, isCache, CacheMode.IF_NONE_CACHE_REQUEST, null, callback)
    }


    /**
     * These short forms for single-section requests fill in the same defaults as the page
     * overloads.
     */
    @JvmStatic
    fun getBCSectionData(
        isTest: Boolean,
        pageId: String,
        flag: String,
        accessToken: String?,
        callback: (data: AdSectionModel) -> Unit,
    ) {
        // Uses the defaults: no caching, IF_NONE_CACHE_REQUEST and a null key.
        getBCSectionData(isTest, pageId, flag, accessToken, false, CacheMode.IF_NONE_CACHE_REQUEST, null, callback)
    }

    @JvmStatic
    fun getBCSectionData(
        isTest: Boolean,
        pageId: String,
        flag: String,
        accessToken: String?,
        isCache: Boolean,
        cacheMode: CacheMode,
        callback: (data: AdSectionModel) -> Unit,
    ) {
        // Only the cache key is defaulted to null.
        getBCSectionData(isTest, pageId, flag, accessToken, isCache, cacheMode, null, callback)
    }

    @JvmStatic
    fun getBCSectionData(
        isTest: Boolean,
        pageId: String,
        flag: String,
        accessToken: String?,
        isCache: Boolean,
        callback: (data: AdSectionModel) -> Unit,
    ) {
        // The cache mode falls back to IF_NONE_CACHE_REQUEST with a null key.
        getBCSectionData(isTest, pageId, flag, accessToken, isCache, CacheMode.IF_NONE_CACHE_REQUEST, null, callback)
    }
}
