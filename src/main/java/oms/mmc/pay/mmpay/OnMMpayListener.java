/*
 * Adds to the shared pay listener the MM SDK's init, billing, query and unsubscribe results and
 * the before and after steps of apply and download.
 */
package oms.mmc.pay.mmpay;

import java.util.HashMap;

import oms.mmc.pay.OnPayLinstener;

/**
 * 移动MM支付的回调
 */
public interface OnMMpayListener extends OnPayLinstener {
    void onInitFinish(String message);

    void onInitFinished();

    void onBillingFinish(String message, HashMap<String, Object> result);

    void onQueryFinish(String message, HashMap<String, Object> result);

    void onUnsubscribeFinish(String message);

    void onBeforeApply();

    void onAfterApply();

    void onBeforeDownload();

    void onAfterDownload();
}
