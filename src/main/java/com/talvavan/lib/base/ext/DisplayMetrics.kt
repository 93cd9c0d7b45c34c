/*
 * Extension properties convert dp and sp values to pixels using the system display metrics.
 * Extension functions return the screen width and height in pixels from the application's
 * resources, and their receiver is ignored.
 */
package com.talvavan.lib.base.ext

import android.content.res.Resources
import android.util.TypedValue
import com.talvavan.lib.base.BaseApplication

/**
 * 扩展
 */

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * The float result is cut toward zero, so at density 1.5, 3.dp gives 4.5 and then 4.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()


/**
 * Unlike dp, sp also applies the user's font scale.
 */
val Float.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

val Int.sp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * 扩展获取屏幕宽度
 */
fun Any.getScreenWidth():Int{
    return BaseApplication.getApplication().resources.displayMetrics.widthPixels
}

/**
 * 扩展获取屏幕高度
 */
fun Any.getScreenHeight():Int{
    return BaseApplication.getApplication().resources.displayMetrics.heightPixels
}
