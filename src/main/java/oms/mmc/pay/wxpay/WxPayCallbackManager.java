/*
 * Process-wide holder for one WeChat pay result callback tied to an Activity. WxPayHandler
 * registers it, getCallback hands it out, and release drops both references. Each register
 * replaces the previous pair.
 */
package oms.mmc.pay.wxpay;

import android.app.Activity;

import com.talvavan.pay.wx.OnWXPayEntryaCallBack;

public class WxPayCallbackManager {

    private WxPayCallbackManager() {
    }

    /**
     * The holder class creates the instance only when getInstance is first called, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final WxPayCallbackManager INSTANCE = new WxPayCallbackManager();
    }

    public static WxPayCallbackManager getInstance() {
        return WxPayCallbackManager.SingletonHolder.INSTANCE;
    }

    private Activity activity;
    private OnWXPayEntryaCallBack callback;

    public OnWXPayEntryaCallBack getCallback() {
        // An absent or finishing Activity yields null, so a result arriving after the screen
        // closed is dropped.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void register(Activity activity, OnWXPayEntryaCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void release() {
        callback = null;
        activity = null;
    }
}
