/*
 * Builds a dialog queue from an already-loaded BCModel, as a function object. It applies the same
 * showClose rule as BCDialogManager and adds one DialogFactory per list entry.
 */
package oms.mmc.bcdialog.manager

import androidx.fragment.app.FragmentActivity
import oms.mmc.bcdialog.config.DialogConfig
import oms.mmc.bcdialog.factory.DialogFactory
import oms.mmc.fastdialog.check.BaseMultiDialogManager.Builder
import oms.mmc.repository.dto.model.BCModel

/**
 * Description: 创建Dialog脚手架
 */
internal class ShowDialogBuilder(
    private val dialogModel: BCModel?,
    private val config: DialogConfig,
    private val activity: FragmentActivity
) : () -> Builder {

    override fun invoke(): Builder {
        // A null model gives an empty Builder, and the config is left untouched.
        dialogModel ?: return Builder()

        // A missing flag defaults to true; this changes the config shared with every factory.
        config.showClose = (dialogModel.data?.isClickIntercept ?: true)

        val builder = Builder().apply {
            // A null data or list adds nothing, so the returned Builder is empty.
            dialogModel.data?.list?.forEach { data ->
                addDialog(DialogFactory(activity, config, data))
            }
        }

        return builder
    }
}
