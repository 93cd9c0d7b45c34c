/*
 * Wraps the Play Billing client in one shared instance that runs purchases and queries for
 * one-time products and subscriptions. A pay call stores the order, product id, subscription flag
 * and upgrade data in fields, builds a new client and connects. Once connected, it retries any
 * pending consume token, looks up the product details, caches them and launches the purchase flow.
 * The purchase listener reports results to the stored OnGmpayListener, then consumes one-time
 * purchases or acknowledges subscriptions. Query methods reuse the existing client, or connect in
 * query-only mode through gmInitCallback when none exists, and deliver results on the main thread.
 */
package oms.mmc.pay.gmpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.JsonObject;
import com.talvavan.pay.R;
import com.talvavan.pay.gm.GmCachedSkuInfoManager;
import com.talvavan.pay.gm.GmInitCallback;
import com.talvavan.pay.gm.GmQuerySkuCallback;
import com.talvavan.pay.http.PayRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.tools.Umeng;
import oms.mmc.util.L;
import oms.mmc.util.SPUtils;

/**
 * Purchase state lives in instance fields of the single instance, each pay call overwrites them,
 * and every async callback reads whatever values are current when it fires.
 */
public class GMPayHelper {

    /**
     * Order id from the latest pay call; it is returned in onGMPaySuccessed and embedded as JSON
     * in the account id handed to the purchase flow.
     */
    private String orderId;
    private String sku;

    /**
     * Picks the product type to query (SUBS or INAPP) and decides whether a successful purchase is
     * acknowledged or consumed.
     */
    private boolean isGoogleSub;
    /**
     * Together with oldToken, this switches buy to the upgrade path when both are non-null; buy
     * checks this value only for null.
     */
    private String oldSubSku;
    private String oldToken;
    /**
     * Overwritten by pay and by every query method; used for string resources, SPUtils access and
     * launching the purchase flow.
     */
    private Activity activity;

    /**
     * Replaced on every pay call; query methods build one only while this is still null, so after
     * a pay they reuse that client.
     */
    private BillingClient billingClient;

    private OnGmpayListener gmPayCallback;

    /**
     * First subscription purchase returned by the upgrade-path query; its account and profile ids
     * are copied into the upgrade flow. It is kept across calls, so an empty query result leaves
     * the earlier value in place.
     */
    private Purchase currentSusProduct;
    private final String TAG = "gmPay";

    /**
     * Private so that only the holder class below creates the instance.
     */
    private GMPayHelper() {
    }

    /**
     * The holder is initialised on the first getInstance call, so INSTANCE is built lazily and
     * exactly once by class initialisation.
     */
    private static class SingletonInstance{
        private static final GMPayHelper INSTANCE = new GMPayHelper();
    }

    public static GMPayHelper getInstance(){
        return SingletonInstance.INSTANCE;
    }

    /**
     * 调用支付二次封装支付接口，完成支付功能
     *
     * @param activity          上下文对象
     * @param orderId           订单号
     * @param gmPaySkuId        GM支付的skuID
     * @param gmPayCallback     支付的回调监听
     */
    public void pay(Activity activity, String orderId, String gmPaySkuId, OnGmpayListener gmPayCallback) {
        // One-time purchase: no upgrade data and isGoogleSub false, so a successful purchase is
        // consumed.
        pay(activity, orderId, gmPaySkuId, null, null, false, gmPayCallback);
    }

    public void subPay(Activity activity, String orderId, String gmPaySkuId, String oldGmPaySkuId, String oldToken, OnGmpayListener gmPayCallback){
        // Subscription purchase; pass both old values to replace an existing subscription, or null
        // for a new one.
        pay(activity, orderId, gmPaySkuId, oldGmPaySkuId, oldToken, true, gmPayCallback);
    }

