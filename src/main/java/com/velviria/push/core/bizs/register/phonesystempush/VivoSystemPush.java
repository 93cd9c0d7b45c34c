/*
 * Wraps the Vivo vendor channel: register hands only the context to VivoRegister, with no
 * credentials needed.
 */
package com.velviria.push.core.bizs.register.phonesystempush;

import android.content.Context;

import org.android.agoo.vivo.VivoRegister;

/**
 * vivo
 */

public class VivoSystemPush implements IPhoneSystemPush {


    public VivoSystemPush() {
    }

    @Override
    public void register(Context context) {
        VivoRegister.register(context);
    }
}
