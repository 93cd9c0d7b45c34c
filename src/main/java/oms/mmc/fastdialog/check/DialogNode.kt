/*
 * A node in a dialog chain that creates its popup lazily, once, and reuses it on later shows.
 * Dismissing the popup calls showNext. showNext marks the next node, shows it, and then runs
 * onFinish. A node whose createPopup returns null passes control straight to the next node, so the
 * chain continues without it.
 */
package oms.mmc.fastdialog.check

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import oms.mmc.fastdialog.util.DialogUtils

/**
 * A dialog in a chain; once it is dismissed the next dialog of the chain is shown.
 */
abstract class DialogNode(private var activity: FragmentActivity?) {

    var nextDialog: DialogNode? = null
    private var shownMarker: DialogNode? = null
    private var popupView: BasePopupView? = null
    var onFinish: (() -> Unit)? = null

    protected abstract fun createPopup(activity: FragmentActivity): BasePopupView?

    fun show(activity: FragmentActivity?) {
        if (DialogUtils.isFinishing(activity)) return
        // A second show while the popup is already on screen does nothing.
        if (popupView?.popupStatus == PopupStatus.Showing) return
        // The popup and its dismiss listener are created only on the first show, so the listener
        // is never bound twice.
        if (popupView == null) {
            popupView = createPopup(activity!!)
            bindDismiss(activity, popupView)
        }
        // If createPopup returned null, nothing is shown and the chain moves directly to the next
        // node.
        popupView?.let { presentPopup(it) } ?: showNext(activity)
    }

    protected open fun bindDismiss(activity: FragmentActivity, view: BasePopupView?) {
        view?.setOnDismissListener {
            showNext(activity)
        }
    }

    protected open fun presentPopup(view: BasePopupView) {
        view.show()
    }

    /**
     * onFinish runs even when there is no next node, so the last node in a chain still reports
     * that it finished.
     */
    protected open fun showNext(activity: FragmentActivity?) {
        nextDialog?.run {
            markShown()
            this@DialogNode.shownMarker = null
            this@DialogNode.nextDialog?.show(activity)
        }
        onFinish?.invoke()
    }

    fun markShown() {
        shownMarker = this
    }
}
