/*
 * Base for screens that show ad dialogs for one timing. It builds a BCConfig from overridable
 * hooks, asks BCDialogManager for the checks that apply, and feeds them into the inherited dialog
 * chain. Subclasses must supply getTiming and may override the token, interrupt, open-action and
 * factory hooks; the defaults fall back to the BCConfig and BCPageConfig globals or to null.
 */
package oms.mmc.bcdialog.manager

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import oms.mmc.bcdialog.BCDialog
import oms.mmc.bcdialog.config.BCConfig
import oms.mmc.bcdialog.util.DialogHandler
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.PageHandler
import oms.mmc.fastdialog.check.BaseDialogManager
import oms.mmc.fastdialog.check.BaseMultiDialogManager.Builder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdClickModel
import oms.mmc.repository.dto.model.AdContentModel
import oms.mmc.repository.dto.model.BCData

/**
 * <pre>
 * desc   : 广告弹窗 DialogManager
 * </pre>
 */
abstract class BaseAdDialogManager : BaseDialogManager() {

    /**
     * Checks from the last load; null until BCDialogManager's callback has run.
     */
    private var homeDialogBuilder: Builder? = null

    abstract fun getTiming(): String

    open fun showBCDialog(activity: FragmentActivity?) {
        val config = BCConfig().apply {
            timing = getTiming()
            accessToken = this@BaseAdDialogManager.getAccessToken()
            bcDialogInstance = this@BaseAdDialogManager::dialogInstance
            listener = DialogHandler.getListener(activity, getDialogInterrupt(), this@BaseAdDialogManager::openDialogAction)
            bcPageListener = PageHandler.getListener(activity, handleEventId(), getPageInterrupt(), this@BaseAdDialogManager::openPageAction)
        }
        // The checks arrive through the callback, so the builder is stored before
        // createDialogCheck runs, letting createDialogLinkedList see it.
        BCDialogManager.getDialogCheckList(activity, config, {
            homeDialogBuilder = it
            createDialogCheck(activity)
        })
    }

    protected open fun getAccessToken(): (() -> String?)? {
        return BCConfig.globalAccessToken
    }

    protected open fun handleEventId() = "ad_dialog|广告弹窗"

    protected open fun getPageInterrupt(): ((block: AdBlockModel, clickType: Int?, data: AdContentModel) -> Boolean)? {
        return null
    }

    protected open fun getDialogInterrupt(): ((type: String, adData: BCData) -> Boolean)? {
        return null
    }

    protected open fun openDialogAction(activity: Activity?, adData: BCData) {
        BCConfig.globalOpenAction?.invoke(activity, adData)
    }

    protected open fun openPageAction(activity: Activity?, model: AdClickModel?) {
        BCPageConfig.globalOpenAction?.invoke(activity, model)
    }

    /**
     * Returning null lets BCDialogCheck use its default BCDialog or BCListDialog.
     */
    protected open fun dialogInstance(activity: FragmentActivity?, config: BCConfig, adData: BCData): BCDialog? {
        return null
    }

    /**
     * Copies the stored checks into a new builder; if nothing is stored yet, the builder stays
     * empty.
     */
    protected override fun createDialogLinkedList(activity: FragmentActivity?) = Builder().apply {
        homeDialogBuilder?.list?.forEach {
            addDialogCheck(it)
        }
    }
}
