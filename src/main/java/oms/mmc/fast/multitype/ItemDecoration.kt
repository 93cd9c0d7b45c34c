/*
 * Offsets come from the adapter position and the total count: outer margins go to edge items, and
 * each later row or item gets space on its leading side only, so a gap equals space, not twice it;
 * grid columns get no gap between them. Any type other than the two named in the when is laid out
 * as vertical linear.
 */
package oms.mmc.fast.multitype

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距：left/top/right/bottom 为列表四周的留白，space 为相邻 Item 之间的间距(px)。
 * type 为 "linear_vertical_type"、"linear_horizontal_type" 或 "grid_vertical_type"（每行 spanCount 个）
 */
class ItemDecoration @JvmOverloads constructor(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val type: String,
    private val space: Int,
    private val spanCount: Int = 1
) : RecyclerView.ItemDecoration() {

    /**
     * 网格：edge 为左右留白，bottom 为最后一行下方留白，space 为行间距
     */
    constructor(edge: Int, bottom: Int, type: String, spanCount: Int, space: Int) :
            this(edge, 0, edge, bottom, type, space, spanCount)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        when (type) {
            "linear_horizontal_type" -> {
                outRect.set(if (position == 0) left else space, top, if (position == last) right else 0, bottom)
            }
            "grid_vertical_type" -> {
                // Assumes one span per item: with spanCount 3 and 7 items, position 4 is column 1,
                // row 1, and only position 6 is in the last row (6 / 3 = 2) and gets bottom.
                val column = position % spanCount
                val row = position / spanCount
                outRect.set(
                    if (column == 0) left else 0,
                    if (row == 0) top else space,
                    if (column == spanCount - 1) right else 0,
                    if (row == last / spanCount) bottom else 0
                )
            }
            else -> {
                outRect.set(left, if (position == 0) top else space, right, if (position == last) bottom else 0)
            }
        }
    }
}
