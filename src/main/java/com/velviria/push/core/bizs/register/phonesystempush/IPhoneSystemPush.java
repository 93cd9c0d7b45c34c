/*
 * Single-method contract for registering the device with a push channel.
 */
package com.velviria.push.core.bizs.register.phonesystempush;

import android.content.Context;

/**
 * 手机系统推送(厂商通道)
 */
public interface IPhoneSystemPush {

    void register(Context context);
}
