// Stand-in for Huawei IAP (com.huawei.hms:iap, not served): one product of a product query.
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private String productId;

    public String getProductId() {
        return productId;
    }
}
