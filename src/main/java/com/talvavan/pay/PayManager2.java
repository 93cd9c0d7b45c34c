/*
 * Holds two kinds of code. Static helpers format and parse times, check a context and whether the
 * WeChat app is installed, and turn a returned activity result into listener calls. Instance
 * methods start a payment from a server response string through Alipay, WeChat, the in-app browser
 * or a VIEW intent. init must run first: it hands the sandbox flag and signing credentials to
 * OrderApi and PayHelper and stores the event handle. Alipay results come back through a Handler
 * bound to the constructing thread, and WeChat results through WxPayCallbackManager.
 */
package com.talvavan.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.order.JsonUtil;
import com.talvavan.pay.order.OrderApi;
import com.talvavan.pay.wx.OnWXPayEntryaCallBack;
import com.talvavan.pay.wx.WxPayCallbackManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.util.AppSetupUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager2 {

    /**
     * Set only by init and shared by every instance. It stays null until init runs.
     */
    private static IPayEventHandle eventHandle;
    /**
     * The last callback passed to payByAlipay. The handler reads it when the payment result
     * arrives.
     */
    private InnerPayCallback callback;

    /**
     * Takes milliseconds and truncates to whole seconds. Hours are not wrapped at 24, so 3,725,000
     * ms gives "01:02:05" and 90,000,000 ms gives "25:00:00".
     */
    public static String formatDuration(long time) {
        time /= 1000;
        long hour = time / 3600;
        long min = time / 60 % 60;
        long sec = time % 60;

        return String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec);
    }

    /**
     * Drops the hours entirely, so 3,725,000 ms gives "02:05" and 5,400,000 ms (ninety minutes)
     * gives "30:00".
     */
    public static String formatShortDuration(long time) {
        time /= 1000;
        long min = time / 60 % 60;
        long sec = time % 60;

        return String.format("%02d", min) + ":" + String.format("%02d", sec);
    }


    public static long parseDefaultTime(String beginTime) {
        return parseTime("yyyyMMddHHmmss", beginTime);
    }

    /**
     * Parses in the device's default time zone. On a ParseException it logs the error and returns
     * the current time, so a malformed string reads as "now" instead of failing.
     */
    public static long parseTime(String pattern, String beginTime) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return format.parse(beginTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    /**
     * Integer division truncates toward zero. A time 90 minutes ahead gives 1, and anything less
     * than an hour away, before or after now, gives 0.
     */
    public static long hoursUntil(long time) {
        return (time - System.currentTimeMillis()) / 1000 / 3600;
    }

    public static IPayEventHandle getEventHandle() {
        return eventHandle;
    }

    /**
     * Copies the seven fields the WeChat request needs. If any key is missing, getString throws
     * and the method returns null, which payByWeChat reports as a failure.
     */
    private PayReq buildWxRequest(Context context, JSONObject param) {
        try {
            PayReq request = new PayReq();
            request.appId = param.getString("appid");
            request.partnerId = param.getString("partnerid");
            request.prepayId = param.getString("prepayid");
            request.nonceStr = param.getString("noncestr");
            request.timeStamp = param.getString("timestamp");
            request.packageValue = param.getString("package");
            request.sign = param.getString("sign");
            return request;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the raw offset, so daylight saving is ignored, and integer division drops any fraction
     * of an hour. A +5:30 zone gives 5.
     */
    public static int getTimeZoneOffsetHours() {
        return TimeZone.getDefault().getRawOffset() / (3600 * 1000);
    }

    /**
     * paySign is passed to the SDK as its signature-check flag. registerApp is called only when
     * getRegister is true, and payByWeChat passes true.
     */
    public static IWXAPI createWxApi(Context context, String appId, boolean paySign, boolean getRegister) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId, paySign);
        if (getRegister) {
            wxapi.registerApp(appId);
        }
        return wxapi;
    }

    /**
     * Forwards any OK result that carries data, whatever its request code. onRequestResult below
     * adds the check that the request code is 567.
     */
    public static void onActivityResult(int resultCode, Intent data, TalvavanPayListener talvavanPayListener) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            dispatchPayResult(data, talvavanPayListener);
        }
    }

    public static void onRequestResult(int requestCode, int resultCode, Intent data, TalvavanPayListener talvavanPayListener) {
        if (requestCode == 567 && resultCode == Activity.RESULT_OK && data != null) {
            dispatchPayResult(data, talvavanPayListener);
        }
    }

    /**
     * A "pay_status" of 2 counts as success, and the "pay_order_data" JSON is then parsed into a
     * PayOrderModel. Any other value, including a missing extra that defaults to 0, reports
     * failure with a null argument.
     */
    private static void dispatchPayResult(Intent data, TalvavanPayListener talvavanPayListener) {
        int status = data.getIntExtra("pay_status", 0);
        if (status == 2) {
            String orderData = data.getStringExtra("pay_order_data");
            if (talvavanPayListener != null) {
                PayOrderModel orderModel = JsonUtil.fromJson(orderData, PayOrderModel.class);
                talvavanPayListener.onPaySuccess(orderModel);
            }
        } else {
            if (talvavanPayListener != null) {
                talvavanPayListener.onPayFail(null);
            }
        }
    }


    /**
     * A context that is not an Activity counts as valid. An Activity counts as invalid once it is
     * finishing, or once it is destroyed on API 17 and later, where isDestroyed exists.
     */
    public static boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent. The catch turns
     * that, like any other exception, into false.
     */
    public static boolean isWeChatInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            //获取微信包名信息
            PackageInfo packInfo = packageManager.getPackageInfo("com.tencent.mm", 0);
            return packInfo != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Must run before any payment so that OrderApi and PayHelper hold the sandbox flag and
     * credentials and getEventHandle returns the handle.
     */
    public static void init(boolean isSandbox, String hmacUsername, String hmacSecret, IPayEventHandle event) {
        OrderApi.setSandbox(isSandbox);
        OrderApi.setHmacUsername(hmacUsername);
        OrderApi.setHmacSecret(hmacSecret);
        // PayRequest, which signs the user-centre and record requests, keeps its own copy
        PayHelper.setUpPay(isSandbox, hmacUsername, hmacSecret, event);
        eventHandle = event;
    }

    /**
     * 支付宝支付
     */
    public void payByAlipay(Activity activity, String result, InnerPayCallback payCallback) {
        // Stored before validation so that the error branches and the handler both report to this
        // caller. A later call on the same instance replaces it.
        callback = payCallback;
        if (TextUtils.isEmpty(result)) {
            if (callback != null) {
                callback.onPayFailture();
            }
            return;
        }
        try {
            // The response must hold a "parameters" string that is itself JSON with a "string"
            // field. A missing key raises JSONException and ends in onPayFailture.
            JSONObject jsonObject = new JSONObject(result);
            String parameters = jsonObject.getString("parameters");
            JSONObject parametersJson = new JSONObject(parameters);
            String payString = parametersJson.getString("string");
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    // payV2 blocks until the Alipay flow returns, which is why it runs on a worker
                    // thread. Its result map is posted to the handler as message 1.
                    Map<String, String> result = alipay.payV2(payString, true);
                    result.toString();
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPayFailture();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Map<String, String> resultObj = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(resultObj);
                    String resultStr = payResult.getResultStatus();
                    String resultStatus = resultStr;
                    // Status "9000" maps to success, "6001" to cancel, and every other status to
                    // failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (callback != null) {
                            callback.onPaySuccess();
                        }
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            if (callback != null) {
                                callback.onPayCancel();
                            }
                        } else {
                            if (callback != null) {
                                callback.onPayFailture();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /***
     * 浏览器支付
     */
    public void payByWebBrowser(Activity activity, String result, InnerPayCallback payCallback) {
        // Opens the response's "charge_url" in the in-app browser. The callback hears only about
        // empty input or an exception, not about what happens on the page.
        try {
            if (TextUtils.isEmpty(result)) {
                if (payCallback != null) {
                    payCallback.onPayFailture();
                }
                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            String chargeUrl = jsonObject.getString("charge_url");
            WebBrowserActivity.openUrlWithParams(activity, chargeUrl, "", "支付订单");
        } catch (Exception e) {
            e.printStackTrace();
            if (payCallback != null) {
                payCallback.onPayFailture();
            }
        }
    }


    /**
     * 停止微信监听
     */
    public void stopWxListening() {
        // Removes whatever callback payByWeChat last registered with the shared manager.
        WxPayCallbackManager.getInstance().unregister();
    }

    /**
     * 微信支付
     */
    public void payByWeChat(Activity activity, String result, InnerPayCallback payCallback) {
        try {
            if (TextUtils.isEmpty(result)) {
                if (payCallback != null) {
                    payCallback.onPayFailture();
                }
                return;
            }
            // Like payByAlipay, reads a nested "parameters" JSON string, but here its fields feed
            // buildWxRequest.
            JSONObject jsonObject = new JSONObject(result);
            String parameters = jsonObject.getString("parameters");
            JSONObject wxResult = new JSONObject(parameters);
            PayReq request = buildWxRequest(activity, wxResult);
            if (request == null) {
                if (payCallback != null) {
                    payCallback.onPayFailture();
                }
                return;
            }
            // 保存微信appId
            AppSetupUtil.saveString(activity, "talvavan_pay_wx_app_id", request.appId);
            IWXAPI api = PayManager2.createWxApi(activity, request.appId, false, true);
            // The listener is registered before sendReq so that a quick response finds someone
            // listening. It forwards failure, success and cancel to payCallback and ignores
            // onInitFinished.
            WxPayCallbackManager.getInstance().register(activity, new OnWXPayEntryaCallBack() {
                @Override
                public void onInitFinished() {

                }

                @Override
                public void onPayFailture(String tradeNo, String errorMsg) {
                    if (payCallback != null) {
                        payCallback.onPayFailture();
                    }
                }

                @Override
                public void onPaySuccessed(String tradeNo) {
                    if (payCallback != null) {
                        payCallback.onPaySuccess();
                    }
                }

                @Override
                public void onPayCancel(String message) {
                    if (payCallback != null) {
                        payCallback.onPayCancel();
                    }
                }
            });
            api.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            if (payCallback != null) {
                payCallback.onPayFailture();
            }
        }
    }

    /**
     * 使用android的intent流程调用。
     */
    public void payByIntentUrl(Activity activity, String result, InnerPayCallback payCallback) {
        // Hands "charge_url" to whatever app handles a VIEW intent for that URI, with NEW_TASK set
        // on the intent. If no app can handle it, startActivity throws ActivityNotFoundException,
        // which the catch reports as a failure.
        try {
            if (TextUtils.isEmpty(result)) {
                if (payCallback != null) {
                    payCallback.onPayFailture();
                }
                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            String url = jsonObject.getString("charge_url");
            Intent dialIntent = new Intent(Intent.ACTION_VIEW);
            dialIntent.setData(Uri.parse(url));
            dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(dialIntent);
        } catch (Exception e) {
            e.printStackTrace();
            if (payCallback != null) {
                payCallback.onPayFailture();
            }
        }
    }
}
