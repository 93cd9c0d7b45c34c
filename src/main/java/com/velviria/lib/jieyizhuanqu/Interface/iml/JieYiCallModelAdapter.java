/*
 * Default implementations of the call-model interface, so a subclass only has to supply the
 * members this adapter leaves abstract. User id and access token default to empty strings, union
 * pay and the GM flag default to off, and WeChat pay, Alipay and the WeChat V3 flag default to on.
 */
package com.velviria.lib.jieyizhuanqu.Interface.iml;

import androidx.annotation.NonNull;

import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseCallModel;

public abstract class JieYiCallModelAdapter implements JieYiBaseCallModel {
    @Override
    @NonNull
    public String getUseId() {
        return "";
    }

    @Override
    @NonNull
    public String getAccessToken() {
        return "";
    }

    @Override
    @Deprecated
    public boolean getEnabUnionPay() {
        return false;
    }

    @Override
    @Deprecated
    public boolean getEnabWxPay() {
        return true;
    }

    @Override
    @Deprecated
    public boolean getEnableAliPay() {
        return true;
    }

    @Override
    public boolean getIsGm() {
        return false;
    }

    @Override
    @Deprecated
    public boolean getIsWxV3() {
        return true;
    }
}
