/*
 * Lays out an ad block's items in a single vertical list by supplying a LinearLayoutManager and a
 * linear_vertical_type decoration.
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
description：纵向滑动
 */
open class AdBlockViewBinder1(activity: FragmentActivity, config: BCPageConfig) : BaseAdBlockViewBinder(activity, config) {

    override fun setupItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration? {
        // The first three values stay 0; only the block's bottom and vertical margin vary per
        // block, both converted from dp to pixels.
        return ItemDecoration(0, 0, 0, item.bottom.dp,
            "linear_vertical_type", item.blockVerticalMargin.dp)
    }

    override fun setupLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(mActivity)
    }
}
