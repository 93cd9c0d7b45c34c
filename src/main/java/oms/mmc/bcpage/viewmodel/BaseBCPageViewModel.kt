/*
 * Shows ad blocks in a list, choosing one of six built-in item binders for each block from its
 * layoutType; any value outside 0–5 goes to a fallback that subclasses can override. Loading calls
 * AdApi.fetchAd, turns its callback into a suspend call, keeps only blocks whose isEnableType is
 * true, and passes them to handleData. config is lateinit, so it must be assigned before
 * bindAdapter or any load, because the binders and the fetch both read it. Subclasses can add
 * binders through registerBinders.
 */
package oms.mmc.bcpage.viewmodel

import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.ItemViewDelegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewbinder.AdBlockViewBinder4
import oms.mmc.bcpage.viewbinder.FourColumnGridAdBlockViewBinder
import oms.mmc.bcpage.viewbinder.LinearHorizontalAdBlockViewBinder
import oms.mmc.bcpage.viewbinder.LinearVerticalAdBlockViewBinder
import oms.mmc.bcpage.viewbinder.ThreeColumnGridAdBlockViewBinder
import oms.mmc.bcpage.viewbinder.TwoColumnGridAdBlockViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import oms.mmc.fastlist.viewmodel.FastListViewModel
import oms.mmc.repository.ad.AdApi
import oms.mmc.repository.dto.model.AdBlockModel

/**
 * 基础 Ad 广告 ViewModel
 */
open class BaseBCPageViewModel : FastListViewModel() {

    /**
     * Ad 页面配置
     */
    lateinit var config: BCPageConfig

    /**
     * Puts the six built-in binders in a mutable list, lets registerBinders append more, then
     * returns the array given to the adapter; every class the linker returns must be among these
     * instances.
     */
    private fun createBinders(activity: FragmentActivity): Array<ItemViewDelegate<AdBlockModel, *>> {
        val binders = mutableListOf<ItemViewDelegate<AdBlockModel, *>>(
            LinearVerticalAdBlockViewBinder(activity, config),
            TwoColumnGridAdBlockViewBinder(activity, config),
            FourColumnGridAdBlockViewBinder(activity, config),
            AdBlockViewBinder4(activity, config),
            ThreeColumnGridAdBlockViewBinder(activity, config),
            LinearHorizontalAdBlockViewBinder(activity, config)
        )
        // Runs after the built-ins are in the list, so extra binders come after them.
        registerBinders(activity, binders)
        return binders.toTypedArray()
    }

    /**
     * 注册其他的 Binders，子类复写此方法，以实现更多的扩展
     */
    protected open fun registerBinders(activity: FragmentActivity, list: MutableList<ItemViewDelegate<AdBlockModel, *>>) {

    }

    /**
     * layoutType 无法匹配时使用的 Binder 类型
     */
    protected open fun getBinderClass(item: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, *>> {
        return LinearVerticalAdBlockViewBinder::class
    }

    fun bindAdapter(activity: FragmentActivity, adapter: MultiTypeAdapter) {
        adapter.register(AdBlockModel::class.java)
            .to(* createBinders(activity))
            .withKotlinClassLinker { _, item ->
                when (item.layoutType) {
                    0 -> LinearVerticalAdBlockViewBinder::class
                    1 -> TwoColumnGridAdBlockViewBinder::class
                    2 -> FourColumnGridAdBlockViewBinder::class
                    3 -> AdBlockViewBinder4::class
                    4 -> ThreeColumnGridAdBlockViewBinder::class
                    5 -> LinearHorizontalAdBlockViewBinder::class
                    else -> {
                        getBinderClass(item)
                    }
                }
            }
    }

    /**
     * pageNum is unused, so every load asks for the whole set of blocks instead of one page.
     */
    override fun onLoadData(recyclerView: RefreshLayout, pageNum: Int) {
        launch {
            val data = fetchAdBlocks()
            handleData(data, Int.MAX_VALUE)
        }
    }

    /**
     * The callback resumes the coroutine once: a null model gives an empty list, otherwise the
     * filtered list.
     */
    protected open suspend fun fetchAdBlocks(): List<AdBlockModel> = suspendCancellableCoroutine { coroutine ->
        AdApi.fetchAd(
            BCPageConfig.debugMode,
            config.cacheKey,
            config.titleProvider?.invoke(),
            config.isEnabled,
            config.cacheMode
        ) { model ->
            if (model == null) {
                coroutine.resume(emptyList())
            } else {
                //只添加授权过的功能广告
                val data = mutableListOf<AdBlockModel>()
                val list = model.data
                // A model with an empty data list, or one where no item is enabled, gives an empty
                // result.
                for (item in list) {
                    if(item.isEnableType){
                        data.add(item)
                    }
                }
                coroutine.resume(data)
            }
        }
    }
}
