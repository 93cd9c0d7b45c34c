/*
 * Collects analytics events on Android and hands them to a LogUpload as JSON logs. Public methods
 * either return event builders or call trackEvent, which queues a TaskRunable on
 * LogDataThreadPool. That task merges device and app attributes into the caller's properties,
 * resolves the user id, wraps everything in a log envelope and passes it to addLogData. A timed
 * event pairs trackTimerStart with a later timer-end call using the same tag; the end call takes
 * the EventTimer out of mTrackTimer on the caller's thread. The single instance caches device
 * details when it is built, and its LogUpload exists only once a global context is available.
 */
package com.velviria.lamandys.liba_datapick;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.liba_datapick.R;
import com.velviria.lamandys.liba_datapick.base.UserInfoLog;
import com.velviria.lamandys.liba_datapick.base.UserLinkLog;
import com.velviria.lamandys.liba_datapick.enums.LogType;
import com.velviria.lamandys.liba_datapick.extension.EventBackAppLog;
import com.velviria.lamandys.liba_datapick.extension.EventClickLog;
import com.velviria.lamandys.liba_datapick.extension.EventCustomLog;
import com.velviria.lamandys.liba_datapick.extension.EventEditProfileLog;
import com.velviria.lamandys.liba_datapick.extension.EventEndAppLog;
import com.velviria.lamandys.liba_datapick.extension.EventFrontAppLog;
import com.velviria.lamandys.liba_datapick.extension.EventLoginLog;
import com.velviria.lamandys.liba_datapick.extension.EventLogoutLog;
import com.velviria.lamandys.liba_datapick.extension.EventOrderDetailLog;
import com.velviria.lamandys.liba_datapick.extension.EventOrderLog;
import com.velviria.lamandys.liba_datapick.extension.EventPayDetailLog;
import com.velviria.lamandys.liba_datapick.extension.EventPayLog;
import com.velviria.lamandys.liba_datapick.extension.EventRegisterLog;
import com.velviria.lamandys.liba_datapick.extension.EventScanLog;
import com.velviria.lamandys.liba_datapick.extension.EventStartAppLog;
import com.velviria.lamandys.liba_datapick.setting.LogPickGlobalConfig;
import com.velviria.lamandys.liba_datapick.sp.LogPickSharePreManager;
import com.velviria.lamandys.liba_datapick.utils.EventTimer;
import com.velviria.lamandys.liba_datapick.utils.LogPickUtils;
import com.velviria.lamandys.liba_datapick.utils.LogUtil;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class LogPickController {
    /**
     * Sent as sdk.sdk_version in every log envelope.
     */
    private static final String SDK_VERSION = "1.3.0";
    /**
     * volatile is required by the double-checked locking in getInstance, so no thread sees a
     * partly constructed controller.
     */
    private static volatile LogPickController controller;

    // 日志上传产生的记数
    private int index = 0;

    /**
     * cancelTimerUploadInfoTask, buildLogBeforeUpload and setTestUrl read this field directly and
     * do nothing while it is null; TaskRunable and uploadDiskLogRecord go through getLogUpload,
     * which can create it.
     */
    private LogUpload logUpload;
    private String appId;
    private String productId;
    private String appVersion;
    private String channel;
    /**
     * Fallback user_id when no app user id is stored, and the original_id of link logs.
     */
    private String deviceId;
    private String user_agent;
    private String android_id;
    private String mac;
    /**
     * Filled on the first task run, not in the constructor; isFirst limits this to one attempt,
     * even when the result is empty.
     */
    private String imei;
    private boolean isFirst = true;

    // Activity 页面名称
    private Map<String, String> scanActivityMap = new HashMap<>();
    // Fragment 页面名称
    private Map<String, String> scanFragmentMap = new HashMap<>();


    /**
     * doInit runs only if the global context is already set on the first getInstance(). Otherwise
     * logUpload stays null until getLogUpload finds the context; the upload methods below check for
     * null.
     */
    private LogPickController() {
        appId = LogPickSharePreManager.getManager().getAppId();
        productId = LogPickSharePreManager.getManager().getProductId();
        appVersion = LogPickUtils.getAppVersion();
        channel = LogPickUtils.getAppChannel();
        deviceId = LogPickUtils.getDeviceId();
        user_agent = LogPickUtils.getUserAgent();
        android_id = LogPickUtils.getAndroidId();
        mac = LogPickUtils.getMacAddress();

        Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
        if (null != context) {
            doInit(context);
        }
    }

    /**
     * mergeEventPropertis reads this through getInstance() on every task run, so a change affects
     * every task that runs afterwards.
     */
    private boolean isCloseCatchImei = false;
    private boolean isCloseAutoTrackFragmentScreen = false;
    private boolean isCloseAutoTrackStartApp = false;

    /**
     * The first check skips locking once the instance exists; the second stops two threads that
     * both saw null from each building one.
     */
    public static LogPickController getInstance() {
        if (controller == null) {
            synchronized (LogPickController.class) {
                if (controller == null) {
                    controller = new LogPickController();
                }
            }
        }
        return controller;
    }

    private void doInit(Context context) {
        logUpload = new LogUpload(context);
    }

    /**
     * Retries creation on each call while the global context is still missing and returns null
     * until then; in TaskRunable.run a null here makes addLogData throw, and the catch there drops
     * that log.
     */
    private synchronized LogUpload getLogUpload() {
        if (logUpload == null) {
            Context context = LogPickGlobalConfig.getConfig().getGlobalContext();
            if (null != context) {
                doInit(context);
            }
        }
        return logUpload;
    }

    /**
     * 添加Info
     */
    public UserInfoLog.Builder userAdd() {
        return new UserInfoLog.Builder(LogType.INFO);
    }

    /**
     * 更新Info
     */
    public UserInfoLog.Builder userUpdate() {
        return new UserInfoLog.Builder(LogType.INFOUPDATE);
    }

    /**
     * 关联用户
     */
    public UserLinkLog.Builder userLink() {
        return new UserLinkLog.Builder();
    }

    /**
     * 开始扫码
     */
    public void addEventScanStart(String pageName) {
        // pageName becomes the timer tag, so a later timer-end call with the same string adds
        // $scan_time to that event.
        trackTimerStart(pageName);
    }

    /**
     * 扫码结束事件
     */
    public EventScanLog.Builder addEventScanEnd(String pageName) {
        return new EventScanLog.Builder(pageName);
    }

    /**
     * 扫码事件
     */
    public EventScanLog.Builder addEventScan() {
        return new EventScanLog.Builder();
    }

    /**
     * 启动应用
     */
    public EventStartAppLog.Builder addEventStartApp() {
        return new EventStartAppLog.Builder();
    }

    /**
     * 退出应用
     */
    public EventEndAppLog.Builder addEventEndApp() {
        return new EventEndAppLog.Builder();
    }

    /**
     * 切换到后台
     */
    public EventBackAppLog.Builder addEventBackApp() {
        return new EventBackAppLog.Builder();
    }

    /**
     * 切换到前台
     */
    public EventFrontAppLog.Builder addEventFrontApp() {
        return new EventFrontAppLog.Builder();
    }

    /**
     * 注册
     */
    public EventRegisterLog.Builder addEventRegister() {
        return new EventRegisterLog.Builder();
    }

    /**
     * 登录
     */
    public EventLoginLog.Builder addEventLogin() {
        return new EventLoginLog.Builder();
    }

    /**
     * 登出
     */
    public EventLogoutLog.Builder addEventLogout() {
        return new EventLogoutLog.Builder();
    }

    /**
     * 编辑资料
     */
    public EventEditProfileLog.Builder addEventEditProfile() {
        return new EventEditProfileLog.Builder();
    }

    /**
     * 点击事件
     */
    public EventClickLog.Builder addEventClick() {
        return new EventClickLog.Builder();
    }

    /**
     * 提交订单
     */
    public EventOrderLog.Builder addEventOrder() {
        return new EventOrderLog.Builder();
    }

    /**
     * 提交订单详情
     */
    public EventOrderDetailLog.Builder addEventOrderDetail() {
        return new EventOrderDetailLog.Builder();
    }

    /**
     * 支付
     */
    public EventPayLog.Builder addEventPay() {
        return new EventPayLog.Builder();
    }

    /**
     * 支付详情
     */
    public EventPayDetailLog.Builder addEventPayDetail() {
        return new EventPayDetailLog.Builder();
    }

    /**
     * 自定义事件
     */
    public EventCustomLog.Builder addEventCustom(String eventName) {
        return new EventCustomLog.Builder(eventName);
    }

    /**
     * 埋点调用
     *
     * @param eventName  事件名称
     * @param properties 事件属性
     */
    public void track(String eventName, JSONObject properties) {
        try {
            // A null timeTag means no duration is attached; "track" is sent as sdk.sdk_method. A
            // missing eventName is only detected later on the worker thread, so it is never thrown
            // to the caller.
            trackEvent(null, LogType.TRACK, eventName, properties, "track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自动埋点调用
     *
     * @param eventName  事件名称
     * @param properties 事件属性
     */
    public void autoTrack(String eventName, JSONObject properties) {
        try {
            trackEvent(null, LogType.TRACK, eventName, properties, "auto_track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a tag to its running timer and is guarded by its own monitor; an entry lives from
     * trackTimerStart until the first end call with that tag.
     */
    private final Map<String, EventTimer> mTrackTimer = new HashMap<>();

    /**
     * 开始计时
     *
     * @param timeTag 事件唯一标识
     */
    public void trackTimerStart(String timeTag) {
        synchronized (mTrackTimer) {
            // Starting again with a tag that is already running replaces its timer and restarts
            // the measurement.
            mTrackTimer.put(timeTag, new EventTimer(TimeUnit.SECONDS));
        }
    }

    /**
     * 结束计时
     *
     * @param timeTag    事件唯一标识
     * @param eventName  事件名称
     * @param properties 事件属性
     */
    public void trackTimerEnd(String timeTag, String eventName, JSONObject properties) {
        try {
            // If timeTag has no running timer, the event is still logged, just without $scan_time.
            trackEvent(timeTag, LogType.TRACK, eventName, properties, "track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束计时 （自动埋点调用）
     *
     * @param timeTag    事件唯一标识
     * @param eventName  事件名称
     * @param properties 事件属性
     */
    public void autoTrackTimerEnd(String timeTag, String eventName, JSONObject properties) {
        try {
            trackEvent(timeTag, LogType.TRACK, eventName, properties, "auto_track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 埋点日志调用
     */
    public void info(JSONObject properties) {
        try {
            // eventName may be null here because run only requires a name for track-type logs.
            trackEvent(null, LogType.INFO, null, properties, "info");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新日志调用
     */
    public void infoUpdate(JSONObject properties) {
        try {
            trackEvent(null, LogType.INFOUPDATE, null, properties, "infoUpdate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关联用户日志调用
     */

    public void infoLink(JSONObject properties) {
        try {
            trackEvent(null, LogType.INFOLINK, null, properties, "infoLink");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get and remove happen under one lock, so each timer is used by at most one end call. All log
     * building runs on LogDataThreadPool, so the caller returns as soon as the task is queued.
     */
    private void trackEvent(String timeTag, LogType logType, String eventName, JSONObject properties, String methodName) {
        EventTimer eventTimer = null;
        if (timeTag != null) {
            synchronized (mTrackTimer) {
                eventTimer = mTrackTimer.get(timeTag);
                mTrackTimer.remove(timeTag);
            }
        }
        LogDataThreadPool.getInstance().execute(new TaskRunable(logType, eventName, properties, methodName, eventTimer));
    }

    /**
     * An inner class, so it reads and writes controller state (imei, isFirst, index, deviceId)
     * from pool threads.
     */
    private class TaskRunable implements Runnable {
        final EventTimer eventTimer;

        private JSONObject properties;
        private LogType logType;
        private String eventName;
        private String methodName;

        TaskRunable(LogType logType, String eventName, JSONObject properties, String methodName, EventTimer eventTimer) {
            this.logType = logType;
            this.eventName = eventName;
            this.properties = properties;
            this.methodName = methodName;
            this.eventTimer = eventTimer;
        }

        @Override
        public void run() {
            try {
                //如果是埋点类型，事件名称不能为空
                if (logType.isTrack()) {
                    // The exception is caught at the end of run, so a track event without a name
                    // is printed and dropped, never uploaded.
                    if (TextUtils.isEmpty(eventName)) {
                        throw new InvalidParameterException("eventName:事件名不能为空");
                    }
                }
                if (TextUtils.isEmpty(imei) && isFirst) {
                    imei = LogPickUtils.getIMEI();
                    isFirst = false;
                }
                // A non-null properties object is the caller's own instance, and
                // mergeEventPropertis adds its keys to it.
                if (properties == null) {
                    properties = new JSONObject();
                }

                //合并事件
                mergeEventPropertis(properties, eventTimer);

                JSONObject log = new JSONObject();
                // SDK 信息
                JSONObject sdk = new JSONObject();
                // user_id comes from the stored app user id, else deviceId. A non-empty
                // $app_userid in properties wins and is saved, so later events without it also use
                // that value.
                String appUserId = LogPickSharePreManager.getManager().getAppUserId();
                if (TextUtils.isEmpty(appUserId)) {
                    appUserId = deviceId;
                }
                if (!TextUtils.isEmpty(properties.optString("$app_userid", ""))) {
                    appUserId = properties.optString("$app_userid", appUserId);
                    LogPickSharePreManager.getManager().saveAppUserId(appUserId);
                }
                // For info and info-update logs: with a non-empty $token_phone and no $push_brand,
                // the lowercased Build.BRAND is added; with an empty $token_phone, $push_brand is
                // always set to "", replacing any value the caller gave.
                if (logType.isInfo() || logType.isInfo_update()) {
                    if (!TextUtils.isEmpty(properties.optString("$token_phone", ""))) {
                        if (TextUtils.isEmpty(properties.optString("$push_brand", ""))) {
                            properties.put("$push_brand", Build.BRAND.toLowerCase());
                        }
                    } else {
                        properties.put("$push_brand", "");
                    }
                }
                sdk.put("sdk_id", "android");
                sdk.put("sdk_version", SDK_VERSION);
                sdk.put("sdk_method", methodName);
                log.put("sdk", sdk);
                log.put("app_id", appId);
                log.put("user_center_id", LogPickSharePreManager.getManager().getAppUserCenterId());
                log.put("product_id", LogPickSharePreManager.getManager().getLtvId());
                log.put("user_id", appUserId);
                log.put("log_type", logType.getLogType());
                // log_time is whole seconds as a string, while log_time_ms below is a number taken
                // from a separate clock read.
                log.put("log_time", String.valueOf(System.currentTimeMillis() / 1000));
                log.put("target_type", "$equipment_id");
                log.put("log_version", "3.0");
                // A random UUID with its hyphens removed, leaving 32 hex characters.
                log.put("log_id", UUID.randomUUID().toString().replaceAll("-", ""));
                log.put("log_time_ms", System.currentTimeMillis());
                // Counts logs built since the process started, beginning at 0, which orders logs
                // that share the same millisecond.
                log.put("log_time_ms_increment", index);
                index++;
                if (logType.isTrack()) {
                    log.put("event_id", eventName);
                }
                // Link logs carry no attr, so the merged properties are not sent; they link
                // deviceId to an empty target_id.
                if (logType.isInfo_link()) {
                    log.put("original_id", deviceId);
                    log.put("link_type", "equipment_id->phone");
                    log.put("target_id", "");
                } else {
                    log.put("attr", properties);
                }
                getLogUpload().addLogData(log);
                LogUtil.d("日志收集:" + eventName, log.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Writes after the caller's values, so any caller key with the same name (such as
         * product_id) is overwritten; $phone and $sku_good_id always end up as "".
         */
        private void mergeEventPropertis(JSONObject properties, EventTimer eventTimer) throws Exception {
            if (null != eventTimer) {
                Double scanTime = Double.valueOf(eventTimer.duration());
                // Only positive durations are added, as the string form of a double; a duration of
                // 12 becomes "12.0".
                if (scanTime > 0) {
                    properties.put("$scan_time", String.valueOf(scanTime));
                }
            }

            properties.put("product_id", productId);
            properties.put("$app_version", appVersion);
            properties.put("$useragent", user_agent);
            properties.put("$sys", "ANDROID");
            properties.put("$sys_version", Build.VERSION.RELEASE);
            properties.put("$network", LogPickUtils.getNetWorkStatus());
            properties.put("$equipment_brand", Build.BRAND);
            properties.put("$equipment_code", Build.PRODUCT);
            properties.put("$channel", TextUtils.isEmpty(channel) ? "" : channel);
            properties.put("$phone_operator", LogPickUtils.getTelephoneOperator());
            // The flag is read when the task runs, not when the event was queued.
            if (!getInstance().isCloseCatchImei()) {
                properties.put("imei", imei);
            }
            properties.put("android_id", android_id);
            properties.put("mac", mac);
            // Computed again on each run, unlike the deviceId field cached in the constructor.
            properties.put("$equipment_id", LogPickUtils.getDeviceId());
            properties.put("$phone", "");
            properties.put("$sku_good_id", "");
        }
    }

    /**
     * 取消定时任务
     */
    public void cancelTimerUploadInfoTask() {
        if (logUpload == null) {
            return;
        }
        logUpload.cancelTimerUploadInfoTask();
    }

    /**
     * 生成上传日志
     */
    public void buildLogBeforeUpload(boolean fromTimerTask) {
        if (logUpload == null) {
            return;
        }
        logUpload.buildLogBeforeUpload(fromTimerTask);
    }

    /**
     * 启动上传缓存的请求
     */
    public void uploadDiskLogRecord() {
        // Runs on the pool and goes through getLogUpload, so it can create the LogUpload, unlike
        // the two methods above.
        LogDataThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                LogUpload upload = getLogUpload();
                if (upload != null) {
                    upload.uploadCache();
                }
            }
        });
    }

    /**
     * 不进行Fragment全屏追踪
     */
    public void setCloseAutoTrackFragmentScreen(boolean isCloseAutoTrackFragmentScreen) {
        this.isCloseAutoTrackFragmentScreen = isCloseAutoTrackFragmentScreen;
    }

    public boolean isCloseAutoTrackFragmentScreen() {
        return isCloseAutoTrackFragmentScreen;
    }

    /**
     * 不进行全自动启动应用的追踪
     */
    public void setCloseAutoTrackStartApp(boolean isCloseAutoTrackStartApp) {
        this.isCloseAutoTrackStartApp = isCloseAutoTrackStartApp;
    }

    public boolean isCloseAutoTrackStartApp() {
        return isCloseAutoTrackStartApp;
    }

    public LogPickController setPhone(String phone) {
        return this;
    }

    /**
     * 设置不需要采集imei的属性
     */
    public void setCloseCatchImei(boolean isCloseCatchImei) {
        this.isCloseCatchImei = isCloseCatchImei;
    }

    public boolean isCloseCatchImei() {
        return isCloseCatchImei;
    }

    /**
     * 设置关闭Log
     */
    public void setCloseLog(boolean isClose) {
        // The flag is inverted: closing logs turns LogUtil debug output off.
        LogUtil.setDebug(!isClose);
    }

    //设置是否用测试地址
    public void setTestUrl(boolean useTestUrl) {
        // Has an effect only on a LogUpload that already exists.
        if (logUpload != null) {
            logUpload.setTestUrl(useTestUrl);
        }
    }

    /**
     * 设置Activity页面名称
     */
    public void setPageName(Activity activity, String pageName) {
        // The key comes from LogPickUtils.getNameKey, so naming the same key again replaces the
        // earlier name.
        scanActivityMap.put(LogPickUtils.getNameKey(activity), pageName);
    }

    /**
     * 获取页面名称
     */
    public Map<String, String> getScanActivityMap() {
        // Returns the live map itself, so changes made through it change the controller's state.
        return scanActivityMap;
    }

    /**
     * 设置Fragment页面名称
     */
    public void setPageName(Fragment fragment, String pageName) {
        scanFragmentMap.put(LogPickUtils.getNameKey(fragment), pageName);
    }

    public Map<String, String> getScanFragmentMap() {
        return scanFragmentMap;
    }

    /**
     * 设置View 名称
     */
    public void setViewName(View view, String name) {
        if (view != null) {
            // A null view is ignored; otherwise the name is stored as a tag under
            // auto_track_tag_view_name.
            view.setTag(R.id.auto_track_tag_view_name, name);
        }
    }

    /**
     * 设置此 View 不被自动追踪
     */
    public void setViewIgnore(View view) {
        if (view != null) {
            // Marked with the string "1" under auto_track_tag_view_ignored.
            view.setTag(R.id.auto_track_tag_view_ignored, "1");
        }
    }

    public boolean isTimeContain(String key) {
        if (mTrackTimer == null) {
            return false;
        }
        synchronized (mTrackTimer) {
            // True only between trackTimerStart and the first end call for this key.
            if (mTrackTimer.containsKey(key)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Deprecated
    public void addScanRecord(Activity activity) {
    }

}
