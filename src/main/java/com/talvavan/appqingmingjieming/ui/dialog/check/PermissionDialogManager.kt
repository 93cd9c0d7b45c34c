/*
 * Supplies the privacy dialog as a node in the dialog check chain. createPopup builds a
 * PermissionPrivacyDialog only while the user has not agreed to the privacy policy, and returns
 * null once agreement is stored.
 */
package com.talvavan.appqingmingjieming.ui.dialog.check

import androidx.fragment.app.FragmentActivity
import com.talvavan.appqingmingjieming.ui.dialog.PermissionPrivacyDialog
import com.talvavan.lib.base.utils.UserPreferences
import com.lxj.xpopup.core.BasePopupView
import oms.mmc.fastdialog.check.DialogNode
import oms.mmc.permissionshelper.PermissionsHelper

/**
 * @desc 隐私政策对话框检查
 */
class PermissionDialogManager(activity: FragmentActivity?, private val mPermissionsUtils: PermissionsHelper) :
    DialogNode(activity) {

    var listener: PermissionPrivacyDialog.OnPermissionShowListener? = null

    override fun createPopup(activity: FragmentActivity): BasePopupView? {
        return if (!UserPreferences.getInstance().isPrivacyAgreed()) {
            //隐私协议没有同意时
            PermissionPrivacyDialog(activity, mPermissionsUtils).also {
                // The listener is read at creation, so it must be assigned before createPopup
                // runs.
                it.setListener(listener)
            }
        } else {
            null
        }
    }
}
