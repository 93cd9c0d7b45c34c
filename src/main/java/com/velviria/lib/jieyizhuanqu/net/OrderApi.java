/*
 * Sends the order-module HTTP requests through OkGo. Every request has caching turned off and
 * carries an access_token header when one is stored. A lazily created singleton holds no
 * per-request state. Each public method builds an HttpParams from device fields, user fields or
 * both, then hands it to a GET, POST, PUT or DELETE helper along with a tag that
 * OrderApiFacade.removeCacheKeys can later use to cancel it. Create and unlock supply their own
 * callbacks that only log the outcome; the other methods pass the caller's callback through.
 */
package com.velviria.lib.jieyizhuanqu.net;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseNetServe;
import com.velviria.lib.jieyizhuanqu.common.JieYiManager;
import com.velviria.lib.jieyizhuanqu.common.JieYiUtils;
import com.velviria.lib.jieyizhuanqu.util.DeviceInfo;

/**
 * 订单模块的接口api集合
 * */
public class OrderApi implements JieYiBaseNetServe {
    private OrderApi() {
    }

    /**
     * Volatile so that a thread reading the field in getInstance sees a fully built instance.
     */
    private static volatile OrderApi instance = null;

    /**
     * The tag is the name used to cancel the request, e.g. "markCreateOrder".
     */
    private void postRequest(String url, HttpParams params, String markTag, Callback callback) {
        // 一直访问网络，不使用缓存
        Request request = OkGo.post(url);
       execute(request, params, 0L, CacheMode.NO_CACHE, markTag,callback);
    }

    private void getRequest(String url, HttpParams params, String markTag, Callback callback) {

        // 一直访问网络，不使用缓存
        Request request = OkGo.get(url);
        executeNoCache(request, params, 0L, markTag,callback);
    }

    private void putRequest(String url, HttpParams params, String markTag, Callback callback) {
        // 一直访问网络，不使用缓存
        Request request = OkGo.put(url);
        executeNoCache(request, params, 0L, markTag,callback);
    }

    private void deleteRequest(String url, HttpParams params, String markTag, Callback callback) {
        // 一直访问网络，不使用缓存
        Request request = OkGo.delete(url);
        executeNoCache(request, params, 0L, markTag,callback);
    }
    /** 执行网络请求方式 for cache */
    private void execute(Request request, HttpParams params, long cacheTime, CacheMode cacheMode, String markTag, Callback callback) {
        String accessToken = JieYiManager.getInstance().getCallModel().getAccessToken();
        if (!TextUtils.isEmpty(accessToken)){
            request.headers("access_token",accessToken);
        }
        request.tag(markTag)
                .cacheMode(cacheMode)
                .cacheTime(cacheTime)//缓存时间
                .params(params)
                .execute(callback);
    }

    /**
     * Same as execute with caching off; every helper in this class ends here or passes NO_CACHE
     * itself.
     */
    private void executeNoCache(Request request, HttpParams params, long cacheTime,String markTag, Callback callback) {
        execute(request, params, cacheTime, CacheMode.NO_CACHE,markTag,callback);
    }


    /** 客户端请求 初始化一个通用的params */
    private HttpParams createCommonParams() {
        HttpParams httpParams = new HttpParams();
        putDeviceParams(httpParams);
        return httpParams;
    }

