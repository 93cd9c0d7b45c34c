/*
 * As soon as its view is created, this dialog records an analytics event, dismisses itself and
 * then runs the VIP purchase callback passed to its constructor.
 */
package oms.mmc.liba_pay.dialog

import android.os.Bundle
import android.view.View

import com.talvavan.appqingmingjieming.ui.dialog.BaseDialogFragment
import com.talvavan.lib.base.event.EventHandle

import oms.mmc.liba_pay.R

class VipBuyStayDialog(private val buyVipCallback: () -> Unit) : BaseDialogFragment() {

    override fun inflateLayoutId(): Int {
        return R.layout.pay_dialog_vip_buy_stay
    }

    override fun initView() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 事件埋点
        EventHandle.onEvent("V1_0_huiyuanzhifuwanliu_yongquan")

        dismiss()
        buyVipCallback.invoke()
    }
}
