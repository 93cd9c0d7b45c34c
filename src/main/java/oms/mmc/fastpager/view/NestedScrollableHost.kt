/*
 * Container that settles touch conflicts between a ViewPager2 child and an enclosing ViewPager2.
 * On every intercepted event it checks whether the child can scroll along the outer pager's axis.
 * On press it blocks the parent from intercepting; on a move past touch slop it gives the gesture
 * back to the parent or keeps it. It never intercepts events itself.
 */
package oms.mmc.fastpager.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * 通过自定义容器解决ViewPager2嵌套时手势冲突的问题
 */
open class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * System minimum movement, in pixels, before a move counts as a drag.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * First direct child that is a ViewPager2; with none, the scroll checks below report that it
     * cannot scroll.
     */
    private val child: View?
        get() {
            val count = childCount
            if (count > 0) {
                for (i in 0.until(count)) {
                    val child = getChildAt(i)
                    if (child is ViewPager2) {
                        return child
                    }
                }
            }
            return null
        }

    /**
     * Nearest ViewPager2 above this view in the parent chain, or null when there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View ?: return null
            while (v != null && v !is ViewPager2) {
                v = (v.parent as? View)
            }
            return v as? ViewPager2
        }

    private fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // Turns finger movement into scroll direction: a leftward or upward move (direction -1)
        // checks scrolling with value 1, toward later content.
        val value = -sign(direction).toInt()
        return when (orientation) {
            ORIENTATION_VERTICAL -> child?.canScrollVertically(value)
            ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(value)
            else -> throw IllegalArgumentException()
        } ?: false
    }

    private fun handleTouch(ev: MotionEvent) {
        val parentViewPager = parentViewPager ?: return
        if (!canScrollInDirection(parentViewPager.orientation, -1f) &&
            !canScrollInDirection(parentViewPager.orientation, 1f)) {
            // 子View在父ViewPager2的方向上无法滚动时直接返回
            return
        }
        // On press, interception is blocked at once so the outer pager cannot take the gesture
        // before its direction is known; presses above or below the child leave the parent free.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            touchStartX = ev.x
            touchStartY = ev.y
            child ?: return
            if (touchStartY <= child!!.top || touchStartY >= child!!.bottom) {
                return
            }
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val x = ev.x - touchStartX
            val y = ev.y - touchStartY
            val isViewPagerHorizontal = parentViewPager.orientation == ORIENTATION_HORIZONTAL
            // Movement along the parent's axis counts half; for example, with a horizontal parent,
            // dx 30 and dy 20 become 15 and 20, so the vertical part wins and the parent may
            // intercept.
            val scaledX = x.absoluteValue * if (isViewPagerHorizontal) .5f else 1f
            val scaledY = y.absoluteValue * if (isViewPagerHorizontal) 1f else .5f
            if (scaledX > touchSlop || scaledY > touchSlop) {
                if (isViewPagerHorizontal == scaledY > scaledX ||
                    !canScrollInDirection(parentViewPager.orientation, if (isViewPagerHorizontal) x else y)
                ) {
                    // 手势方向与父ViewPager2方向垂直，或子View无法沿该方向滚动时，允许父容器拦截
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // 事件交给子View处理
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouch(e)
        // Only sets the parent's disallow flag; the result is always ConstraintLayout's own.
        return super.onInterceptTouchEvent(e)
    }
}
