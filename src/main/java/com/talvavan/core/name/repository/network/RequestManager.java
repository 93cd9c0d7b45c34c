/*
 * Builds the app's HTTP calls to the name, archive, collection, payment and algorithm endpoints as
 * RxJava Observables on the MMCHttp client. Each method follows one sequence. It creates a GET,
 * POST or DELETE request and, for paths on a UrlManager host, attaches headers from
 * UrlManager.getHamcHeaders built from the same host, method and path as the URL. It then sets the
 * caller's tag, sets parameters (mostly passed through EncryptionUtil.encryptionForHttpParams),
 * picks a cache mode, installs a converter for the response type, and adapts the request with
 * ObservableBody. The tag given here is what cancel later matches on.
 */
package com.talvavan.core.name.repository.network;

import android.text.TextUtils;

import com.talvavan.core.name.repository.network.jsoncallback.DecryptConverter;
import com.talvavan.core.name.repository.network.jsoncallback.DecryptConverterV2;
import com.talvavan.core.name.repository.network.jsoncallback.JsonConverter;
import com.talvavan.core.name.repository.network.converter.RawStringConverter;
import com.talvavan.core.name.repository.network.jsoncallback.StringDecryptConverterV2;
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
import com.talvavan.lib.base.network.UrlManager;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.velviria.talvavan.login.helper.EncryptionUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Methods keep no per-call state, so one shared instance from getInstance serves every caller; the
 * only instance field is the constant cache lifetime.
 */
public class RequestManager {

    public static final String HTTP_TAG = "HTTP_TAG";

    public static String name = "name";

    /**
     * 7200000 ms is 2 h (2 × 60 × 60 × 1000). The cacheTime calls below read this field.
     */
    private final long twoHours = 7200000L;

    /**
     * The constructor is public, so separate instances can exist besides the one getInstance
     * returns; they behave the same because no method reads any instance state other than the
     * constant twoHours.
     */
    public RequestManager() {
    }

    private static RequestManager mInstance;

    /**
     * Lazy singleton, synchronized on the class so two threads calling at once cannot both see
     * null and build two instances.
     */
    public static synchronized RequestManager getInstance() {
        if (mInstance == null) {
            mInstance = new RequestManager();
        }

        return mInstance;
    }

    /**
     * Cancels every MMCHttp request given this tag; pass the same object used as the tag argument
     * of the request methods below to stop all of those calls at once.
     */
    public void cancel(Object tag) {
        MMCHttp.getInstance().cancelTag(tag);
    }

    /**
     * The caller supplies the full URL and no extra headers are sent. IF_NONE_CACHE_REQUEST
     * answers from a stored response when one exists and goes to the network only otherwise;
     * DecryptConverter turns the body into a NameInfo. The cast to Observable<T> is unchecked, so
     * T must be NameInfo or a supertype, or the subscriber hits a ClassCastException when it uses
     * the item.
     */
    public <T> Observable<T> requestNameInfo(Object tag, String Url, HttpParams httpParams) {
        GetRequest request = MMCHttp.get(Url);
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        // 最终数据的格式的定义
        DecryptConverter<NameInfo> converter = new DecryptConverter<>(NameInfo.class, request.getCacheKey());
        request.converter(converter);
        return (Observable<T>) request.adapt(new ObservableBody());
    }

    /**
     * Same steps as requestNameInfo, but the converter yields XiYongShenModel, so T must match
     * that type.
     */
    public <T> Observable<T> requestBazi(Object tag, String Url, HttpParams httpParams) {
        GetRequest request = MMCHttp.get(Url);
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        // 最终数据的格式的定义
        DecryptConverter<XiYongShenModel> converter = new DecryptConverter<>(XiYongShenModel.class, request.getCacheKey());
        request.converter(converter);
        return (Observable<T>) request.adapt(new ObservableBody());
    }

    /**
     * Overload taking the caller's URL and reading the body as JieMingBean, whereas the
     * two-argument requestJieming further down uses a fixed path and yields a String.
     */
    public <T> Observable<T> requestJieming(Object tag, String Url, HttpParams httpParams) {
        GetRequest request = MMCHttp.get(Url);
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        // 最终数据的格式的定义
        DecryptConverter<JieMingBean> converter = new DecryptConverter<>(JieMingBean.class, request.getCacheKey());
        request.converter(converter);
        return (Observable<T>) request.adapt(new ObservableBody());
    }

