/*
 * The single-permission form of the same flow: return at once when the permission is already held;
 * otherwise show the tip, launch the request and branch on the result.
 */
package oms.mmc.actresult.launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 申请单个权限：未授权时在界面顶部提示用途并发起申请，授权后执行 onGranted；
 * 拒绝时按是否可再次解释弹出说明或引导去设置页
 * @param caller Activity、Fragment或者Fragment(v4)
 */
class RequestPermissionLauncher(private val caller: ActivityResultCaller) :
    BaseRequestPermissionLauncher<String, Boolean>(caller, ActivityResultContracts.RequestPermission()) {

    private val settingsLauncher = AppDetailsSettingsLauncher(caller)

    fun launchByTip(permission: String, tip: String, onGranted: () -> Unit) {
        if (checkSelfPermission(permission)) {
            onGranted()
            return
        }
        showRemindTip(arrayOf(permission), tip)
        launch(permission) { granted ->
            hideRemindTips()
            when {
                // The result is compared with true, so a null result counts as denied.
                granted == true -> onGranted()
                // If a rationale can still be shown, the code explains and then calls launchByTip
                // again; otherwise the denial goes to the settings path.
                caller.shouldShowRequestPermissionRationale(permission) ->
                    onDefaultExplainRequest(listOf(permission)) { launchByTip(permission, tip, onGranted) }
                else -> onDefaultDenied(listOf(permission), settingsLauncher)
            }
        }
    }
}
