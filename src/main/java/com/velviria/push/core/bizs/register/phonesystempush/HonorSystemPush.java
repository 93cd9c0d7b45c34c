/*
 * Wraps the Honor vendor channel: register hands the context to HonorRegister with no extra
 * credentials.
 */
package com.velviria.push.core.bizs.register.phonesystempush;

import android.content.Context;

import org.android.agoo.honor.HonorRegister;

/**
 * 荣耀
 */

public class HonorSystemPush implements IPhoneSystemPush {


    public HonorSystemPush() {
    }

    @Override
    public void register(Context context) {
        HonorRegister.register(context);
    }
}
