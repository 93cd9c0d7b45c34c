package com.talvavan.pay.oversea.listener;

/**
 * 通过 Webview 付款的回调
 */
public interface GmH5PayCallback {

    /**
     * 付款成功
     *
     * @param msg 回调消息
     * @param ext 额外发送信息
     */
    void onSuccess(String msg, String ext);

    /**
     * 取消支付
     */
    void onCancel();

    /**
     * 支付失败
     */
    void onFail();
}
