/*
 * Runs one payment. pay() stores the request, createOrder builds an order string for the channel
 * chosen by the static flow, and OrderAsync asks the server to add the order. OrderCallback then
 * completes it through PayHelper.payFree, offers a retry, or hands the returned id to the matching
 * channel helper. Channel outcomes come back through one PayListener, which turns them into
 * notifySuccess, notifyFailure or notifyCancel. Those post to the main thread before calling the
 * OnOrderResult listener, using the four-argument OnOrderResult2 form when the listener implements
 * it. MMPAY orders wait in delayedTask until onInitFinish reports initialisation.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.R;
import oms.mmc.pay.alipay.AliPayHelper;
import oms.mmc.pay.alipay.AliPayUtils;
import oms.mmc.pay.gmpay.GooglePayExtra;
import oms.mmc.pay.gmpay.GMPayHelper;
import oms.mmc.pay.mmpay.MMpay;
import oms.mmc.pay.mmpay.MmPayUtils;
import oms.mmc.pay.unionpay.Unionpay;
import oms.mmc.pay.unionpay.UnionpayHelper;
import oms.mmc.pay.wxpay.WxPayHandler;
import oms.mmc.pay.wxpay.WxPayUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MMCUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MMCPayController
{
    public static final String TAG = MMCPayController.class.getSimpleName();

    /**
     * Channel handlers created lazily by the getters with the shared payListener; OrderCallback
     * reads these fields directly, so if the getter has not run before the server reply, null is
     * what reaches the channel helper.
     */
    WxPayHandler wxPay;
    AliPayHelper aliPay;
    Unionpay unionPay;
    MMpay mmPay;

    OrderAsync orderAsync;
    PayListener payListener; // 结果回调监听
    /**
     * Request of the latest pay() call. The constructor's callback writes the server order id into
     * its orderId, and PayListener uses these fields when reporting; when it is null, PayListener
     * instead tries to parse the channel's orderId string as GooglePayExtra.
     */
    PayIntentParams payParams;
    private Context context;
    private OnOrderResult resultListener;

    private boolean pendingFlag = false;
    /**
     * Holds at most one order waiting for MMPAY initialisation; set by OrderCallback, then run and
     * cleared by onInitFinish.
     */
    DelayedTask delayedTask;
    /**
     * Set only in onInitFinish, and only when mmPay is non-null.
     */
    boolean initFinished = false;

    /**
     * Passed to channel helpers and PayHelper so they can announce new order ids; the first entry
     * is always the constructor's callback that copies the id into payParams.
     */
    List<OnOrderCallBack> callbacks = new ArrayList<OnOrderCallBack>();
    private Handler handler;

    public enum MMCPayFlow
    {
        ALIPAY, WECHAT, UNIONPAY, GMPAY, MMPAY, NONE,
    }

    /**
     * Static, so every controller shares it, and it is read twice: by createOrder to build the
     * order string and again by OrderCallback when the reply arrives. If it changes in between,
     * the payment is started on a different channel than the one the order was built for.
     */
    public static MMCPayFlow flow = MMCPayFlow.NONE;

    public MMCPayController(Context context, OnOrderResult resultListener)
    {
        this.context = context;
        this.resultListener = resultListener;
        this.payListener = new PayListener();
        this.orderAsync = OrderAsync.getInstance(this.context);
        // Bound to the main looper, so listener callbacks run on the UI thread whatever thread
        // reports the result.
        handler = new Handler(Looper.getMainLooper());
        // Keeps payParams.orderId equal to the latest announced server id, which PayListener then
        // reports with success, failure or cancel.
        addOrderCallBack(new OnOrderCallBack()
        {

            @Override
            public void callback(String onlineOrderId, int orderPlatformid)
            {
                if (payParams != null)
                {
                    payParams.orderId = onlineOrderId;
                }
            }
        });
    }

    /**
     * 运行在主线程的方法
     */
    public void runOnMainThread(Runnable r)
    {
        // Always posts, even from the main thread, so the listener runs after the current call
        // stack returns.
        handler.post(r);
    }

    public void addOrderCallBack(OnOrderCallBack callBack)
    {
        // A null callback is ignored rather than stored.
        if (callBack != null)
        {
            callbacks.add(callBack);
        }
    }

    /**
     * 获取支付宝支付实现类
     */
    public AliPayHelper getAliPay(Activity activity)
    {
        // Built once; later calls return the first instance even when a different activity is
        // passed.
        if (aliPay == null)
        {
            aliPay = new AliPayHelper(activity, payListener);
        }
        return aliPay;
    }

    /**
     * 获取银联支付实现类
     */
    public Unionpay getUnionPay(Activity activity)
    {
        if (unionPay == null)
        {
            unionPay = new Unionpay(activity, payListener);
        }
        return unionPay;
    }

    /**
     * 获取微信支付实现类
     */
    public WxPayHandler getWxPay(Activity activity)
    {
        if (wxPay == null)
        {
            wxPay = new WxPayHandler(activity, payListener);
        }
        return wxPay;
    }

    public void pay(final Activity activity, PayIntentParams params)
    {
        // With no channel selected the call returns without notifying the listener.
        if (flow == MMCPayFlow.NONE)
        {
            return;
        }
        // Replaces any earlier request, so a result still arriving for a previous pay() is
        // reported with this request's fields.
        this.payParams = params;
        createOrder(activity);
    }

    private void createOrder(final Activity activity)
    {
        // Only the branch matching flow fills orderInfo. The builders take different fields:
        // productName and productContent only for ALIPAY and WECHAT, the online order id and
        // platform id for all but MMPAY.
        String orderInfo = null;
        if (flow == MMCPayFlow.ALIPAY)
        {
            orderInfo = AliPayUtils.createOrderInfo(activity,
                    payParams.username,
                    payParams.productid,
                    payParams.serverid,
                    payParams.serviceContent,
                    payParams.productName,
                    payParams.productContent,
                    payParams.prizeid,
                    payParams.onLineOrderId,
                    payParams.orderPlatformid);
        } else if (flow == MMCPayFlow.WECHAT)
        {
            orderInfo = WxPayUtils.buildOrderContent(activity,
                    payParams.username,
                    payParams.productid,
                    payParams.serverid,
                    payParams.serviceContent,
                    payParams.productName,
                    payParams.productContent,
                    payParams.isWxPayV3,
                    payParams.prizeid,
                    payParams.onLineOrderId,
                    payParams.orderPlatformid);
        } else if (flow == MMCPayFlow.UNIONPAY)
        {
            orderInfo = UnionpayHelper.getUnionOrderContent(activity,
                    payParams.username,
                    payParams.productid,
                    payParams.serverid,
                    payParams.serviceContent,
                    payParams.prizeid,
                    payParams.onLineOrderId,
                    payParams.orderPlatformid);
        } else if (flow == MMCPayFlow.GMPAY)
        {
            orderInfo = GMPayHelper.getGmpayOrderContent(activity,
                    payParams.username,
                    payParams.productid,
                    payParams.serverid,
                    payParams.serviceContent,
                    payParams.prizeid,
                    payParams.onLineOrderId,
                    payParams.orderPlatformid);
        } else if (flow == MMCPayFlow.MMPAY)
        {
            orderInfo = MmPayUtils.createOrderInfo(activity,
                    payParams.username,
                    payParams.productid,
                    payParams.serverid,
                    payParams.serviceContent,
                    payParams.prizeid);
        }

        // An empty order string from the builder reports failure with every field null, and no
        // server request is made.
        if (TextUtils.isEmpty(orderInfo))
        {
            notifyFailure(null, null, null, null, null);
        } else
        {
            String logMessage = "[PAY] [Order] [Add] " + "支付第一步请求添加订单时候开发者生成的ServiceContent内容:" + "\n" + payParams.serviceContent.getContent();
            // 开始请求，获取订单号；根据是否成功，来进入下一步
            orderAsync.requestAddOrder(activity, orderInfo, new OrderCallback(MMCPayController.this, activity, orderInfo));
        }
    }

    /**
     * Handles the server's add-order reply and starts the channel payment; it is also handed to
     * the retry dialog, so a retried request reports back to this same callback.
     */
    class OrderCallback implements OnOrderCallBack
    {
        final Activity activity;
        final String orderInfo;
        final MMCPayController payController;

        OrderCallback(MMCPayController payController, Activity activity, String orderInfo)
        {
            this.payController = payController;
            this.activity = activity;
            this.orderInfo = orderInfo;
        }

        @Override
        public void callback(String orderId, int orderPlatformid)
        {
            // When the activity is finishing the reply is dropped without notifying the listener.
            if (MMCUtil.isActivityFinishing(activity))
            { // 如果请求结果时候，Activity已经销毁了
                return;
            }

            // Platform id 2 with a non-empty id goes to PayHelper.payFree instead of a channel;
            // platform id 0 or an empty id shows the retry dialog; anything else proceeds with the
            // current flow's channel.
            if (orderPlatformid == 2 && !TextUtils.isEmpty(orderId))
            {
                PayHelper.payFree(orderId, orderPlatformid,
                        payController.payParams.productid,
                        payController.payParams.serverid,
                        payController.payParams.serviceContent,
                        payController.callbacks, payController);

            } else if (orderPlatformid == 0 || TextUtils.isEmpty(orderId))
            {
                PayHelper.showRetryDialog(activity, orderInfo, this, payController.orderAsync, payController);
            } else
            {
                try
                {
                    // ALIPAY, WECHAT and UNIONPAY pass the returned id, platform id and callbacks
                    // to their helpers together with the lazily created handler field.
                    if (MMCPayController.flow == MMCPayController.MMCPayFlow.ALIPAY)
                    { // 支付宝
                        AliPayUtils.pay(activity, payController.aliPay, orderId, orderPlatformid, payController.callbacks);
                    } else if (MMCPayController.flow == MMCPayController.MMCPayFlow.WECHAT)
                    { // 微信支付
                        WxPayUtils.handleOrder(activity, payController.wxPay, orderId, orderPlatformid, payController.payParams.isWxPayV3, payController.callbacks);
                    } else if (MMCPayController.flow == MMCPayController.MMCPayFlow.UNIONPAY)
                    { // 调用银联
                        UnionpayHelper.unipay(activity, payController.unionPay, orderId, orderPlatformid, payController.callbacks);
                    } else if (MMCPayController.flow == MMCPayController.MMCPayFlow.GMPAY)
                    { // 谷歌支付
                        // GMPAY and MMPAY first extract an id from the returned string; an empty
                        // extract reports failure with the request's product data and starts no
                        // payment.
                        String orderId2 = PayHelper.getOrderIdFromResult(orderId);
                        if (TextUtils.isEmpty(orderId2))
                        {
                            payController.notifyFailure(null,
                                    payController.payParams.productid,
                                    payController.payParams.serverid,
                                    payController.payParams.serviceContent, null);
                            return;
                        } else
                        {
                            // Subscriptions use subPay with two empty extra strings, one-off
                            // purchases use pay; both report to payListener rather than to
                            // callbacks.
                            if (payController.payParams.isGoogleSub)
                            { // 订阅
                                GMPayHelper.getInstance().subPay(activity, orderId2,
                                        payController.payParams.serverid, "", "", payController.payListener);
                            } else
                            {
                                GMPayHelper.getInstance().pay(activity, orderId2,
                                        payController.payParams.serverid, payController.payListener);
                            }

                        }
                    } else if (MMCPayController.flow == MMCPayController.MMCPayFlow.MMPAY)
                    { // MM支付
                        String orderId2 = PayHelper.getOrderIdFromResult(orderId);
                        if (TextUtils.isEmpty(orderId2))
                        {
                            payController.notifyFailure(null,
                                    payController.payParams.productid,
                                    payController.payParams.serverid,
                                    payController.payParams.serviceContent, null);
                            return;
                        } else
                        {
                            // When initialisation is done, any stale parked task is dropped and
                            // payment starts now; otherwise the order is parked under tag "3".
                            // Only one task is kept, so a second order parked before
                            // initialisation replaces the first.
                            if (payController.initFinished)
                            { // 初始化完成了，才可以进行下面步骤，否则需要初始化
                                payController.delayedTask = null;
                                payController.startMmPayOrder(activity, payController.mmPay, orderId2, orderPlatformid, payController.payParams.mmAppCode);
                            } else
                            { // 还没初始化结束
                                Toast.makeText(activity, R.string.com_velviria_pay_init, Toast.LENGTH_LONG).show();
                                // 将这个方法延迟，等待初始化完成了再执行
                                payController.delayedTask = new PendingOrderTask(this, "3", orderId2, orderPlatformid);
                            }
                        }
                    }
                } catch (Exception e)
                {
                    // Any exception from a channel helper becomes a failure notification carrying
                    // the request's product data but no order id.
                    LogUtil.e(TAG, "[PAY] pay方法执行出错", e);
                    e.printStackTrace();
                    payController.notifyFailure(null,
                            payController.payParams.productid,
                            payController.payParams.serverid,
                            payController.payParams.serviceContent, null);
                }
            }
        }
    }

    /**
     * MM基地初始化以后返回操作
     */
    class PendingOrderTask extends DelayedTask
    {
        final OrderCallback orderCallback;
        final String orderId;
        final int status;

        PendingOrderTask(OrderCallback orderCallback, String tag, String orderId, int status)
        {
            super(tag);
            this.orderCallback = orderCallback;
            this.orderId = orderId;
            this.status = status;
        }

        /**
         * Replays the parked order with the activity captured by the original OrderCallback, and
         * reads mmPay and mmAppCode from the controller at run time, not at parking time.
         */
        @Override
        public void run()
        {
            OrderCallback callback = this.orderCallback;
            MMCPayController payController = callback.payController;
            payController.startMmPayOrder(callback.activity,
                    payController.mmPay,
                    orderId, status,
                    payController.payParams.mmAppCode);
        }
    }

    // 延迟任务
    abstract class DelayedTask implements Runnable
    {
        String tag;

        public DelayedTask(String tag)
        {
            this.tag = tag;
        }

        /**
         * An empty own tag never matches, even against an empty argument; otherwise plain string
         * equality.
         */
        public boolean matchesTag(String tag)
        {
            if (TextUtils.isEmpty(this.tag))
            {
                return false;
            }
            return this.tag.equals(tag);
        }

        public void runDelayed(long delayMillis)
        {
            // Handler() binds to the calling thread's looper, so this must be called on a thread
            // that has one; onInitFinish passes 1000 ms.
            new Handler().postDelayed(this, delayMillis);
        }
    }

    public static interface OnOrderCallBack
    {
        /**
         * Receives the server order id and the platform id whenever a helper announces a new
         * order.
         */
        public void callback(String onlineOrderId, int orderPlatformid);
    }

    final void startMmPayOrder(Activity activity, MMpay mmPay, String orderId, int orderPlatformid, String mmAppCode)
    {
        // Announces the id to every callback first, so payParams.orderId already holds it when the
        // payment result comes back.
        PayHelper.notifyOrderCallbacks(callbacks, orderId, orderPlatformid);// 通知开发者最新订单号
        throw null;
    }

    /**
     * 支付结果监听
     */
    class PayListener implements OnMMCPayListener
    {

        /**
         * Only the controller creates it; the single instance is shared by all channel handlers
         * and GMPayHelper calls.
         */
        private PayListener()
        {
        }

        @Override
        public void onPayFailture(final String orderId, String errorCode)
        {
            // Without a stored request, the orderId string is parsed as GooglePayExtra JSON to
            // recover order, product, service and content; if parsing yields null it is reported
            // as a bare order id. With a request, payParams.orderId is reported instead of the
            // argument.
            if (payParams == null)
            {
                if (TextUtils.isEmpty(orderId))
                {
                    notifyCancel(null, null, null, null);
                } else
                {
                    GooglePayExtra extra = GooglePayExtra.fromJson(orderId);
                    if (extra == null)
                    { // 为null时，orderId应该就是订单号了，没有任何extra额外参数
                        notifyFailure(orderId, null, null, null, null);
                    } else
                    {
                        notifyFailure(extra.getOrderId(), extra.getProductId(), extra.getServiceId(), extra.getServiceContent(), null);
                    }
                }
            } else
            {
                notifyFailure(payParams.orderId,
                        payParams.productid,
                        payParams.serverid,
                        payParams.serviceContent, errorCode);
            }
        }

        @Override
        public void onPayCancel(String orderId)
        {
            if (payParams == null)
            {
                if (TextUtils.isEmpty(orderId))
                {
                    notifyCancel(null, null, null, null);
                } else
                {
                    // Same recovery as onPayFailture: parsed extra first, bare id if it does not
                    // parse, all nulls when the string is empty.
                    GooglePayExtra extra = GooglePayExtra.fromJson(orderId);
                    if (extra == null)
                    { // 为null时，orderId应该就是订单号了，没有任何extra额外参数
                        notifyCancel(orderId, null, null, null);
                    } else
                    {
                        notifyCancel(extra.getOrderId(), extra.getProductId(), extra.getServiceId(), extra.getServiceContent());
                    }
                }
            } else
            {
                notifyCancel(payParams.orderId, payParams.productid, payParams.serverid, payParams.serviceContent);
            }
        }

        @Override
        public void onPaySuccessed(final String orderId)
        {
            // Without a stored request, success is reported only when orderId parses as
            // GooglePayExtra; an empty or unparsable id produces no notification.
            if (payParams == null)
            {
                if (!TextUtils.isEmpty(orderId))
                {
                    GooglePayExtra extra = GooglePayExtra.fromJson(orderId);
                    if (extra != null)
                    {
                        notifySuccess(extra.getOrderId(), extra.getProductId(), extra.getServiceId(), extra.getServiceContent());
                    }
                }
            } else
            {
                // payParams.orderId wins. When it is empty the channel string is tried as
                // GooglePayExtra, and if that yields null the string itself is reported, e.g. a
                // plain id that is not JSON passes through unchanged.
                String onlineOrderId = payParams.orderId;
                if (TextUtils.isEmpty(onlineOrderId))
                {
                    // 没有得到订单号，则去订单号有可能是在extra里
                    GooglePayExtra extra = GooglePayExtra.fromJson(orderId);
                    if (extra != null)
                    {
                        onlineOrderId = extra.getOrderId();
                    } else
                    {
                        onlineOrderId = orderId;
                    }
                }
                notifySuccess(onlineOrderId, payParams.productid, payParams.serverid, payParams.serviceContent);
            }
        }

        @Override
        public void onInitFinish(String message)
        {
            // Only acts when mmPay exists. The parked task is run 1000 ms later and the field is
            // cleared at once, so it runs a single time.
            if (mmPay != null)
            { // 只有mm基地的才处理这个，其他渠道不用管
                initFinished = true;
                // 如果处理有延迟任务，需要执行
                if (delayedTask != null && delayedTask.matchesTag("3"))
                { // 执行等待中的订单
                    delayedTask.runDelayed(1000);
                    delayedTask = null;
                }
            }
        }

        @Override
        public void onBillingFinish(String message, HashMap<String, Object> arg1)
        {
        }

        @Override
        public void onQueryFinish(String message, HashMap<String, Object> arg1)
        {
        }

        @Override
        public void onUnsubscribeFinish(String message)
        {
        }

        @Override
        public void onInitFinished()
        {
        }

        @Override
        public void onBeforeApply()
        {
        }

        @Override
        public void onAfterApply()
        {
        }

        @Override
        public void onBeforeDownload()
        {
        }

        @Override
        public void onAfterDownload()
        {
        }

        @Override
        public void onGMPaySuccessed(final String orderId, final int orderPlatformid, final String productId, final String serverId)
        {
            // With no request or no online order id, the purchase is sent to the server without
            // waiting and success is reported immediately. Otherwise success waits for
            // sendResultSuccess, and a false reply becomes onPayFailture with error code "50000".
            if (payParams == null || TextUtils.isEmpty(payParams.onLineOrderId))
            {
                orderAsync.sendGmResult(orderId, orderPlatformid, productId, serverId, null, null);
                onPaySuccessed(orderId);
            } else
            {
                orderAsync.sendGmResult(orderId, orderPlatformid, productId, serverId, null, new OrderAsync.OnGmResultListener()
                {

                    @Override
                    public void sendResultSuccess(boolean isSuccess)
                    { // 判断是否回调服务器成功，成功的话，发送成功回调，否则，发送失败的回调
                        if (isSuccess)
                        {
                            onPaySuccessed(orderId);
                        } else
                        {
                            onPayFailture(orderId, "50000");
                        }
                    }

                });
            }
        }

    }

    /**
     * 执行订单支付完成后，调用银联支付回调。
     */
    public void onUnionPayResult(int requestCode, int resultCode, Intent data)
    {

        // Ignored unless the flow is UNIONPAY and getUnionPay has already created the handler.
        if (unionPay != null && flow == MMCPayFlow.UNIONPAY)
        {
            unionPay.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void destroyWxPay()
    {
        if (wxPay != null)
        {
            // Clears the callback on the WECHAT handler but keeps the handler object, so getWxPay
            // still returns it afterwards.
            wxPay.clearCallback();
        }
    }

    /**
     * 开发者的回调，取消支付时候的回调
     */
    public void notifyCancel(final String orderId, final String productId, final String serviceId,
            final ServiceContent serviceContent)
    {
        // Runs on the main thread; a null listener drops the result, OnOrderResult2 listeners also
        // get the order id, and plain OnOrderResult listeners get only product, service and
        // content.
        runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (resultListener == null)
                {
                    return;
                }
                if (resultListener instanceof OnOrderResult2)
                {
                    OnOrderResult2 result2 = (OnOrderResult2) resultListener;
                    result2.onPayCancel(orderId, productId, serviceId, serviceContent);
                } else
                {
                    resultListener.onPayCancel(productId, serviceId, serviceContent);
                }
            }
        });
    }

    /**
     * 开发者回调，支付失败时候的回调
     * 
     * @param orderId 服务器订单id
     * @param productId 产品ID
     * @param serviceId 服务器ID
     * @param serviceContent 开发者上传的内容
     * @param errorCode 错误代码
     */
    public void notifyFailure(final String orderId, final String productId,
            final String serviceId, final ServiceContent serviceContent, final String errorCode)
    {
        // Same dispatch as notifyCancel; the errorCode argument is captured but neither listener
        // form receives it.
        runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (resultListener == null)
                {
                    return;
                }
                if (resultListener instanceof OnOrderResult2)
                {
                    OnOrderResult2 result2 = (OnOrderResult2) resultListener;
                    result2.onPayFailture(orderId, productId, serviceId, serviceContent);
                } else
                {
                    resultListener.onPayFailture(productId, serviceId, serviceContent);
                }
            }
        });
    }

    /**
     * 开发者回调，支付成功回调
     * 
     * @param orderId 服务器订单id
     * @param productId 产品ID
     * @param serviceId 服务器ID
     * @param serviceContent 开发者上传的内容
     */
    public void notifySuccess(final String orderId, final String productId, final String serviceId,
            final ServiceContent serviceContent)
    {
        // Same dispatch as notifyCancel, with the success methods.
        runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (resultListener == null)
                {
                    return;
                }
                if (resultListener instanceof OnOrderResult2)
                {
                    OnOrderResult2 result2 = (OnOrderResult2) resultListener;
                    result2.onPaySuccessed(orderId, productId, serviceId, serviceContent);
                } else
                {
                    resultListener.onPaySuccessed(productId, serviceId, serviceContent);
                }
            }
        });
    }

    public static interface OnOrderResult
    {
        /**
         * 开发者回调，支付失败时候的回调
         * 
         * @param productId 产品ID
         * @param serviceId 服务器ID
         * @param serviceContent 开发者上传的内容
         */
        void onPayFailture(String productId, final String serviceId, ServiceContent serviceContent);

        /**
         * 开发者的回调，取消支付时候的回调
         * 
         * @param productId 产品ID
         * @param serviceId 服务器ID
         * @param serviceContent 开发者上传的内容
         */
        void onPayCancel(String productId, final String serviceId, ServiceContent serviceContent);

        /**
         * 开发者回调，支付成功回调
         * 
         * @param productId 产品ID
         * @param serviceId 服务器ID
         * @param serviceContent 开发者上传的内容
         */
        void onPaySuccessed(String productId, final String serviceId, ServiceContent serviceContent);
    }

    /**
     * Extends OnOrderResult, so implementations must also provide the three-argument methods, even
     * though the notify methods call only the four-argument ones on them.
     */
    public static interface OnOrderResult2 extends OnOrderResult
    {
        /**
         * 开发者回调，支付失败时候的回调
         * 
         * @param onlineOrderId 服务器订单id
         * @param productId 产品ID
         * @param serviceId 服务器ID
         * @param serviceContent 开发者上传的内容
         */
        void onPayFailture(String onlineOrderId, String productId, final String serviceId,
                ServiceContent serviceContent);

        /**
         * 开发者的回调，取消支付时候的回调
         * 
         * @param onlineOrderId 服务器订单id
         * @param productId 产品ID
         * @param serviceId 服务器ID
         * @param serviceContent 开发者上传的内容
         */
        void onPayCancel(String onlineOrderId, String productId, final String serviceId,
                ServiceContent serviceContent);

        /**
         * 开发者回调，支付成功回调
         * 
         * @param onlineOrderId 服务器订单id
         * @param productId 产品ID
         * @param serviceId 服务器ID
         * @param serviceContent
         *            开发者上传的内容，解析方法， {@link ServiceContent#parse(String)}
         */
        void onPaySuccessed(String onlineOrderId, String productId, final String serviceId,
                ServiceContent serviceContent);
    }

    /**
     * 开发者自定义数据类，用来返回服务器数据
     */
    public static class ServiceContent implements Parcelable
    {
        private int version;
        private String content;

        /**
         * 可以调用 {@link ServiceContent#parse(String)} 来解析来自服务器的数据。
         * 
         * @param version
         *            版本号
         * @param content
         *            自定义的内容，可以为任何值。
         * 
         */
        public ServiceContent(int version, String content)
        {
            super();
            this.version = version;
            this.content = content;
        }

        /**
         * 解析去回调的serviceContent;
         * 
         * @param serviceContent
         */
        public static ServiceContent parse(String serviceContent)
        {
            // Reverses encodeContent: OrderDecoder.decode, UTF-8 text, then a JSON object whose
            // "version" and "content" keys become the fields. Any exception, including a missing
            // key, is logged and yields null.
            try
            {
                // 解码
                byte[] de = OrderDecoder.decode(serviceContent);
                String decoder = new String(de, "UTF-8");
                JSONObject json = new JSONObject(decoder);
                int version = json.getInt("version");
                String content = json.getString("content");
                // 返回数据结果类
                return new ServiceContent(version, content);
            } catch (Exception e)
            {
                LogUtil.e(TAG, "parseServiceContent执行出错", e);
                return null;
            }
        }

        public String getContent()
        {
            return content;
        }

        public int getVersion()
        {
            return version;
        }

        public String encodeContent()
        {
            // Builds a JSON object with "version" and "content" and encodes it with OrderDecoder
            // in the form parse reads back. With org.json a null content leaves the key out, so
            // parse of that output returns null.
            JSONObject json = new JSONObject();
            try
            {
                json.put("version", version);
                json.put("content", content);
            } catch (JSONException e)
            {
                // A JSON error is only logged; the partly filled object is still encoded and
                // returned.
                LogUtil.e(TAG, "getContentString执行出错", e);
            }
            return OrderDecoder.encode(json.toString());
        }

        /*************************************************************************
         * Parcelable
         ************************************************************************/

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Written in the same order the Parcel constructor reads them; changing one side
            // requires changing the other.
            dest.writeInt(version);
            dest.writeString(content);
        }

        protected ServiceContent(Parcel in)
        {
            version = in.readInt();
            content = in.readString();
        }

        /**
         * Used by Android to rebuild instances from a Parcel through the protected constructor.
         */
        public static final Parcelable.Creator<ServiceContent> CREATOR = new Creator<ServiceContent>()
        {
            @Override
            public ServiceContent createFromParcel(Parcel source)
            {
                return new ServiceContent(source);
            }

            @Override
            public ServiceContent[] newArray(int size)
            {
                return new ServiceContent[size];
            }
        };
    }
}
