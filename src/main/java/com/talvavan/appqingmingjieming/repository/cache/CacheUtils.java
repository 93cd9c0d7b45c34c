package com.talvavan.appqingmingjieming.repository.cache;

/**
 * 缓存Key
 */

public class CacheUtils {

    /**
     * 查公缓存使用
     */
    public static final String CACHE_USER_CASE = "userCaseCache";

    /**
     * 查解缓存使用
     */
    public static final String CACHE_USER_CASE_JIE = "userCaseCacheJie";

}
