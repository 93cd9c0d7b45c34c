// Stand-in for ShanYan one-key login's OneKeyLoginListener (com.chuanglan.shanyan_sdk, a sign-in service, not
// served).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
