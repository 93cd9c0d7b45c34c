/*
 * Declares a broadcast receiver whose onReceive handler takes no action on any delivered intent.
 */
package com.talvavan.appqingmingjieming.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AnalyzeBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
