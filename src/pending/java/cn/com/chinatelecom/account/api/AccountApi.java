/*
 * Runs a pre-login request for a configured app and delivers JSON results to a ResultListener on
 * the main thread. The static fields appContext, appId and appSecret must be set before
 * requestPreLogin2 is called; otherwise it answers with a not-initialized result. requestPreLogin2
 * checks setup and connectivity, then hands the request to a PreLoginClient, choosing the plain or
 * cellular variant by network state. Failures found along the way are reported through postResult,
 * and logging goes to the optional static logger.
 */
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.client.PreLoginClient;
import cn.com.chinatelecom.account.api.config.ConfigReader;
import cn.com.chinatelecom.account.api.util.ApiConstants;
import cn.com.chinatelecom.account.api.util.NetworkUtils;
import cn.com.chinatelecom.account.api.util.ReqIdCache;
import cn.com.chinatelecom.account.api.util.ResultFactory;

import org.json.JSONObject;

public class AccountApi {
    private static final String logTag = "b";
    public static TraceLogger logger;
    public static String appId = "";
    public static String appSecret = "";
    public static Context appContext;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile AccountApi instance;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AccountApi getInstance() {
        if (instance == null) {
            synchronized (AccountApi.class) {
                if (instance == null) {
                    instance = new AccountApi();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when no logger is set; otherwise the tag is prefixed, so b becomes CT_b.
     */
    public static void logInfo(String tag, String msg) {
        if (logger != null) {
            tag = "CT" + "_" + tag;
            logger.info(tag, msg);
        }
    }

    // delivers the result to the listener on the main thread
    public static void postResult(final String reqId, final JSONObject result, final ResultListener listener) {
        // Adds reqId to the result when one is given, reports the result as a string, prints any
        // exception thrown while doing so, then removes reqId from ReqIdCache; nothing runs when
        // listener is null.
        final Runnable completeRunnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    try {
                        if (reqId != null) {
                            result.put("reqId", reqId);
                        }
                        listener.onResult(result.toString());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    ReqIdCache.remove(reqId);
                }
            }
        };

        mainHandler.post(completeRunnable);
    }

    public static void logWarn(String tag, String msg, Throwable tr) {
        if (logger != null) {
            tag = "CT" + "_" + tag;
            logger.warn(tag, msg, tr);
        }
    }

    public void requestPreLogin2(PreLoginParams reqParams, ResultListener listener) {
        logInfo(logTag, "called requestPreLogin()");
        // A null listener ends the call with no result and no network work.
        if (listener == null) {
            return;
        }
        JSONObject result = null;

        // Early failures here and below are posted with a null reqId, so their JSON carries no
        // reqId key.
        if (appContext == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            result = ResultFactory.notInitialized();
            postResult(null, result, listener);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            result = ResultFactory.networkError();
            postResult(null, result, listener);
            return;
        }

        // Checked before the Wi-Fi case, so a mobile connection uses preLogin; only when this
        // check fails and isWifiWithMobileData holds does the request go through
        // preLoginViaCellular.
        if (NetworkUtils.isMobileNetwork(appContext)) {
            PreLoginClient client = new PreLoginClient(appContext, appId, appSecret);

            client.preLogin(ConfigReader.getUrl(ApiConstants.PRE_LOGIN_URL), reqParams, listener);
        } else if (NetworkUtils.isWifiWithMobileData(appContext)) {
            PreLoginClient client = new PreLoginClient(appContext, appId, appSecret);

            client.preLoginViaCellular(ConfigReader.getUrl(ApiConstants.PRE_LOGIN_URL), reqParams, listener);
        } else {
            result = ResultFactory.unsupportedNetwork();
            postResult(null, result, listener);
        }
    }
}
