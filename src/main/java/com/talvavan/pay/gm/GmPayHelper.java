/*
 * Runs Google Play Billing purchases for one-time and subscription products through one shared
 * instance. A pay call stores the order context in fields, creates the billing client on first use
 * and connects. It then takes the product details from the cache or queries them, and launches the
 * purchase flow. Results reach the listener built in initBillingClient, which uploads each
 * purchase to the backend, consumes one-time items or acknowledges subscriptions, and asks the
 * server to verify the order behind a blocking wait dialog, offering a retry dialog on failure.
 * Because async callbacks read those fields, a new pay call replaces the context of any earlier
 * purchase still in progress. The query methods reuse the same client, connecting first through a
 * one-shot init callback when none exists, and hand their results to the main thread.
 */
package com.talvavan.pay.gm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.JsonObject;
import com.talvavan.pay.IPayEventHandle;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.PayWaitDialog;
import com.talvavan.pay.ProductDetailsParseUtil;
import com.talvavan.pay.R;
import com.talvavan.pay.bean.GmProductDetails;
import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpErrorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.tools.Umeng;
import oms.mmc.util.L;
import oms.mmc.util.SPUtils;

import org.json.JSONObject;

/**
 * Singleton that holds the context of the latest purchase in mutable fields, so callers must
 * finish one pay flow before starting the next.
 */
public class GmPayHelper
{

    /*Google内购使用的埋点事件*/
    public final static String UMENG_EVENT = "mmc_gm_pay_info";

    /**
     * Product id of the current purchase. It is the cache key for product details, the id queried
     * when the cache misses, and the value sent with the upload and verification requests.
     */
    private String sku;

    /*从依赖库方案获取ProductDetails对象，喂给支付流程*/
    private ProductDetails mSkuDetails;

    /*旧的订阅商品id和订阅token，当升级和降级时需要传*/
    private String oldSubSku;
    /**
     * The upgrade or downgrade path in buy is taken only when both oldSubSku and oldToken are
     * non-null. Only oldToken is passed to SubscriptionUpdateParams, and oldSubSku serves only as
     * that presence check.
     */
    private String oldToken;

    /*主app中创建的订单ID*/
    private String orderId;

    /*主app中的支付渠道channel*/
    private String payChannel;

    /*主app中配置的支付渠道payment_id*/
    private String paymentId;

    /*标注Geogle内购商品是消耗还是订阅*/
    private boolean isGoogleSub;
    /**
     * 当前的google订阅商品，不是正在升级或降级的订阅商品，而是当前已经订阅并且生效的订阅商品
     */
    private Purchase currentSusProduct;

    /*是否跳过验证*/
    private boolean isSkipVerify;

    private final String TAG = "gmPay";


    /**
     * Shared-preferences key for a purchase token whose consume has not yet succeeded. An empty
     * string marks that nothing is pending, which is what the isEmpty check in startConnection
     * relies on.
     */
    private final String PURCHASETOKEN_KEY = "PURCHASETOKEN_KEY";


    /**
     * Holder-class idiom: INSTANCE is created when getInstance first touches this class, and JVM
     * class initialization makes that happen once even across threads.
     */
    private static class SingletonInstance
    {
        private static final GmPayHelper INSTANCE = new GmPayHelper();
    }

