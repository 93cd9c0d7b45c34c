package com.talvavan.appqingmingjieming.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.talvavan.appqingmingjieming.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 拒绝隐私弹窗提示弹窗
 */
class PrivacyRejectTipDialog(var context: Activity, private val callback: ((agree: Boolean) -> Unit)) :
    CenterPopupView(context), View.OnClickListener {

    fun showDialog() {
        XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(this)
        show()
    }

    override fun getImplLayoutId() = R.layout.dialog_privacy_reject_tip

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.RejectTipDialog_tvAgree).setOnClickListener(this)
        findViewById<TextView>(R.id.RejectTipDialog_tvReject).setOnClickListener(this)
    }

    /**
     * Only the agree and reject views are handled: each calls dismiss() first, then passes true for
     * agree or false for reject. A click on any other view does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.RejectTipDialog_tvAgree -> {
                dismiss()
                callback(true)
            }
            R.id.RejectTipDialog_tvReject -> {
                dismiss()
                callback(false)
            }
        }
    }
}
