/*
 * Cache entries expire once more than 24 hours (86400000 ms) have passed since caching; an entry
 * exactly 24 hours old is still valid.
 */
package com.talvavan.pay.http;

import com.lzy.okgo.cache.policy.NoneCacheRequestPolicy;
import com.lzy.okgo.request.base.Request;

public class PayUrlCachePolicy<T> extends NoneCacheRequestPolicy<T> {

    public PayUrlCachePolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public boolean cacheExpire(long cacheTime, long cacheExpire, long now) {
        return now - cacheTime > 86400000;
    }


}
