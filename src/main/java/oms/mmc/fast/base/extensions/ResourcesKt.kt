/*
 * Top-level helpers that resolve colors, drawables, strings and dp/sp sizes through the context
 * from ContextProvider, so callers need no Context of their own. The JvmName annotations keep each
 * extension and its matching plain function from clashing as identical static methods in
 * ResourcesKt.
 */
@file:JvmName("ResourcesKt")

package oms.mmc.fast.base.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import oms.mmc.fast.base.util.ContextProvider

// region 颜色相关
@ColorInt
fun @receiver:ColorRes Int.getColor(): Int {
    return ContextCompat.getColor(ContextProvider.getInstance().context, this)
}

@ColorInt
@JvmName("getColorRes")
fun getColor(@ColorRes id: Int): Int = id.getColor()

fun @receiver:ColorRes Int.getColorStateList(): ColorStateList? {
    return ContextCompat.getColorStateList(ContextProvider.getInstance().context, this)
}
// endregion

// region 尺寸相关
val Float.px: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        ContextProvider.getInstance().context.resources.displayMetrics
    ) + 0.5f

/**
 * Adds 0.5 and then truncates, which rounds non-negative results: 10 dp at density 2.75 gives 27.5
 * + 0.5 = 28.
 */
val Int.px: Int
    get() = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        ContextProvider.getInstance().context.resources.displayMetrics
    ) + 0.5f).toInt()

/**
 * SP units follow the user's font scale. Like Float.px, the result keeps the +0.5 offset, so 10f
 * at a scaled density of 2.0 gives 20.5f.
 */
val Float.spPx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        ContextProvider.getInstance().context.resources.displayMetrics
    ) + 0.5f
// endregion

// region 图片相关
fun @receiver:DrawableRes Int.getDrawable(): Drawable? {
    return ContextCompat.getDrawable(ContextProvider.getInstance().context, this)
}
// endregion

// region 字符串相关
fun @receiver:StringRes Int.getStringRes(): String {
    return ContextProvider.getInstance().context.getString(this)
}

fun @receiver:StringRes Int.getString(vararg formatArgs: Any?): String {
    return ContextProvider.getInstance().context.getString(this, *formatArgs)
}
// endregion

// region 尺寸换算
/**
 * dp 转 px，四舍五入
 */
fun Int.dpToPx(): Int = px

@JvmName("dpValueToPx")
fun dpToPx(dp: Int): Int = dp.px

fun Float.dpToPxFloat(): Float = px

/**
 * Converts through Float.px, so the result carries the +0.5 offset: 3 dp at density 2.0 gives
 * 6.5f.
 */
fun Int.dpToPxFloat(): Float = toFloat().px

/**
 * sp 转 px
 */
fun Float.spToPx(): Float = spPx
// endregion

/**
 * 按格式参数取字符串资源
 */
fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String = resId.getString(*formatArgs)
