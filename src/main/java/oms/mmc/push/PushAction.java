package oms.mmc.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * 推送的自定义操作: an app may build its own intent and notification; null falls back to the
 * default ones of the push action.
 */
public interface PushAction {

    Intent getBasiceIntent(Context context, PushActionType actionType, boolean hasCustomContent, String customContent);

    Notification getNotification(Context context, String title, String content, PushMessage push, String customContent);
}
