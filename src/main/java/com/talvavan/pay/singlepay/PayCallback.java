/*
 * Three payment outcomes: success with an order id, failure with a message, or cancel.
 */
package com.talvavan.pay.singlepay;

/**
 * MMCV3Pay的支付结果：成功时返回订单号，失败时返回原因
 */
public interface PayCallback {
    void onSuccess(String orderId);

    void onFail(String message);

    void onCancel();
}
