// Stand-in for Huawei IAP (com.huawei.hms:iap, not served): the purchase screen to open, which this stand-in never gives.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private Status status;

    public Status getStatus() {
        return status;
    }
}
