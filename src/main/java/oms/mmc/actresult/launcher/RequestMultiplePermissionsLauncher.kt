/*
 * Requests several permissions at once and shows a tip until the result arrives. It then branches:
 * run onGranted, explain and retry, or send the user to the settings page.
 */
package oms.mmc.actresult.launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 同时申请多个权限：全部授权后执行 onGranted，否则按是否可再次解释弹出说明或引导去设置页
 * @param caller Activity、Fragment或者Fragment(v4)
 */
class RequestMultiplePermissionsLauncher(private val caller: ActivityResultCaller) :
    BaseRequestPermissionLauncher<Array<String>, Map<String, Boolean>>(caller, ActivityResultContracts.RequestMultiplePermissions()) {

    private val settingsLauncher = AppDetailsSettingsLauncher(caller)

    fun launchByTip(vararg permissions: String, tip: String, onGranted: () -> Unit) {
        if (checkSelfPermission(*permissions)) {
            onGranted()
            return
        }
        showRemindTip(arrayOf(*permissions), tip)
        launch(arrayOf(*permissions)) { result ->
            hideRemindTips()
            // A permission counts as denied when it is missing from the result or false. For
            // example, {CAMERA=true} for a CAMERA and RECORD_AUDIO request leaves RECORD_AUDIO
            // denied.
            val denied = permissions.filter { result?.get(it) != true }
            when {
                denied.isEmpty() -> onGranted()
                // If any denied permission can still show a rationale, the explanation callback
                // re-runs launchByTip with the same arguments, which rechecks every permission.
                denied.any { caller.shouldShowRequestPermissionRationale(it) } ->
                    onDefaultExplainRequest(denied) { launchByTip(*permissions, tip = tip, onGranted = onGranted) }
                else -> onDefaultDenied(denied, settingsLauncher)
            }
        }
    }
}
