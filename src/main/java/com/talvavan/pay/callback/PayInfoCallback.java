/*
 * Hooks that follow a pay page from creation to destruction, each given a PayCallbackModel; being
 * Serializable lets an instance sit inside the serialized PayParams.
 */
package com.talvavan.pay.callback;

import com.talvavan.pay.model.PayCallbackModel;

import java.io.Serializable;

/**
 * 支付过程的事件，随PayParams传给支付页面
 */
public interface PayInfoCallback extends Serializable {
    void onPayViewCreated(PayCallbackModel model);

    void onPayBtnClick(PayCallbackModel model);

    void onPaySuccess(PayCallbackModel model);

    void onPayViewDestroy(PayCallbackModel model);
}
