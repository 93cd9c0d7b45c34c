/*
 * Partner of UITWatchService. Each start requests an update from UITService and returns
 * START_STICKY. On API levels below 26, its destruction starts UITWatchService again, which closes
 * the loop between the two services.
 */
package com.velviria.core.uit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.velviria.core.uit.UITConfig;

import oms.mmc.util.LogUtil;

public class UITWatchService2 extends Service {

   public static void startWatchService(final Context context) {
      if (UITConfig.isDebug) LogUtil.debug("[UIT] UITWatchService2 start");
      Intent intent = new Intent(context, UITWatchService2.class);
      // Unlike UITWatchService.startWatch, this call is not wrapped in a try block, so a start
      // failure reaches the caller.
      context.startService(intent);
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      if (UITConfig.isDebug) LogUtil.debug("[UIT] WatchService2 stated..");

      UITService.requestUpdate(getApplicationContext());
      return START_STICKY;
   }

   @Override
   public void onDestroy() {
      if (UITConfig.isDebug) LogUtil.debug("[UIT] WatchService2 destroyed..");
      if (Build.VERSION.SDK_INT < 26) {
         // 启动1
         Context context = getApplicationContext();
         Intent intent = new Intent(context, UITWatchService.class);
         context.startService(intent);
      }
      super.onDestroy();
   }

}
