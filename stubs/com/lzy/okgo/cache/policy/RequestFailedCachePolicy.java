// Stand-in for OkGo's RequestFailedCachePolicy (company fork of OkGo 3, not served): the network,
// and the cache when the request fails.
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class RequestFailedCachePolicy<T> extends BaseCachePolicy<T> {

    public RequestFailedCachePolicy(Request<T, ? extends Request> request) {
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
            if (cacheEntity != null) {
                mCallback.onCacheSuccess(Response.success(true, cacheEntity.getData(), error.getRawCall(), null));
            } else {
                mCallback.onError(error);
            }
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
