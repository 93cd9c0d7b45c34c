/*
 * Shows an ad block as a three-column grid. GridLayoutManager fills rows left to right, so seven
 * ads give rows of 3, 3 and 1. The decoration is built from item.bottom and
 * item.blockVerticalMargin.
 */
package oms.mmc.bcpage.viewbinder

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.base.extensions.dpToPx
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.repository.dto.model.AdBlockModel

/**
 * @Title: ThreeColumnGridAdBlockViewBinder
 * @Package oms.mmc.bcpage.viewbinder
 */
class ThreeColumnGridAdBlockViewBinder(
    activity: FragmentActivity,
    config: BCPageConfig
) : AdBlockRecyclerViewBinder(activity, config) {
    override fun createItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration {
        // The column count passed here, 3, matches the span count given to GridLayoutManager
        // below.
        return ItemDecoration(
            0,
            item.bottom.dpToPx(),
            "grid_vertical_type",
            3,
            item.blockVerticalMargin.dpToPx()
        )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(activity, 3)
    }
}
