/*
 * Receives the pages as a MutableList, so the callee can change the list in place.
 */
package oms.mmc.fastpager.listener

import oms.mmc.fastpager.FastPager

/**
 * 设置页面数据
 */
fun interface OnItemSetListener {
    fun onItemSet(items: MutableList<FastPager>)
}
