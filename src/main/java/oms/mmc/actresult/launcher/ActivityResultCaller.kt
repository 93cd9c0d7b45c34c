/*
 * Extension helpers that resolve an ActivityResultCaller to its Activity or Context, accepting
 * only an Activity or a Fragment. For other callers the rationale check returns false, while
 * context throws IllegalArgumentException. A Fragment must be attached, because requireActivity
 * and requireContext throw otherwise.
 */
package oms.mmc.actresult.launcher

import android.app.Activity
import android.content.Context

import androidx.activity.result.ActivityResultCaller
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/**
 * 是否应该显示获取权限Dialog
 *
 * @param permission 请求权限
 * @return 显示？
 */
internal fun ActivityResultCaller.shouldShowRequestPermissionRationale(permission: String):Boolean {
    val activity = when (this) {
        is Activity -> {
            this
        }
        is Fragment -> {
            requireActivity()
        }
        else->null
    }

    return activity?.let {
        ActivityCompat.shouldShowRequestPermissionRationale(it, permission)
    } ?:false

}

/**
 * 获取[Context]
 */
val ActivityResultCaller.context: Context get() = when (this) {
    is Activity -> {
        this
    }
    is Fragment -> {
        requireContext()
    }
    else->{
        throw IllegalArgumentException("The constructor's ActivityResultCaller argument must be Activity or Fragment.")
    }

}
