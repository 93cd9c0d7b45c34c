/*
 * Asks the core name service for the guide dialog config of a name type. When the returned data
 * allows it, a NameListGuidePayDialog is built and shown on the activity. The dialog's confirm
 * handler routes actions the same way the bottom bar does: http links open a web page, three names
 * run the given callbacks, and anything else shows a toast. Nothing appears if the service is
 * null, the request reports an error, or the result is not a NameListConfigDialogBean.
 */
package com.talvavan.appqingmingjieming.utils

import androidx.fragment.app.FragmentActivity
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.ui.dialog.NameListGuidePayDialog
import com.talvavan.appqingmingjieming.web.NameWebBrowserActivity
import com.talvavan.lib.base.name.bean.NameListConfigDialogBean
import com.talvavan.lib.base.name.bean.NameListConfigDialogDataBean
import com.talvavan.pay.ToastUtil
import com.talvavan.service.manager.ServiceManager
import com.talvavan.service.name.corename.DataCallBack

object NameDisplayHelper {

    /**
     * 按类型获取弹窗配置，并展示取名列表引导弹窗
     * @param nameType String
     * @param goDaJiCallback KFunction0<Unit>
     * @param goTuiJianCallback KFunction0<Unit>
     * @param goTianJiangCallback KFunction0<Unit>
     * @param payCallback KFunction2<Boolean, String, Unit>
     */
    @JvmStatic
    fun showNameListDialog(
        activity: FragmentActivity,
        nameType: String,
        goDaJiCallback: (() -> Unit)?,
        goTuiJianCallback: (() -> Unit)?,
        goTianJiangCallback: (() -> Unit)?,
        payCallback: ((Boolean, String) -> Unit)?
    ) {
        // A null coreNameService skips the request, and no callback runs at all.
        ServiceManager.getInstance().coreNameService?.getNameListDialogConfig(nameType, object : DataCallBack {
            override fun error(error: Any?) {
            }

            override fun get(result: Any?) {
                if (result is NameListConfigDialogBean) {
                    val bean = result.data
                    val dialog = genConfigDialog(activity, bean, goDaJiCallback, goTuiJianCallback, goTianJiangCallback, payCallback)
                    dialog?.let {
                        // The result comes back asynchronously. Showing a DialogFragment after the
                        // activity saved its state would throw IllegalStateException, so in that
                        // case the dialog is dropped, not deferred.
                        if (!activity.isFinishing && !activity.supportFragmentManager.isStateSaved) {
                            it.show(activity.supportFragmentManager, it.javaClass.simpleName)
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns null when there is no data or isShow is false, which leaves showNameListDialog with
     * nothing to display.
     */
    private fun genConfigDialog(
        activity: FragmentActivity,
        bean: NameListConfigDialogDataBean?,
        goDaJiCallback: (() -> Unit)?,
        goTuiJianCallback: (() -> Unit)?,
        goTianJiangCallback: (() -> Unit)?,
        payCallback: ((Boolean, String) -> Unit)?
    ): NameListGuidePayDialog? {
        if (bean == null || !bean.isShow) {
            return null
        }

        return NameListGuidePayDialog().also { dialog ->
            dialog.confirmCallback = { isPay: Boolean, action: String ->
                if (isPay) {
                    // A pay confirmation routes the action, and the "http" prefix also matches
                    // https. Any other confirmation only dismisses the dialog and ignores the
                    // action.
                    val hasHandle: Boolean = action.startsWith("http")
                    if (hasHandle) {
                        NameWebBrowserActivity.open(activity, action, "")
                    } else {
                        // An unassigned navigation callback makes the confirm do nothing, and an
                        // unknown action shows the not-supported toast.
                        when (action) {
                            "tianjiangjiming" -> goTianJiangCallback?.invoke()
                            "dajiming" -> goDaJiCallback?.invoke()
                            "tuijianjiming" -> goTuiJianCallback?.invoke()
                            else -> ToastUtil.show(activity, R.string.name_bottom_config_jump_not_support)
                        }
                    }
                } else {
                    dialog.dismiss()
                }
            }

            // The caller's payCallback is handed to the dialog unchanged.
            dialog.payCallback = payCallback
            dialog.setDataConfig(bean)
        }
    }

}
