/*
 * Configures a Material TabLayout and its text tabs from a FastPagerConfig, with two styling paths
 * chosen by config.useTabLayoutAnimator. The callback constructor builds a config with the
 * animator on and lets the caller adjust it. It then runs setupConfig before setupTabLayout,
 * because setupTabLayout installs the indicator drawable that setupConfig prepares. The config
 * constructor does neither, so its callers must call both in that order. setupTab gives each tab a
 * TextView, and selectTabPosition restyles those views whenever the selection changes; with the
 * animator off, they also get an indicator below the text and swapped backgrounds.
 */
package oms.mmc.fastpager.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.tabs.TabLayout

import oms.mmc.fast.base.ext.getDrawable
import oms.mmc.fast.base.ext.setTextBold
import oms.mmc.fast.base.ext.setTextNormal
import oms.mmc.fastpager.R
import oms.mmc.fastpager.config.FastPagerConfig

/**
 * TabLayout的扩展配置
 * 使用setupConfigCallback或传入的config配置界面
 */
class TabLayoutExt {

    constructor(tabLayout: TabLayout, activity: FragmentActivity, fragment: Fragment? = null, setupConfigCallback: (FastPagerConfig) -> Unit) {
        this.tabLayout = tabLayout
        config = FastPagerConfig(activity, fragment).apply {
            useTabLayoutAnimator = true
        }
        // The callback runs before setupConfig, so any field it changes, including switching
        // useTabLayoutAnimator off, is reflected in the prepared drawables.
        setupConfigCallback.invoke(config)
        setupConfig()
        setupTabLayout()
    }

    /**
     * Does no setup; if setupTabLayout is called without setupConfig on the animator path,
     * mIndicatorDrawable is still null when it is installed.
     */
    constructor(tabLayout: TabLayout, config: FastPagerConfig) {
        this.tabLayout = tabLayout
        this.config = config
    }

    val tabLayout: TabLayout
    val config: FastPagerConfig

    /**
     * Filled only on the non-animator path of setupConfig and applied as TextView backgrounds in
     * selectTabPosition.
     */
    @Deprecated("use config.useTabLayoutAnimator and config.selectedTabIndicator instead")
    var tabSelectedBgDrawable: Drawable? = null
    @Deprecated("use config.useTabLayoutAnimator and config.selectedTabIndicator instead")
    var tabNormalBgDrawable: Drawable? = null

    /**
     * Loaded once when the object is created; the non-null cast throws if the resource is not a
     * GradientDrawable. It is recoloured and resized in setupConfig and drawn under the selected
     * tab's text.
     */
    @Deprecated("use config.useTabLayoutAnimator and config.selectedTabIndicator instead")
    var indicatorDrawable = getDrawable(R.drawable.fast_tab_indicator) as GradientDrawable?

    var mIndicatorDrawable: Drawable? = null

