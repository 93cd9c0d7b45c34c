// Stand-in for OkGo's CacheCall (company fork of OkGo 3, not served): picks the cache policy of the
// request's cache mode and runs it.
package com.lzy.okgo.adapter;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.policy.CachePolicy;
import com.lzy.okgo.cache.policy.FirstCacheRequestPolicy;
import com.lzy.okgo.cache.policy.LingJiCacheRequestPolicy;
import com.lzy.okgo.cache.policy.NoCachePolicy;
import com.lzy.okgo.cache.policy.NoneCacheRequestPolicy;
import com.lzy.okgo.cache.policy.RequestFailedCachePolicy;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;

public class CacheCall<T> implements Call<T> {

    private CachePolicy<T> policy;
    private final Request<T, ? extends Request> request;

    public CacheCall(Request<T, ? extends Request> request) {
        this.request = request;
        this.policy = preparePolicy();
    }

    @Override
    public Response<T> execute() {
        CacheEntity<T> cacheEntity = policy.prepareCache();
        return policy.requestSync(cacheEntity);
    }

    @Override
    public void execute(Callback<T> callback) {
        HttpUtils.checkNotNull(callback, "callback == null");
        CacheEntity<T> cacheEntity = policy.prepareCache();
        policy.requestAsync(cacheEntity, callback);
    }

    private CachePolicy<T> preparePolicy() {
        if (request.getCachePolicy() != null) {
            return request.getCachePolicy();
        }
        switch (request.getCacheMode() == null ? com.lzy.okgo.cache.CacheMode.NO_CACHE : request.getCacheMode()) {
            case REQUEST_FAILED_READ_CACHE:
                return new RequestFailedCachePolicy<>(request);
            case IF_NONE_CACHE_REQUEST:
            case VALID_FOR_TODAY:
                return new NoneCacheRequestPolicy<>(request);
            case FIRST_CACHE_THEN_REQUEST:
                return new FirstCacheRequestPolicy<>(request);
            case LING_JI_CACHE:
                return new LingJiCacheRequestPolicy<>(request);
            // DEFAULT ends up here too, so in this stub it gets no caching at all. In OkGo 3,
            // DEFAULT has its own DefaultCachePolicy, which reuses the cached body when the server
            // answers 304.
            default:
                return new NoCachePolicy<>(request);
        }
    }

    @Override
    public boolean isExecuted() {
        return policy.isExecuted();
    }

    @Override
    public void cancel() {
        policy.cancel();
    }

    @Override
    public boolean isCanceled() {
        return policy.isCanceled();
    }

    @Override
    public Call<T> clone() {
        return new CacheCall<>(request);
    }

    @Override
    public Request getRequest() {
        return request;
    }
}
