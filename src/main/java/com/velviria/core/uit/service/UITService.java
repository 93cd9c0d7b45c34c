/*
 * Intent service that fans out an update broadcast. requestUpdate starts it with the update
 * action. On the service's worker thread it sends one implicit broadcast of that action, plus one
 * explicit broadcast to each receiver class listed in the static classNames array, which callers
 * fill in beforehand.
 */
package com.velviria.core.uit.service;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.velviria.core.uit.UITAction;
import com.velviria.core.uit.UITConfig;

import oms.mmc.util.LogUtil;

public class UITService extends IntentService implements UITAction {

    /**
     * Fully qualified receiver class names that get explicit broadcasts; when this is null or
     * empty, only the implicit broadcast is sent.
     */
    public static String[] classNames;

    public UITService() {
        super(UITService.class.getSimpleName());
    }

    public static void requestUpdate(Context context) {
        if (UITConfig.isDebug) LogUtil.debug("[UIT] UITService start update");
        try {
            Intent intent = new Intent("com.velviria.action.ACTION_UPDATE_IN_TIMES");
            intent.setClass(context, UITService.class);
            // A failure to start the service is caught and printed, so callers never see the
            // exception.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void sendUpdateBroadcasts(Context context) {
        for (int i = 0; i < classNames.length; i++) {
            Intent tag = new Intent("com.velviria.action.ACTION_UPDATE_IN_TIMES");
            // Setting a component makes each broadcast explicit, so it is delivered only to the
            // named class.
            tag.setComponent(new ComponentName(context, classNames[i]));
            context.sendBroadcast(tag);
            if (UITConfig.isDebug) LogUtil.debug("[UIT] UITService received classNames=>> " + classNames[i]);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (UITConfig.isDebug)
            LogUtil.debug("[UIT] UITService received action=>> " + action);
        Context context = getBaseContext();
        // Sent whatever the incoming action was; that action is only logged.
        context.sendBroadcast(new Intent("com.velviria.action.ACTION_UPDATE_IN_TIMES"));
        if (null != classNames && classNames.length > 0) {
            sendUpdateBroadcasts(context);
        }
    }

}
