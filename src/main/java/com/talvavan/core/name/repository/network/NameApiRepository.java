/*
 * Builds OkGo HTTP requests for the naming service and returns each as an RxJava Observable whose
 * item is the converter's result. Most methods follow one pattern: build the URL from an ApiClient
 * host and a path, add headers that ApiClient.buildHeaders derives from that same host, the HTTP
 * method and the path, tag the request so cancelTag can drop it, choose a cache mode and a
 * converter, then adapt with ObservableBody. The fetch* methods instead take a full URL from the
 * caller and add no ApiClient headers. The generic T is never checked, so callers must ask for the
 * type the chosen converter produces.
 */
package com.talvavan.core.name.repository.network;

import android.text.TextUtils;

import com.talvavan.core.name.repository.network.converter.DataWrappedJsonConverter;
import com.talvavan.core.name.repository.network.converter.DecryptedDataConverter;
import com.talvavan.core.name.repository.network.converter.DecryptedJsonConverter;
import com.talvavan.core.name.repository.network.converter.RawStringConverter;
import com.talvavan.core.name.repository.network.converter.StreamJsonConverter;
import com.talvavan.lib.base.name.bean.ApiArchiveBean;
import com.talvavan.lib.base.name.bean.ApiArchivesBean;
import com.talvavan.lib.base.name.bean.ApiCollectionsAllBean;
import com.talvavan.lib.base.name.bean.ApiPayListBean;
import com.talvavan.lib.base.name.bean.ApiPayTab;
import com.talvavan.lib.base.name.bean.ApiResultArchivesBean;
import com.talvavan.lib.base.name.bean.ApiResultArchivesBean2;
import com.talvavan.lib.base.name.bean.ApiResultCollectionBean;
import com.talvavan.lib.base.name.bean.ApiScoreBean;
import com.talvavan.lib.base.name.bean.ApiShengxiaoBean;
import com.talvavan.lib.base.name.bean.ApiXiyongshenBean;
import com.talvavan.lib.base.name.bean.ApiZixingBean;
import com.talvavan.lib.base.name.bean.BaziLuckyBean;
import com.talvavan.lib.base.name.bean.JieMingBean;
import com.talvavan.lib.base.name.bean.NameInfo;
import com.talvavan.lib.base.name.bean.NamesApiBean;
import com.talvavan.lib.base.name.bean.XiYongShenModel;
import com.talvavan.lib.base.net.ApiClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

public class NameApiRepository {

    /**
     * 1000 × 60 × 60 × 2 = 7,200,000 ms, which is two hours. getNames, getPayTab and
     * getPayResource use it as their cache lifetime.
     */
    private final static long DEFAULT_CACHE_TIME_MILLIS = 1000L * 60 * 60 * 2L;
    /**
     * Created lazily by getInstance. The constructor is public, so other instances can still be
     * made alongside it.
     */
    private static NameApiRepository instance;
    /**
     * Set once in the constructor and always equal to the default here. It is read only by the
     * methods that call cacheTime.
     */
    private final long cacheTimeMillis;

    public NameApiRepository() {
        cacheTimeMillis = DEFAULT_CACHE_TIME_MILLIS;
    }

    /**
     * Synchronized, so threads racing on the first call still share a single instance.
     */
    public synchronized static NameApiRepository getInstance() {
        if (instance == null) {
            instance = new NameApiRepository();
        }
        return instance;
    }

