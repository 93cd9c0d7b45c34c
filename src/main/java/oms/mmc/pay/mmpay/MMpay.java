/*
 * Wraps the purchase SDK's singleton Purchase object for ordering and querying by consume code.
 * The constructor sets the app id and key, then starts SDK init with a wrapper listener. buyAndPay
 * and query each create a fresh MyMMpayListener that keeps the consume code and forwards SDK
 * callbacks to the caller's OnMMpayListener. When billing finishes, the wrapper shows the SDK's
 * description as a toast and turns the result code into onPaySuccessed or onPayFailture. SDK
 * exceptions are logged rather than thrown.
 */
package oms.mmc.pay.mmpay;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.secneo.mmb.Helper;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import oms.mmc.util.L;
import oms.mmc.util.Util;

/**
 * MM支付
 */
public class MMpay {

    /**
     * Used for SDK init and for every billing-result toast, whatever context an order was placed
     * with.
     */
    private Context mContext;

    private OnMMpayListener mOnMMpayListener;

    /**
     * Stays null if Purchase.getInstance throws in the constructor; later calls then throw inside
     * their try blocks, where they are logged, and buyAndPay also reports a failure.
     */
    private Purchase purchase;

    public MMpay(Context context, String mmAppId, String mmAppKey, OnMMpayListener onMMpayListener) {
        mContext = context;
        mOnMMpayListener = onMMpayListener;
        try {
            purchase = Purchase.getInstance(); // 创建支付对象
            purchase.setAppInfo(mmAppId, mmAppKey);// 设置appId及appKey，在init方法之前执行
            // The init wrapper carries no action code because it only relays init callbacks.
            purchase.init(mContext, new MyMMpayListener(null, onMMpayListener));// 初始化
        } catch (Exception e) {
            L.w(e.getMessage(), e);
        }
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public static void initApp(Application application) {
        Helper.install(application);
    }

    public void buyAndPay(Context context, String mConsumeCodeT, String productId, OnMMpayListener lisener) {
        try {
            // The consume code goes to the SDK and is also kept in the wrapper, so the success or
            // failure callback reports which code finished.
            purchase.order(context, productId, 1, mConsumeCodeT, false, new MyMMpayListener(mConsumeCodeT, lisener));
        } catch (Exception e) {
            L.w(e.getMessage(), e);
            mOnMMpayListener.onPayFailture(mConsumeCodeT, null);
        }
    }

    public void query(Context context, String mConsumeCodeT, OnMMpayListener lisener) {
        try {
            // A failure here is only logged, so the caller gets no callback saying the query never
            // started.
            purchase.query(context, mConsumeCodeT, new MyMMpayListener(mConsumeCodeT, lisener));
        } catch (Exception e) {
            L.w(e.getMessage(), e);
        }
    }

    /**
     * Adapts OnPurchaseListener to OnMMpayListener for one action code and one target listener;
     * every forward is skipped when that listener is null.
     */
    private class MyMMpayListener implements OnPurchaseListener {

        private String mActionCode;
        private OnMMpayListener mListener;

        public MyMMpayListener(String code, OnMMpayListener listener) {
            mActionCode = code;
            mListener = listener;
        }

        @Override
        public void onAfterApply() {
            if (mListener != null) {
                mListener.onAfterApply();
            }
        }

        @Override
        public void onAfterDownload() {
            if (mListener != null) {
                mListener.onAfterDownload();
            }

        }

        @Override
        public void onBeforeApply() {
            if (mListener != null) {
                mListener.onBeforeApply();
            }
        }

        @Override
        public void onBeforeDownload() {
            if (mListener != null) {
                mListener.onBeforeDownload();
            }
        }

        @Override
        public void onBillingFinish(String code, HashMap<String, Object> arg1) {
            try {
                // The description comes from the shared purchase object and is shown with the
                // constructor's context; if this step throws, it is logged and the callbacks below
                // still run.
                String description = purchase.getDescription(code);
                if (!Util.isEmpty(description)) {
                    Toast.makeText(mContext, description, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                L.w(e.getMessage(), e);
            }
            if (mListener != null) {
                mListener.onBillingFinish(code, arg1);

                // The raw onBillingFinish fires first, then exactly one outcome: either of these
                // two codes counts as success, and any other code becomes a failure whose reason
                // text comes from Purchase.getReason.
                if ("1030000".equalsIgnoreCase(code) || "1020000".equalsIgnoreCase(code)) {
                    mListener.onPaySuccessed(mActionCode);
                } else {
                    String reason = "订购结果：" + Purchase.getReason(code);
                    mListener.onPayFailture(mActionCode, reason);
                }
            }
        }

        @Override
        public void onInitFinish(String code) {
            if (mListener != null) {
                // Both init callbacks fire, in this order, so a listener may override whichever it
                // prefers.
                mListener.onInitFinish(code);
                mListener.onInitFinished();
            }
        }

        @Override
        public void onQueryFinish(String code, HashMap<String, Object> arg1) {
            if (mListener != null) {
                mListener.onQueryFinish(code, arg1);
            }
        }

        @Override
        public void onUnsubscribeFinish(String code) {
            if (mListener != null) {
                mListener.onUnsubscribeFinish(code);
            }
        }
    }

    /**
     * No-op OnMMpayListener to subclass when only some callbacks matter; its signatures use raw
     * HashMap, hence the suppressed warning.
     */
    @SuppressWarnings("rawtypes")
    public static class SimpleMMpayListener implements OnMMpayListener {

        @Override
        public void onAfterApply() {

        }

        @Override
        public void onAfterDownload() {

        }

        @Override
        public void onBeforeApply() {

        }

        @Override
        public void onBeforeDownload() {

        }

        @Override
        public void onBillingFinish(String code, HashMap arg1) {

        }

        @Override
        public void onInitFinish(String code) {

        }

        @Override
        public void onInitFinished() {

        }

        @Override
        public void onPayCancel(String code) {

        }

        @Override
        public void onPayFailture(String code, String reason) {

        }

        @Override
        public void onPaySuccessed(String code) {

        }

        @Override
        public void onQueryFinish(String code, HashMap arg1) {

        }

        @Override
        public void onUnsubscribeFinish(String code) {

        }
    }

}
