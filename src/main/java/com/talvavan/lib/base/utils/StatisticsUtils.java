/*
 * Reports a first-install custom event to Umeng analytics through MobclickAgent.
 */
package com.talvavan.lib.base.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 *
 * 数据统计
 */
public class StatisticsUtils {


    /**
     * 第一次安装
     * @param context
     */
    public static void reportFirstInstall(Context context) {
        MobclickAgent.onEvent(context,"V607_First_Install","第一次安装进入首页");
    }

}
