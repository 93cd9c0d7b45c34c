/*
 * Runs as an XPopup center view whose two buttons are wired in onCreate to this class's onClick.
 * onClick tells the buttons apart by comparing the clicked view with a fresh lookup of each id.
 */
package com.talvavan.appqingmingjieming.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.lifecycle.tracker.ClickTracker
import com.talvavan.appqingmingjieming.R
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.permissionshelper.PermissionsHelper

/**
 * Two-button prompt: exit closes the host activity, the other button opens the permission dialog
 * with the same PermissionsHelper and listener.
 */
class PrivacyTipDialog(var context: Activity, var mPermissionsUtils: PermissionsHelper, var listener: PermissionPrivacyDialog.OnPermissionShowListener?) : CenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.name_privacy_tip_dialog
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.vPrivacy_Exit_Tv).setOnClickListener(this)
        findViewById<TextView>(R.id.vPrivacy_LetMeLookLook_Tv).setOnClickListener(this)
    }


    /**
     * Each click is reported to ClickTracker first, and a view matching neither id does nothing
     * else.
     */
    override fun onClick(view: View?) {
        ClickTracker.trackClick(view)
        if(view == findViewById<TextView>(R.id.vPrivacy_Exit_Tv)){
            dismiss()
            context.finish()
        }else if(view == findViewById<TextView>(R.id.vPrivacy_LetMeLookLook_Tv)){
            // The new dialog gets the same listener and is shown before this popup is dismissed.
            PermissionPrivacyDialog(context, mPermissionsUtils).also {
                it.setListener(listener)
                it.showDialog()
            }
            dismiss()
        }
    }
}
