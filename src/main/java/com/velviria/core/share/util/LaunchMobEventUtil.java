/*
 * Reports launch-image and dialog show/click events to analytics: the caller passes one Event
 * constant, and recordLaunchEvent sends it under the fixed event id mmc_launch_page with that
 * constant's message as the label.
 */
package com.velviria.core.share.util;

import android.content.Context;

import oms.mmc.tools.AnalyticsTool;

/**
 * <p>
 * 统计启动图和弹窗的展示和点击情况
 * </p>
 */
public class LaunchMobEventUtil {

    /**
     * 录入启动页事件
     *
     * @param context 上下文
     * @param event   事件
     */
    public static void recordLaunchEvent(Context context, Event event) {
        AnalyticsTool.onEventWithLabel(context.getApplicationContext(), "mmc_launch_page", event.getMsg());
    }

    /**
     * Each constant carries the label string that analytics records, so renaming a message changes
     * the recorded label.
     */
    public enum Event {
        //启动图
        SHOW_LAUNCH_IMAGE("展示启动图"),
        ONCLICK_LAUNCH_IMAGE("点击启动图"),
        //弹窗
        SHOW_DIALOG_IMAGE("展示弹窗"),
        ONCLICK_DIALOG_IMAGE("点击弹窗");

        private String mMsg;

        Event(String msg) {
            mMsg = msg;
        }

        public String getMsg() {
            return mMsg;
        }
    }
}
