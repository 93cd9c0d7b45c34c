/*
 * Shows the home screen's backend-configured dialogs. showDialog builds a DialogConfig and asks
 * BCDialogManager for the dialogs. Its callback stores the returned builder in pendingBuilder,
 * then calls show. createBuilder hands the base manager a fresh builder that holds the same
 * dialogs in the same order. A shared instance is exposed through the companion object.
 */
package com.talvavan.appqingmingjieming.ui.dialog.check

import androidx.fragment.app.FragmentActivity
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.bcdialog.config.DialogConfig
import oms.mmc.bcdialog.listener.DefaultBCListener
import oms.mmc.bcdialog.manager.BCDialogManager
import oms.mmc.fastdialog.check.BaseDialogManager
import oms.mmc.fastdialog.check.BaseMultiDialogManager
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import oms.mmc.repository.dto.model.BCData

/**
 * @desc 对话框检查管理器
 */
class DialogCheckManager : BaseDialogManager() {

    /**
     * Set only by the showDialogs callback; while it is null, createBuilder returns an empty
     * builder.
     */
    private var pendingBuilder: BaseMultiDialogManager.Builder? = null


    override fun createBuilder(activity: FragmentActivity?): BaseMultiDialogManager.Builder {

        val builder = BaseMultiDialogManager.Builder()
        // Dialogs are copied in the pending builder's order into a new builder on each call, and
        // the pending builder itself is left unchanged.
        pendingBuilder?.let {
            it.dialogs.forEach { dialog ->
                builder.addDialog(dialog)
            }
        }
        return builder
    }

    /**
     * 展示对话框
     */
    fun showDialog(activity: FragmentActivity?) {

        //配置BCDialog的相关配置
        val dialogConfig = DialogConfig().apply {
            title = "home"
            // A lambda, so the access token is read each time the page id is requested, not when
            // the config is built.
            pageIdSupplier = { LoginMsgHandler.getInstance().accessToken }
            listener = TrackPointListener()
            pageListener = { block, pos, data ->
                onAdBlockClicked(block, pos, data)
            }
        }

        //后端对话框配置列表
        BCDialogManager.showDialogs(activity, dialogConfig, { builder ->
            pendingBuilder = builder
            // Runs only after pendingBuilder is assigned, so any builder created from here on
            // carries the dialogs just returned.
            show(activity)
        })
    }

    class TrackPointListener : DefaultBCListener() {

        /**
         * 点击
         */
        override fun onClick(data: BCData) {
            if (!data.trackPoint.isNullOrEmpty()) {
                // 暂不上报埋点
            }
        }

        /**
         * 展示
         */
        override fun onShow(data: BCData) {
            if (!data.trackPoint.isNullOrEmpty()) {
                // 暂不上报埋点
            }
        }

        /**
         * 关闭
         */
        override fun onDismiss(data: BCData) {
            if (!data.trackPoint.isNullOrEmpty()) {
                // 暂不上报埋点
            }
        }
    }

    companion object {
        @JvmField
        val instance = DialogCheckManager()

        private fun onAdBlockClicked(block: AdBlockModel, pos: Int, data: AdContentModel?) {

        }
    }

}
