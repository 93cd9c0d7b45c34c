// Stand-in for Huawei IAP (com.huawei.hms:iap, not served): a purchase, read from its JSON data.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final String orderID;
    private final String purchaseToken;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        orderID = data.optString("orderId");
        purchaseToken = data.optString("purchaseToken");
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
