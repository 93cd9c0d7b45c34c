/*
 * A read-only price point that Gson fills from snake_case keys. It carries the regular price, an
 * optional price adjustment whose end time is kept as text, and optional in-app purchase data: a
 * list of store-specific product ids and a separate price held in a Double.
 */
package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 商品点数表中的一个商品（付费点）及其价格
 */
public class PayPointModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Float amounts default to 0 when the key is missing.
     */
    @SerializedName("amount")
    private float amount;

    @SerializedName("origin_amount")
    private float originAmount;

    @SerializedName("currency")
    private String currency;

    @SerializedName("description")
    private String description;

    /**
     * 是否正在调价（优惠），调价时originAmount为原价，amount为现价
     */
    @SerializedName("price_adjustment")
    private boolean priceAdjustment;

    /**
     * 调价结束时间，格式yyyy-MM-dd HH:mm:ss
     */
    @SerializedName("price_adjustment_end")
    private String priceAdjustmentE;

    /**
     * Null when the iap key is absent; each entry pairs a store type with that store's product id.
     */
    @SerializedName("iap")
    private List<IapBean> iapList;

    /**
     * Null when iap_pay is absent.
     */
    @SerializedName("iap_pay")
    private IapPayBean iapPayBean;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getAmount() {
        return amount;
    }

    public float getOriginAmount() {
        return originAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    /**
     * False both when price_adjustment is false and when the key is missing.
     */
    public boolean isPriceAdjustment() {
        return priceAdjustment;
    }

    /**
     * Returned as text; nothing here parses it, so callers convert it themselves.
     */
    public String getPriceAdjustmentE() {
        return priceAdjustmentE;
    }

    public List<IapBean> getIapList() {
        return iapList;
    }

    public IapPayBean getIapPayBean() {
        return iapPayBean;
    }

    /**
     * 应用内支付的商品编号，type为google等
     */
    public static class IapBean implements Serializable {

        @SerializedName("type")
        private String type;

        @SerializedName("iap")
        private String iap;

        public String getType() {
            return type;
        }

        public String getIap() {
            return iap;
        }
    }

    public static class IapPayBean implements Serializable {

        /**
         * A Double rather than a float, so a missing amount reads as null instead of 0; unboxing
         * it without a check throws NullPointerException.
         */
        @SerializedName("amount")
        private Double amount;

        @SerializedName("currency")
        private String currency;

        public Double getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
