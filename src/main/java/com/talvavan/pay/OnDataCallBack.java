/*
 * A one-method callback through which asynchronous code hands back its typed result.
 */
package com.talvavan.pay;

/**
 * 数据回调，返回null时表示请求发生异常
 */
public interface OnDataCallBack<T> {
    void onCallBack(T data);
}
