/*
 * Drives a PayPal payment as three chained OrderApi requests, each started from the previous one's
 * callback. The chain submits the order, picks the app's pay channel marked "paypal_app", then
 * requests a charge for that order and channel. A missing order id, a missing channel or an
 * unreadable charge reply ends the chain with one onFail message taken from string resources. On
 * success the callback first gets the channel id, the business order id and the PayPal order id,
 * then the charge URL. One shared instance is reached through getInstance.
 */
package com.talvavan.pay.paypal

import android.app.Activity

import com.talvavan.pay.OnDataCallBack
import com.talvavan.pay.R
import com.talvavan.pay.model.PayChannelModel
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayPalOrderIdCallBackBean
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.ResultModel
import com.talvavan.pay.order.JsonUtil
import com.talvavan.pay.order.OrderApi

import org.json.JSONObject

/**
 * PayPal下单：提交订单，取paypal_app渠道，申请支付参数，返回PayPal订单号和H5支付地址
 */
class MMCPayPalPay private constructor() {

    fun startPay(activity: Activity, payParams: PayParams, callBack: PayPalCreateOrderCallBack) {
        payParams.productString = JsonUtil.toJson(payParams.products)
        OrderApi.submitOrderResolvingInstallation(activity, TAG, payParams, OnDataCallBack<PayOrderModel> { order ->
            if (order == null || order.orderId.isNullOrEmpty()) {
                callBack.onFail(activity.getString(R.string.pay_gm_request_order_fail))
                return@OnDataCallBack
            }
            OrderApi.queryPayChannels(activity, TAG, payParams.appId, OnDataCallBack<ResultModel<PayChannelModel>> { channels ->
                val channel = channels?.list?.firstOrNull { it.mark == "paypal_app" }
                if (channel == null) {
                    callBack.onFail(activity.getString(R.string.pay_gm_pay_channel_fail))
                    return@OnDataCallBack
                }
                OrderApi.requestCharge(activity, TAG, order.orderId, channel.id, payParams.appId, OnDataCallBack<String> { charge ->
                    try {
                        val json = JSONObject(charge)
                        // onSuccess runs before charge_url is read, so a reply lacking charge_url
                        // delivers onSuccess and then onFail.
                        callBack.onSuccess(PayPalOrderIdCallBackBean(channel.id, order.orderId, json.getString("order_id")))
                        callBack.getPayH5PayUrl(json.getString("charge_url"))
                    } catch (e: Exception) {
                        callBack.onFail(activity.getString(R.string.pay_gm_charge_fail))
                    }
                })
            })
        })
    }

    companion object {
        private const val TAG = "MMCPayPalPay"
        private val instance = MMCPayPalPay()

        @JvmStatic
        fun getInstance(): MMCPayPalPay = instance
    }
}
