/*
 * Wraps every call to the EventTracker analytics library behind a reflection check, so login code
 * can report events whether or not that library is on the classpath. Each public method first
 * calls isAnalyticsMissing and returns silently when it reports true. Otherwise it builds one
 * request from the shared EventTracker instance and either sends or uploads it. No state is kept
 * between calls.
 */
package com.velviria.talvavan.login.helper;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.lifecycle.tracker.EventTracker;

/**
 * 数据分析
 * 将数据分析进行分离分装处理，防止因为代码导致的问题
 */
public class AnalyticsUtil {

    public static void trackEvent(String event) {

        if (isAnalyticsMissing()) return;

        // The event name is the only field set on this request, and it is passed through without
        // any check.
        EventTracker.getInstance().newScanRequest().setName(event).build().send();
    }

    public static void trackDefaultEvent() {
        if (isAnalyticsMissing()) return;
        EventTracker.getInstance().newLinkRequest().build().send();
    }

    public static void trackPhoneLogin() {
        if (isAnalyticsMissing()) return;
        EventTracker.getInstance().newPhoneRequest("phone").build().send();
    }

    /**
     * @param info TalvavanUserInFo
     * @param pre  String
     */
    public static void trackUserProfileUpdate(TalvavanUserInFo info, String pre, String bindType, String loginType, String userType) {

        if (isAnalyticsMissing()) return;

        // info must be non-null because it is dereferenced for several fields. The account field
        // reuses the phone number instead of a separate account value.
        EventTracker.getInstance().newInfoBuilder()
                .setUserId(info.getUserId())
                .setPre(pre)
                .setNickName(info.getNickName())
                .setPhone(info.getPhone())
                .setBindType(bindType)
                .setEmail(info.getEmail())
                .setLoginType(loginType)
                .setUserType(userType)
                .setAccount(info.getPhone())
                .build().upload();
    }

    /**
     * @param info TalvavanUserInFo
     */
    public static void trackUserAction(TalvavanUserInFo info) {
        if (isAnalyticsMissing()) return;

        EventTracker.getInstance().newTrackBuilder().setUserId(info.getUserId()).build().upload();
    }

    public static void trackUserEdit(TalvavanUserInFo info, String pre, String bindType, String loginType, String userType) {

        if (isAnalyticsMissing()) return;

        // Sets the same fields as trackUserProfileUpdate, but through the info-update builder
        // instead of the info builder.
        EventTracker.getInstance().newInfoUpdateBuilder()
                .setUserId(info.getUserId())
                .setPre(pre)
                .setNickName(info.getNickName())
                .setPhone(info.getPhone())
                .setBindType(bindType)
                .setEmail(info.getEmail())
                .setLoginType(loginType)
                .setUserType(userType)
                .setAccount(info.getPhone())
                .build().upload();
    }

    /**
     * Probes by class name on every call with no caching, so when the library is absent each
     * tracking call prints a stack trace.
     */
    private static boolean isAnalyticsMissing() {
        try {
            Class.forName("app.lifecycle.tracker.EventTracker");
            return false;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // 数据分析库不存在
            return true;
        }
    }
}