    public static GmPayHelper getInstance()
    {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Overwritten by every pay, queryPurchases and querySkuDetailInfo call. Dialogs, string
     * lookups and preference writes in the async callbacks use whichever activity was stored last.
     */
    private Activity activity;
    /**
     * Replaced on each pay call and never cleared, so late verification or retry results go to the
     * most recent caller's callback.
     */
    private GmPayCallback gmPayCallback;
    /**
     * One-shot hook used only when a query method has to create the client. It is set to null
     * after a successful connection in query mode, but it is left in place after a failed
     * connection.
     */
    private GmInitCallback gmInitCallback;

    /**
     * Created once on first use and then kept for the life of the singleton. It is built from the
     * activity stored at that moment.
     */
    private BillingClient billingClient;

    /**
     * Private so getInstance is the only way to obtain the helper.
     */
    private GmPayHelper()
    {

    }

    /**
     * 消耗型商品支付
     *
     * @param activity
     * @param sku         商品id
     * @param orderId     主app中的订单ID
     * @param payChannel  主app中的支付渠道
     * @param paymentId   主app中配置的payment_id
     * @param gmPayCallback
     */
    public void pay(Activity activity, String orderId, String sku, String payChannel, String paymentId, GmPayCallback gmPayCallback)
    {
        // One-time purchase with server verification enabled: delegates with isSkipVerify set to
        // false.
        this.pay(activity, orderId, sku, payChannel, paymentId, false, gmPayCallback);
    }

    /**
     * 消耗型商品支付
     *
     * @param activity
     * @param sku            商品id
     * @param orderId        主app中的订单ID
     * @param payChannel     主app中的支付渠道
     * @param paymentId      主app中配置的payment_id
     * @param isSkipVerify   是否跳过购买结果校验
     * @param gmPayCallback
     */
    public void pay(Activity activity, String orderId, String sku, String payChannel, String paymentId, boolean isSkipVerify, GmPayCallback gmPayCallback)
    {
        this.pay(activity, orderId, sku, null, null, payChannel, paymentId, isSkipVerify, false, gmPayCallback);
    }

    /**
     * 新订阅商品支付
     *
     * @param activity
     * @param sku         商品id
     * @param orderId     主app中的订单ID
     * @param payChannel  主app中的支付渠道
     * @param paymentId   主app中配置的payment_id
     * @param gmPayCallback
     */
    public void subPay(Activity activity, String orderId, String sku, String oldSubSku, String oldToken, String payChannel, String paymentId, GmPayCallback gmPayCallback)
    {
        // Defaults isSkipVerify to false. Passing null for oldSubSku or oldToken makes this a new
        // subscription rather than an upgrade.
        this.subPay(activity, orderId, sku, oldSubSku, oldToken, payChannel, paymentId, false, gmPayCallback);
    }

    /**
     * 新订阅商品支付
     *
     * @param activity
     * @param sku            商品id
     * @param orderId        主app中的订单ID
     * @param payChannel     主app中的支付渠道
     * @param paymentId      主app中配置的payment_id
     * @param isSkipVerify   是否跳过购买结果校验
     * @param gmPayCallback
     */
    public void subPay(Activity activity, String orderId, String sku, String oldSubSku, String oldToken, String payChannel, String paymentId, boolean isSkipVerify, GmPayCallback gmPayCallback)
    {
        // isGoogleSub true selects SUBS when querying product details, and makes the listener
        // acknowledge the purchase and call the subscription verify endpoint.
        this.pay(activity, orderId, sku, oldSubSku, oldToken, payChannel, paymentId, isSkipVerify, true, gmPayCallback);
    }

    /**
     * @param activity
     * @param sku            商品id
     * @param orderId        主app中的订单ID
     * @param payChannel     主app中的支付渠道
     * @param paymentId      主app中配置的payment_id
     * @param isSkipVerify   是否跳过购买结果校验
     * @param isGoogleSub    是否是google订阅
     * @param gmPayCallback
     */
    public void pay(Activity activity, String orderId, String sku, String oldSubSku, String oldToken, String payChannel, String paymentId, boolean isSkipVerify, boolean isGoogleSub, GmPayCallback gmPayCallback)
    {
        // Every field must be stored before connecting. The connection callback, the purchase
        // listener and the verification callbacks all read these fields later, not the method
        // parameters.
        this.activity = activity;
        this.sku = sku;
        this.oldSubSku = oldSubSku;
        this.oldToken = oldToken;
        this.orderId = orderId;
        this.payChannel = payChannel;
        this.paymentId = paymentId;
        this.isSkipVerify = isSkipVerify;
        this.isGoogleSub = isGoogleSub;
        this.gmPayCallback = gmPayCallback;

        // The client is built only on the first call. Its listener reads the outer fields, so it
        // still sees the current purchase's isGoogleSub, sku and orderId on later calls.
        if(billingClient == null)
        {
            /*创建支付管理器*/
            initBillingClient();
        }
        /*请求连接*/
        startConnection(false);
    }

    /**
     * Needs this.activity to be set first, since the builder takes it as the context.
     * enablePendingPurchases is set here as well.
     */
    private void initBillingClient()
    {
        // The listener below receives every purchase result for this client, including results for
        // flows launched by later pay calls.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()/*启用延迟支付*/
                .setListener(new PurchasesUpdatedListener()
                {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases2)
                    {
                        // Each purchase in a non-null list is uploaded before the response code is
                        // checked, so an upload can also happen when the result is not OK.
                        if(purchases2!=null)
                        {
                            for(Purchase purchase: purchases2)
                            {
                                if(isGoogleSub)
                                {
                                    // Subscription upload: the token goes in a later argument
                                    // position and sku is passed twice, with empty strings where
                                    // the one-time upload sends "normal" and the token.
                                    PayRequest.reqUploadGooglePayOrderMessage(activity, "subscribe", "", "", payChannel, orderId, paymentId, purchase.getOrderId(), sku, purchase.getPurchaseToken(), sku);
                                }
                                else
                                {
                                    // One-time upload: the token goes in the third position and
                                    // the last two arguments are empty.
                                    PayRequest.reqUploadGooglePayOrderMessage(activity, "one_time", "normal", purchase.getPurchaseToken(), payChannel, orderId, paymentId, purchase.getOrderId(), sku, "", "");
                                }
                            }
                        }

                        L.i(TAG, "---支付信息：" + billingResult.getResponseCode());
                        // An OK result with a null list falls through to the generic failure
                        // branch below, because the list check is part of this condition.
                        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases2 != null)
                        {
                            for(Purchase purchase: purchases2)
                            {
                                //支付成功后，确认消耗掉item，以便用户可以再次购买该商品
                                if(isGoogleSub)
                                {
                                    //订阅型商品：支付成功后，向Google服务器确认购买交易
                                    acknowledgeSub(purchase);
                                    //订阅型商品：支付完成后返回验签处理购买结果
                                    verifyGoogleSubOrder(purchase.getPurchaseToken(), purchase.getOrderId(), purchase);
                                }
                                else
                                {
                                    // Consume runs before verification. consumeAsync saves the
                                    // token to preferences first, so if the consume fails the next
                                    // connection made by pay retries it. Verification waits 1000
                                    // ms.
                                    consumeAsync(purchase.getPurchaseToken());
                                    //支付完成后返回验签处理购买结果
                                    verifyOrder(purchase.getPurchaseToken(), purchase.getOrderId(), purchase, true);
                                }
                            }
                        }
                        else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED)
                        {
                            // User cancel reaches only onCancel; no upload or verification happens
                            // when the list is null.
                            if(gmPayCallback != null)
                                gmPayCallback.onCancel();
                        }
                        else
                        {
                            //Handle any other error codes.
                            if(gmPayCallback != null)
                                gmPayCallback.onFail(activity.getString(R.string.pay_gm_pay_fail) + billingResult.getDebugMessage());
                        }
                    }
                }).build();
    }

    /**
     * justQuery true only reports the connection result to gmInitCallback. false continues the pay
     * flow: it retries any pending consume, then finds the product details and launches the
     * purchase.
     */
    private void startConnection(boolean justQuery)
    {
        billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                L.i(TAG, "----连接状态：" + billingResult.getResponseCode() + "----" + billingResult.getDebugMessage());
                // Only OK counts as connected. Any other setup code notifies both callbacks
                // through the else branch.
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    if(justQuery)
                    {
                        if(gmInitCallback != null)
                            gmInitCallback.onConnectSuccess();
                        // Cleared after one use, so the next successful connection does not run
                        // the same query again.
                        gmInitCallback = null;
                    }
                    else
                    {
                        //判断是否有未消耗的商品，如果有则消耗
                        String purchaseToken = (String) SPUtils.get(activity, PURCHASETOKEN_KEY, "");
                        // A token is still stored only when an earlier consume failed or had not
                        // finished. consumeAsync writes the same token again and clears it once
                        // Google reports OK.
                        if(!TextUtils.isEmpty(purchaseToken))
                            consumeAsync(purchaseToken);

                        //是否获取过商品信息，没有的话重新请求
                        ProductDetails productDetails = GmCachedSkuInfoManager.getInstance().getSkuInfoFromCache(sku);
                        // A cache hit skips the network query and goes straight to the purchase
                        // flow.
                        if(productDetails != null)
                        {
                            buy(activity, productDetails); // 直接购买
                        }
                        else
                        {
                            // The query takes a list, so the single sku is wrapped in a
                            // one-element list.
                            List<String> skuList = new ArrayList<>();
                            skuList.add(sku);
                            // For example, subPay sets isGoogleSub to true, so SUBS is queried.
                            // The plain pay overloads query INAPP.
                            String prductType = isGoogleSub ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
                            // The client already exists here, so querySkuDetailInfo queries
                            // directly without reconnecting. The callback runs on the main thread.
                            querySkuDetailInfo(activity, skuList, prductType, (result, productDetailsList) ->
                            {
                                L.i("---查询商品信息" + sku + "---" + result.getResponseCode());
                                // Only the first returned detail is used and cached, so the next
                                // pay for the same sku skips this query. An empty list is reported
                                // as a detail lookup failure, along with Google's debug message.
                                if(productDetailsList.size() > 0)
                                {
                                    ProductDetails queryProductDetails = productDetailsList.get(0);
                                    GmCachedSkuInfoManager.getInstance().addSkuInfoToCache(queryProductDetails);
                                    buy(activity, queryProductDetails);
                                }
                                else
                                {
                                    //获取商品详细信息失败
                                    if(gmPayCallback != null)
                                        gmPayCallback.onFail(activity.getString(R.string.pay_gm_check_detail_fail) + result.getDebugMessage());
                                }
                            });
                        }
                    }
                }
                else
                {
                    // On connection failure, both callbacks are notified when they are set.
                    // gmInitCallback is not reset here.
                    if(gmInitCallback != null)
                        gmInitCallback.onConnectFail();
                    if(gmPayCallback != null)
                        gmPayCallback.onFail(activity.getString(R.string.pay_gm_pay_connet_fail));
                }
            }

            // Fires when an established connection drops. It reports a connection failure to
            // whichever callbacks are currently set.
            @Override
            public void onBillingServiceDisconnected()
            {
                L.i(TAG, "连接失败，重新连接");
                if(gmPayCallback != null)
                    gmPayCallback.onFail(activity.getString(R.string.pay_gm_pay_connet_fail));
                if(gmInitCallback != null)
                    gmInitCallback.onConnectFail();
            }
        });
    }

    /**
     * Public, but it reads orderId, payChannel, paymentId, oldSubSku and oldToken from the fields
     * set by pay, so those must be current. It records skuDetails for the success callback.
     */
    public void buy(Activity activity, ProductDetails skuDetails)
    {
        mSkuDetails = skuDetails;
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        // 订单信息通过混淆账号ID和混淆资料ID透传
        String environment = PayRequest.isCurrentTest() ? "sandbox" : "production";
        // The order context travels with the purchase as compact JSON, for example
        // {"orderId":"A1","channelId":"gm"} when orderId is A1 and payChannel is gm.
        JsonObject accountIdData = new JsonObject();
        accountIdData.addProperty("orderId", this.orderId);
        accountIdData.addProperty("channelId", this.payChannel);
        String accountId = accountIdData.toString();
        // The profile id JSON holds paymentId and environment. environment is "sandbox" when
        // PayRequest.isCurrentTest() is true and "production" otherwise.
        JsonObject profileIdData = new JsonObject();
        profileIdData.addProperty("paymentId", this.paymentId);
        profileIdData.addProperty("environment", environment);
        String profileId = profileIdData.toString();
        // A single product is purchased per flow, wrapped below in a singleton list.
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetails);
        // 订阅商品需要传入第一个优惠的offerToken
        if(skuDetails.getProductType().equals(BillingClient.ProductType.SUBS))
        {
            // Subscriptions require an offer token. The first offer is always used, so the product
            // must have at least one offer or get(0) throws.
            productDetailsParamsBuilder.setOfferToken(skuDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
        }

        // Set the parameters for the bundle to launch billing flow on Google Play
        builder.setProductDetailsParamsList(Collections.singletonList(productDetailsParamsBuilder.build()));
        // Both old values are needed to replace an existing subscription. With either one missing,
        // the order JSON ids built above are used instead.
        if(oldSubSku != null && oldToken != null)
        {
            // Current subscriptions are looked up asynchronously; the result arrives in the
            // listener below.
            String currentProductType = BillingClient.ProductType.SUBS;
            //查询当前订阅商品信息
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(currentProductType).build();
            billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener()
            {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list)
                {
                    // The first active subscription returned is taken as the current one. An empty
                    // list leaves any value stored by an earlier call in place.
                    if(!list.isEmpty())
                    {
                        currentSusProduct = list.get(0);
                    }

                    // The update path runs only when a current subscription with account
                    // identifiers is known. It replaces the old token with immediate,
                    // time-prorated proration.
                    if(currentSusProduct != null && currentSusProduct.getAccountIdentifiers()!=null)
                    {
                        // 填充订阅变更信息
                        BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(oldToken).setReplaceProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION).build();
                        builder.setSubscriptionUpdateParams(subscriptionUpdateParams);
                        String currentAccountId = currentSusProduct.getAccountIdentifiers().getObfuscatedAccountId();
                        String currentProfileId = currentSusProduct.getAccountIdentifiers().getObfuscatedProfileId();
                        builder.setObfuscatedAccountId(currentAccountId);
                        builder.setObfuscatedProfileId(currentProfileId);
                        //执行购买
                        realLaunchBilling(activity, builder);
                    }

                }
            });
        }
        else
        {
            // Plain purchase or new subscription: the order context JSON is attached to the
            // purchase.
            builder.setObfuscatedAccountId(accountId);
            builder.setObfuscatedProfileId(profileId);
        }
        realLaunchBilling(activity, builder);

    }

    /**
     * The BillingResult returned by launchBillingFlow is not checked; the outcome arrives only
     * through the purchase listener set in initBillingClient.
     */
    private void realLaunchBilling(Activity activity, BillingFlowParams.Builder builder)
    {
        billingClient.launchBillingFlow(activity, builder.build());
    }

    /**
     * 消耗商品
     *
     * @param purchaseToken
     */
    private void consumeAsync(String purchaseToken)
    {
        //当商品支付成功，调用完此方法后，紧跟着进行验签处理

        //缓存token信息
        SPUtils.put(activity, PURCHASETOKEN_KEY, purchaseToken);
        // Consume the purchase async
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        // The callback may run off the main thread; it only logs, writes preferences or sends
        // analytics.
        billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken1) ->
        {
            L.i(TAG, "---消耗：" + billingResult.getResponseCode() + "----" + purchaseToken1);
            // On success the stored token is reset to the empty marker, so startConnection will
            // not consume it again.
            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
            {
                L.i(TAG, "---消耗商品成功");
                //消耗成功清空缓存token信息
                SPUtils.put(activity, PURCHASETOKEN_KEY, "");
            }
            else
            {
                // A failure is only reported to analytics. The token stays stored, so the next
                // connection made by pay retries the consume.
                Umeng.onEvent(activity, UMENG_EVENT, "消耗商品失败 Code:" + billingResult.getResponseCode() + " Message:" + billingResult.getDebugMessage());
            }
        });
    }

    /**
     * 确认订阅购买交易
     *
     * @param purchase
     */
    private void acknowledgeSub(Purchase purchase)
    {
        //当订阅商品交易成功，调用完此方法后，紧跟着进行验签处理

        // 确认状态是 STATE_PURCHASED.
        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
        {
            // 未被确认才可以被确认.
            if(!purchase.isAcknowledged())
            {
                // Reached only for a purchase that is in the PURCHASED state and not yet
                // acknowledged. Pending or already acknowledged purchases are left alone.
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                //执行确认购买
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult ->
                {
                    // The acknowledge result is only logged. Verification proceeds either way,
                    // because the listener calls it right after this method returns.
                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    {
                        L.i(TAG, "确认订阅购买交易成功");
                    }
                    else
                    {
                        L.i(TAG, "确认订阅购买交易失败");
                    }
                });
            }
        }
    }

    /**
     * 验签
     *
     * @param purchaseToken
     * @param out_trade_sn
     * @param purchase
     */
    private void verifyOrder(String purchaseToken, String out_trade_sn, Purchase purchase, boolean delayed)
    {
        // When the activity is null or finishing, nothing is verified and no callback fires for
        // this purchase.
        if(activity != null && !activity.isFinishing())
        {
            // The wait dialog cannot be dismissed by the user. It is closed in the request
            // callbacks, except when the activity has finished by then.
            PayWaitDialog dialog = new PayWaitDialog(activity);
            dialog.setCancelable(false);
            dialog.show();

            // The purchase listener passes true, which waits 1000 ms on the main looper. The retry
            // dialog passes false and verifies at once.
            if(delayed)
            {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> verifyOrderWithDelay(dialog, purchaseToken, out_trade_sn, purchase), 1000);
            }
            else
            {
                //重试时直接进行验签
                verifyOrderWithDelay(dialog, purchaseToken, out_trade_sn, purchase);
            }
        }
    }

    /**
     * Sends the token and stored order context to the one-time verification endpoint. Success
     * means the JSON body's "result" field equals "success"; every other outcome opens the retry
     * dialog.
     */
    private void verifyOrderWithDelay(Dialog dialog, String purchaseToken, String out_trade_sn, Purchase purchase)
    {
        Umeng.onEvent(activity, UMENG_EVENT, "请求校验订单");
        PayRequest.reqVerifyOrder(activity, purchaseToken, payChannel, sku, orderId, paymentId, out_trade_sn, new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                // If the activity is finishing, the method returns before the dialog is dismissed
                // or any callback is called.
                if(PayHelper.isFinishing(activity))
                    return;

                // activity was already checked by isFinishing above, so this normally dismisses
                // the wait dialog.
                if(activity != null)
                    dialog.dismiss();

                try
                {
                    // A body that is not JSON, or one without a "result" key, throws here and goes
                    // to the catch branch, which opens the retry dialog.
                    JSONObject jsonObject = new JSONObject(response.body());
                    String result = jsonObject.getString("result");
                    // Any value other than "success", including a null result, counts as a failed
                    // verification.
                    if("success".equals(result))
                    {
                        //成功
                        if(gmPayCallback != null)
                            gmPayCallback.onSuccess(orderId, purchase, ProductDetailsParseUtil.parseProductDetailsToGmProductDetails(mSkuDetails));
                        // The success callback receives mSkuDetails converted to the library's own
                        // product details type.
                        Umeng.onEvent(activity, UMENG_EVENT, "校验订单成功");
                    }
                    else
                    {
                        //弹框通知用户重试
                        reTry(purchaseToken, out_trade_sn, purchase);
                    }
                }
                catch(Exception e)
                {
                    // Parse failures are treated like a rejected verification rather than reported
                    // through onFail.
                    e.printStackTrace();
                    //弹框通知用户重试
                    reTry(purchaseToken, out_trade_sn, purchase);
                }
            }

            @Override
            public void onError(Response<String> response)
            {
                if(PayHelper.isFinishing(activity))
                    return;

                if(activity != null)
                    dialog.dismiss();

                //弹框通知用户重试
                reTry(purchaseToken, out_trade_sn, purchase);
                // The analytics event includes the HTTP error message and the order id, so
                // failures can be matched to orders.
                Umeng.onEvent(activity, UMENG_EVENT, "校验订单失败：" + HttpErrorUtil.getErrorInfo(response).getMsg() + " " + orderId);
            }
        });
    }

    /**
     * Subscription counterpart of verifyOrder. It checks only for a null activity, not a finishing
     * one, and always waits 1000 ms, including when called from the retry dialog.
     */
    private void verifyGoogleSubOrder(String purchaseToken, String out_trade_sn, Purchase purchase)
    {
        if(activity == null)
            return;

        // Shown before the delay, so the user is blocked for the full second plus the request
        // time.
        PayWaitDialog dialog = new PayWaitDialog(activity);
        dialog.setCancelable(false);
        dialog.show();

        // The delay is posted on the main looper, so the request and dialog work start on the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() ->
        {
            Umeng.onEvent(activity, UMENG_EVENT, "请求校验订单");
            // Same arguments as the one-time verification, but sent to the subscription endpoint.
            PayRequest.reqVerifyGoogleSubOrder(activity, purchaseToken, payChannel, sku, orderId, paymentId, out_trade_sn, new StringCallback()
            {
                @Override
                public void onSuccess(Response<String> response)
                {
                    // Returns without dismissing the dialog or calling back when the activity is
                    // finishing.
                    if(PayHelper.isFinishing(activity))
                        return;

                    if(activity != null)
                        dialog.dismiss();

                    try
                    {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        // The same "success" rule applies: anything else, or a parse exception,
                        // opens the retry dialog.
                        if("success".equals(result))
                        {
                            //成功
                            if(gmPayCallback != null)
                                gmPayCallback.onSuccess(orderId, purchase, ProductDetailsParseUtil.parseProductDetailsToGmProductDetails(mSkuDetails));
                            Umeng.onEvent(activity, UMENG_EVENT, "校验订单成功");
                        }
                        else
                        {
                            //弹框通知用户重试
                            reTry(purchaseToken, out_trade_sn, purchase);
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        //弹框通知用户重试
                        reTry(purchaseToken, out_trade_sn, purchase);
                    }
                }

                @Override
                public void onError(Response<String> response)
                {
                    // The same early exit as onSuccess when the activity is finishing.
                    if(PayHelper.isFinishing(activity))
                        return;
                    if(activity != null)
                        dialog.dismiss();
                    //弹框通知用户重试
                    reTry(purchaseToken, out_trade_sn, purchase);
                    // Reported after the retry dialog is shown, with the error message and the
                    // order id.
                    Umeng.onEvent(activity, UMENG_EVENT, "校验订单失败：" + HttpErrorUtil.getErrorInfo(response).getMsg() + " " + orderId);
                }
            });
        }, 1000);
    }

    /**
     * 请求重试机制
     *
     * @param purchaseToken
     * @param out_trade_sn
     * @param purchase
     */
    private void reTry(String purchaseToken, String out_trade_sn, Purchase purchase)
    {
        // Only the analytics event name and the dialog's buttons depend on isSkipVerify. Both
        // variants use the same title.
        if(isSkipVerify)
        {
            Umeng.onEvent(activity, UMENG_EVENT, "跳过验证弹框");
        }
        else
            Umeng.onEvent(activity, UMENG_EVENT, "重试弹框");

        // Built on the stored activity, so it appears on the latest activity given to this helper.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.pay_gm_retry_dialog_title));
        // With isSkipVerify set, the dialog has no retry button. The negative button ends the flow
        // with a failure, and the neutral one opens feedback.
        if(isSkipVerify)
        {
            builder.setMessage(activity.getString(R.string.pay_gm_skip_verify_dialog_msg));
            builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_click_refresh), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Ends the purchase as failed from the caller's view, even though the payment
                    // itself may have gone through.
                    if(gmPayCallback != null)
                        gmPayCallback.onFail(activity.getString(R.string.pay_gm_verify_order_fail));

                    Umeng.onEvent(activity, UMENG_EVENT, "跳过验证弹框--点击刷新");
                }
            });
            builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // The feedback button does nothing beyond closing the dialog when no pay event
                    // handler is registered.
                    IPayEventHandle payEventHandle = PayHelper.getPayEventHandle();
                    if(payEventHandle != null)
                        payEventHandle.onHandleFeedBack(activity);

                    Umeng.onEvent(activity, UMENG_EVENT, "跳过验证弹框--点击联系客服");
                }
            });
        }
        else
        {
            // Three choices: retry verification, give up with a failure, or contact support.
            builder.setMessage(activity.getString(R.string.pay_gm_retry_dialog_msg));
            builder.setPositiveButton(activity.getString(R.string.pay_gm_retry_dialog_ok), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Subscriptions re-read the token and order id from the Purchase object. They
                    // are the same values the listener originally passed in.
                    if(isGoogleSub)
                    {
                        verifyGoogleSubOrder(purchase.getPurchaseToken(), purchase.getOrderId(), purchase);
                    }
                    else
                    {
                        // delayed false skips the one-second wait. If this retry fails again, a
                        // new dialog opens, so the user can repeat until success or cancel.
                        verifyOrder(purchaseToken, out_trade_sn, purchase, false);
                    }

                    Umeng.onEvent(activity, UMENG_EVENT, "重试弹框--点击重试");
                }
            });
            builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_cancel), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Cancel reports a verification failure to the caller. The purchase was
                    // already consumed earlier in the flow.
                    if(gmPayCallback != null)
                        gmPayCallback.onFail(activity.getString(R.string.pay_gm_verify_order_fail));

                    Umeng.onEvent(activity, UMENG_EVENT, "重试弹框--点击取消");
                }
            });
            builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    IPayEventHandle payEventHandle = PayHelper.getPayEventHandle();
                    if(payEventHandle != null)
                        payEventHandle.onHandleFeedBack(activity);

                    Umeng.onEvent(activity, UMENG_EVENT, "重试弹框--点击联系客服");
                }
            });
        }
        // Not cancelable, so back or outside taps are ignored. Closing requires a button, and each
        // button dismisses the dialog.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 查询当前的订阅购买记录
     *
     * @param activity
     * @param gmQuerySkuCallback
     */
    public void queryPurchases(Activity activity, GmQuerySkuCallback gmQuerySkuCallback)
    {
        // Stored so initBillingClient has a context if the client must be created here.
        this.activity = activity;
        // Only subscriptions are queried; one-time purchases are not included.
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();

        // Without a client, the query is deferred into gmInitCallback and runs once the connection
        // in query mode succeeds.
        if(billingClient == null)
        {
            gmInitCallback = new GmInitCallback()
            {
                @Override
                public void onConnectSuccess()
                {
                    // Runs inside the connection callback, so the client exists and is connected
                    // at this point.
                    billingClient.queryPurchasesAsync(queryPurchasesParams, ((billingResult, list) -> handleQueryPurchaseCallback(gmQuerySkuCallback, list)));
                }

                @Override
                public void onConnectFail()
                {

                }
            };
            initBillingClient();
            startConnection(true);
        }
        else
        {
            // An existing client is used as is, with no reconnection before querying.
            billingClient.queryPurchasesAsync(queryPurchasesParams, ((billingResult, list) -> handleQueryPurchaseCallback(gmQuerySkuCallback, list)));
        }
    }

    /**
     * Delivers the purchase list on the main thread, directly if already there, otherwise by
     * posting to the main looper. The BillingResult is not passed on.
     */
    private void handleQueryPurchaseCallback(GmQuerySkuCallback gmQuerySkuCallback, List<Purchase> list)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            gmQuerySkuCallback.onResult(list);
        }
        else
        {
            // Execute task in main thread
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> gmQuerySkuCallback.onResult(list));
        }
    }


    /**
     * 根据商品id集合查询商品价格等信息
     *
     * @param activity
     * @param skuIdList            后台的商品id集合
     * @param productType         商品类型: BillingClient.ProductType.SUBS 订阅，BillingClient.ProductType.INAPP 内购
     * @param querySkuInfoCallback
     */
    public void querySkuDetailInfo(Activity activity, List<String> skuIdList, String productType, ProductDetailsResponseListener querySkuInfoCallback)
    {
        // Saved for initBillingClient when this call has to create the client.
        this.activity = activity;

        // Kept as a builder so the deferred path can build the params later, at connection time.
        final QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();

        // Each id becomes a product entry sharing the one given productType, so SUBS and INAPP ids
        // cannot be mixed in one query.
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>(skuIdList.size());
        for(String skuId: skuIdList)
        {
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(skuId).setProductType(productType).build());
        }
        params.setProductList(productList);

        // Same deferred-connection pattern as queryPurchases: the query is parked in
        // gmInitCallback until setup succeeds.
        if(billingClient == null)
        {
            gmInitCallback = new GmInitCallback()
            {
                @Override
                public void onConnectSuccess()
                {
                    billingClient.queryProductDetailsAsync(params.build(), ((billingResult, skuDetailsList) -> handleQuerySkuInfoCallback(querySkuInfoCallback, billingResult, skuDetailsList)));
                }

                @Override
                public void onConnectFail()
                {

                }
            };
            initBillingClient();
            startConnection(true);
        }
        else
        {
            // Used by startConnection's pay path as well, since the client exists by then.
            billingClient.queryProductDetailsAsync(params.build(), ((billingResult, skuDetailsList) -> handleQuerySkuInfoCallback(querySkuInfoCallback, billingResult, skuDetailsList)));
        }
    }

    //保证回调中执行的都是在主线程中，供外部使用
    private void handleQuerySkuInfoCallback(ProductDetailsResponseListener querySkuInfoCallback, BillingResult billingResult, List<ProductDetails> productDetailsList)
    {
        // Calls back directly on the main thread, otherwise posts to it, so callers can touch
        // views in the listener.
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            querySkuInfoCallback.onProductDetailsResponse(billingResult, productDetailsList);
        }
        else
        {
            // Execute task in main thread
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> querySkuInfoCallback.onProductDetailsResponse(billingResult, productDetailsList));
        }
    }

    /**
     * 从商品信息中获取价格等信息
     *
     * @param productDetails
     * @return
     */
    public static Pair<String, Long> getProductDetailPriceInfo(ProductDetails productDetails)
    {
        // These defaults are returned when no price is found: an empty currency code and 0 micros.
        String currencyCode = "";
        long priceAmountMicros = 0;
        // Subscriptions take their price from offers; any other type reads the one-time offer.
        if(productDetails.getProductType().equals(BillingClient.ProductType.SUBS))
        {
            List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();
            if(offerDetailsList != null && offerDetailsList.size() > 0)
            {
                // Takes the first pricing phase of the first offer, which may be an introductory
                // phase rather than the recurring price. Amounts are in micros, for example
                // 4990000 means 4.99 in the returned currency.
                ProductDetails.PricingPhases pricingPhases = offerDetailsList.get(0).getPricingPhases();
                if(pricingPhases.getPricingPhaseList().size() > 0)
                {
                    priceAmountMicros = pricingPhases.getPricingPhaseList().get(0).getPriceAmountMicros();
                    currencyCode = pricingPhases.getPricingPhaseList().get(0).getPriceCurrencyCode();
                }
            }
        }
        else
        {
            // A missing one-time offer leaves the defaults in place.
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
            if(offerDetails != null)
            {
                priceAmountMicros = offerDetails.getPriceAmountMicros();
                currencyCode = offerDetails.getPriceCurrencyCode();
            }
        }
        // Pair with first set to the currency code and second set to the price in micros.
        return new Pair<>(currencyCode, priceAmountMicros);
    }

    /**
     * Same selection rules as getProductDetailPriceInfo, applied to the library's own
     * GmProductDetails type.
     */
    public static Pair<String, Long> getGmProductDetailPriceInfo(GmProductDetails productDetails)
    {
        String currencyCode = "";
        long priceAmountMicros = 0;
        if(productDetails.getProductType().equals(BillingClient.ProductType.SUBS))
        {
            List<GmProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetailsList();
            if(offerDetailsList != null && offerDetailsList.size() > 0)
            {
                GmProductDetails.PricingPhases pricingPhases = offerDetailsList.get(0).getPricingPhases();
                if(pricingPhases.getPricingPhaseList().size() > 0)
                {
                    priceAmountMicros = pricingPhases.getPricingPhaseList().get(0).getPriceAmountMicros();
                    currencyCode = pricingPhases.getPricingPhaseList().get(0).getPriceCurrencyCode();
                }
            }
        }
        else
        {
            // Non-subscription prices are read straight from the object, with no offer lookup.
            priceAmountMicros = productDetails.getPriceAmountMicros();
            currencyCode = productDetails.getPriceCurrencyCode();
        }
        return new Pair<>(currencyCode, priceAmountMicros);
    }

}
