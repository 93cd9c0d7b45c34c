/*
 * A fun interface, so callers can pass a lambda taking the position.
 */
package oms.mmc.fastpager.listener

/**
 * 页面切换
 */
fun interface OnPagerChangeListener {
    fun onPageChange(position: Int)
}
