/*
 * Declares order and sync requests: create and unlock take only an order id and return nothing,
 * while every other request reports through an OkGo Callback.
 */
package com.velviria.lib.jieyizhuanqu.Interface;

import com.lzy.okgo.callback.Callback;

public interface JieYiBaseNetServe {

    void requestCreateOrder(String orderId);

    void requestUnLockOrder(String orderId);

    void requestOrderList(int currentPage, Callback callback);

    void requestV3OrderList(int currentPage, Callback callback);

    void requestDeleteOrder(String orderId, Callback callback);

    void requestObtainResult(String orderId, int networkSource, Callback callback);

    void requestSyncUserId(String syncUserId, Callback callback);

    /**
     * 同步订单信息
     */
    void requestV3SyncOrderInfo(Callback callback);
}
