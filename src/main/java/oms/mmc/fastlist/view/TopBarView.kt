/*
 * Title bar that inflates its parts into itself, applies the companion's global style once in
 * init, and sends back-button taps to the hosting activity. Each set call rebuilds a slot from
 * scratch, one padded, slot-high image or text view per entry.
 */
package oms.mmc.fastlist.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import oms.mmc.fastlist.R

/**
 * 顶部标题栏：左右两侧的按钮由 [内容, 点击监听] 列表生成，
 * 内容为 Int 时显示该图片资源，否则显示为文字
 */
class TopBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val titleView: TextView
    private val backView: ImageView
    private val leftContainer: LinearLayout
    private val rightContainer: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.fast_top_bar_view, this, true)
        // The <merge> root's 48dp is lost on inflating, and the bar's parts take its height
        minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        // The !! makes a layout without one of these ids fail here, at construction, rather than
        // on first use.
        titleView = findViewById<TextView>(R.id.vTopBarTitle)!!
        backView = findViewById<ImageView>(R.id.vTopBarBack)!!
        leftContainer = findViewById<LinearLayout>(R.id.vTopBarLeft)!!
        rightContainer = findViewById<LinearLayout>(R.id.vTopBarRight)!!

        // The app-wide style set at start applies to every bar created afterwards.
        if (backgroundRes != 0) setBackgroundResource(backgroundRes)
        // A titleColor of 0 is also fully transparent black, so that colour cannot be set
        // globally.
        if (backIconRes != 0) backView.setImageResource(backIconRes)
        if (titleColor != 0) titleView.setTextColor(titleColor)
        if (titleSize > 0) titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        // The cast fails when the bar was created with a wrapping context such as a
        // ContextThemeWrapper, and the back button then does nothing.
        backView.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }

    /**
     * Pixels rather than sp, so the user's font scale does not apply.
     */
    fun setTitleSize(px: Float) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
    }

    fun setBackIconVisibility(visibility: Int) {
        backView.visibility = visibility
    }

    /**
     * Marks only the bar itself enabled; ViewGroup.setEnabled does not change the children.
     */
    fun enableLoadOnStart() {
        isEnabled = true
    }

    fun setLeftViews(items: List<List<Any?>>) = fillItems(leftContainer, items)

    fun setRightViews(items: List<List<Any?>>) = fillItems(rightContainer, items)

    /**
     * This and the five methods below are setLeftViews under other names, so each one clears the
     * left slot and refills it with the items passed.
     */
    fun setLeftItems(items: List<List<Any?>>) = setLeftViews(items)

    fun setLeftButtons(items: List<List<Any?>>) = setLeftViews(items)

    fun setLeftMenus(items: List<List<Any?>>) = setLeftViews(items)

    fun setMenuItems(items: List<List<Any?>>) = setLeftViews(items)

    fun addLeftContainerItem(items: List<List<Any?>>) = setLeftViews(items)

    fun setItems(items: List<List<Any?>>) = setLeftViews(items)

    fun setRightItems(items: List<List<Any?>>) = setRightViews(items)

    fun setPendingItems(items: List<List<Any?>>) = setRightViews(items)

    private fun fillItems(container: LinearLayout, items: List<List<Any?>>) {
        container.removeAllViews()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        for (item in items) {
            // A short entry still works: [] makes an empty text view, and [icon] an image with no
            // listener.
            val content = item.getOrNull(0)
            // Any Int is taken as a drawable id, so a number meant as text must be a String, "3"
            // rather than 3.
            val view: View = if (content is Int) {
                ImageView(context).apply { setImageResource(content) }
            } else {
                TextView(context).apply {
                    text = content?.toString()
                    gravity = Gravity.CENTER
                    // The colour is copied now, so setTitleColor called later leaves these entries
                    // as they are.
                    setTextColor(titleView.currentTextColor)
                }
            }
            view.setPadding(padding, 0, padding, 0)
            // A second element of any other type, a Kotlin function included, leaves the view
            // without a listener.
            view.setOnClickListener(item.getOrNull(1) as? OnClickListener)
            container.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    companion object {
        /**
         * 全局样式：返回图标、背景、标题颜色与标题字号(px)，0 表示使用布局默认值
         */
        @JvmField
        var backIconRes = 0

        @JvmField
        var backgroundRes = 0

        @JvmField
        var titleColor = 0

        @JvmField
        var titleSize = 0f

        /**
         * The g-prefixed properties read and write the same four fields, so setting gTopBarBg is
         * setting backgroundRes.
         */
        var gBackResId: Int
            get() = backIconRes
            set(value) { backIconRes = value }

        var gTopBarBg: Int
            get() = backgroundRes
            set(value) { backgroundRes = value }

        var gTopBarTitleColor: Int
            get() = titleColor
            set(value) { titleColor = value }

        var gTopBarTitleSize: Float
            get() = titleSize
            set(value) { titleSize = value }
    }
}
