/*
 * Loads the blocks of one configured page and turns them into the item list for a multi-type list.
 * onLoadData runs getBCData in a UI coroutine and passes the result to dataCallback; if no
 * callback is set, the result is dropped. config must be assigned before onLoadData or
 * onItemRegister, since both read it. Subclasses use the two overridable hooks to add delegates
 * and to pick a binder for each block.
 */
package oms.mmc.bcpage.viewmodel

import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.BCPageCommonHelper
import oms.mmc.bcpage.viewbinder.AdBlockViewBinder1
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.viewmodel.BaseFastViewModel
import oms.mmc.repository.dto.BCDataResp
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdDataModel
import oms.mmc.repository.dto.model.AdEmptyModel

open class BaseBCPageCollectionViewModel : BaseFastViewModel() {
    lateinit var config: BCPageConfig
    
    public var dataCallback: ((List<Any>) -> Unit)? = null

    override fun onLoadData(recyclerView: RefreshLayout, currentPage: Int) {
        doUILaunch {
            val data = getBCData()
            dataCallback?.invoke(data)
        }
    }

    /**
     * Wraps the callback-style request in a suspend call. A null response gives an empty list, and
     * the isActive check avoids resuming a coroutine that was already cancelled.
     */
    protected open suspend fun getBCData(): List<Any> = suspendCancellableCoroutine { cont ->
        with(config) {
            BCDataResp.getBCData(BCPageConfig.IS_TEST, pageId, accessToken?.invoke(), isCache, cacheMode) { dto: AdDataModel? ->
                val result: List<Any> = dto?.let { model ->
                    val list = ArrayList<Any>()
                    // index is the position in the raw data, so the placeholder is added only when
                    // the very first block is enabled and has layoutType 3; for example, [A type
                    // 3, B disabled, C] gives [AdEmptyModel, A, C].
                    model.data.forEachIndexed { index, block ->
                        if (block.isEnableType) {
                            // 首个区块为布局类型3时，按配置在前面插入空白占位
                            if (block.layoutType == 3 && index == 0 && enableEmptyView) {
                                list.add(AdEmptyModel())
                            }
                            list.add(block)
                        }
                    }
                    list
                } ?: emptyList()
                if (cont.isActive) cont.resume(result)
            }
        }
    }

    // 通用 Model 注册
    fun onItemRegister(
        activity: FragmentActivity,
        adapter: RAdapter
    ) {
        // The cast needs the adapter to be a MultiTypeAdapter at runtime; otherwise it throws
        // ClassCastException.
        BCPageCommonHelper.registerBCPageCommonViewBinder(
            activity,
            (adapter as MultiTypeAdapter),
            config,
            ::moreViewDelegate,
            ::moreClassLinker
        )
    }

    // 提供子类覆写
    protected open fun moreViewDelegate(
        activity: FragmentActivity,
        list: List<ItemViewDelegate<AdBlockModel, *>>
    ) { }

    // 提供子类覆写
    protected open fun moreClassLinker(item: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, *>> {
        // By default, every block is linked to AdBlockViewBinder1.
        return AdBlockViewBinder1::class
    }
}
