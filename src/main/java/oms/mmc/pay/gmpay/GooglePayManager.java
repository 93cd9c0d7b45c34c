/*
 * Holds the state of a single Google Play billing payment in a process-wide singleton. start
 * stores the activity, product, order and service data, the restore flag and the listener, then
 * builds a BillingClient and begins connecting. pay and payWithRestore both lead into start; they
 * differ in whether service data and the restore flag are supplied. buildOrderInfo stands apart
 * and assembles the order request text for the server from device identifiers and product details.
 */
package oms.mmc.pay.gmpay;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.info.DeviceInfo;

/**
 * Google支付管理类
 */
public class GooglePayManager {
    private final String purchaseTokenKey = "PURCHASETOKEN_KEY";
    private final String channelName = "gmPay";
    private OnGmpayListener listener;
    private BillingClient billingClient;
    private Activity activity;
    private boolean restorePurchase;
    private String productId;//商品ID
    private String serviceId;//服务ID
    private String orderId;//订单ID
    private String serviceContent;//服务内容


    /**
     * 构造函数
     */
    private GooglePayManager() {
    }

    /**
     * The holder class creates the single instance on the first getInstance call, and class
     * initialisation makes that lazy creation thread-safe.
     */
    private static class SingletonHolder {
        private final static GooglePayManager instance = new GooglePayManager();
    }

    /**
     * 获取Google支付管理类的对象
     * @return Google支付管理类对象
     */
    public static GooglePayManager getInstance() {
        return SingletonHolder.instance;
    }

    private void initBillingClient() {
        // The client is built from the activity field, so start must assign it before this runs;
        // pending purchases are enabled on the builder.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {

                    }
                }).build();

    }

    private void connectBilling(final boolean restorePurchase) {
        // Connecting is asynchronous: setup results and disconnections reach the listener passed
        // here rather than being returned.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * 获取订购需要的数据集
     * @param activity
     * @param languageCode
     * @param productId
     * @param serviceId
     * @param content
     * @param productName
     * @param productAlias
     * @param price
     * @return 订购数据的文本
     */
    public static String buildOrderInfo(Activity activity, String languageCode, String productId, String serviceId, MMCPayController.ServiceContent content, String productName, String productAlias, int price) {
        // The user id and Android id identify the device in the order; the rest combines fixed
        // values and the "CN" region with the caller's language, product name, alias and price.
        String userId = DeviceInfo.getUserId(activity);
        String androidId = DeviceInfo.getAndroidId(activity);
        return OrderAsync.buildOrderData("1", productId, serviceId, content.encodeContent(), androidId, "5", languageCode, userId, "CN", productName, productAlias, price).toString();
    }

    /**
     * 发起支付,并开启恢复购买
     *
     * @param activity
     * @param productId
     * @param orderId
     * @param serviceId
     * @param serviceContent 服务内容
     */
    public void payWithRestore(Activity activity, String productId, String orderId, String serviceId, String serviceContent, OnGmpayListener listener) {
        start(activity, productId, orderId, serviceId, serviceContent, true, listener);
    }

    //发起支付,不恢复购买
    public void pay(Activity activity, String productId, String orderId, OnGmpayListener listener) {
        // Passes null service id and content and false for restore, where payWithRestore passes
        // real values and true.
        start(activity, productId, orderId, null, null, false, listener);
    }

    public void start(Activity activity, String productId, String orderId, String serviceId, String serviceContent, boolean restorePurchase, OnGmpayListener listener) {
        // Every field is overwritten on each call, so a second payment started before the first
        // one finishes replaces the first one's state and listener.
        this.activity = activity;
        this.productId = productId;
        this.orderId = orderId;
        this.serviceId = serviceId;
        this.serviceContent = serviceContent;
        this.restorePurchase = restorePurchase;
        this.listener = listener;

        // The billing client is rebuilt on every start, after the fields are set, because
        // initBillingClient reads the stored activity.
        initBillingClient();
        connectBilling(false);
    }


}
