/*
 * Callback that receives a loaded BCModel and registers its dialogs with BaseMultiDialogManager
 * under the config's title.
 */
package oms.mmc.bcdialog.manager

import androidx.fragment.app.FragmentActivity
import oms.mmc.bcdialog.config.DialogConfig
import oms.mmc.fastdialog.check.BaseMultiDialogManager
import oms.mmc.repository.dto.model.BCModel

/**
 * Description: 加载完成Dialog的监听
 */
internal class ShowDialogListener(
    private val activity: FragmentActivity,
    private val config: DialogConfig
) :
    (BCModel?) -> Unit {

    /**
     * Registers a ShowDialogBuilder rather than a Builder, so the factories are created only when
     * that function is invoked.
     */
    override fun invoke(dialogModel: BCModel?) {

        // 显示
        BaseMultiDialogManager.register(
            activity,
            config.title,
            ShowDialogBuilder(dialogModel, config, activity)
        )
    }
}
