/*
 * Lays out an ad block's items in a two-column grid by supplying a GridLayoutManager with two
 * spans and a grid_vertical_type decoration built from the block's bottom and vertical margin in
 * dp.
 */
package oms.mmc.bcpage.viewbinder

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.base.ext.dp
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.repository.dto.model.AdBlockModel

/**
description：2列网格
 */
open class AdBlockViewBinder2(activity: FragmentActivity, config: BCPageConfig) : BaseAdBlockViewBinder(activity, config) {

    override fun setupItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration? {
        return ItemDecoration(0, item.bottom.dp,
            "grid_vertical_type", 2, item.blockVerticalMargin.dp)
    }

    override fun setupLayoutManager(): RecyclerView.LayoutManager? {
        // Span count 2 must match the column count given to the decoration above.
        return GridLayoutManager(mActivity, 2)
    }
}
