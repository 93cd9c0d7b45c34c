/*
 * No-op defaults for the payment success, payment failure and client-saving callbacks, so a
 * subclass overrides only the events it handles and implements the rest of the interface.
 */
package com.velviria.lib.jieyizhuanqu.Interface.iml;

import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseClickListener;
import com.velviria.lib.jieyizhuanqu.bean.JieYiClientData;

public abstract class JieYiClickAdapterListener implements JieYiBaseClickListener {

    @Override
    public void onPaySuccess(String orderNo) {

    }

    @Override
    public void onPayFailure(String errorMsg) {

    }

    @Override
    public void saveSingleClient(JieYiClientData jieYiClientData) {

    }
}