    /**
     * Same steps as requestNameInfo, with BaziLuckyBean as the converted type.
     */
    public <T> Observable<T> requestLucky(Object tag, String Url, HttpParams httpParams) {
        GetRequest request = MMCHttp.get(Url);
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        // 最终数据的格式的定义
        DecryptConverter<BaziLuckyBean> converter = new DecryptConverter<>(BaziLuckyBean.class, request.getCacheKey());
        request.converter(converter);
        return (Observable<T>) request.adapt(new ObservableBody());
    }



    //################################### name ##########################################



    /*===================================== 名字档案 =============================*/


    /**
     * 新增一个档案
     */
    public <T> Observable<T> requestAddArchives(Object tag, HttpParams httpParams) {
        // The header call must get the same host and path as the URL, so both lines have to change
        // together if the path changes.
        PostRequest request = MMCHttp.post(UrlManager.genUrl(UrlManager.getHost(), "/qmjm/v2/archives"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), "/qmjm/v2/archives"));
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        // NO_CACHE sends the request every time and stores nothing; every archive and collection
        // call in this class uses it.
        request.cacheMode(CacheMode.NO_CACHE);
        // 最终数据的格式的定义
        JsonConverter<ApiResultArchivesBean> converter = new JsonConverter<>((Type) ApiResultArchivesBean.class);
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }

    /**
     * 查询一个档案
     */
    public <T> Observable<T> requestSearchArchive(Object tag, String aid) {
        // aid is appended unescaped; a null aid makes the path end in "null" by Java string
        // concatenation. The same apiUrl feeds both the URL and the headers.
        String apiUrl = "/qmjm/v2/archives/" + aid;
        GetRequest request = MMCHttp.get(UrlManager.genUrl(UrlManager.getHost(), apiUrl));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), apiUrl));
        request.tag(tag);
        // No params are set, so the archive is chosen by the path alone.
        request.cacheMode(CacheMode.NO_CACHE);
        // 最终数据的格式的定义
        JsonConverter<ApiArchiveBean> converter = new JsonConverter<>((Type) ApiArchiveBean.class);
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }

    /**
     * 查询档案列表
     */
    public <T> Observable<T> requestSearchArchives(Object tag, HttpParams httpParams) {
        GetRequest request = MMCHttp.get(UrlManager.genUrl(UrlManager.getHost(), "/qmjm/v2/archives"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), "/qmjm/v2/archives"));
        request.tag(tag);
        // Unlike most calls here, httpParams is passed as given rather than through
        // EncryptionUtil.encryptionForHttpParams.
        request.params(httpParams);
        request.cacheMode(CacheMode.NO_CACHE);
        // 最终数据的格式的定义
        JsonConverter<ApiArchivesBean> converter = new JsonConverter<>((Type) ApiArchivesBean.class);
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }

    /**
     * 拉取历史档案
     */
    public <T> Observable<T> requestSyncArchives(Object tag) {
        // POST with no params; only the path, headers and tag go with it.
        PostRequest request = MMCHttp.post(UrlManager.genUrl(UrlManager.getHost(), "/qmjm/v2/archives/sync"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), "/qmjm/v2/archives/sync"));
        request.tag(tag);
        request.cacheMode(CacheMode.NO_CACHE);
        // 最终数据的格式的定义
        JsonConverter<ApiResultArchivesBean2> converter = new JsonConverter<>((Type) ApiResultArchivesBean2.class);
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }

    /**
     * 删除一个档案
     */
    public <T> Observable<T> requestDeleteArchives(Object tag, String aid) {
        String apiUrl = "/qmjm/v2/archives/" + aid;
        // DELETE on the same /qmjm/v2/archives/{aid} path that requestSearchArchive reads with
        // GET.
        DeleteRequest request = MMCHttp.delete(UrlManager.genUrl(UrlManager.getHost(), apiUrl));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), apiUrl));
        request.tag(tag);
        request.cacheMode(CacheMode.NO_CACHE);
        // 最终数据的格式的定义
        JsonConverter<ApiResultArchivesBean2> converter = new JsonConverter<>((Type) ApiResultArchivesBean2.class);
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }



    /*===================================== 名字收藏 =============================*/


    /**
     * 查询收藏列表
     */
    public <T> Observable<T> requestSearchCollections(Object tag, HttpParams httpParams) {
        GetRequest request = MMCHttp.get(UrlManager.genUrl(UrlManager.getHost(), "/qmjm/v2/archives/collection"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), "/qmjm/v2/archives/collection"));
        request.tag(tag);
        // The collection query goes through EncryptionUtil, while requestSearchArchives sends its
        // list query as given.
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.NO_CACHE);
        // 最终数据的格式的定义
        JsonConverter<ApiCollectionsAllBean> converter = new JsonConverter<>((Type) ApiCollectionsAllBean.class);
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }

    /**
     * 新增一个收藏
     */
    public <T> Observable<T> requestAddCollection(Object tag, HttpParams httpParams) {
        PostRequest request = MMCHttp.post(UrlManager.genUrl(UrlManager.getHost(), "/qmjm/v2/archives/collection"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), "/qmjm/v2/archives/collection"));
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.NO_CACHE);
        // 最终数据的格式的定义
        JsonConverter<ApiResultCollectionBean> converter = new JsonConverter<>((Type) ApiResultCollectionBean.class);
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }


    /**
     * 删除一个收藏
     */
    public <T> Observable<T> requestDeleteCollection(Object tag, String nid) {
        // nid is appended unescaped to the collection path; the reply reuses
        // ApiResultArchivesBean2.
        String apiUrl = "/qmjm/v2/archives/collection/" + nid;
        DeleteRequest request = MMCHttp.delete(UrlManager.genUrl(UrlManager.getHost(), apiUrl));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), apiUrl));
        request.tag(tag);
        request.cacheMode(CacheMode.NO_CACHE);
        // 最终数据的格式的定义
        JsonConverter<ApiResultArchivesBean2> converter = new JsonConverter<>((Type) ApiResultArchivesBean2.class);
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }


    /*===================================== 名字支付 =============================*/


    /**
     * 购买/支付
     */
    public <T> Observable<T> requestPayMsg(Object tag) {
        // Uses UrlManager.getNameHost instead of getHost, for both the URL and the header call;
        // all other host-based calls use getHost.
        GetRequest request = MMCHttp.get(UrlManager.genUrl(UrlManager.getNameHost(), "/qmjm/v2/pay"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getNameHost(), request.getMethod().toString(), "/qmjm/v2/pay"));
        request.tag(tag);
        // A stored response is reused while it is younger than cacheTime (twoHours); after that
        // the next call fetches again.
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.cacheTime(twoHours);
        // version is fixed at "3" and is the only parameter; it is not passed through
        // EncryptionUtil.
        request.params("version", "3");

        JsonConverter<ApiPayTab> converter = new JsonConverter<>((Type) ApiPayTab.class);
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }

    /**
     * 购买/支付
     */
    public <T> Observable<T> requestPayList(Object tag, String type) {
        String apiUrl = "/qmjm/v2/pay/resource";
        GetRequest request = MMCHttp.get(UrlManager.genUrl(UrlManager.getHost(), apiUrl));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), apiUrl));
        request.tag(tag);

        // type is sent only when non-empty, so for null or "" the request carries no params at
        // all.
        if (!TextUtils.isEmpty(type)) {
            HttpParams params = new HttpParams();
            params.put("type", type);
            request.params(params);
        }

        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.cacheTime(twoHours);
        // Explicit key so each type keeps its own cached list, e.g. type "a" gives
        // "/qmjm/v2/pay/resourcea". An empty type gives the bare path, and null gives the path
        // followed by "null" from string concatenation, so those two cache separately.
        request.cacheKey(apiUrl + type);

        // 最终数据的格式的定义
        JsonConverter<ApiPayListBean> converter = new JsonConverter<>((Type) ApiPayListBean.class);
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }


    /*===================================== 名字测算 =============================*/

    /**
     * 姓名测算
     */
    public <T> Observable<T> requestQiming(Object tag, HttpParams httpParams) {
        // Cached for up to twoHours like the pay calls, unlike the other algorithm-path calls
        // below, which all use NO_CACHE.
        GetRequest request = MMCHttp.get(UrlManager.genUrl(UrlManager.getHost(), "/algorithm/v2/qiming"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), "/algorithm/v2/qiming"));
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.cacheTime(twoHours);
        // 最终数据的格式的定义
        DecryptConverterV2<NamesApiBean> converter = new DecryptConverterV2<>(NamesApiBean.class, request.getCacheKey());
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }

    /**
     * 姓名解析
     */
    public <T> Observable<T> requestJieming(Object tag, HttpParams httpParams) {
        GetRequest request = MMCHttp.get(UrlManager.genUrl(UrlManager.getHost(), "/algorithm/v1/jieming"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), "/algorithm/v1/jieming"));
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.NO_CACHE);

        // 最终数据的格式的定义
        StringDecryptConverterV2 converter = new StringDecryptConverterV2<>(String.class, request.getCacheKey());
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }

    /**
     * 解名：姓名解析-字形释义
     */
    public <T> Observable<T> requestJiemingZiXing(Object tag, HttpParams httpParams) {
        GetRequest request = MMCHttp.get(UrlManager.genUrl(UrlManager.getHost(), "/algorithm/v1/jieming"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), "/algorithm/v1/jieming"));
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.NO_CACHE);

        // 最终数据的格式的定义
        DecryptConverterV2<ApiZixingBean> converter = new DecryptConverterV2<>(ApiZixingBean.class, request.getCacheKey());
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }


    /**
     * 解名：姓名解析-十二生肖
     */
    public <T> Observable<T> requestJiemingShengXiao(Object tag, HttpParams httpParams) {
        GetRequest request = MMCHttp.get(UrlManager.genUrl(UrlManager.getHost(), "/algorithm/v1/jieming"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), "/algorithm/v1/jieming"));
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.NO_CACHE);

        // 最终数据的格式的定义
        DecryptConverterV2<ApiShengxiaoBean> converter = new DecryptConverterV2<>(ApiShengxiaoBean.class, request.getCacheKey());
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }

    /**
     * 解名：姓名解析-姓名评分
     */
    public <T> Observable<T> requestJiemingScore(Object tag, HttpParams httpParams) {
        GetRequest request = MMCHttp.get(UrlManager.genUrl(UrlManager.getHost(), "/algorithm/v1/jieming"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), "/algorithm/v1/jieming"));
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.NO_CACHE);

        // 最终数据的格式的定义
        DecryptConverterV2<ApiScoreBean> converter = new DecryptConverterV2<>(ApiScoreBean.class, request.getCacheKey());
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }


    /**
     * 大师选名：喜用神
     */
    public <T> Observable<T> requestXiyongshen(Object tag, HttpParams httpParams) {
        // Reads ApiXiyongshenBean from the bazi base path, with no caching.
        GetRequest request = MMCHttp.get(UrlManager.genUrl(UrlManager.getHost(), "/algorithm/v2/bazi/base"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), "/algorithm/v2/bazi/base"));
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.NO_CACHE);

        // 最终数据的格式的定义
        DecryptConverterV2<ApiXiyongshenBean> converter = new DecryptConverterV2<>(ApiXiyongshenBean.class, request.getCacheKey());
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());
    }


    /**
     * 八字排盘
     */
    public <T> Observable<T> requestBZPP(Object tag, HttpParams httpParams) {
        // The body is returned through RawStringConverter, which gets no cache key and, as a raw
        // type, is not checked against T.
        GetRequest request = MMCHttp.get(UrlManager.genUrl(UrlManager.getHost(), "/algorithm/v1/bazi/paipan"));
        request.headers(UrlManager.getHamcHeaders(UrlManager.getHost(), request.getMethod().toString(), "/algorithm/v1/bazi/paipan"));
        request.tag(tag);
        request.params(EncryptionUtil.encryptionForHttpParams(httpParams, true));
        request.cacheMode(CacheMode.NO_CACHE);
        // 最终数据的格式的定义

        RawStringConverter converter = new RawStringConverter<>();
        request.converter(converter);

        return (Observable<T>) request.adapt(new ObservableBody());

    }

}
