/*
 * Turns track, info, info-link and info-update calls into JSON log records and passes them to a
 * LogBatcher. Each public entry point goes through log, which takes and removes any ScanTimer
 * stored under the request id and then dispatches a TrackTask to EventDispatcher, so the record is
 * built off the caller's thread. The task merges common device fields into the caller's attributes
 * and resolves the user id. For app id O01 it also applies phone caching. It then wraps the
 * attributes in an envelope with ids and timestamps and adds the envelope to the batcher.
 */
package app.lifecycle.tracker;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.lifecycle.tracker.env.AppContextHolder;
import app.lifecycle.tracker.event.InfoEventBuilder;
import app.lifecycle.tracker.event.TrackEventBuilder;
import app.lifecycle.tracker.request.AccountRequest;
import app.lifecycle.tracker.request.LinkRequest;
import app.lifecycle.tracker.request.PhoneRequest;
import app.lifecycle.tracker.request.RequestCommon;
import app.lifecycle.tracker.request.RequestQuery;
import app.lifecycle.tracker.request.RequestSimple;
import app.lifecycle.tracker.request.RequestUpload;
import app.lifecycle.tracker.request.ScanRequest;
import app.lifecycle.tracker.store.UserSession;
import app.lifecycle.tracker.util.DeviceUtils;
import app.lifecycle.tracker.util.ScanTimer;
import app.lifecycle.tracker.util.SdkLogger;

import com.velviria.lamandys.liba_datapick.enums.LogType;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared instance; device and session identifiers are read once when it is created, while
 * the IMEI is read lazily by the first task.
 */
public class EventTracker {
    /**
     * Stays null when no application context was available at construction; setUploadEnabled,
     * flushBuffer and uploadAsync check for this and return early.
     */
    private LogBatcher buffer;
    private String appId;
    private String productId;
    private String appVersion;
    private String channel;
    private String equipmentId;
    private String phone;
    private String userAgent;
    private String androidId;
    private String macAddress;
    private String imei;
    /**
     * Cleared after the first lookup attempt, so later tasks do not call DeviceUtils.imei again
     * even if it returned an empty value.
     */
    private boolean imeiPending = true;

    /**
     * Written as log_time_ms_increment and bumped once per record; it starts at 0 in each process
     * and is not persisted.
     */
    private int logIncrement = 0;
    private Map<String, String> infoAttrs = new HashMap<>();
    private Map<String, String> trackAttrs = new HashMap<>();

    private boolean debugMode = false;
    private boolean sandboxFlag = false;
    private boolean cacheFlag = false;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile EventTracker instance;

