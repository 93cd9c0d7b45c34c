// Stand-in for OkGo's adapter.Call (company fork of OkGo 3, not served).
package com.lzy.okgo.adapter;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Call<T> {

    /**
     * Runs the request on the calling thread.
     */
    Response<T> execute() throws Exception;

    /**
     * Runs the request on okhttp's threads; the callback is called on the main thread.
     */
    void execute(Callback<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Call<T> clone();

    Request getRequest();
}
