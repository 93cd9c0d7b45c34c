/*
 * Wraps OkGo calls to the contact, order-list, account-bind and order-sync endpoints behind a
 * lazily created singleton. Every asynchronous call goes through executeRequest, which adds the
 * login access token when a user is logged in. It also sets the tag, cache mode and a zero cache
 * time, then runs the request with the caller's callback. Tags let cancelTag abort requests by
 * name. Common query parameters come from addCommonParams, and getOrderList is the one synchronous
 * call.
 */
package oms.mmc.app.eightcharacters.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talvavan.lib.base.utils.AppPrefs;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.config.ApiUrls;
import oms.mmc.app.eightcharacters.config.ServiceUrls;
import oms.mmc.app.eightcharacters.config.SyncUrls;
import oms.mmc.app.eightcharacters.entity.bean.BaZiV1V3OrderBean;
import oms.mmc.app.eightcharacters.tools.AppInfo;
import oms.mmc.util.AppNameUtils;
import oms.mmc.util.DeviceUtil;
import oms.mmc.util.MMCUtil;

import org.json.JSONObject;

public class ContactApi {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile ContactApi instance = null;

    private ContactApi() {

    }

    private void delete(String url, HttpParams params, String tag, Callback callback) {
        executeRequest(OkGo.delete(url), params, 0, CacheMode.NO_CACHE, tag, callback);
    }

    private void get(String url, HttpParams params, String tag, Callback callback) {
        executeNoCache(OkGo.get(url), params, 0, tag, callback);
    }

    private void put(String url, HttpParams params, String tag, Callback callback) {
        executeNoCache(OkGo.put(url), params, 0, tag, callback);
    }

    private void putJson(String url, String json, String tag, Callback callback) {
        executeNoCache(OkGo.put(url).upJson(json), null, 0, tag, callback);
    }

    private void post(String url, HttpParams params, String tag, Callback callback) {
        executeNoCache(OkGo.post(url), params, 0, tag, callback);
    }

    /**
     * The X-ACCESS-TOKEN header is added only when a handler exists and reports a login; requests
     * made while logged out go out without it.
     */
    private void executeRequest(Request request, HttpParams params, long cacheTime, CacheMode mode,
                                 String tag, Callback callback) {
        LoginMsgHandler loginMsgHandler = LoginMsgHandler.getInstance();
        if (loginMsgHandler != null && loginMsgHandler.isLoggedIn()) {
            request.headers("X-ACCESS-TOKEN", loginMsgHandler.getAccessToken2());
        }
        request.tag(tag).cacheMode(mode).cacheTime(cacheTime).params(params).execute(callback);
    }

    private void executeNoCache(Request request, HttpParams params, long cacheTime, String tag, Callback callback) {
        executeRequest(request, params, cacheTime, CacheMode.NO_CACHE, tag, callback);
    }

    /**
     * The first, unsynchronized check skips the lock once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each creating an instance.
     */
    public static ContactApi getInstance() {
        if (instance == null) {
            synchronized (ContactApi.class) {
                if (instance == null) {
                    instance = new ContactApi();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the logged-in user's id from getUserId3, or an empty string when logged out, which
     * makes syncJieyiOrder skip its request.
     */
    private String getToken() {
        if (LoginMsgHandler.getInstance().isLoggedIn()) {
            return LoginMsgHandler.getInstance().getUserId3();
        }
        return "";
    }

    /**
     * Adds the fixed app_id 1001 plus the app name as channel and the OS name as platform.
     */
    private void addCommonParams(HttpParams params) {
        params.put("app_id", "1001", new boolean[0]);
        params.put("channel", AppInfo.getAppName(), new boolean[0]);
        params.put("platform", AppInfo.getOsName(), new boolean[0]);
    }

    /**
     * Reads MARKET_ID as a string first, then as an int from the application meta-data. A missing
     * int key yields the default "2", and so does a failed lookup, so the result is never empty.
     */
    public String getMarketId(Context context) {
        String marketId = MMCUtil.getMetaData(context, "MARKET_ID");
        if (TextUtils.isEmpty(marketId)) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // A null metaData bundle throws here and the exception is swallowed, which leaves
                // the empty result from MMCUtil so the check below falls back to 2.
                marketId = String.valueOf(appInfo.metaData.getInt("MARKET_ID", 2));
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(marketId)) {
                marketId = "2";
            }
        }
        return marketId;
    }

    public void cancelTag(String... tags) {
        // Cancels each given tag on OkGo's shared OkHttp client; calling with no tags does
        // nothing.
        for(int i = 0; i < tags.length; i++) {
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), tags[i]);
        }
    }

