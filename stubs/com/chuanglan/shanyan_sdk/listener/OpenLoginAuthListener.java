// Stand-in for ShanYan one-key login's OpenLoginAuthListener (com.chuanglan.shanyan_sdk, a sign-in service, not
// served).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {

    void getOpenLoginAuthStatus(int code, String result);
}
