/*
 * Process-wide configuration singleton for the JieYi module, holding an app context, a click
 * listener, a call model and a test flag. init must run first: it stores the context and picks
 * debug or release base URLs through JieYiConstants.JieYiApiUrl.initBaseUrl.
 * notifyJieYiDataChanged and requestOnlineData depend on that stored context. The listener and
 * call model are injected with chained setters, and their getters throw rather than return null.
 */
package com.velviria.lib.jieyizhuanqu.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseCallModel;
import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseClickListener;

import oms.mmc.tools.OnlineData;

/**
 * 测试问卷配置工具
 */
public class JieYiConfigure {

    private Context mContext;
    private JieYiBaseClickListener mClickListener;
    private JieYiBaseCallModel mCallModel;

    /**
     * Read by JieYiConstants.JieYiApiUrl.getJieyiHomeWebUrl to choose the debug or release web
     * page.
     */
    private boolean mIsTest = false;

    private JieYiConfigure() {
    }

    public static JieYiConfigure getInstant() {
        return SingleHolder.INSTANT;
    }

    /**
     * 初始化
     *
     * @param context 上下文对象
     * @return 配置前置数据工具类
     */
    public JieYiConfigure init(Context context) {
        return this.init(context, false);
    }

    /**
     * @param context 上下文对象
     * @param isTest  true 测试环境  false 正式环境
     * @return 配置前置数据工具类
     */
    public JieYiConfigure init(Context context, boolean isTest) {
        // An Activity is swapped for its application context so the long-lived singleton does not
        // keep the Activity alive; other contexts are stored as given.
        if (context instanceof Activity) {
            mContext = ((Activity) context).getApplicationContext();
        } else {
            mContext = context;
        }
        // Base URLs are rebuilt on every init call, so calling init again with another flag
        // switches the environment for all derived URLs.
        JieYiConstants.JieYiApiUrl.initBaseUrl(isTest);
        this.mIsTest = isTest;
        return this;
    }

    public JieYiBaseClickListener getClickListener() {
        if (mClickListener == null) {
            // Fails fast when setClickListener was never called, instead of handing null to
            // callers.
            throw new NullPointerException("JieYiBaseClickListener is null");
        }
        return mClickListener;
    }

    public JieYiConfigure setClickListener(JieYiBaseClickListener listener) {
        this.mClickListener = listener;
        return this;
    }

    public JieYiConfigure setCallModel(JieYiBaseCallModel callModel) {
        this.mCallModel = callModel;
        return this;
    }

    public JieYiBaseCallModel getCallModel() {
        if (mCallModel == null) {
            throw new NullPointerException("JieYiBaseCallModel is null");
        }
        return mCallModel;
    }

    /**
     * 发送广播，通知接一专区的数据可能要更新
     */
    public void notifyJieYiDataChanged() {
        Intent intent = new Intent();
        intent.setAction(JieYiConstants.JieYiMarkParams.BROADCAST_ACTION);
        // The broadcast carries only the action and no extras; it throws a NullPointerException if
        // init has not set mContext.
        mContext.sendBroadcast(intent);
    }

    /**
     * 请求线上数据
     */
    public void requestOnlineData() {
        if (mCallModel == null) {
            throw new NullPointerException("JieYiBaseCallModel is null,please setCallModel()");
        }
        // Prefetch is keyed by the call model's app id, so setCallModel and init must both come
        // first.
        OnlineData.getInstance().prefetch(mContext, mCallModel.getAppId());
    }

    public Context getContext() {
        return mContext;
    }

    public boolean getIsTest() {
        return mIsTest;
    }

    /**
     * Holder idiom: INSTANT is created on the first getInstant call, and the JVM's class
     * initialisation makes that creation happen once across threads.
     */
    private static final class SingleHolder {
        public static JieYiConfigure INSTANT = new JieYiConfigure();
    }
}
