/*
 * Three linked order ids, defaulting to empty strings and settable after construction.
 */
package com.talvavan.pay.model

import java.io.Serializable

data class PayPalOrderIdCallBackBean(
        var channelId:String = "",//渠道订单号
        var v3OrderId:String = "",//我们内部订单
        var payPalOrderId:String = ""  //paypal订单号
    ):Serializable
