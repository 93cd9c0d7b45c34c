/*
 * Connects payment results to the base pay-version manager. An activity result goes to
 * setPayResult with this object as the order listener. Each order callback then becomes the base
 * class's success, failure or cancel hook. Only the order id is passed on for a success, and the
 * user key and service content are dropped.
 */
package oms.mmc.web;

import android.content.Intent;
import android.os.Bundle;

import oms.mmc.pay.MMCPayController;
import oms.mmc.versionhelper.BasePayVersionManager;

public class WebPayVersionManager extends BasePayVersionManager implements MMCPayController.OnOrderResult {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        setPayResult(resultCode, data, this);
    }

    @Override
    public void onPaySuccessed(String userKey, String orderId, MMCPayController.ServiceContent serviceContent) {
        onPaySuccess(orderId);
    }

    @Override
    public void onPayFailture(String userKey, String orderId, MMCPayController.ServiceContent serviceContent) {
        onPayFailture();
    }

    @Override
    public void onPayCancel(String userKey, String orderId, MMCPayController.ServiceContent serviceContent) {
        onPayCancel();
    }
}
