// Stand-in for Huawei IAP (com.huawei.hms:iap, not served): a query of the products bought.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
