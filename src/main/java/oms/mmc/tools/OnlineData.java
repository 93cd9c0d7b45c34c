/*
 * Fetches a JSON map of remote parameters for an appId over OkGo, stores the body in AppSetupUtil
 * under onlineData, and answers lookups from that stored copy. getParam reads synchronously and
 * falls back to a default. requestParam queues a PendingParam and starts or joins a fetch, and the
 * queue is drained when that fetch ends. The requesting flag allows one network fetch at a time,
 * and loaded makes later fetches answer immediately from the stored copy. Public entry points and
 * queue draining synchronize on the singleton, while requesting is cleared from the network
 * callback.
 */
package oms.mmc.tools;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import oms.mmc.util.AppSetupUtil;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线参数
 */
public class OnlineData {

    @Deprecated
    public interface OnlineDataCallback {
        void onFinish();
    }

    /**
     * Queued lookup: the key to read, the value to return when the key is missing, and the
     * callback that receives the result.
     */
    static class PendingParam {
        protected String key;
        protected String defaultValue;
        protected OnlineDataGetCallback callback;

        public OnlineDataGetCallback getCallback() {
            return callback;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public String getKey() {
            return key;
        }

        public PendingParam(String key, String defaultValue, OnlineDataGetCallback callback) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.callback = callback;
        }

        @Override
        public String toString() {
            return "key='" + key + '\'';
        }
    }

    /**
     * Legacy listener set by prefetchWithCallback. It runs after each fetch completes and on each
     * requestParams call once loaded.
     */
    private OnlineDataCallback onlineDataCallback; // 在线参回调，旧版逻辑
    /**
     * Notified with the key when no usable JSON is available. It is not called when valid JSON
     * simply lacks the key.
     */
    private OnlineDataNullCallback nullCallback;

    private boolean debug = false;  // 是否开启调试模式
    private boolean sandbox = false; // 是否开启在线参沙盒模式
    private String appId = "";
    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 ms (two hours), used as the OkGo cache lifetime for the
     * response.
     */
    private long cacheTime = 2 * 60 * 60 * 1000; // 缓存时间
    /**
     * True from the start of a network fetch until OkGo's onFinish. It is volatile because it is
     * cleared outside the lock.
     */
    private volatile boolean requesting = false; // 是否正在请求中
    /**
     * Set when a response, from the network or from OkGo's cache, is stored. Nothing here resets
     * it, so later requestParams calls skip the network.
     */
    private boolean loaded = false; // 是否已经加载完成

    private static final String TAG = "OnlineData";

    private static volatile OnlineData instance;

    /**
     * FIFO of lookups waiting for a fetch; entries are added and drained while holding the
     * instance lock.
     */
    protected volatile LinkedList<PendingParam> pendingRequests = new LinkedList<PendingParam>();

    /**
     * Double-checked locking; the volatile instance field keeps other threads from seeing a
     * half-built object.
     */
    public static OnlineData getInstance() {
        if (instance == null) {
            synchronized (OnlineData.class) {
                if (instance == null) {
                    instance = new OnlineData();
                }
            }
        }
        return instance;
    }

    private OnlineData() {
    }

    // =============Public Method--公共方法=============
    @Deprecated
    public synchronized String getParamWithContext(Context context, String key, String defaultValue) {
        // 此处context参数已弃用
        return getParam(key, defaultValue);
    }

    /**
     * 获取在线参数
     *
     * @param defaultValue 默认值
     * @return 如果有缓存，则获取缓存中的参数。如果没有，则使用默认参数
     */
    public synchronized String getParam(String key, String defaultValue) {
        // appId is set only by setAppId or requestParams, so a lookup before either of them
        // throws.
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is nonnull");
        }

