/*
 * UI helpers for looking up views with an optional click listener, showing toasts, building the
 * web-page launch parameters from the configured call model, and registering a receiver for
 * user-change broadcasts.
 */
package com.velviria.lib.jieyizhuanqu.Util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseCallModel;
import com.velviria.lib.jieyizhuanqu.bean.JieYiWebIntentParams;
import com.velviria.lib.jieyizhuanqu.model.JieYiConfigure;

public class JieYiUiUtils {

    /**
     * The result type is inferred from the caller's assignment; the method returns null when the
     * id is absent from the activity's layout.
     */
    public static <T extends View> T findView(@NonNull Activity context, @IdRes int resId) {
        T view = null;
        try {
            view = (T) context.findViewById(resId);
            return view;
        } catch (ClassCastException ex) {
            throw new ClassCastException(ex.getMessage());
        }
    }

    public static <T extends View> T findView(@NonNull Activity context, @IdRes int resId, View.OnClickListener listener) {
        T view = null;
        try {
            view = (T) context.findViewById(resId);
            // The listener is attached only when the view exists, so a missing id returns null
            // without throwing.
            if (view != null) {
                view.setOnClickListener(listener);
            }

            return view;
        } catch (ClassCastException ex) {
            throw new ClassCastException();
        }
    }

    /**
     * Same lookup, but searched under the given root view rather than the activity window.
     */
    public static <T extends View> T findView(@NonNull View rootView, @IdRes int resId) {
        T view = null;
        try {
            view = rootView.findViewById(resId);
            return view;
        } catch (ClassCastException ex) {
            throw new ClassCastException(ex.getMessage());
        }
    }

    public static <T extends View> T findView(@NonNull View rootView, @IdRes int resId, View.OnClickListener listener) {
        T view = null;
        try {
            view = rootView.findViewById(resId);
            if (view != null) {
                view.setOnClickListener(listener);
            }

            return view;
        } catch (ClassCastException ex) {
            throw new ClassCastException();
        }
    }

    public static void jieYiToast(Context context, String content, int time) {
        Toast.makeText(context, content, time
        ).show();
    }

    public static void jieYiToast(Context context, @StringRes int strId, int time) {
        Toast.makeText(context, strId, time
        ).show();
    }


    public static JieYiWebIntentParams getWebParams(String url) {
        return getWebParams(url, false);
    }

    /**
     * Fills a JieYiWebIntentParams from the call model in JieYiConfigure, which must already be
     * configured.
     */
    public static JieYiWebIntentParams getWebParams(String url, boolean isNeedHeadToken) {


        JieYiWebIntentParams params = new JieYiWebIntentParams();
        JieYiBaseCallModel callModel = JieYiConfigure.getInstant().getCallModel();
        params.setAppSpell("jyzq_" + callModel.getChannel());      //例如："jyzq_oppo"
        params.setChannel(callModel.getChannel());

        // WeChat, WeChat V3 and Alipay flags are copied as the call model reports them;
        // JieYiCallModelAdapter defaults them to on.
        params.setEnabWxPay(callModel.getEnabWxPay());
        params.setWxV3(callModel.getIsWxV3());
        params.setEnableAliPay(callModel.getEnableAliPay());


        params.setNeedHead(isNeedHeadToken);

        boolean enabUnionPay = callModel.getEnabUnionPay();

        if (enabUnionPay) {
            params.setEnabUnionPay(true);
            // SDK_INT > 23 means API 24 or higher. Android M mode is turned on only when union pay
            // is also enabled.
            if (android.os.Build.VERSION.SDK_INT > 23) { // 大于Android 6.0则打开Android M模式
                params.setUseAndroidM(true);
            }
        } else {
            params.setEnabUnionPay(false);

        }

        // The GM flag, product id and online-pay version "200" are set only when the call model
        // reports false. Otherwise those fields keep whatever JieYiWebIntentParams starts with.
        if (!callModel.getIsGm()) { // 判断是不是港澳台
            params.setIsgm(callModel.getIsGm());
            params.setProductId(JieYiConfigure.getInstant().getCallModel().getProductId());
            params.setOnlinePayVersion("200");  // 在线咨询支付版本号
        }
        // A null or empty url leaves the params' url unset.
        if (!TextUtils.isEmpty(url)) {
            params.setUrl(url);
        }
        return params;
    }

    /**
     * The receiver is registered for the user-change action only. Any exception is printed and
     * swallowed, so callers get no failure signal.
     */
    public static void registerUserChangeCast(Context context, BroadcastReceiver broadcastReceiver) {
        //用户状态监听变化
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.velviria.jieyizhuanqu.action.userchange");
            context.registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregistering a receiver that was never registered throws, which is caught and printed here,
     * so pairing this with the register call is not enforced.
     */
    public static void unRegisterUserChangeCast(Context context, BroadcastReceiver broadcastReceiver) {
        try {
            context.unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
