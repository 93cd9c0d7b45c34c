/*
 * Adds a camera permission check to the base launcher. A RequestPermissionLauncher is registered
 * on the same caller at construction. requireCameraPermission hands the CAMERA permission, the
 * message and onGranted to its launchByTip.
 */
package oms.mmc.actresult.launcher

import android.Manifest

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract

/**
 * @param caller Activity、Fragment或者Fragment(v4)
 */
open class BaseCameraPermissionLauncher<I, O> constructor(
        caller: ActivityResultCaller,
        contract: ActivityResultContract<I, O>
) : BaseActivityResultLauncher<I, O>(caller, contract) {

    private val requestPermissionLauncher = RequestPermissionLauncher(caller)

    /**
     * 检查camera权限
     *
     * @param msg 提示
     */
    fun requireCameraPermission(
            msg: String,
            onGranted: () -> Unit
    ) {
        requestPermissionLauncher.launchByTip(Manifest.permission.CAMERA, msg, onGranted)
    }

}
