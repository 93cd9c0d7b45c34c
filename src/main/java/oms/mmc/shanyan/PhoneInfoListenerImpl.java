/*
 * Implements the SDK phone-info listener with an empty handler, so every status report is ignored.
 */
package oms.mmc.shanyan;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;

/**
 * sdk获取手机信息的回调
 *
 */

class PhoneInfoListenerImpl implements GetPhoneInfoListener {

    @Override
    public void getPhoneInfoStatus(int code, String result) {
    }
}
