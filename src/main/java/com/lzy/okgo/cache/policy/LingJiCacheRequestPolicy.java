/*
 * Turns a request plus an optional cached entry into callbacks or a returned response, preferring
 * the cache while it is still fresh and falling back to it when the network fails. The async path
 * posts all callback work to the UI thread, so onStart, onCacheSuccess, onSuccess or onError, and
 * onFinish arrive there in order. requestAsync must set mCallback before the network result
 * reaches onSuccess or onError.
 */
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class LingJiCacheRequestPolicy<T> extends BaseCachePolicy<T> {

    public LingJiCacheRequestPolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onSuccess(final Response<T> success) {
        // Delivery and the closing onFinish run together in one posted task, so onFinish always
        // follows the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onSuccess(success);
                mCallback.onFinish();
            }
        });
    }

    @Override
    public void onError(final Response<T> error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onError(error);
                mCallback.onFinish();
            }
        });
    }

    @Override
    public Response<T> requestSync(CacheEntity<T> cacheEntity) {
        try {
            prepareRawCall();
        } catch (Throwable throwable) {
            return Response.error(false, rawCall, null, throwable);
        }

        if (cacheEntity != null) {
            Response.success(true, cacheEntity.getData(), rawCall, null);
        }
        Response<T> response = requestNetworkSync();
        // A failed network call with a cached entry still returns success, carrying the cached
        // data alongside the raw network response, so sync callers get stale data instead of the
        // error.
        if (!response.isSuccessful() && cacheEntity != null) {
            return Response.success(true, cacheEntity.getData(), rawCall, response.getRawResponse());
        }
        return response;
    }

    @Override
    public void requestAsync(final CacheEntity<T> cacheEntity, Callback<T> callback) {
        mCallback = callback;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onStart(request);
                try {
                    prepareRawCall();
                } catch (Throwable throwable) {
                    Response<T> error = Response.error(false, rawCall, null, throwable);
                    mCallback.onError(error);
                    return;
                }

                // The cached entry is delivered first; only an expired one goes on to the network,
                // so a fresh cache ends with onFinish and no request.
                if (cacheEntity != null) {
                    Response<T> success = Response.success(true, cacheEntity.getData(), rawCall, null);
                    mCallback.onCacheSuccess(success);
                    if (!cacheEntity.isExpire()) {
                        mCallback.onFinish();
                        return;
                    }
                }
                requestNetworkAsync();
            }
        });

    }
}
