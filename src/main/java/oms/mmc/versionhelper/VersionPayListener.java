/*
 * Receives a payment's outcome: success with its order id, failure, or cancellation.
 */
package oms.mmc.versionhelper;

/**
 * 支付结果
 */
public interface VersionPayListener {

    void onPaySuccess(String orderId);

    void onPayFailture();

    void onPayCancel();
}
