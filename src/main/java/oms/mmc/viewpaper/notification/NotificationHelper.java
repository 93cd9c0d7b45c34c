/*
 * Builds ongoing, service-category notifications tied to a channel id, and registers
 * low-importance channels with no lights or vibration on Android 8.0 (API 26) and above.
 * createChannelSimple passes a null builder, so it only registers the channel. On API 26 and above
 * a notification posted to a channel that does not exist is not shown, so the channel with the
 * same id should be created before the result of createNotification is posted.
 */
package oms.mmc.viewpaper.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import oms.mmc.util.LogUtil;

public class NotificationHelper {

    /**
     * 获得一个Notification
     * @param context
     * @param channelId 渠道id，参见 {@link #createChannel(NotificationManager, NotificationCompat.Builder, String, String)} and {@link #createChannelSimple(NotificationManager, String, String)}
     * @return
     */
    public static Notification createNotification(Context context, String channelId) {
        // The small icon is the app icon from ApplicationInfo. Priority 1 is
        // NotificationCompat.PRIORITY_HIGH, which only matters below API 26; from API 26 on, the
        // channel importance decides.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setOngoing(true)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setPriority(1)
                .setCategory("service");
        return builder.build();
    }

    public static void createChannel(@Nullable NotificationManager manager, @Nullable NotificationCompat.Builder builder, @NonNull String channelId, @NonNull String channelName) {
        // An empty id or name is only logged; the method does not return, and it goes on to build
        // the channel.
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(channelName)) {
            LogUtil.d("NotifyCompatYc:  " + "安卓8.0的通知兼容库中 channeId 与 channelName 不能为empty");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //如果是8.0或以上的版本
            //创建渠道
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);

            //是否可以对这个渠道按照DND模式绕过循环
            channel.canBypassDnd();
            //是否可以显示角标
            channel.canShowBadge();
            //是否启用灯光
            channel.enableLights(false);
            //   设置渠道开启震动
            channel.enableVibration(false);

            //设置绕过循环
            channel.setBypassDnd(true);
            //设置锁屏时是否显示
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            // A null manager means the channel object is built but never registered. A null
            // builder is left without a channel id. Below API 26 neither argument is touched.
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            if (builder != null) {
                builder.setChannelId(channelId);
            }
        }

    }

    /**
     * 创建一个简单的channel，(禁振，闪灯)
     * @param manager
     * @param channelId
     * @param channelName
     */
    public static void createChannelSimple(NotificationManager manager, String channelId, String channelName) {
        NotificationHelper.createChannel(manager, null, channelId, channelName);
    }

}
