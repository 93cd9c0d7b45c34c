/*
 * Wraps JieYiApiClient in a lazily created singleton, forwards each JieYiBaseNetServe call
 * unchanged, and adds convenience overloads. Two overloads, for user-id sync and V3 order sync,
 * read the response themselves and report the result through OnJieYiSyncListener. Each uses its
 * own rule for what counts as success. Requests can be cancelled through requestCancle, using the
 * tag strings that JieYiApiClient attaches.
 */
package com.velviria.lib.jieyizhuanqu.net;

import android.text.TextUtils;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseNetServe;
import com.velviria.lib.jieyizhuanqu.Interface.OnJieYiSyncListener;
import com.velviria.lib.jieyizhuanqu.Interface.iml.JieYiStringCallback;
import com.velviria.lib.jieyizhuanqu.model.JieYiConfigure;
import com.velviria.lib.jieyizhuanqu.model.JieYiConstants;

import oms.mmc.util.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能作用：Api请求接口的代理，所有该接口的请求，都在这里执行
 */
public class JieYiNetClientProxy implements JieYiBaseNetServe {

    //防止指令重排
    private static volatile JieYiNetClientProxy mInstant;

    JieYiApiClient apiClient;
    private JieYiNetClientProxy(){
        // Takes JieYiApiClient's own singleton, so the proxy and any direct caller share one
        // client.
        apiClient = JieYiApiClient.getInstance();
    }

   public static JieYiNetClientProxy getInstant(){
    // The holder class is loaded on the first call, which gives lazy, thread-safe creation without
    // any locking.
    return SingleHolder.INSTANT;
   }

    @Override
    public void requestOrderList(int page, Callback callback) {
        apiClient.requestOrderList(page,callback);
    }

    @Override
    public void requestDeleteOrder(String order_sn, Callback callback) {
        apiClient.requestDeleteOrder(order_sn,callback);
    }

    @Override
    public void requestObtainResult(String order_sn, int payVersion, Callback callback) {
        apiClient.requestObtainResult(order_sn,payVersion,callback);
    }

    public void requestObtainResult(String order_sn , Callback callback){
        requestObtainResult(order_sn , 1 , callback);
    }


    @Override
    public void requestSyncUserId(String user_id, Callback callback) {
        apiClient.requestSyncUserId(user_id,callback);
    }

    public void requestSyncUserId(OnJieYiSyncListener onSyncListener) {
        // The user id is read from the configured call model at call time, not cached.
        String user_id = JieYiConfigure.getInstant().getCallModel().getUseId();

        // If there is no user id, no request is sent and the listener is never called, neither
        // success nor failure.
        if (!TextUtils.isEmpty(user_id)){
            requestSyncUserId(user_id, new JieYiStringCallback() {
                @Override
                public void onSuccess(Response response) {
                    super.onSuccess(response);
                    try {
                        String responseBody = (String) response.body();
                        // Success means the JSON field "code" equals 200. A missing code becomes 0
                        // through optInt, so {"code":200} calls onSyncSuccess, while {"msg":"x"}
                        // gives 0 and calls onSyncFailure.
                        int code = new JSONObject(responseBody).optInt("code", 0);
                        if (code == 200){
                            if (onSyncListener != null) {
                                onSyncListener.onSyncSuccess();
                            }
                        } else {
                            if (onSyncListener != null) {
                                onSyncListener.onSyncFailure();
                            }
                        }
                        // This log line runs for every body that parses, whichever listener branch
                        // was taken.
                        L.i(JieYiConstants.getJieYiLogTag("解疑模块订单同步成功：  code:   " + code));
                    }catch (Exception e){
                        // A non-JSON body or a body that is not a String ends up here and is
                        // reported as a failure.
                        if (onSyncListener != null) {
                            onSyncListener.onSyncFailure();
                        }
                    }
                }

                @Override
                public void onError(Response response) {
                    super.onError(response);
                    if (onSyncListener != null) {
                        onSyncListener.onSyncFailure();
                    }
                }
            });
        }
    }

    public void requestCancleSyncUserId(){
        requestCancle("markSyncUserId");
    }

    public void requestCancle(String... markName){
        // Cancels each tag on the shared OkHttpClient. With no arguments the loop does nothing.
        for (int i = 0 ; i < markName.length ; i++){
            MMCHttp.cancelTag(MMCHttp.getInstance().getOkHttpClient(),markName[i]);
        }
    }

    @Override
    public void requestCreateOrder(String order_sn) {
        apiClient.requestCreateOrder(order_sn);
    }

    @Override
    public void requestUnLockOrder(String order_sn) {
        apiClient.requestUnLockOrder(order_sn);
    }

    @Override
    public void requestV3SyncOrderInfo(Callback callback) {
        apiClient.requestV3SyncOrderInfo(callback);
    }

    public void requestV3SyncOrderInfo(OnJieYiSyncListener onJieYiSyncListener){
        apiClient.requestV3SyncOrderInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Unlike requestSyncUserId, V3 sync counts code == 1 as success. optInt
                    // without a default returns 0 when the field is missing, which leads to
                    // failure.
                    int code = jsonObject.optInt("code");
                    if (code == 1){
                        if (onJieYiSyncListener != null) {
                            onJieYiSyncListener.onSyncSuccess();
                        }
                        L.d(JieYiConstants.getJieYiLogTag("V3解疑同步成功！  " + body));
                    } else {
                        if (onJieYiSyncListener != null) {
                            onJieYiSyncListener.onSyncFailure();
                        }
                        L.d(JieYiConstants.getJieYiLogTag("V3解疑同步失败！  " + body));
                    }
                } catch (JSONException | NullPointerException e) {
                    // A body that fails to parse is reported to the listener as a failure, not
                    // dropped.
                    e.printStackTrace();
                    if (onJieYiSyncListener != null) {
                        onJieYiSyncListener.onSyncFailure();
                    }
                    L.d(JieYiConstants.getJieYiLogTag("V3解疑解析失败！  " + body));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                int code = response.code();
                if (403 == code){
                    // 403 表示同步请求成功，只是暂时没有单子可同步
                    if (onJieYiSyncListener != null) {
                        onJieYiSyncListener.onSyncSuccess();
                    }
                    L.d(JieYiConstants.getJieYiLogTag("V3解疑同步请求成功，暂无单子！  "));
                } else {
                    // Any status other than 403 is reported as a failure.
                    if (onJieYiSyncListener != null) {
                        onJieYiSyncListener.onSyncFailure();
                    }
                    L.d(JieYiConstants.getJieYiLogTag("V3解疑同步失败！  "));
                }
            }
        });
    }

    public void requestCancleV3SyncOrder(){
        requestCancle("markSyncOrder");
    }

    @Override
    public void requestV3OrderList(int page, Callback callback) {
        apiClient.requestV3OrderList(page, callback);
    }

    private static final class SingleHolder{
        /**
         * Created when SingleHolder is first loaded, which happens on the first getInstant call.
         */
        public static JieYiNetClientProxy INSTANT = new JieYiNetClientProxy();
    }
}
