/*
 * Runs the Alipay SDK's payV2 call on a new thread for each pay call, then reports the outcome on
 * the main thread. The order id passed in goes back unchanged to the listener, so callers can tell
 * results apart.
 */
package oms.mmc.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import oms.mmc.pay.OnPayLinstener;

/**
 * 支付宝支付：在子线程调用PayTask.payV2，结果回到主线程。resultStatus 9000为成功，6001为取消，其余为失败。
 */
public class AliPayHelper {

    private final Activity activity;
    private final OnPayLinstener listener;
    /**
     * Bound to the main looper so listener methods run on the UI thread while the SDK call blocks
     * a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AliPayHelper(Activity activity, OnPayLinstener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void pay(final String orderId, final String payInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread
                // here.
                Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                // A null result map gives a null status, which falls through to onPayFailture with
                // null as the reason.
                final String status = result == null ? null : result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(status, "9000")) {
                            listener.onPaySuccessed(orderId);
                        } else if (TextUtils.equals(status, "6001")) {
                            listener.onPayCancel(orderId);
                        } else {
                            listener.onPayFailture(orderId, status);
                        }
                    }
                });
            }
        }).start();
    }
}
