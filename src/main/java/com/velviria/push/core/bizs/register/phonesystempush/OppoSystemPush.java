/*
 * Wraps the Oppo vendor channel: the app key and secret fixed at construction are passed
 * unchecked, with the context, to OppoRegister on each register call.
 */
package com.velviria.push.core.bizs.register.phonesystempush;

import android.content.Context;

import org.android.agoo.oppo.OppoRegister;

/**
 * oppo
 */

public class OppoSystemPush implements IPhoneSystemPush {

    private final String oppoAppKey;
    private final String oppoAppSecret;

    public OppoSystemPush(String oppoAppKey, String oppoAppSecret) {
        this.oppoAppKey = oppoAppKey;
        this.oppoAppSecret = oppoAppSecret;
    }

    @Override
    public void register(Context context) {
        OppoRegister.register(context, oppoAppKey, oppoAppSecret);
    }
}
