/*
 * Wraps the Xiaomi vendor channel: the app id and key given at construction are passed, with the
 * context, to MiPushRegistar whenever register is called.
 */
package com.velviria.push.core.bizs.register.phonesystempush;

import android.content.Context;

import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * 小米
 */

public class XiaoMiSystemPush implements IPhoneSystemPush {

    private String xiaomiAppId;
    private String xiaomiAppKey;

    public XiaoMiSystemPush(String xiaomiAppId, String xiaomiAppKey) {
        this.xiaomiAppId = xiaomiAppId;
        this.xiaomiAppKey = xiaomiAppKey;
    }

    @Override
    public void register(Context context) {
        MiPushRegistar.register(context, xiaomiAppId, xiaomiAppKey);
    }
}
