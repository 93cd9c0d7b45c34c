/*
 * Keeps one in-memory list of Play Billing product details, filled by chained in-app and
 * subscription queries through GmPayHelper or by single adds, and searched by product id.
 */
package com.talvavan.pay.gm;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.talvavan.pay.OnDataCallBack;

import java.util.ArrayList;
import java.util.List;

public class GmCachedSkuInfoManager {

    private GmCachedSkuInfoManager() {
    }

    /**
     * The holder class, and so the instance, is initialised only on the first getInstance call,
     * which the JVM makes thread-safe.
     */
    private static class SingletonInstance {
        private static final GmCachedSkuInfoManager INSTANCE = new GmCachedSkuInfoManager();
    }

    public static GmCachedSkuInfoManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Bulk query results are appended here without a duplicate check, unlike addSkuInfoToCache.
     */
    private List<ProductDetails> cachedList = new ArrayList<>();

    /**
     * Queries in-app products first, then subscriptions once the first query has answered.
     */
    public void preFetchSkuInfo(final Activity context, final List<String> skuList, final List<String> subsSkuList) {
        realGetSkuInfo(context, skuList, "inapp", new OnDataCallBack<Void>() {
            @Override
            public void onCallBack(Void data) {
                realGetSkuInfo(context, subsSkuList, "subs", null);
            }
        });
    }

    private void realGetSkuInfo(final Activity context, List<String> skuList, String skuType, final OnDataCallBack<Void> callBack) {
        GmPayHelper.getInstance().querySkuDetailInfo(context, skuList, skuType, (BillingResult billingResult, List<ProductDetails> productDetailsList) -> {
            // The callback fires before the response code is checked, so preFetchSkuInfo's
            // subscription query starts even when the in-app query failed.
            if (callBack != null) {
                callBack.onCallBack(null);
            }
            int response = billingResult.getResponseCode();
            // Zero is BillingResponseCode.OK; on any other code nothing is cached.
            if (response == 0) {
                cachedList.addAll(productDetailsList);
                for (ProductDetails detail : cachedList) {
                    String sku = detail.getProductId();
                    String desc = detail.getDescription();
                }
            }
        });
    }

    public void addSkuInfoToCache(ProductDetails skuDetail) {
        // The add is skipped when any cached entry has the same product id, so the first entry for
        // an id is kept.
        boolean isNeedAdd = true;
        for (ProductDetails detail : cachedList) {
            if (skuDetail.getProductId().equals(detail.getProductId())) {
                isNeedAdd = false;
                break;
            }
        }
        if (isNeedAdd) {
            cachedList.add(skuDetail);
        }
    }

    /**
     * Linear search by product id; returns the first match, or null when none matches.
     */
    public ProductDetails getSkuInfoFromCache(String sku) {
        for (ProductDetails detail : cachedList) {
            if (detail.getProductId().equals(sku)) {
                return detail;
            }
        }
        return null;
    }
}
