/*
 * Builds and sends the module's HTTP requests through MMCHttp, one method for each request in
 * JieYiBaseNetServe. Each public method fills an HttpParams with device, app and user fields,
 * picks a URL and a tag string, and passes them through a basePost/baseGet/baseDelete/basePatch
 * helper into baseRequest, which adds the access token header and executes. JieYiNetClientProxy
 * cancels requests by the tags "markSyncUserId" and "markSyncOrder", so those strings must stay in
 * step with it. There are two parameter sets: getDefaultParams, which adds device name, system
 * version and the fanti flag, and setMMCParams2, which adds the device, app and user identifiers.
 * requestOrderList uses both sets.
 */
package com.velviria.lib.jieyizhuanqu.net;

import android.text.TextUtils;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseNetServe;
import com.velviria.lib.jieyizhuanqu.Util.JieYiParameterUtil;
import com.velviria.lib.jieyizhuanqu.model.JieYiConfigure;
import com.velviria.lib.jieyizhuanqu.model.JieYiConstants;

import oms.mmc.util.L;

/**
 * 功能作用：API接口请求客户端
 */
public class JieYiApiClient implements JieYiBaseNetServe {

    //防止指令重排
    private static volatile JieYiApiClient mInstant;

    /**
     * Private, so the only instance is the one getInstance creates.
     */
    private JieYiApiClient(){}

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check stops two threads that both saw null from each building an instance. Because mInstant
     * is volatile, no thread can see the reference before construction has finished.
     */
    public static JieYiApiClient getInstance(){
       if (mInstant == null){
           synchronized (JieYiApiClient.class){
               if (mInstant == null){
                   mInstant = new JieYiApiClient();
               }
           }
       }
       return mInstant;
    }

    /**
     * This overload has no cache mode and always uses CacheMode.NO_CACHE, whatever cacheTime the
     * caller passes.
     */
    private void baseRequest(Request request , HttpParams params , long cacheTime , String markName , Callback callback){
      baseRequest(request,params,cacheTime,CacheMode.NO_CACHE,markName,callback);
    }

    /**
     * Every request goes through here. The token is read at send time, so a token set after login
     * applies to the next call. The header is added only when the token is non-empty.
     * setMMCParams2 also puts the same token into the params, so requests built with it carry the
     * token twice. The tag is what MMCHttp.cancelTag later matches, and execute delivers the
     * result to the callback.
     */
    private void baseRequest(Request request , HttpParams params , long cacheTime , CacheMode cacheMode  ,String markName , Callback callback){
        String access_token = JieYiConfigure.getInstant().getCallModel().getAccessToken();
        if (!TextUtils.isEmpty(access_token)){
            request.headers("access_token" , access_token);
        }
        request.tag(markName).cacheMode(cacheMode).cacheTime(cacheTime).params(params).execute(callback);
    }

    /**
     * 执行POST请求
     * @param url
     * @param params
     * @param markName
     * @param callback
     */
    private void basePost(String url , HttpParams params , String markName , Callback callback){
        baseRequest(MMCHttp.post(url),params,0L,markName,callback);
    }

    /**
     * 执行POST请求
     * @param url
     * @param params
     * @param cacheTime
     * @param markName
     * @param callback
     */
    private void basePost(String url , HttpParams params , long cacheTime  ,String markName , Callback callback){
        baseRequest(MMCHttp.post(url),params,cacheTime,markName,callback);
    }

    /**
     * 执行POST请求
     * @param url
     * @param params
     * @param cacheTime
     * @param cacheMode
     * @param markName
     * @param callback
     */
    private void basePost(String url , HttpParams params , long cacheTime ,CacheMode cacheMode ,String markName , Callback callback){
        baseRequest(MMCHttp.post(url),params,cacheTime,cacheMode,markName,callback);
    }

    /**
     * 执行POST请求，JSON类型请求
     * @param url
     * @param params
     * @param markName
     * @param callback
     */
    private void basePostJson(String url , String params , String markName , Callback callback){
        // The body is the raw JSON string set by upJson, so null is passed for params and no form
        // fields are added.
        baseRequest(MMCHttp.post(url).upJson(params),null,0L,markName,callback);
    }

