package oms.mmc.fastpager.config

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import oms.mmc.fast.base.extensions.dpToPx
import oms.mmc.fast.base.extensions.spToPx
import oms.mmc.fastpager.R
import oms.mmc.fastpager.listener.OnItemSetListener
import oms.mmc.fastpager.listener.OnPagerChangeListener

/**
 * @param activity 上下文
 */
class FastPagerConfig(
    val activity: FragmentActivity
) {
    /**
     * 替换布局
     */
    @LayoutRes
    var layoutRes: Int = R.layout.fast_pager_view

    /**
     * 开启顶部Tabs
     */
    var tabsEnabled = true

    /**
     * @see TabLayout.Mode
     */
    @TabLayout.Mode
    var tabMode = TabLayout.MODE_FIXED

    /**
     * @see TabLayout.GRAVITY_FILL
     */
    var tabGravity = TabLayout.GRAVITY_FILL

    /**
     * 指示器是否占满[TabLayout.Tab]的宽度
     */
    var tabIndicatorFullWidth = false

    /**
     * 当前选定标签指示器的颜色值
     */
    @ColorInt
    var indicatorColor: Int = Color.parseColor("#333333")

    /**
     * 指示器宽度
     */
    @Px
    var indicatorWidth = 60.dpToPx()

    /**
     * 指示器高度
     */
    @Px
    var indicatorHeight = 2.dpToPx()

    /**
     * 选择自定义指示器的图片
     */
    @DrawableRes
    var indicatorDrawableRes = R.drawable.fast_tab_indicator

    /**
     * 更改[TabLayout]中的Tab点击后波纹
     */
    var unboundedRipple = false

    /**
     * Tab选中字体颜色
     */
    var selectedTextColor = Color.parseColor("#333333")

    /**
     * Tab未选中字体颜色
     */
    var unselectedTextColor = Color.parseColor("#666666")

    /**
     * Tab选中字体大小
     */
    var selectedTextSize = 16f.spToPx()

    /**
     * Tab未选中字体大小
     */
    var unselectedTextSize = 14f.spToPx()

    /**
     * ViewPager2 缓存的页面数
     * default 0
     *  - 0 不预加载
     *  - 1 预加载左右页面
     *  - 2 预加载所有
     */
    var offscreenPageLimit = 0

    /**
     * 设置页面数据的回调
     */
    var itemSetListener: OnItemSetListener? = null

    /**
     * 监听页面改变
     */
    var pagerChangeListener: OnPagerChangeListener? = null
}
