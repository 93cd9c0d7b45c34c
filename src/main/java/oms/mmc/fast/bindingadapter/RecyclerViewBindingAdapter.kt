/*
 * Lets layouts bind a RecyclerView's RAdapter, an ItemDecoration and list data; data binding calls
 * these again whenever a bound value changes, so the first two skip objects already attached.
 */
package oms.mmc.fast.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.fast.multitype.RAdapter

/**
 * RecyclerView的DataBinding适配
 */
object RecyclerViewBindingAdapter {

    @BindingAdapter("adapter")
    @JvmStatic
    fun setAdapter(recyclerView: RecyclerView, adapter: RAdapter?) {
        // Setting an adapter resets the RecyclerView and rebuilds all rows, hence the identity
        // check; a null adapter keeps the current one.
        if (adapter != null && recyclerView.adapter !== adapter) {
            recyclerView.adapter = adapter
        }
    }

    @BindingAdapter("itemDecoration")
    @JvmStatic
    fun setItemDecoration(recyclerView: RecyclerView, itemDecoration: ItemDecoration?) {
        if (itemDecoration == null) {
            return
        }
        // Bound again after a rebind, so the same decoration is only added once.
        for (index in 0 until recyclerView.itemDecorationCount) {
            if (recyclerView.getItemDecorationAt(index) === itemDecoration) {
                return
            }
        }
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * 数据更新，交给RAdapter.swapData做差量更新
     * @param callback 为空时使用RAdapter.DiffCallback
     * @param adapter 为空时使用RecyclerView当前的RAdapter
     */
    @BindingAdapter(value = ["swapData", "diffCallback", "swapAdapter"], requireAll = false)
    @JvmStatic
    fun swapData(recyclerView: RecyclerView, data: List<*>?, callback: DiffUtil.Callback?, adapter: RAdapter?) {
        // With no swapAdapter given and no RAdapter attached, the call returns and the data is
        // dropped.
        val target = adapter ?: recyclerView.adapter as? RAdapter ?: return
        // Nulls are removed and a null list becomes empty: [a, null, b] arrives as [a, b].
        target.swapData(data?.filterNotNull() ?: emptyList(), callback)
    }
}
