/*
 * Sets a view's height to the status bar height, which StatusBarUtil reports on each measure pass;
 * the width follows the parent's spec as usual.
 */
package oms.mmc.fastlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import oms.mmc.fastlist.util.StatusBarUtil

/**
 * View whose height is always the status bar height.
 */
class StatusBarHeightView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        // The height spec is not used, so match_parent, wrap_content or parent limits never change
        // the measured height.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), statusBarHeight)
    }
}
