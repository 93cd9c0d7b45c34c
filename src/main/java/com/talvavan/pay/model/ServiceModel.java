/*
 * Gson maps one purchased service from snake_case keys such as order_id, record_id and expired_at.
 * params stays a raw JsonObject, so each reader picks out its own entries. name is the only field
 * with a setter. expiredAt is a primitive long, so it reads 0 when the key is missing.
 */
package com.talvavan.pay.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 记录下已购买的服务：name为服务名，orderId为购买它的订单，recordId为它所属的档案，params为下单时商品的参数
 */
public class ServiceModel implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("record_id")
    private String recordId;

    @SerializedName("params")
    private JsonObject params;

    @SerializedName("expired_at")
    private long expiredAt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRecordId() {
        return recordId;
    }

    public JsonObject getParams() {
        return params;
    }

    public long getExpiredAt() {
        return expiredAt;
    }
}
