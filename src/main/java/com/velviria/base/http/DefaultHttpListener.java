/*
 * No-op HttpListener whose four callbacks do nothing, so subclasses override only the callbacks
 * they need.
 */
package com.velviria.base.http;

import com.velviria.base.http.error.HttpError;

public class DefaultHttpListener<T> implements HttpListener<T> {

    @Override
    public void onError(HttpError error) {

    }

    @Override
    public void onResponse(HttpResponse response) {

    }

    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void onFinish() {

    }
}
