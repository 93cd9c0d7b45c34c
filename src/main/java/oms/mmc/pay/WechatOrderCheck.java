/*
 * Asks the server whether the last WeChat order still waiting for a result was paid. check reads
 * two values stored on the device, a recover flag in the default preferences and the order id
 * under last_order_id. It posts only when both are set and hands the answer to the callback with
 * that same order id. remove clears the flag once the caller has handled that order, so later
 * checks send nothing.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import oms.mmc.util.AppSetupUtil;

/**
 * 检查上一次没有收到结果的微信订单：WxPayHandler发起支付时记下需要恢复，收到成功回调时清除；
 * 仍需恢复时向服务器查询last_order_id的支付结果
 */
public class WechatOrderCheck {

    private final Activity activity;
    private final WxOrderStatusCallBack callBack;

    public WechatOrderCheck(Activity activity, WxOrderStatusCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public void check() {
        boolean needRecover = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isNeedRecover", false);
        final String orderId = AppSetupUtil.getString(activity, "last_order_id", "");
        // A missing flag or an empty id means nothing is pending, and the callback is not called
        // at all.
        if (!needRecover || TextUtils.isEmpty(orderId)) {
            return;
        }
        OkGo.<String>post(PayVerifier.getWxCheckUrl(false))
                .params("appkey", PayVerifier.getAppKey())
                .params("ordersn", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The server's reply is read by OrderAsync.parseResult, and its isSuccess
                        // value becomes the paid flag.
                        callBack.onOrderStatus(orderId, OrderAsync.parseResult(response.body()).isSuccess());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A request failure is reported as not paid and the flag stays set, so the
                        // next check asks again.
                        callBack.onOrderStatus(orderId, false);
                    }
                });
    }

    /**
     * 订单处理完后清除本地记录
     */
    public void remove(String orderId) {
        // Clears only when the id matches the stored one, so finishing an older order keeps a
        // newer pending one; last_order_id itself is left in place.
        if (TextUtils.equals(orderId, AppSetupUtil.getString(activity, "last_order_id", ""))) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isNeedRecover", false).apply();
        }
    }

    public interface WxOrderStatusCallBack {
        void onOrderStatus(String orderId, boolean paid);
    }
}
