// Stand-in for MobTech's MobSDK (not served): keeps the app context it is initialised with.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.context = context.getApplicationContext();
    }
}
