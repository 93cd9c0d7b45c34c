/*
 * Hands action to ViewClickUtils.setDebounceClick for this view, passing the clicked view through.
 */
package oms.mmc.fast.base.util

import android.view.View

/**
 * 防抖点击
 */
fun View.onClick(action: (View) -> Unit) {
    ViewClickUtils.setDebounceClick(this) { action(it) }
}
