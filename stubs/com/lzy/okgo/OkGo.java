// Stand-in for the company's fork of OkGo 3 (com.lzy.net:okgo, served by no registry). OkGo is the
// entry point the callers name; its settings live in the project's own MMCHttp, which the fork's
// requests read, so both names share one client, one set of common headers and parameters.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.HeadRequest;
import com.lzy.okgo.request.OptionsRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.TraceRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return MMCHttp.get(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return MMCHttp.post(url);
    }

    public static <T> PutRequest<T> put(String url) {
        return MMCHttp.put(url);
    }

    public static <T> HeadRequest<T> head(String url) {
        return MMCHttp.head(url);
    }

    public static <T> DeleteRequest<T> delete(String url) {
        return MMCHttp.delete(url);
    }

    public static <T> OptionsRequest<T> options(String url) {
        return MMCHttp.options(url);
    }

    public static <T> PatchRequest<T> patch(String url) {
        return MMCHttp.patch(url);
    }

    public static <T> TraceRequest<T> trace(String url) {
        return MMCHttp.trace(url);
    }

    public OkGo init(Application app) {
        MMCHttp.getInstance().init(app);
        return this;
    }

    public Context getContext() {
        return MMCHttp.getInstance().getContext();
    }

    public Handler getDelivery() {
        return MMCHttp.getInstance().getDelivery();
    }

    public OkHttpClient getOkHttpClient() {
        return MMCHttp.getInstance().getOkHttpClient();
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        MMCHttp.getInstance().setOkHttpClient(okHttpClient);
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        MMCHttp.getInstance().setRetryCount(retryCount);
        return this;
    }

    public int getRetryCount() {
        return MMCHttp.getInstance().getRetryCount();
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        MMCHttp.getInstance().setCacheMode(cacheMode);
        return this;
    }

    public CacheMode getCacheMode() {
        return MMCHttp.getInstance().getCacheMode();
    }

    public OkGo setCacheTime(long cacheTime) {
        MMCHttp.getInstance().setCacheTime(cacheTime);
        return this;
    }

    public long getCacheTime() {
        return MMCHttp.getInstance().getCacheTime();
    }

    public HttpParams getCommonParams() {
        return MMCHttp.getInstance().getCommonParams();
    }

    public OkGo addCommonParams(HttpParams params) {
        MMCHttp.getInstance().addCommonParams(params);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return MMCHttp.getInstance().getCommonHeaders();
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        MMCHttp.getInstance().addCommonHeaders(headers);
        return this;
    }

    /**
     * The fork's common MMC parameters (channel, app id, language, device, version, package).
     */
    public OkGo addMMCCommonParams(String channel, String appId) {
        MMCHttp.getInstance().addMMCCommonParams(channel, appId);
        return this;
    }

    /**
     * The same MMC fields as common headers.
     */
    public OkGo addMMCCommonHeaders(String channel, String appId) {
        MMCHttp.getInstance().addMMCCommonHeaders(channel, appId);
        return this;
    }

    public void cancelTag(Object tag) {
        MMCHttp.getInstance().cancelTag(tag);
    }

    public static void cancelTag(OkHttpClient client, Object tag) {
        MMCHttp.cancelTag(client, tag);
    }

    public void cancelAll() {
        MMCHttp.getInstance().cancelAll();
    }

    public static void cancelAll(OkHttpClient client) {
        MMCHttp.cancelAll(client);
    }
}
