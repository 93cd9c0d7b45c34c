/*
 * Builds and sends three GET requests through OkGo: a paipan chart for a person, a daily yunshi
 * reading, and a list of ad goods for the RiYunShi position. Each request is tagged with
 * BaziApi.class and carries auth headers that OrderApi.buildAuthHeaders makes from a host, the GET
 * method name and the URL path. Each one passes its response to the caller's callback
 * asynchronously. The chart and reading requests also send the user's locale as mmc_lang and set
 * encryption to yes.
 */
package oms.mmc.app.eightcharacters.api;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import java.util.Locale;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.entity.bean.YunShiAdBean;
import oms.mmc.app.eightcharacters.manager.BaziPayHelper;
import oms.mmc.util.LogUtil;

import com.talvavan.pay.order.OrderApi;

public class BaziApi {

    /**
     * paipanUrl is computed from baseUrl once, when the class is initialised, so assigning a new
     * baseUrl later does not change paipanUrl.
     */
    public static String baseUrl = "https://api.fortune.example";
    public static String paipanUrl = baseUrl + "/algorithm/v1/bazi/paipan";

    /**
     * Returns the first of the user's preferred locales on Android N and later, where LocaleList
     * exists, and the default locale on older versions.
     */
    public static Locale getLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = LocaleList.getDefault();
            return localeList.get(0);
        } else {
            return Locale.getDefault();
        }
    }

    public static void getPaipan(String name, String birthday, String gender, String year, String type, StringCallback callback) {
        // mmc_lang is the language, an underscore, then the lower-cased country: language zh with
        // country CN gives zh_cn, and a locale with no country gives zh_.
        String lang_country = new StringBuilder().append(getLocale(BaseApplication.getInstance()).getLanguage()).append("_").append(getLocale(BaseApplication.getInstance()).getCountry().toLowerCase()).toString();
        HttpParams params = new HttpParams();
        params.put("name", name, new boolean[0]);
        params.put("birthday", birthday, new boolean[0]);
        params.put("gender", gender, new boolean[0]);
        params.put("year",year, new boolean[0]);
        params.put("type",type, new boolean[0]);
        params.put("mmc_lang", lang_country, new boolean[0]);
        params.put("encryption", "yes", new boolean[0]);

        // The path given to buildAuthHeaders is written out separately from paipanUrl, so the two
        // strings are kept identical by hand; NO_CACHE sends every call to the network.
        Request request = OkGo.get(paipanUrl).tag(BaziApi.class)
                .headers(OrderApi.buildAuthHeaders(WebConfig.host, HttpMethod.GET.toString(), "/algorithm/v1/bazi/paipan"))
                .params(params)
                .cacheMode(CacheMode.NO_CACHE);

        request.execute(callback);
    }

    public static void getYunShiAds(com.lzy.okgo.callback.JsonCallback<YunShiAdBean> callback) {

        String baseUrl = LogUtil.isDebug ? WebConfig.sandboxPaipanUrl : WebConfig.paipanUrl;
        String host = LogUtil.isDebug ? WebConfig.sandboxHost : WebConfig.host;

        String adsUrl = "https://api.platform.example/operating/goods/group";
        String adsPath = "/operating/goods/group";
        HttpParams pageParams = new HttpParams();
        pageParams.put("app_id", BaziPayHelper.appCode, new boolean[0]);
        pageParams.put("app_version", "2.0.0", new boolean[0]);
        pageParams.put("app_code", "android_bazipaipan", new boolean[0]);
        pageParams.put("position", "RiYunShi", new boolean[0]);

        // Unlike getPaipan, the ads and yunshi requests are signed for the platform host that
        // appears in their own URL, and they use the VALID_FOR_TODAY cache mode instead of
        // NO_CACHE.
        Request request = OkGo.get(adsUrl).tag(BaziApi.class)
                .headers(OrderApi.buildAuthHeaders("api.platform.example", HttpMethod.GET.toString(),adsPath))
                .params(pageParams)
                .cacheMode(CacheMode.VALID_FOR_TODAY);
        request.execute(callback);

    }

    public static void getYunShi(String name, String birthday, String gender, StringCallback callback) {

        String baseUrl = LogUtil.isDebug ? WebConfig.sandboxPaipanUrl : WebConfig.paipanUrl;
        String host = LogUtil.isDebug ? WebConfig.sandboxHost : WebConfig.host;

        String yunShiUrl = "https://api.platform.example/algorithm/v1/bazi/yunshi";
        String yunShiPath = "/algorithm/v1/bazi/yunshi";
        String lang_country = new StringBuilder()
                .append(getLocale(BaseApplication.getInstance()).getLanguage()).append("_")
                .append(getLocale(BaseApplication.getInstance()).getCountry().toLowerCase()).toString();
        //去掉最后两位字符
        String birthday2 = birthday.substring(0, birthday.length() - 2);
        HttpParams params = new HttpParams();
        params.put("name", name, new boolean[0]);
        // birthday2 is the input minus its last two characters, so 12345678 becomes 123456. An
        // input shorter than two characters throws StringIndexOutOfBoundsException before any
        // request is built.
        params.put("birthday", birthday2, new boolean[0]);
        params.put("gender", gender, new boolean[0]);
        params.put("encryption", "yes", new boolean[0]);
        params.put("mmc_lang", lang_country, new boolean[0]);

        Request request = OkGo.get(yunShiUrl).tag(BaziApi.class)
                .headers(OrderApi.buildAuthHeaders("api.platform.example", HttpMethod.GET.toString(),yunShiPath))
                .params(params)
                .cacheMode(CacheMode.VALID_FOR_TODAY);
        request.execute(callback);
    }



}
