/*
 * Singleton client that sends the app's contact, sync and order requests through MMCHttp. Most
 * public methods build HttpParams, some add setComParam's shared fields, then pass through a
 * basePost/baseGet/basePut/baseDelete helper into baseRequest. baseRequest adds the access-token
 * header when logged in, encrypts the params and runs the call asynchronously under a tag that
 * requestCancle can cancel. The order-list methods instead call execute() synchronously and throw
 * on failure, so they block the calling thread and must run off the main thread.
 */
package oms.mmc.app.eightcharacters.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.talvavan.lib.base.utils.SharedPreferencesUtils;
import com.talvavan.pay.http.EncryptionUtil;
import com.talvavan.pay.http.GsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import java.util.LinkedHashMap;
import java.util.List;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;
import oms.mmc.app.eightcharacters.constant.BaZiUrls;
import oms.mmc.app.eightcharacters.entity.bean.BaZiResultModel;
import oms.mmc.app.eightcharacters.entity.bean.BaZiV1V3OrderBean;
import oms.mmc.app.eightcharacters.tools.ParameterUtil;
import oms.mmc.util.DeviceIDUtil;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.PackageUtil;

import org.json.JSONObject;

public class BaZiApiClient {

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private volatile static BaZiApiClient mInstant;

    private BaZiApiClient() {
    }

