/*
 * Carries every input a pay page needs in one Serializable object. A caller builds it with one of
 * three genPayParams factories (from a record object, an uploaded record id or an existing order
 * id), adjusts it through setters, then calls startPay or startPayLauncher. Both launch paths go
 * through payIntent, which changes the object in place, moving products into productString, before
 * putting it into an Intent bundle. The caller's instance therefore no longer holds the list
 * afterwards. Fields without a setter, such as subject or sku, keep their defaults in objects
 * built by these factories.
 */
package com.talvavan.pay.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.talvavan.pay.PayActivity;
import com.talvavan.pay.callback.PayInfoCallback;
import com.talvavan.pay.order.JsonUtil;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import oms.mmc.actresult.launcher.StartActivityLauncher;
import oms.mmc.pay.util.MMCPayUtil;

/**
 * 支付参数：由genPayParams生成，经startPay放入Intent（key为com_velviria_pay_intent_params）交给支付页面
 */
public class PayParams implements Serializable {

    /**
     * A fixed id stops the stream class id from changing when fields change, so added fields read
     * back as defaults instead of failing the read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 应用ID，如10036
     */
    private String appId;

    /**
     * 支付模块，如qiming、bazi
     */
    private String module;

    /**
     * 记录的实体名，如contact
     */
    private String entityName;

    /**
     * 没有recordId时随订单提交的记录
     */
    private RecordModel entityAttributes;

    /**
     * 要购买的商品（付费点）
     */
    private List<Products> products;

    /**
     * products的JSON，传给支付页面时products置空、改用它
     */
    private String productString;

    /**
     * 已有订单时直接支付该订单
     */
    private String orderId;

    /**
     * Filled from the record's id by the record factory, or directly by the record-id factory;
     * stays null for order-only params.
     */
    private String recordId;

    private String installationId;

    private String userId;

    private String lingjiUserId;

    private String subject;

    private String description;

    /**
     * 自定义金额，0.01只在调试模式下提交
     */
    private Float customAmount;

    /**
     * The coupon fields stay null and useCoupon stays false unless setters are called; no factory
     * sets any of them.
     */
    private String couponId;

    /**
     * 优惠券规则（prizerule）
     */
    private String couponRule;

    private String couponAppId;

    private String couponExtend;

    private String couponExtend2;

    private String couponDistributionId;

    private String adhibitionId;

    private boolean useCoupon;

    private boolean useNewCouponLogic;

    private String extendInfo;

    /**
     * Null until setChannel runs, through either overload; the static overload overwrites any
     * value already present.
     */
    private String channel;

    private String location;

    /**
     * 指定价格表的商品，与priceType同时使用
     */
    private String priceProductId;

    private String priceType;

    /**
     * Booleans default to false in params built by the factories.
     */
    private boolean defCountdown;

    private boolean showVipIntro;

    /**
     * 下单平台，1时显示优惠券
     */
    private int orderPlatformid;

    /**
     * 应用内支付的商品编号
     */
    private String sku;

    /**
     * 是否为google订阅
     */
    private boolean googleSub;

    private String oldSubSku;

    private String oldToken;

    private boolean skipVerify;

    /**
     * 支付过程的事件回调
     */
    private PayInfoCallback payInfoCallback;

    /**
     * 为一条记录购买商品生成支付参数
     */
    public static PayParams genPayParams(Context context, String appId, String module, String entityName,
                                         RecordModel recordModel, List<Products> products) {
        PayParams params = new PayParams();
        params.appId = appId;
        params.module = module;
        params.entityName = entityName;
        params.entityAttributes = recordModel;
        // A null record leaves both entityAttributes and recordId null. For a record with id r1,
        // recordId becomes r1 and the full record also travels as entityAttributes.
        if (recordModel != null) {
            params.recordId = recordModel.getId();
        }
        params.products = products;
        return params;
    }

    /**
     * 网页发起的支付：渠道填写应用自己的渠道号
     */
    public static void setChannel(Context context, PayParams params) {
        // Null params are ignored silently; the channel comes from MMCPayUtil.getChannel for the
        // given context.
        if (params != null) {
            params.channel = MMCPayUtil.getChannel(context);
        }
    }

    /**
     * 为一条已上传的记录购买商品生成支付参数
     */
    public static PayParams genPayParams(Context context, String appId, String module, String recordId,
                                         List<Products> products) {
        // Only appId, module, recordId and products are set; entityName and entityAttributes stay
        // null.
        PayParams params = new PayParams();
        params.appId = appId;
        params.module = module;
        params.recordId = recordId;
        params.products = products;
        return params;
    }

    /**
     * 打开支付页面PayActivity，结果以请求码567返回，见PayManager2.onRequestResult。
     * 商品列表以JSON放在productString中传递。
     */
    public static void startPay(Activity activity, PayParams params) {
        // Request code 567 is the value a result handler must match. Both activity and params must
        // be non-null, since payIntent reads params.
        activity.startActivityForResult(payIntent(activity, params, PayActivity.class), 567);
    }

