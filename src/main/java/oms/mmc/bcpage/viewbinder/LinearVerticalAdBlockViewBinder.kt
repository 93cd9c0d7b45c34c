/*
 * Shows an ad block as a vertical list with one ad per row. It uses a default vertical
 * LinearLayoutManager and keeps the base MATCH_PARENT content layout type.
 */
package oms.mmc.bcpage.viewbinder

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.base.extensions.dpToPx
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.repository.dto.model.AdBlockModel

/**
 * @Title: LinearVerticalAdBlockViewBinder
 * @Package oms.mmc.bcpage.viewbinder
 */
class LinearVerticalAdBlockViewBinder(
    activity: FragmentActivity,
    config: BCPageConfig
) : AdBlockRecyclerViewBinder(activity, config) {
    override fun createItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration {
        // The arguments follow the same layout as the horizontal binder, differing only in the
        // type string and in using blockVerticalMargin; item.bottom fills the fourth slot.
        return ItemDecoration(
            0,
            0,
            0,
            item.bottom.dpToPx(),
            "linear_vertical_type",
            item.blockVerticalMargin.dpToPx()
        )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }
}
