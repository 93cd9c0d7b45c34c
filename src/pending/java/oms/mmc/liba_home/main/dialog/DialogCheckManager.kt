/*
 * Shows the home screen's server-configured pop-up dialogs through one shared instance.
 * showDialogFunc asks BCDialogManager for the dialog list of the "scqm_home_dialog" timing and
 * supplies the login token and the click and page handlers. When the list arrives, its builder is
 * stored and createDialogCheck is called. The overridden createDialogLinkedList then fills a fresh
 * builder from the stored checks, so it yields nothing until showDialogFunc has received a list.
 */
package oms.mmc.liba_home.main.dialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.service.name.controller.FunctionJumpController
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.bcdialog.config.BCConfig
import oms.mmc.bcdialog.listener.BCAdapter
import oms.mmc.bcdialog.manager.BCDialogManager
import oms.mmc.fastdialog.check.BaseDialogManager
import oms.mmc.fastdialog.check.BaseMultiDialogManager
import oms.mmc.repository.dto.model.AdClickModel
import oms.mmc.repository.dto.model.BCData

class DialogCheckManager : BaseDialogManager() {
    companion object {
        @JvmField
        val instance = DialogCheckManager()
    }

    /**
     * Stays null until the first dialog list arrives.
     */
    private var homeDialogBuilder: BaseMultiDialogManager.Builder? = null

    fun showDialogFunc(activity: FragmentActivity) {
        val config = BCConfig()
        config.timing = "scqm_home_dialog"
        // The token is read inside a lambda, so each call gets the token current at that moment
        // rather than at setup.
        config.setAccessToken {
            LoginMsgHandler.getMsgHandler().token
        }
        config.setListener(object : BCAdapter() {

            override fun onShow(data: BCData) {
            }


            override fun onClick(data: BCData) {
                // A click logs the item's tracking point only when one is set, then opens the
                // target module.
                data.trackPoint?.let {
                    EventHandle.onEvent(it)
                }
                FunctionJumpController.getInstance().openModule(activity as Activity, data)
            }

            override fun onDismiss(data: BCData) {
            }
        })
        // A jump type of -1 opens the clicked block itself, otherwise the given content model
        config.setBcPageListener { block, jumpType, model ->
            if (jumpType == -1) {
                FunctionJumpController.getInstance().openModule(activity as Activity, block as AdClickModel)
            } else {
                FunctionJumpController.getInstance().openModule(activity as Activity, model)
            }
        }
        BCDialogManager.getDialogCheckList(activity, config, { builder ->
            homeDialogBuilder = builder
            createDialogCheck(activity)
        })
    }

    override
    /**
     * Builds a new builder on each call from the stored checks; with no stored builder it returns
     * an empty one.
     */
    fun createDialogLinkedList(activity: FragmentActivity): BaseMultiDialogManager.Builder {
        val builder = BaseMultiDialogManager.Builder()
        homeDialogBuilder?.apply {
            for (dialogCheck in list) {
                builder.addDialogCheck(dialogCheck)
            }
        }
        return builder
    }
}
