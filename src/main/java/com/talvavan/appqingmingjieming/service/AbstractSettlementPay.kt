/*
 * Routes naming payments: settle sends the PayParams and the subclass's settlement type straight
 * to the shared SettlementManager, while pay unpacks loosely typed arguments and chooses between a
 * direct payment and a launcher-started payment page.
 */
package com.talvavan.appqingmingjieming.service

import androidx.fragment.app.FragmentActivity
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.singlepay.MMCV3Pay
import com.talvavan.service.name.settlement.impl.BaseSettlement
import com.talvavan.service.name.settlement.impl.IPayCallback
import com.velviria.fengshui.pass.settlement.SettlementManager
import oms.mmc.actresult.launcher.StartActivityLauncher

abstract class AbstractSettlementPay : BaseSettlement() {
    fun settle(
        activity: FragmentActivity,
        callback: IPayCallback,
        payWay: String,
        payParams: PayParams
    ) {
        SettlementManager.getInstance()
            .pay(activity, getSettlementType(), payParams.recordId, callback, payWay, payParams)
    }

    override fun pay(activity: FragmentActivity, callback: IPayCallback, vararg extParams: Any?) {
        // extParams[0] must be an array with the pay way string (or null) at index 0 and PayParams
        // at index 1, or the casts fail.
        val obj = extParams[0] as Array<Any>
        var payWay = obj[0]?.let {
            it as String
        }
        // Any unknown pay way string, e.g. "card", keeps this Alipay default.
        var ppw = MMCV3Pay.PayWay.ALIPAY
        if ("alipay_app" == payWay) {
            ppw = MMCV3Pay.PayWay.ALIPAY
        } else if ("wechat_h5" == payWay) {
            ppw = MMCV3Pay.PayWay.WEIXIN
        }
        val payParams = obj[1] as PayParams
        if (payWay != null) {
            directPay(activity, callback, payParams, "", ppw)
        } else {
            // 未指定支付方式时，通过启动器进入支付页面
            val launcher = extParams[2] as StartActivityLauncher
            // Reached only when the pay way is null; extParams[2] must then hold the launcher.
            goPayActivity(activity, callback, payParams, "", launcher)
        }
    }
}