    /**
     * 执行GET请求
     * @param url
     * @param params
     * @param markName
     * @param callback
     */
    private void baseGet(String url , HttpParams params , String markName , Callback callback){
        baseRequest(MMCHttp.get(url),params,0L,markName,callback);
    }

    /**
     * 执行GET请求
     * @param url
     * @param params
     * @param cacheTime
     * @param markName
     * @param callback
     */
    private void baseGet(String url , HttpParams params , long cacheTime  ,String markName, String headers , Callback callback){
        baseRequest(MMCHttp.get(url),params,cacheTime,markName,callback);
    }

    /**
     * 执行GET请求
     * @param url
     * @param params
     * @param cacheTime
     * @param cacheMode
     * @param markName
     * @param callback
     */
    private void baseGet(String url , HttpParams params , long cacheTime , CacheMode cacheMode  , String markName , Callback callback){
        baseRequest(MMCHttp.get(url),params,cacheTime,cacheMode,markName,callback);
    }


    /**
     * 执行DELETE请求
     * @param url
     * @param params
     * @param markName
     * @param callback
     */
    private void baseDelete(String url , HttpParams params , String markName , Callback callback){
        // Passes NO_CACHE explicitly, which gives the same result as the shorter overload.
        baseRequest(MMCHttp.delete(url),params,0L,CacheMode.NO_CACHE,markName,callback);
    }

    /**
     * 执行PUT请求
     * @param url
     * @param params
     * @param markName
     * @param callback
     */
    private void basePut(String url , HttpParams params , String markName , Callback callback){
        baseRequest(MMCHttp.put(url),params,0L,markName,callback);
    }

    /**
     * 执行PATCH请求
     * @param url
     * @param params
     * @param markName
     * @param callback
     */
    private void basePatch(String url , HttpParams params , String markName , Callback callback){
        baseRequest(MMCHttp.patch(url),params,0L,markName,callback);
    }

    @Override
    public void requestOrderList(int page, Callback callback) {
        // Starts from the default params (device name, system version, fanti) and adds the page as
        // "current". setMMCParams2 then adds device_sn, app_id and the optional user fields, so
        // this request carries both parameter sets.
        HttpParams defaultParams = getDefaultParams();
        defaultParams.put("current" , page);
        setMMCParams2(defaultParams);
        baseGet(JieYiConstants.JieYiApiUrl.ORDER_RECORD_URL ,defaultParams,"markOrderList",callback);
    }

    @Override
    public void requestDeleteOrder(String order_sn, Callback callback) {
        HttpParams defaultParams = this.getDefaultParams();
        // Uses the same value as device_sn elsewhere (JieYiParameterUtil.getDeviceId), sent here
        // under the key "device_id".
        defaultParams.put("device_id" , JieYiParameterUtil.getDeviceId());
        // order_sn is passed straight to baseDelete as the request URL, so the caller supplies the
        // full address.
        baseDelete(order_sn ,defaultParams,"markDelete",callback);
    }

    @Override
    public void requestObtainResult(String order_sn, int payVersion, Callback callback) {
        HttpParams defaultParams = this.getDefaultParams();
            // pay_version is sent as a parameter. The proxy's two-argument overload always sends
            // 1.
            defaultParams.put("pay_version" , payVersion);
        // As with delete, order_sn is used as the request URL.
        baseGet(order_sn ,defaultParams,"markResult",callback);
    }

    @Override
    public void requestSyncUserId(String user_id, Callback callback) {
        HttpParams defaultParams = this.getDefaultParams();
        defaultParams.put("device_id" , JieYiParameterUtil.getDeviceId());
        defaultParams.put("user_id" , user_id);
        // The tag "markSyncUserId" is the one that JieYiNetClientProxy.requestCancleSyncUserId
        // cancels.
        basePost(JieYiConstants.JieYiApiUrl.POST_SYNC_USERID_URL,defaultParams,"markSyncUserId",callback);
    }