    /**
     * Stores every argument in fields that the async callbacks read later, then builds a fresh
     * client and connects in purchase mode (queryCache false).
     */
    public void pay(Activity activity, String orderId, String gmPaySkuId, String oldGmPaySkuId, String oldToken, boolean isGoogleSub, OnGmpayListener gmPayCallback){
        this.activity = activity;
        this.orderId = orderId;
        this.sku = gmPaySkuId;
        this.oldSubSku = oldGmPaySkuId;
        this.oldToken = oldToken;
        this.isGoogleSub = isGoogleSub;
        this.gmPayCallback = gmPayCallback;
        initBillingClient();
        startConnection(false);
    }

    /**
     * 构建 BillingClient 对象
     */
    private void initBillingClient(){
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                        L.i(TAG, "---支付信息：" + billingResult.getResponseCode());
                        // OK with a list reports each purchase first, then acknowledges it
                        // (subscription) or consumes it (one-time). OK with a null list falls
                        // through to the failure branch below.
                        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null){
                            for (Purchase purchase : list) {
                                String purchaseRecord = purchase.getOriginalJson();
                                if (gmPayCallback != null) {
                                    // Passes 0 as the second argument, together with the
                                    // purchase's raw JSON and its signature.
                                    gmPayCallback.onGMPaySuccessed(GMPayHelper.this.orderId, 0, purchaseRecord, purchase.getSignature());
                                }
                                if(isGoogleSub){
                                    acknowledgeSub(purchase);
                                }else{
                                    consumeAsync(purchase.getPurchaseToken());
                                }
                            }
                        }else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
                            if(gmPayCallback != null){
                                gmPayCallback.onPayCancel("");
                            }
                        }else{
                            if(gmPayCallback != null){
                                // The failure text is the localized message followed by the
                                // library's debug message.
                                gmPayCallback.onPayFailture("", activity.getString(R.string.pay_gm_pay_fail) + billingResult.getDebugMessage());
                            }
                        }
                    }
                })
                .build();
    }

    /**
     *
     * @param queryCache 是否仅为查询而连接
     */
    private void startConnection(boolean queryCache){
        // With queryCache true the connection only serves a pending query: on success
        // gmInitCallback runs once and is cleared, and the purchase steps are skipped.
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                L.i(TAG, "----连接状态：" + billingResult.getResponseCode() + "----"+billingResult.getDebugMessage());
                if(BillingClient.BillingResponseCode.OK == billingResult.getResponseCode()){
                    //连接成功

                    if(queryCache){
                        if(gmInitCallback != null){
                            gmInitCallback.onConnectSuccess();
                        }
                        // Cleared so a later query-mode connection does not rerun the same action.
                        gmInitCallback = null;
                        return;
                    }

                    // A non-empty token here means an earlier consume never reported OK, so it is
                    // retried before the new purchase starts.
                    String token = (String) SPUtils.get(activity,PURCHASETOKEN_KEY, "");
                    if(!TextUtils.isEmpty(token)){
                        consumeAsync(token);
                    }

                    List<String> skuList = new ArrayList<>();
                    skuList.add(sku);
                    // The SkuType strings are passed as the product type to querySkuDetailInfo.
                    String skuType = isGoogleSub?BillingClient.SkuType.SUBS: BillingClient.SkuType.INAPP;
                    querySkuDetailInfo(activity, skuList, skuType, (billingResult1, list) -> {
                        L.i("---查询商品信息"+sku + "---" + billingResult1.getResponseCode());
                        // Only the first result is bought. An empty list, for example from an
                        // unknown product id, is reported to the pay listener as a detail-lookup
                        // failure.
                        if(list.size() > 0){
                            ProductDetails productDetails = list.get(0);
                            GmCachedSkuInfoManager.getInstance().addSkuInfoToCache(productDetails);
                            buy(activity, productDetails);

                        }else{
                            if(gmPayCallback != null){
                                gmPayCallback.onPayFailture("", activity.getString(R.string.pay_gm_check_detail_fail) + billingResult1.getDebugMessage());
                            }
                        }
                    });
                }else{
                    //连接失败
                    if(gmInitCallback != null){
                        // A failed setup notifies whichever of the two listeners are set;
                        // gmInitCallback is not cleared on this path.
                        gmInitCallback.onConnectFail();
                    }
                    if(gmPayCallback != null){
                        gmPayCallback.onPayFailture("", activity.getString(R.string.pay_gm_pay_connet_fail));
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only reports the failure to both listeners. A later pay call builds a new client
                // and connects again.
                L.i(TAG, "连接失败，重新连接");
                if(gmPayCallback != null){
                    gmPayCallback.onPayFailture("", activity.getString(R.string.pay_gm_pay_connet_fail));
                }
                if(gmInitCallback != null){
                    gmInitCallback.onConnectFail();
                }
            }
        });
    }

    /**
     * 查询商品详情
     *
     * @param skuList 商品skuId
     * @param skuType 商品类型（订阅subs/内购inapp）
     * @param detailsResponseListener 查询回调
     */
    private void querySkuDetailsAsync(List<String> skuList, @BillingClient.SkuType String skuType, SkuDetailsResponseListener detailsResponseListener){
        {
            // Legacy SKU-details query on the current client; billingClient must already be built
            // and connected.
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(skuType);
            billingClient.querySkuDetailsAsync(params.build(), detailsResponseListener);
        }
    }

    /**
     * 支付
     *
     * @param activity 上下文
     * @param productDetails sku详情
     */
    private void buy(Activity activity, ProductDetails productDetails) {
        // The account id carries the order id as JSON and the profile id carries the environment.
        // For example, orderId "A1" in test mode gives {"orderId":"A1"} and
        // {"environment":"sandbox"}.
        BillingFlowParams.Builder billingFlowParamBuilder = BillingFlowParams.newBuilder();

        String env = PayRequest.isCurrentTest()? "sandbox":"production";
        JsonObject accountIdObject = new JsonObject();
        accountIdObject.addProperty("orderId", orderId); // 购买人id
        String obfuscatedAccountId = accountIdObject.toString();

        JsonObject profileIdObject = new JsonObject();
        profileIdObject.addProperty("environment", env); // 测试用户组
        String obfuscatedProfileId = profileIdObject.toString();

        //构建以产品详情创建的请求参数列表
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
        // A subscription purchase needs an offer token; the token of the first offer in the
        // product details is used.
        if (productDetails.getProductType().equals(BillingClient.ProductType.SUBS)) {
            //订阅
            builder.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());

        }
        billingFlowParamBuilder.setProductDetailsParamsList(Collections.singletonList(builder.build()));

        // In the upgrade path the account and profile ids come from the existing subscription, not
        // from this order.
        if(oldSubSku != null && oldToken != null){
            //升级
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
            Activity finalActivity = activity;
            // Runs asynchronously: the lambda takes the first subscription found and, if it has
            // account identifiers, adds replacement params built from oldToken, copies its ids and
            // launches the flow.
            billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, list) -> {
                if(!list.isEmpty()){
                    currentSusProduct = list.get(0);
                }
                if(currentSusProduct != null && currentSusProduct.getAccountIdentifiers() != null){
                    // 立即生效，剩余时间按比例计算
                    BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(oldToken)
                            .setReplaceProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                            .build();
                    billingFlowParamBuilder.setSubscriptionUpdateParams(subscriptionUpdateParams);

                    String currentAccountId = currentSusProduct.getAccountIdentifiers().getObfuscatedAccountId();
                    String currentProfileId = this.currentSusProduct.getAccountIdentifiers().getObfuscatedProfileId();
                    billingFlowParamBuilder.setObfuscatedAccountId(currentAccountId);
                    billingFlowParamBuilder.setObfuscatedProfileId(currentProfileId);
                    realLaunchBilling(finalActivity, billingFlowParamBuilder);
                }
            });

        }else{
            //订阅或一次性支付
            billingFlowParamBuilder.setObfuscatedAccountId(obfuscatedAccountId);
            billingFlowParamBuilder.setObfuscatedProfileId(obfuscatedProfileId);
        }

        realLaunchBilling(activity, billingFlowParamBuilder);

    }

    /**
     * The BillingResult returned by launchBillingFlow is not checked, so the outcome arrives only
     * through the purchase listener set in initBillingClient.
     */
    private void realLaunchBilling(Activity activity, BillingFlowParams.Builder builder) {
        BillingFlowParams flowParams = builder.build();
        billingClient.launchBillingFlow(activity, flowParams);
    }

    /**
     * Key for the single pending consume token; each consumeAsync overwrites it, so only the
     * latest token is retried.
     */
    private final String PURCHASETOKEN_KEY = "PURCHASETOKEN_KEY";
    /**
     * 消耗商品
     * @param purchaseToken GM支付商品返回的purchaseToken
     */
    private void consumeAsync(String purchaseToken) {
        // The token is saved before consuming, so a consume that never reports OK is retried on
        // the next purchase connection.
        SPUtils.put(activity, PURCHASETOKEN_KEY, purchaseToken);
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                L.i(TAG, "---消耗："+billingResult.getResponseCode()+"----" + purchaseToken);
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    L.i(TAG, "---消耗商品成功");
                    // Cleared only on OK. On failure the token stays for the retry in
                    // startConnection, and the failure is recorded through Umeng.onEvent.
                    SPUtils.put(activity, PURCHASETOKEN_KEY, "");
                } else {
                    Umeng.onEvent(activity, "mmc_gm_pay_info","消耗商品失败 Code:" + billingResult.getResponseCode() + " Message:" + billingResult.getDebugMessage());
                }
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Acknowledges only purchases that are in PURCHASED state and not yet acknowledged; pending or
     * already acknowledged purchases are left as they are. The result is not passed to any
     * listener.
     */
    private void acknowledgeSub(Purchase purchase){
        // 查询订阅是否已确认（只有状态为 PURCHASED 的订阅才需要确认）
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                // 订阅未确认，调用 acknowledgePurchase 方法进行确认
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // 确认订阅成功
                            L.i(TAG, "确认订阅购买交易成功");
                        } else {
                            // 确认订阅失败
                            L.i(TAG, "确认订阅购买交易失败");
                        }
                    }
                };
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
            }
        }
    }

    /**
     * 查询当前订阅商品的是否正常订阅
     */
    public void queryPurchases(Activity activity, GmQuerySkuCallback gmQuerySkuCallback){
        // Queries subscription purchases. With no client yet, it registers gmInitCallback, builds
        // a client and connects in query mode, so the query runs after setup. Otherwise it queries
        // the existing client directly. A failed connection never calls gmQuerySkuCallback.
        this.activity = activity;
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        if(billingClient == null){

            gmInitCallback =new GmInitCallback() {
                @Override
                public void onConnectSuccess() {
                    billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult1, list) -> {
                        handleQueryPurchaseCallback(gmQuerySkuCallback, list);
                    });
                }

                @Override
                public void onConnectFail() {

                }
            };
            initBillingClient();
            startConnection(true);
        }else{
            billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult1, list) -> {
                handleQueryPurchaseCallback(gmQuerySkuCallback, list);
            });
        }
    }

    private void handleQueryPurchaseCallback(GmQuerySkuCallback gmQuerySkuCallback, List<Purchase> list){
        // Delivers on the main thread: directly when already on it, otherwise posted through a
        // main-looper Handler.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()){
            gmQuerySkuCallback.onResult(list);
        }else{
            new Handler(Looper.getMainLooper()).post(() -> {
                gmQuerySkuCallback.onResult(list);
            });
        }
    }

    /**
     * 查询订阅商品详情
     *
     * @param skuList 商品sku
     * @param productDetailsResponseListener 商品详情回调
     */
    public void querySubSkuDetails(Activity activity, List<String> skuList, ProductDetailsResponseListener productDetailsResponseListener) {
        // Subscription variant of querySkuDetailInfo.
        querySkuDetailInfo(activity, skuList, BillingClient.SkuType.SUBS, productDetailsResponseListener);
    }

    /**
     * 查询内购商品详情
     *
     * @param skuList 商品sku
     * @param productDetailsResponseListener 商品详情回调
     */
    public void queryInAppSkuDetails(Activity activity, List<String> skuList, ProductDetailsResponseListener productDetailsResponseListener) {
        // In-app (one-time) variant of querySkuDetailInfo.
        querySkuDetailInfo(activity, skuList, BillingClient.SkuType.INAPP, productDetailsResponseListener);
    }

    /**
     * 查询商品详情
     *
     * @param skuProductIdList 商品sku
     * @param productType 商品类型，订阅subs/内购inapp
     * @param productDetailsResponseListener 商品详情回调
     */
    public void querySkuDetailInfo(Activity activity, List<String> skuProductIdList, String productType, ProductDetailsResponseListener productDetailsResponseListener) {
        // Builds one product entry per id, all with the same type; ids [a, b] with subs give two
        // subs entries in one request.
        this.activity = activity;
        QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
        List<QueryProductDetailsParams.Product> queryProductList = new ArrayList<>(skuProductIdList.size());
        for (String productId : skuProductIdList) {
            QueryProductDetailsParams.Product queryProductDetailsParams = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType).build();
            queryProductList.add(queryProductDetailsParams);
        }
        params.setProductList(queryProductList);

        // Same lazy-connect pattern as queryPurchases: the query runs from gmInitCallback after a
        // query-mode connection succeeds, and nothing is delivered if the connection fails.
        if(billingClient == null){
            gmInitCallback = new GmInitCallback() {
                @Override
                public void onConnectSuccess() {
                    billingClient.queryProductDetailsAsync(params.build(), (billingResult, list) -> {
                        handleQuerySkuInfoCallback(productDetailsResponseListener, billingResult, list);
                    });
                }

                @Override
                public void onConnectFail() {

                }
            };
            initBillingClient();
            startConnection(true);
        }else {
            billingClient.queryProductDetailsAsync(params.build(), (billingResult, list) -> {
                handleQuerySkuInfoCallback(productDetailsResponseListener, billingResult, list);
            });
        }
    }

    private void handleQuerySkuInfoCallback(ProductDetailsResponseListener productDetailsResponseListener, BillingResult billingResult, List<ProductDetails> list){
        // Same main-thread delivery as handleQueryPurchaseCallback; the billing result is passed
        // through unchanged.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()){
            productDetailsResponseListener.onProductDetailsResponse(billingResult, list);
        }else{
            new Handler(Looper.getMainLooper()).post(() -> {
                productDetailsResponseListener.onProductDetailsResponse(billingResult, list);
            });
        }
    }

    /**
     * Pay-method flag passed to OrderAsync.buildOrderJson for this payment path.
     */
    public static final String GMPAY_FLAG = "5";
    /**
     * Builds the order JSON string from the device unique id and channel code read through
     * MMCPayUtil, plus the encoded service content. serviceContent must be non-null because
     * encodeContent is called on it.
     */
    public static String getGmpayOrderContent(Activity context, String uniqueOrderId, String orderTitle, String orderDescription, MMCPayController.ServiceContent serviceContent, String notifyUrl, String promotionCode, int multiple){

        String uniqueId = MMCPayUtil.getUniqueId(context);
        String channelCode = MMCPayUtil.getChannel(context);
        return OrderAsync.buildOrderJson("1", orderTitle, orderDescription, serviceContent.encodeContent(), channelCode, GMPAY_FLAG, uniqueOrderId, uniqueId, "CN", notifyUrl, promotionCode, multiple).toString();
    }

    /**
     * Pending action for a query-mode connection. The query methods set it before
     * startConnection(true); it runs once on success and is then cleared.
     */
    private GmInitCallback gmInitCallback;
}
