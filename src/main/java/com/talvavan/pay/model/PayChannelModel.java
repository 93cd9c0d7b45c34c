/*
 * A read-only channel description that Gson fills from snake_case keys. The two nested types are
 * optional sub-objects, so getPayTip and getAdjustment return null for a channel that has no tip
 * or no price adjustment.
 */
package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 支付渠道：mark为渠道标识，如alipay_app、alipay_wap、wechat_app、wechat_h5
 */
public class PayChannelModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("mark")
    private String mark;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("icon_url")
    private String iconUrl;

    /**
     * Null when the response omits tip; callers must check it before reading title or info.
     */
    @SerializedName("tip")
    private Tip payTip;

    /**
     * Null when the channel has no price_adjustment object.
     */
    @SerializedName("price_adjustment")
    private PriceAdjustment adjustment;

    public String getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Tip getPayTip() {
        return payTip;
    }

    public PriceAdjustment getAdjustment() {
        return adjustment;
    }

    /**
     * 渠道推荐提示：title显示为推荐角标，info替换渠道描述
     */
    public static class Tip implements Serializable {

        @SerializedName("title")
        private String title;

        @SerializedName("info")
        private String info;

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }
    }

    /**
     * 渠道优惠：type为random（随机立减）、discount（折扣，amount为百分数）或save（立减amount）
     */
    public static class PriceAdjustment implements Serializable {

        @SerializedName("type")
        private String type;

        /**
         * Defaults to 0f when amount is missing, which cannot be told apart from a real 0.
         */
        @SerializedName("amount")
        private float amount;

        public String getType() {
            return type;
        }

        public float getAmount() {
            return amount;
        }
    }
}
