/*
 * Callback that receives a string-keyed map of SkuDetails, or a failure.
 */
package oms.mmc.pay.gmpay;

import com.android.billingclient.api.SkuDetails;

import java.util.Map;

public interface OnGmSkuListener {
    void onSuccess(Map<String, SkuDetails> gmSKus);
    /**
     * No failure cause reaches the listener.
     */
    void onFail();
}
