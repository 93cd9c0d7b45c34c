/*
 * Groups the payment tracking hooks into one type. Order creation, entering the pay page, choosing
 * a pay way, cancel, success and failure are each keyed by payFrom. Two extra success hooks carry
 * PayPal order fields or a Google Play Purchase with its product details. The last pair reports
 * fetching pay info for an order number.
 */
package com.talvavan.pay.callback;

import com.android.billingclient.api.Purchase;
import com.talvavan.pay.bean.GmProductDetails;

/**
 * 支付统计事件回调，默认均为空实现，由使用方按需重写
 */

public class PayPluginAnalysisEventHandler {

    public void onAddOrder(final String payFrom) {
    }

    public void onEnterPayPage(final String payFrom) {
    }

    public void onClickPayWay(final String payFrom, final String payType) {
    }

    public void onPayCancel(final String payFrom) {
    }

    public void onPaySuccess(final String payFrom) {
    }

    public void onPayFailure(final String payFrom, final String msg) {
    }


    public void onPaySuccessPayPalSpecial(final String orderActionName, final String orderSku, final String orderId) {
    }

    public void onPaySuccessGMSpecial(final String orderActionName, final String orderSku, final Purchase purchase, final GmProductDetails productDetails) {
    }

    public void onGetPayInfoSuccess(final String orderNo) {
    }

    public void onGetPayInfoError(final String orderNo, String msg) {
    }
}
