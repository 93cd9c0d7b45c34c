/*
 * Bottom popup for choosing between a single and a double name. It checks the radio button
 * matching initialDouble, and a tap on either button logs an event, reports the choice through
 * listener and dismisses.
 */
package com.talvavan.appqingmingjieming.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.event.EventStats
import com.talvavan.lib.base.widget.FontRadioButton
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class SecondNameCountDialog(context: FragmentActivity, private val initialDouble: Boolean)
    : BottomPopupView(context) {

    interface SecondNameCountListener {
        fun isDouble(isDouble: Boolean)
    }

    var listener: SecondNameCountListener? = null
    private var singleNameRb: FontRadioButton? = null
    private var doubleNameRb: FontRadioButton? = null

    /**
     * A back press or an outside touch dismisses the popup without calling the listener.
     */
    fun showDialog() {
        XPopup.Builder(context).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(this).show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.name_dialog_input_secondname_count
    }

    override fun onCreate() {
        singleNameRb = findViewById(R.id.vSingleNameRb)
        doubleNameRb = findViewById(R.id.vDoubleNameRb)
        singleNameRb?.setOnClickListener {
            EventStats.track("V474_new_files_sigleName|新建档案_单字名选择")
            listener?.isDouble(false)
            dismiss()
        }
        doubleNameRb?.setOnClickListener {
            EventStats.track("V474_new_files_doubleName|新建档案_双字名选择")
            listener?.isDouble(true)
            dismiss()
        }
        // This only sets the initial checked state. A listener assigned after onCreate is still
        // used, because the click handlers read listener when they fire.
        if (initialDouble) {
            doubleNameRb?.isChecked = true
            singleNameRb?.isChecked = false
        } else {
            doubleNameRb?.isChecked = false
            singleNameRb?.isChecked = true
        }
    }
}
