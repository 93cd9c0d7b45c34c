/*
 * Sticky background service that asks UITService for an update each time it is started. When it is
 * destroyed on API levels below 26, it starts UITWatchService2, which starts this service again
 * when it is destroyed in turn.
 */
package com.velviria.core.uit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.velviria.core.uit.UITConfig;

import oms.mmc.util.LogUtil;

public class UITWatchService extends Service {

   public static void startWatch(Context context) {
      if (UITConfig.isDebug) LogUtil.debug("[UIT] UITWatchService start");
      try {
         Intent intent = new Intent();
         intent.setClass(context, UITWatchService.class);
         context.startService(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // A null intent, which a sticky restart can deliver, is logged as an empty action.
      String action = intent == null ? "" : intent.getAction();
      if (UITConfig.isDebug) LogUtil.debug("[UIT] WatchService stated, action=" + action);

      UITService.requestUpdate(getApplicationContext());
      // START_STICKY asks the system to recreate the service after its process is killed.
      return START_STICKY;
   }

   @Override
   public void onDestroy() {
      if (UITConfig.isDebug) LogUtil.debug("[UIT] WatchService destroyed..");
      // The partner service is started only below API 26; from 26 on, destruction starts nothing.
      if (Build.VERSION.SDK_INT < 26) {
         // 启动2
         UITWatchService2.startWatchService(getApplicationContext());
      }
      super.onDestroy();
   }

}
