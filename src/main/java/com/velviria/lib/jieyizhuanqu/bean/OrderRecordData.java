/*
 * A Gson-mapped order row. Each @SerializedName ties a field to its snake_case JSON key, and the
 * values are exposed through getters only. The nested InfoBean holds the name, gender and birthday
 * strings of one person.
 */
package com.velviria.lib.jieyizhuanqu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One row of the order record list ("list" of the order list response).
 */
public class OrderRecordData {

    @SerializedName("order_id")
    private String orderId;
    @SerializedName("ask_id")
    private String askId;
    @SerializedName("ask_title")
    private String askTitle;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("result_url")
    private String resultUrl;
    /**
     * Gson leaves this null when the response has no info key, and an empty JSON array gives an
     * empty list, so the two cases differ for callers.
     */
    @SerializedName("info")
    private List<InfoBean> info;

    public String getOrderId() {
        return orderId;
    }

    public String getAskId() {
        return askId;
    }

    public String getAskTitle() {
        return askTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One tested person of the order.
     */
    public static class InfoBean {
        @SerializedName("name")
        private String name;
        @SerializedName("gender")
        private String gender;
        @SerializedName("birthday")
        private String birthday;

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }
    }
}
