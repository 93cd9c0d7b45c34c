/*
 * Receives WeChat pay events: setup finished, success or failure with the trade number, and
 * cancel.
 */
package com.talvavan.pay.wx;

/**
 * 微信支付结果回调，由WxPayCallbackManager登记，微信回到应用时调用
 */
public interface OnWXPayEntryaCallBack {
    void onInitFinished();

    void onPaySuccessed(String tradeNo);

    void onPayFailture(String tradeNo, String errorMsg);

    void onPayCancel(String message);
}
