/*
 * Posts and removes a notification that carries a progress bar. Each showNotificationProgress call
 * builds a fresh builder, which on O and later first registers the given channel ID, then sets
 * progress, time and icon and posts it under notificationId. A later call with the same ID
 * replaces the notification, and cancleNotification removes it. The NotificationManager is fetched
 * from the first context passed and kept in a static field.
 */
package oms.mmc.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talvavan.pay.R;

public class MMCNotificationUtils {
    /**
     * Set once and reused for every later call, whichever context those calls pass.
     */
    private static NotificationManager manager;

    private static NotificationManager getManager(Context context) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    private static NotificationCompat.Builder getNotificationBuilder(Context context, String title, String content, String channelId) {
        NotificationChannel channel;
        // Notification channels exist only from O onward; before that, the channel ID given to the
        // builder is not tied to any channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Users see the package name as the channel name. Creating an existing ID again
            // updates only its name and description, so the light, vibration and sound settings
            // below take effect only the first time that ID is registered.
            channel = new NotificationChannel(channelId, context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();//可否绕过，请勿扰模式
            channel.enableLights(true);//闪光
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_SECRET);//锁屏不显示通知
            channel.setLightColor(Color.RED);//指定闪光是的灯光颜色
            channel.canShowBadge();//桌面launcher消息角标
            channel.enableVibration(true);//是否允许震动
            channel.setSound(null, null);//设置通知的铃声
            channel.getGroup();//获取通道组
            channel.setBypassDnd(true);//可否绕过，请勿打扰模式
            // Android reads the first value as a wait before vibrating and then alternates on and
            // off: here it waits 100 ms, vibrates 100 ms and pauses 200 ms.
            channel.setVibrationPattern(new long[]{100, 100, 200});//震动的模式，震3次，第一次100毫秒，第二次100毫秒，第三次200毫秒
            channel.shouldShowLights();//是否支持闪光
            getManager(context).createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content);

        return builder;
    }

    /**
     * 显示带进度条的通知消息
     *
     * @param context        上下文
     * @param title          标题
     * @param content        内容
     * @param notificationId 通知id
     * @param channelId      通知渠道id
     * @param progress       当前进度
     * @param max            最大进度
     */
    public static void showNotificationProgress(Context context, String title, String content, int notificationId, String channelId, int progress, int max) {
        final NotificationCompat.Builder notificationBuilder = getNotificationBuilder(context, title, content, channelId);
        // After the first alert, updates under the same ID make no sound or vibration, so repeated
        // progress calls stay quiet.
        notificationBuilder.setOnlyAlertOnce(true);
        //设置通知消息的默认属性
        notificationBuilder.setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE);
        //设置通知进度条属性
        notificationBuilder.setProgress(max, progress, false);
        //设置一个通知时间
        notificationBuilder.setWhen(System.currentTimeMillis());
        //设置通知的图标
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
        // Posting with an existing ID replaces that notification instead of adding another.
        getManager(context).notify(notificationId, notificationBuilder.build());
    }

    /**
     * 关闭进度条通知消息
     */
    public static void cancleNotification(Context context, int notificationId) {
        // Removes the notification posted under this ID, using the cached manager.
        getManager(context).cancel(notificationId);
    }
}
