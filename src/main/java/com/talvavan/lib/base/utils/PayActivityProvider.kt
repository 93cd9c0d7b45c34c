/*
 * Holds one shared instance that supplies the PayActivity class, which is used as the payment
 * screen target.
 */
package com.talvavan.lib.base.utils

import com.talvavan.pay.PayActivity

/**
 * 提供支付页面 Activity 的 Class
 */
class PayActivityProvider {

    val payActivityClass: Class<*> = PayActivity::class.java

    companion object {
        private val instance = PayActivityProvider()

        @JvmStatic
        fun getInstance(): PayActivityProvider {
            return instance
        }
    }
}
