/*
 * Registers the app with the Getui push service: it initializes the SDK with its service class,
 * routes incoming messages to GeTuiIntentService, then binds the device UUID as an alias.
 */
package com.velviria.push.core.bizs.register;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.velviria.push.core.bizs.messagehandle.getui.GeTuiIntentService;

import oms.mmc.util.Util;

/**
 * 个推
 * */

public class GetuiRegister implements IRegister {

    @Override
    public void register(Context mContext, String resourcePackageName) {
        PushManager.getInstance().initialize(mContext, PushService.class);
        PushManager.getInstance().registerPushIntentService(mContext, GeTuiIntentService.class);
        //绑定别名
        PushManager.getInstance().bindAlias(mContext, Util.getUUID(mContext));
    }
}
