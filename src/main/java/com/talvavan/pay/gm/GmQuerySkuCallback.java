/*
 * Callback that receives a list of Purchase objects.
 */
package com.talvavan.pay.gm;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface GmQuerySkuCallback {
    void onResult(List<Purchase> purchases);
}
