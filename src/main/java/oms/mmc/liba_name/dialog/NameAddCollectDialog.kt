/*
 * Shows a full-screen dialog that collects a person's details through an InputUserInfoLayout
 * switched to its add-collect mode. Tapping confirm asks the layout for a UserNameArchiveBean.
 * Only a non-null result closes the dialog and is passed to callback; otherwise the dialog stays
 * open.
 */
package oms.mmc.liba_name.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.dialog.BaseDialogFragment
import com.talvavan.lib.base.ext.setNoDoubleClick
import oms.mmc.liba_name.R
import oms.mmc.liba_name.view.InputUserInfoLayout

class NameAddCollectDialog(
    private val callback: (userNameArchiveBean: UserNameArchiveBean) -> Unit
) : BaseDialogFragment(){
    override fun onInflateLayoutId(): Int {
        return R.layout.name_dialog_add_collect
    }

    override fun initView() {
        val ivClose = view?.findViewById<ImageView>(R.id.AddCollectDialog_ivClose)
        val inputLayout = view?.findViewById<InputUserInfoLayout>(R.id.AddCollectDialog_inputLayout)
        val tvConfirm = view?.findViewById<TextView>(R.id.AddCollectDialog_tvConfirm)
        mIvClose = ivClose
        inputLayout?.changeAddCollectMode()
        tvConfirm?.setNoDoubleClick {
            handleClickSave(inputLayout)
        }

    }

    /**
     * This runs after super.onStart, when the dialog window exists, so the window can be sized to
     * fill the screen with its content centred vertically.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER_VERTICAL)
    }

    /**
     * A null inputLayout leaves userInputInfo null, so nothing happens and the dialog stays open.
     */
    private fun handleClickSave(inputLayout: InputUserInfoLayout?) {
        val userInputInfo = inputLayout?.getUserInputInfo()
        userInputInfo?.also {
            dismiss()
            callback.invoke(it)
        }
    }

}
