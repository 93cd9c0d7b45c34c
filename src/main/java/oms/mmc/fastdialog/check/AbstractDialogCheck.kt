/*
 * Runs a chain of popup checks one after another. Each node builds its popup through checkShow and
 * shows it. When that popup is dismissed, control moves on to nextCheck. The head marker travels
 * along the chain so that searchHeaderCheck can find the node currently in charge.
 * noMoreNextCallback fires once the last node has handed off.
 */
package oms.mmc.fastdialog.check

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import oms.mmc.fastdialog.util.DialogUtils

/**
 * 所有的check实现,必须继承[AbstractDialogCheck],这是调度的入口
 */
abstract class AbstractDialogCheck(
    var activity: FragmentActivity?
) {

    /**
     * 下一个节点
     */
    var nextCheck: AbstractDialogCheck? = null


    /**
     * Set only on the node currently in charge; handleNext moves it forward one node.
     */
    var headerCheck: AbstractDialogCheck? = null

    //处理完后但是没有下一个镀锡了
    var noMoreNextCallback: ((FragmentActivity?) -> Unit)? = null

    /**
     * 用来表示,处理下一个的时候的回调
     */
    var handleNextCallback:(() -> Unit)? = null

    /**
     * 当前对应的弹窗
     */
    var dialog: BasePopupView? = null


    protected fun finishing(activity: FragmentActivity?) = DialogUtils.isFinishing(activity)

    protected fun dialogShowing(dialog: BasePopupView?) =
        dialog != null && dialog.popupStatus == PopupStatus.Showing

    fun isHeaderCheck() {
        this.headerCheck = this
    }

    /**
     * 沿着链表向后查找当前的head
     */
    fun searchHeaderCheck(): AbstractDialogCheck? {
        // Searches only forward: in A->B->C with B as head, A finds B but C returns null.
        if (headerCheck != null) {
            return headerCheck
        }
        return nextCheck?.searchHeaderCheck()
    }

    /**
     * 创建当前节点的弹窗,返回null时直接处理下一个
     */
    protected abstract fun checkShow(activity: FragmentActivity): BasePopupView?


    /**
     * 处理下一个节点
     */
    protected open fun handleNext(activity: FragmentActivity?) {
        if (nextCheck != null) {
            // 改变整个链表的head
            nextCheck?.isHeaderCheck()
            this.headerCheck = null
            nextCheck?.beforeCheckShow(activity)
        } else {
            // 到了尽头
            noMoreNextCallback?.invoke(activity)
        }
        // Runs whether or not a next node existed.
        handleNextCallback?.invoke()
    }


    open fun beforeCheckShow(activity: FragmentActivity?) {
        if (finishing(activity)) return
        if (dialogShowing(dialog)) return
        // checkShow runs only while no popup is cached, so the dismiss listener is attached once
        // and later calls reshow the same popup.
        if (dialog == null) {
            dialog = checkShow(activity!!)
            onDialogDismiss(activity, dialog)
        }
        if (dialog != null) {
            show(dialog!!)
        } else {
            handleNext(activity)
        }
    }

    protected open fun onDialogDismiss(activity: FragmentActivity, dialog: BasePopupView?) {
        dialog?.let {
            it.setOnDismissListener {
                handleNext(activity)
            }
        }
    }

    protected open fun show(dialog: BasePopupView) {
        dialog.show()
    }



}
