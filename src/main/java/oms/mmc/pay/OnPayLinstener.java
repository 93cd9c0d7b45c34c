/*
 * Callbacks for a payment's outcome, each given the order id.
 */
package oms.mmc.pay;

/**
 * 各支付渠道的支付结果回调
 */
public interface OnPayLinstener {
    void onPaySuccessed(String orderId);

    void onPayFailture(String orderId, String error);

    void onPayCancel(String orderId);
}
