/*
 * Single shared holder where the host app sets the hook that opens a pay URL from an activity and
 * hands back a result code and an optional Intent.
 */
package com.talvavan.pay.paypal

import android.app.Activity
import android.content.Intent

/**
 * 海外网页支付的配置：由宿主应用设置打开支付网页的方式，结果通过回调返回
 */
class PayPalWebConfig private constructor() {

    var payPalGetPayUrlCallBack: PayPalGetPayUrlCallBack? = null

    interface PayPalGetPayUrlCallBack {
        fun goWebPayForResult(activity: Activity, url: String, callback: ((Int, Intent?) -> Unit)?)
    }

    companion object {
        private val instance = PayPalWebConfig()

        @JvmStatic
        fun getInstance(): PayPalWebConfig = instance
    }
}
