/*
 * Applies edge-to-edge window insets as padding, and only on API 35 and above. The top-bar methods
 * pad for the status bar, and the container method pads for the navigation bar. Each installs a
 * ViewCompat insets listener that sets padding every time insets are dispatched. The listener
 * replaces any listener already on that view.
 */
package oms.mmc.fast.base.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import oms.mmc.fastlist.util.StatusBarUtil

object WindowEdgeInsetsUtil {

    /**
     * 处理界面窗口边衬区（edge-to-edge）在 Android 15 版本及以上主要需处理顶部状态栏和底部导航栏
     * 的 Insets（边界内边距/内容边距）。

     * 1、顶部状态栏是为了内容与屏幕顶部（通常是状态栏）之间留有一定的空间，避免内容与状态栏重叠，提升布局美观和可用性。
     * 2、底部导航栏是为了内容与屏幕底部留出一定空间，避免内容被导航栏遮挡，提升用户体验和界面可读性。

     * @param view 顶部条
     * @param topBarColor 内容区背景色，为 Color.WHITE 时不设置
     * @param cannotBeZero 系统获取的状态栏高度为0时，是否改用默认状态栏高度
     */
    @JvmStatic
    @JvmOverloads
    fun setupTopBarEdgeInsets(view: View?, topBarColor: Int = Color.WHITE, cannotBeZero: Boolean = true) {
        // 是否安卓15及以上
        if (Build.VERSION.SDK_INT < 35 || view == null) {
            return
        }
        // A view whose context is not an Activity, such as a wrapped context, gets no insets
        // handling.
        val activity = view.context as? Activity ?: return
        // The fallback grey is applied only when the view has no background, so one set in layout
        // is kept.
        if (view.background == null) {
            view.setBackgroundColor(Color.parseColor("#F5F5F5"))
        }
        // 获取应用内容区
        val targetView = activity.window.decorView.findViewById<View>(android.R.id.content) ?: return
        // The listener goes on the activity's content view, not on the given view, so it is the
        // whole content area that is padded.
        ViewCompat.setOnApplyWindowInsetsListener(targetView) { v, insets ->
            if (topBarColor != Color.WHITE) v.setBackgroundColor(topBarColor)
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // With cannotBeZero, a reported top of 0 falls back to StatusBarUtil's height; without
            // it, the top padding stays 0.
            val top = if (cannotBeZero && systemBarsInsets.top == 0) {
                StatusBarUtil.getStatusBarHeight(activity)
            } else systemBarsInsets.top
            // 使用系统获取、未能获取使用默认
            v.setPadding(systemBarsInsets.left, top, systemBarsInsets.right, 0)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        // 触发一次insets分发
        ViewCompat.requestApplyInsets(targetView)
    }

    /**
     * 处理界面窗口边衬区（edge-to-edge）在 Android 15 版本及以上主要需处理顶部状态栏
     *
     * @param isNeedSetBackground 是否需要设置背景色.
     * @param view                View.
     */
    @Deprecated("已废弃")
    @JvmStatic
    fun setupTopBarEdgeInsets(view: View?, isNeedSetBackground: Boolean = false, topBarColor: Int = Color.WHITE) {
        // 是否安卓15及以上
        if (Build.VERSION.SDK_INT < 35 || view == null) {
            return
        }
        // This variant pads the given view itself, with no fallback height and no dispatch
        // request, so it waits for the next insets pass.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // A background colour is set only when the flag is true and the colour is not white.
            if (isNeedSetBackground && topBarColor != Color.WHITE) v.setBackgroundColor(topBarColor)
            v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, 0)
            insets
        }
    }

    /**
     * 处理内容区底边内边距（适配底部导航栏）
     *
     * 在 Android 15（API 35）及以上版本，根据导航栏（navigationBars）的 Insets 动态调整内容区的内边距，
     * 避免内容被遮挡，保证良好的用户体验。

     * @param view 需要设置的底部内容区 View（通常为页面根布局或内容容器）
     */
    @JvmStatic
    fun setupContainerBottomEdgeInsets(view: View?) {
        if (Build.VERSION.SDK_INT < 35 || view == null) {
            return
        }
        // setPadding replaces all four paddings, so padding from the layout is lost on the first
        // dispatch. For example, a bottom navigation bar of 48 px with nothing at the sides gives
        // padding 0, 0, 0, 48.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            // 获取导航栏的 Insets
            val navBarsInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // 设置 container（如内容区父布局）的内边距，避免被遮挡
            v.setPadding(navBarsInsets.left, navBarsInsets.top, navBarsInsets.right, navBarsInsets.bottom)
            insets
        }
    }
}
