/*
 * Holds, in a shared instance, the activity class used as the payment page; this is PayActivity
 * unless reassigned.
 */
package com.talvavan.lib.base.utils

import com.talvavan.pay.PayActivity

/**
 * 实现支付类
 */
class GetPayActivityManager {

    /**
     * 获取当前支付页
     *
     * @return Class<?>
     */
    var clz: Class<*> = PayActivity::class.java

    companion object {
        @JvmStatic
        val instance = GetPayActivityManager()

    }
}
