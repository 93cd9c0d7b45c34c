/*
 * Keeps the login token in the shared HTTP client's common headers and params. The constructor
 * registers a broadcast receiver for the login action and applies the current token once. Each
 * matching broadcast re-runs that update. While logged in with a token, the update writes the
 * token under two header names and two param names; otherwise it removes all four. onDestroy must
 * be called to unregister the receiver.
 */
package com.velviria.talvavan.login.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.velviria.talvavan.login.core.LoginMsgHandler;

/**
 * 针对header和params的通用参数，维护这个管理类
 */
public class HttpParamsManager {
    private static final String HEADER_X_ACCESS_TOKEN = "X-ACCESS-TOKEN";// 鉴权字段
    private static final String HEADER_ACCESS_TOKEN = "access-token";// 鉴权字段
    private static final String PARAM_X_ACCESS_TOKEN = "X_ACCESS_TOKEN";// 鉴权字段
    private static final String PARAM_ACCESS_TOKEN = "access_token";// 鉴权字段

    private final LoginBroReceiver receiver;// 接受登陆回调的广播

    public HttpParamsManager(Context context) {
        // The listener ignores the login type and only refreshes from the handler's current state.
        this.receiver = new LoginBroReceiver(context, loginType -> addAccessToken());

        // 需要现调用一次，保持首次的初始化
        this.addAccessToken();
    }

    /**
     * 增加鉴权字段
     */
    private void addAccessToken() {
        // Creates empty containers first, so the put and remove calls below have something to act
        // on.
        if (MMCHttp.getInstance().getCommonHeaders() == null) {
            MMCHttp.getInstance().addCommonHeaders(new HttpHeaders());
        }
        if (MMCHttp.getInstance().getCommonParams() == null) {
            MMCHttp.getInstance().addCommonParams(new HttpParams());
        }

        String token = LoginMsgHandler.getMsgHandler().getToken();

        // Requires both a logged-in state and a non-empty token; a login with an empty token
        // clears the fields.
        if (LoginMsgHandler.getMsgHandler().isLogin() && !TextUtils.isEmpty(token)) {
            MMCHttp.getInstance().getCommonHeaders().put(HEADER_X_ACCESS_TOKEN, token);
            MMCHttp.getInstance().getCommonHeaders().put(HEADER_ACCESS_TOKEN, token);
            MMCHttp.getInstance().getCommonParams().put(PARAM_X_ACCESS_TOKEN, token);
            MMCHttp.getInstance().getCommonParams().put(PARAM_ACCESS_TOKEN, token);
        } else {
            // Removes all four, so requests made after logout carry no token.
            MMCHttp.getInstance().getCommonHeaders().remove(HEADER_X_ACCESS_TOKEN);
            MMCHttp.getInstance().getCommonHeaders().remove(HEADER_ACCESS_TOKEN);
            MMCHttp.getInstance().getCommonParams().remove(PARAM_X_ACCESS_TOKEN);
            MMCHttp.getInstance().getCommonParams().remove(PARAM_ACCESS_TOKEN);
        }
    }

    /**
     * 解绑广播
     */
    public void onDestroy() {
        if (null != this.receiver) {
            this.receiver.onDestroy();
        }
    }

    /**
     * 监听登陆的广播
     */
    private static class LoginBroReceiver {
        private final Context mContext;
        private final BroadcastReceiver mLoginReceiver;
        /**
         * Tracks registration so that unregister runs at most once; unregistering twice would
         * throw IllegalArgumentException.
         */
        private boolean isRegister = false;

        public LoginBroReceiver(Context mContext, LoginTypeListener loginTypeListener) {
            this.mContext = mContext;
            this.mLoginReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) return;
                    int linghitloginType = -1;
                    // A broadcast whose package extra is missing or belongs to another package is
                    // dropped here.
                    if ("mmc.talvavan.login.action".equals(intent.getAction())) {
                        String packageName = intent.getStringExtra("talvavan_login_pkg");
                        if (!TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName())) {
                            // A missing type extra gives 0, which still triggers the listener;
                            // only -1 is skipped.
                            linghitloginType = intent.getIntExtra("talvavan_login_type", 0);
                        } else {
                            // 这个包不是我们应用的包，忽略
                            return;
                        }
                    }

                    if (loginTypeListener != null && linghitloginType != -1) {
                        loginTypeListener.onLoginType(linghitloginType);
                    }
                }
            };

            // Registers right away, so the receiver is live before the constructor calls
            // addAccessToken.
            this.onResume();
        }

        private void onResume() {
            this.isRegister = true;

            IntentFilter filter = new IntentFilter("mmc.talvavan.login.action");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the export flag is passed explicitly. RECEIVER_EXPORTED admits
                // broadcasts from other apps, which leaves the package extra check as the filter.
                mContext.registerReceiver(mLoginReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                mContext.registerReceiver(mLoginReceiver, filter);
            }
        }

        /**
         * A second call does nothing.
         */
        public void onDestroy() {
            if (this.isRegister) {
                this.isRegister = false;
                if (null != this.mLoginReceiver) {
                    this.mContext.unregisterReceiver(this.mLoginReceiver);
                }
            }
        }
    }

    /**
     * 接口监听
     */
    private interface LoginTypeListener {
        /**
         * Gets the type extra from a matching broadcast.
         */
        void onLoginType(int loginType);
    }
}
