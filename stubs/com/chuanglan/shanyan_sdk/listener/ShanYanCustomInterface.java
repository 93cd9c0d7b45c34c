// Stand-in for ShanYan one-key login's ShanYanCustomInterface (com.chuanglan.shanyan_sdk, a sign-in
// service, not served): click on a custom view of the login page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {

    void onClick(Context context, View view);
}
