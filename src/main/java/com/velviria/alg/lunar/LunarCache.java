/*
 * Holds two shared static maps used as caches for lunar dates and solar terms; clearCache empties
 * both.
 */
package com.velviria.alg.lunar;

import java.util.HashMap;
import java.util.Map;

public class LunarCache {
    protected static HashMap<Long, Lunar> LUNARCACHE = new HashMap<>();//缓存阴历
    protected static Map<String, Long> SOLARTERMCACHE = new HashMap<>();//缓存节气

    public static void clearCache() {
        LUNARCACHE.clear();
        SOLARTERMCACHE.clear();
    }
}
