/*
 * Holds one process-wide HTTP setup built on OkHttp: the shared OkHttpClient, a main-thread
 * Handler, and global defaults for headers, parameters, cache mode and time, retry count and two
 * boolean switches. The static verb factories pass every URL through MMCHostManage.checkMMCHost
 * before building a request object, while the instance getters hand out the client and the stored
 * defaults. init(Application) must run before getContext and before the addMMCCommon methods,
 * which read channel, device, locale and package values from the stored context. setInterceptors
 * swaps in a newly built client, and the cancel methods walk a client's dispatcher to cancel its
 * queued and running calls.
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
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
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.MMCHostManage;
import com.lzy.okgo.utils.PackageUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import oms.mmc.tools.Umeng;
import oms.mmc.util.L;
import oms.mmc.util.Util;

/**
 * A single instance, created through OkGoHolder, carries all the mutable settings; every setter
 * returns this so configuration calls can be chained.
 */
@SuppressWarnings("unused")
public class MMCHttp {

    /**
     * 60 * 1000 = 60000 ms, applied by getOkHttpClientBuilder to the read, write and connect
     * timeouts alike.
     */
    public static final long DEFAULT_MILLISECONDS = 60 * 1000;      //默认的超时时间
    public static long REFRESH_TIME = 5 * 60;                       //刷新时间
    private Application context;                                    //全局上下文
    private OkHttpClient okHttpClient;                              //ok请求的客户端

    private HttpHeaders mCommonHeaders;                             //全局公共请求头
    private HttpParams mCommonParams;                               //全局公共请求参数

    private boolean isTurnToTraditional = false;                    //默认不转换成繁体字
    private boolean isEncryption = false;                           //默认加密开关
    private Handler mDelivery;                                      //用于在主线程执行的调度器
    private int mRetryCount = 0;                                    //重试次数默认为0次
    /**
     * Any value at or below -1 is stored as -1 by setCacheTime, so -1 is the only no-expiry
     * marker.
     */
    private long mCacheTime = -1L;                                  //-1表示缓存不过期

    private CacheMode mCacheMode = CacheMode.NO_CACHE;      //默认走网络不使用缓存模式

    /**
     * Holder idiom: the JVM initializes OkGoHolder, and so runs the private constructor, only on
     * the first getInstance call, and class initialization guarantees this happens once even when
     * several threads make that first call together.
     */
    private static class OkGoHolder {
        private static MMCHttp holder = new MMCHttp();
    }

    /**
     * 全局获取实例
     */
    public static MMCHttp getInstance() {
        return OkGoHolder.holder;
    }

    /**
     * For developer, default tag is MMCHttp
     */
    public static void addInterceptors(HttpLoggingInterceptor.RequestInterceptor... interceptors) {
        setInterceptors("MMCHttp", interceptors);
    }

    /**
     * For developer
     *
     * @param tag for Log
     */
    public static void setInterceptors(String tag, HttpLoggingInterceptor.RequestInterceptor... interceptors) {
        // Delegates with full encryption and decryption turned off.
        setInterceptors(tag, false, interceptors);
    }
    /**
     * For developer
     *
     * @param tag for Log
     * @param useFullEncDecryption full encryption and decryption
     */
    public static void setInterceptors(String tag,boolean useFullEncDecryption, HttpLoggingInterceptor.RequestInterceptor... interceptors) {
        // Starts from a fresh builder, not from the current client, so the new client carries only
        // the default timeouts and this one logging interceptor; anything set on an earlier
        // client, such as a cookie jar, is lost when it is replaced below.
        OkHttpClient.Builder  builder = getOkHttpClientBuilder();
        HttpLoggingInterceptor  httpInterceptor = getHttpInterceptor(tag);
        httpInterceptor.setUseFullEncDecryption(useFullEncDecryption);
        httpInterceptor.addInterceptors(interceptors);
        builder.addInterceptor(httpInterceptor);
        OkHttpClient okHttpClient = builder.build();
        // Calling getInstance here also creates the singleton if needed, in which case the
        // constructor's default client is built and then immediately replaced.
        getInstance().setOkHttpClient(okHttpClient);
    }

    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        // Returns an unbuilt builder holding only the three 60-second timeouts, so callers can add
        // interceptors or other settings before build().
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //超时时间设置，默认60秒
        builder.readTimeout(MMCHttp.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(MMCHttp.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);      //全局的写入超时时间
        builder.connectTimeout(MMCHttp.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);   //全局的连接超时时间

        //https使用系统默认的证书及主机名校验
        return builder;
    }

