/*
 * Static shortcut that reads the push device token from the MMCPushAgent singleton.
 */
package com.velviria.push.core.util;

import android.content.Context;

import com.velviria.push.core.MMCPushAgent;

/**
 * 友盟推送工具
 */
public class UmengPushUtil {

    /**
     * 友盟推送的设备Token,还没有时为空字符串
     */
    public static String getDeviceToken(Context context) {
        return MMCPushAgent.getInstance().getUmengToken(context);
    }
}
