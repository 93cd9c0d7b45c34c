/*
 * Centered XPopup that asks whether to withdraw privacy consent. Confirming saves the agreement as
 * false, dismisses, passes true to the caller and relaunches the app. Cancelling only dismisses
 * and never calls the callback.
 */
package com.talvavan.appqingmingjieming.ui.dialog

import android.content.Context
import android.content.Intent

import com.talvavan.appqingmingjieming.R
import oms.mmc.fast.base.util.ContextProvider
import com.talvavan.lib.base.utils.NameStorage
import com.talvavan.lib.base.widget.FontTextView
import com.lxj.xpopup.core.CenterPopupView

class CancelAuthorizeDialog(
    context: Context,
    private val callback: (Boolean) -> Unit
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cancel_authorize
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<FontTextView>(R.id.vSureTv).setOnClickListener {
            NameStorage.getInstance().saveIsAgreePrivacy(false)
            dismiss()
            callback.invoke(true)
            restartApp()
        }
        findViewById<FontTextView>(R.id.vCancelTv).setOnClickListener {
            dismiss()
        }
    }


    /**
     * 重启app
     */
    fun restartApp() {
        // Uses the app-wide context from ContextProvider rather than the popup's own context.
        val context: Context = ContextProvider.getInstance().context
        val packageManager = context.packageManager
        if (null != packageManager) {
            // When the package has no launch activity this is null, and the app is not restarted.
            val launchIntentForPackage = packageManager.getLaunchIntentForPackage(context.packageName)
            if (null != launchIntentForPackage){
                // CLEAR_TOP removes any activities above the launch activity if it is already in
                // the task.
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(launchIntentForPackage)
            }
        }
    }

}
