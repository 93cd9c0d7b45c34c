/*
 * Turns Android activity lifecycle callbacks into tracking events. Activities that implement
 * LogPickLifecycleObserver mark the session. Their creation flushes cached logs, starts tracking
 * and may send $StartApp. Their destruction clears the page-title map, records $EndApp, builds
 * logs for upload and cancels the timed upload task. Every activity also gets page-view timing:
 * onActivityStarted opens a timer and onActivityStopped closes it as a $Scan event, so both must
 * derive the same time key from the same activity.
 */
package com.velviria.lamandys.liba_datapick.compent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.velviria.lamandys.liba_datapick.LogPickController;
import com.velviria.lamandys.liba_datapick.constants.LogConstants;
import com.velviria.lamandys.liba_datapick.sp.LogPickSharePreManager;
import com.velviria.lamandys.liba_datapick.utils.AutoTrackUtil;
import com.velviria.lamandys.liba_datapick.utils.LogPickUtils;
import com.velviria.lamandys.liba_datapick.utils.LogUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * 自动埋点的生命周期的回调
 */
public class LogPickLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The cast below is only reached after this instanceof test, and activities that fail it
        // skip the whole session-start block.
        if (isMainActivity(activity)){
            //先上传缓存日志
            LogPickController.getInstance().uploadDiskLogRecord();
            ((LogPickLifecycleObserver)activity).startAppLogPick();

            //$StartApp
            if (!"O01".equals(LogPickSharePreManager.getManager().getAppId()) &&
                (!LogPickController.getInstance().isCloseAutoTrackStartApp())) {
                    // Reached only when the stored app id is not "O01" and app-start auto-tracking
                    // is not switched off; the event carries an empty property object.
                    JSONObject jsonObject1 = new JSONObject();
                    LogPickController.getInstance().autoTrack("$StartApp",
                            jsonObject1);
                }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        //构建key,一定和onStop里的key保持一致
        String timeKey = LogPickUtils.getTimeKey(activity);
        //记录浏览开始,供后续onStop里计算
        LogPickController.getInstance().addEventScanStart(timeKey);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        //$Scan 当前activity的onStop时候，生成日志
        try {
            // The title starts from AutoTrackUtil and is replaced by the entry stored under this
            // activity's name key in the scan map; a null or empty stored value keeps the
            // AutoTrackUtil title.
            String pageName = AutoTrackUtil.getPageTitle(activity, null);
            String nameKey = LogPickUtils.getNameKey(activity);
            Map<String, String> map = LogPickController.getInstance().getScanActivityMap();
            if (map.containsKey(nameKey)) {
                String pageName1 = map.get(nameKey);
                if (!TextUtils.isEmpty(pageName1)) {
                    pageName = pageName1;
                }
            }
            String timeKey = LogPickUtils.getTimeKey(activity);
            JSONObject jsonObject = new JSONObject();
            //前面页面 $title 后面页面 $screen_name
            jsonObject.put(LogConstants.Autotrack.ELEMENT_TITLE, pageName);
            jsonObject.put(LogConstants.Autotrack.SCREEN_NAME, activity.getClass().getCanonicalName());
            LogUtil.d("自动埋点" + ":onActivityStopped:" + jsonObject.toString());
            // Closes the timer opened in onActivityStarted under the same time key and emits it as
            // $Scan with the title and the class's canonical name; any exception, such as a
            // JSONException from put, is printed and the callback returns normally.
            LogPickController.getInstance().autoTrackTimerEnd(timeKey,"$Scan",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (isMainActivity(activity)) {
            Map<String, String> map = LogPickController.getInstance().getScanActivityMap();
            // Clears the map returned by the controller, so page titles registered for
            // onActivityStopped are discarded at session end.
            map.clear();
            //退出记录日志 上传
            JSONObject jsonObject = new JSONObject();
            LogPickController.getInstance().autoTrack("$EndApp", jsonObject);
            LogPickController.getInstance().buildLogBeforeUpload(false);
            //取消定时任务
            LogPickController.getInstance().cancelTimerUploadInfoTask();
        }
    }

    private boolean isMainActivity(Activity activity){
        return activity instanceof LogPickLifecycleObserver;
    }


}
