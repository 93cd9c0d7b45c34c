/*
 * Runs order upload work in a background service. start() launches it, onCreate puts it in the
 * foreground with a notification on Android O and later, and onHandleIntent creates an
 * OrderUploader and calls saveOrders on the IntentService worker thread.
 */
package oms.mmc.pay.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import oms.mmc.pay.OrderUploader;

public class SaveOrderService extends IntentService {
    private final static String tag = SaveOrderService.class.getSimpleName();

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SaveOrderService.class);
        // From Android O the service has to be started with startForegroundService, and the
        // service must then call startForeground soon after, which onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }


    }

    public SaveOrderService() {
        super(tag);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("mmc_save_order_service", "Talvavan", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), "mmc_save_order_service").build();
            // Without this call, a service started through startForegroundService would be stopped
            // by the system.
            startForeground(1, notification);
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        OrderUploader uploader = new OrderUploader(context);
        // This runs on the IntentService worker thread, so saveOrders may block. The service stops
        // itself once no queued intents remain.
        uploader.saveOrders();
    }


}
