/*
 * Converts a Play Billing ProductDetails into the module's GmProductDetails bean. It copies the
 * top-level fields, the one-time price when present, and each subscription offer with its pricing
 * phases into newly built lists. A null input returns an empty GmProductDetails rather than null.
 */
package com.talvavan.pay;

import com.android.billingclient.api.ProductDetails;
import com.talvavan.pay.bean.GmProductDetails;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsParseUtil {

    public static GmProductDetails parseProductDetailsToGmProductDetails(ProductDetails productDetails) {
        GmProductDetails gmProductDetails = new GmProductDetails();
        // A null argument skips all copying, so the caller still gets a non-null bean with every
        // field at its default.
        if (productDetails != null) {
            gmProductDetails.setName(productDetails.getName());
            gmProductDetails.setDescription(productDetails.getDescription());
            gmProductDetails.setProductId(productDetails.getProductId());
            gmProductDetails.setProductType(productDetails.getProductType());
            gmProductDetails.setTitle(productDetails.getTitle());
            // The values of zza and zzc are copied as returned, into the package name and zzc
            // fields.
            gmProductDetails.setPackageName(productDetails.zza());
            gmProductDetails.setZzc(productDetails.zzc());
            //一次性
            if (productDetails.getOneTimePurchaseOfferDetails() != null){
                gmProductDetails.setFormattedPrice(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                gmProductDetails.setPriceCurrencyCode(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                // Prices stay in micros as Billing reports them, for example 1990000 for an amount
                // of 1.99 in the given currency code.
                gmProductDetails.setPriceAmountMicros(productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros());
            }

            //订阅
            if (productDetails.getSubscriptionOfferDetails() != null){
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetails();
                List<GmProductDetails.SubscriptionOfferDetails> gmSubscriptionOfferDetails = new ArrayList<>();
                for (int i = 0; i < subscriptionOfferDetailsList.size(); i++) {
                    ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = subscriptionOfferDetailsList.get(i);
                    GmProductDetails.SubscriptionOfferDetails gmSubscriptionOfferDetail = new GmProductDetails.SubscriptionOfferDetails();
                    gmSubscriptionOfferDetail.setOfferId(subscriptionOfferDetails.getOfferToken());
                    gmSubscriptionOfferDetail.setOfferTags(subscriptionOfferDetails.getOfferTags());
                    gmSubscriptionOfferDetail.setOfferToken(subscriptionOfferDetails.getOfferToken());
                    gmSubscriptionOfferDetail.setBasePlanId(subscriptionOfferDetails.getBasePlanId());
                    // An offer without pricing phases is still added to the list but has no
                    // PricingPhases object.
                    if(subscriptionOfferDetails.getPricingPhases()!=null){
                        List<ProductDetails.PricingPhase> phaseList = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList();
                        GmProductDetails.PricingPhases gmPricingPhases = new GmProductDetails.PricingPhases();
                        List<GmProductDetails.PricingPhase> gmPricingPhaseList = new ArrayList<>();
                        // Phases keep their source order, each copying billing period, cycle
                        // count, formatted price, recurrence mode, micros and currency.
                        for (int j = 0; j < phaseList.size(); j++) {
                            ProductDetails.PricingPhase pricingPhase = phaseList.get(j);
                            GmProductDetails.PricingPhase gmPricingPhase = new GmProductDetails.PricingPhase();
                            gmPricingPhase.setBillingPeriod(pricingPhase.getBillingPeriod());
                            gmPricingPhase.setBillingCycleCount(pricingPhase.getBillingCycleCount());
                            gmPricingPhase.setFormattedPrice(pricingPhase.getFormattedPrice());
                            gmPricingPhase.setRecurrenceMode(pricingPhase.getRecurrenceMode());
                            gmPricingPhase.setPriceAmountMicros(pricingPhase.getPriceAmountMicros());
                            gmPricingPhase.setPriceCurrencyCode(pricingPhase.getPriceCurrencyCode());
                            gmPricingPhaseList.add(gmPricingPhase);
                        }
                        gmPricingPhases.setPricingPhaseList(gmPricingPhaseList);

                        gmSubscriptionOfferDetail.setPricingPhases(gmPricingPhases);
                    }
                    gmSubscriptionOfferDetails.add(gmSubscriptionOfferDetail);
                }
                // The offer list is set only when subscription details exist, so for one-time
                // products it stays at the bean's default.
                gmProductDetails.setSubscriptionOfferDetailsList(gmSubscriptionOfferDetails);
            }

        }
        return gmProductDetails;
    }

}
