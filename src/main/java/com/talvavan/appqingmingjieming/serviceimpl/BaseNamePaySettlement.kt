/*
 * Base for the name settlements: subclasses supply the settlement type and record id. pay unpacks
 * the generic extra parameters and hands them to directPay, while the two helpers forward to
 * SettlementManager.
 */
package com.talvavan.appqingmingjieming.serviceimpl

import androidx.fragment.app.FragmentActivity

import com.talvavan.pay.model.PayParams
import com.talvavan.pay.singlepay.MMCV3Pay
import com.talvavan.service.name.settlement.impl.BaseSettlement
import com.talvavan.service.name.settlement.impl.IPayCallback
import com.velviria.fengshui.pass.settlement.SettlementManager

import oms.mmc.actresult.launcher.StartActivityLauncher

abstract class BaseNamePaySettlement : BaseSettlement() {

    /**
     * extParams[0] is cast to an array holding the pay-way string at index 0 and a PayParams at
     * index 1; any other shape fails a cast.
     */
    override fun pay(activity: FragmentActivity, callback: IPayCallback, vararg extParams: Any?) {
        //解析payWay
        val payParams = extParams[0] as Array<Any>
        var payWay = payParams[0] as String
        // Only "wechat_h5" selects WeChat; "alipay_app" and any unknown string fall back to
        // Alipay.
        val payWayFinal: MMCV3Pay.PayWay = when (payWay) {
            "wechat_h5" -> MMCV3Pay.PayWay.WEIXIN
            "alipay_app" -> MMCV3Pay.PayWay.ALIPAY
            else -> MMCV3Pay.PayWay.ALIPAY
        }

        //解析PayParams
        val finalPayParams = payParams[1] as PayParams

        directPay(activity, callback, finalPayParams, "", payWayFinal)

    }

    /**
     * 直接通过SettlementManager进行支付
     */
    fun goToStartPay(activity: FragmentActivity, callback: IPayCallback,payWay:String, payParams: PayParams) {
        SettlementManager.getInstance().pay(activity,getSettlementType(),payParams.recordId,callback, payWay,payParams)
    }

    /**
     * 通过activity启动支付
     */
    fun goToPayActivity(activity: FragmentActivity, callback: IPayCallback ,payWay:String, payParams: PayParams,launcher: StartActivityLauncher) {
        // Same call as goToStartPay plus the launcher; both pass payParams.recordId rather than
        // getUserRecordId().
        SettlementManager.getInstance().pay(activity,getSettlementType(),payParams.recordId,callback, payWay,payParams,launcher)
    }
}
