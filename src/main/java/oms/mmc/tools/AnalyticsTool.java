/*
 * Wraps Umeng analytics with a preInit that only registers appkey and channel, a one-time full
 * init, and event reporting. Every event method, whatever its name, ends in one of the two onEvent
 * overloads. Those log the event through L.d under logTag and then forward it to Umeng. Errors
 * skip that path and go straight to MobclickAgent.reportError.
 */
package oms.mmc.tools;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import oms.mmc.util.L;

/**
 * 统计工具：友盟的初始化与事件上报，经 Umeng 完成
 */
public class AnalyticsTool {

    /**
     * Tag for the debug log of every event. Only a non-empty value passed to init(String) replaces
     * it.
     */
    private static String logTag = "AnalyticsTool";
    /**
     * Read and written only inside the synchronized init(Context), so setupUmeng runs at most once
     * per process even with concurrent callers.
     */
    private static boolean initialized = false;

    /**
     * 设置统计日志的标签
     */
    public static void init(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            logTag = tag;
        }
    }

    /**
     * 预初始化：不采集设备信息，只登记 appkey 和渠道
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, Umeng.getUmengAppKey(context), Umeng.getUmengChannel(context));
    }

    /**
     * 正式初始化友盟，只做一次
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        // The flag is set before setupUmeng runs, so if setupUmeng throws, later calls do not
        // retry it.
        initialized = true;
        Umeng.setupUmeng(context);
    }

    /**
     * 推送的启动统计
     */
    public static void initStatistics(Context context) {
        Umeng.umengPushStatistics(context);
    }

    public static void onActivityCreate(Activity activity) {
        // Activity creation reports the same push statistics as initStatistics.
        Umeng.umengPushStatistics(activity);
    }

    public static String getChannel(Context context) {
        return Umeng.getUmengChannel(context);
    }

    public static String getUmengChannel(Context context) {
        return Umeng.getUmengChannel(context);
    }

    public static String getProperties(Context context, String key) {
        return Umeng.getProperties(context, key);
    }

    public static void onEvent(Context context, String eventId) {
        L.d(logTag, eventId);
        Umeng.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        // Event and label are logged joined by a comma, for example "share,wechat".
        L.d(logTag, eventId + "," + label);
        Umeng.onEvent(context, eventId, label);
    }

    public static void onEventLabel(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void onEventWithLabel(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void trackEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void trackEventWithLabel(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void trackPage(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void logEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void logEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void recordEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    /**
     * 上报一条错误
     */
    public static void recordFailure(Context context, String tag, String message) {
        L.e(tag, message);
        // The tag is prefixed so the report keeps its source; tag "Pay" with message "timeout"
        // reports "Pay: timeout".
        MobclickAgent.reportError(context, tag + ": " + message);
    }
}
