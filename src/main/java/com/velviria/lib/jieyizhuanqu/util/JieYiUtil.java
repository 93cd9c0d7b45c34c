/*
 * Shared view and web helpers: typed view lookup with optional click binding, building
 * JieYiWebIntentParams from the call model held by JieYiManager, showing toasts, and registering a
 * receiver for the user-change broadcast action.
 */
package com.velviria.lib.jieyizhuanqu.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseCallModel;
import com.velviria.lib.jieyizhuanqu.bean.JieYiWebIntentParams;
import com.velviria.lib.jieyizhuanqu.common.JieYiManager;

public class JieYiUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int id) {
        try {
            return (T) view.findViewById(id);
        } catch (ClassCastException ex) {
            String msg = ex.getMessage();
            throw new ClassCastException(msg);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewAndBindClick(View rootView, int id,
                                                          View.OnClickListener listener) {
        try {
            // Returns null when the id is not found. The listener is bound only when a view is
            // found.
            View viewTemp = rootView.findViewById(id);
            if (viewTemp != null) {
                viewTemp.setOnClickListener(listener);
            }

            return (T) viewTemp;
        } catch (ClassCastException ex) {
            throw new ClassCastException();
        }
    }

    /**
     * 根据 {@code url} 构造一个不需要顶视图的 {@link JieYiWebIntentParams} 类
     */
    public static JieYiWebIntentParams createWebParams(String url) {
        return createWebParams(url, false);
    }

    /**
     * 根据 {@code url} 以及当前渠道构造一个 {@link JieYiWebIntentParams} 类
     *
     * @param needHead 是否需要顶视图
     */
    public static JieYiWebIntentParams createWebParams(String url, boolean needHead) {
        JieYiWebIntentParams params = new JieYiWebIntentParams();
        // JieYiManager must already hold a call model before this runs.
        JieYiBaseCallModel model = JieYiManager.getInstance().getCallModel();

        // ap参数
        params.setAppSpell("jyzq_".concat(model.getChannel()));

        // 渠道号
        params.setChannel(model.getChannel());

        // 是否需要微信支付
        params.setEnabWxPay(model.getEnabWxPay());

        // 是否是微信V3
        params.setWxV3(model.getIsWxV3());

        // 是否需要支付宝支付
        params.setEnableAliPay(model.getEnableAliPay());

        // 是否需要顶视图
        params.setNeedHead(needHead);

        // 是否支持银联支付
        if (model.getEnabUnionPay()) {
            // 开启银联支付
            params.setEnabUnionPay(true);

            // 系统版本号大于23
            if (Build.VERSION.SDK_INT > 23) {
                // Only API 24 and above get this flag. With union pay on API 23 or lower, the flag
                // is left unset.
                params.setUseAndroidM(true);
            }
        } else {
            // 关闭银联支付
            params.setEnabUnionPay(false);
        }

        // 非 GM 时设置产品 id 与支付版本
        if (!model.getIsGm()) {
            // This block runs only when the model is not GM. So isgm, the product id and the
            // online pay version 200 are set only then, and are left untouched for GM.
            params.setIsgm(model.getIsGm());
            params.setProductId(JieYiManager.getInstance().getCallModel().getProductId());
            params.setOnlinePayVersion("200");
        }

        // A null or empty url leaves the url field as JieYiWebIntentParams had it.
        if (!TextUtils.isEmpty(url)) {
            params.setUrl(url);
        }

        return params;
    }

    /**
     * resId is a string resource id, sent through Toast's int overload. length is
     * Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, int resId, int length) {
        Toast.makeText(context, resId, length).show();
    }

    public static void registerUserChangeReceiver(Context context, BroadcastReceiver receiver) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.velviria.jieyizhuanqu.action.userchange");
            // Registration failures are only logged, so the caller is not told when the receiver
            // was not registered.
            context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregisterUserChangeReceiver(Context context, BroadcastReceiver receiver) {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is caught and logged, so register and unregister calls need not be strictly
            // paired.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
