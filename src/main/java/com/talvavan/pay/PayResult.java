/*
 * Only resultStatus is read from the raw map; a null map or a missing key leaves it null.
 */
package com.talvavan.pay;

import java.util.Map;

/**
 * 支付宝PayTask.payV2返回的结果，resultStatus为9000时支付成功，6001时用户取消
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