    public static OrderApi getInstance() {
        // The outer check skips locking once the instance exists. The inner check, run under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (OrderApi.class) {
                if (instance == null) {
                    instance = new OrderApi();
                }
            }
        }
        return instance;
    }

    private void putDeviceParams(HttpParams params) {
        // 设备名称、系统版本、繁体
        params.put("mmc_device_name", DeviceInfo.getDeviceModel(), new boolean[0]);
        params.put("mmc_system_version", DeviceInfo.getOsVersion(), new boolean[0]);
        params.put("fanti", DeviceInfo.isTaiwanLocale(JieYiManager.getInstance().getContext()), new boolean[0]);
    }

    /** 用户相关参数 */
    private void putUserParams(HttpParams params) {
        // 设备sn
        params.put("device_sn", DeviceInfo.getDeviceId(), new boolean[0]);

        params.put("app_id", JieYiManager.getInstance().getCallModel().getAppId(), new boolean[0]);

        String useId = JieYiManager.getInstance().getCallModel().getUseId();
        String accessToken = JieYiManager.getInstance().getCallModel().getAccessToken();

        if (!TextUtils.isEmpty(useId)) {
            params.put("user_id", useId, new boolean[0]);
        }
        if (!TextUtils.isEmpty(accessToken)) {
            params.put("access_token", accessToken, new boolean[0]);
        }
    }

    /**
     * 订单列表
     * @param page
     */
    @Override
    public  void requestOrderList(int page, Callback callback) {
        HttpParams params = createCommonParams();
        // Page number is sent as "current".
        params.put("current", page, new boolean[0]);
        putUserParams(params);
        getRequest(JieYiUtils.UrlConfig.ORDER_LIST_URL,params,"markOrderList",callback);
    }

    /**
     * 创建订单
     * 订单交易接口 v3 解疑
     * @param orderNo
     */
    @Override
    public  void requestCreateOrder(String orderNo) {
        // Uses user params only, with no device fields, and passes no caller callback; the outcome
        // is only logged.
        HttpParams params = new HttpParams();
        putUserParams(params);
        params.put("order_sn", orderNo, new boolean[0]);
        postRequest(JieYiUtils.UrlConfig.CREATE_ORDER_URL, params, "markCreateOrder",new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JieYiUtils.formatMessage("V3解疑创建订单成功！！---------".concat(response.body()));
            }

            @Override
            public void onError(Response<String> httpResponse) {
                super.onError(httpResponse);
                JieYiUtils.formatMessage("V3解疑创建订单失败！！！");
            }
        });
    }


    /**
     * 删除订单
     * 订单交易接口 v3 解疑
     * @param orderSn
     */
    @Override
    public  void requestDeleteOrder(String orderSn, Callback callback) {
        HttpParams params = createCommonParams();
        params.put("device_id", DeviceInfo.getDeviceId(), new boolean[0]);
        postRequest(orderSn, params, "markDelete",callback);
    }

    /**
     * 获取订单结果信息
     * @param orderSn
     * @param callback
     */
    @Override
    public  void requestObtainResult(String orderSn, int payType, Callback callback) {
        // payType is sent as pay_version; OrderApiFacade.requestResult always passes 1.
        HttpParams params = createCommonParams();
        params.put("pay_version", payType, new boolean[0]);
        getRequest(orderSn, params, "markResult",callback);
    }

    /**
     * 订单解锁
     * 订单交易接口 v3 解疑
     * @param orderSn
     */
    @Override
    public  void requestUnLockOrder(String orderSn) {
        HttpParams params = new HttpParams();
        putUserParams(params);
        params.put("order_sn", orderSn, new boolean[0]);
        // Sent as PUT. The result is only logged, so callers such as WebViewFragment cannot react
        // to an unlock failure.
        putRequest(JieYiUtils.UrlConfig.UNLOCK_ORDER_URL, params, "markUnlockOrder", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JieYiUtils.formatMessage("V3解疑解锁成功！！---------".concat(response.body()));
            }

            @Override
            public void onError(Response<String> httpResponse) {
                super.onError(httpResponse);
                JieYiUtils.formatMessage("V3解疑解锁失败！！！");
            }
        });
    }

    /**
     * 同步订单信息
     * 订单交易接口 v3 解疑
     * @param callback
     */
    @Override
    public void requestV3SyncOrderInfo(Callback callback) {
        HttpParams params = new HttpParams();
        putUserParams(params);
        // Carries only the user params, with no device fields and no order id.
        putRequest(JieYiUtils.UrlConfig.SYNC_ORDER_INFO_URL, params, "markSyncOrder", callback);
    }


    /**
     * v3 解疑 获取用户历史订单
     * 订单交易接口 v3 解疑
     * @param page
     */
    @Override
    public  void requestV3OrderList(int page, Callback callback) {
        // Same paging key as requestOrderList, but without device fields and against the V3 list
        // URL.
        HttpParams params = new HttpParams();
        putUserParams(params);
        params.put("current", page, new boolean[0]);
        getRequest(JieYiUtils.UrlConfig.V3_ORDER_LIST_URL, params, "marklookOrder", callback);
    }

    /**
     * 同步用户信息
     * 订单交易接口 v3 解疑
     * @param userId
     */
    @Override
    public  void requestSyncUserId(String userId, Callback callback) {
        // user_id is taken from the argument rather than the stored call model, and it is sent
        // with device fields and device_id in a DELETE request.
        HttpParams params = createCommonParams();
        params.put("device_id", DeviceInfo.getDeviceId(), new boolean[0]);
        params.put("user_id", userId, new boolean[0]);
        deleteRequest(JieYiUtils.UrlConfig.SYNC_USER_ID_URL, params, "markSyncUserId",callback);
    }

}