    /**
     * Blocks the calling thread until the body has been read, and a network failure reaches the
     * caller as IOException. user_id is left out when null or empty.
     */
    public BaZiV1V3OrderBean getOrderList(Context context, String userId, int page) throws IOException {
        Request request = OkGo.get(ServiceUrls.baziListUrl);
        if (!TextUtils.isEmpty(userId)) {
            request.params("user_id", userId, new boolean[0]);
        }
        request.params("page", page, new boolean[0]);
        request.params("package_id", AppInfo.getAppId(), new boolean[0]);
        request.params("app_version", AppNameUtils.getVersionName(context), new boolean[0]);
        request.params("app_store", getMarketId(context), new boolean[0]);
        String json = request.execute().body().string();
        BaZiV1V3OrderBean orderBean = GsonUtils.fromJson(json, BaZiV1V3OrderBean.class);
        return orderBean;
    }

    /**
     * 获取联系人列表
     * @param callback
     */
    public void getContactsList(Callback callback) {
        // Sends only the common parameters, tagged TagsContactsList so that
        // ContactManager.requestCancle can abort the request.
        HttpParams params = new HttpParams();
        addCommonParams(params);
        get(ApiUrls.contactsBaziUrl, params, "TagsContactsList", callback);
    }

    /**
     * 创建联系人
     * @param json
     * @param callback
     */
    public void createContact(String json, Callback callback) {
        // The request body is the JSON string, so the OkGo common parameters and mmc_channel are
        // encoded into the URL query here. LinkedHashMap keeps the common parameters first, and a
        // repeated key takes the later value.
        LinkedHashMap<String, List<String>> urlMaps = new LinkedHashMap<>();
        urlMaps.putAll(OkGo.getInstance().getCommonParams().urlParamsMap);
        HttpParams params = new HttpParams();
        params.put("mmc_channel", AppInfo.getAppName(), new boolean[0]);
        urlMaps.putAll(params.urlParamsMap);
        String url = com.lzy.okgo.utils.HttpUtils.createUrlFromParams(ApiUrls.contactsBaziUrl, urlMaps);
        String lUrl = "网络接口地址：" + url;
        putJson(url, json, "TagsCreateContact", callback);
    }

    /**
     * 删除联系人
     * @param digest
     * @param callback
     */
    public void deleteContact(String digest, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("contact_digest", digest, new boolean[0]);
        addCommonParams(params);
        delete(ApiUrls.contactsBaziUrl, params, "TagsDeleteContacts", callback);
    }


    /**
     * Sends a request only when a user id is available. setSyncJieyi stores true only for a parsed
     * response whose code is 200. An HTTP error, any other code or a body that won't parse stores
     * false, so ContactManager.syncOrdersIfNeeded sends the request again on its next call.
     */
    public void syncJieyiOrder() {
        String userId = getToken();
        if (!TextUtils.isEmpty(userId)) {
            String deviceId = DeviceUtil.getDeviceUtdid(BaseApplication.getInstance());
            HttpParams params = new HttpParams();
            params.put("device_id", deviceId, new boolean[0]);
            params.put("user_id", userId, new boolean[0]);
            put(SyncUrls.syncUserIdUrl, params, "TagsSyncJieyi", new DefaultCallback(){
                @Override
                public void onError(Response response) {
                    super.onError(response);
                    AppPrefs.getInstance().setSyncJieyi(false);
                }

                @Override
                public void onSuccess(Response response) {
                    super.onSuccess(response);
                    int code = 0;
                    try {
                        String json = (String)response.body();
                        JSONObject jsonObject = new JSONObject(json);
                        // optInt gives 0 when code is missing or not numeric, and 0 counts as
                        // failure.
                        code = jsonObject.optInt("code");
                        if (code == 200) {
                            //成功
                            AppPrefs.getInstance().setSyncJieyi(true);
                        }else{
                            //失败
                            AppPrefs.getInstance().setSyncJieyi(false);
                        }
                        String lSyncSuccess = "解疑模块订单同步成功：  code:   " + code;
                    } catch (Exception e) {
                        AppPrefs.getInstance().setSyncJieyi(false);
                    }
                }
            });
        }
    }

    /**
     * Posts module=bazi with the common parameters. When getUserId3 is empty, nothing is sent and
     * syncCallback is never called.
     */
    public void syncUser(Callback syncCallback){
        String userId = LoginMsgHandler.getInstance().getUserId3();
        if(!TextUtils.isEmpty(userId)){
            HttpParams params = new HttpParams();
            params.put("module", "bazi", new boolean[0]);
            addCommonParams(params);
            post(ApiUrls.accountBindUrl, params, "TagSyncUser", syncCallback);
        }
    }

}
