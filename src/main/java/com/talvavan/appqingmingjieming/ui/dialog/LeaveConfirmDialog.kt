/*
 * Builds a fresh AlertDialog on every show call, with one lambda for each button.
 */
package com.talvavan.appqingmingjieming.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 首次起名时按返回键的挽留弹窗：离开调用 onLeave，继续填写调用 onStay。
 */
class LeaveConfirmDialog(private val onLeave: () -> Unit, private val onStay: () -> Unit) {

    fun show(activity: Activity?) {
        // Skipped for a finishing activity, where adding a window would fail.
        if (activity == null || activity.isFinishing) {
            return
        }
        // Not cancelable, so back presses and outside taps do nothing and one of the two buttons
        // must be picked; the positive button is the stay choice.
        AlertDialog.Builder(activity)
            .setMessage("只差一步就能看到好名字了，确定要离开吗？")
            .setPositiveButton("继续填写") { _, _ -> onStay() }
            .setNegativeButton("离开") { _, _ -> onLeave() }
            .setCancelable(false)
            .show()
    }
}