    /**
     * The arid is appended to the path as given. The same path string feeds both the URL and
     * buildHeaders, so the headers are computed for exactly the path that is requested.
     */
    public <T> Observable<T> getArchiveInfo(Object tag, String arid) {
        String path = "/qmjm/v2/archives/"+arid;
        Request request = OkGo.get(ApiClient.buildUrl(ApiClient.getApiHost(), path));
        // The method name comes from the request object ("GET" here), so headers can only be built
        // after OkGo.get has created it. The path passed excludes any query parameters.
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), path));
        request.tag(tag);
        request.cacheMode(CacheMode.NO_CACHE);
        // Parses the body into ApiArchiveBean. A caller that asks for a different T gets a
        // ClassCastException where the item is used, not here.
        request.converter(new StreamJsonConverter<>(ApiArchiveBean.class));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }

    /**
     * Cancels every OkGo request carrying this tag, whichever method started it. Passing the same
     * tag to several calls lets one cancelTag stop them all.
     */
    public void cancelTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * GET on the archives collection. The params become query parameters, while the headers are
     * still built from the bare path.
     */
    public <T> Observable<T> getArchives(Object tag, HttpParams params) {
        Request request = OkGo.get(ApiClient.buildUrl(ApiClient.getApiHost(), "/qmjm/v2/archives"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/qmjm/v2/archives"));
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new StreamJsonConverter<>(ApiArchivesBean.class));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }

    /**
     * Same path as getArchives, but as a POST. The params are sent in the request body, and the
     * reply is parsed into ApiResultArchivesBean.
     */
    public <T> Observable<T> postArchives(Object tag, HttpParams params) {
        Request request = OkGo.post(ApiClient.buildUrl(ApiClient.getApiHost(), "/qmjm/v2/archives"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/qmjm/v2/archives"));
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new StreamJsonConverter<>(ApiResultArchivesBean.class));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }
    public <T> Observable<T> deleteArchiveById(Object tag, String arid) {
        String path = "/qmjm/v2/archives/"+arid;
        // getArchiveInfo reads the same path; this method deletes it and parses into
        // ApiResultArchivesBean2.
        Request request = OkGo.delete(ApiClient.buildUrl(ApiClient.getApiHost(), path));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), path));
        request.tag(tag);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new StreamJsonConverter<>(ApiResultArchivesBean2.class));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }

    /**
     * POST with no params to the sync sub-path. It shares ApiResultArchivesBean2 with the two
     * delete methods.
     */
    public <T> Observable<T> syncArchives(Object tag) {
        Request request = OkGo.post(ApiClient.buildUrl(ApiClient.getApiHost(), "/qmjm/v2/archives/sync"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/qmjm/v2/archives/sync"));
        request.tag(tag);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new StreamJsonConverter<>(ApiResultArchivesBean2.class));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }
    /**
     * POST to the collection sub-path with caller params. Its reply type, ApiResultCollectionBean,
     * is used only here.
     */
    public <T> Observable<T> postCollection(Object tag, HttpParams params) {
        Request request = OkGo.post(ApiClient.buildUrl(ApiClient.getApiHost(), "/qmjm/v2/archives/collection"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/qmjm/v2/archives/collection"));
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new StreamJsonConverter<>(ApiResultCollectionBean.class));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }
   /**
    * DELETE on the collection path with colid appended. This mirrors deleteArchiveById and parses
    * into the same result bean.
    */
   public <T> Observable<T> deleteCollectionById(Object tag, String colid) {
        String path = "/qmjm/v2/archives/collection/"+colid;
        Request request = OkGo.delete(ApiClient.buildUrl(ApiClient.getApiHost(), path));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), path));
        request.tag(tag);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new StreamJsonConverter<>(ApiResultArchivesBean2.class));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }

    /**
     * GET on the same path that postCollection posts to, with params as the query.
     */
    public <T> Observable<T> getCollectionsAll(Object tag, HttpParams params) {
        Request request = OkGo.get(ApiClient.buildUrl(ApiClient.getApiHost(), "/qmjm/v2/archives/collection"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/qmjm/v2/archives/collection"));
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new StreamJsonConverter<>(ApiCollectionsAllBean.class));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }

    /**
     * GET on the algorithm host path. This is the only archive-or-algorithm call that may answer
     * from cache.
     */
    public <T> Observable<T> getNames(Object tag, HttpParams params) {
        Request request = OkGo.get(ApiClient.buildUrl(ApiClient.getApiHost(), "/algorithm/v2/qiming"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/algorithm/v2/qiming"));
        request.tag(tag);
        request.params(params);
        // IF_NONE_CACHE_REQUEST serves a stored response when one exists within cacheTime.
        // Otherwise it goes to the network.
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.cacheTime(this.cacheTimeMillis);
        // The cache key is read only after params are attached and is handed to the converter.
        // Keep this call after request.params, or the key read here would not reflect the query.
        request.converter(new DataWrappedJsonConverter<>(NamesApiBean.class, request.getCacheKey()));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }

    /**
     * Uses the pay host for both the URL and the headers, unlike the other ApiClient calls, which
     * use the API host.
     */
    public <T> Observable<T> getPayTab(Object tag) {
        Request request = OkGo.get(ApiClient.buildUrl(ApiClient.getPayHost(), "/qmjm/v2/pay"));
        request.headers(ApiClient.buildHeaders(ApiClient.getPayHost(), request.getMethod().toString(), "/qmjm/v2/pay"));
        request.tag(tag);
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.cacheTime(this.cacheTimeMillis);
        // Adds a fixed version=3 query parameter. The empty boolean array passes no replace flag,
        // so OkGo's default applies.
        request.params("version", "3", new boolean[0]);
        request.converter(new StreamJsonConverter<>(ApiPayTab.class));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }

    /**
     * Cached for two hours, with each type value cached separately through the explicit key below.
     */
    public <T> Observable<T> getPayResource(Object tag, String type) {
        Request request = OkGo.get(ApiClient.buildUrl(ApiClient.getApiHost(), "/qmjm/v2/pay/resource"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/qmjm/v2/pay/resource"));
        request.tag(tag);
        // The type parameter is added only when type is non-null and non-empty. In that case the
        // request carries no query at all.
        if (!TextUtils.isEmpty(type)) {
            HttpParams params = new HttpParams();
            params.put("type", type, new boolean[0]);
            request.params(params);
        }
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.cacheTime(this.cacheTimeMillis);
        // The key is the path plus type, so "vip" gives "/qmjm/v2/pay/resourcevip". An empty type
        // gives the bare path, and a null type gives the path followed by "null", because string
        // concatenation writes null that way.
        request.cacheKey("/qmjm/v2/pay/resource"+type);
        request.converter(new StreamJsonConverter<>(ApiPayListBean.class));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }

    /**
     * Requests a caller-supplied absolute URL with no ApiClient headers. Since cacheTime is not
     * set here, cached entries follow OkGo's configured default lifetime rather than the two-hour
     * value.
     */
    public <T> Observable<T> fetchNameInfo(Object tag, String nameInfoPath, HttpParams params) {
        Request request = OkGo.get(nameInfoPath);
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        // DecryptedJsonConverter receives the key computed after params, the same ordering rule
        // that getNames follows.
        request.converter(new DecryptedJsonConverter<>(NameInfo.class, request.getCacheKey()));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }

    /**
     * Same shape as fetchNameInfo, producing BaziLuckyBean from a caller-supplied URL.
     */
    public <T> Observable<T> fetchBaziLucky(Object tag, String baziLuckyPath, HttpParams params) {
        Request request = OkGo.get(baziLuckyPath);
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.converter(new DecryptedJsonConverter<>(BaziLuckyBean.class, request.getCacheKey()));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }

    /**
     * Same shape again, producing JieMingBean.
     */
    public <T> Observable<T> fetchJieMing(Object tag, String jieMingPath, HttpParams params) {
        Request request = OkGo.get(jieMingPath);
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.converter(new DecryptedJsonConverter<>(JieMingBean.class, request.getCacheKey()));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }
    /**
     * Four methods call this same GET path: getJieMingText, getScore, getShengxiao and getZixing.
     * They differ only in converter and target type, so the method chosen decides how the reply is
     * read. This one decrypts into a String and never caches.
     */
    public <T> Observable<T> getJieMingText(Object tag, HttpParams params) {
        Request request = OkGo.get(ApiClient.buildUrl(ApiClient.getApiHost(), "/algorithm/v1/jieming"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/algorithm/v1/jieming"));
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new DecryptedDataConverter<>(String.class,request.getCacheKey()));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }

    /**
     * Although the parameter is named jieMingPath, this method fetches any caller-supplied URL and
     * decrypts it into XiYongShenModel, with caching as in the other fetch* methods.
     */
    public <T> Observable<T> fetchXiYongShen(Object tag, String jieMingPath, HttpParams params) {
        Request request = OkGo.get(jieMingPath);
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.converter(new DecryptedJsonConverter<>(XiYongShenModel.class, request.getCacheKey()));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }
    /**
     * Not cached, so each call goes to the network. DataWrappedJsonConverter reads the reply into
     * ApiXiyongshenBean and also receives the cache key, as in getNames.
     */
    public <T> Observable<T> getBaziBase(Object tag, HttpParams params) {
        Request request = OkGo.get(ApiClient.buildUrl(ApiClient.getApiHost(), "/algorithm/v2/bazi/base"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/algorithm/v2/bazi/base"));
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new DataWrappedJsonConverter<>(ApiXiyongshenBean.class, request.getCacheKey()));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }
    /**
     * The same path as getJieMingText, parsed into ApiScoreBean.
     */
    public <T> Observable<T> getScore(Object tag, HttpParams params) {
        Request request = OkGo.get(ApiClient.buildUrl(ApiClient.getApiHost(), "/algorithm/v1/jieming"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/algorithm/v1/jieming"));
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new DataWrappedJsonConverter<>(ApiScoreBean.class, request.getCacheKey()));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }
    /**
     * The same path again, parsed into ApiShengxiaoBean.
     */
    public <T> Observable<T> getShengxiao(Object tag, HttpParams params) {
        Request request = OkGo.get(ApiClient.buildUrl(ApiClient.getApiHost(), "/algorithm/v1/jieming"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/algorithm/v1/jieming"));
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new DataWrappedJsonConverter<>(ApiShengxiaoBean.class, request.getCacheKey()));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }
    /**
     * The same path again, parsed into ApiZixingBean.
     */
    public <T> Observable<T> getZixing(Object tag, HttpParams params) {
        Request request = OkGo.get(ApiClient.buildUrl(ApiClient.getApiHost(), "/algorithm/v1/jieming"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/algorithm/v1/jieming"));
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new DataWrappedJsonConverter<>(ApiZixingBean.class, request.getCacheKey()));
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }
    /**
     * The only method here that hands its converter no bean class. The caller's T must therefore
     * match whatever RawStringConverter produces.
     */
    public <T> Observable<T> getBaziPaipan(Object tag, HttpParams params) {
        Request request = OkGo.get(ApiClient.buildUrl(ApiClient.getApiHost(), "/algorithm/v1/bazi/paipan"));
        request.headers(ApiClient.buildHeaders(ApiClient.getApiHost(), request.getMethod().toString(), "/algorithm/v1/bazi/paipan"));
        request.tag(tag);
        request.params(params);
        request.cacheMode(CacheMode.NO_CACHE);
        request.converter(new RawStringConverter<>());
        return (Observable<T>) request.adapt(new ObservableBody<>());
    }
}
