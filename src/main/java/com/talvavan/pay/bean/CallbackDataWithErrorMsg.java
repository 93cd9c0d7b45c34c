/*
 * An immutable pair: both fields are final and set only by the constructor, so a value never
 * changes after it is created.
 */
package com.talvavan.pay.bean;

/**
 * 回调数据，失败时data为空、errorMsg为失败原因
 */
public class CallbackDataWithErrorMsg<T> {

    private final T data;
    private final String errorMsg;

    public CallbackDataWithErrorMsg(T data, String errorMsg) {
        this.data = data;
        this.errorMsg = errorMsg;
    }
}
