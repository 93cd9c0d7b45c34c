// Stand-in for OkGo's CacheMode (company fork of OkGo 3, not served), with the fork's
// LING_JI_CACHE and VALID_FOR_TODAY.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** HTTP's own caching rules (304) */
    DEFAULT,
    /** no cache */
    NO_CACHE,
    /** the cache when the request fails */
    REQUEST_FAILED_READ_CACHE,
    /** the cache if there is one, otherwise the network */
    IF_NONE_CACHE_REQUEST,
    /** the cache first, then the network */
    FIRST_CACHE_THEN_REQUEST,
    /** the cache first; the network only when there is none or it has expired (LingJiCacheRequestPolicy) */
    LING_JI_CACHE,
    /** like IF_NONE_CACHE_REQUEST, with a cache that expires when the day changes */
    VALID_FOR_TODAY
}
