/*
 * Centered tip popup showing the dialog_xiyongshen_tip layout, whose only wired action is the
 * vSureTv button that dismisses it.
 */
package com.talvavan.appqingmingjieming.ui.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talvavan.appqingmingjieming.R
import com.lxj.xpopup.core.CenterPopupView

class XiYongShenTipDialog(context: FragmentActivity) : CenterPopupView(context) {
    private val hostActivity = context

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_xiyongshen_tip
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.vSureTv).setOnClickListener { dismiss() }
    }
}
