/*
 * Passes each received broadcast to onActionReceived with only its action string, so subclasses
 * work from the action alone and never get the intent.
 */
package com.velviria.core.uit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * UIT 广播的基类: 收到的广播交给 onActionReceived
 */
public abstract class BaseUITReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onActionReceived(context, intent.getAction());
    }

    protected abstract void onActionReceived(Context context, String action);
}
