/*
 * In debug builds, overwrites the custom amount on the given pay parameters with 0.01; otherwise
 * leaves them unchanged.
 */
package com.talvavan.lib.base.utils

import com.talvavan.pay.model.PayParams
import oms.mmc.util.LogUtil

object PayAmountHelper {
    /**
     * Debug 模式下支付金额更改为 0.01 元
     */
    @JvmStatic
    fun applyCustomAmount(payParams: PayParams) {
        if (LogUtil.DEBUG) {
            payParams.customAmount = 0.01f
        }
    }
}
