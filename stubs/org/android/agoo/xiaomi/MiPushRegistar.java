// Stand-in for Umeng's Xiaomi vendor push channel (org.android.agoo): no vendor push service here,
// so registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
