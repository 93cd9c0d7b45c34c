/*
 * Routes view clicks, given as either a listener or a lambda, through
 * ViewClickUtils.setDebounceClick.
 */
package oms.mmc.fast.base.extensions

import android.view.View
import oms.mmc.fast.base.util.ViewClickUtils

/**
 * 给View设置防抖动的点击事件
 */
fun View.setOnClickListener(listener: View.OnClickListener) {
    ViewClickUtils.setDebounceClick(this, listener)
}

fun View.setClickAction(listener: (View) -> Unit) {
    ViewClickUtils.setDebounceClick(this) { listener(it) }
}
