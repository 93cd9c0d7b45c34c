/*
 * Resource, unit and text-styling helpers that all resolve through the shared ContextProvider
 * context, so that provider must be set up before any of them is called. Unit conversions go
 * through TypedValue with the current display metrics. The SpannableString helpers style the first
 * match of a text and return the same instance, so calls can be chained. JvmName annotations give
 * Java callers distinct static names.
 */
package oms.mmc.fast.base.ext

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.TextView
import android.view.View
import android.text.Spanned
import androidx.core.text.HtmlCompat
import oms.mmc.fast.base.util.ViewClickUtils
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import oms.mmc.fast.base.util.BackgroundImageSpan
import oms.mmc.fast.base.util.ContextProvider

/**
 * Adds 0.5f even though the result stays a Float, so 10f at density 2 gives 20.5f, not 20f.
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, ContextProvider.instance.context.resources.displayMetrics
    ) + 0.5f

/**
 * Adds 0.5 and then truncates, which rounds halves up for positive input: 3 at density 1.5 gives
 * 4.5, then 5.0, then 5.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(), ContextProvider.instance.context.resources.displayMetrics
    ).let { it + 0.5f }.toInt()

val Float.sp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this, ContextProvider.instance.context.resources.displayMetrics
    ) + 0.5f

/**
 * Scales by density times the user's font scale and uses the same +0.5 truncation as Int.dp.
 */
val Int.sp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, toFloat(), ContextProvider.instance.context.resources.displayMetrics
    ).let { it + 0.5f }.toInt()

fun Int.getDrawable(): Drawable? = ContextCompat.getDrawable(ContextProvider.instance.context, this)

/**
 * BitmapFactory.decodeResource returns null when the resource cannot be decoded, so callers must
 * handle null.
 */
@JvmOverloads
fun Int.getBitmap(opts: BitmapFactory.Options? = null): Bitmap? =
    BitmapFactory.decodeResource(ContextProvider.instance.context.resources, this, opts)

fun Int.getColor(): Int = ContextCompat.getColor(ContextProvider.instance.context, this)

fun Int.getString(): String =  ContextProvider.instance.context.getString(this)

fun Int.getString(vararg formatArgs: Any?): String =  ContextProvider.instance.context.getString(this, *formatArgs)

fun Int.getStringArray(): Array<String> =  ContextProvider.instance.context.resources.getStringArray(this)

fun Int.getInteger(): Int = ContextProvider.instance.context.resources.getInteger(this)

fun Int.getColorStateList(): ColorStateList? =  ContextCompat.getColorStateList(ContextProvider.instance.context, this)

/**
 * Styles only the first occurrence of text. If text is not found, the string is returned
 * unchanged.
 */
fun SpannableString.defineColor(text: String, color: Int): SpannableString {
    val start = toString().indexOf(text).takeIf { it != -1 } ?: return this
    val end = start + text.length
    setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.defineStyle(text: String, style: Int): SpannableString {
    val start = toString().indexOf(text).takeIf { it != -1 } ?: return this
    val end = start + text.length
    setSpan(StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Clicks are delivered only after the TextView's movement method is set, for example with
 * configMovementForClick.
 */
fun SpannableString.defineClick(text: String, onClick: () -> Unit): SpannableString {
    val start = toString().indexOf(text).takeIf { it != -1 } ?: return this
    val end = start + text.length
    setSpan(UUClickableSpan(onClick), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * AbsoluteSizeSpan(int) reads size as pixels, so convert dp or sp values first, for example with
 * 16.sp.
 */
fun SpannableString.defineSize(text: String, size: Int): SpannableString {
    val start = toString().indexOf(text).takeIf { it != -1 } ?: return this
    val end = start + text.length
    setSpan(AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.defineBackgroundImage(text: String, @DrawableRes imageResId: Int): SpannableString {
    val start = toString().indexOf(text).takeIf { it != -1 } ?: return this
    val end = start + text.length
    setSpan(BackgroundImageSpan(imageResId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * LinkMovementMethod sends touches on ClickableSpans, such as those added by defineClick, to their
 * onClick.
 */
fun TextView.configMovementForClick() {
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The property getters for Int.dp and Float.dp already compile to static getDp(int) and
 * getDp(float), so these functions need other JVM names to avoid signature clashes. For the same
 * reason colorOf avoids a clash with Int.getColor().
 */
@JvmName("intDp")
fun Int.getDp(): Int = dp

@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

@JvmName("dpOf")
fun getDp(value: Float): Float = value.dp

@JvmName("spOf")
fun getSp(value: Float): Float = value.sp

@JvmName("colorOf")
fun getColor(resId: Int): Int = resId.getColor()

@JvmName("stringOf")
fun getString(resId: Int): String = resId.getString()

@JvmName("drawableOf")
fun getDrawable(resId: Int): Drawable? = resId.getDrawable()

/**
 * 防抖点击：同一 View 短时间内的重复点击只响应一次
 */
fun View.setOnClickDebouncing(action: (View) -> Unit) {
    // Passes the click through to ViewClickUtils, which decides when to drop repeated clicks.
    ViewClickUtils.setDebounceClick(this) { action(it) }
}

fun TextView.setTextBold() {
    // Sets the paint's fake-bold flag instead of changing the typeface, so the current font is
    // kept. invalidate() forces a redraw with the new flag.
    paint.isFakeBoldText = true
    invalidate()
}

fun TextView.setTextNormal() {
    paint.isFakeBoldText = false
    invalidate()
}

/**
 * Legacy mode separates block-level elements with blank lines.
 */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
