/*
 * Confirm popup, shown after a failed record request, that offers to resync account data or to
 * contact customer service, and logs an analytics event.
 */
package com.talvavan.service.name.settlement.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.talvavan.lib.base.event.EventStats
import com.talvavan.service.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.velviria.talvavan.login.core.LoginMsgHandler

@SuppressLint("ViewConstructor")
class RecordUpdateErrorDialog(
    context: Context, var error: String, var listener: OnConfirmListener
) : ConfirmPopupView(context, R.layout.dialog_request_record_error) {

    fun showDialog() {
        val titleText = "账号数据异常"
        val contentText = "账号数据异常可能会导致功能解锁失败，需要同步修复吗？"
        val confirmText = ""
        setTitleContent(titleText, contentText, confirmText)
        setCancelText("联系客服")
        setConfirmText("同步修复")
        // The caller's listener handles the confirm button ("同步修复"). The trailing lambda handles
        // the cancel button ("联系客服"): it logs an event, then opens customer service through
        // LoginMsgHandler.
        setListener(listener) {
            EventStats.trackEvent(
                "V474_home_request_record_error|V474_首页_请求服务项解锁纪录失败", "联系客服"
            )
            LoginMsgHandler.getInstance().msgClick.goKeFu(context)
        }

        // The dialog wraps itself in an XPopup builder from within showDialog().
        XPopup.Builder(context).asCustom(this).show()
    }

    override fun onCreate() {
        super.onCreate()
        // The caller's error text is recorded as the event value every time onCreate() runs.
        EventStats.trackEvent("V474_home_request_record_error|V474_首页_请求服务项解锁纪录失败", error)
        applyLightTheme()
    }
}
