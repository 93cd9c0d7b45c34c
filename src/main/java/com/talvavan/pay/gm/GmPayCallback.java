package com.talvavan.pay.gm;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

/**
 * Final outcome of a Google Play billing flow; skuDetails may be null.
 */
public interface GmPayCallback {
    void onSuccess(String paymentId, Purchase purchase, SkuDetails skuDetails);

    void onFail(String msg);

    void onCancel();
}
