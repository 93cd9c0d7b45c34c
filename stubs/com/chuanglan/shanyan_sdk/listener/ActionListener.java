// Stand-in for ShanYan one-key login's ActionListener (com.chuanglan.shanyan_sdk, a sign-in service, not
// served).
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {

    void ActionListner(int eventType, int type, String data);
}
