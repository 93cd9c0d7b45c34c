// Stand-in for Huawei IAP (com.huawei.hms:iap, not served): the answer to a product query, which this stand-in never gives.
package com.huawei.hms.iap.entity;

import java.util.List;

public class ProductInfoResult {
    private List<ProductInfo> productInfoList;

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }
}
