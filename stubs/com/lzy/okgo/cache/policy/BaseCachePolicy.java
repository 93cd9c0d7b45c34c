// Stand-in for OkGo's BaseCachePolicy (company fork of OkGo 3, not served): runs the okhttp call
// with retries, converts the body, saves the cache and reports on the main thread. A response
// outside 2xx is an error whose raw response keeps its body (HttpErrorUtil reads it).
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.Calendar;

import okhttp3.Call;

public abstract class BaseCachePolicy<T> implements CachePolicy<T> {

    protected Request<T, ? extends Request> request;
    protected volatile boolean canceled;
    protected volatile int currentRetryCount = 0;
    protected boolean executed;
    protected Call rawCall;
    protected Callback<T> mCallback;
    protected CacheEntity<T> cacheEntity;

    public BaseCachePolicy(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @Override
    public boolean onAnalysisResponse(Call call, okhttp3.Response response) {
        return false;
    }

    /**
     * Whether an entry saved at cacheTime has expired at now; cacheExpire is the request's cache
     * time (-1 never expires). With VALID_FOR_TODAY an entry expires when the date changes.
     */
    public boolean cacheExpire(long cacheTime, long cacheExpire, long now) {
        if (request.getCacheMode() == CacheMode.VALID_FOR_TODAY) {
            Calendar saved = Calendar.getInstance();
            saved.setTimeInMillis(cacheTime);
            Calendar current = Calendar.getInstance();
            current.setTimeInMillis(now);
            return saved.get(Calendar.YEAR) != current.get(Calendar.YEAR)
                    || saved.get(Calendar.DAY_OF_YEAR) != current.get(Calendar.DAY_OF_YEAR);
        }
        if (cacheExpire == CacheEntity.CACHE_NEVER_EXPIRE) {
            return false;
        }
        return now - cacheTime > cacheExpire;
    }

    @SuppressWarnings("unchecked")
    @Override
    public CacheEntity<T> prepareCache() {
        if (request.getCacheKey() == null) {
            request.cacheKey(HttpUtils.createUrlFromParams(request.getBaseUrl(), request.getParams().urlParamsMap));
        }
        if (request.getCacheMode() == null) {
            request.cacheMode(CacheMode.NO_CACHE);
        }
        CacheMode cacheMode = request.getCacheMode();
        // DEFAULT is skipped along with NO_CACHE, so this stub never reads a cached entry for it.
        // OkGo 3 does read the entry for DEFAULT and adds conditional cache headers to the request
        // from it.
        if (cacheMode != CacheMode.NO_CACHE && cacheMode != CacheMode.DEFAULT) {
            cacheEntity = (CacheEntity<T>) CacheManager.getInstance().get(request.getCacheKey());
            if (cacheEntity != null) {
                cacheEntity.setExpire(cacheExpire(cacheEntity.getLocalExpire(), request.getCacheTime(), System.currentTimeMillis()));
                if (cacheEntity.getData() == null || (cacheEntity.isExpire() && cacheMode != CacheMode.LING_JI_CACHE)) {
                    cacheEntity = null;
                }
            }
        }
        return cacheEntity;
    }

    @Override
    public synchronized Call prepareRawCall() throws Throwable {
        if (executed) {
            throw new IllegalStateException("Already executed!");
        }
        executed = true;
        rawCall = request.getRawCall();
        if (canceled) {
            rawCall.cancel();
        }
        return rawCall;
    }

    protected Response<T> requestNetworkSync() {
        while (true) {
            okhttp3.Response response = null;
            try {
                response = rawCall.execute();
                if (!response.isSuccessful()) {
                    return Response.error(false, rawCall, response, HttpException.NET_ERROR(response.code()));
                }
                T body = request.getConverter().convertResponse(response);
                saveCache(response.headers(), body);
                return Response.success(false, body, rawCall, response);
            } catch (Throwable throwable) {
                if (throwable instanceof IOException && response == null && !canceled
                        && currentRetryCount < request.getRetryCount()) {
                    currentRetryCount++;
                    rawCall = request.getRawCall();
                    continue;
                }
                return Response.error(false, rawCall, response, throwable);
            }
        }
    }

    protected void requestNetworkAsync() {
        rawCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && currentRetryCount < request.getRetryCount()) {
                    currentRetryCount++;
                    rawCall = request.getRawCall();
                    if (canceled) {
                        rawCall.cancel();
                    } else {
                        rawCall.enqueue(this);
                    }
                } else {
                    BaseCachePolicy.this.onError(Response.<T>error(false, call, null, e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    BaseCachePolicy.this.onError(Response.<T>error(false, call, response, HttpException.NET_ERROR(response.code())));
                    return;
                }
                if (onAnalysisResponse(call, response)) {
                    return;
                }
                try {
                    T body = request.getConverter().convertResponse(response);
                    saveCache(response.headers(), body);
                    BaseCachePolicy.this.onSuccess(Response.success(false, body, call, response));
                } catch (Throwable throwable) {
                    BaseCachePolicy.this.onError(Response.<T>error(false, call, response, throwable));
                }
            }
        });
    }

    private void saveCache(okhttp3.Headers headers, T data) {
        CacheMode cacheMode = request.getCacheMode();
        if (cacheMode == null || cacheMode == CacheMode.NO_CACHE || cacheMode == CacheMode.DEFAULT) {
            return;
        }
        if (!(data instanceof Serializable)) {
            return;
        }
        CacheEntity<T> entity = new CacheEntity<>();
        entity.setLocalExpire(System.currentTimeMillis());
        HttpHeaders responseHeaders = new HttpHeaders();
        for (String name : headers.names()) {
            responseHeaders.put(name, headers.get(name));
        }
        entity.setResponseHeaders(responseHeaders);
        entity.setData(data);
        CacheManager.getInstance().replace(request.getCacheKey(), entity);
    }

    protected void runOnUiThread(Runnable run) {
        MMCHttp.getInstance().getDelivery().post(run);
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
        if (rawCall != null) {
            rawCall.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        if (canceled) {
            return true;
        }
        synchronized (this) {
            return rawCall != null && rawCall.isCanceled();
        }
    }
}
