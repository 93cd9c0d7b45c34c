/*
 * A fun interface, so callers may pass a lambda taking the layout and page.
 */
package oms.mmc.fastlist.listener

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 列表需要刷新或加载下一页时回调，page 从 1 开始
 */
fun interface OnLoadDataListener {
    fun onLoadData(layout: RefreshLayout, page: Int)
}
