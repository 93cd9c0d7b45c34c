/*
 * Turns one BCData entry into a popup for the multi-dialog queue. The popup is chosen by the
 * entry's type, and the factory may return no popup at all.
 */
package oms.mmc.bcdialog.factory

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import oms.mmc.bcdialog.BCDialog
import oms.mmc.bcdialog.BCListDialog
import oms.mmc.bcdialog.config.DialogConfig
import oms.mmc.fastdialog.check.DialogNode
import oms.mmc.repository.dto.model.BCData

/**
 * Description: dialog工厂
 */
class DialogFactory(
    activity: FragmentActivity?,
    private var config: DialogConfig,
    private var data: BCData
) : DialogNode(activity) {

    override fun createPopup(activity: FragmentActivity): BasePopupView? {
        // When showClose and loading are both true, no popup is created. For example, after the
        // manager sets showClose to true, any config with loading on yields null here.
        if (this.config.showClose && this.config.loading) {
            return null
        }

        // "0" gives a plain BCDialog and "1" gives the list variant; any other type, such as "2",
        // gives null.
        return when (data.type) {
            "0" -> {
                BCDialog(activity, config, data)
            }
            "1" -> {
                BCListDialog(activity, config, data)
            }
            else -> null
        }
    }
}
