/*
 * Three outcomes of a payment, one method each, for a channel to report.
 */
package com.talvavan.pay;

/**
 * 支付渠道（微信、支付宝等）的支付结果回调
 */
public interface InnerPayCallback {
    void onPaySuccess();

    void onPayFailture();

    void onPayCancel();
}