    public static BaZiApiClient getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (mInstant == null) {
            synchronized (BaZiApiClient.class) {
                if (mInstant == null) {
                    mInstant = new BaZiApiClient();
                }
            }
        }
        return mInstant;
    }

    /**
     * Each tag is cancelled on the shared OkHttp client; the tags are the strings passed by the
     * request methods below, such as "TagSyncUser". Passing no tags does nothing.
     */
    public void requestCancle(String... tag) {
        for (int i = 0; i < tag.length; i++) {
            MMCHttp.cancelTag(MMCHttp.getInstance().getOkHttpClient(), tag[i]);
        }
    }

    /**
     * Shorthand that always uses CacheMode.NO_CACHE.
     */
    private void baseRequest(Request request, HttpParams params, long cacheTime, String tag, Callback callback) {
        baseRequest(request, params, cacheTime, CacheMode.NO_CACHE, tag, callback);
    }

    private void baseRequest(Request request, HttpParams params, long cacheTime, CacheMode cacheMode, String tag, Callback callback) {
        LoginMsgHandler msgHandler = LoginMsgHandler.getInstance();
        // The token header is added only when a handler exists and reports a login; otherwise the
        // request goes out without it.
        if (msgHandler != null && msgHandler.isLogin()) {
            request.headers("X-ACCESS-TOKEN", msgHandler.getToken());
        }
        // Only non-null params are encrypted; basePostJson passes null, so its payload is the
        // upJson body alone.
        HttpParams encryptedParams = params != null ? EncryptionUtil.encryptionForHttpParams(params, true) : null;
        // execute(callback) is asynchronous: results arrive through the callback, and the tag is
        // what requestCancle matches on.
        request.tag(tag)
                .cacheMode(cacheMode)
                .cacheTime(cacheTime)
                .params(encryptedParams)
                .execute(callback);
    }

    private void basePost(String url, HttpParams params, String tag, Callback callback) {
        basePost(url, params, 0, tag, callback);
    }

    private void basePost(String url, HttpParams params, long cacheTime, String tag, Callback callback) {
        baseRequest(MMCHttp.post(url), params, cacheTime, tag, callback);
    }

    private void basePost(String url, HttpParams params, long cacheTime, CacheMode cacheMode, String tag, Callback callback) {
        baseRequest(MMCHttp.post(url), params, cacheTime, cacheMode, tag, callback);
    }

    /**
     * The JSON string is the request body, so there are no form params to encrypt.
     */
    private void basePostJson(String url, String jsonParams, String tag, Callback callback) {
        baseRequest(MMCHttp
                .post(url)
                .upJson(jsonParams), null, 0, tag, callback);
    }

    private void basePostHttp(String url, HttpParams params, String tag, Callback callback) {
        baseRequest(MMCHttp
                .post(url), params, 0, tag, callback);
    }

    private void baseGet(String url, HttpParams params, String tag, Callback callback) {
        baseRequest(MMCHttp.get(url), params, 0, tag, callback);
    }

    private void baseGet(String url, HttpParams params, long cacheTime, String tag, String headDeviceId, Callback callback) {
        Request request = MMCHttp.get(url);
        baseRequest(request, params, cacheTime, tag, callback);
    }


    private void baseGet(String url, HttpParams params, long cacheTime, CacheMode cacheMode, String tag, Callback callback) {
        Request request = MMCHttp.get(url);
        baseRequest(request, params, cacheTime, cacheMode, tag, callback);
    }



    private void baseDelete(String url, HttpParams params, String tag, Callback callback) {
        baseRequest(MMCHttp.delete(url), params, 0, CacheMode.NO_CACHE, tag, callback);
    }

    private void basePut(String url, HttpParams params, String tag, Callback callback) {
        Request request = MMCHttp.put(url);
        baseRequest(request, params, 0, tag, callback);
    }

    /**
     * With no userId3 this returns without calling the callback, so callers get no signal. It
     * checks getUserId3 directly, not isLoggedIn as getUserId does.
     */
    public void requestSyncUser(Callback callback) {
        if (TextUtils.isEmpty(LoginMsgHandler.getInstance().getUserId3())) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("module", "bazi");
        setComParam(params);

        basePut(BaZiUrls.ApiBaZi.URL_PATCH_SYNC_USER, params,
                "TagSyncUser", callback);
    }

    /**
     * Turns each int code into a char and joins them, so the same key string is returned on every
     * call.
     */
    public String getAppKey() {
        int[] arrIndex = {'A', 'P', 'P', '_', 'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'};
        char[] sCha = new char[arrIndex.length];
        for (int i = 0; i < arrIndex.length; ++i) {
            sCha[i] = (char) arrIndex[i];
        }
        final StringBuilder sb = new StringBuilder();
        for (char c : sCha) {
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Returns an empty string when logged out; callers test with isEmpty rather than null.
     */
    private String getUserId() {
        String userId = "";
        if (LoginMsgHandler.getInstance().isLoggedIn()) {
            userId = LoginMsgHandler.getInstance().getUserId3();
        }
        return userId;
    }

    /**
     * Runs only for a logged-in user and takes no callback; the outcome is kept only as the sync
     * flag in SharedPreferences.
     */
    public void requestSyncJieYiUser() {
        String userId = getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String deviceId = DeviceIDUtil.getUniqueId(BaseApplication.getInstance());
        HttpParams params = new HttpParams();
        params.put("device_id", deviceId);
        params.put("user_id", userId);
        basePost(BaZiUrls.ApiJieYi.URL_POST_JIEYI_SYNC, params, "TagsSyncJieyi",
                new BaziStringCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        super.onSuccess(response);
                        int code;
                        try {
                            // A body that is not a String or not valid JSON throws into the catch,
                            // which records the sync as failed.
                            String data = (String) response.body();
                            JSONObject jsonObject = new JSONObject(data);
                            code = jsonObject.optInt("code");
                            // Only code 200 marks the sync done; any other code, a parse error or
                            // a network error in onError stores false.
                            if (code == 200) {
                                SharedPreferencesUtils.getInstance().setIsSyncJieyi(true);
                            } else {
                                SharedPreferencesUtils.getInstance().setIsSyncJieyi(false);
                            }
                            L.i("解疑模块订单同步成功：  code:   " + code);
                        } catch (Exception e) {
                            SharedPreferencesUtils.getInstance().setIsSyncJieyi(false);
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        SharedPreferencesUtils.getInstance().setIsSyncJieyi(false);
                    }
                });
    }

    public void requestOldUpload(String params, Callback callback) {
        // The common URL params are copied into a new map so the shared common params are not
        // changed; they go into the query string because the body is raw JSON.
        LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
        urlParamsMap.putAll(MMCHttp.getInstance().getCommonParams().urlParamsMap);
        String url = HttpUtils.createUrlFromParams(BaZiUrls.ApiBaZi.URL_POST_OLD_SERVE, urlParamsMap);
        basePostJson(url, params, "TagsOldServe", callback);
    }

    public void requestCreateContacts(HttpParams params, Callback callback) {
        LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
        urlParamsMap.putAll(MMCHttp.getInstance().getCommonParams().urlParamsMap);

        // putAll overwrites any mmc_channel already in the common params, so this channel value
        // wins.
        HttpParams tempParams = new HttpParams();
        tempParams.put("mmc_channel", ParameterUtil.getChannel());
        urlParamsMap.putAll(tempParams.urlParamsMap);

        String url = HttpUtils.createUrlFromParams(BaZiUrls.ApiBaZi.URL_POST_CREATE_CONTACTS, urlParamsMap);

        Log.e("日志", "网络接口地址：" + url);
        basePostHttp(url, params, "TagsCreateContact", callback);
    }

    /**
     * Uses the same URL as create and delete; the HTTP method alone selects listing, creating or
     * deleting.
     */
    public void requestContactList(Callback callback) {
        HttpParams params = new HttpParams();
        setComParam(params);

        baseGet(BaZiUrls.ApiBaZi.URL_POST_CREATE_CONTACTS, params,
                "TagsContactsList", callback);
    }

    /**
     * The contact is identified by the contact_digest param, which is encrypted in baseRequest
     * like all form params.
     */
    public void requestDeleteContact(String contactId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("contact_digest", contactId);
        setComParam(params);

        baseDelete(BaZiUrls.ApiBaZi.URL_POST_CREATE_CONTACTS, params,
                "TagsDeleteContacts", callback);
    }

    /**
     * Blocking call that returns the raw OkHttp response; the caller owns it and must read and
     * close its body. The user id fills both userId and userName, and both are left out when
     * logged out.
     */
    public okhttp3.Response requestDaDeOrderList(int page, String type) throws Exception {
        HttpParams params = new HttpParams();
        params.put("appkey", getAppKey());
        if (!TextUtils.isEmpty(getUserId())) {
            params.put("userId", getUserId());
            params.put("userName", getUserId());
        }
        params.put("devicesn", DeviceIDUtil.getUniqueId(BaseApplication.getInstance()));
        params.put("page", page);
        params.put("type", "1");
        params.put("terminaltype", 1);
        params.put("productid", LibBaZiPayManager.PRODUCT_ID);
        params.put("importtype", type);

        return MMCHttp.post(BaZiUrls.ApiDaDe.URL_POST_ORDER_LIST)
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .tag("TagsOrderList")
                .execute();
    }

    /**
     * Adds the fixed app id and the current channel and platform. put overwrites any same-named
     * keys a caller set earlier.
     */
    private void setComParam(HttpParams params) {

        params.put("app_id", "1001");
        params.put("channel", ParameterUtil.getChannel());
        params.put("platform", ParameterUtil.getPlatform());
    }

    /**
     * Blocking request for one page of "paid" orders under "bazi", ten per page. The whole body is
     * read as a string and parsed with Gson.
     */
    public BaZiResultModel requestV3Orders(String userId, int page) throws Exception {
        String deviceId = DeviceIDUtil.getUniqueId(BaseApplication.getInstance());
        Request<String, ? extends Request> req = PayRequest.getOrdersReq(BaseApplication.getInstance(), "TagsV3OrderList", deviceId, userId, "bazi", new String[]{"paid"}, null, page, 10);
        String body = req.execute().body().string();
        return GsonUtils.fromJson(body, BaZiResultModel.class);
    }

    /**
     * Blocking GET that sends user_id only when it is non-empty, so an empty id asks for orders by
     * package, version and market alone.
     */
    public BaZiV1V3OrderBean requestCompateOrder(Context context, String userId, int page) throws Exception {
        GetRequest<String> request = MMCHttp.get(BaZiUrls.ApiDaDe.URL_V1V3_ORDER_LIST);
        if (!TextUtils.isEmpty(userId)) {
            request.params("user_id", userId);
        }
        request.params("page", page)
                .params("package_id", ParameterUtil.getAppId())
                .params("app_version", PackageUtil.getVersionName(context))
                .params("app_store", getMarketId(context));
        String body = request.execute().body().string();
        return GsonUtils.fromJson(body, BaZiV1V3OrderBean.class);
    }

    /**
     * Resolves the market id from app properties first, then from manifest meta-data, then from
     * "2".
     */
    public String getMarketId(Context context) {
        String marketId = MMCUtil.getAppProperties(context, "MARKET_ID");
        if (TextUtils.isEmpty(marketId)) {
            // Fall back to the manifest meta-data, then to the default market
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                // getInt returns the default 2 for a missing key, so a manifest without MARKET_ID
                // gives the default. A null metaData throws and is caught here.
                marketId = String.valueOf(appInfo.metaData.getInt("MARKET_ID", 2));
            } catch (Exception ignored) {
            }
            // Also needed when the meta-data lookup throws: for example, with no MARKET_ID
            // property and null metaData, the exception is swallowed, marketId stays empty, and
            // "2" is returned.
            if (TextUtils.isEmpty(marketId)) {
                marketId = "2";
            }
        }
        return marketId;
    }
}
