/*
 * Binds one ad block row whose content is a nested RecyclerView. After the parent binder handles
 * the title, the block's margins, background and padding are applied. The nested list then gets a
 * fresh item decoration, layout manager and adapter on every bind. Subclasses supply the layout
 * manager and decoration, and can override onItemRegister and layoutParamsSize to change how each
 * AdContentModel is shown.
 */
package oms.mmc.bcpage.viewbinder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.bcpage.R
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.base.ext.getDp
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

abstract class BaseAdBlockViewBinder(activity: FragmentActivity, config: BCPageConfig) : BaseAdBlockTitleViewBinder(activity, config) {

    var activity = activity

    override fun onInflaterViewId(): Int = R.layout.item_ad_block

    override fun onBindViewHolder(holder: RViewHolder, item: AdBlockModel) {
        super.onBindViewHolder(holder, item)

        holder.itemView.apply {
            // Margins are set only when the row already has RecyclerView.LayoutParams; otherwise
            // the block's top, left and right values are ignored, and the bottom margin is never
            // changed.
            var layoutParams = layoutParams
            if (layoutParams != null){
                if (layoutParams is RecyclerView.LayoutParams){
                    layoutParams.topMargin = getDp(item.top)
                    layoutParams.leftMargin = getDp(item.left)
                    layoutParams.rightMargin = getDp(item.right)
                }
            }
        }

        // Both branches set the background and padding because rows are recycled; without the else
        // branch, a block with no drawable would keep the previous block's background and padding.
        if (item.blockBgDrawable != null) {
            holder.itemView.background = item.blockBgDrawable
            holder.itemView.setPadding(
                getDp(item.blockPaddingLeft),
                getDp(item.blockPaddingTop),
                getDp(item.blockPaddingRight),
                getDp(item.blockPaddingBottom)
            )
        } else {
            holder.itemView.background = ColorDrawable(Color.TRANSPARENT)
            holder.itemView.setPadding(0, 0, 0, 0)
        }

        holder.getView<RecyclerView>(R.id.vAdBlockRv).apply {
            if (itemDecorationCount == 0) {
                addItemDecoration(setupItemDecoration(item))
            } else {
                // 删除样式
                for (i in 0 until itemDecorationCount) {
                    removeItemDecorationAt(0)
                }
                // 添加样式
                addItemDecoration(setupItemDecoration(item))
            }
            val layoutManager = setupLayoutManager()
            setLayoutManager(layoutManager)

            // A new adapter is built on every bind, so a block whose adList is null shows an empty
            // list rather than the previous block's ads.
            val recycleAdapter = RAdapter().apply {
                onItemRegister(this, item)
            }
            adapter = recycleAdapter
            // 设置数据
            item.adList?.let { dataList ->
                recycleAdapter.swapData(dataList)
            }
        }
    }

    abstract fun setupLayoutManager(): RecyclerView.LayoutManager
    abstract fun setupItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration

    // Adapter注册ViewItem模版
    protected open fun onItemRegister(adapter: RAdapter, item: AdBlockModel) {
        adapter.register(
            AdContentModel::class.java,
            AdBlockContentViewBinder(
                mActivity,
                config,
                item,
                layoutParamsSize()
            )
        )
    }

    /**
     * Size value passed to each AdBlockContentViewBinder; MATCH_PARENT unless a subclass overrides
     * it.
     */
    protected open fun layoutParamsSize(): Int = ViewGroup.LayoutParams.MATCH_PARENT

}
