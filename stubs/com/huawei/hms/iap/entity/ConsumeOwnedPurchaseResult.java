// Stand-in for Huawei IAP (com.huawei.hms:iap, not served): the answer to a consumption, which this stand-in never gives.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
    private int returnCode;
    private String errMsg;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
