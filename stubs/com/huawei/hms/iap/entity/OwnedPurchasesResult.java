// Stand-in for Huawei IAP (com.huawei.hms:iap, not served): the products bought, which this stand-in never lists.
package com.huawei.hms.iap.entity;

import java.util.List;

public class OwnedPurchasesResult {
    private List<String> inAppPurchaseDataList;

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }
}
