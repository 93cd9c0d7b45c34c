/*
 * Receives a Google Play payment outcome: success with payment id, purchase and product details
 * (GmPayManager passes null details), a failure message, or cancel.
 */
package com.talvavan.pay.gm;

import com.android.billingclient.api.Purchase;
import com.talvavan.pay.bean.GmProductDetails;

public interface GmPayCallback {
    void onSuccess(String paymentId, Purchase purchase, GmProductDetails productDetails);

    void onFail(String msg);

    void onCancel();
}
