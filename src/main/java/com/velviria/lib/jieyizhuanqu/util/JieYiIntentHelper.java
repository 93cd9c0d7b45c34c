/*
 * Starts the order-record or home activity from the given activity with a plain explicit intent
 * that carries no extras or flags.
 */
package com.velviria.lib.jieyizhuanqu.Util;

import android.app.Activity;
import android.content.Intent;

import com.velviria.lib.jieyizhuanqu.ui.activity.JieYiHomeActivity;
import com.velviria.lib.jieyizhuanqu.ui.activity.OrderRecordActivity;

public class JieYiIntentHelper {


    /**
     * 跳转订单记录页
     */
    public static void launchOrderListActivity(Activity activity) {
        Intent intent = new Intent(activity, OrderRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转主页
     */
    public static void launchHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, JieYiHomeActivity.class);
        activity.startActivity(intent);
    }
}
