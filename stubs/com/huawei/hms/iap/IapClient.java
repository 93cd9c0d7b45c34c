// Stand-in for Huawei IAP (com.huawei.hms:iap, not served), a billing service that is not rebuilt.
// There is no HMS Core on this machine: every request fails with "IAP unavailable", so nothing is
// bought, and a purchase result parsed from an intent is a failure.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

public class IapClient {
    public static final int IAP_UNAVAILABLE = -1;
    private static final String UNAVAILABLE_MESSAGE = "Huawei IAP is not available";

    private static <T> Task<T> unavailable() {
        return Task.forFailure(new IapApiException(new Status(IAP_UNAVAILABLE, UNAVAILABLE_MESSAGE)));
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return unavailable();
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        return unavailable();
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return unavailable();
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return unavailable();
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return unavailable();
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(IAP_UNAVAILABLE, UNAVAILABLE_MESSAGE, null);
    }
}