    public static HttpLoggingInterceptor getHttpInterceptor(String tag) {
        HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor(tag);
        // A new interceptor is made per call; it logs full bodies only when L.Debug is true and
        // prints nothing otherwise, while the colour level stays INFO in both cases.
        if (L.Debug) {
            httpInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        }
        httpInterceptor.setColorLevel(Level.INFO);
        return httpInterceptor;
    }

    private MMCHttp() {
        // Bound to the main looper, so work posted to this handler runs on the UI thread whichever
        // thread first calls getInstance.
        mDelivery = new Handler(Looper.getMainLooper());

        OkHttpClient.Builder builder = getOkHttpClientBuilder();

        //log相关
        HttpLoggingInterceptor loggingInterceptor = getHttpInterceptor("MMCHttp");
        builder.addInterceptor(loggingInterceptor);

        // Default client used until setOkHttpClient or setInterceptors replaces it; since
        // setOkHttpClient refuses null, okHttpClient stays non-null from here on.
        okHttpClient = builder.build();
    }

    /**
     * get请求
     *
     * @param url  url 根据MMCHostManage生成最终请求 MMCHostManage.getInstance().checkMMCHost(url)
     */
    public static <T> GetRequest<T> get(String url) {
        // Every verb factory follows this pattern: the URL is first rewritten by
        // MMCHostManage.checkMMCHost, and a new request object is created per call, with T chosen
        // by the caller.
        return new GetRequest<T>(MMCHostManage.getInstance().checkMMCHost(url));
    }

