/*
 * Declares the getters through which the host app supplies values to this library; the JS bridge
 * reads getClientInfo for local user JSON and getUseId when starting payment.
 */
package com.velviria.lib.jieyizhuanqu.Interface;

import com.velviria.lib.jieyizhuanqu.bean.JieYiClientData;

/**
 * 第三方java提供的参数回调
 */
public interface JieYiBaseCallModel {

    String getAppId();

    String getUseId();

    String getAccessToken();

    boolean getIsGm();

    String getChannel();

    String getProductId();

    String getHomeUrlChannel();

    JieYiClientData getClientInfo();

    @Deprecated
    boolean getEnableAliPay();

    @Deprecated
    boolean getEnabUnionPay();

    @Deprecated
    boolean getEnabWxPay();

    @Deprecated
    boolean getIsWxV3();
}
