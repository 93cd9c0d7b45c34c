// Stand-in for OkGo's NoCachePolicy (company fork of OkGo 3, not served): the network only.
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class NoCachePolicy<T> extends BaseCachePolicy<T> {

    public NoCachePolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onSuccess(final Response<T> success) {
        runOnUiThread(() -> {
            mCallback.onSuccess(success);
            mCallback.onFinish();
        });
    }

    @Override
    public void onError(final Response<T> error) {
        runOnUiThread(() -> {
            mCallback.onError(error);
            mCallback.onFinish();
        });
    }

    @Override
    public Response<T> requestSync(CacheEntity<T> cacheEntity) {
        try {
            prepareRawCall();
        } catch (Throwable throwable) {
            return Response.error(false, rawCall, null, throwable);
        }
        return requestNetworkSync();
    }

    @Override
    public void requestAsync(CacheEntity<T> cacheEntity, Callback<T> callback) {
        mCallback = callback;
        runOnUiThread(() -> {
            mCallback.onStart(request);
            try {
                prepareRawCall();
            } catch (Throwable throwable) {
                mCallback.onError(Response.<T>error(false, rawCall, null, throwable));
                return;
            }
            requestNetworkAsync();
        });
    }
}
