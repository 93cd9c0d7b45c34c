/*
 * Gson maps each snake_case JSON key to a field through @SerializedName, so renaming a Java field
 * is harmless but changing an annotation value breaks parsing. Fields are set only by
 * deserialization; the class has getters only.
 */
package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券或权益卡。type为save（立减save，最多maxSave）、random（随机立减）或discount（折扣，discount为百分数，
 * 最多减maxSave）；scope.amount为可用的最低价格。
 */
public class CouponModel implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    /**
     * Float fields default to 0 when their key is missing, so a save coupon without max_save reads
     * a maxSave of 0.
     */
    @SerializedName("discount")
    private float discount;

    @SerializedName("save")
    private float save;

    @SerializedName("max_save")
    private float maxSave;

    @SerializedName("expired_at")
    private String expiredAt;

    /**
     * Null when the response has no scope object; check it before calling getAmount.
     */
    @SerializedName("scope")
    private ScopeModel scope;

    /**
     * Each entry carries one module_code; the list is null when the key is absent.
     */
    @SerializedName("module_scopes")
    private List<ModuleScopeModel> moduleScopes;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public float getDiscount() {
        return discount;
    }

    public float getSave() {
        return save;
    }

    public float getMaxSave() {
        return maxSave;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public ScopeModel getScope() {
        return scope;
    }

    public List<ModuleScopeModel> getModuleScopes() {
        return moduleScopes;
    }

    public static class ScopeModel implements Serializable {

        @SerializedName("coupon_id")
        private String couponId;

        @SerializedName("amount")
        private float amount;

        public String getCouponId() {
            return couponId;
        }

        public float getAmount() {
            return amount;
        }
    }

    public static class ModuleScopeModel implements Serializable {

        @SerializedName("module_code")
        private String moduleCode;

        public String getModuleCode() {
            return moduleCode;
        }
    }
}
