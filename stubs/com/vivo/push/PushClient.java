// Stand-in for the vivo push SDK's PushClient: no vendor push service here, so no register id.
package com.vivo.push;

import android.content.Context;

public class PushClient {

    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public String getRegId() {
        return null;
    }
}