        // Reads only the stored copy; this method never triggers a fetch.
        String json = readCache();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // For example, with a stored copy of {"a":"1"}, key a returns "1" and key b
                // returns the caller's default.
                if (jsonObject.has(key)) {
                    defaultValue = jsonObject.getString(key);
                }
                if (debug) {
                    String message = TAG + " ===> 缓存模式，跳过网络请求，回调参数";
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (debug) {
                    String message = TAG + " ===> 不存在对应的key值，返回默认参数";
                }
                if (nullCallback != null) {
                    nullCallback.onNonData(key);
                }
            }
        } else {
            if (debug) {
                String message = TAG + " ===> 不存在缓存，返回默认参数";
            }
            if (nullCallback != null) {
                nullCallback.onNonData(key);
            }
        }

        return defaultValue;

    }


    /**
     * 主动请求参数
     */
    public synchronized void requestParam(String key, String defaultValue, OnlineDataGetCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is nonnull");
        }

        // The entry is queued before the fetch starts, so an immediate completion in the
        // already-loaded case drains it too.
        pendingRequests.add(new PendingParam(key, defaultValue, callback));

        if (debug) {
            String message = TAG + " ===> 添加在参请求，key: " + key + ", list: " + pendingRequests.toString();
        }
        fetchParams(appId);
    }

    /**
     * 拉取在线参数，完成后回调队列中的请求
     */
    public synchronized void fetchParams(String appId) {
        // When already loaded, requestParams calls this callback synchronously with the stored
        // copy, so the queue drains before fetchParams returns. Otherwise the queue drains when
        // the network request reports success or error.
        requestParams(appId, new OnlineDataFinishCallback() {
            @Override
            public void onFinish(String result) {
                // Re-takes the instance lock, since the network callback runs outside any
                // synchronized method.
                synchronized (OnlineData.this) {
                    dispatchPendingCallbacks(result);
                }
            }
        });
    }

    @Deprecated
    public void prefetch(Context context, String appId) {
        // Passes no finish callback; requests queued meanwhile are answered when this fetch ends.
        requestParams(appId, null);
    }

    @Deprecated
    public void prefetchWithCallback(Context context, String appId, OnlineDataCallback callback) {
        // Replaces any earlier legacy listener; the new one is kept for the rest of the
        // singleton's life.
        onlineDataCallback = callback;
        requestParams(appId, null);
    }

    public synchronized void requestParams(String appId, OnlineDataFinishCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is nonnull");
        }
        // appId is stored first, so getParam works even while the first fetch is still running.
        setAppId(appId);

        // Once loaded, no new request is made; the stored copy answers the callback, and the
        // legacy listener runs.
        if (loaded) {
            if (debug) {
                String message = TAG + " ===> 已存在在参缓存，直接回调";
            }
            if (callback != null) {
                callback.onFinish(readCache());
            }
            if (onlineDataCallback != null) {
                onlineDataCallback.onFinish();
            }
            return;
        }

        // Joining a running fetch drops this callback. Entries already queued are drained by that
        // fetch's own completion.
        if (requesting) {
            if (debug) {
                String message = TAG + " ===> 已经启动请求在参，该请求已插入队列，等待请求完成后回调";
            }
            return;
        } else {
            requesting = true;
            if (debug) {
                String message = TAG + " ===> 开始请求在参";
            }
            fetchFromNetwork(callback);
        }

    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNullCallback(OnlineDataNullCallback callback) {
        this.nullCallback = callback;
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

// =============Private Method--私有方法=============

    // 读取缓存
    private String readCache() {
        return AppSetupUtil.getString("onlineData", "");
    }

    private void fetchFromNetwork(final OnlineDataFinishCallback callback) {
        final String url = buildUrl();
        // Removing the OkGo cache entry forces a network call in debug builds and in sandbox mode.
        if (LogUtil.DEBUG || sandbox) {
            CacheManager.getInstance().remove(url);
        }
        GetRequest getRequest = OkGo.get(url).client(buildHttpClient());
        // IF_NONE_CACHE_REQUEST answers from OkGo's cache when a fresh entry exists under this
        // URL. Otherwise it asks the server, with up to three retries.
        getRequest.retryCount(3)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime(cacheTime)
                .cacheKey(url)
                .execute(new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        if (debug) {
                            String message = TAG + " ===> 获取在线参数请求缓存";
                        }
                        // A cache hit is treated like a fresh response, so it also overwrites the
                        // stored copy and sets loaded.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (debug) {
                            String message = TAG + " ===> 在线参数请求失败，使用旧的在参缓存回调";
                        }
                        if (callback != null) {
                            // On failure the previous stored copy, possibly empty, is still
                            // delivered, so queued lookups get their values or defaults.
                            callback.onFinish(readCache()); // 如果请求失败，还是回调一次
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error; clearing the flag here lets the next
                        // requestParams start a fetch.
                        requesting = false;
                        // A non-null callback has already drained the queue in onSuccess or
                        // onError. A null one, as passed by the prefetch methods, needs this
                        // drain.
                        if (callback == null) {
                            synchronized (OnlineData.this) {
                                dispatchPendingCallbacks(readCache());
                            }
                        }
                        if (onlineDataCallback != null) {
                            onlineDataCallback.onFinish();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The old stored copy is removed just before the new body is written.
                        clearCache(); // 清除旧缓存
                        String json = response.body();
                        if (debug) {
                            String message = TAG + " ===> 在线参数请求成功，" + json;
                        }
                        // The body is stored as-is, without checking that it is JSON. Lookups that
                        // cannot parse it fall back to their defaults.
                        AppSetupUtil.putString("onlineData", json);
                        loaded = true;
                        if (callback != null) {
                            callback.onFinish(json);
                        }

                    }
                });
    }

    private String buildUrl() {
        // appId is appended without URL encoding. For example, appId abc yields
        // /v2/app/parameter?appid=abc on the host chosen by sandbox.
        String url = sandbox ? "http://sandbox-generalapi.example" : "https://generalapi.example";
        StringBuilder builder = new StringBuilder(url);
        builder.append("/v2/app/parameter?");

        builder.append("appid=").append(appId);

        return builder.toString();
    }

    private void clearCache() {
        AppSetupUtil.remove("onlineData");
    }

    /**
     * A new client is built for each fetch and logs full request and response bodies. The connect
     * timeout is 3 s; read and write timeouts are 60 s.
     */
    private OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("MMCHttp");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);

        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(3000L, TimeUnit.MILLISECONDS);

        return builder.build();
    }

    /**
     * Answers queued entries in order and removes each before its callback, so every request is
     * answered once.
     */
    private void dispatchPendingCallbacks(String result) {
        PendingParam param;
        while ((param = pendingRequests.poll()) != null) {

            String key = param.getKey();
            String defaultValue = param.getDefaultValue();

            // 处理结果
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has(key)) {
                        defaultValue = jsonObject.getString(key);
                    }
                    if (debug) {
                        String message = TAG + " ===> 在线参数回调: " + defaultValue;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (debug) {
                        String message = TAG + " ===> 不存在对应的key值，返回默认参数";
                    }
                    if (nullCallback != null) {
                        nullCallback.onNonData(key);
                    }
                }
            } else {
                if (debug) {
                    String message = TAG + " ===> 不存在缓存，返回默认参数";
                }
                if (nullCallback != null) {
                    nullCallback.onNonData(key);
                }
            }

            // 获取到结果
            param.getCallback().onGetData(defaultValue);

            // 移除回调
            if (debug) {
                String message = TAG + " ===> 回调完毕，移除队列，key: " + key + ", list: " + pendingRequests.toString();
            }
        }
    }

    /**
     * Receives the stored or fetched JSON string, which can be empty after a failed fetch with
     * nothing stored.
     */
    public interface OnlineDataFinishCallback {
        void onFinish(String result);
    }

    public interface OnlineDataNullCallback {
        void onNonData(String key);
    }

    /**
     * Receives the looked-up value or the entry's default.
     */
    public interface OnlineDataGetCallback {
        void onGetData(String result);
    }
}
