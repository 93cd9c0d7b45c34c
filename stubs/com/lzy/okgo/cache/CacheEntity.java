// Stand-in for OkGo's CacheEntity (company fork of OkGo 3, not served): one cached result.
package com.lzy.okgo.cache;

import com.lzy.okgo.model.HttpHeaders;

import java.io.Serializable;

public class CacheEntity<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final long CACHE_NEVER_EXPIRE = -1;

    private String key;
    private long localExpire;
    private HttpHeaders responseHeaders;
    private T data;
    private transient boolean isExpire;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The time the entry was saved.
     */
    public long getLocalExpire() {
        return localExpire;
    }

    public void setLocalExpire(long localExpire) {
        this.localExpire = localExpire;
    }

    public HttpHeaders getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(HttpHeaders responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    @Override
    public String toString() {
        return "CacheEntity{key='" + key + "', responseHeaders=" + responseHeaders + ", data=" + data + ", localExpire=" + localExpire + '}';
    }
}
