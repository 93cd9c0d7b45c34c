/*
 * Holds mutable settings for a navigation bar: orientation, layout, background, tab text size and
 * color selector, and gravity. Unlike the other configs, it does not extend BCViewConfig.
 */
package oms.mmc.bcview.config

import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import oms.mmc.bcview.R
import oms.mmc.fast.base.ext.getSp

/**
 * 文件描述：导航栏广告位配置类
 */
class BCNavigationConfig {

    var orientation: Int = LinearLayout.HORIZONTAL
    @LayoutRes
    var layoutRes: Int = R.layout.view_bc_navigation

    @DrawableRes
    var backgroundRes: Int = R.drawable.bc_navigation_bg
    /**
     * Computed through getSp once, when the config is built, so 11 is the value passed in and not
     * the final size.
     */
    var textSize: Float = getSp(11f)
    @ColorRes
    var textColorRes: Int = R.color.bc_navigation_tab_color_selector

    var gravity = Gravity.BOTTOM
}
