package com.talvavan.lib.base.ext

import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.talvavan.lib.base.utils.Utils

/**
 * Resources read with the application context, for code that has no context of its own.
 */
fun getString(@StringRes id: Int): String = Utils.getApp().getString(id)

fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), id)

fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

/**
 * dp to whole pixels with the display density.
 */
fun Int.getDp(): Int = (this * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

/**
 * Shows the string resource this id names as a short toast.
 */
fun Int.toast() {
    Toast.makeText(Utils.getApp(), this, Toast.LENGTH_SHORT).show()
}
