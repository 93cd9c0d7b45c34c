/*
 * Centered popup that shows an error message and reports the user's choice through a Boolean
 * callback. show() passes the popup to an XPopup builder that blocks dismissal by back press or
 * outside touch, so only the two buttons can close it. onCreate fills in the text, hides the
 * banner on request and connects each button to its handler.
 */
package com.velviria.name.nameanalysis.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.velviria.name.nameanalysis.R

class NameAnalysisErrorDialog(
    context: Context,
    private val tips: String,
    private val showBanner: Boolean,
    private val resultCallback: ((Boolean) -> Unit)
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_name_analysis_error

    override fun show(): BasePopupView {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(this)
        // The builder call only configures this popup, and super.show() displays it.
        return super.show()
    }

    /**
     * Views are bound after super.onCreate(), once the layout has been inflated.
     */
    override fun onCreate() {
        super.onCreate()


        val ivBanner = findViewById<ImageView>(R.id.NameAnalysisError_ivBanner)
        val ivClose = findViewById<ImageView>(R.id.NameAnalysisError_ivClose)
        val tvTips = findViewById<TextView>(R.id.NameAnalysisError_tvTips)
        val tvGoJieXi = findViewById<TextView>(R.id.NameAnalysisError_tvGoJieXi)
        tvTips.text = tips
        // The banner is visible by default. GONE also frees the space it took in the layout.
        if (showBanner == false) {
            ivBanner.visibility = View.GONE
        }
        ivClose.setOnClickListener {
            onNegativeClick(it)
        }
        tvGoJieXi.setOnClickListener {
            onPositiveClick(it)
        }
    }

    /**
     * Calls dismiss() before reporting the result: true for the go button, false for close.
     */
    private fun onPositiveClick(view: View?) {
        dismiss()
        resultCallback.invoke(true)
    }

    /**
     * The close icon uses this path, so the caller can tell a cancel apart from the go action.
     */
    private fun onNegativeClick(view: View?) {
        dismiss()
        resultCallback.invoke(false)
    }

}
