/*
 * Pager view that inflates a layout with a ViewPager2 and a TabLayout and wires them up from a
 * FastPagerConfig. setup fills the shared items list through the config's listener, then builds
 * the adapter from that list and applies the preload setting. Next it registers TabSyncCallback
 * and, when tabs are on, attaches a TabLayoutMediator that gives each tab a TextView. On each page
 * change the callback restyles those TextViews. release detaches what setup attached.
 */
package oms.mmc.fastpager.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import oms.mmc.fast.base.extensions.getDrawable
import oms.mmc.fastpager.FastPager
import oms.mmc.fastpager.R
import oms.mmc.fastpager.adapter.FastPagerAdapter
import oms.mmc.fastpager.config.FastPagerConfig

class FastPagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : NestedScrollableHost(context, attrs) {

    var vViewPager: ViewPager2? = null
    var vTabLayout: TabLayout? = null
    var adapter: FastPagerAdapter? = null

    /**
     * The adapter keeps this same list instance; it is filled by the config's item listener during
     * setup.
     */
    var items = mutableListOf<FastPager>()

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    var mediator: TabLayoutMediator? = null

    /**
     * Loaded once per view; setup colours and sizes it, and TabSyncCallback draws it below the
     * selected tab's text.
     */
    val indicatorDrawable = R.drawable.fast_tab_indicator.getDrawable() as GradientDrawable?

    fun setup(
        config: FastPagerConfig
    ) {
        LayoutInflater.from(context).inflate(config.layoutRes, this, true)

        vViewPager = findViewById(R.id.vViewPager)
        vTabLayout = findViewById(R.id.vTabLayout)

        val tabLayout = vTabLayout
        val viewPager = vViewPager
        // If the layout lacks either view, setup stops here: no items are set, and no adapter or
        // callbacks are created.
        if (viewPager == null || tabLayout == null) {
            return
        }

        /**
         * 禁用ViewPager2内部第一个子元素RecyclerView的边际滚动触底效果
         */
        val it = viewPager.getChildAt(0)
        val isRecyclerView = it is RecyclerView
        if (isRecyclerView) {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }

        /**
         * 处理Item对象
         */
        config.itemSetListener?.onItemSet(items)

        /**
         * ViewPager2 配置
         */
        adapter = FastPagerAdapter(config.activity, items)
        // The adapter was built only after items were filled, which matters because it picks its
        // id mode from the first item when it is constructed.
        vViewPager?.adapter = adapter
        // Maps the config value: 0 keeps the default limit but sizes the RecyclerView's view cache
        // to the page count, 1 keeps one page on each side, and 2 keeps as many pages as there are
        // items (for example, 5 items give a limit of 5); any other value leaves the pager
        // unchanged.
        when (config.offscreenPageLimit) {
            0 -> {
                vViewPager?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                if (isRecyclerView) {
                    (it as RecyclerView).setItemViewCacheSize(items.size)
                }
            }
            1 -> {
                vViewPager?.offscreenPageLimit = 1
            }
            2 -> {
                // coerceAtLeast keeps the limit at 1 for an empty list, since ViewPager2 accepts
                // only limits of at least 1 or the default.
                vViewPager?.offscreenPageLimit = items.size.coerceAtLeast(1)
            }
        }

        indicatorDrawable?.run {
            setColor(config.indicatorColor)
            setSize(config.indicatorWidth, config.indicatorHeight)
            // setCompoundDrawables only draws a drawable whose bounds are set; the minimum size
            // matches the width and height just passed to setSize.
            setBounds(
                0, 0,
                minimumWidth,
                minimumHeight
            )
        }

        /**
         * Tab View 配置
         */
        val tabSyncCallback = FastPagerView.TabSyncCallback(config, this)
        pageChangeCallback = tabSyncCallback
        // Registered whether or not tabs are enabled, so the config's page listener is notified in
        // both cases.
        vViewPager?.registerOnPageChangeCallback(tabSyncCallback)

        when (config.tabsEnabled) {
            true -> {
                vTabLayout?.tabMode = config.tabMode
                vTabLayout?.tabGravity = config.tabGravity
                vTabLayout?.isTabIndicatorFullWidth = config.tabIndicatorFullWidth
                vTabLayout?.setSelectedTabIndicatorColor(config.indicatorColor)
                vTabLayout?.setSelectedTabIndicator(config.indicatorDrawableRes)
                vTabLayout?.setUnboundedRipple(config.unboundedRipple)

                // Creates one tab per adapter page; only text colour follows the selected state
                // here, while size, typeface and indicator are switched by TabSyncCallback.
                mediator = TabLayoutMediator(vTabLayout!!, vViewPager!!) { tab, position ->
                    val findTextView = TextView(context).apply {
                        layoutParams = ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        gravity = Gravity.CENTER
                        // Order matters: the empty state set matches every state, so the selected
                        // entry must come first to be chosen for a selected tab.
                        val states = arrayOf(
                            intArrayOf(android.R.attr.state_selected),
                            intArrayOf()
                        )
                        val colors = intArrayOf(
                            config.selectedTextColor,
                            config.unselectedTextColor
                        )
                        val selectColorStateList = ColorStateList(states, colors)
                        // Indexes the same list the adapter uses, so tab and page positions line
                        // up.
                        text = items[position].tabName
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, config.unselectedTextSize)
                        setTextColor(selectColorStateList)
                    }
                    tab.customView = findTextView
                }
                mediator?.attach()
            }
            else -> {
                vTabLayout?.visibility = View.GONE
                // New params carry no constraints, so any constraints from the inflated layout are
                // replaced by a plain match-parent size.
                vViewPager?.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    /**
     * Undoes what setup attached; both steps do nothing if setup returned early.
     */
    fun release() {
        mediator?.detach()
        pageChangeCallback?.let {
            vViewPager?.unregisterOnPageChangeCallback(it)
        }
    }

    /**
     * On each page change, restyles every tab. The tab at the selected position gets bold text,
     * the selected size and the indicator drawable under its text; every other tab gets the
     * default typeface, the unselected size and no drawable.
     */
    class TabSyncCallback(
        private val config: FastPagerConfig,
        private val fastPagerView: FastPagerView
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // The config's listener is called before the tabs are restyled.
            config.pagerChangeListener?.onPageChange(position)
            val size = fastPagerView.vTabLayout?.tabCount ?: 0
            if (size > 0) {
                for (i in 0 until size) {
                    fastPagerView.vTabLayout?.getTabAt(i)?.run {
                        // Tabs with no custom view are skipped.
                        val findTextView = (customView as TextView?)
                        findTextView?.let {
                            val targetTF: Typeface
                            if (this.position == position) {
                                targetTF = Typeface.DEFAULT_BOLD
                                it.setCompoundDrawables(
                                    null,
                                    null, null,
                                    fastPagerView.indicatorDrawable
                                )
                                it.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    config.selectedTextSize
                                )
                            } else {
                                targetTF = Typeface.DEFAULT
                                it.setCompoundDrawables(null, null, null, null)
                                it.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    config.unselectedTextSize
                                )
                            }
                            it.typeface = targetTF
                        }
                    }
                }
            }
        }
    }

    companion object
}
