// Stand-in for Tencent push (TPNS/XG)'s basic notification builder: builds the notification from
// the icon, defaults, flags, title and ticker text that the app sets.
package com.tencent.android.tpush;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Keeps the values given to its chained setters, then buildNotification passes them to a
 * NotificationCompat builder and ORs the stored flags into the built notification.
 */
public class XGBasicPushNotificationBuilder {

    private int icon;
    private int defaults;
    private int flags;
    private String title;
    private String tickerText;

    public XGBasicPushNotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public XGBasicPushNotificationBuilder setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public XGBasicPushNotificationBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    public XGBasicPushNotificationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public XGBasicPushNotificationBuilder setTickerText(String tickerText) {
        this.tickerText = tickerText;
        return this;
    }

    public Notification buildNotification(Context context) {
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(icon)
                .setDefaults(defaults)
                .setContentTitle(title)
                .setTicker(tickerText)
                .build();
        notification.flags |= flags;
        return notification;
    }
}