    /**
     * 扫描记录集合，key:扫描ID, value:扫描计时器
     */
    private final Map<String, ScanTimer> scanMap = new HashMap<>();

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }


    /**
     * The batcher is created only if AppContextHolder already holds a context, so the holder must
     * be set up before the first getInstance call.
     */
    private EventTracker() {
        appId = UserSession.instance().appId();
        productId = UserSession.instance().productId();
        appVersion = DeviceUtils.appVersion();
        channel = DeviceUtils.channel();
        equipmentId = DeviceUtils.equipmentId();
        userAgent = DeviceUtils.userAgent();
        androidId = DeviceUtils.androidId();
        macAddress = DeviceUtils.macAddress();
        Context context = AppContextHolder.instance().getContext();
        if (context != null) {
            initBuffer(context);
        }
    }

    private void initBuffer(Context context) {
        buffer = new LogBatcher(context);
    }

    @Deprecated
    public void bindActivity(final Activity activity) {

    }

    /**
     * Builds one record on the dispatcher thread; it writes into the caller's attributes object in
     * place, because properties is that same JSONObject.
     */
    private class TrackTask implements Runnable {
        final ScanTimer scanInfo;
        private LogType type;
        private String eventName;
        private JSONObject attributes;
        private String sdkMethod;

        TrackTask(LogType type, String eventName, JSONObject attributes, String sdkMethod, ScanTimer scanInfo) {
            this.type = type;
            this.eventName = eventName;
            this.attributes = attributes;
            this.sdkMethod = sdkMethod;
            this.scanInfo = scanInfo;
        }

        /**
         * 补充公共属性
         *
         * @param properties 事件属性
         * @throws JSONException
         */
        private void fillCommonFields(JSONObject properties, ScanTimer scanInfo) throws JSONException {
            // $scan_time is added only when a timer was passed in and its elapsed value is
            // positive.
            if (null != scanInfo) {
                Double pass = scanInfo.elapsed();
                if (pass > 0) {
                    properties.put("$scan_time", String.valueOf(pass));
                }
            }

            properties.put("product_id", productId);
            properties.put("$app_version", appVersion);
            properties.put("$useragent", userAgent);
            properties.put("$sys", "ANDROID");
            properties.put("$sys_version", android.os.Build.VERSION.RELEASE);
            properties.put("$network", DeviceUtils.networkType());
            properties.put("$equipment_brand", android.os.Build.BRAND);
            properties.put("$equipment_code", android.os.Build.PRODUCT);
            properties.put("$channel", TextUtils.isEmpty(channel) ? "" : channel);
            properties.put("$phone_operator", DeviceUtils.phoneOperator());
            // IMEI is left out in debug mode; getInstance returns the same singleton as the
            // enclosing instance.
            if (!getInstance().isDebugMode()){
                properties.put("imei", imei);
            }
            properties.put("android_id",androidId);
            properties.put("mac",macAddress);
            properties.put("$equipment_id", DeviceUtils.equipmentId());
            // This replaces any $phone the caller supplied with the value from setPhone (or an
            // empty string), so the O01 rules in run read this value.
            properties.put("$phone", TextUtils.isEmpty(phone) ? "" : phone);
            properties.put("$sku_good_id", "");
        }

        @Override
        public void run() {
            try {
                // Only track records need an event name; the info variants pass null.
                if (type.isTrack() && TextUtils.isEmpty(eventName)) {
                    throw new InvalidParameterException("eventName:事件名不能为空");
                }
                if (TextUtils.isEmpty(imei) && imeiPending) {
                    imei = DeviceUtils.imei();
                    imeiPending = false;
                }
                // A null attributes object is replaced so the common fields always have somewhere
                // to go.
                if (null == attributes) {
                    attributes = new JSONObject();
                }
                JSONObject properties = attributes;
                //添加扫描时间
                fillCommonFields(properties, this.scanInfo);

                JSONObject trackInfo = new JSONObject();
                JSONObject sdkInfo = new JSONObject();
                // User id falls back to the equipment id when the session has none; a non-empty
                // $app_userid attribute then overrides both and is saved to the session for later
                // records.
                String userId = UserSession.instance().userId();
                if (TextUtils.isEmpty(userId)) {
                    userId = equipmentId;
                }
                //attributes里面带有$app_userid时以其为准并记录
                if (!TextUtils.isEmpty(properties.optString("$app_userid", ""))) {
                    userId = properties.optString("$app_userid", userId);
                    UserSession.instance().setUserId(userId);
                }

                // Phone caching applies only to app id O01. A $Login track event with a non-empty
                // $phone stores it in the session. Info records whose $phone is empty or contains
                // '*' take the cached phone instead, so "138****0000" becomes the cached number
                // when one exists.
                if (EventTracker.this.appId.equals("O01") ) {
                    /**登录事件带有手机号时，缓存该手机号*/
                    if(type.isTrack() && eventName.equals("$Login")){
                        String myPhone  = properties.optString("$phone","");
                        if(!TextUtils.isEmpty(myPhone)){
                            /**传手机号进来之后，触发缓存手机号*/
                            UserSession.instance().setPhone(myPhone);
                        }
                    }
                    if (type.isInfo()) {
                        String attrPhone = properties.optString("$phone","");
                        String phone = UserSession.instance().phone();
                        /**手机号带*或为空时，使用缓存的手机号*/
                        if (!TextUtils.isEmpty(attrPhone) && attrPhone.contains("*") && !TextUtils.isEmpty(phone)) {
                            properties.put("$phone",phone);
                        }else if(TextUtils.isEmpty(attrPhone) && !TextUtils.isEmpty(phone)){
                            properties.put("$phone",phone);
                        }
                    }
                }
                // For info and info-update records, $push_brand is kept, or filled with the
                // lowercased device brand, only when $token_phone is present; otherwise it is
                // blanked. With $token_phone set and no $push_brand, a brand of "Acme" gives
                // "acme".
                if (type.isInfo() || type.isInfo_update()) {
                    if (!TextUtils.isEmpty(properties.optString("$token_phone", ""))) {
                        if (TextUtils.isEmpty(properties.optString("$push_brand", ""))) {
                            properties.put("$push_brand", Build.BRAND.toLowerCase());
                        }
                    } else {
                        properties.put("$push_brand", "");
                    }
                }
                sdkInfo.put("sdk_id", "android");
                sdkInfo.put("sdk_version", "1.2.7");
                sdkInfo.put("sdk_method", sdkMethod);
                trackInfo.put("sdk", sdkInfo);
                trackInfo.put("app_id", EventTracker.this.appId);
                trackInfo.put("user_center_id", UserSession.instance().userCenterId());
                trackInfo.put("product_id", UserSession.instance().sessionProductId());
                trackInfo.put("user_id", userId);
                trackInfo.put("log_type", type.getLogType());
                // log_time is whole seconds as a string, and log_time_ms is a second clock read in
                // milliseconds, so the two can fall on either side of a second boundary.
                trackInfo.put("log_time", String.valueOf(System.currentTimeMillis() / 1000));
                // Uses the phone set through setPhone, not the $phone attribute.
                trackInfo.put("target_type", TextUtils.isEmpty(phone) ? "$equipment_id" : "$phone");
                trackInfo.put("log_version", "3.0");
                // A random UUID with its hyphens removed, giving 32 hex characters.
                trackInfo.put("log_id", UUID.randomUUID().toString().replaceAll("-", ""));

                trackInfo.put("log_time_ms", System.currentTimeMillis());
                trackInfo.put("log_time_ms_increment", logIncrement);
                logIncrement++;
                if (type.isTrack()) {
                    trackInfo.put("event_id", eventName);
                }
                //手机号映射逻辑
                if (type.isInfo_link()) {
                    trackInfo.put("original_id", equipmentId);
                    trackInfo.put("link_type", "equipment_id->phone");
                    trackInfo.put("target_id", TextUtils.isEmpty(phone) ? "" : phone);
                } else {
                    trackInfo.put("attr", properties);
                }
                // The batcher both persists the record and queues it for the next upload.
                buffer.add(trackInfo);
                SdkLogger.write("日志收集:" + eventName, trackInfo.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The timer is read and removed under the scanMap lock, so each scan timer is used by at most
     * one record; a null or unknown id gives no timer.
     */
    private void log(final String requestId, final LogType type, final String eventName, final JSONObject attributes, final String sdkMethod) {
        ScanTimer scanInfo = null;
        if (requestId != null) {
            synchronized (scanMap) {
                scanInfo = scanMap.get(requestId);
                scanMap.remove(requestId);
            }
        }
        EventDispatcher.instance().dispatch(new TrackTask(type, eventName, attributes, sdkMethod, scanInfo));
    }

    public void trackAuto(String eventId, JSONObject attributes) {
        try {
            log(null, LogType.TRACK, eventId, attributes, "auto_track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * scanKey must match an id passed to startScan for $scan_time to be added.
     */
    public void trackAutoWithScan(String scanKey, String eventId, JSONObject attributes) {
        try {
            log(scanKey, LogType.TRACK, eventId, attributes, "auto_track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUploadEnabled(boolean sandboxFlag) {
        if (null == buffer) return;
        buffer.flush(sandboxFlag);
    }

    public void flushBuffer() {
        if (null == buffer) return;
        buffer.shutdownScheduler();
    }

    public Map<String, String> getInfoAttrs() {
        return infoAttrs;
    }

    public Map<String, String> getTrackAttrs() {
        return trackAttrs;
    }

    public void info(JSONObject attributes) {
        try {
            log(null, LogType.INFO, null, attributes, "info");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void infoLink(JSONObject attributes) {
        try {
            log(null, LogType.INFOLINK, null, attributes, "infoLink");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void infoUpdate(JSONObject attributes) {
        try {
            log(null, LogType.INFOUPDATE, null, attributes, "infoUpdate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isSandbox() {
        return sandboxFlag;
    }

    public boolean isCache() {
        return cacheFlag;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * @param requestId
     * @return 是否存在该扫描记录
     */
    public boolean hasScan(String requestId) {
        if (null == scanMap) {
            return false;
        }
        synchronized (scanMap) {
            return scanMap.containsKey(requestId);
        }
    }

    /**
     * Affects later tasks only: $phone, target_type and the info-link target_id all read this
     * field when the task runs.
     */
    public EventTracker setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public void track(String eventId, JSONObject attributes) {
        try {
            log(null, LogType.TRACK, eventId, attributes, "track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Putting a timer under an existing id replaces it, so the scan restarts from zero.
     */
    public void startScan(String requestId) {
        synchronized (this.scanMap) {
            this.scanMap.put(requestId, new ScanTimer(TimeUnit.SECONDS));
        }
    }

    public void endScan(String requestId) {
        startScan(requestId);
    }

    /**
     * Runs retryPending on the dispatcher thread, so it is ordered with record building if the
     * dispatcher runs tasks serially.
     */
    public void uploadAsync() {
        EventDispatcher.instance().dispatch(new Runnable() {
            @Override
            public void run() {
                if (null == buffer) return;
                buffer.retryPending();
            }
        });
    }

    public InfoEventBuilder.EventParams newInfoBuilder() {
        return new InfoEventBuilder.EventParams(LogType.INFO);
    }

    public TrackEventBuilder.TrackParams newTrackBuilder() {
        return new TrackEventBuilder.TrackParams();
    }

    public InfoEventBuilder.EventParams newInfoUpdateBuilder() {
        return new InfoEventBuilder.EventParams(LogType.INFOUPDATE);
    }

    public AccountRequest.AccountRequestBuilder newAccountRequest() {
        return new AccountRequest.AccountRequestBuilder();
    }

    public PhoneRequest.PhoneRequestBuilder newPhoneRequest(String phoneSet) {
        return new PhoneRequest.PhoneRequestBuilder(phoneSet);
    }

    public ScanRequest.ScanRequestBuilder newScanRequest() {
        return new ScanRequest.ScanRequestBuilder();
    }

    public LinkRequest.LinkRequestBuilder newLinkRequest() {
        return new LinkRequest.LinkRequestBuilder();
    }

    public RequestCommon.RequestCommonBuilder newCommonRequest() {
        return new RequestCommon.RequestCommonBuilder();
    }

    public RequestUpload.RequestUploadBuilder newUploadRequest() {
        return new RequestUpload.RequestUploadBuilder();
    }

    public RequestQuery.RequestQueryBuilder newQueryRequest() {
        return new RequestQuery.RequestQueryBuilder();
    }

    public RequestSimple newSimpleRequest(String phone) {
        return new RequestSimple(phone);
    }
}
