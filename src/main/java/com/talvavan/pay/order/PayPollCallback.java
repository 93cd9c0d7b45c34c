/*
 * Handles one order-status poll. A paid order is delivered at once. An unpaid or failed result is
 * retried 1500 ms later on the given Handler, through PollSuccessRetry or PollErrorRetry, until
 * times exceeds 2; the last body is then delivered. The fields hold everything a retry needs to
 * call OrderApi.pollOrderStatus again.
 */
package com.talvavan.pay.order;

import android.content.Context;
import android.os.Handler;

import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.http.ModelCallback;
import com.talvavan.pay.model.PayOrderModel;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

class PayPollCallback extends ModelCallback<PayOrderModel> {

    final Context context;
    final int times;
    final OnDataCallBack callback;
    final Handler handler;
    final String tag;
    final String orderId;
    final GetRequest request;

    PayPollCallback(Context context, int times, OnDataCallBack callback, Handler handler, String tag, String orderId, GetRequest request) {
        this.context = context;
        this.times = times;
        this.callback = callback;
        this.handler = handler;
        this.tag = tag;
        this.orderId = orderId;
        this.request = request;
    }

    @Override
    public void onSuccess(Response<PayOrderModel> resp) {
        if(PayManager2.isContextInvalid(context)) {
            return;
        }
        PayOrderModel model = resp.body();
        // A null body counts as unpaid and goes down the retry path.
        if (model != null && model.isPay()) {
            if (callback == null) {
                return;
            }
            callback.onCallBack(resp.body());
        } else {
            // 未支付时最多重试到第3次
            if (times > 2) {
                if (callback == null) {
                    return;
                }
                callback.onCallBack(resp.body());
            } else {
                handler.postDelayed(new PollSuccessRetry(this), 1500L);
            }
        }
    }

    @Override
    public void onError(Response<PayOrderModel> resp) {
        if(PayManager2.isContextInvalid(context)) {
            return;
        }
        if (times > 2) {
            if (callback != null) {
                callback.onCallBack(resp.body());
            }
        } else {
            handler.postDelayed(new PollErrorRetry(this), 1500L);
        }
        // Every failed attempt is logged, including those that are retried.
        OrderApi.logRequestError(context, request, resp);
    }
}
