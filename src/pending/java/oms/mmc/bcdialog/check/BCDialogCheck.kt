/*
 * Picks the popup for one BC ad and holds it back until its image is preloaded. checkShow chooses
 * the popup from the data type, then show preloads the image and either displays the popup or
 * hands control to the next check in the chain.
 */
package oms.mmc.bcdialog.check

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.BasePopupView

import oms.mmc.bcdialog.BCDialog
import oms.mmc.bcdialog.BCListDialog
import oms.mmc.bcdialog.config.BCConfig
import oms.mmc.fast.base.imageloader.FastImageLoader
import oms.mmc.fastdialog.check.AbstractDialogCheck
import oms.mmc.repository.dto.model.BCData

class BCDialogCheck(activity: FragmentActivity?, var config: BCConfig, var data: BCData) : AbstractDialogCheck(activity) {

    override fun checkShow(activity: FragmentActivity): BasePopupView? {
        // With both flags set, this check yields no popup.
        if (config.clickIntercept && config.isClickImage) {
            return null
        }
        if (data.type == "0") {
            // Type "0" gives a single dialog and "1" a list dialog; a custom factory wins in both
            // cases, and a null from it falls back to the built-in one.
            return config.bcDialogInstance?.invoke(activity, config, data) ?: BCDialog(activity, config, data)
        }

        if (data.type == "1") {
            return config.bcDialogInstance?.invoke(activity, config, data) ?: BCListDialog(activity, config, data)
        }

        // Any other type yields no popup.
        return null
    }

    override fun show(dialog: BasePopupView) {
        // Only show the dialog once its image has been preloaded; otherwise move on to the next check
        val imageLoader = FastImageLoader.getInstance().imageLoader
        // With no image loader available the popup is skipped rather than shown without its image.
        if (imageLoader == null) {
            handleNext(activity)
            return
        }
        imageLoader.preloadImageBeforeShow(activity, data.img) { loadSuccess ->
            if (loadSuccess) {
                super.show(dialog)
            } else {
                handleNext(activity)
            }
        }
    }

}
