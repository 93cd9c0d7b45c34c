/*
 * Shows an ad block as a single horizontally scrolling row. It uses a horizontal, non-reversed
 * LinearLayoutManager and a linear_horizontal_type decoration built from item.bottom and
 * item.blockHorizontalMargin.
 */
package oms.mmc.bcpage.viewbinder

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.base.extensions.dpToPx
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.repository.dto.model.AdBlockModel

/**
 * @Title: LinearHorizontalAdBlockViewBinder
 * @Package oms.mmc.bcpage.viewbinder
 */
class LinearHorizontalAdBlockViewBinder(
    activity: FragmentActivity,
    config: BCPageConfig
) : AdBlockRecyclerViewBinder(activity, config) {

    /**
     * Hands WRAP_CONTENT, instead of the base MATCH_PARENT, to each AdBlockContentViewBinder
     * created in registerContentBinder.
     */
    override fun getContentLayoutType(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Unlike the vertical and grid binders, this one reads blockHorizontalMargin rather than
     * blockVerticalMargin.
     */
    override fun createItemDecoration(item: AdBlockModel): RecyclerView.ItemDecoration {
        return ItemDecoration(
            0,
            0,
            0,
            item.bottom.dpToPx(),
            "linear_horizontal_type",
            item.blockHorizontalMargin.dpToPx()
        )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    }
}
