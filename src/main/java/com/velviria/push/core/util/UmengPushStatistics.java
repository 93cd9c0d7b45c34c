/*
 * Reports push analytics through Umeng. click and show each log their own event, then both log the
 * device brand, model and SDK level, and whether the push came through a system channel.
 */
package com.velviria.push.core.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import oms.mmc.tools.Umeng;

/**
 * 友盟埋点统计
 */

public class UmengPushStatistics {

    private static final String BASE_PUSH_CLICK = "base_push_click";
    private static final String BASE_PUSH_SHOW = "base_push_show";
    private static final String BASE_PUSH_BRAND = "base_push_brand";
    private static final String BASE_PUSH_MODEL = "base_push_model";
    private static final String BASE_PUSH_SYSTEM = "base_push_system";
    //是否是系统消息
    private static final String BASE_PUSH_SYSTEM_PUSH= "base_push_system_push";

    //点击次数
    public static void click(Context context, boolean isSystemPush) {
        Umeng.onEvent(context, BASE_PUSH_CLICK);
        //参数 机型 +推送状态 是否是系统消息
        pushSystemMessage(context,isSystemPush);
    }

    //展示次数
    public static void show(Context context, boolean isSystemPush) {
        Umeng.onEvent(context, BASE_PUSH_SHOW);
        pushSystemMessage(context,isSystemPush);
    }

    /**
     * Each non-empty device value is logged as an event value. For system pushes the event id is
     * the bare prefix "sy_" instead of the brand, model or system key, so all three share one id.
     * The final event always logs a label naming the channel kind.
     */
    private static void pushSystemMessage(Context context, boolean isSystemPush) {
        String brand = Build.BRAND;
        String model = Build.MODEL;
        // An int concatenated with an empty string is never empty, so the SDK event below is
        // always sent.
        String SDKVersion = Build.VERSION.SDK_INT+"";
        if (!TextUtils.isEmpty(brand)) {
            Umeng.onEvent(context,isSystemPush?"sy_" :BASE_PUSH_BRAND,brand);
        }

        if (!TextUtils.isEmpty(model)) {
            Umeng.onEvent(context,isSystemPush?"sy_" :BASE_PUSH_MODEL,model);
        }
        if(!TextUtils.isEmpty(SDKVersion)) {
            Umeng.onEvent(context,isSystemPush?"sy_" :BASE_PUSH_SYSTEM,SDKVersion);
        }
        Umeng.onEvent(context,BASE_PUSH_SYSTEM_PUSH,isSystemPush ? "系统渠道":"正常渠道");
    }
}
