/*
 * Hooks into the Android activity lifecycle to drive EventTracker's app-start, app-end and
 * page-view events. Only activities implementing LogPickLifecycleObserver mark the start, on
 * creation, and the end, on destruction. Start triggers an upload and the observer's own
 * startAppLogPick; end records $EndApp, then turns off uploads and flushes the buffer. For every
 * activity, onActivityStarted ends a scan and onActivityStopped reports a $Scan event, both keyed
 * by DeviceUtils.getPageName. The page title comes from PageTitles unless EventTracker's info
 * attributes override it.
 */
package com.velviria.lamandys.liba_datapick.compent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import app.lifecycle.tracker.EventTracker;
import app.lifecycle.tracker.session.UserSession;
import app.lifecycle.tracker.util.DeviceUtils;
import app.lifecycle.tracker.util.PageTitles;
import app.lifecycle.tracker.util.SdkLogger;

import java.util.Map;

import org.json.JSONObject;

/**
 * App 生命周期监听器。
 */
public class AppLogPickCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * 是否是日志采集界面
     * @param activity Activity实例
     * @return true 是，false 否
     */
    private boolean isLogPickActivity(Activity activity) {
        // Decides which activities bracket the app's start and end; all others produce only page
        // events.
        return activity instanceof LogPickLifecycleObserver;
    }

    /**
     * Activity创建方法
     * @param activity Activity实例
     * @param savedInstanceState 写入传递数据
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (isLogPickActivity(activity)) {
            EventTracker.getInstance().uploadAsync();
            ((LogPickLifecycleObserver) activity).startAppLogPick();

            // $StartApp is skipped for the channel "O01" and whenever the tracker reports isCache.
            if (!"O01".equals(UserSession.getInstance().getChannel())) {
                if (!EventTracker.getInstance().isCache()) {
                    JSONObject properties = new JSONObject();
                    EventTracker.getInstance().trackAuto("$StartApp",properties);
                }
            }
        }
    }

    /**
     * Activity回收方法
     * @param activity Activity实例
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (isLogPickActivity(activity)) {

            // Title overrides are cleared before the end event, so none survive past this
            // activity.
            EventTracker.getInstance().getInfoAttrs().clear();

            JSONObject properties = new JSONObject();
            EventTracker.getInstance().trackAuto("$EndApp", properties);

            // The end event is tracked before uploads are turned off and the buffer is flushed.
            EventTracker.getInstance().setUploadEnabled(false);
            EventTracker.getInstance().flushBuffer();

        }
    }

    /**
     * Activity 暂停方法。
     *
     * @param activity Activity实例。
     */
    @Override
    public void onActivityPaused(Activity activity) {

    }

    /**
     * Activity 恢复回调方法。
     *
     * @param activity Activity实例。
     */
    @Override
    public void onActivityResumed(Activity activity) {

    }

    /**
     * Activity 数据保存方法
     * @param activity Activity实例。
     * @param outState 输出数据。
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * Activity 启动方法
     * @param activity Activity 实例
     */
    @Override
    public void onActivityStarted(Activity activity) {

        // Runs for every activity, not only the observer.
        String scanUrl = DeviceUtils.getPageName(activity);
        EventTracker.getInstance().endScan(scanUrl);

    }

    /**
     * Activity 停止方法
     * @param activity Activity 实例
     */
    @Override
    public void onActivityStopped(Activity activity) {

        try {
            // 设置页面标题
            String title = PageTitles.getTitle(activity,null);
            String currentActivityName = DeviceUtils.getPageKey(activity);
            Map<String, String> infoAttrs = EventTracker.getInstance().getInfoAttrs();
            // A non-empty entry under the page key replaces the PageTitles title; an empty entry
            // is ignored.
            if (infoAttrs.containsKey(currentActivityName)) {
                String tempTitle = infoAttrs.get(currentActivityName);
                if (!TextUtils.isEmpty(tempTitle)) {
                    title = tempTitle;
                }
            }
            String scanUrl = DeviceUtils.getPageName(activity);
            // 上报页面事件
            JSONObject properties = new JSONObject();
            properties.put("$title", title);
            properties.put("$screen_name", activity.getClass().getCanonicalName());
            SdkLogger.debug("自动埋点:onActivityStopped:" + properties.toString());
            // Tagged with the same page name that onActivityStarted passed to endScan.
            EventTracker.getInstance().trackAutoWithScan(scanUrl, "$Scan", properties);

        } catch (Exception e) {
            // Any failure, such as a JSONException from put, is printed and the page event is
            // dropped.
            e.printStackTrace();
        }

    }
}