    /**
     * 经launcher打开支付页面clazz，结果码和数据交给callback；没有launcher时同startPay以请求码567返回。
     */
    public static void startPayLauncher(Activity activity, PayParams params, Class<?> clazz, StartActivityLauncher launcher,
                                        Function2<? super Integer, ? super Intent, Unit> callback) {
        // A null activity returns without launching anything or calling callback.
        if (activity == null) {
            return;
        }
        Intent intent = payIntent(activity, params, clazz);
        // Without a launcher, the result comes back through the activity's onActivityResult with
        // code 567, and callback is never called.
        if (launcher == null) {
            activity.startActivityForResult(intent, 567);
            return;
        }
        launcher.launch(intent, result -> {
            // A null callback drops the result. Otherwise the callback gets the raw result code
            // and the data Intent, which may be null.
            if (callback != null) {
                callback.invoke(result.getResultCode(), result.getData());
            }
        });
    }

    private static Intent payIntent(Activity activity, PayParams params, Class<?> clazz) {
        // Products hold Gson JsonObject parameters, which Java serialization cannot write, so the
        // list is first turned into JSON text and then cleared. The change is made on the caller's
        // object: a second launch finds products null and reuses the productString from the first.
        if (params.products != null) {
            params.productString = JsonUtil.toJson(params.products);
            params.products = null;
        }
        Bundle bundle = new Bundle();
        // This key string is the only link between writer and reader; it must match the key used
        // to read the params back.
        bundle.putSerializable("com_velviria_pay_intent_params", params);
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 支付一个已有的订单
     */
    public static PayParams genPayParams(String appId, String orderId) {
        // products stays null, so payIntent writes no productString; only appId and orderId carry
        // data.
        PayParams params = new PayParams();
        params.appId = appId;
        params.orderId = orderId;
        return params;
    }

    public String getAppId() {
        return appId;
    }

    public String getModule() {
        return module;
    }

    public String getEntityName() {
        return entityName;
    }

    public RecordModel getEntityAttributes() {
        return entityAttributes;
    }

    public List<Products> getProducts() {
        return products;
    }

    /**
     * Setting a new list after a launch makes the next payIntent overwrite productString with that
     * list's JSON.
     */
    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public String getProductString() {
        return productString;
    }

    public void setProductString(String productString) {
        this.productString = productString;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLingjiUserId() {
        return lingjiUserId;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public Float getCustomAmount() {
        return customAmount;
    }

    public void setCustomAmount(Float customAmount) {
        this.customAmount = customAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponRule() {
        return couponRule;
    }

    public void setCouponRule(String couponRule) {
        this.couponRule = couponRule;
    }

    public String getCouponAppId() {
        return couponAppId;
    }

    public void setCouponAppId(String couponAppId) {
        this.couponAppId = couponAppId;
    }

    public String getCouponExtend() {
        return couponExtend;
    }

    public String getCouponExtend2() {
        return couponExtend2;
    }

    public String getCouponDistributionId() {
        return couponDistributionId;
    }

    public String getAdhibitionId() {
        return adhibitionId;
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    public boolean isUseNewCouponLogic() {
        return useNewCouponLogic;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getLocation() {
        return location;
    }

    public String getPriceProductId() {
        return priceProductId;
    }

    public void setPriceProductId(String priceProductId) {
        this.priceProductId = priceProductId;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public boolean isDefCountdown() {
        return defCountdown;
    }

    public void setDefCountdown(boolean defCountdown) {
        this.defCountdown = defCountdown;
    }

    public boolean isShowVipIntro() {
        return showVipIntro;
    }

    public void setShowVipIntro(boolean showVipIntro) {
        this.showVipIntro = showVipIntro;
    }

    public int getOrderPlatformid() {
        return orderPlatformid;
    }

    public String getSku() {
        return sku;
    }

    public boolean isGoogleSub() {
        return googleSub;
    }

    public String getOldSubSku() {
        return oldSubSku;
    }

    public String getOldToken() {
        return oldToken;
    }

    public boolean isSkipVerify() {
        return skipVerify;
    }

    /**
     * Once the params have crossed the Intent, this is a deserialized copy of the caller's
     * callback, not the same instance. Field changes made on the page are not seen by the caller's
     * original.
     */
    public PayInfoCallback getPayInfoCallback() {
        return payInfoCallback;
    }

    /**
     * The implementation's own fields must be serializable too, or writing the bundle fails with
     * NotSerializableException.
     */
    public void setPayInfoCallback(PayInfoCallback payInfoCallback) {
        this.payInfoCallback = payInfoCallback;
    }

    /**
     * 商品：id为付费点，parameters为该商品的参数（如月份、时长）
     */
    public static class Products implements Serializable {

        /**
         * parameters stays null unless setParameters runs.
         */
        private String id;

        /**
         * Because this is a JsonObject, a Products list is never put into the bundle as objects,
         * only as productString text.
         */
        private JsonObject parameters;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public JsonObject getParameters() {
            return parameters;
        }

        public void setParameters(JsonObject parameters) {
            this.parameters = parameters;
        }
    }
}
