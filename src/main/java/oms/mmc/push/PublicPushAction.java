/*
 * Extends PushAction with a type id and hooks for pass-through content, notification display and
 * clicks; setPushAction lets an app plug in its own intent and notification builder.
 */
package oms.mmc.push;

import android.content.Context;
import android.content.Intent;

/**
 * 一种推送类型的处理: executes pass-through messages, shows and opens notifications.
 */
public interface PublicPushAction extends PushAction {

    int getPushType();

    void onExecuteAction(Context ctx, String customContent);

    void onNotifactionClickAction(Context ctx, long msgId, int notifationActionType, String customContent);

    void onNotifationShowAction(Context context, Intent intent);

    void setPushAction(PushAction action);
}
