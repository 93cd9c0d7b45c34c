/*
 * Stores one activity and one WeChat pay callback so other code can fetch the callback later.
 * register replaces any earlier pair, and unregister clears both.
 */
package com.talvavan.pay.wx;

import android.app.Activity;

/**
 * 微信支付
 */
public class WxPayCallbackManager {
    private Activity activity;
    private OnWXPayEntryaCallBack callback;

    private WxPayCallbackManager() {
    }

    public static WxPayCallbackManager getInstance() {
        return CallbackManagerHolder.instance;
    }

    private static class CallbackManagerHolder {
        private static final WxPayCallbackManager instance = new WxPayCallbackManager();
    }

    /**
     * Returns null when no activity is registered or the registered one is finishing, so a late
     * result gets no callback.
     */
    public OnWXPayEntryaCallBack getCallback() {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return callback != null ? callback : null;
    }

    public void register(Activity activity, OnWXPayEntryaCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void unregister() {
        this.callback = null;
        this.activity = null;
    }
}
