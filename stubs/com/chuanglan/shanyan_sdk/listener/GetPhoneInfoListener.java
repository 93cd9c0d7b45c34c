// Stand-in for ShanYan one-key login's GetPhoneInfoListener (com.chuanglan.shanyan_sdk, a sign-in service, not
// served).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
