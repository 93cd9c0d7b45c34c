/*
 * Read-only order fields filled by Gson, plus two derived reads. isPay compares status against
 * paid, and getPayUrlByPayMethod looks up a channel mark in the pay_urls map.
 */
package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * 订单：提交订单和查询订单状态返回的数据。status为paid时订单已支付。
 */
public class PayOrderModel implements Serializable {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("status")
    private String status;

    @SerializedName("subject")
    private String subject;

    /**
     * amount and originalAmount are floats that default to 0 when absent; no rounding is done
     * here.
     */
    @SerializedName("amount")
    private float amount;

    @SerializedName("original_amount")
    private float originalAmount;

    @SerializedName("currency")
    private String currency;

    @SerializedName("description")
    private String description;

    @SerializedName("record_id")
    private String recordId;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("paid_at")
    private String paidAt;

    /**
     * Null when the order JSON has no products key.
     */
    @SerializedName("products")
    private ResultModel<PayPointModel> products;

    @SerializedName("pay_module")
    private PayModuleModel payModule;

    /**
     * 各支付方式（渠道mark）对应的支付页面地址
     */
    @SerializedName("pay_urls")
    private Map<String, String> payUrls;

    public String getOrderId() {
        return orderId;
    }

    /**
     * Case-sensitive and null-safe: a null status or PAID returns false, and only the exact string
     * paid returns true.
     */
    public boolean isPay() {
        return "paid".equals(status);
    }

    public String getSubject() {
        return subject;
    }

    public float getAmount() {
        return amount;
    }

    public float getOriginalAmount() {
        return originalAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPaidAt() {
        return paidAt;
    }

    public ResultModel<PayPointModel> getProducts() {
        return products;
    }

    public PayModuleModel getPayModule() {
        return payModule;
    }

    /**
     * Returns null both when pay_urls is absent and when the mark has no entry. For example, a map
     * that holds only wechat_h5 gives null for alipay_app.
     */
    public String getPayUrlByPayMethod(String payMethod) {
        return payUrls == null ? null : payUrls.get(payMethod);
    }
}
