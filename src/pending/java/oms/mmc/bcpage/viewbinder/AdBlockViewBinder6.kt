/*
 * Lays out an ad block's items in a horizontally scrolling row by supplying a horizontal,
 * non-reversed LinearLayoutManager and a linear_horizontal_type decoration.
 */
package oms.mmc.bcpage.viewbinder

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.base.ext.dp
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.repository.dto.model.AdBlockModel

/**
description：横滑
 */
open class AdBlockViewBinder6(activity: FragmentActivity, config: BCPageConfig) : BaseAdBlockViewBinder(activity, config) {

    /**
     * Unlike the vertical and grid binders, this block reports WRAP_CONTENT as its size.
     */
    override fun layoutParamsSize(): Int {
        return RecyclerView.LayoutParams.WRAP_CONTENT
    }

    override fun setupItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration? {
        // Spacing uses blockHorizontalMargin here instead of the vertical margin.
        return ItemDecoration(0, 0, 0, item.bottom.dp,
            "linear_horizontal_type", item.blockHorizontalMargin.dp)
    }

    override fun setupLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
    }
}
