/*
 * Global settings for the top bar: background, title colour and size, back icon and title
 * typeface. The numeric fields are 0 until set.
 */
package oms.mmc.fast.base.util

import android.graphics.Typeface

object TopBarParams {

    // 当前顶部条Activity配置的背景图片ResId
    @JvmField
    var gTopBarBg = 0
    // 当前顶部条Activity配置的Title的字体颜色
    @JvmField
    var gTopBarTitleColor = 0
    // topBar的title的字体大小
    @JvmField
    var gTopBarTitleSize = 0f
    // 返回箭头图标
    @JvmField
    var gBackResId = 0

    /**
     * Activity title字体，如需自定义，设置此值即可.
     */
    @JvmField
    var titleTypeface: Typeface? = null
}
