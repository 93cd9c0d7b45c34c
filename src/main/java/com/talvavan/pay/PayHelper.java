/*
 * Collects the pay module's entry points and helpers. Static setup stores the HMAC settings in
 * PayRequest and keeps the event and analysis handlers in static fields. Static result handlers
 * turn the Intent returned by a payment screen into listener or callback calls based on its
 * pay_status extra. Instance methods start the WeChat app, Alipay app and the two H5 flows from a
 * server pay string. Alipay runs PayTask on a new thread and posts its result map to mHandler,
 * which reports through mPayCallback; WeChat results come back through WxPayCallbackManager, and
 * onDestroy unregisters that listener.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.Purchase;
import com.talvavan.pay.bean.GmProductDetails;
import com.talvavan.pay.callback.PayPluginAnalysisEventHandler;
import com.talvavan.pay.gm.GmPayCallback;
import com.talvavan.pay.http.GsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.oversea.dialog.InvoiceDialog;
import com.talvavan.pay.oversea.listener.DefaultGmH5PayCallback;
import com.talvavan.pay.oversea.listener.GmH5PayCallback;
import com.talvavan.pay.oversea.listener.InvoiceCheckListener;
import com.talvavan.pay.wx.OnWXPayEntryaCallBack;
import com.talvavan.pay.wx.WxPayCallbackManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.util.L;
import oms.mmc.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付工具类
 */

public class PayHelper {
    /**
     * 支付结果
     */
    private static final String ALIPAY_PAY_SUCC = "9000";
    /**
     * 支付取消
     */
    private static final String ALIPAY_PAY_CANCEL = "6001";

    /**
     * 微信支付
     */
    public static final String WXPAY = "wechat_app";
    /**
     * 微信H5支付
     */
    public static final String WXPAY_H5 = "wechat_h5";
    /**
     * 支付宝支付
     */
    public static final String ALIPAY = "alipay_app";
    /**
     * 支付宝h5支付
     */
    public static final String ALIPAY_H5 = "alipay_wap";
    /**
     * PAYPAL支付
     */
    public static final String PAYPALPAY = "paypal_app";
    /**
     * GOOGLE支付
     */
    public static final String GMPAY = "google_iap";

    /**
     * 华为支付
     */
    public static final String HMSPAY = "huawei_iap";

    /**
     * chinatrust支付
     */
    public static final String CHINATRUST_PAY = "chinatrust";

    /**
     * alipay 支付标志
     */
    public static final int ALIPAY_PAY_FLAG = 1;

    /**
     * A null Context counts as finishing, so callers skip UI work. A context that is not an
     * Activity is never treated as finishing, while an Activity counts if it is finishing or
     * already destroyed.
     */
    public static boolean isFinishing(Context context) {
        if (context == null) return true;

        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }

            if (activity.isDestroyed()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 将timeInMis格式化输出
     *
     * @param timeInMis long
     * @return String
     */
    public static String getNeedTime(long timeInMis) {
        // Uses the 14-character pattern yyyyMMddHHmmss in the device locale and default time zone.
        // For example, 0 ms in a UTC+8 zone gives 19700101080000.
        return getNeedTime("yyyyMMddHHmmss", timeInMis);
    }


    public static String getNeedTime(String format, long timeInMis) {
        // SimpleDateFormat keeps mutable state, so a new instance is built on every call and no
        // formatter is shared between threads.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timeInMis));
    }

    /**
     * 根据timeStr取得具体时间
     *
     * @param timeStr String
     * @return long
     */
    public static long getDate(String timeStr) {
        return getDate("yyyyMMddHHmmss", timeStr);
    }

    public static long getDate(String format, String timeStr) {
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            // On any parse error the stack trace is printed and the current time is returned
            // instead of throwing, so a result of "now" can also mean the input did not parse.
            Date date = sf.parse(timeStr);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }

    /**
     * 获取时区（按小时分割）
     *
     * @return int
     */
    public static int getTimezoneOffset() {
        // Uses only the raw offset, so daylight saving is ignored, and integer division truncates
        // toward zero. A +5:30 zone (19800000 ms) gives 5, and a -3:30 zone gives -3.
        return TimeZone.getDefault().getRawOffset() / (1000 * 3600);
    }

    /**
     * 格式化时间为字符串（00:00:00）
     *
     * @param timeLong 需要格式化的时间
     * @return String
     */
    public static String formatLongToTimeStr(long timeLong) {

        long second = timeLong / 1000;

        // Hours do not wrap at 24, while minutes and seconds are taken modulo 60. For example,
        // 90061000 ms (25h 1m 1s) yields 25:01:01.
        long hour = second / 3600;
        long minute = second / 60 % 60;
        second = second % 60;

        StringBuilder sb = new StringBuilder();
        sb.append(String.format("%02d", hour)).append(":");
        sb.append(String.format("%02d", minute)).append(":");
        sb.append(String.format("%02d", second));
        return sb.toString();
    }

    /**
     * 格式化时间为字符串（00:00）
     *
     * @param timeLong 需要格式化的时间
     * @return String
     */
    public static String formatLongToTimeStr2(long timeLong) {

        long second = timeLong / 1000;

        // The whole-hour part is dropped, so 3725000 ms (1h 2m 5s) becomes 02:05. Durations of an
        // hour or more lose their hours in this format.
        long minute = second / 60 % 60;
        second = second % 60;

        StringBuilder sb = new StringBuilder();
        sb.append(String.format("%02d", minute)).append(":");
        sb.append(String.format("%02d", second));
        return sb.toString();
    }

    /**
     * 获取小时时间
     *
     * @param timeInMis 毫秒
     * @return long
     */
    public static long getHour(long timeInMis) {
        // Measures from now to the given time, so times in the past give negative results. Both
        // divisions truncate toward zero: a target 2.5 hours ahead gives 2, and one 2.5 hours
        // behind gives -2.
        long diff = (timeInMis - System.currentTimeMillis()) / (1000);

        return diff / 3600;
    }

    /**
     * 处理付款结果
     * 改方法已废弃，建议使用内层处理
     * {@link #handlePayLauncherResult(int, Intent, TalvavanPayListener)}
     *
     * @param requestCode int
     * @param resultCode  int
     * @param data        Intent
     * @param listener    TalvavanPayListener
     */
    @Deprecated
    public static void handlePayResult(int requestCode, int resultCode, Intent data, TalvavanPayListener listener) {
        // Reacts only to request code 567 with RESULT_OK and non-null data. Any other combination
        // is ignored, and the listener gets no call at all.
        if (requestCode == 567 && resultCode == Activity.RESULT_OK && data != null) {
            handlePayResultInternal(data, listener);
        }
    }

    /**
     * 处理付款结果
     * 改方法已废弃，建议使用内层处理
     * {@link #handlePayLauncherResultGM(int, Intent, GmPayCallback)}
     *
     * @param requestCode int
     * @param resultCode  int
     * @param data        Intent
     * @param callback    GmPayCallback
     */
    @Deprecated
    public static void handlePayResultGM(int requestCode, int resultCode, Intent data, GmPayCallback callback) {
        // Uses the same gate as handlePayResult but routes to the Google Play variant, which also
        // reports cancellation separately.
        if (requestCode == 567 && resultCode == Activity.RESULT_OK && data != null) {
            handlePayResultInternalGM(data, callback);
        }
    }

    /**
     * 处理付款结果
     *
     * @param resultCode int
     * @param data       Intent
     * @param listener   TalvavanPayListener
     */
    public static void handlePayLauncherResult(int resultCode, Intent data, TalvavanPayListener listener) {
        // Drops the request-code check of the deprecated variant. A non-OK result or null data
        // still produces no listener call.
        if (resultCode == Activity.RESULT_OK && data != null) {
            handlePayResultInternal(data, listener);
        }
    }

    /**
     * 处理付款结果
     *
     * @param resultCode int
     * @param data       Intent
     * @param callback   GmPayCallback
     */
    public static void handlePayLauncherResultGM(int resultCode, Intent data, GmPayCallback callback) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            handlePayResultInternalGM(data, callback);
        }
    }

    private static void handlePayResultInternal(Intent data, TalvavanPayListener listener) {
        // A missing pay_status extra defaults to 0, which lands in the failure branch. Only status
        // 2 counts as success; every other value, including 4, which the GM handlers treat as
        // cancel, is reported to onPayFail with a null argument.
        int payStatus = data.getIntExtra("pay_status", 0);
        if (payStatus == 2) {
            String orderData = data.getStringExtra("pay_order_data");
            if (listener != null) {
                listener.onPaySuccess(GsonUtils.fromJson(orderData, PayOrderModel.class));
            }
        } else {
            if (listener != null) {
                listener.onPayFail(null);
            }
        }
    }


    private static void handlePayResultInternalGM(Intent data, GmPayCallback callback) {
        // There are three outcomes here: status 2 is success, 4 is cancel, and anything else,
        // including a missing extra read as 0, is a failure with an empty message.
        int payStatus = data.getIntExtra("pay_status", 0);
        if (payStatus == 2) {
            String orderData = data.getStringExtra("pay_order_data");
            String skuData = data.getStringExtra("pay_sku_data");
            String purchaseData = data.getStringExtra("pay_purchase_data");
            if (callback != null) {
                // The order id falls back to an empty string when parsing the order JSON yields
                // null. The purchase and product details are passed on exactly as GsonUtils parses
                // them.
                PayOrderModel payOrderModel = GsonUtils.fromJson(orderData, PayOrderModel.class);
                callback.onSuccess(payOrderModel != null ? payOrderModel.getOrderId() : "", GsonUtils.fromJson(purchaseData, Purchase.class), GsonUtils.fromJson(skuData, GmProductDetails.class));
            }
        } else if (payStatus == 4) {
            if (callback != null) {
                callback.onCancel();
            }
        } else {
            if (callback != null) {
                callback.onFail("");
            }
        }
    }

    /**
     * Applies the same RESULT_OK and non-null gate as the other launcher handlers, then reports to
     * both the Google Play callback and an H5 callback.
     */
    public static void handlePayLauncherResultGMWithWeb(FragmentActivity context, int resultCode, Intent data, GmPayCallback callback,
                                                        GmH5PayCallback gmH5PayCallback) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            handlePayResultInternalGMWithWeb(context, data, callback, gmH5PayCallback);
        }
    }

    public static void handlePayResultInternalGMWithWeb(FragmentActivity context, Intent data, GmPayCallback callback,
                                                        GmH5PayCallback gmH5PayCallback) {
        // Without a supplied H5 callback, a DefaultGmH5PayCallback bound to the activity is used.
        // Every branch below therefore notifies an H5 callback even when GmPayCallback is null.
        GmH5PayCallback h5Callback = gmH5PayCallback;
        if (h5Callback == null) {
            h5Callback = new DefaultGmH5PayCallback(context);
        }
        int payStatus = data.getIntExtra("pay_status", 0);
        if (payStatus == 2) {
            String orderData = data.getStringExtra("pay_order_data");
            String skuData = data.getStringExtra("pay_sku_data");
            String purchaseData = data.getStringExtra("pay_purchase_data");
            // pay_web_data is read only in this web variant and is handed unparsed to the H5
            // callback together with the order id.
            String webData = data.getStringExtra("pay_web_data");
            PayOrderModel payOrderModel = GsonUtils.fromJson(orderData, PayOrderModel.class);
            String orderId = payOrderModel != null ? payOrderModel.getOrderId() : "";
            if (callback != null) {
                // In each branch GmPayCallback is notified first and the H5 callback second.
                callback.onSuccess(orderId, GsonUtils.fromJson(purchaseData, Purchase.class), GsonUtils.fromJson(skuData, GmProductDetails.class));
            }
            h5Callback.onSuccess(orderId, webData);
        } else if (payStatus == 4) {
            if (callback != null) {
                callback.onCancel();
            }
            h5Callback.onCancel();
        } else {
            if (callback != null) {
                callback.onFail("");
            }
            h5Callback.onFail();
        }
    }

    /**
     * There is no status check, so every call reports success, passing the given order id and web
     * data unchanged. A null H5 callback again falls back to DefaultGmH5PayCallback.
     */
    public static void handlePayChinaTrustResult(
            FragmentActivity context,
            String orderId,
            String webData,
            GmH5PayCallback gmH5PayCallback) {
        GmH5PayCallback h5Callback = gmH5PayCallback;
        if (h5Callback == null) {
            h5Callback = new DefaultGmH5PayCallback(context);
        }

        h5Callback.onSuccess(orderId, webData);
    }

    /**
     * Returns -1 when the result is not OK, the data is null or pay_status is absent. This keeps
     * "no answer" distinct from the 0 default used by the other handlers, and the raw status
     * otherwise passes through.
     */
    public static int getWebGmPayBackPayStatus(int resultCode, Intent data) {
        int payStatus = -1;

        if (resultCode == Activity.RESULT_OK && data != null) {
            payStatus = data.getIntExtra("pay_status", -1);
        }

        return payStatus;
    }

    public static void judgeShowInvoiceDialog(FragmentActivity activity, String payType, String orderId) {
        // Only chinatrust payments with a non-empty order id go further.
        // PayRequest.reqCheckInvoice then decides whether the InvoiceDialog opens, and a failed
        // check shows nothing.
        if (TextUtils.isEmpty(payType) || !payType.equals(PayHelper.CHINATRUST_PAY) || TextUtils.isEmpty(orderId)) {
            return;
        }
        PayRequest.reqCheckInvoice(activity, orderId, new InvoiceCheckListener() {
            @Override
            public void onSuccess() {
                new InvoiceDialog(activity, orderId).show();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * 初始化
     *
     * @param isDebug         boolean
     * @param payHmacName     String
     * @param payHmacSecret   String
     * @param payEventHandleC IPayEventHandle
     */
    public static void setUpPay(boolean isDebug, String payHmacName, String payHmacSecret, IPayEventHandle payEventHandleC) {
        // Sets the PayRequest environment (isDebug selects the test URL) and the HMAC name and
        // secret, then replaces the stored event handler. A second call overwrites all four.
        PayRequest.setTestUrl(isDebug);
        PayRequest.setHmacName(payHmacName);
        PayRequest.setHmacSecret(payHmacSecret);
        sPayEventHandle = payEventHandleC;
    }


    /**
     * 获取支付事件处理回调
     *
     * @return IPayEventHandle
     */
    public static IPayEventHandle getPayEventHandle() {
        return sPayEventHandle;
    }

    /**
     * 设置支付事件处理回调
     *
     * @param payEventHandle IPayEventHandle
     */
    public static void setPayEventHandle(IPayEventHandle payEventHandle) {
        // Replaces the handler stored by setUpPay without touching any PayRequest settings.
        sPayEventHandle = payEventHandle;
    }

    /**
     * 设置支付事件 分析 处理类
     */
    public static void setPayPluginAnalysisEventHandle(PayPluginAnalysisEventHandler payPluginAnalysisEventHandler) {
        sAnalysisEventHandle = payPluginAnalysisEventHandler;
    }

    public static PayPluginAnalysisEventHandler getAnalysisEventHandle() {
        return sAnalysisEventHandle;
    }

    /**
     * 判断是否安装微信
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isInstallWeixin(Context context) {
        // Detects WeChat by asking PackageManager for the com.tencent.mm package. A missing
        // package throws NameNotFoundException, which is caught and becomes false, as do a null
        // context and a null PackageManager.
        if (context == null) return false;
        PackageManager pm;
        PackageInfo packageInfo;
        try {
            pm = context.getPackageManager();
            if (pm == null) {
                return false;
            }
            packageInfo = pm.getPackageInfo("com.tencent.mm", 0);
            if (packageInfo == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * These static handler slots are shared by all instances and static callers. They stay null
     * until setUpPay or the setters run.
     */
    private static IPayEventHandle sPayEventHandle;
    private static PayPluginAnalysisEventHandler sAnalysisEventHandle;

    /**
     * Builds a WeChat PayReq from the server's parameter object by copying appid, partnerid,
     * prepayid, noncestr, timestamp, package and sign. Any missing key makes getString throw, and
     * the method returns null, which wxpay reports as a failure.
     */
    private PayReq getPayReq(Context context, JSONObject json) {

        try {
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            return req;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * new IWXAPI
     */
    public static IWXAPI getWxApi(Context context, String appId, boolean checkSignature, boolean registerApp) {
        // checkSignature is passed straight to WXAPIFactory. When registerApp is true the app id
        // is registered with WeChat, which wxpay does on every call.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, checkSignature);
        if (registerApp) {
            api.registerApp(appId);
        }
        return api;
    }

    /**
     * Holds the callback from the most recent alipay call, and mHandler reads it when the result
     * arrives. If alipay is called again before the first result arrives, that earlier result is
     * reported to the newer callback.
     */
    private InnerPayCallback mPayCallback;

    public void onDestroy() {
        // Unregisters the WeChat result listener that wxpay registered, so later WeChat results
        // are no longer forwarded to its callback.
        WxPayCallbackManager.getInstance().unregister();
    }

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * PayHelper, and construction needs a thread that has one. alipay relies on this Handler to
     * move the PayTask result from its worker thread onto that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, ALIPAY_PAY_SUCC)) {
                        if (mPayCallback != null) mPayCallback.onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, ALIPAY_PAY_CANCEL)) {
                        if (mPayCallback != null) mPayCallback.onPayCancel();
                    } else {
                        // Any status other than ALIPAY_PAY_SUCC or ALIPAY_PAY_CANCEL, including
                        // null, is reported as a failure.
                        if (mPayCallback != null) mPayCallback.onPayFailture();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 微信支付
     */
    public void wxpay(final Activity activity, final String payString, final InnerPayCallback callback) {
        // payString must be JSON whose parameters field holds the WeChat order fields. Empty input
        // and a null PayReq each report a failure with a reason and return before anything is
        // sent.
        try {
            if (TextUtils.isEmpty(payString)) {
                if (callback != null) {
                    callback.onPayFailture();
                    if (callback instanceof InnerPayCallbackWithReason) {
                        ((InnerPayCallbackWithReason) callback).onPayFailure("wx pay payString is empty");
                    }
                }
                return;
            }

            JSONObject json = new JSONObject(payString);
            // getString returns the parameters value as text, which is then parsed again into its
            // own JSONObject for getPayReq.
            String parameters = json.getString("parameters");
            PayReq req = getPayReq(activity, new JSONObject(parameters));

            if (req == null) {
                if (callback != null) {
                    callback.onPayFailture();
                    if (callback instanceof InnerPayCallbackWithReason) {
                        ((InnerPayCallbackWithReason) callback).onPayFailure("wx pay req is null");
                    }
                }
                return;
            }
            // The app id from the request is stored under talvavan_pay_wx_app_id before the API is
            // created and registered with it.
            SPUtils.put(activity, "talvavan_pay_wx_app_id", req.appId);
            final IWXAPI iwxapi = getWxApi(activity, req.appId, false, true);

            // The result listener is registered before sendReq, so a result that arrives after the
            // request is sent already has a listener to reach.
            WxPayCallbackManager.getInstance().register(activity, new OnWXPayEntryaCallBack() {

                @Override
                public void onPaySuccessed(String custom) {
                    if (callback != null) {
                        callback.onPaySuccess();
                    }
                }

                @Override
                public void onPayFailture(String custom, String result) {
                    if (callback != null) {
                        callback.onPayFailture();
                        // The failure reason carries WeChat's result string after the "wx pay
                        // code:" prefix.
                        if (callback instanceof InnerPayCallbackWithReason) {
                            ((InnerPayCallbackWithReason) callback).onPayFailure("wx pay code:" + result);
                        }
                    }
                }

                @Override
                public void onPayCancel(String custom) {
                    if (callback != null) {
                        callback.onPayCancel();
                    }
                }

                @Override
                public void onInitFinished() {
                }
            });

            iwxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON or any other exception calls only onPayFailture. Unlike the earlier
            // checks, no reason string is passed to InnerPayCallbackWithReason.
            if (callback != null) {
                callback.onPayFailture();
            }
        }
    }

    /**
     * 支付宝支付
     */
    public void alipay(final Activity activity, final String payString, final InnerPayCallback payCallback) {
        // The callback is stored before validation so mHandler can report the asynchronous result.
        // payString must hold a parameters JSON whose string field is the order string passed to
        // payV2.
        mPayCallback = payCallback;
        if (TextUtils.isEmpty(payString)) {
            if (payCallback != null) {
                payCallback.onPayFailture();
                if (payCallback instanceof InnerPayCallbackWithReason) {
                    ((InnerPayCallbackWithReason) payCallback).onPayFailure("ali pay payString is empty");
                }
            }
            return;
        }

        try {
            JSONObject json = new JSONObject(payString);
            String parameters = json.getString("parameters");
            JSONObject jsonObject = new JSONObject(parameters);
            final String finalStr = jsonObject.getString("string");

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // PayTask.payV2 blocks until the payment flow ends, so it runs on a new
                    // thread. Its result map is then posted to mHandler to reach the callback on
                    // mHandler's thread.
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(finalStr, true);
                    L.i("msp result", result.toString());

                    Message msg = new Message();
                    msg.what = ALIPAY_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e) {
            // A missing parameters or string field ends up here and is reported with a reason
            // before any thread starts.
            e.printStackTrace();
            if (payCallback != null) {
                payCallback.onPayFailture();
                if (payCallback instanceof InnerPayCallbackWithReason) {
                    ((InnerPayCallbackWithReason) payCallback).onPayFailure("ali pay json exception");
                }
            }
        }
    }

    /**
     * 微信h5支付
     */
    public void wxpayH5(Activity activity, final String payString, final InnerPayCallback callback) {
        // Opens charge_url in an external ACTION_VIEW handler with FLAG_ACTIVITY_NEW_TASK. This
        // method reports no success or cancel, only failures for an empty string, bad JSON or no
        // activity able to handle the URL.
        try {
            if (TextUtils.isEmpty(payString)) {
                if (callback != null) {
                    callback.onPayFailture();
                    if (callback instanceof InnerPayCallbackWithReason) {
                        ((InnerPayCallbackWithReason) callback).onPayFailure("wx h5 pay payString is empty");
                    }
                }
                return;
            }

            JSONObject json = new JSONObject(payString);
            String chargeUrl = json.getString("charge_url");

            /**
             * 微信内部H5支付不需特殊处理，传递给第三方浏览器进行支付
             */
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(chargeUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPayFailture();
                if (callback instanceof InnerPayCallbackWithReason) {
                    ((InnerPayCallbackWithReason) callback).onPayFailure("wx h5 pay exception");
                }
            }
        }
    }

    /**
     * 支付宝h5支付
     */
    public void alipayH5(Activity activity, final String payString, final InnerPayCallback callback) {
        // Loads charge_url in the in-app WebBrowserActivity rather than an external app. Like
        // wxpayH5, it only ever reports failures, for an empty string or any exception.
        try {
            if (TextUtils.isEmpty(payString)) {
                if (callback != null) {
                    callback.onPayFailture();
                    if (callback instanceof InnerPayCallbackWithReason) {
                        ((InnerPayCallbackWithReason) callback).onPayFailure("ali h5 pay payString is empty");
                    }
                }
                return;
            }

            JSONObject json = new JSONObject(payString);
            String chargeUrl = json.getString("charge_url");
            WebBrowserActivity.openUrlWithParams(activity, chargeUrl,
                    "", "\u652f\u4ed8\u8ba2\u5355");
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPayFailture();
                if (callback instanceof InnerPayCallbackWithReason) {
                    ((InnerPayCallbackWithReason) callback).onPayFailure("ali h5 pay exception");
                }
            }
        }
    }
}
