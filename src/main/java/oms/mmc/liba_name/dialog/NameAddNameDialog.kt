/*
 * Dialog that collects a user's naming details through an InputUserInfoLayout and saves them as an
 * archive record through the injected NameRepository. initView wires the views after the layout is
 * inflated. The confirm button leads to handleClickSave, which passes the input to addArchiveInfo.
 * When the repository calls back, the dialog dismisses itself and hands the saved bean and
 * isNeedGoNameList to the caller's callback. An analytics event is logged each time the view is
 * created.
 */
package oms.mmc.liba_name.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.setNoDoubleClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import oms.mmc.liba_name.R
import oms.mmc.liba_name.repository.NameRepository
import oms.mmc.liba_name.view.InputUserInfoLayout

/**
 * description ：添加起名用户信息
 */
@AndroidEntryPoint
class NameAddNameDialog(
    private val dialogTitle: String = BaseApplication.getApplication().resources.getString(R.string.name_archive_record_item_qiming_free),
    private val callback: (UserNameArchiveBean, Boolean) -> Unit,
    private val isNeedGoNameList: Boolean = false
) : Hilt_NameAddNameDialog() {

    /**
     * Set in initView and read in handleClickSave. If the layout has no matching view it stays
     * null, and a save then does nothing.
     */
    private var mInputLayout: InputUserInfoLayout? = null

    @Inject
    lateinit var nameRepository: NameRepository//用户信息管理仓库

    override fun onInflateLayoutId(): Int {
        return R.layout.name_dialog_add_name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventHandle.onEvent("V100_qidong_qiming_tanchuan")
    }

    override fun initView() {
        view?.run {
            val ivClose = findViewById<ImageView>(oms.mmc.liba_name.R.id.AddNameDialog_ivClose)
            val tvTitle = findViewById<TextView>(oms.mmc.liba_name.R.id.AddNameDialog_tvTitle)
            val inputLayout =
                findViewById<InputUserInfoLayout>(oms.mmc.liba_name.R.id.AddNameDialog_inputLayout)
            val tvConfirm = findViewById<TextView>(oms.mmc.liba_name.R.id.AddNameDialog_tvConfirm)
            mIvClose = ivClose
            mInputLayout = inputLayout
            tvTitle?.text = dialogTitle
            inputLayout?.setDialogMode()
            inputLayout?.setClickFamilyNameInputUmKey("V100_qidong_qiming_name")
            tvConfirm?.setNoDoubleClick {
                handleClickSave()
            }
        }
    }

    //适当放大弹窗的宽度
    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT, so the window fills the screen in both directions. This is done in
        // onStart because the dialog's window exists by then.
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setGravity(Gravity.CENTER_VERTICAL)
    }

    private fun handleClickSave() {
        EventHandle.onEvent("V1_0_qimingtangchuang_mashangqiming")
        // A null result from getUserInputInfo, or a detached fragment with no context, skips the
        // save with no message.
        mInputLayout?.getUserInputInfo()?.let { userInputInfo ->
            context?.let { context ->
                nameRepository.addArchiveInfo(context, userInputInfo) {
                    // Dismiss happens only inside addArchiveInfo's completion block, so the dialog
                    // stays open until the repository calls back.
                    dismiss()
                    callback.invoke(it, isNeedGoNameList)
                }
            }
        }
    }

}