    /**
     * 根据config准备指示器及tab背景的Drawable
     */
    fun setupConfig(): TabLayoutExt {
        // On the non-animator path only the legacy drawables are prepared, and mIndicatorDrawable
        // is left unchanged.
        if (!config.useTabLayoutAnimator) {
            // A null resource id leaves the background null, so those tabs show no background.
            tabSelectedBgDrawable = config.selectedTabBgDrawable?.let { getDrawable(it) }
            tabNormalBgDrawable = config.normalTabBgDrawable?.let { getDrawable(it) }

            indicatorDrawable?.apply {
                setColor(config.selectedTabIndicatorColor)
                setSize(config.selectedTabIndicatorWidth, config.selectedTabIndicatorHeight)
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // from the size just applied; for example, width 40 and height 6 give bounds
                // 0,0,40,6.
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        } else {
            // A LayerDrawable is used as it is; any other drawable is wrapped so that it can be
            // placed at the bottom centre.
            getDrawable(config.selectedTabIndicator)?.let { drawable ->
                if (drawable is LayerDrawable) {
                    mIndicatorDrawable = drawable
                } else {
                    setupLayerDrawable(drawable)
                }
            }
        }
        return this
    }

    /**
     * Wraps the drawable as layer 0. Below API 23, neither gravity nor size can be set, so the
     * layer fills whatever bounds the TabLayout gives it.
     */
    private fun setupLayerDrawable(drawable: Drawable) {
        val layerDrawable = LayerDrawable(arrayOf(drawable)).apply {
            setLayerInset(0, 0, 0, 0, 0)
            if (Build.VERSION.SDK_INT >= 23) {
                setLayerGravity(0, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            }
            // A ColorDrawable has no intrinsic size, so it gets the configured width and height;
            // other drawables keep their own size.
            if (drawable is ColorDrawable && Build.VERSION.SDK_INT >= 23) {
                setLayerSize(0, config.selectedTabIndicatorWidth, config.selectedTabIndicatorHeight)
            }
        }
        mIndicatorDrawable = layerDrawable
    }

    /**
     * Reads mIndicatorDrawable, so on the animator path setupConfig must have run first.
     */
    fun setupTabLayout() {
        tabLayout.tabMode = config.tabMode
        tabLayout.tabGravity = config.tabGravity
        tabLayout.isTabIndicatorFullWidth = config.isTabIndicatorFullWidth
        if (!config.useTabLayoutAnimator) {
            // A height of zero or less hides the TabLayout indicator by making both its colour and
            // its drawable transparent.
            if (config.selectedTabIndicatorHeight > 0) {
                tabLayout.setSelectedTabIndicatorColor(config.selectedTabIndicatorColor)
                tabLayout.setSelectedTabIndicator(config.selectedTabIndicator)
            } else {
                tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
                tabLayout.setSelectedTabIndicator(ColorDrawable(Color.TRANSPARENT))
            }
        } else {
            tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
            // The prepared drawable becomes the TabLayout's own indicator, which the TabLayout
            // moves between tabs itself.
            tabLayout.setSelectedTabIndicator(mIndicatorDrawable)
        }
        tabLayout.setUnboundedRipple(config.unboundRipple)
    }

    /**
     * 对Tab使用TextView进行装饰
     * 并对TabTypeface进行设置
     */
    fun setupTab(tab: TabLayout.Tab, title: String) {
        val textView = TextView(tabLayout.context).apply {
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            // The selected state maps to activeColor and every other state to normalColor; the
            // empty state set must come last because the first matching entry wins.
            val colorStateList = ColorStateList(arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(),
            ), intArrayOf(
                config.activeColor,
                config.normalColor,
            ))
            text = title
            // Sizes are raw pixels; normalSize applies until selectTabPosition swaps in
            // activeSize.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, config.normalSize)
            setTextColor(colorStateList)
            config.tabViewTextTypeface?.let { typeface = it }
        }
        // selectTabPosition restyles only tabs whose customView is a TextView, so tabs not set up
        // here are skipped.
        tab.customView = textView
    }

    /**
     * tab选中的时候
     */
    fun selectTabPosition(position: Int) {
        // Walks every tab, so the matching tab is styled as selected and all others are reset. For
        // example, with three tabs and position 1, tab 1 becomes activeSize and bold while tabs 0
        // and 2 become normalSize and normal weight. A position outside the range resets all tabs.
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.let { tab ->
                (tab.customView as? TextView)?.let { textView ->
                    if (tab.position == position) {
                        if (!config.useTabLayoutAnimator) {
                            // Matches setupTabLayout: a non-positive height shows no indicator
                            // under the text.
                            if (config.selectedTabIndicatorHeight > 0) {
                                textView.setCompoundDrawables(null, null, null, indicatorDrawable)
                            } else {
                                textView.setCompoundDrawables(null, null, null, null)
                            }
                            textView.background = tabSelectedBgDrawable
                        }
                        // Size and weight change on both paths; only the drawables and backgrounds
                        // depend on the animator flag.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.activeSize)
                        textView.setTextBold()
                    } else {
                        if (!config.useTabLayoutAnimator) {
                            textView.setCompoundDrawables(null, null, null, null)
                            textView.background = tabNormalBgDrawable
                        }
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.normalSize)
                        textView.setTextNormal()
                    }
                }
            }
        }
    }

}
