/*
 * Receives MMCPayPalPay's outcome: order ids and a pay URL on success, or a message on failure.
 */
package com.talvavan.pay.paypal

import com.talvavan.pay.model.PayPalOrderIdCallBackBean

/**
 * PayPal下单结果
 */
interface PayPalCreateOrderCallBack {
    fun onSuccess(orderBean: PayPalOrderIdCallBackBean)

    fun onFail(msg: String)

    fun onCancel()

    fun getPayH5PayUrl(url: String)
}
