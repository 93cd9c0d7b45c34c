// Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push is served only as 6.0.1 with native
// libraries and without UPushRegisterCallback): a push channel can't be reached here, so it keeps
// the app's settings and handlers and registers nothing; register reports the failure.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {

    private static PushAgent instance;

    /**
     * The served common SDK (com.umeng.umsdk:common 9.5.2) looks this field up by name to tell a push SDK of
     * 6.2.0 or later, the ones it works with; without it its init toasts that the push SDK is too old.
     */
    static boolean isZyb;

    private final Context context;
    private boolean started;
    private String registrationId;
    private String resourcePackageName;
    private String notificationChannelName;
    private int notificationPlaySound;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Marks the app as started, as the SDK's launch statistics do.
     */
    public void onAppStart() {
        started = true;
    }

    /**
     * The device token, or null until a registration has succeeded (never here).
     */
    public String getRegistrationId() {
        return registrationId;
    }

    public void register(UPushRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "push service unavailable");
        }
    }

    public void setResourcePackageName(String resourcePackageName) {
        this.resourcePackageName = resourcePackageName;
    }

    public void setNotificationChannelName(String notificationChannelName) {
        this.notificationChannelName = notificationChannelName;
    }

    public void setNotificationPlaySound(int notificationPlaySound) {
        this.notificationPlaySound = notificationPlaySound;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }
}
