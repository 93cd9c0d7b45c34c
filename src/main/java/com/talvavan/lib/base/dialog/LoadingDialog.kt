/*
 * Shows a loading dialog that the user cannot cancel, with a tip line of text. The view is
 * inflated and attached during construction, so the setTip overloads can be chained right after
 * the constructor. Callers must dismiss it themselves.
 */
package com.talvavan.lib.base.dialog

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.widget.TextView

import com.talvavan.lib.base.BaseDialog
import com.talvavan.lib.base.R

class LoadingDialog(context: Context) : BaseDialog(context) {
    private lateinit var mTipView: TextView

    init {
        // initView must run before any setTip call, since mTipView is lateinit.
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.base_dialog_loading, null)
        mTipView = view.findViewById(R.id.Loading_tvTip)
        setContentView(view)
        // The back key and outside touches cannot close it, so the caller must call dismiss.
        setCancelable(false)
    }

    /**
     * Returns this so the tip can be set in the same expression that creates or shows the dialog.
     */
    fun setTip(content: String): LoadingDialog {
        mTipView.text = content
        return this
    }

    fun setTip(resId: Int): LoadingDialog {
        mTipView.setText(resId)
        return this
    }

    private fun setSize() {
        val window = window
        val point = Point()
        window?.windowManager?.defaultDisplay?.getSize(point)

        val attributes = window?.attributes?.apply {
            width = (point.x * 0.7f).toInt()
            height = (point.y * 0.25f).toInt()
        }
        attributes?.apply {
            window?.attributes = this
        }
    }
}
