/*
 * Lets callers set a listener on a possibly null view; a null view does nothing.
 */
package oms.mmc.fastlist.extensions

import android.view.View

/**
 * 设置点击监听，View 为空时忽略
 */
fun View?.setClickListener(listener: View.OnClickListener?) {
    this?.setOnClickListener(listener)
}