    @Override
    public void requestCreateOrder(String order_sn) {
        // The caller supplies no callback. The outcome only goes to the log through this internal
        // StringCallback, so the caller never learns about success or failure.
        HttpParams params = new HttpParams();
        setMMCParams2(params);
        params.put("order_sn",order_sn);
        basePost(JieYiConstants.JieYiApiUrl.URL_V3_CREATE_ORDER, params, "markCreateOrder",new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                L.d(JieYiConstants.getJieYiLogTag("V3解疑创建订单成功！！---------".concat(response.body())));
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError is called first so the library's default error handling still runs
                // before the log line.
                super.onError(response);
                L.d(JieYiConstants.getJieYiLogTag("V3解疑创建订单失败！！！"));
            }
        });
    }

    @Override
    public void requestUnLockOrder(String order_sn) {
        HttpParams params = new HttpParams();
        setMMCParams2(params);
        params.put("order_sn",order_sn);
        // Unlock is sent as a PATCH with the same parameter shape as create, and its result is
        // likewise only logged.
        basePatch(JieYiConstants.JieYiApiUrl.URL_V3_UNLOCK_ORDER,params,"markUnlockOrder",new StringCallback(){

            @Override
            public void onSuccess(Response<String> response) {
                L.d(JieYiConstants.getJieYiLogTag("V3解疑解锁成功！！---------".concat(response.body())));
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                L.d(JieYiConstants.getJieYiLogTag("V3解疑解锁失败！！！"));
            }
        });
    }

    @Override
    public void requestV3SyncOrderInfo(Callback callback) {
        HttpParams params = new HttpParams();
        setMMCParams2(params);
        // The tag "markSyncOrder" is the one that JieYiNetClientProxy.requestCancleV3SyncOrder
        // cancels.
        basePatch(JieYiConstants.JieYiApiUrl.URL_V3_SYNC_ORDER,params,"markSyncOrder",callback);
    }

    @Override
    public void requestV3OrderList(int page, Callback callback) {
        HttpParams params = new HttpParams();
        setMMCParams2(params);
        params.put("current" , page);
        // Only the setMMCParams2 fields plus "current" are sent here. Unlike requestOrderList,
        // there are no device name, system version or fanti fields.
        baseGet(JieYiConstants.JieYiApiUrl.URL_V3_LOOK_ORDER,params,"marklookOrder",callback);
    }

    /**
     * 设置默认设备参数
     * @return
     */
    private HttpParams getDefaultParams(){
        // A new HttpParams is built on each call, so fields put for one request never carry into
        // another.
        HttpParams params = new HttpParams();
        setMMCParams(params);
        return params;
    }

    /**
     * 设置运营平台必须参数
     * @param params
     */
    private void setMMCParams(HttpParams params){
        params.put("mmc_device_name", JieYiParameterUtil.getDeviceName(), new boolean[0]);
        params.put("mmc_system_version", JieYiParameterUtil.getSystemVersion(), new boolean[0]);
        // Reads the Context from JieYiConfigure, so JieYiConfigure must hold a Context before any
        // request that uses the default params.
        params.put("fanti" , JieYiParameterUtil.getFantiParameter(JieYiConfigure.getInstant().getContext()));
    }

    /**
     * 设置解疑接口所需的设备、应用及用户参数
     * @param params
     */
    private void setMMCParams2(HttpParams params){
        // user_id and access_token are added only when non-empty. A logged-out user therefore
        // sends just device_sn and app_id.
        params.put("device_sn",JieYiParameterUtil.getDeviceId());
        params.put("app_id",JieYiConfigure.getInstant().getCallModel().getAppId());
        String user_id = JieYiConfigure.getInstant().getCallModel().getUseId();
        String accessToken = JieYiConfigure.getInstant().getCallModel().getAccessToken();
        if (!TextUtils.isEmpty(user_id)){
            params.put("user_id",user_id);
        }
        if (!TextUtils.isEmpty(accessToken)){
            params.put("access_token",accessToken);
        }
    }
}
