package com.velviria.base.http;

import com.velviria.base.http.error.HttpError;

/**
 * 异步请求的回调: 先 onResponse(原始响应), 再 onSuccess 或 onError, 最后 onFinish
 */
public interface HttpListener<T> {

    void onError(HttpError error);

    void onResponse(HttpResponse response);

    void onSuccess(T data);

    void onFinish();
}
