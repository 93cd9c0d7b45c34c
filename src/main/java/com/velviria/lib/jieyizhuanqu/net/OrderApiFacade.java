package com.velviria.lib.jieyizhuanqu.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseNetServe;

public class OrderApiFacade implements JieYiBaseNetServe {
    private OrderApiFacade() {
    }

    OrderApi api;

    public static OrderApiFacade getInstance() {
        return SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        public static OrderApiFacade instance = new OrderApiFacade();
    }

    {
        api = OrderApi.getInstance();
    }

    /**
     * 按标记取消请求
     * @param markTag
     */
    public void removeCacheKeys(String... markTag) {
        for (int i = 0; i < markTag.length; i++) {
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), markTag[i]);
        }
    }

    /**
     * 订单结果
     *
     * @param orderSn
     * @param callback
     */
    public void requestResult(String orderSn, Callback callback) {
        requestObtainResult(orderSn, 1, callback);
    }

    /**
     * 创建订单
     * 订单交易接口 v3 解疑
     *
     * @param orderNo
     */
    @Override
    public void requestCreateOrder(String orderNo) {
        api.requestCreateOrder(orderNo);
    }


    /**
     * 删除订单
     * 订单交易接口 v3 解疑
     * @param orderSn
     */
    @Override
    public void requestDeleteOrder(String orderSn, Callback callback) {
        api.requestDeleteOrder(orderSn, callback);
    }


    /**
     * 获取订单结果信息
     *
     * @param orderSn
     * @param callback
     */
    @Override
    public void requestObtainResult(String orderSn, int payType, Callback callback) {
        api.requestObtainResult(orderSn, payType, callback);
    }

    /**
     * 订单列表
     *
     * @param page
     */
    @Override
    public void requestOrderList(int page, Callback callback) {
        api.requestOrderList(page, callback);
    }

    /**
     * 同步用户信息
     * 订单交易接口 v3 解疑
     *
     * @param userId
     */
    @Override
    public void requestSyncUserId(String userId, Callback callback) {
        api.requestSyncUserId(userId, callback);
    }

    /**
     * 订单解锁
     * 订单交易接口 v3 解疑
     *
     * @param orderSn
     */
    @Override
    public void requestUnLockOrder(String orderSn) {
        api.requestUnLockOrder(orderSn);
    }


    /**
     * v3 解疑 获取用户历史订单
     * 订单交易接口 v3 解疑
     *
     * @param page
     * @param callback
     */
    @Override
    public void requestV3OrderList(int page, Callback callback) {
        api.requestV3OrderList(page, callback);
    }

    /**
     * 同步订单信息
     * 订单交易接口 v3 解疑
     *
     * @param callback
     */
    @Override
    public void requestV3SyncOrderInfo(Callback callback) {
        api.requestV3SyncOrderInfo(callback);
    }


}
