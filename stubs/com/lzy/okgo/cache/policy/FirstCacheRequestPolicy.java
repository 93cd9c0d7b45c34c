// Stand-in for OkGo's FirstCacheRequestPolicy (company fork of OkGo 3, not served): the cache
// first, then always the network.
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class FirstCacheRequestPolicy<T> extends BaseCachePolicy<T> {

    public FirstCacheRequestPolicy(Request<T, ? extends Request> request) {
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
        Response<T> response = requestNetworkSync();
        if (!response.isSuccessful() && cacheEntity != null) {
            return Response.success(true, cacheEntity.getData(), rawCall, response.getRawResponse());
        }
        return response;
    }

    @Override
    public void requestAsync(final CacheEntity<T> cacheEntity, Callback<T> callback) {
        mCallback = callback;
        runOnUiThread(() -> {
            mCallback.onStart(request);
            try {
                prepareRawCall();
            } catch (Throwable throwable) {
                mCallback.onError(Response.<T>error(false, rawCall, null, throwable));
                return;
            }
            if (cacheEntity != null) {
                mCallback.onCacheSuccess(Response.success(true, cacheEntity.getData(), rawCall, null));
            }
            requestNetworkAsync();
        });
    }
}
