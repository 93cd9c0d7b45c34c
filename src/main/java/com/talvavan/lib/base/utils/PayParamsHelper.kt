/*
 * Forces a payment amount of 0.01 on PayParams in debug builds and leaves it unchanged otherwise.
 */
package com.talvavan.lib.base.utils

import com.talvavan.pay.model.PayParams

import oms.mmc.util.L

object PayParamsHelper {
    /**
     * 调试模式下将支付金额设为0.01
     *
     * @param payParams
     */
    @JvmStatic
    fun handleParams(payParams: PayParams) {
        if (L.Debug) {
            payParams.customAmount = 0.01f
        }
    }
}
