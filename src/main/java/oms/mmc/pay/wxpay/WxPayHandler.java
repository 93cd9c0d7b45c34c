/*
 * Drives a WeChat payment for one Activity. The constructor builds the SDK API object from the
 * resolved app id and registers a WxPayCallback in WxPayCallbackManager. pay parses the server's
 * prepay JSON into a PayReq, then either signs it locally or takes the server's sign, and sends it
 * to WeChat. Results come back through the registered callback, which forwards them to the
 * OnPayLinstener through the notify methods. A shared-preferences flag "isNeedRecover" is set when
 * a request is sent and cleared on success.
 */
package oms.mmc.pay.wxpay;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import oms.mmc.R;
import oms.mmc.pay.Md5Utils;
import oms.mmc.pay.OnPayLinstener;
import com.talvavan.pay.wx.OnWXPayEntryaCallBack;
import oms.mmc.util.LogUtil;

import org.json.JSONObject;

public class WxPayHandler {

    private Activity activity;
    private OnPayLinstener listener;
    /**
     * Set on each pay call. It chooses between signing locally and using the sign supplied by the
     * server.
     */
    private boolean signRequired;
    private IWXAPI api;

    public WxPayHandler(Activity activity, OnPayLinstener listener) {
        this.activity = activity;
        this.listener = listener;
        // The manager keeps a single slot, so registering here replaces any callback left by an
        // earlier handler.
        api = WxPayUtils.createApi(activity, WxPayConfig.resolveAppId(activity));
        registerCallback(activity);
    }

    /**
     * Joins entries in the map's iteration order as key=value&, appends key= followed by the API
     * key, and uppercases the MD5 result. For example, {appid=a, noncestr=n} with key K hashes
     * "appid=a&noncestr=n&key=K". The caller therefore has to insert keys in the order it wants
     * them signed.
     */
    private String buildSign(Map<String, String> parameters) {
        StringBuilder content = new StringBuilder();
        Set<String> keys = parameters.keySet();
        for (String key : keys) {
            content.append(key).append('=').append(parameters.get(key)).append('&');
        }
        content.append("key=").append(WxPayConfig.getApiKey(activity));
        return Md5Utils.md5(content.toString().getBytes()).toUpperCase();
    }

    private void registerCallback(Activity activity) {
        WxPayCallbackManager.getInstance().register(activity, new WxPayCallback(this));
    }


    /**
     * 微信支付
     *
     * @param activity activity对象
     * @param orderId  订单Id
     * @param info     微信支付JSON
     */
    public void pay(Activity activity, String orderId, String info, boolean data) {
        final String orderid = "[WXPay] WXPay orderid 订单ID : " + orderId;
        final String orderinfo = "[WXPay] WXPay orderinfo 订单信息 : " + info;
        signRequired = data;
        // If the installed WeChat is missing or too old, the user sees a toast and the listener
        // gets a failure with a null order id and error.
        if (!isSupported()) {
            Toast.makeText(activity, R.string.com_velviria_pay_order_wx_support_not, Toast.LENGTH_SHORT).show();
            notifyFailure(null, null);
            return;
        }
        try {
            // 解析微信支付的信息
            JSONObject jsonObject = new JSONObject(info);
            // getInt throws when retcode is missing, which lands in the catch below and is
            // reported as a failure.
            int retcode = jsonObject.getInt("retcode");
            if (retcode == 0) {
                PayReq req = new PayReq();
                req.appId = WxPayConfig.resolveAppId(activity);
                req.partnerId = WxPayConfig.resolvePartnerId(activity);
                req.prepayId = jsonObject.getString("prepayid");
                req.nonceStr = jsonObject.getString("noncestr");
                req.timeStamp = jsonObject.getString("timestamp");
                req.packageValue = jsonObject.getString("package");
                // Keys go into the LinkedHashMap in alphabetical order because buildSign signs
                // them in iteration order.
                if (signRequired) {
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put("appid", req.appId);
                    params.put("noncestr", req.nonceStr);
                    params.put("package", req.packageValue);
                    params.put("partnerid", req.partnerId);
                    params.put("prepayid", req.prepayId);
                    params.put("timestamp", req.timeStamp);
                    req.sign = buildSign(params);
                } else {
                    req.sign = jsonObject.getString("sign");
                }
                // sendReq only hands the request to WeChat. The outcome arrives later through
                // WxPayCallback.
                api.sendReq(req);
                //先保存一个需要恢复的标记,如果支付成功回调执行,就清除掉。
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isNeedRecover", true).apply();
            } else {
                String returnErrorInfo = "[WXPay] 返回错误" + jsonObject.getString("retmsg");
                LogUtil.log("WXPay", returnErrorInfo);
                notifyFailure(null, null);
            }
        } catch (Exception e) {
            // Text that is not JSON, or that lacks a required field, ends here as a failure with
            // null arguments.
            notifyFailure(null, null);
            LogUtil.logError("WXPay", "[WXPay] json convert error", e);
        }
    }

    /**
     * 判断当前是否能支持微信支付
     *
     * @return true：支持，false：不支持
     */
    public boolean isSupported() {
        // The check passes only when the installed WeChat reports an API level at or above this
        // fixed constant.
        final int paySupportedSdkInt = 0x22000001;
        return api.getWXAppSupportAPI() >= paySupportedSdkInt;
    }


    /**
     * 清除回调。
     */
    public void clearCallback() {
        // Clears the manager's single slot, whichever handler registered last.
        WxPayCallbackManager.getInstance().release();
    }


    /**
     * Each notify method does nothing when the handler was built without a listener.
     */
    public void notifyCancel(String orderid) {
        if (listener != null) {
            listener.onPayCancel(orderid);
        }
    }


    public void notifyFailure(String orderid, String error) {
        if (listener != null) {
            listener.onPayFailture(orderid, error);
        }
    }

    public void notifySuccess(String orderid) {
        if (listener != null) {
            listener.onPaySuccessed(orderid);
        }
    }


    /**
     * A non-static inner class, so onPaySuccessed can reach the outer activity for preferences.
     * The other events only forward to the handler.
     */
    public class WxPayCallback implements OnWXPayEntryaCallBack {

        private WxPayHandler handler;

        public WxPayCallback(WxPayHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onPayCancel(String orderid) {
            handler.notifyCancel(orderid);
        }

        @Override
        public void onPayFailture(String orderid, String error) {
            handler.notifyFailure(orderid, error);
        }

        @Override
        public void onPaySuccessed(String orderid) {
            handler.notifySuccess(orderid);
            // The flag is cleared after the listener is told of success, marking the sent request
            // as completed.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isNeedRecover", false).apply();

        }

        @Override
        public void onInitFinished() {

        }
    }

}
