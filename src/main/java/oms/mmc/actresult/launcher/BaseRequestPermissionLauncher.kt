/*
 * Turns lists of Android permission names into readable, localized messages. It shows them either
 * as a tip banner added to the activity's decor view or as a confirm dialog. getMessage joins the
 * display names from getPermissionCn and fills them into a message template. showRemindTip,
 * showRemindDialog and both default callbacks (for denial and for explanation) build their text
 * through it. The dialog and the tip view are held as replaceable lambdas, and the dialog's cancel
 * button removes any tip banner through hideRemindTips.
 */
package oms.mmc.actresult.launcher

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import oms.mmc.actresult.R

open class BaseRequestPermissionLauncher<I, O>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>
) : BaseActivityResultLauncher<I, O>(caller, contract) {
    companion object {
        private const val FLAG_PERCENT = "%s"
    }

    /**
     * Display-name string for each permission, used below API 33. Both storage permissions share
     * one string, and so do both location permissions.
     */
    private val permissionMap: HashMap<String, Int> = hashMapOf(
        Manifest.permission.CAMERA to R.string.actresult_camera,
        Manifest.permission.READ_EXTERNAL_STORAGE to R.string.actresult_external_storage,
        Manifest.permission.WRITE_EXTERNAL_STORAGE to R.string.actresult_external_storage,
        Manifest.permission.BLUETOOTH to R.string.actresult_bluetooth,
        Manifest.permission.ACCESS_FINE_LOCATION to R.string.actresult_location,
        Manifest.permission.ACCESS_COARSE_LOCATION to R.string.actresult_location,
        Manifest.permission.RECORD_AUDIO to R.string.actresult_record_audio
    )

    /**
     * Consulted instead of permissionMap from API 33 on, where only these three media permissions
     * have their own names.
     */
    private val permissionMapV33: HashMap<String, Int> = hashMapOf(
        Manifest.permission.READ_MEDIA_IMAGES to R.string.actresult_images,
        Manifest.permission.READ_MEDIA_AUDIO to R.string.actresult_audio,
        Manifest.permission.READ_MEDIA_VIDEO to R.string.actresult_video
    )

    /**
     * Default confirm dialog, which callers can swap with setConfirmDialog. Confirm runs onClick
     * before dismissing. Cancel dismisses and also removes the tip banner, so a tip shown
     * alongside the dialog disappears when the user declines.
     */
    private var confirmDialog: (title: String, message: String, () -> Unit) -> Unit =
        { title, message, onClick ->
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(context.getString(R.string.actresult_cancel)) { dialog, _ ->
                    dialog.dismiss()
                    hideRemindTips()
                }
                .setPositiveButton(context.getString(R.string.actresult_confirm)) { dialog, _ ->
                    onClick()
                    dialog.dismiss()
                }
                .create()
                .show()
        }

    private var showTipsView: (String, String) -> Unit = { title, message ->
        val context = this.context
        if (context is Activity) {
            // Nothing is shown unless the context is an Activity, because the banner is added
            // straight onto the window's decor view.
            val rootView = context.window.decorView as ViewGroup
            // 移除已显示的提示视图
            for (i in rootView.childCount - 1 downTo 0) {
                // Children are walked from last to first so that removing a tagged view does not
                // shift the indices still to be visited. This leaves no older banner on screen
                // before the new one is added.
                val childView = rootView.getChildAt(i)
                if (childView.tag == "permissionTipView") {
                    rootView.removeView(childView)
                }
            }

            // Inflated without a parent, so its layout params come only from lp, which is passed
            // to addView.
            val tipView = context.layoutInflater.inflate(R.layout.view_permission_tip, null)
            tipView.tag = "permissionTipView"
            val tvContent = tipView.findViewById<TextView>(R.id.PermissionTipTvContent)!!
            tvContent.text = message
            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // The margin is in pixels, not dp, so the banner's distance from the top changes with
            // screen density.
            lp.topMargin = 100
            rootView.addView(tipView, lp)
        }
    }

    /**
     * 在界面顶部显示权限提示
     */
    fun showRemindTip(permissions: Array<String>, msg: String) {

        val message = getMessage(permissions.toList(), msg)
        showTipsView(context.getString(R.string.actresult_remind), message)
    }

    fun showRemindDialog(permissions: Array<String>, msg: String, callback: () -> Unit) {
        val message = getMessage(permissions.toList(), msg)
        confirmDialog(context.getString(R.string.actresult_remind), message) {
            callback.invoke()
        }
    }

    /**
     * Scans every decor-view child and removes the last one tagged as a tip. showTipsView clears
     * older tips before adding one, so there is normally only one to find.
     */
    fun hideRemindTips() {
        val context = this.context
        if (context is Activity) {
            val rootView = context.window.decorView as? ViewGroup
            var tipView: View? = null
            if (rootView != null) {
                var i = 0
                while (i < rootView.childCount) {
                    val childView = rootView.getChildAt(i)
                    if (childView.tag == "permissionTipView") {
                        tipView = childView
                    }
                    i++
                }
            }

            if (tipView != null && rootView != null) {
                rootView.removeView(tipView)
            }
        }
    }

    open fun checkSelfPermission(context: Context, permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查是否已经授权权限
     */
    open fun checkSelfPermission(vararg permission: String): Boolean {
        // An empty argument list counts as not granted. Otherwise every permission is checked with
        // no early exit, and the result is true only if all are granted.
        if (permission.isEmpty()) {
            return false
        }

        var result = true
        for (per in permission) {
            if (!checkSelfPermission(context, per)) {
                result = false
            }
        }
        return result
    }

    /**
     * 获取权限对应的中文意思
     */
    private fun getPermissionCn(permission: String): String {
        // Permissions missing from the chosen map fall back to the generic actresult_system
        // string. From API 33 on, only permissionMapV33 is consulted, so any permission outside
        // those three media ones gets the generic string there.
        val resourceId = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) permissionMap[permission]
            ?: R.string.actresult_system else permissionMapV33[permission]
            ?: R.string.actresult_system
        return context.getString(resourceId)
    }

    /**
     * 获取打印的消息
     */
    private fun getMessage(list: List<String>, msg: String): String {
        // Builds the text back to front. For [A, B, C], reversed to [C, B, A], str becomes "C",
        // then "B" + and + "C", then "A、B" + and + "C". Only the last two names are joined by the
        // localized "and". The result replaces each %s in msg, and an empty list puts an empty
        // string there.
        var str = ""
        for ((i, permission) in list.reversed().withIndex()) {
            val result = when (i) {
                0 -> {
                    str + getPermissionCn(permission)
                }
                1 -> {
                    getPermissionCn(permission) + context.getString(R.string.actresult_and) + str
                }
                else -> {
                    getPermissionCn(permission) + "、" + str
                }
            }
            str = result
        }

        return msg.replace(FLAG_PERCENT, str)
    }

    fun setConfirmDialog(confirmDialog: (title: String, message: String, () -> Unit) -> Unit) {
        this.confirmDialog = confirmDialog
    }

    fun setOnDenied(onDenied: ((permissions: List<String>, settingsLauncher: AppDetailsSettingsLauncher) -> Unit)) {
        onDefaultDenied = onDenied
    }

    fun setOnExplainRequest(onExplainRequest: ((permissions: List<String>, requestAgain: () -> Unit) -> Unit)) {
        onDefaultExplainRequest = onExplainRequest
    }

    /**
     * Default reaction to denied permissions: confirming the dialog calls
     * settingsLauncher.launch(), while cancelling only dismisses and hides tips. It is replaced
     * through setOnDenied.
     */
    protected var onDefaultDenied: (permissions: List<String>, settingsLauncher: AppDetailsSettingsLauncher) -> Unit =
            { permissions, settingsLauncher ->
                val msg = getMessage(permissions, context.getString(R.string.actresult_denied_msg))
                confirmDialog(context.getString(R.string.actresult_denied_permission), msg) {
                    settingsLauncher.launch()
                }
            }

    /**
     * Default reaction when permissions need explaining: confirming the dialog calls requestAgain,
     * while cancelling only dismisses and hides tips. It is replaced through setOnExplainRequest.
     */
    protected var onDefaultExplainRequest: (permissions: List<String>, requestAgain: () -> Unit) -> Unit =
            { permissions, requestAgain ->
                val msg = getMessage(permissions, context.getString(R.string.actresult_explain_msg))
                confirmDialog(context.getString(R.string.actresult_remind), msg) {
                    requestAgain()
                }
            }
}
