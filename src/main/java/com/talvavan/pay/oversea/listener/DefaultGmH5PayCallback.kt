/*
 * Runs the invoice-dialog check through PayHelper after a successful H5 payment, passing the held
 * activity, the pay way and the order id; cancel and failure do nothing.
 */
package com.talvavan.pay.oversea.listener

import androidx.fragment.app.FragmentActivity

import com.talvavan.pay.PayHelper

/**
 *    desc   : 默认H5支付success弹窗
 */

class DefaultGmH5PayCallback(private val fragmentActivity: FragmentActivity) : GmH5PayCallback {
    override fun onSuccess(orderId: String, payWay: String) {
        //判断是否显示发票弹窗
        PayHelper.judgeShowInvoiceDialog(fragmentActivity, payWay, orderId)
    }

    override fun onCancel() {
    }

    override fun onFail() {
    }
}