    /**
     * post请求
     *
     * @param url  url 根据MMCHostManage生成最终请求 MMCHostManage.getInstance().checkMMCHost(url)
     */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(MMCHostManage.getInstance().checkMMCHost(url));
    }

    /**
     * put请求
     *
     * @param url  url 根据MMCHostManage生成最终请求 MMCHostManage.getInstance().checkMMCHost(url)
     */
    public static <T> PutRequest<T> put(String url) {
        return new PutRequest<T>(MMCHostManage.getInstance().checkMMCHost(url));
    }

    /**
     * head请求
     *
     * @param url  url 根据MMCHostManage生成最终请求 MMCHostManage.getInstance().checkMMCHost(url)
     */
    public static <T> HeadRequest<T> head(String url) {
        return new HeadRequest<T>(MMCHostManage.getInstance().checkMMCHost(url));
    }

    /**
     * delete请求
     *
     * @param url  url 根据MMCHostManage生成最终请求 MMCHostManage.getInstance().checkMMCHost(url)
     */
    public static <T> DeleteRequest<T> delete(String url) {
        return new DeleteRequest<T>(MMCHostManage.getInstance().checkMMCHost(url));
    }

    /**
     * options请求
     *
     * @param url  url 根据MMCHostManage生成最终请求 MMCHostManage.getInstance().checkMMCHost(url)
     */
    public static <T> OptionsRequest<T> options(String url) {
        return new OptionsRequest<T>(MMCHostManage.getInstance().checkMMCHost(url));
    }

    /**
     * patch请求
     *
     * @param url  url 根据MMCHostManage生成最终请求 MMCHostManage.getInstance().checkMMCHost(url)
     */
    public static <T> PatchRequest<T> patch(String url) {
        return new PatchRequest<T>(MMCHostManage.getInstance().checkMMCHost(url));
    }

    /**
     * trace请求
     *
     * @param url  url 根据MMCHostManage生成最终请求 MMCHostManage.getInstance().checkMMCHost(url)
     */
    public static <T> TraceRequest<T> trace(String url) {
        return new TraceRequest<T>(MMCHostManage.getInstance().checkMMCHost(url));
    }

    public MMCHttp init(Application app) {
        // Must run before getContext and before addMMCCommonParams or addMMCCommonHeaders, which
        // read the stored context.
        context = app;
        return this;
    }

    public Context getContext() {
        // Fails fast with the init hint when init was never called, instead of handing back null.
        HttpUtils.checkNotNull(context, "please call MMCHttp.getInstance().init() first in application!");
        return context;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public OkHttpClient getOkHttpClient() {
        HttpUtils.checkNotNull(okHttpClient, "please call MMCHttp.getInstance().setOkHttpClient() first in application!");
        return okHttpClient;
    }

    public MMCHttp setOkHttpClient(OkHttpClient okHttpClient) {
        // Null is rejected, which keeps okHttpClient usable by getCookieJar and the cancel
        // methods, which dereference it directly.
        HttpUtils.checkNotNull(okHttpClient, "okHttpClient == null");
        this.okHttpClient = okHttpClient;
        return this;
    }

    public CookieJarImpl getCookieJar() {
        // The cast assumes the current client was built with a CookieJarImpl; a client from
        // getOkHttpClientBuilder keeps OkHttp's default jar, and the cast then throws
        // ClassCastException.
        return (CookieJarImpl) okHttpClient.cookieJar();
    }

    public MMCHttp setRetryCount(int retryCount) {
        // Only negative counts throw; 0, the default, is accepted.
        if (retryCount < 0) {
            throw new IllegalArgumentException("retryCount must > 0");
        }
        mRetryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public boolean isTurnToTraditional() {
        return isTurnToTraditional;
    }

    public MMCHttp setTurnToTraditional(boolean turnToTraditional) {
        isTurnToTraditional = turnToTraditional;
        return this;
    }

    public MMCHttp setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return mCacheMode;
    }

    public MMCHttp setCacheTime(long cacheTime) {
        // Example: setCacheTime(-5) stores -1 (no expiry), while 0 or 3600 are stored unchanged.
        if (cacheTime <= -1) cacheTime = -1L;
        mCacheTime = cacheTime;
        return this;
    }

    public long getCacheTime() {
        return mCacheTime;
    }

    public HttpParams getCommonParams() {
        return mCommonParams;
    }

    public MMCHttp addCommonParams(HttpParams params) {
        // Created lazily, so getCommonParams returns null until the first add call.
        if (mCommonParams == null) mCommonParams = new HttpParams();
        mCommonParams.put(params);
        return this;
    }

    public MMCHttp addMMCCommonParams(String appId) {
        // The channel is looked up from the stored context, so init must have run first.
        return addMMCCommonParams(Umeng.getUmengChannel(context), appId);
    }

    /**
     * add Common HttpParams
     *
     * @param channel umeng channel
     * @param appId my appId
     * @return MMCHttp
     */
    public MMCHttp addMMCCommonParams( String channel, String appId) {
        if (mCommonParams == null) mCommonParams = new HttpParams();
        // Values are gathered in a separate HttpParams and merged in one put at the end; if a
        // lookup throws, the common parameters gain none of these keys, though an empty container
        // may already exist.
        HttpParams params    = new HttpParams();
        params.put("mmc_channel", channel);
        params.put("mmc_appid", appId);
        // From API 24 (N) the first entry of the default LocaleList is used, below that
        // Locale.getDefault().
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? LocaleList.getDefault().get(0) : Locale.getDefault();
        String lang    = locale.getLanguage() + "_" + locale.getCountry();
        // Language and country are joined with an underscore: a zh/CN locale gives zh_CN and is
        // sent as zh_cn, en/US stays en_US, and a locale with no country gives for example en_.
        if ("zh_CN".equals(lang)) {
            params.put("mmc_lang", "zh_cn");
        }else {
            params.put("mmc_lang", lang);
        }
        params.put("mmc_platform", "Android");
        params.put("mmc_devicesn", Util.getUUID(context));
        // The code tag and the operate tag both carry the same app version name.
        params.put("mmc_code_tag", PackageUtil.getAppVersionName(context));
        params.put("mmc_operate_tag", PackageUtil.getAppVersionName(context));
        // Dereferences context directly, so calling this before init ends in a
        // NullPointerException here at the latest.
        params.put("mmc_package", context.getApplicationContext().getPackageName());
        params.put("mmc_market_id", Umeng.getMarketId(context));
        mCommonParams.put(params);
        return this;
    }

    public MMCHttp addMMCCommonHeaders(String appId) {
        return addMMCCommonHeaders(Umeng.getUmengChannel(context), appId);
    }

    /**
     * add Common HttpHeaders
     *
     * @param channel umeng channel
     * @param appId my appId
     * @return MMCHttp
     */
    public MMCHttp addMMCCommonHeaders(String channel, String appId) {
        // Same values as addMMCCommonParams, but under hyphenated header names and written
        // straight into mCommonHeaders, so a lookup that throws midway leaves the headers added
        // before it in place.
        if (mCommonHeaders == null) mCommonHeaders = new HttpHeaders();
        mCommonHeaders.put("mmc-channel", channel);
        mCommonHeaders.put("mmc-appid", appId);
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? LocaleList.getDefault().get(0) : Locale.getDefault();
        String lang    = locale.getLanguage() + "_" + locale.getCountry();
        if ("zh_CN".equals(lang)) {
            mCommonHeaders.put("mmc-lang", "zh_cn");
        }else {
            mCommonHeaders.put("mmc-lang", lang);
        }
        mCommonHeaders.put("mmc-platform", "Android");
        mCommonHeaders.put("mmc-devicesn", Util.getUUID(context));
        mCommonHeaders.put("mmc-code-tag", PackageUtil.getAppVersionName(context));
        mCommonHeaders.put("mmc-operate-tag", PackageUtil.getAppVersionName(context));
        mCommonHeaders.put("mmc-package", context.getApplicationContext().getPackageName());
        mCommonHeaders.put("mmc-market-id", Umeng.getMarketId(context));
        return this;
    }

    /**
     * Null until addCommonHeaders or addMMCCommonHeaders first runs.
     */
    public HttpHeaders getCommonHeaders() {
        return mCommonHeaders;
    }

    public MMCHttp addCommonHeaders(HttpHeaders headers) {
        if (mCommonHeaders == null) mCommonHeaders = new HttpHeaders();
        mCommonHeaders.put(headers);
        return this;
    }

    public MMCHttp setEncryptionEnable(boolean enable) {
        isEncryption = enable;
        return this;
    }

    public boolean isEncryption() {
        return isEncryption;
    }

    public void cancelTag(Object tag) {
        // A null tag is ignored; queued calls are checked before running ones, a call matches when
        // tag.equals its request tag, and only calls on the current client's dispatcher are
        // reached, not calls started on a client replaced earlier.
        if (tag == null) return;
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static void cancelTag(OkHttpClient client, Object tag) {
        // Same matching as the instance version but for any client; a null client or null tag
        // makes it a no-op.
        if (client == null || tag == null) return;
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        // Cancels every queued and then every running call on the current client, whatever its
        // tag.
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    public static void cancelAll(OkHttpClient client) {
        // A null client is a no-op; otherwise this works like the instance cancelAll on the given
        // client.
        if (client == null) return;
        for (Call call : client.dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            call.cancel();
        }
    }
}
