// Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push is served only as 6.0.1 with native
// libraries): a push channel can't be reached here, so it keeps the app's calls and registers nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private boolean started;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Marks the app as started, as the SDK's launch statistics do.
     */
    public void onAppStart() {
        started = true;
    }
}
