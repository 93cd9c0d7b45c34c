package com.talvavan.service.name.settlement.impl

import com.talvavan.pay.model.PayOrderModel

/**
 * Outcome of a settlement's payment: the third-party pay result, or the business order result.
 */
interface IPayCallback {
    fun onSuccess(result: String?)

    fun onFail(result: String?)

    fun onCancel()

    fun onPaySuccess(order: PayOrderModel?)

    fun onPayFail(order: PayOrderModel?)
}
