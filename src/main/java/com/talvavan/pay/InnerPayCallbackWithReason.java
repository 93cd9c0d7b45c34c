package com.talvavan.pay;

/**
 * 内部支付回调，失败时带有失败信息
 */
public interface InnerPayCallbackWithReason extends InnerPayCallback {
    /**
     * 支付失败，包含失败信息
     */
    public void onPayFailure(String msg);

}
