/*
 * Drives Google Play Billing for one purchase or subscription at a time. startPurchase and
 * startSubscription both call startPay, which stores the payment details in the singleton's
 * fields, builds a new BillingClient and connects. After a good connection it queries details for
 * the single product as a subscription or in-app item and launches the billing flow with the first
 * result. The purchases listener then reports success with the first purchase, a cancel, or a
 * failure to the stored callback. A failed or lost connection is retried once before failure is
 * reported.
 */
package com.talvavan.pay.gm;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class GmPayManager {
    private final String logTag = "gmPay";
    private final String purchaseTokenKey = "PURCHASETOKEN_KEY";
    /**
     * Picks SUBS or INAPP as the product type for the details query.
     */
    private boolean isSubscription;
    private boolean skipVerify;
    private String orderId;
    private String paymentId;
    private String channelId;
    private String oldToken;
    private String oldSubSku;
    private String iapProduct;
    /**
     * Replaced by a new client on every startPay call.
     */
    private BillingClient billingClient;
    private Activity activity;
    /**
     * The listener and connection callbacks both read this, so a second startPay before the first
     * finishes sends their results to the new callback.
     */
    private GmPayCallback callback;

    private GmPayManager() {

    }

    public static GmPayManager getInstance() {
        return Holder.instance;
    }

    private void initBillingClient() {
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                int code = billingResult.getResponseCode();
                // Only the first purchase is reported, with the stored payment id and null product
                // details; an OK code with no purchases counts as a failure.
                if (code == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
                    callback.onSuccess(paymentId, purchases.get(0), null);
                } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
                    callback.onCancel();
                } else {
                    callback.onFail(billingResult.getDebugMessage());
                }
            }
        };

        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(purchasesUpdatedListener)
                .build();
    }

    /**
     * retry marks the second attempt: a failure on the first call calls again with true, and one
     * on the second reports to the callback, so at most two connections are tried.
     */
    private void connectBilling(boolean retry) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    List<String> skuList = new ArrayList<>();
                    // The query holds a single SKU, so the flow launches with the first details
                    // returned.
                    skuList.add(iapProduct);
                    SkuDetailsParams params = SkuDetailsParams.newBuilder()
                            .setSkusList(skuList)
                            .setType(isSubscription ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP)
                            .build();
                    billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                            // A non-OK result or an empty details list ends the flow with the
                            // result's debug message.
                            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK
                                    || skuDetailsList == null || skuDetailsList.isEmpty()) {
                                callback.onFail(result.getDebugMessage());
                                return;
                            }
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            billingClient.launchBillingFlow(activity, billingFlowParams);
                        }
                    });
                } else if (!retry) {
                    // Try to connect once more before reporting the failure
                    connectBilling(true);
                } else {
                    callback.onFail(billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect during the first attempt also reconnects once; during the retry it
                // fails with a fixed message.
                if (!retry) {
                    connectBilling(true);
                } else {
                    callback.onFail("onBillingServiceDisconnected");
                }
            }
        });
    }

    /**
     * Every field is set before the client is built and connected, because the listeners read
     * these fields when Google Play answers.
     */
    public void startPay(Activity activity, String orderId, String iapProduct, String oldSubSku, String oldToken, String channelId, String paymentId, boolean skipVerify, boolean isSubscription, GmPayCallback callback) {
        this.activity = activity;
        this.iapProduct = iapProduct;
        this.oldSubSku = oldSubSku;
        this.oldToken = oldToken;
        this.orderId = orderId;
        this.channelId = channelId;
        this.paymentId = paymentId;
        this.skipVerify = skipVerify;
        this.isSubscription = isSubscription;
        this.callback = callback;
        initBillingClient();
        connectBilling(false);
    }

    public void startPurchase(Activity activity, String orderId, String iapProduct, String channelId, String paymentId, boolean skipVerify, GmPayCallback callback) {
        // In-app purchases pass null for the old SKU and token.
        startPay(activity, orderId, iapProduct, null, null, channelId, paymentId, skipVerify, false, callback);
    }

    public void startSubscription(Activity activity, String orderId, String iapProduct, String oldSubSku, String oldToken, String channelId, String paymentId, boolean skipVerify, GmPayCallback callback) {
        // Subscriptions forward the old SKU and token and set the subscription flag, which selects
        // SUBS for the query.
        startPay(activity, orderId, iapProduct, oldSubSku, oldToken, channelId, paymentId, skipVerify, true, callback);
    }

    private static class Holder {
        private static final GmPayManager instance = new GmPayManager();
    }
}
