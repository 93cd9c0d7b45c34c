/*
 * On each scroll callback, diffs the range of visible adapter positions against the range at the
 * last callback. It reports every position that left, then every position that came in. The scroll
 * listener lives on whichever RecyclerView is assigned to recyclerScrollListener.
 */
package com.talvavan.lib.base.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells a listener when a row of a RecyclerView (with a LinearLayoutManager) comes into view and
 * when one leaves it, as the list scrolls.
 */
class OnItemEnterOrExitVisibleHelper {

    interface OnScrollStatusListener {
        fun onSelectEnterPosition(postion: Int)

        fun onSelectExitPosition(postion: Int)
    }

    var onScrollStatusListener: OnScrollStatusListener? = null

    /**
     * Starts empty, so the first callback reports every visible row as entering.
     */
    private var visible = IntRange.EMPTY

    var recyclerScrollListener: RecyclerView? = null
        set(value) {
            // The listener is detached from the previous view first; assigning null just detaches
            // it.
            field?.removeOnScrollListener(scrollListener)
            field = value
            value?.addOnScrollListener(scrollListener)
        }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // With another layout manager the callback is ignored and the stored range kept.
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val first = manager.findFirstVisibleItemPosition()
            // With no visible item (-1) the range is empty, so every row is reported as leaving.
            // Example: 3..7 before and 5..9 now reports exits 3 and 4, then enters 8 and 9.
            val now = if (first < 0) IntRange.EMPTY else first..manager.findLastVisibleItemPosition()
            visible.filter { it !in now }.forEach { onScrollStatusListener?.onSelectExitPosition(it) }
            now.filter { it !in visible }.forEach { onScrollStatusListener?.onSelectEnterPosition(it) }
            visible = now
        }
    }
}
