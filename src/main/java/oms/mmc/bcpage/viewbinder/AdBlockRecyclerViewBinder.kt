/*
 * Binds an AdBlockModel to a block whose ads sit in a nested RecyclerView, after the base class
 * has set up the title. Each bind sets the list's side margins, attaches a decoration at most
 * once, sets a new layout manager and a new RAdapter, registers the content binder and then swaps
 * in the ads. Subclasses choose only the decoration and the layout manager.
 */
package oms.mmc.bcpage.viewbinder

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.bcpage.R
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.base.extensions.dpToPx
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * @Title: AdBlockRecyclerViewBinder
 * @Package oms.mmc.bcpage.viewbinder
 */
abstract class AdBlockRecyclerViewBinder(
    activity: FragmentActivity,
    config: BCPageConfig
) : BaseAdBlockTitleViewBinder(activity, config) {

    override fun onInflaterViewId() = R.layout.item_ad_block

    override fun onBindViewHolder(holder: RViewHolder, item: AdBlockModel) {
        super.onBindViewHolder(holder, item)
        val vAdBlockRv = holder.getView(R.id.vAdBlockRv) as RecyclerView
        (vAdBlockRv.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = item.left.dpToPx()
        (vAdBlockRv.layoutParams as? LinearLayout.LayoutParams)?.rightMargin = item.right.dpToPx()

        // The decoration is added only when the list has none, so a recycled row keeps the
        // decoration built from the first item bound to it instead of stacking one per bind.
        if (vAdBlockRv.itemDecorationCount == 0) {
            vAdBlockRv.addItemDecoration(createItemDecoration(item))
        }
        vAdBlockRv.layoutManager = createLayoutManager()

        // A new adapter is made on every bind, so binders registered for an earlier item never
        // carry over. Registration happens before the adapter is attached and before data is
        // swapped in.
        val adapter = RAdapter()
        registerContentBinder(adapter, item)
        vAdBlockRv.adapter = adapter
        // A null adList leaves the new adapter empty.
        item.adList?.apply {
            adapter.swapData(this)
        }
    }

    protected open fun getContentLayoutType() = ViewGroup.LayoutParams.MATCH_PARENT

    protected open fun registerContentBinder(adapter: RAdapter, item: AdBlockModel) {
        adapter.register(
            AdContentModel::class.java,
            AdBlockContentViewBinder(activity, config, item, getContentLayoutType())
        )
    }

    abstract fun createItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration

    abstract fun createLayoutManager(): RecyclerView.LayoutManager
}
