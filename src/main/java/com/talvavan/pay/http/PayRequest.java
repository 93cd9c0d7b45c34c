/*
 * Builds, signs and sends the pay module's HTTP calls: app installation, order records, products,
 * orders, coupons, charges, store receipt checks, invoices and version lists. Each call has a
 * builder, usually named getXxxReq, that composes the path, picks host and scheme from the static
 * TEST_URL switch and sets the tag. The builder then adds an HMAC-SHA1 Authorization header and,
 * in most builders, app version, store and device headers, and attaches params after
 * EncryptionUtil.encryptionForHttpParams. A matching reqXxx method runs the request and maps the
 * response onto an OnDataCallBack. The HMAC name and secret must be set before any builder runs,
 * because genDefaultHeads throws without them. Several calls first resolve an installation id,
 * reusing the one saved by reqInstallApp while the app version is unchanged.
 */
package com.talvavan.pay.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.bean.CallbackDataWithErrorMsg;
import com.talvavan.pay.bean.GooglePayUploadBean;
import com.talvavan.pay.model.CalraVioAdjustPriceModel;
import com.talvavan.pay.model.CouponDataModel;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.InstallationDataInfoModel;
import com.talvavan.pay.model.InstallationModel;
import com.talvavan.pay.model.MultiPoints;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayModuleModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.RecordAuthorizeCodeModel;
import com.talvavan.pay.model.RecordGroupModel;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.RecordResultModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.model.UpLoadRecordModel;
import com.talvavan.pay.model.UploadOrderModel;
import com.talvavan.pay.model.VersionListDataBean;
import com.talvavan.pay.oversea.listener.InvoiceCheckListener;
import com.talvavan.pay.oversea.listener.InvoiceUploadListener;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.lzy.okgo.utils.MMCHostManage;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import oms.mmc.encryption.Base64;
import oms.mmc.tools.Umeng;
import oms.mmc.util.DeviceIDUtil;
import oms.mmc.util.JsonUtils;
import oms.mmc.util.L;
import oms.mmc.util.LtvUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.PackageUtil;
import oms.mmc.util.SPUtils;
import oms.mmc.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayRequest {
    /**
     * Release host for the main API. getAppHost returns it while TEST_URL is false, and
     * setAppHostUrl may replace it at runtime.
     */
    private static String APP_HOST_RELRSAE = "api.paycenter.example";
    /**
     * Release host for the online API. getOnlineHost returns it while TEST_URL is false, and
     * setOnlineHostUrl may replace it.
     */
    private static String ONLINE_HOST_RELRSAE = "online.paycenter.example";
    /**
     * Debug counterpart of APP_HOST_RELRSAE, used while TEST_URL is true. URLs built for it also
     * switch to plain http in genUrl, because the scheme follows the same flag.
     */
    private static String APP_HOST_DEBUG = "sandbox-api.paycenter.example";
    /**
     * Debug counterpart of ONLINE_HOST_RELRSAE, returned by getOnlineHost while TEST_URL is true.
     */
    private static String ONLINE_HOST_DEBUG = "sandbox-online.paycenter.example";
    /**
     * User name written into the Authorization header. genDefaultHeads refuses to build headers
     * while this or HMAC_SECRET is null or empty, so it must be set before the first request is
     * built.
     */
    private static String HMAC_NAME;
    /**
     * Key for the HMAC-SHA1 signature. hmacSHA1Encrypt reads it as UTF-8 bytes, so a client and
     * server that differ in charset for non-ASCII keys would compute different signatures.
     */
    private static String HMAC_SECRET;
    /**
     * Single debug/release switch. It selects the debug hosts in getAppHost and getOnlineHost, and
     * also the http scheme in genUrl. Because it is static and read when a request is built,
     * changing it affects only requests built afterwards, never ones already created.
     */
    private static boolean TEST_URL = false;
    /**
     * Cached store id for the X-Talvavan-App-Store header. genOtherHeaders fills it lazily on the
     * first call that finds it empty and keeps it in this static field, so later requests skip the
     * property and manifest lookups.
     */
    private static String MARKETID = null;

    /**
     * SPUtils key for the installation id returned by the install endpoint. The callers reuse it
     * only while the value under TALVAVAN_PAY_VERSION_ID still equals the current version name.
     */
    public static final String TALVAVAN_PAY_INSTALLED_ID = "talvavan_pay_installed_id";
    /**
     * SPUtils key for the app version name saved alongside the installation id. After an upgrade
     * the saved name no longer matches, so reqInstallAppSync, reqAddOrder, reqBindAccount and
     * reqNotSyncCount register a new installation instead of reusing the old id.
     */
    public static final String TALVAVAN_PAY_VERSION_ID = "talvavan_pay_version_id";
    public static final String TALVAVAN_PAY_WX_ID = "talvavan_pay_wx_app_id";
    /**
     * SPUtils keys that reqUserIp fills from the area and region_code fields of the IP lookup
     * response.
     */
    public static final String USER_IP_AREA = "user_ip_area";
    public static final String USER_IP_AREA_CODE = "user_ip_area_code";

    /**
     * Overrides the main API hosts. A null or empty argument leaves that host unchanged, so the
     * release host and the debug host can each be changed alone.
     */
    public static void setAppHostUrl(String releaseUrl, String debugUrl) {
        if (!TextUtils.isEmpty(releaseUrl)) {
            APP_HOST_RELRSAE = releaseUrl;
        }

        if (!TextUtils.isEmpty(debugUrl)) {
            APP_HOST_DEBUG = debugUrl;
        }
    }

    /**
     * Overrides the online API hosts with the same rule: a null or empty argument keeps the
     * current value.
     */
    public static void setOnlineHostUrl(String releaseUrl, String debugUrl) {
        if (!TextUtils.isEmpty(releaseUrl)) {
            ONLINE_HOST_RELRSAE = releaseUrl;
        }

        if (!TextUtils.isEmpty(debugUrl)) {
            ONLINE_HOST_DEBUG = debugUrl;
        }
    }

    /**
     * Takes effect only for requests built after the call. Requests already built keep the URL,
     * scheme and Host header they were given.
     */
    public static void setTestUrl(boolean isTest) {
        TEST_URL = isTest;
    }

    public static boolean isCurrentTest() {
        return TEST_URL;
    }

    public static void setHmacName(String hmacName) {
        HMAC_NAME = hmacName;
    }

    public static void setHmacSecret(String hmacSecret) {
        HMAC_SECRET = hmacSecret;
    }

    /**
     * Returns the host that builders put into the URL and also sign through the Host header. The
     * two must agree, so the builders pass this same value to both genUrl and genDefaultHeads.
     */
    public static String getAppHost() {
        if (TEST_URL) {
            return APP_HOST_DEBUG;
        } else {
            return APP_HOST_RELRSAE;
        }
    }

    /**
     * Online counterpart of getAppHost, chosen by the same TEST_URL flag.
     */
    public static String getOnlineHost() {
        if (TEST_URL) {
            return ONLINE_HOST_DEBUG;
        } else {
            return ONLINE_HOST_RELRSAE;
        }
    }

    /**
     * 根据 url 生成一个 http 请求的地址
     *
     * @param url   相对路径
     * @param hosts url
     * @return 绝对路径
     */
    public static String genUrl(String url, String hosts) {
        String prefix = "http://";
        if (!TEST_URL) {
            prefix = "https://";
        }
        // The path is appended unchanged, so it must start with a slash. The same path string is
        // later signed in the request line, which is why builders keep it in a local and pass it
        // to both places.
        url = prefix + hosts + url;
        return url;
    }

    /**
     * Short form that targets the main API host chosen by TEST_URL.
     */
    public static String genUrl(String url) {
        return genUrl(url, getAppHost());
    }

    /**
     * 获取日期字符串
     *
     * @return 日期字符串
     */
    public static String getDateGMTString() {
        Date date = new Date();
        // Produces the HTTP-date form: day name, day, month name, year, time and the literal GMT.
        // Locale.US keeps the day and month names in English whatever the device language, and the
        // GMT time zone matches the literal suffix. The same string goes into the Date header and
        // into the signature, so the two must be identical.
        DateFormat fmt = new SimpleDateFormat(
                "EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        return fmt.format(date);
    }

    /**
     * 获取 authHeader
     *
     * @param method 方法
     * @param date   日期
     * @param uri    请求uri
     * @return authHeader
     */
    public static String getAuthHeaderStr(String method, String date, String uri) {
        // Fills in the configured HMAC name and secret and the fixed HTTP/1.1 version, so only the
        // method, date and path differ between requests.
        String userName = HMAC_NAME;
        String request = method;
        String version = "HTTP/1.1";
        String pwdKey = HMAC_SECRET;
        return getAuthHeaderStr(userName, request, uri, version, pwdKey, date);
    }

    public static String getAuthHeaderStr(String userName, String method, String uri,
                                          String version, String pwdKey, String date) {
        // The signing string has two lines: "date: <date>", a newline, then the request line. A
        // GET on /order_app/records gives date: <date>\nGET /order_app/records HTTP/1.1. The uri
        // holds only the path, so query params and body are not covered by the signature.
        String headStr = String.format("date: %1$s\n%2$s %3$s %4$s", date, method,
                uri, version);
        L.i("Header", "EncryptHeader===>" + headStr);
        try {
            // The header names the signed parts as "date request-line" and carries the Base64 text
            // of the raw HMAC bytes. The result looks like hmac
            // username="<name>",algorithm="hmac-sha1",headers="date
            // request-line",signature="<base64>".
            return String
                    .format("hmac username=\"%1$s\",algorithm=\"%2$s\",headers=\"%3$s\",signature=\"%4$s\"",
                            userName, "hmac-sha1", "date request-line",
                            Base64.encode(hmacSHA1Encrypt(headStr, pwdKey)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when signing throws, for example when the key or message is null and
        // getBytes fails. genDefaultHeads then passes null on as the Authorization value.
        return null;
    }

    /**
     * 使用 HMAC-SHA1 签名方法对对encryptText进行签名
     *
     * @param headStr 被签名的字符串
     * @param pwdKey  密钥
     * @return 返回被加密后的字节数组
     * @throws Exception 异常
     */
    public static byte[] hmacSHA1Encrypt(String headStr, String pwdKey) throws Exception {
        // Key and message are both encoded as UTF-8, so the signature does not depend on the
        // device's default charset. The result is the 20-byte HMAC-SHA1 digest, which
        // getAuthHeaderStr then Base64-encodes.
        byte[] data = pwdKey.getBytes("UTF-8");
        // 根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
        SecretKey secretKey = new SecretKeySpec(data, "HmacSHA1");
        // 生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance("HmacSHA1");
        // 用给定密钥初始化 Mac 对象
        mac.init(secretKey);
        byte[] text = headStr.getBytes("UTF-8");
        // 完成 Mac 操作
        return mac.doFinal(text);
    }


    /**
     * Builds the signed headers that every builder starts with. host and uri must be the exact
     * host and path used in the URL, because they are what gets signed. It throws
     * IllegalArgumentException before any other work when the HMAC name or secret is missing, so
     * setHmacName and setHmacSecret must run before the first request is built.
     */
    public static HttpHeaders genDefaultHeads(String host, String method, String uri) {
        HttpHeaders headers = new HttpHeaders();
        if (TextUtils.isEmpty(HMAC_NAME) || TextUtils.isEmpty(HMAC_SECRET)) {
            throw new IllegalArgumentException("请设置hmac的相关信息");
        }
        host = MMCHostManage.getInstance().checkMMCHost(host);
        headers.put("Host", host);
        // One date string feeds both the Date header and the signature. Generating it twice could
        // cross a second boundary and make the two values differ.
        String date = getDateGMTString();
        headers.put("Date", date);
        // From here on uri holds the finished Authorization value rather than the path.
        uri = getAuthHeaderStr(method, date, uri);
        headers.put("Authorization", uri);
        L.i("Header", "Header Host===>" + host);
        L.i("Header", "Header Date===>" + date);
        L.i("Header", "Header Authorization===>" + uri);
        return headers;
    }

    /**
     * Adds the app version, store id and device id headers. The store id lookup runs only while
     * MARKETID is null or empty, and its result is cached in that static field, so later calls
     * read only the version name and the device id.
     */
    public static HttpHeaders genOtherHeaders(Context context) {
		/*
		PayRequest.java中需要传入了X-Talvavan-App-DeviceId和X-Talvavan-App-Store
		 */
        if (TextUtils.isEmpty(MARKETID)) {
            // Lookup order: the MARKET_ID app property first, then MARKET_ID from the manifest
            // meta-data read as an int with default 2, and last the literal "2".
            MARKETID = MMCUtil.getAppProperties(context, "MARKET_ID");
            if (TextUtils.isEmpty(MARKETID)) {
                try {
                    ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    // getInt falls back to 2 when the key is absent. If the manifest has no
                    // meta-data at all, info.metaData is null and the call throws. The empty catch
                    // swallows that, and the check below then supplies "2".
                    MARKETID = String.valueOf(info.metaData.getInt("MARKET_ID", 2));
                } catch (Exception e) {

                }
                // This guarantees that the X-Talvavan-App-Store header is never empty.
                if (TextUtils.isEmpty(MARKETID)) {
                    MARKETID = "2";
                }
            }
        }
        HttpHeaders headers = new HttpHeaders();
        headers.put("X-Talvavan-App-Version", PackageUtil.getVersionName(context));
        headers.put("X-Talvavan-App-Store", MARKETID);
        headers.put("X-Talvavan-App-DeviceId", DeviceIDUtil.getUniqueId(context));
        return headers;
    }


    /**
     * Builds the installation registration POST. The body describes the device: OS name and
     * release, brand, model, manufacturer, Util.getUUID as device_sn, and the locale's country and
     * language plus the default time zone id.
     */
    public static <T> PostRequest<T> getInstallAppReq(Context context, String tag) {
        String url = "/order_app/installations";
        // The request is created before the headers because the method name that goes into the
        // signature is read from the request object itself.
        PostRequest<T> req = MMCHttp.post(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("system", "Android");
        params.put("system_version", android.os.Build.VERSION.RELEASE);
        params.put("device_brand", android.os.Build.BRAND);
        params.put("device_model", android.os.Build.MODEL);
        params.put("device_sn", Util.getUUID(context));
        params.put("device_name", android.os.Build.MANUFACTURER);
        // config.locale is the configuration's primary locale. A locale with no country gives an
        // empty region, which is sent as is.
        Configuration config = context.getResources().getConfiguration();
        Locale locale = config.locale;
        String region = locale.getCountry();
        params.put("region", region);
        params.put("language", locale.getLanguage());
        params.put("timezone", TimeZone.getDefault().getID());
        // Params are replaced by the result of EncryptionUtil.encryptionForHttpParams with true.
        // This is the final step in the builders here, after every key is added, because keys put
        // afterwards would not pass through it.
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }

    /**
     * 请求App安装接口
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param callBack 请求回调 成功：installationId 失败：null ----返回结果为 String
     */
    public static void reqInstallApp(Context context, String tag,
                                     final OnDataCallBack<String> callBack) {
        // Asynchronous installation registration. On success it saves the returned id together
        // with the current version name, which lets reqInstallAppSync, reqAddOrder, reqBindAccount
        // and reqNotSyncCount reuse the id without another request. Any failure gives null.
        PostRequest<String> req = getInstallAppReq(context, tag);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Once the context is finishing, no callback is made at all. Flows chained on this
                // result, such as the order creation in reqAddOrder, then stop without any
                // callback.
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                String installationId = null;
                try {
                    JSONObject obj = new JSONObject(response.body());
                    // getString throws when the body has no id. That lands in the catch and ends
                    // in a null callback, and nothing is saved, because the saves come after the
                    // parse.
                    installationId = obj.getString("id");
                    // Saving the version name next to the id is what lets later readers detect an
                    // app upgrade and discard the stale id.
                    SPUtils.put(context, TALVAVAN_PAY_INSTALLED_ID, installationId);
                    SPUtils.put(context, TALVAVAN_PAY_VERSION_ID, PackageUtil.getVersionName(context));
                    // The early return keeps a successful result from falling through to the null
                    // callback below. That fallback is reached only after an exception.
                    if (callBack != null) {
                        callBack.onCallBack(installationId);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
            }
        });
    }


    /**
     * Builds a signed GET for this device's first installation record, identified only by
     * Util.getUUID sent as device_sn.
     */
    public static <T> GetRequest<T> getDeviceFirstInstallationInfoReq(Context context,
                                                                      String tag) {
        String url = "/order_app/installation/first";
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("device_sn", Util.getUUID(context));
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }

    /**
     * 获取设备第一次安装记录信息
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param callBack 请求回调
     */
    public static void reqDeviceFirstInstallInfo(final Context context,
                                                 String tag,
                                                 final OnDataCallBack<InstallationDataInfoModel> callBack) {
        // The response is typed as InstallationModel. The caller gets its data part on success,
        // and null when the body is null or the request fails.
        GetRequest<InstallationModel> req = getDeviceFirstInstallationInfoReq(context, tag);
        req.execute(new ModelCallback<InstallationModel>() {
            @Override
            public void onSuccess(Response<InstallationModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    InstallationModel model = response.body();
                    if (model != null) {
                        callBack.onCallBack(model.getData());
                    } else {
                        callBack.onCallBack(null);
                    }
                }
            }


            @Override
            public void onError(Response<InstallationModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
            }
        });
    }


    /**
     * 同步的请求App 安装接口。请勿在主线程使用
     *
     * @param context Context
     * @param tag     请求标识tag, 用于取消本次网络请求
     */
    public static String reqInstallAppSync(Context context, String tag) {
        // The cached id is accepted only when the saved version name equals the current one. After
        // an upgrade the check fails, id stays null, and a fresh registration is made below.
        String versionId = (String) SPUtils.get(context, TALVAVAN_PAY_VERSION_ID, "");
        String id = null;
        if (versionId.equals(PackageUtil.getVersionName(context))) {
            id = (String) SPUtils.get(context, TALVAVAN_PAY_INSTALLED_ID, "");
        }
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // Same request as the asynchronous path, but with a StringConvert set and run through
        // adapt().execute(), which blocks the calling thread until the response arrives.
        PostRequest<String> req = getInstallAppReq(context, tag);
        req.converter(new StringConvert());
        Call<String> adapt = req.adapt();
        Response response = null;
        try {
            // A network error, an unparsable body or a missing id is swallowed by the empty catch
            // and ends in null. An empty id from the server also returns null without saving
            // anything.
            response = (Response) adapt.execute();
            JSONObject obj = new JSONObject((String) response.body());
            String installationId = obj.getString("id");
            if (!TextUtils.isEmpty(installationId)) {
                SPUtils.put(context, TALVAVAN_PAY_INSTALLED_ID, installationId);
                SPUtils.put(context, TALVAVAN_PAY_VERSION_ID, PackageUtil.getVersionName(context));
                return installationId;
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Builds the signed DELETE for one record. The record id is part of the signed path. device_sn
     * and user_id are sent only when non-empty, so either may be null.
     */
    public static <T> DeleteRequest<T> getDelReordReq(Context context, String tag,
                                                      String recordId,
                                                      String deviceSn, String userId) {
        String url = "/order_app/records/" + recordId;
        DeleteRequest<T> req = MMCHttp.delete(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }


    /**
     * 删除订单数据
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param recordId 记录Id
     * @param deviceSn 设备号
     * @param userId   用户Id
     * @param callBack 请求回调 -1失败，1成功
     */
    public static void delRecord(Context context, String tag, final String recordId,
                                 String deviceSn, String userId,
                                 final OnDataCallBack<Integer> callBack) {

        // The callback receives the server's deleted integer as is. An unparsable body gives -1,
        // and an HTTP error gives -1 and is also reported through countError.
        DeleteRequest<String> req = getDelReordReq(context, tag, recordId, deviceSn, userId);
        req.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        // getInt throws when deleted is missing or not a number, which routes to
                        // -1 in the catch.
                        int deleted = obj.getInt("deleted");
                        callBack.onCallBack(deleted);
                    } catch (Exception e) {
                        callBack.onCallBack(-1);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(-1);
                }
                countError(context, req, response);
            }
        });

    }

    /**
     * Builds the signed POST that deletes several records at once. The ids travel as one
     * comma-separated ids value, and device_sn and user_id are sent only when non-empty.
     */
    public static <T> PostRequest<T> getBatchDelRecordReq(Context context, String tag,
                                                          List<String> recordIdList,
                                                          String deviceSn, String userId) {
        String url = "/order_app/records/batch/delete";
        PostRequest<T> req = MMCHttp.post(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        StringBuilder ids = new StringBuilder();
        // Puts a comma only between items: ["a","b","c"] gives "a,b,c", and an empty list gives an
        // empty string. The list must not be null, since size() is called on it.
        for (int i = 0; i < recordIdList.size(); i++) {
            String id = recordIdList.get(i);
            ids.append(id);
            if (i < recordIdList.size() - 1) {
                ids.append(",");
            }
        }
        params.put("ids", ids.toString());
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }

    /**
     * 批量删除订单数据
     *
     * @param context        Context
     * @param tag            请求标识tag, 用于取消本次网络请求
     * @param recordIdList   订单数据列表
     * @param deviceSn       设备号
     * @param userId         用户Id
     * @param callBack       请求回调
     */
    public static void batchDelRecord(Context context, String tag, List<String> recordIdList,
                                      String deviceSn, String userId,
                                      final OnDataCallBack<Boolean> callBack) {

        // Success means data.deleted is above zero. {"data":{"deleted":3}} gives true. A body
        // without data, or with deleted 0, gives false, as do an unparsable body and an HTTP
        // error.
        PostRequest<String> req = getBatchDelRecordReq(context, tag, recordIdList, deviceSn, userId);
        req.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        JSONObject data = obj.optJSONObject("data");
                        int deleted = 0;
                        if (data != null) {
                            deleted = data.optInt("deleted", 0);
                        }
                        callBack.onCallBack(deleted > 0);
                    } catch (Exception e) {
                        callBack.onCallBack(false);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(false);
                }
                countError(context, req, response);
            }
        });

    }

    /**
     * Builds the signed POST that creates one record. The whole RecordModel is serialized by
     * GsonUtils into attributes. remarks, app_region_id, products and group_id are copied out of
     * its extension and group info only when present and non-empty. recordModel must be non-null,
     * since it is serialized and dereferenced without a check.
     */
    public static <T> PostRequest<T> getAddRecordReq(Context context, String tag,
                                                     String deviceSn, String userId,
                                                     String entityName, RecordModel recordModel) {
        String url = "/order_app/records";
        PostRequest<T> req = MMCHttp.post(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        params.put("entity_name", entityName);
        params.put("attributes", GsonUtils.toJson(recordModel));
        if (recordModel.getExtension() != null) {
            String remarks = recordModel.getExtension().getRemarks();
            if (!TextUtils.isEmpty(remarks)) {
                params.put("remarks", remarks);
            }

            String regionId = recordModel.getExtension().getAppRegionId();
            if (!TextUtils.isEmpty(regionId)) {
                params.put("app_region_id", regionId);
            }
            String productsJson = recordModel.getExtension().getProducesJsonStr();
            if (!TextUtils.isEmpty(productsJson)) {
                params.put("products", productsJson);
            }
        }
        if (recordModel.getGroupInfo() != null) {
            String groupId = recordModel.getGroupInfo().getGroupId();
            if (!TextUtils.isEmpty(groupId)) {
                params.put("group_id", groupId);
            }
        }
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }

    /**
     * 添加订单数据
     *
     * @param context     Context
     * @param tag         请求标识tag, 用于取消本次网络请求
     * @param deviceSn    设备号
     * @param userId      用户ID
     * @param entityName  实体名称
     * @param recordModel 订单对象
     * @param callBack    请求回调，成功返回orderId, 错误或取消返回null
     */
    public static void addRecord(Context context, String tag,
                                 String deviceSn, String userId,
                                 String entityName, RecordModel recordModel,
                                 final OnDataCallBack<String> callBack) {

        // Returns the new record id from the id field. A body without id gives null. On an HTTP
        // error it also shows the server's error message as a toast before calling back with null.
        PostRequest<String> req = getAddRecordReq(context, tag, deviceSn, userId, entityName, recordModel);
        req.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        String orderId = obj.getString("id");
                        callBack.onCallBack(orderId);
                    } catch (Exception e) {
                        callBack.onCallBack(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                // HttpErrorUtil extracts the message from the failed response. The toast is shown
                // even when callBack is null.
                HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(response);
                ToastUtil.showToast(context, errorInfo.getMsg());
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
                countError(context, req, response);
            }
        });

    }

    /**
     * Same request as addRecord, but the body is typed as RecordModel through
     * SingleRecordCallback. The caller gets the record the server returned instead of just its id,
     * and errors show a toast and give null.
     */
    public static void addRecordWithFullDataResponse(Context context, String tag,
                                                     String deviceSn, String userId,
                                                     String entityName, RecordModel recordModel,
                                                     final OnDataCallBack<RecordModel> callBack) {

        PostRequest<RecordModel> req = getAddRecordReq(context, tag, deviceSn, userId, entityName, recordModel);
        req.execute(new SingleRecordCallback() {

            @Override
            public void onSuccess(Response<RecordModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    try {
                        // A null body is passed on unchanged. The try only catches exceptions
                        // thrown while reading the body or inside the callback, and turns them
                        // into a null result.
                        RecordModel responseRecordModel = response.body();
                        callBack.onCallBack(responseRecordModel);
                    } catch (Exception e) {
                        callBack.onCallBack(null);
                    }
                }
            }

            @Override
            public void onError(Response<RecordModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(response);
                ToastUtil.showToast(context, errorInfo.getMsg());
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
                countError(context, req, response);
            }
        });

    }

    /**
     * Builds the bulk upload POST. The whole list is serialized by GsonUtils into one records
     * value, and device_sn and user_id are added only when non-empty.
     */
    public static <T> PostRequest<T> getAddRecordsReq(Context context, String tag, String deviceSn, String userId,
                                                      List<UpLoadRecordModel> upLoadRecordModels) {
        String url = "/order_app/records/upload";
        PostRequest<T> req = MMCHttp.post(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        params.put("records", GsonUtils.toJson(upLoadRecordModels));
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }

    /**
     * 添加订单列表数据
     *
     * @param context            Context
     * @param tag                请求标识tag, 用于取消本次网络请求
     * @param deviceSn           设备号
     * @param userId             用户ID
     * @param upLoadRecordModels 需要上传的数据列表
     * @param callBack           请求回调
     */
    public static void addRecords(Context context, String tag, String deviceSn, String userId,
                                  List<UpLoadRecordModel> upLoadRecordModels, final OnDataCallBack<String> callBack) {

        // The result is the jobs field as a string. A body without jobs gives null, the same value
        // an HTTP error gives, so callers cannot tell these two cases apart from the result alone.
        PostRequest<String> req = getAddRecordsReq(context, tag, deviceSn, userId, upLoadRecordModels);
        req.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        String job = obj.getString("jobs");
                        callBack.onCallBack(job);
                    } catch (Exception e) {
                        callBack.onCallBack(null);
                    }
                }
            }


            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
                countError(context, req, response);
            }
        });

    }

    /**
     * Short form with ascending order and no multiple_device filter.
     */
    public static <T> GetRequest<T> getRecordsReq(Context context, String tag,
                                                  String deviceSn, String userId,
                                                  String module, String entityName, int page,
                                                  int perPage) {
        return getRecordsReq(context, tag, deviceSn, null, userId, module, entityName, "asc", page, perPage);
    }

    /**
     * Short form with a caller-chosen order and no multiple_device filter.
     */
    public static <T> GetRequest<T> getRecordsReq(Context context, String tag,
                                                  String deviceSn, String userId,
                                                  String module, String entityName,
                                                  String orderType, int page,
                                                  int perPage) {

        return getRecordsReq(context, tag, deviceSn, null, userId, module, entityName, orderType, page, perPage);
    }


    /**
     * Updates only the remarks through the extension endpoint. Group and region are passed as
     * null, so the builder leaves them out of the request rather than clearing them.
     */
    public static void updateRecordRemarks(Context context,
                                           String tag,
                                           String deviceSn,
                                           String userId,
                                           String recordId,
                                           String remarkStr,
                                           OnDataCallBack<String> callBack) {
        updateRecordExtension(context, tag, deviceSn, userId, recordId, remarkStr, null, null, callBack);
    }

    /**
     * Same remark update, but the caller gets the updated RecordModel or the server's error
     * message.
     */
    public static void updateRecordRemarksWithFullResponse(Context context,
                                                           String tag,
                                                           String deviceSn,
                                                           String userId,
                                                           String recordId,
                                                           String remarkStr,
                                                           OnDataCallBack<CallbackDataWithErrorMsg<RecordModel>> callBack) {
        updateRecordExtensionWithFullResponse(context, tag, deviceSn, userId, recordId, remarkStr, null, null, callBack);
    }


    /**
     * Updates only the group id. Remarks and region are null and therefore not sent.
     */
    public static void updateRecordGroup(Context context,
                                         String tag,
                                         String deviceSn,
                                         String userId,
                                         String recordId,
                                         String groupId,
                                         OnDataCallBack<String> callBack) {
        updateRecordExtension(context, tag, deviceSn, userId, recordId, null, groupId, null, callBack);
    }

    /**
     * Group update that reports the updated record or the error message.
     */
    public static void updateRecordGroupWithFullResponse(Context context,
                                                         String tag,
                                                         String deviceSn,
                                                         String userId,
                                                         String recordId,
                                                         String groupId,
                                                         OnDataCallBack<CallbackDataWithErrorMsg<RecordModel>> callBack) {
        updateRecordExtensionWithFullResponse(context, tag, deviceSn, userId, recordId, null, groupId, null, callBack);
    }

    /**
     * Updates only the app region id. Remarks and group are null and therefore not sent.
     */
    public static void updateRecordRegionInfo(Context context,
                                              String tag,
                                              String deviceSn,
                                              String userId,
                                              String recordId,
                                              String appRegionId,
                                              OnDataCallBack<String> callBack) {
        updateRecordExtension(context, tag, deviceSn, userId, recordId, null, null, appRegionId, callBack);
    }

    /**
     * Region update that reports the updated record or the error message.
     */
    public static void updateRecordRegionInfoWithFullResponse(Context context,
                                                              String tag,
                                                              String deviceSn,
                                                              String userId,
                                                              String recordId,
                                                              String appRegionId,
                                                              OnDataCallBack<CallbackDataWithErrorMsg<RecordModel>> callBack) {
        updateRecordExtensionWithFullResponse(context, tag, deviceSn, userId, recordId, null, null, appRegionId, callBack);
    }


    /**
     * Sends the extension update and reports the server's msg field. optString gives an empty
     * string when msg is absent. null comes only from an unparsable body or an HTTP error, and the
     * HTTP error is also reported through countError.
     */
    public static void updateRecordExtension(Context context,
                                             String tag,
                                             String deviceSn,
                                             String userId,
                                             String recordId,
                                             String remarkStr,
                                             String groupId,
                                             String appRegionId,
                                             OnDataCallBack<String> callBack) {

        PostRequest<String> req = getUpdateRecordExtensionReq(context, tag, deviceSn, userId, recordId, remarkStr, groupId, appRegionId);
        req.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        String msg = obj.optString("msg");
                        callBack.onCallBack(msg);
                    } catch (Exception e) {
                        callBack.onCallBack(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
                countError(context, req, response);
            }
        });

    }

    /**
     * On success with a body, the wrapper carries the record and a null message. A null body gives
     * a plain null instead of a wrapper. On HTTP error the wrapper carries a null record and
     * HttpErrorUtil's message, so callers can show why the update failed.
     */
    public static void updateRecordExtensionWithFullResponse(Context context,
                                                             String tag,
                                                             String deviceSn,
                                                             String userId,
                                                             String recordId,
                                                             String remarkStr,
                                                             String groupId,
                                                             String appRegionId,
                                                             OnDataCallBack<CallbackDataWithErrorMsg<RecordModel>> callBack) {

        PostRequest<RecordModel> req = getUpdateRecordExtensionReq(context, tag, deviceSn, userId, recordId, remarkStr, groupId, appRegionId);
        req.execute(new SingleRecordCallback() {

            @Override
            public void onSuccess(Response<RecordModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    try {
                        RecordModel recordModel = response.body();
                        if (recordModel != null) {
                            CallbackDataWithErrorMsg<RecordModel> callbackDataWithErrorMsg =
                                    new CallbackDataWithErrorMsg<>(recordModel, null);
                            callBack.onCallBack(callbackDataWithErrorMsg);
                        } else {
                            callBack.onCallBack(null);
                        }
                    } catch (Exception e) {
                        callBack.onCallBack(null);
                    }
                }
            }

            @Override
            public void onError(Response<RecordModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    String errorMsg = HttpErrorUtil.getErrorInfo(response).getMsg();
                    CallbackDataWithErrorMsg<RecordModel> callbackDataWithErrorMsg =
                            new CallbackDataWithErrorMsg<>(null, errorMsg);
                    callBack.onCallBack(callbackDataWithErrorMsg);
                }
                countError(context, req, response);
            }
        });

    }

    /**
     * Builds the signed POST to /order_app/records/extension/<recordId>. Each optional field is
     * sent only when non-empty, so an empty string cannot clear a remark, group or region. A call
     * with all three empty still sends the request, with only device_sn and user_id.
     */
    public static <T> PostRequest<T> getUpdateRecordExtensionReq(Context context,
                                                                 String tag,
                                                                 String deviceSn,
                                                                 String userId,
                                                                 String recordId,
                                                                 String remarkStr,
                                                                 String groupId,
                                                                 String appRegionId) {
        String url = "/order_app/records/extension/" + recordId;
        PostRequest<T> req = MMCHttp.post(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));

        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        if (!TextUtils.isEmpty(remarkStr)) {
            params.put("remarks", remarkStr);
        }

        if (!TextUtils.isEmpty(groupId)) {
            params.put("group_id", groupId);
        }

        if (!TextUtils.isEmpty(appRegionId)) {
            params.put("app_region_id", appRegionId);
        }

        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }


    /**
     * Replaces only the attributes JSON. Remarks, group and region are null and so left out of the
     * request.
     */
    public static void updateRecordAttributeInfo(Context context,
                                                 String tag,
                                                 String deviceSn,
                                                 String userId,
                                                 String recordId,
                                                 String attributeJsonStr,
                                                 OnDataCallBack<String> callBack) {
        updateRecordInfo(context, tag, deviceSn, userId, recordId, attributeJsonStr, null, null, null, callBack);
    }

    /**
     * Attribute update that reports the updated record or the error message.
     */
    public static void updateRecordAttributeInfoWithFullResponse(Context context,
                                                                 String tag,
                                                                 String deviceSn,
                                                                 String userId,
                                                                 String recordId,
                                                                 String attributeJsonStr,
                                                                 OnDataCallBack<CallbackDataWithErrorMsg<RecordModel>> callBack) {
        updateRecordInfoWithFullResponse(context, tag, deviceSn, userId, recordId, attributeJsonStr, null, null, null, callBack);
    }


    /**
     * Same result mapping as updateRecordExtension, but against the /order_app/update/records
     * endpoint, which also carries attributes.
     */
    public static void updateRecordInfo(Context context,
                                        String tag,
                                        String deviceSn,
                                        String userId,
                                        String recordId,
                                        String attributeJsonStr,
                                        String remarkStr,
                                        String groupId,
                                        String appRegionId,
                                        OnDataCallBack<String> callBack) {
        PostRequest<String> req = getUpdateRecordInfoReq(context, tag, deviceSn, userId, recordId, attributeJsonStr, remarkStr, groupId, appRegionId);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        String msg = obj.optString("msg");
                        callBack.onCallBack(msg);
                    } catch (Exception e) {
                        callBack.onCallBack(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
                countError(context, req, response);
            }
        });
    }

    /**
     * Unlike the extension variant, the body is typed as RecordResultModel and the record is taken
     * from its data part. A non-null wrapper with null data therefore still reaches the caller as
     * a wrapper holding a null record.
     */
    public static void updateRecordInfoWithFullResponse(Context context,
                                                        String tag,
                                                        String deviceSn,
                                                        String userId,
                                                        String recordId,
                                                        String attributeJsonStr,
                                                        String remarkStr,
                                                        String groupId,
                                                        String appRegionId,
                                                        OnDataCallBack<CallbackDataWithErrorMsg<RecordModel>> callBack) {
        PostRequest<RecordResultModel> req = getUpdateRecordInfoReq(context, tag, deviceSn, userId, recordId, attributeJsonStr, remarkStr, groupId, appRegionId);
        req.execute(new SingleRecordUpdateCallback() {
            @Override
            public void onSuccess(Response<RecordResultModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    try {
                        RecordResultModel resultModel = response.body();
                        if (resultModel != null) {
                            RecordModel recordModel = resultModel.getData();
                            CallbackDataWithErrorMsg<RecordModel> callbackDataWithErrorMsg =
                                    new CallbackDataWithErrorMsg<>(recordModel, null);
                            callBack.onCallBack(callbackDataWithErrorMsg);
                        } else {
                            callBack.onCallBack(null);
                        }
                    } catch (Exception e) {
                        callBack.onCallBack(null);
                    }
                }
            }

            @Override
            public void onError(Response<RecordResultModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    String errorMsg = HttpErrorUtil.getErrorInfo(response).getMsg();
                    CallbackDataWithErrorMsg<RecordModel> callbackDataWithErrorMsg =
                            new CallbackDataWithErrorMsg<>(null, errorMsg);
                    callBack.onCallBack(callbackDataWithErrorMsg);
                }
                countError(context, req, response);
            }
        });
    }


    /**
     * Optional fields follow the non-empty rule of getUpdateRecordExtensionReq. attributes,
     * however, is always put, even when attributeJsonStr is null or empty.
     */
    public static <T> PostRequest<T> getUpdateRecordInfoReq(Context context,
                                                            String tag,
                                                            String deviceSn,
                                                            String userId,
                                                            String recordId,
                                                            String attributeJsonStr,
                                                            String remarkStr,
                                                            String groupId,
                                                            String appRegionId) {
        String url = "/order_app/update/records/" + recordId;
        PostRequest<T> req = MMCHttp.post(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));

        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }

        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        if (!TextUtils.isEmpty(remarkStr)) {
            params.put("remarks", remarkStr);
        }

        if (!TextUtils.isEmpty(groupId)) {
            params.put("group_id", groupId);
        }
        if (!TextUtils.isEmpty(appRegionId)) {
            params.put("app_region_id", appRegionId);
        }
        params.put("attributes", attributeJsonStr);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }


    /**
     * Full records query builder. device_sn, multiple_device, user_id and module are filters sent
     * only when non-empty. entity_name, order_type, page and per_page are always sent. orderType
     * is passed through as given, and the wrappers here use "asc" or "desc".
     */
    public static <T> GetRequest<T> getRecordsReq(Context context, String tag,
                                                  String deviceSn, String multipleDevice,
                                                  String userId,
                                                  String module, String entityName,
                                                  String orderType, int page, int perPage) {

        String url = "/order_app/records";
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }

        if (!TextUtils.isEmpty(multipleDevice)) {
            params.put("multiple_device", multipleDevice);
        }

        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        if (!TextUtils.isEmpty(module)) {
            params.put("module", module);
        }

        params.put("entity_name", entityName);
        params.put("order_type", orderType);
        params.put("page", page);
        params.put("per_page", perPage);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }


    /**
     * 获取订单列表
     *
     * @param context    Context
     * @param tag        请求标识tag, 用于取消本次网络请求
     * @param deviceSn   设备号
     * @param userId     用户ID
     * @param module     支付模块名称
     * @param entityName 订单名称
     * @param page       页面索引
     * @param perPage    每页个数
     * @param callBack   请求回调
     */
    public static void reqRecords(Context context, String tag,
                                  String deviceSn, String userId,
                                  String module, String entityName, int page,
                                  int perPage,
                                  final OnDataCallBack<ResultModel<RecordModel>> callBack) {
        // Ascending order with no multiple_device filter.
        reqRecords(context, tag, deviceSn, null, userId, module, entityName, "asc", page, perPage, callBack);
    }

    /**
     * 获取订单列表
     *
     * @param context    Context
     * @param tag        请求标识tag, 用于取消本次网络请求
     * @param deviceSn   设备号
     * @param userId     用户ID
     * @param module     支付模块名称
     * @param entityName 订单名称
     * @param page       页面索引
     * @param perPage    每页个数
     * @param callBack   请求回调
     */
    public static void reqRecordsDesc(Context context, String tag,
                                      String deviceSn, String userId,
                                      String module, String entityName, int page,
                                      int perPage,
                                      final OnDataCallBack<ResultModel<RecordModel>> callBack) {
        // Same query in descending order.
        reqRecords(context, tag, deviceSn, null, userId, module, entityName, "desc", page, perPage, callBack);

    }

    public static void reqRecords(Context context, String tag,
                                  String deviceSn, String multipleDevice,
                                  String userId,
                                  String module, String entityName,
                                  String orderType, int page,
                                  int perPage, final OnDataCallBack<ResultModel<RecordModel>> callBack) {
        // Success and error both deliver response.body() unchanged. On error the caller gets
        // whatever body the failed response carries rather than a fixed null, so it must check for
        // null itself.
        GetRequest<ResultModel<RecordModel>> req = getRecordsReq(context, tag, deviceSn, multipleDevice, userId, module, entityName, orderType, page, perPage);
        req.execute(new RecordCallback() {
            @Override
            public void onSuccess(Response<ResultModel<RecordModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<ResultModel<RecordModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }

                countError(context, req, response);
            }
        });
    }


    /**
     * Fetches the record groups. The result mapping matches reqRecords, including passing
     * response.body() on error and reporting through countError.
     */
    public static void reqRecordGroupList(Context context, String tag,
                                          final OnDataCallBack<RecordGroupModel> callBack) {
        GetRequest<RecordGroupModel> req = getRecordGroupReq(context, tag);
        req.execute(new ModelCallback<RecordGroupModel>() {
            @Override
            public void onSuccess(Response<RecordGroupModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<RecordGroupModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }

                countError(context, req, response);
            }
        });
    }


    /**
     * Carries only the signed headers. Unlike most builders here it adds neither the app version,
     * store and device headers nor any params.
     */
    public static <T> GetRequest<T> getRecordGroupReq(Context context, String tag) {
        String url = "/order_app/records/group/list";
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        return req;
    }


    /**
     * Fetches an authorize code for the device's records. The body is passed through as is on both
     * outcomes, and errors are also reported through countError.
     */
    public static void reqRecordAuthorizeCode(Context context, String tag,
                                              String deviceSn,
                                              final OnDataCallBack<RecordAuthorizeCodeModel> callBack) {
        GetRequest<RecordAuthorizeCodeModel> req = getRecordAuthorizeCodeReq(context, tag, deviceSn);
        req.execute(new ModelCallback<RecordAuthorizeCodeModel>() {
            @Override
            public void onSuccess(Response<RecordAuthorizeCodeModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<RecordAuthorizeCodeModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }

                countError(context, req, response);
            }
        });
    }


    /**
     * Signed headers plus an optional device_sn passed through EncryptionUtil. No app version,
     * store or device headers are added.
     */
    public static <T> GetRequest<T> getRecordAuthorizeCodeReq(Context context, String tag, String deviceSn) {
        String url = "/order_app/record/authorize_code";
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));

        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }

        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);

        return req;
    }


    /**
     * 请求模块列表
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param appId    第三方 appId
     * @param callBack 请求回调
     */
    public static void reqAppModules(Context context, String tag, String appId,
                                     final OnDataCallBack<ResultModel<PayModuleModel>> callBack) {
        // Delivers the module list body as is on both success and error.
        GetRequest<ResultModel<PayModuleModel>> req = getAppModulesReq(context, tag, appId);
        req.execute(new ModelCallback<ResultModel<PayModuleModel>>() {
            @Override
            public void onSuccess(Response<ResultModel<PayModuleModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<ResultModel<PayModuleModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }
        });
    }

    /**
     * 生成请求模块列表的Request
     *
     * @param context Context
     * @param tag     请求标识tag, 用于取消本次网络请求
     * @param appId   第三方 appId
     */
    public static <T> GetRequest<T> getAppModulesReq(Context context, String tag, String appId) {
        // The appId is embedded in the path, so it is covered by the signature like any other path
        // segment.
        String url = "/order_app/apps/" + appId + "/modules";
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        return req;
    }


    /**
     * 请求商品列表
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param moduleId 模块ID
     * @param callBack 请求回调
     */
    public static void reqModulesPoints(Context context, String tag, String moduleId,
                                        final OnDataCallBack<ResultModel<PayPointModel>> callBack) {
        // Delivers the product list body for one module as is on both outcomes.
        GetRequest<ResultModel<PayPointModel>> req = getModulesPointsReq(context, tag, moduleId);
        req.execute(new ModelCallback<ResultModel<PayPointModel>>() {
            @Override
            public void onSuccess(Response<ResultModel<PayPointModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<ResultModel<PayPointModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }

            }
        });
    }

    /**
     * 生成请求商品列表的Request
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param moduleId 模块ID
     */
    public static <T> GetRequest<T> getModulesPointsReq(Context context, String tag, String moduleId) {
        // Path-only request: the module id sits in the signed path and no params are attached.
        String url = "/order_app/modules/" + moduleId + "/products";
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        return req;
    }

    /**
     * 生成请求商品信息的Request
     *
     * @param context          Context
     * @param tag              请求标识tag, 用于取消本次网络请求
     * @param productIds       商品ID 如 1-2-3-4
     * @param priceProductId   特价商品id
     * @param priceType        特价模版id
     */
    public static <T> GetRequest<T> getPointReq(Context context, String tag, String productIds, String priceProductId, String priceType) {
        // productIds sits in the path as one segment, such as 1-2-3 built by reqPoint.
        // price_product_id and price_type are sent only when both are non-empty, so one alone is
        // dropped. Params are attached before the tag and headers here, which does not change the
        // signature, since only the path is signed.
        String url = "/order_app/products/" + productIds;
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(priceProductId) && !TextUtils.isEmpty(priceType)) {
            params.put("price_product_id", priceProductId);
            params.put("price_type", priceType);
        }
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        return req;
    }


    /**
     * 请求商品信息
     *
     * @param context  Context
     * @param tag      tag: 请求标识tag, 用于取消本次网络请求
     * @param params   商品信息
     * @param callBack 请求回调
     */
    public static void reqPoint(Context context, String tag, PayParams params,
                                final OnDataCallBack<PayPointModel> callBack) {
        // 组合 productId
        Type pointsType = new TypeToken<List<PayParams.Products>>() {
        }.getType();
        // The product list is decoded from the JSON string held in PayParams. Only each element's
        // id is used to build the path.
        List<PayParams.Products> points = GsonUtils.fromJson(params.getProductString(),
                pointsType);
        StringBuilder sb = new StringBuilder();
        // Joins ids with a dash and no leading dash: ids 1, 2 and 3 give 1-2-3, and a single id
        // gives just that id.
        for (int i = 0; i < points.size(); i++) {
            PayParams.Products point = points.get(i);
            if (i != 0) {
                sb.append("-");
            }
            sb.append(point.getId());
        }
        GetRequest<PayPointModel> req = getPointReq(context, tag, sb.toString(), params.getPriceProductId(), params.getPriceType());
        req.execute(new ModelCallback<PayPointModel>() {
            @Override
            public void onSuccess(Response<PayPointModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                    // countEmpty reports only when the body is null. Because it sits inside the
                    // callBack check, it runs only when a callback was supplied.
                    countEmpty(context, true, req, response);
                }
            }

            @Override
            public void onError(Response<PayPointModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                    countEmpty(context, false, req, response);
                }
                countError(context, req, response);
            }
        });
    }


    /**
     * 生成请求商品信息的Request
     *
     * @param context Context
     * @param tag     tag: 请求标识tag, 用于取消本次网络请求
     * @param params  商品信息
     */

    public static <T> GetRequest<T> getPointsReq(Context context, String tag, MultiPoints params) {
        // The id parameter is a JSON array string built with JSONArray. When params is null or
        // holds no points, no params are attached and the request goes out with headers only.
        String url = "/order_app/products";
        String method;
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));

        HttpParams paramsMap = new HttpParams();

        if (params != null && params.getPoints() != null && !params.getPoints().isEmpty()) {
            JSONArray idArray = new JSONArray();
            for (String id : params.getPoints()) {
                idArray.put(id);
            }
            // JSONArray.put of strings gives quoted entries, so points "7" and "9" become
            // ["7","9"].
            paramsMap.put("id", idArray.toString());
            paramsMap = EncryptionUtil.encryptionForHttpParams(paramsMap, true);
            req.params(paramsMap);

        }
        return req;
    }

    /**
     * Uncached short form.
     */
    public static void getPriceReq(Context context, String tag, StringCallback callback) {
        getPriceReq(context, tag, callback, false);
    }

    /**
     * Fetches /order_app/goods and hands the raw body to the caller's StringCallback. With
     * cacheBody, OkGo's IF_NONE_CACHE_REQUEST mode answers from a stored copy when one exists and
     * goes to the network otherwise.
     */
    public static void getPriceReq(Context context, String tag, StringCallback callback, boolean cacheBody) {
        String url = "/order_app/goods";
        String method;
        GetRequest<String> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        if (cacheBody) {
            req.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
            // 2 * 60 * 60 * 1000 = 7,200,000 ms, so a stored copy stays usable for two hours.
            req.cacheTime(2 * 60 * 60 * 1000);
        }
        // The callback receives the body unmodified. No finishing check or error report is added
        // on this path.
        req.execute(callback);
    }


    /**
     * 请求商品信息
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param params   商品信息
     * @param callBack 请求回调
     */
    public static void reqPoints(Context context, String tag, MultiPoints params,
                                 final OnDataCallBack<ResultModel<PayPointModel>> callBack) {
        GetRequest<ResultModel<PayPointModel>> req = getPointsReq(context, tag, params);
        // The TypeToken supplies the full generic type ResultModel<PayPointModel> to the
        // ModelCallback constructor.
        Type model = new TypeToken<ResultModel<PayPointModel>>() {
        }.getType();
        req.execute(new ModelCallback<ResultModel<PayPointModel>>(model) {
            @Override
            public void onSuccess(Response<ResultModel<PayPointModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<ResultModel<PayPointModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
                countError(context, req, response);
            }
        });
    }

    /**
     * Builds the order creation POST from PayParams. installation_id, products, module and channel
     * are always sent. The record is referenced either by record_id or, when that is empty, by
     * entity_name plus serialized entity_attributes. The user is identified by user_id when set,
     * otherwise by the LtvUtil visitor id. product_id and attribution_id from LtvUtil are added
     * when non-empty.
     */
    public static <T> PostRequest<T> getAddOrderReq(Context context, String tag, PayParams params) {

        String url = "/order_app/orders";
        PostRequest<T> req = MMCHttp.post(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));

        HttpParams paramsMap = new HttpParams();
        //installation Id
        paramsMap.put("installation_id", params.getInstallationId());

        Type pointsType = new TypeToken<List<PayParams.Products>>() {
        }.getType();
        // Each product becomes an object with id and, only when present, parameters as its
        // toString() text rather than nested JSON. Two products without parameters give an array
        // of two objects, each holding only id.
        List<PayParams.Products> points = GsonUtils.fromJson(params.getProductString(),
                pointsType);
        JsonArray pointsArray = new JsonArray();
        for (PayParams.Products point : points) {
            JsonObject pointJson = new JsonObject();
            pointJson.addProperty("id", point.getId());
            if (point.getParameters() != null) {
                pointJson.addProperty("parameters", point.getParameters().toString());
            }
            pointsArray.add(pointJson);
        }
        paramsMap.put("products", pointsArray.toString());

        // record_id takes precedence: when it is set, entity_name and entity_attributes are not
        // sent at all.
        if (!TextUtils.isEmpty(params.getRecordId())) {
            paramsMap.put("record_id", params.getRecordId());
        } else {
            paramsMap.put("entity_name", params.getEntityName());
            paramsMap.put("entity_attributes", GsonUtils.toJson(params.getEntityAttributes()));
        }
        paramsMap.put("module", params.getModule());

        if (!TextUtils.isEmpty(params.getUserId())) {
            paramsMap.put("user_id", params.getUserId());
        }

        // A visitor id is sent only when there is no user id, so the two never appear together.
        if (TextUtils.isEmpty(params.getUserId()) && !TextUtils.isEmpty(LtvUtil.getInstance().getVisitorId(context))) {
            paramsMap.put("visitor_id", LtvUtil.getInstance().getVisitorId(context));
        }

        if (!TextUtils.isEmpty(LtvUtil.getInstance().getProductId(context))) {
            paramsMap.put("product_id", LtvUtil.getInstance().getProductId(context));
        }

        if (!TextUtils.isEmpty(LtvUtil.getInstance().getAttributionId(context))) {
            paramsMap.put("attribution_id", LtvUtil.getInstance().getAttributionId(context));
        }
        if (!TextUtils.isEmpty(params.getSubject())) {
            paramsMap.put("subject", params.getSubject());
        }
        if (!TextUtils.isEmpty(params.getDescription())) {
            paramsMap.put("description", params.getDescription());
        }
        // The Float is unboxed for both comparisons, so only a value of exactly 0.01f is held back
        // unless the debug flag is set. Any other amount, such as 9.9f, is always sent.
        if (params.getCustomAmount() != null) {
            // 0.01 的自定义价格只在调试模式下提交
            if (params.getCustomAmount() == 0.01f && L.Debug) {
                paramsMap.put("custom_amount", params.getCustomAmount().floatValue());
            } else if (params.getCustomAmount() != 0.01f) {
                paramsMap.put("custom_amount", params.getCustomAmount().floatValue());
            }
        }
        if (!TextUtils.isEmpty(params.getCouponId())) {
            paramsMap.put("coupon_id", params.getCouponId());
        }
        if (!TextUtils.isEmpty(params.getExtendInfo())) {
            paramsMap.put("extend_info", params.getExtendInfo());
        }
        paramsMap.put("channel", params.getChannel());
        if (!TextUtils.isEmpty(params.getLocation())) {
            paramsMap.put("location", params.getLocation());
        }

        if (!TextUtils.isEmpty(params.getPriceProductId()) && !TextUtils.isEmpty(params.getPriceType())) {
            //特价商品id
            paramsMap.put("price_product_id", params.getPriceProductId());
            //特价模版id
            paramsMap.put("price_type", params.getPriceType());
        }
        // Encryption runs once after every key is in place. Keys added after this point would not
        // pass through it.
        paramsMap = EncryptionUtil.encryptionForHttpParams(paramsMap, true);
        req.params(paramsMap);
        return req;
    }

    /**
     * 生成一个订单
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param params   生成订单需要的参数信息
     * @param callBack 请求回调
     */
    public static void reqAddOrder(Context context, String tag, PayParams params,
                                   final OnDataCallBack<PayOrderModel> callBack) {
        // Resolves the installation id first. An id already in params is used as is. Otherwise the
        // saved id is reused only when the saved version name matches the current one, and failing
        // that a new installation is registered before the order is created.
        if (TextUtils.isEmpty(params.getInstallationId())) {
            String versionId = (String) SPUtils.get(context, TALVAVAN_PAY_VERSION_ID, "");
            String id = null;
            if (versionId.equals(PackageUtil.getVersionName(context))) {
                id = (String) SPUtils.get(context, TALVAVAN_PAY_INSTALLED_ID, "");
            }
            if (TextUtils.isEmpty(id)) {
                // The order request is chained inside the install callback, so it runs only after
                // registration succeeds. An empty id ends the flow with a null result. If the
                // context finishes in the meantime, reqInstallApp makes no callback and no order
                // is sent.
                reqInstallApp(context, tag, new OnDataCallBack<String>() {
                    @Override
                    public void onCallBack(String installationId) {
                        if (TextUtils.isEmpty(installationId)) {
                            callBack.onCallBack(null);
                        } else {
                            // The new id is written into params, so the caller's PayParams object
                            // carries it afterwards.
                            params.setInstallationId(installationId);
                            realReqAddOrder(context, tag, params, callBack);
                        }
                    }
                });
                return;
            } else {
                params.setInstallationId(id);
            }
        }
        realReqAddOrder(context, tag, params, callBack);
    }

    /**
     * Sends the order. On HTTP error the callback gets a fixed null rather than the response body,
     * and the failure is reported through countError.
     */
    private static void realReqAddOrder(Context context, String tag, PayParams params,
                                        final OnDataCallBack<PayOrderModel> callBack) {

        PostRequest<PayOrderModel> req = getAddOrderReq(context, tag, params);
        req.execute(new ModelCallback<PayOrderModel>() {
            @Override
            public void onSuccess(Response<PayOrderModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<PayOrderModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
                countError(context, req, response);
            }
        });
    }


    /**
     * Builds the signed GET for one order. user_id is always put, even when empty. The LtvUtil
     * visitor id is added only when userId is empty, and product_id and attribution_id come from
     * LtvUtil when set.
     */
    public static <T> GetRequest<T> getOrderInfoReq(Context context, String tag, String orderId, String userId) {
        String url = "/order_app/orders/" + orderId;
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("user_id", userId);

        if (TextUtils.isEmpty(userId) && !TextUtils.isEmpty(LtvUtil.getInstance().getVisitorId(context))) {
            params.put("visitor_id", LtvUtil.getInstance().getVisitorId(context));
        }
        if (!TextUtils.isEmpty(LtvUtil.getInstance().getProductId(context))) {
            params.put("product_id", LtvUtil.getInstance().getProductId(context));
        }
        if (!TextUtils.isEmpty(LtvUtil.getInstance().getAttributionId(context))) {
            params.put("attribution_id", LtvUtil.getInstance().getAttributionId(context));
        }
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }


    /**
     * 获取订单信息
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param orderId  订单ID
     * @param userId   用户ID
     * @param callBack 请求回调
     */
    public static void reqOrderInfo(Context context, String tag, String orderId,
                                    String userId,
                                    final OnDataCallBack<PayOrderModel> callBack) {

        // Fetches one order and delivers the body as is on both outcomes, reporting errors through
        // countError.
        GetRequest<PayOrderModel> req = getOrderInfoReq(context, tag, orderId, userId);
        req.execute(new ModelCallback<PayOrderModel>() {
            @Override
            public void onSuccess(Response<PayOrderModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<PayOrderModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
                countError(context, req, response);
            }
        });
    }


    /**
     * 检查订单状态
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param orderId  订单Id
     * @param userId   用户ID
     * @param count    请求计数,用于判断是否轮询
     * @param callBack 请求回调
     */
    public static void reqOrderStatus(final Context context, final String tag, final Handler handler, final String orderId,
                                      final String userId,
                                      final int count,
                                      final OnDataCallBack<PayOrderModel> callBack) {

        // Polls the order until it is paid or the attempts run out. Each unpaid or failed response
        // at count 2 or below schedules the same call on handler after 1500 ms with count + 1.
        // Above 2 the last body is delivered as is. Starting at 0, that is up to four requests
        // separated by three 1500 ms delays, 4.5 seconds of waiting in all.
        GetRequest<PayOrderModel> req = getOrderInfoReq(context, tag, orderId, userId);
        req.execute(new ModelCallback<PayOrderModel>() {
            @Override
            public void onSuccess(Response<PayOrderModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                // A null body counts as unpaid, so an empty response also triggers a retry.
                if (response.body() == null || !response.body().isPay()) {
                    if (count > 2) {
                        if (callBack != null) {
                            callBack.onCallBack(response.body());
                        }
                    } else {
                        // handler sets the thread the retry runs on and must be non-null. The
                        // posted Runnable holds context, tag and callback until it runs.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PayRequest.reqOrderStatus(context, tag, handler, orderId, userId, count + 1,
                                        callBack);
                            }
                        }, 1500);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onCallBack(response.body());
                    }
                }
            }

            @Override
            public void onError(Response<PayOrderModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (count > 2) {
                    if (callBack != null) {
                        callBack.onCallBack(response.body());
                    }
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PayRequest.reqOrderStatus(context, tag, handler, orderId, userId, count + 1,
                                    callBack);
                        }
                    }, 1500);
                }
                // countError runs on every failed attempt, including the ones that are retried.
                countError(context, req, response);
            }
        });

    }


    /**
     * Filters by a single module name.
     */
    public static <T> GetRequest<T> getOrdersReq(Context context, String tag,
                                                 String deviceSn, String userId,
                                                 String module, String[] status, String[] productIds,
                                                 int page, int perPage) {
        return getOrdersReq(context, tag, deviceSn, userId, module, null, null, status, productIds, page, perPage);
    }

    /**
     * Filters by a modules string instead of one module name.
     */
    public static <T> GetRequest<T> getOrdersReqByModules(Context context, String tag,
                                                          String deviceSn, String userId,
                                                          String modules, String[] status, String[] productIds,
                                                          int page, int perPage) {
        return getOrdersReq(context, tag, deviceSn, userId, null, modules, null, status, productIds, page, perPage);
    }

    /**
     * Filters by module ids instead of names.
     */
    public static <T> GetRequest<T> getOrdersReqByModuleIds(Context context, String tag,
                                                            String deviceSn, String userId,
                                                            String moduleIds, String[] status, String[] productIds,
                                                            int page, int perPage) {
        return getOrdersReq(context, tag, deviceSn, userId, null, null, moduleIds, status, productIds, page, perPage);
    }

    /**
     * Builds the order list GET. Each wrapper passes only one of module, modules and moduleIds,
     * but all three are sent if a caller supplies them together. status and productIds become
     * comma-joined values, and page and per_page are always sent.
     */
    public static <T> GetRequest<T> getOrdersReq(Context context, String tag,
                                                 String deviceSn, String userId,
                                                 String module,
                                                 String modules,
                                                 String moduleIds,
                                                 String[] status, String[] productIds,
                                                 int page, int perPage) {

        String url = "/order_app/orders";
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(module)) {
            params.put("module", module);
        }
        if (!TextUtils.isEmpty(modules)) {
            params.put("modules", modules);
        }
        if (!TextUtils.isEmpty(moduleIds)) {
            params.put("module_ids", moduleIds);
        }
        // A null array leaves the filter out entirely. An empty array still sends status, as an
        // empty string, because Math.max keeps the trimmed length at 0.
        if (status != null) {
            StringBuilder sb = new StringBuilder();
            for (String statu : status) {
                sb.append(statu);
                sb.append(",");
            }
            // This strips the trailing comma added in the loop. For example,
            // {"pending","processing"} becomes "pending,processing".
            sb.setLength(Math.max(0, sb.length() - 1));
            params.put("status", sb.toString());
        }
        // product_id follows the same null and empty rules as status.
        if (productIds != null) {
            StringBuilder sb = new StringBuilder();
            for (String pid : productIds) {
                sb.append(pid);
                sb.append(",");
            }
            // The same rule applies here: {"1","2"} becomes "1,2".
            sb.setLength(Math.max(0, sb.length() - 1));
            params.put("product_id", sb.toString());
        }
        params.put("page", page);
        params.put("per_page", perPage);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }


    /**
     * 请求订单列表
     *
     * @param context    Context
     * @param tag        请求标识tag, 用于取消本次网络请求
     * @param deviceSn   设备号
     * @param userId     用户ID
     * @param module     支付模块名称
     * @param status     订单状态 为空=全部,processing=已支付,pending=待支付,cancelled=已取消,refunded=已退款,punish=已退款
     * @param productIds 商品Id 1,2
     * @param page       页码
     * @param perPage    每页个数
     * @param callBack   请求回调
     */
    public static void reqOrders(Context context, String tag, String deviceSn, String userId,
                                 String module,
                                 String[] status, String[] productIds,
                                 int page, int perPage, OnDataCallBack<ResultModel<PayOrderModel>> callBack) {

        // Delivers the order list body as is on both outcomes and reports errors through
        // countError.
        GetRequest<ResultModel<PayOrderModel>> req = getOrdersReq(context, tag, deviceSn, userId, module, status, productIds, page, perPage);
        req.execute(new ModelCallback<ResultModel<PayOrderModel>>() {
            @Override
            public void onSuccess(Response<ResultModel<PayOrderModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<ResultModel<PayOrderModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
                countError(context, req, response);
            }
        });
    }


    /**
     * 请求订单列表
     *
     * @param context    Context
     * @param tag        请求标识tag, 用于取消本次网络请求
     * @param deviceSn   设备号
     * @param userId     用户ID
     * @param modules    支付模块名称列表
     * @param status     订单状态 为空=全部,processing=已支付,pending=待支付,cancelled=已取消,refunded=已退款,punish=已退款
     * @param productIds 商品Id 1,2
     * @param page       页码
     * @param perPage    每页个数
     * @param callBack   请求回调
     */
    public static void reqOrdersByModules(Context context, String tag, String deviceSn, String userId,
                                          String modules,
                                          String[] status, String[] productIds,
                                          int page, int perPage, OnDataCallBack<ResultModel<PayOrderModel>> callBack) {

        // Same mapping as reqOrders, filtered by the modules string.
        GetRequest<ResultModel<PayOrderModel>> req = getOrdersReqByModules(context, tag, deviceSn, userId, modules, status, productIds, page, perPage);
        req.execute(new ModelCallback<ResultModel<PayOrderModel>>() {
            @Override
            public void onSuccess(Response<ResultModel<PayOrderModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<ResultModel<PayOrderModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
                countError(context, req, response);
            }
        });
    }



    /**
     * 请求订单列表
     *
     * @param context    Context
     * @param tag        请求标识tag, 用于取消本次网络请求
     * @param deviceSn   设备号
     * @param userId     用户ID
     * @param moduleIds    支付模块ID列表
     * @param status     订单状态 为空=全部,processing=已支付,pending=待支付,cancelled=已取消,refunded=已退款,punish=已退款
     * @param productIds 商品Id 1,2
     * @param page       页码
     * @param perPage    每页个数
     * @param callBack   请求回调
     */
    public static void reqOrdersByModuleIds(Context context, String tag, String deviceSn, String userId,
                                          String moduleIds,
                                          String[] status, String[] productIds,
                                          int page, int perPage, OnDataCallBack<ResultModel<PayOrderModel>> callBack) {

        // Same mapping as reqOrders, filtered by module ids.
        GetRequest<ResultModel<PayOrderModel>> req = getOrdersReqByModuleIds(context, tag, deviceSn, userId, moduleIds, status, productIds, page, perPage);
        req.execute(new ModelCallback<ResultModel<PayOrderModel>>() {
            @Override
            public void onSuccess(Response<ResultModel<PayOrderModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<ResultModel<PayOrderModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
                countError(context, req, response);
            }
        });
    }

    /**
     * 生成请求支付列表列表的Request
     *
     * @param context Context
     * @param tag     请求标识tag, 用于取消本次网络请求
     * @param appId   第三方App的唯一标识
     */

    public static <T> GetRequest<T> getPayListReq(Context context, String tag, String appId) {
        // Path-only request for the app's payment channels, with the appId inside the signed path.
        String url = "/order_app/apps/" + appId + "/channels";
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        return req;
    }

    /**
     * 请求支付列表.
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param appId    第三方App的唯一标识
     * @param callBack 请求回调
     */
    public static void reqPayList(Context context, String tag, String appId,
                                  final OnDataCallBack<ResultModel<PayChannelModel>> callBack) {
        // Delivers the channel list body as is on both outcomes and reports errors through
        // countError.
        GetRequest<ResultModel<PayChannelModel>> req = getPayListReq(context, tag, appId);
        req.execute(new ModelCallback<ResultModel<PayChannelModel>>() {
            @Override
            public void onSuccess(Response<ResultModel<PayChannelModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<ResultModel<PayChannelModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
                countError(context, req, response);
            }
        });
    }

    /**
     * 生成请求引导页Url的Request
     *
     * @param context Context
     * @param tag     请求标识tag, 用于取消本次网络请求
     */
    public static <T> GetRequest<T> getFeedUrlReq(Context context, String tag) {
        // Builds the service_link page query. Its response is cached under a fixed key in
        // IF_NONE_CACHE_REQUEST mode with a 1000 ms cache time, and PayUrlCachePolicy is installed
        // as this request's cache policy.
        String url = "/order_app/apppages";

        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("type", "service_link");
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);

        // 引导图的返回加缓存处理
        req.cacheKey("talvavan_pay_introducer_img");
        // The fixed cache key means every caller shares one stored copy, whatever tag it uses.
        req.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        // cacheTime is in milliseconds, so a stored copy counts as fresh for only one second.
        req.cacheTime(1000);
        req.cachePolicy(new PayUrlCachePolicy<T>(req));

        return req;
    }

    /**
     * 请求Feed图片链接
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param callBack 请求回调
     */
    public static void reqFeedUrl(Context context, String tag,
                                  final OnDataCallBack<String> callBack) {
        // Network answers and cache hits both go through handleResult, so the callback may be
        // driven from either source.
        GetRequest<String> req = getFeedUrlReq(context, tag);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                handleResult(response.body());
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                handleResult(response.body());
            }

            // Extracts image from the first entry of list. A missing list or a first entry without
            // image throws into the empty catch, and an empty list fails the length check. All of
            // these end in a null callback.
            private void handleResult(String body) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                String feedUrl = null;
                try {
                    JSONObject obj = new JSONObject(body);
                    JSONArray array = obj.getJSONArray("list");
                    if (array != null && array.length() > 0) {
                        JSONObject first = array.getJSONObject(0);
                        feedUrl = first.getString("image");
                    }
                } catch (Exception e) {
                }
                if (callBack != null) {
                    callBack.onCallBack(feedUrl);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
            }
        });
    }


    /**
     * Builds the bulk order upload POST. The whole list is serialized into one orders value.
     */
    public static <T> PostRequest<T> getUpOrdersReq(Context context, String tag,
                                                    List<UploadOrderModel> orders) {
        String url = "/order_app/orders/upload";
        PostRequest<T> req = MMCHttp.post(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("orders", GsonUtils.toJson(orders));
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }

    /**
     * 批量上传订单数据
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param orders   上传的订单列表对象
     * @param callBack 请求回调
     */
    public static void reqUpOrders(Context context, String tag, List<UploadOrderModel> orders, final OnDataCallBack<String> callBack) {

        // Returns the jobs field, or null when it is missing, the body is unparsable or the
        // request fails, as in addRecords.
        PostRequest<String> req = getUpOrdersReq(context, tag, orders);
        req.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        String job = obj.getString("jobs");
                        callBack.onCallBack(job);
                    } catch (Exception e) {
                        callBack.onCallBack(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
                countError(context, req, response);
            }
        });
    }

    /**
     * installation_id and user_id are always sent, whatever their values.
     */
    public static <T> PostRequest<T> getBindAccountReq(Context context, String tag, String installationId, String userId) {
        String url = "/order_app/bind/account";
        PostRequest<T> req = MMCHttp.post(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));

        HttpParams params = new HttpParams();
        params.put("installation_id", installationId);
        params.put("user_id", userId);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }

    /**
     * 绑定安装id
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param userId   用户ID
     * @param callBack 请求回调
     */
    public static void reqBindAccount(final Context context,
                                      final String tag,
                                      final String userId,
                                      final OnDataCallBack<Boolean> callBack) {
        // Short form that lets the long form resolve the installation id itself.
        reqBindAccount(context, tag, null, userId, callBack);
    }

    /**
     * 绑定安装id
     *
     * @param context        Context
     * @param tag            请求标识tag, 用于取消本次网络请求
     * @param installationId 安装id
     * @param userId         用户id
     * @param callBack       请求回调
     */
    public static void reqBindAccount(final Context context,
                                      final String tag,
                                      String installationId,
                                      final String userId,
                                      final OnDataCallBack<Boolean> callBack) {
        // Same id resolution as reqAddOrder: reuse the saved id only for the current version name,
        // otherwise register first. A failed registration reports false.
        if (TextUtils.isEmpty(installationId)) {
            String versionId = (String) SPUtils.get(context, TALVAVAN_PAY_VERSION_ID, "");
            String id = null;
            if (versionId.equals(PackageUtil.getVersionName(context))) {
                id = (String) SPUtils.get(context, TALVAVAN_PAY_INSTALLED_ID, "");
            }
            if (TextUtils.isEmpty(id)) {
                reqInstallApp(context, tag, new OnDataCallBack<String>() {
                    @Override
                    public void onCallBack(String installationId) {
                        if (TextUtils.isEmpty(installationId)) {
                            callBack.onCallBack(false);
                        } else {
                            realReqBindAccount(context, tag, installationId, userId, callBack);
                        }
                    }
                });
                return;
            } else {
                installationId = id;
            }
        }
        realReqBindAccount(context, tag, installationId, userId, callBack);
    }

    /**
     * Success is judged by HTTP status alone: 200 through 299 gives true, and any other code that
     * reaches onSuccess gives false. The body is not read, and errors give false.
     */
    public static void realReqBindAccount(final Context context,
                                          String tag,
                                          String installationId,
                                          String userId, final OnDataCallBack<Boolean> callBack) {
        PostRequest<String> req = getBindAccountReq(context, tag, installationId, userId);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                int code = response.code();
                if (code < 300 && code >= 200) {
                    if (callBack != null) {
                        callBack.onCallBack(true);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onCallBack(false);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(false);
                }
            }
        });
    }


    /**
     * installation_id is always sent as the single param.
     */
    public static <T> GetRequest<T> getNotSyncCountReq(Context context, String tag, String installationId) {
        String url = "/order_app/unbind/records/count";
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("installation_id", installationId);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }

    /**
     * 是否有未同步的数据
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param callBack 请求回调 大于0有未同步的数据，否则没有
     */
    public static void reqNotSyncCount(final Context context, final String tag, final OnDataCallBack<Integer> callBack) {
        // Short form that resolves the installation id itself.
        reqNotSyncCount(context, tag, null, callBack);
    }

    /**
     * Resolves the installation id like reqBindAccount. A failed registration reports -1, the same
     * failure value realReqNotSyncCount uses.
     */
    public static void reqNotSyncCount(final Context context, final String tag, String id, final OnDataCallBack<Integer> callBack) {
        if (TextUtils.isEmpty(id)) {
            String versionId = (String) SPUtils.get(context, TALVAVAN_PAY_VERSION_ID, "");
            // id keeps the caller's value here, so an empty caller id together with a mismatched
            // version stays empty and leads to registration below.
            if (versionId.equals(PackageUtil.getVersionName(context))) {
                id = (String) SPUtils.get(context, TALVAVAN_PAY_INSTALLED_ID, "");
            }
            if (TextUtils.isEmpty(id)) {
                reqInstallApp(context, tag, new OnDataCallBack<String>() {
                    @Override
                    public void onCallBack(String installationId) {
                        if (TextUtils.isEmpty(installationId)) {
                            callBack.onCallBack(-1);
                        } else {
                            realReqNotSyncCount(context, tag, installationId, callBack);
                        }
                    }
                });
                return;
            }
        }
        realReqNotSyncCount(context, tag, id, callBack);
    }

    /**
     * Reports the count field, and -1 when the body is not JSON or has no count, or when the
     * request fails. A count above 0 means records are waiting to be bound.
     */
    public static void realReqNotSyncCount(final Context context,
                                           String tag,
                                           String installationId,
                                           final OnDataCallBack<Integer> callBack) {
        GetRequest<String> req = getNotSyncCountReq(context, tag, installationId);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    String body = response.body();
                    try {
                        JSONObject json = new JSONObject(body);
                        int count = json.getInt("count");
                        callBack.onCallBack(count);
                    } catch (JSONException e) {
                        callBack.onCallBack(-1);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(-1);
                }
            }
        });
    }


    /**
     * Old coupon endpoint with no region, product, status or paging filters.
     */
    public static <T> GetRequest<T> getCouponReq(Context context,
                                                 String tag,
                                                 String userId,
                                                 String appId,
                                                 String moduleCode,
                                                 String extend1,
                                                 String extend2) {
        return getCouponReq(context, false, tag, userId, appId, moduleCode, extend1, extend2, "", "", "", "", "");
    }

    /**
     * Old coupon endpoint filtered by app region only.
     */
    public static <T> GetRequest<T> getCouponReq(Context context,
                                                 String tag,
                                                 String userId,
                                                 String appId,
                                                 String moduleCode,
                                                 String extend1,
                                                 String extend2,
                                                 String appRegionId) {
        return getCouponReq(context, false, tag, userId, appId, moduleCode, extend1, extend2, appRegionId, "", "", "", "");
    }

    /**
     * Adds product and status filters; paging is left empty and therefore not sent.
     */
    public static <T> GetRequest<T> getCouponReq(Context context,
                                                 boolean newVersion,
                                                 String tag,
                                                 String userId,
                                                 String appId,
                                                 String moduleCode,
                                                 String extend1,
                                                 String extend2,
                                                 String appRegionId,
                                                 String prodId,
                                                 String status
    ) {
        return getCouponReq(context, newVersion, tag, userId, appId, moduleCode, extend1, extend2, appRegionId, prodId, status, "", "");

    }


    /**
     * Builds the coupon query. newVersion selects /order_app/user_coupons instead of
     * /order_app/coupons and changes how moduleCode is sent. user_id and app_id are always sent,
     * and results are always ordered by expired_at ascending. Optional filters are renamed on the
     * way: appRegionId becomes distribution_id and prodId becomes adhibition_id.
     */
    public static <T> GetRequest<T> getCouponReq(Context context,
                                                 boolean newVersion,
                                                 String tag,
                                                 String userId,
                                                 String appId,
                                                 String moduleCode,
                                                 String extend1,
                                                 String extend2,
                                                 String appRegionId,
                                                 String prodId,
                                                 String status,
                                                 String page,
                                                 String perPage) {
        String url;
        if (newVersion) {
            url = "/order_app/user_coupons";
        } else {
            url = "/order_app/coupons";
        }
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("user_id", userId);
        params.put("app_id", appId);

        if (!TextUtils.isEmpty(moduleCode)) {
            if (newVersion) {
                //兼容一下.新接口两种情况 一种是传大模块，一种是传子模块
                if (moduleCode.length() > 4) {
                    // The length test picks the key: "abcde" (5 characters) goes as
                    // sub_module_code, while "abcd" (4) goes as module_code.
                    params.put("sub_module_code", moduleCode);
                } else {
                    params.put("module_code", moduleCode);
                }

            } else {
                // The old endpoint takes the same value under prizerule.
                params.put("prizerule", moduleCode);
            }
        }
        if (!TextUtils.isEmpty(extend1)) {
            params.put("extend1", extend1);
        }
        if (!TextUtils.isEmpty(extend2)) {
            params.put("extend2", extend2);
        }

        if (!TextUtils.isEmpty(appRegionId)) {
            params.put("distribution_id", appRegionId);
        }
        if (!TextUtils.isEmpty(prodId)) {
            params.put("adhibition_id", prodId);
        }
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        if (!TextUtils.isEmpty(page)) {
            params.put("page", page);
        }
        if (!TextUtils.isEmpty(perPage)) {
            params.put("per_page", perPage);
        }
        params.put("order_by", "expired_at");
        params.put("sort", "asc");

        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }

    /**
     * 请求优惠券
     *
     * @param context    Context
     * @param tag        请求标识tag, 用于取消本次网络请求
     * @param userId     用户ID
     * @param appId      应用ID
     * @param prizerule  优惠券规则 为空=全部
     * @param extend1    规则
     * @param extend2    规则
     * @param callBack   请求回调
     */
    public static void reqCoupon(Context context, final String tag, String userId,
                                 String appId, String prizerule,
                                 String extend1, String extend2,
                                 OnDataCallBack<List<CouponModel>> callBack) {
        // Delegates with an empty status, which the builder leaves out.
        reqCoupon(context, tag, userId, appId, prizerule, extend1, extend2, "", callBack);
    }

    /**
     * 请求优惠券
     *
     * @param context    Context
     * @param tag        请求标识tag, 用于取消本次网络请求
     * @param userId     用户ID
     * @param appId      应用ID
     * @param prizerule  优惠券规则 为空=全部
     * @param extend1    规则
     * @param extend2    规则
     * @param status     优惠券状态
     * @param callBack   请求回调
     */
    public static void reqCoupon(Context context, final String tag, String userId,
                                 String appId, String prizerule,
                                 String extend1, String extend2,
                                 String status, OnDataCallBack<List<CouponModel>> callBack) {
        // Passes an empty appRegionId and prodId, which getCouponReq leaves out.
        reqCoupon(context, tag, userId,
                appId, prizerule,
                extend1, extend2,
                "", "", status, callBack);
    }

    /**
     * 请求优惠券
     *
     * @param context    Context
     * @param tag        请求标识tag, 用于取消本次网络请求
     * @param userId     用户ID
     * @param appId      应用ID
     * @param prizerule  优惠券规则 为空=全部
     * @param extend1    规则
     * @param extend2    规则
     * @param appRegionId 经营体ID
     * @param prodId     产品ID
     * @param status     优惠券状态
     * @param callBack   请求回调
     */
    public static void reqCoupon(Context context, final String tag, String userId,
                                 String appId, String prizerule,
                                 String extend1, String extend2,
                                 String appRegionId, String prodId, String status, OnDataCallBack<List<CouponModel>> callBack) {
        // The old endpoint returns the list directly, so the body is typed as List<CouponModel>.
        // Errors give null.
        Type model = new TypeToken<List<CouponModel>>() {
        }.getType();
        GetRequest<List<CouponModel>> req = getCouponReq(context, false, tag, userId,
                appId, prizerule,
                extend1, extend2,
                appRegionId, prodId, status);
        req.execute(new ModelCallback<List<CouponModel>>(model) {
            @Override
            public void onSuccess(Response<List<CouponModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<List<CouponModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
            }
        });
    }


    /**
     * 请求活动优惠券信息
     *
     * @param context     Context
     * @param tag         请求标识tag, 用于取消本次网络请求
     * @param userId      用户ID
     * @param appId       应用ID
     * @param moduleCode  优惠券规则 为空=全部
     * @param extend1     规则
     * @param extend2     规则
     * @param appRegionId 经营体ID
     * @param callBack    请求回调
     */
    public static void reqCouponNew(Context context, final String tag, String userId,
                                    String appId, String moduleCode,
                                    String extend1, String extend2,
                                    String appRegionId,
                                    OnDataCallBack<List<CouponModel>> callBack) {
        // Delegates with an empty status.
        reqCouponNew(context, tag, userId,
                appId, moduleCode,
                extend1, extend2, appRegionId, "", callBack);
    }

    /**
     * 请求活动优惠券信息
     *
     * @param context     Context
     * @param tag         请求标识tag, 用于取消本次网络请求
     * @param userId      用户ID
     * @param appId       应用ID
     * @param moduleCode  优惠券规则 为空=全部
     * @param extend1     规则
     * @param extend2     规则
     * @param appRegionId 经营体ID
     * @param status      优惠券状态
     * @param callBack    请求回调
     */
    public static void reqCouponNew(Context context, final String tag, String userId,
                                    String appId, String moduleCode,
                                    String extend1, String extend2,
                                    String appRegionId, String status, OnDataCallBack<List<CouponModel>> callBack) {
        // Delegates with an empty prodId.
        reqCouponNew(context, tag, userId,
                appId, moduleCode,
                extend1, extend2,
                appRegionId, "", status,
                callBack);
    }

    /**
     * 请求活动优惠券信息
     *
     * @param context     Context
     * @param tag         请求标识tag, 用于取消本次网络请求
     * @param userId      用户ID
     * @param appId       应用ID
     * @param moduleCode  优惠券规则 为空=全部
     * @param extend1     规则
     * @param extend2     规则
     * @param appRegionId 经营体ID
     * @param prodId      产品ID
     * @param status      优惠券状态
     * @param callBack    请求回调
     */
    public static void reqCouponNew(Context context, final String tag, String userId,
                                    String appId, String moduleCode,
                                    String extend1, String extend2,
                                    String appRegionId, String prodId, String status,
                                    OnDataCallBack<List<CouponModel>> callBack) {
        // Delegates with empty page and perPage, so no paging params are sent.
        reqCouponNew(context, tag, userId,
                appId, moduleCode,
                extend1, extend2,
                appRegionId, prodId, status, "", "", callBack);

    }


    /**
     * 请求活动优惠券信息
     *
     * @param context     Context
     * @param tag         请求标识tag, 用于取消本次网络请求
     * @param userId      用户ID
     * @param appId       应用ID
     * @param moduleCode  优惠券规则 为空=全部
     * @param extend1     规则
     * @param extend2     规则
     * @param appRegionId 经营体ID
     * @param prodId      产品ID
     * @param status      优惠券状态
     * @param page        页码
     * @param perPage     每页个数
     * @param callBack    请求回调
     */
    public static void reqCouponNew(Context context, final String tag, String userId,
                                    String appId, String moduleCode,
                                    String extend1, String extend2,
                                    String appRegionId, String prodId, String status, String page, String perPage,
                                    OnDataCallBack<List<CouponModel>> callBack) {
        //新接口返回data数据层级
        Type model = new TypeToken<CouponDataModel>() {
        }.getType();
        // The new endpoint nests the list as data.list inside CouponDataModel, hence the different
        // response type.
        GetRequest<CouponDataModel> req = getCouponReq(context, true, tag, userId,
                appId, moduleCode,
                extend1, extend2,
                appRegionId, prodId, status, page, perPage);
        req.execute(new ModelCallback<CouponDataModel>(model) {
            @Override
            public void onSuccess(Response<CouponDataModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                CouponDataModel couponDataModel = response.body();
                // On success the callback fires only when the body and its data are both non-null.
                // A null body or data gives the caller no call at all, while errors give null.
                if (couponDataModel != null && couponDataModel.getData() != null && callBack != null) {
                    callBack.onCallBack(couponDataModel.getData().getList());
                }
            }

            @Override
            public void onError(Response<CouponDataModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
            }
        });
    }



    /**
     * Builds the charge GET for one order and channel. The host is read once and used for both the
     * URL and the signature. app_id is always the fixed value "30", and the appId argument is sent
     * under module instead.
     */
    public static <T> GetRequest<T> getChargeInfoReq(Context context, String tag, String orderId, String channelId, String appId) {
        String url = getAppHost();
        String url2 = "/order_app/pay/charge";
        GetRequest<T> req = MMCHttp.get(genUrl(url2, url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(url, method, url2));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("channel_id", channelId);
        params.put("app_id", "30");
        params.put("module", appId);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }

    /**
     * Same as getChargeInfoReq, but against the /order_oversea charge path.
     */
    public static <T> GetRequest<T> getGmChargeInfoReq(Context context, String tag, String orderId, String channelId, String appId) {
        String url = getAppHost();
        String url2 = "/order_oversea/pay/charge";
        GetRequest<T> req = MMCHttp.get(genUrl(url2, url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(url, method, url2));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("channel_id", channelId);
        params.put("app_id", "30");
        params.put("module", appId);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }


    /**
     * 请求订单支付charge信息
     *
     * @param context   Context
     * @param tag       请求标识tag, 用于取消本次网络请求
     * @param orderId   订单Id
     * @param channelId 支付渠道ID
     * @param appId     支付模块名称
     * @param callBack  请求回调
     */
    public static void reqChargeInfo(Context context, String tag, String orderId, String channelId, String appId,
                                     final OnDataCallBack<String> callBack) {
        // Returns the raw charge body, or null on error. callBack is invoked without a null check,
        // so it must be supplied.
        GetRequest<String> req = getChargeInfoReq(context, tag, orderId, channelId, appId);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                callBack.onCallBack(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                callBack.onCallBack(null);
                countError(context, req, response);
            }
        });
    }

    /**
     * 请求订单支付charge信息
     *
     * @param context   Context
     * @param tag       请求标识tag, 用于取消本次网络请求
     * @param orderId   订单Id
     * @param channelId 支付渠道ID
     * @param appId     支付模块名称
     * @param callBack  请求回调
     */
    public static void reqGmChargeInfo(Context context, String tag, String orderId, String channelId, String appId,
                                       final OnDataCallBack<String> callBack) {
        // Oversea charge counterpart of reqChargeInfo, with the same result mapping.
        GetRequest<String> req = getGmChargeInfoReq(context, tag, orderId, channelId, appId);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                callBack.onCallBack(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                callBack.onCallBack(null);
                countError(context, req, response);
            }
        });
    }


    /**
     * retryCount(2) lets OkGo repeat a failed call up to two more times before onError runs.
     */
    public static <T> GetRequest<T> getCheckOrderReq(Context context, String tag, String orderId) {
        String url = getAppHost();
        String url2 = "/order_app/pay/charge/result";
        GetRequest<T> req = MMCHttp.get(genUrl(url2, url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(url, method, url2));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        req.retryCount(2);
        return req;
    }

    /**
     * 生成PayPal支付结果校验的Request
     */
    public static <T> GetRequest<T> getPayPalCheckOrderReq(Context context, String tag, String channelId, String orderId, String paypalOrderId) {
        // Sends the channel, the order and the PayPal order id under paypal_order, with the same
        // retry count as getCheckOrderReq.
        String url = getAppHost();
        String url2 = "/order_app/pay/paypal/charge/result";
        GetRequest<T> req = MMCHttp.get(genUrl(url2, url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(url, method, url2));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("channel_id", channelId);
        params.put("order_id", orderId);
        params.put("paypal_order", paypalOrderId);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        req.retryCount(2);
        return req;
    }

    /**
     * 检查订单支付结果
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param orderId  订单Id
     * @param callBack 请求回调
     */
    public static void reqCheckOrder(Context context, String tag, String orderId, final OnDataCallBack<Boolean> callBack) {
        // Reports the paid flag. A body without a usable paid value, or any parse error, counts as
        // false, the same as an HTTP error. org.json's getBoolean also accepts the strings "true"
        // and "false".
        GetRequest<String> req = getCheckOrderReq(context, tag, orderId);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }

                try {
                    JSONObject json = new JSONObject(response.body());
                    boolean paid = json.getBoolean("paid");
                    callBack.onCallBack(paid);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onCallBack(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                callBack.onCallBack(false);
                countError(context, req, response);
            }
        });
    }

    /**
     * 检查PayPal支付结果
     */
    public static void reqPayPalCheckOrder(Context context, String tag, String channelId, String orderId, String paypalOrderId, final OnDataCallBack<Boolean> callBack) {
        // Same paid-flag mapping as reqCheckOrder, for the PayPal result check.
        GetRequest<String> req = getPayPalCheckOrderReq(context, tag, channelId, orderId, paypalOrderId);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }

                try {
                    JSONObject json = new JSONObject(response.body());
                    boolean paid = json.getBoolean("paid");
                    callBack.onCallBack(paid);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onCallBack(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                callBack.onCallBack(false);
                countError(context, req, response);
            }
        });
    }

    /**
     * Applies a coupon to an order. module is always the fixed value coupon.
     */
    public static <T> PostRequest<T> getChangePriceReq(Context context, String tag, String orderId, String couponId) {
        String url = getAppHost();
        String url2 = "/order_app/change/cs/price";
        PostRequest<T> req = MMCHttp.post(genUrl(url2, url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(url, method, url2));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("coupon_id", couponId);
        params.put("module", "coupon");
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }

    /**
     * 使用优惠券改变订单价格
     *
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param orderId  订单Id
     * @param couponId 优惠券Id
     * @param callBack 请求回调
     */
    public static void reqChangePrice(Context context, String tag, String orderId, String couponId,
                                      final OnDataCallBack<CalraVioAdjustPriceModel> callBack) {
        // Returns the adjusted price model, or null on error. callBack must be supplied, since it
        // is invoked without a check.
        PostRequest<CalraVioAdjustPriceModel> req = getChangePriceReq(context, tag, orderId, couponId);
        req.execute(new ModelCallback<CalraVioAdjustPriceModel>() {

            @Override
            public void onSuccess(Response<CalraVioAdjustPriceModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                callBack.onCallBack(response.body());
            }

            @Override
            public void onError(Response<CalraVioAdjustPriceModel> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                callBack.onCallBack(null);
                countError(context, req, response);
            }
        });
    }


    /**
     * Posts a store purchase receipt for server verification and hands the raw result to the
     * caller's StringCallback. No tag is set, so this request cannot be cancelled by tag. type is
     * fixed to normal.
     */
    public static void reqVerifyOrder(Context context, String receipt, String channelId,
                                      String iap, String orderSn,
                                      String paymentId, String outTradeSn,
                                      StringCallback callback) {
        String url = getAppHost();
        String url2 = "/order_oversea/iap/google";
        PostRequest<String> req = MMCHttp.post(genUrl(url2, url));
        req.headers(genDefaultHeads(url, req.getMethod().toString(), url2));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("type", "normal");
        params.put("certificate", receipt);
        params.put("channel_id", channelId);
        params.put("iap", iap);
        params.put("order_id", orderSn);
        params.put("payment_id", paymentId);
        params.put("out_trade_sn", outTradeSn);
        // package_name comes from the running app's own package info.
        params.put("package_name", PackageUtil.getPackageInfo(context).packageName);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        req.execute(callback);


    }

    /**
     * Subscription variant: it sends the purchase token and subscription id, instead of a receipt
     * and iap, to the /subscribe path.
     */
    public static void reqVerifyGoogleSubOrder(Context context, String purchase_token, String channelId,
                                               String subscriptionId, String orderSn,
                                               String paymentId, String outTradeSn,
                                               StringCallback callback) {
        String url = getAppHost();
        String url2 = "/order_oversea/iap/google/subscribe";
        PostRequest<String> req = MMCHttp.post(genUrl(url2, url));
        req.headers(genDefaultHeads(url, req.getMethod().toString(), url2));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("purchase_token", purchase_token);
        params.put("channel_id", channelId);
        params.put("subscription_id", subscriptionId);
        params.put("order_id", orderSn);
        params.put("payment_id", paymentId);
        params.put("out_trade_sn", outTradeSn);
        params.put("package_name", PackageUtil.getPackageInfo(context).packageName);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        req.execute(callback);

    }


    /**
     * Verification variant whose sign argument travels under iap. No package_name is sent.
     */
    public static void reqHmsVerifyOrder(Context context, String receipt, String channelId,
                                         String orderSn,
                                         String paymentId, String outTradeSn,
                                         String sign,
                                         StringCallback callback) {
        String url = getAppHost();
        String url2 = "/order_app/iap/huawei";
        PostRequest<String> req = MMCHttp.post(genUrl(url2, url));
        req.headers(genDefaultHeads(url, req.getMethod().toString(), url2));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("certificate", receipt);
        params.put("channel_id", channelId);
        params.put("order_id", orderSn);
        params.put("payment_id", paymentId);
        params.put("out_trade_sn", outTradeSn);
        params.put("iap", sign);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        req.execute(callback);
    }


    /**
     * Posts a charge for another in-app channel. The iap argument is sent under type.
     */
    public static void reqOtherCharge(Context context, String iap,
                                      String channelId, String orderSn,
                                      StringCallback callback) {
        String url = getAppHost();
        String url2 = "/order_app/iap/charge";
        PostRequest<String> req = MMCHttp.post(genUrl(url2, url));
        req.headers(genDefaultHeads(url, req.getMethod().toString(), url2));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("type", iap);
        params.put("order_id", orderSn);
        params.put("channel_id", channelId);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        req.execute(callback);
    }


    /**
     * 上报异常订单数据
     *
     * @param context  Context
     * @param orderSn  orderSn
     * @param iap      iap
     * @param paySn    paySn
     * @param callback callback
     */
    public static void reportErrorOrder(Context context, String orderSn,
                                        String iap, String paySn,
                                        StringCallback callback) {
        // Reports a failed payment. The third-party serial travels as third_sn and the iap
        // argument as type.
        String url = getAppHost();
        String url2 = "/order_app/pay/failed/report";
        PostRequest<String> req = MMCHttp.post(genUrl(url2, url));
        req.headers(genDefaultHeads(url, req.getMethod().toString(), url2));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("order_id", orderSn);
        params.put("third_sn", paySn);
        params.put("type", iap);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        req.execute(callback);
    }

    /**
     * 上传获取用户IP 接口，保存返回的地区信息
     *
     * @param context Context
     */
    public static void reqUserIp(Context context) {

        // Posts with no params and stores the area and region_code fields under USER_IP_AREA and
        // USER_IP_AREA_CODE. optString stores an empty string for a missing field, which
        // overwrites any earlier value. No finishing check is made on this path.
        String url = getAppHost();
        String url2 = "/auth/user/ip/code";
        PostRequest<String> req = MMCHttp.post(genUrl(url2, url));
        req.headers(genDefaultHeads(url, req.getMethod().toString(), url2));
        req.headers(genOtherHeaders(context));
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JsonUtils.toJson(response.body());
                String area = jsonObject.optString("area");
                String regionCode = jsonObject.optString("region_code");
                SPUtils.put(context, USER_IP_AREA, area);
                SPUtils.put(context, USER_IP_AREA_CODE, regionCode);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * check发票信息
     *
     * @param context Context
     * @param orderId orderId
     */
    public static void reqCheckInvoice(Context context, String orderId, final InvoiceCheckListener invoiceCheckListener) {
        // Checks invoice eligibility for an order. Success is decided by the code field in the
        // body being 200, not by HTTP status. Any other code calls onFail with the fixed message
        // 失败.
        String url = getAppHost();
        String url2 = "/order_oversea/invoice/check";
        GetRequest req = MMCHttp.get(genUrl(url2, url));
        req.headers(genDefaultHeads(url, req.getMethod().toString(), url2));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        req.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JsonUtils.toJson(response.body());
                int i = jsonObject.optInt("code");

                if (i == 200) {
                    if (invoiceCheckListener != null) {
                        invoiceCheckListener.onSuccess();
                    }
                } else {
                    if (invoiceCheckListener != null) {
                        invoiceCheckListener.onFail("失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error the raw OkHttp body text becomes the failure message, falling back to
                // 失败 when there is no body. With no raw response at all, the listener is not
                // called.
                okhttp3.Response rawResponse = response.getRawResponse();
                if (invoiceCheckListener != null && rawResponse != null) {
                    ResponseBody body = rawResponse.body();
                    String msg = "失败";
                    try {
                        if (body != null) {
                            msg = body.string();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    invoiceCheckListener.onFail(msg);
                }
            }
        });
    }

    /**
     * 申请发票信息
     *
     * @param context Context
     */
    public static void reqUploadInvoice(final Context context, String orderId,
                                        String state, String type,
                                        String recipient, String mail,
                                        String phone, String address,
                                        String companyName, String taxID,
                                        final InvoiceUploadListener invoiceUploadListener) {

        // Applies for an invoice. order_id, state and type are always sent. name, email, phone,
        // address, invoice_header and number are sent only when non-empty.
        String url = getAppHost();
        String url2 = "/order_oversea/invoice/apply";
        PostRequest req = MMCHttp.post(genUrl(url2, url));
        req.headers(genDefaultHeads(url, req.getMethod().toString(), url2));
        req.headers(genOtherHeaders(context));

        HttpParams params = new HttpParams();

        params.put("order_id", orderId);
        params.put("state", state);
        params.put("type", type);
        if (!TextUtils.isEmpty(recipient)) {
            params.put("name", recipient);
        }
        if (!TextUtils.isEmpty(mail)) {
            params.put("email", mail);
        }
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        if (!TextUtils.isEmpty(companyName)) {
            params.put("invoice_header", companyName);
        }
        if (!TextUtils.isEmpty(taxID)) {
            params.put("number", taxID);
        }
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = JsonUtils.toJson(body);

                    // A body without a "data" object throws and reports "请求失败". A code other than
                    // 200 with data present also reports "请求失败".
                    String url = jsonObject.getJSONObject("data").optString("url");
                    int i = jsonObject.optInt("code");

                    if (i == 200) {
                        if (invoiceUploadListener != null) {
                            // A code of 200 reports success. An empty or missing url is passed on
                            // as an empty string rather than null.
                            if (!TextUtils.isEmpty(url)) {
                                invoiceUploadListener.onSuccess(url);
                            } else {
                                invoiceUploadListener.onSuccess("");
                            }
                        }
                    } else {
                        if (invoiceUploadListener != null) {
                            invoiceUploadListener.onFail("请求失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (invoiceUploadListener != null) {
                        invoiceUploadListener.onFail("请求失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same error handling as reqCheckInvoice, with 请求失败 as the fallback message.
                okhttp3.Response rawResponse = response.getRawResponse();
                if (invoiceUploadListener != null && rawResponse != null) {
                    ResponseBody body = rawResponse.body();
                    String msg = "请求失败";
                    try {
                        if (body != null) {
                            msg = body.string();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    invoiceUploadListener.onFail(msg);
                }
            }
        });
    }


    /**
     * 上传谷歌内购信息
     *
     * @param context        Context
     * @param type           产品 消耗 订阅 重发
     * @param oneTimeType    商品类型（消耗品 非消耗品）
     * @param certificate    校验时用的收据
     * @param channelId      channelId
     * @param orderId        订单接口返回订单
     * @param paymentId      谷歌内购成功回调信息
     * @param outTradeSn     订单支付成功返回的唯一标识
     * @param iap            iap
     * @param purchaseToken  purchaseToken 在 Google Play 中唯一标识收件人的设备和产品组合。
     * @param subscriptionId 谷歌 订阅id
     */
    public static void reqUploadGooglePayOrderMessage(Context context,
                                                      String type, String oneTimeType,
                                                      String certificate, String channelId,
                                                      String orderId, String paymentId,
                                                      String outTradeSn, String iap,
                                                      String purchaseToken, String subscriptionId) {
        // Uploads the store purchase details. type, channel_id, order_id, out_trade_sn and
        // package_name are always sent, and the other fields only when non-empty. The result is
        // not passed anywhere: success does nothing, and error only runs the default handling.
        String url = getAppHost();
        String url2 = "/order_app/google/order/upload";
        PostRequest req = MMCHttp.post(genUrl(url2, url));
        req.headers(genDefaultHeads(url, req.getMethod().toString(), url2));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(oneTimeType)) {
            params.put("one_time_type", oneTimeType);
        }
        if (!TextUtils.isEmpty(certificate)) {
            params.put("certificate", certificate);
        }
        if (!TextUtils.isEmpty(paymentId)) {
            params.put("payment_id", paymentId);

        }
        if (!TextUtils.isEmpty(iap)) {
            params.put("iap", iap);

        }
        if (!TextUtils.isEmpty(purchaseToken)) {
            params.put("purchase_token", purchaseToken);

        }
        if (!TextUtils.isEmpty(subscriptionId)) {
            params.put("subscription_id", subscriptionId);

        }
        params.put("type", type);
        params.put("channel_id", channelId);
        params.put("order_id", orderId);
        params.put("out_trade_sn", outTradeSn);
        params.put("package_name", PackageUtil.getPackageInfo(context).packageName);
        req.params(params);
        req.execute(new JsonCallback<GooglePayUploadBean>() {
            @Override
            public void onSuccess(Response<GooglePayUploadBean> response) {

            }

            @Override
            public void onError(Response<GooglePayUploadBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Builds the version history GET. page and per_page are always sent.
     */
    public static <T> GetRequest<T> getVersionListReq(Context context, String tag,
                                                      int page, int perPage) {
        String url = "/order_app/version/update_list";
        GetRequest<T> req = MMCHttp.get(genUrl(url));
        req.tag(tag);
        String method = req.getMethod().toString();
        req.headers(genDefaultHeads(getAppHost(), method, url));
        req.headers(genOtherHeaders(context));
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("per_page", perPage);
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        req.params(params);
        return req;
    }


    /**
     * 获取服务端保存的版本历史信息
     * @param context  Context
     * @param tag      请求标识tag, 用于取消本次网络请求
     * @param page     页码
     * @param perPage  每页数量
     * @param callBack 请求回调
     */
    public static void reqVersionList(Context context, String tag, final int page, final int perPage, final OnDataCallBack<VersionListDataBean> callBack) {

        // Delivers the version list body as is on both outcomes and reports errors through
        // countError.
        GetRequest<VersionListDataBean> req = getVersionListReq(context, tag, page, perPage);
        req.execute(new ModelCallback<VersionListDataBean>() {
            @Override
            public void onSuccess(Response<VersionListDataBean> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<VersionListDataBean> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
                countError(context, req, response);
            }
        });
    }

    /**
     * Sends the V3_pay_empty_msg Umeng event with the request URL and the outcome flag when the
     * body is null. A non-null body sends nothing.
     */
    public static void countEmpty(Context context, boolean isSuccess, Request req, Response response) {
        if (response.body() == null) {
            Umeng.onEvent(context, "V3_pay_empty_msg",
                    "接口：" + req.getUrl() + "，isSuccess：" + isSuccess + "，返回空内容，无效数据");
        }
    }

    /**
     * Sends the V3_pay_error_msg event with the request URL and HttpErrorUtil's message. If
     * extracting that message throws, the exception's own message is sent instead, so a report is
     * still made.
     */
    public static void countError(Context context, Request req, Response response) {
        try {
            Umeng.onEvent(context, "V3_pay_error_msg",
                    "接口：" + req.getUrl() + "，错误信息：" + HttpErrorUtil.getErrorInfo(response).getMsg());
        } catch (Exception e) {
            Umeng.onEvent(context, "V3_pay_error_msg",
                    "接口：" + req.getUrl() + "，错误信息：" + e.getMessage());
        }
    }

}
