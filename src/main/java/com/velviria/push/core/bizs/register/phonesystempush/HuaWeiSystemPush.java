/*
 * Wraps the Huawei vendor channel. register casts the context to Application, so callers must pass
 * an Application or the cast throws.
 */
package com.velviria.push.core.bizs.register.phonesystempush;

import android.app.Application;
import android.content.Context;

import org.android.agoo.huawei.HuaWeiRegister;

/**
 * 华为
 */

public class HuaWeiSystemPush implements IPhoneSystemPush {


    public HuaWeiSystemPush() {
    }

    @Override
    public void register(Context context) {
        HuaWeiRegister.register((Application) context);
    }
}
