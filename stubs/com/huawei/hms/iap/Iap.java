// Stand-in for Huawei IAP (com.huawei.hms:iap, not served), a billing service that is not rebuilt.
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }
}
