/*
 * Helpers that show a Toasty toast built from a string resource or text. Blank or null text is
 * skipped, and showing is posted to the main thread.
 */
package oms.mmc.fast.base.util

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import es.dmoral.toasty.Toasty
import oms.mmc.fast.base.ext.getString

/**
 * 安全的，带图标的showToast
 * @param message
 * @param duration
 * @param icon
 * @param withIcon
 */
@JvmOverloads
fun showToast(
    @StringRes message: Int,
    duration: Int = Toast.LENGTH_SHORT,
    icon: Drawable? = null,
    withIcon: Boolean = false
) = showToast(getString(message), duration, icon, withIcon)

/**
 * 安全的，带图标的showToast
 * @param message
 * @param duration
 * @param icon
 * @param withIcon
 */
@JvmOverloads
fun showToast(
    message: CharSequence?,
    duration: Int = Toast.LENGTH_SHORT,
    icon: Drawable? = null,
    withIcon: Boolean = false
) {
    // The toast is built with the shared context from ContextProvider, not with a caller's
    // context.
    val context = ContextProvider.getInstance().context
    // Null, empty or whitespace-only text shows nothing.
    if (!message.isNullOrBlank()) {
        val toast = Toasty.normal(
            context,
            message,
            duration,
            icon,
            withIcon
        )
        toast.showSafety()
    }
}

/**
 * 在主线程延迟100毫秒显示Toast
 */
fun Toast.showSafety() {
    // Each call creates a Handler on the main looper, so show always runs on the main thread, 100
    // ms later, whichever thread called.
    Handler(Looper.getMainLooper()).postDelayed(this::show, 100)
}
