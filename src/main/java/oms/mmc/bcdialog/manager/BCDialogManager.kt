/*
 * Fetches modal data and turns each returned entry into a queued dialog. It uses one DialogConfig
 * for the request and for every DialogFactory, updates its showClose from the response, and then
 * passes the filled Builder to the caller.
 */
package oms.mmc.bcdialog.manager

import androidx.fragment.app.FragmentActivity
import oms.mmc.bcdialog.config.DialogConfig
import oms.mmc.bcdialog.factory.DialogFactory
import oms.mmc.fastdialog.check.BaseMultiDialogManager
import oms.mmc.repository.ad.ModalApi
import oms.mmc.repository.dto.model.BCData

/**
 * Description: Dialog管理者
 */
object BCDialogManager : BaseMultiDialogManager() {

    /**
     * @param activity 上下文
     * @param config  配置,可以直接new一个出来就行了
     * @param callback  回调
     */
    @JvmStatic
    fun showDialogs(
        activity: FragmentActivity?,
        config: DialogConfig,
        callback: (Builder) -> Unit,
        filterHandler: ((List<BCData>) -> Unit)? = null
    ) {
        // The request arguments are read from the config at call time, including the page id from
        // pageIdSupplier.
        ModalApi.fetchModal(
            DialogConfig.debugMode,
            config.type,
            config.title,
            config.pageIdSupplier?.invoke(),
            config.blocking,
            config.cacheMode
        ) {
            // A Builder is created even for a null response, so callback always runs, possibly
            // with no dialogs.
            Builder().apply {
                if (it != null) {
                    // A missing data object or a missing flag counts as true. The value is written
                    // to the shared config, so every factory below sees it.
                    config.showClose = (it.data?.isClickIntercept ?: true)

                    it.data?.list?.also { list ->

                        filterHandler?.invoke(list)
                        // One DialogFactory per entry, added in list order.
                        list.forEach { data ->
                            addDialog(DialogFactory(activity, config, data))
                        }
                    }
                }

                // Called inside the fetch callback, so the caller receives the Builder only after
                // the response arrives.
                callback(this)
            }
        }

    }

}
