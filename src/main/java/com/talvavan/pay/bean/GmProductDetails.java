/*
 * A mutable Serializable tree describing one store product. It holds top-level identity and
 * one-time price fields, plus an optional list of subscription offers; each offer holds a
 * PricingPhases wrapper around a list of PricingPhase entries. Every nested class also implements
 * Serializable, so Java serialization can write the whole tree. Values are filled through setters.
 * Gson reads private fields by reflection, so fields that only have setters still appear when the
 * object is turned into JSON.
 */
package com.talvavan.pay.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 谷歌商品信息（ProductDetails）的可序列化副本，随支付结果以JSON传回
 */
public class GmProductDetails implements Serializable {

    private String name;
    private String description;
    private String productId;
    private String productType;
    private String title;
    private String packageName;
    private String zzc;
    private String formattedPrice;
    private String priceCurrencyCode;
    /**
     * A long of micro-units, so amounts stay exact integers rather than floats.
     */
    private long priceAmountMicros;
    /**
     * Null until setSubscriptionOfferDetailsList runs; nothing here sets it to an empty list, so
     * check for null before iterating.
     */
    private List<SubscriptionOfferDetails> subscriptionOfferDetailsList;

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setZzc(String zzc) {
        this.zzc = zzc;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetailsList() {
        return subscriptionOfferDetailsList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public void setSubscriptionOfferDetailsList(List<SubscriptionOfferDetails> subscriptionOfferDetailsList) {
        this.subscriptionOfferDetailsList = subscriptionOfferDetailsList;
    }

    /**
     * One subscription offer. Its prices are reached through
     * getPricingPhases().getPricingPhaseList(), and either step may return null.
     */
    public static class SubscriptionOfferDetails implements Serializable {

        private String offerId;
        /**
         * The setter stores the caller's list reference as given, so it may be null, and later
         * edits to that list are visible here.
         */
        private List<String> offerTags;
        private String offerToken;
        private String basePlanId;
        private PricingPhases pricingPhases;

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public void setOfferTags(List<String> offerTags) {
            this.offerTags = offerTags;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        public void setBasePlanId(String basePlanId) {
            this.basePlanId = basePlanId;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        public void setPricingPhases(PricingPhases pricingPhases) {
            this.pricingPhases = pricingPhases;
        }
    }

    /**
     * A wrapper around a single list, so JSON output nests pricingPhaseList inside a pricingPhases
     * object rather than writing a bare array.
     */
    public static class PricingPhases implements Serializable {

        private List<PricingPhase> pricingPhaseList;

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }

        public void setPricingPhaseList(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }
    }

    /**
     * One billing phase of an offer. The int fields read 0 when never set, which cannot be told
     * apart from an explicit 0.
     */
    public static class PricingPhase implements Serializable {

        private String billingPeriod;
        private int billingCycleCount;
        private String formattedPrice;
        private int recurrenceMode;
        /**
         * The amount for this phase only; compare phases by this long rather than by the
         * formattedPrice text.
         */
        private long priceAmountMicros;
        private String priceCurrencyCode;

        public void setBillingPeriod(String billingPeriod) {
            this.billingPeriod = billingPeriod;
        }

        public void setBillingCycleCount(int billingCycleCount) {
            this.billingCycleCount = billingCycleCount;
        }

        public void setFormattedPrice(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public void setRecurrenceMode(int recurrenceMode) {
            this.recurrenceMode = recurrenceMode;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public void setPriceAmountMicros(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public void setPriceCurrencyCode(String priceCurrencyCode) {
            this.priceCurrencyCode = priceCurrencyCode;
        }
    }
}
