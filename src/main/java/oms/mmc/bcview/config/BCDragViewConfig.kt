/*
 * Holds mutable settings for a draggable floating icon: layout and close icon resources, whether
 * it attaches and can be dragged, and its gravity and margins.
 */
package oms.mmc.bcview.config

import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import oms.mmc.bcview.R

/**
 * 文件描述：拖拽悬浮Icon广告位配置类
 */
class BCDragViewConfig : BCViewConfig() {
    @LayoutRes
    var layoutId: Int = R.layout.view_bc_drag
    @DrawableRes
    var closeRes: Int = R.drawable.bc_view_close

    var isAttach: Boolean = true
    var isDrag: Boolean = true

    /**
     * Flags are combined with or, so the default places the icon at the bottom end corner.
     */
    var gravity: Int = Gravity.END or Gravity.BOTTOM

    var leftMargin: Int = 0
    var rightMargin: Int = 0
    var topMargin: Int = 0
    var bottomMargin: Int = 0
}
