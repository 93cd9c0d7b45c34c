/*
 * Holds the Meizu app id and key given at construction and passes both, with the context, to
 * MeizuRegister when register is called. The values are not checked here.
 */
package com.velviria.push.core.bizs.register.phonesystempush;

import android.content.Context;

import org.android.agoo.mezu.MeizuRegister;

/**
 * 魅族
 */

public class MeiZuSystemPush implements IPhoneSystemPush {

    private String meizuAppId;
    private String meizuAppKey;

    public MeiZuSystemPush(String meizuAppId, String meizuAppKey) {
        this.meizuAppId = meizuAppId;
        this.meizuAppKey = meizuAppKey;
    }

    @Override
    public void register(Context context) {
        MeizuRegister.register(context, meizuAppId, meizuAppKey);
    }
}
