/*
 * Keeps a static SparseArray from integer push type to PublicPushAction, filled once in the static
 * initializer. Both handle methods look up the same table and forward the Intent or custom content
 * to the matching action. When no entry exists they log the type and id and drop the message.
 * isEnableXGPush reads a manifest flag and does not touch the table.
 */
package oms.mmc.push;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import oms.mmc.util.Logger;

/**
 * 信鸽推送的分发: hands each message to the push action of its type.
 */
public class PushController {

    /**
     * Only one action is registered, under whatever type BasePublicPushAction reports, so any
     * other type is logged and ignored.
     */
    private static final SparseArray<PublicPushAction> ACTIONS = new SparseArray<>();

    static {
        BasePublicPushAction action = new BasePublicPushAction();
        ACTIONS.put(action.getPushType(), action);
    }

    /**
     * On unless the app's manifest meta-data "XG_PUSH_ENABLE" turns it off.
     */
    public static boolean isEnableXGPush(Context context) {
        if (context == null) {
            return false;
        }
        try {
            android.os.Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            // A missing meta-data bundle or a missing key counts as enabled, and so does any
            // lookup failure in the catch below; only an explicit false turns push off.
            return metaData == null || metaData.getBoolean("XG_PUSH_ENABLE", true);
        } catch (Exception e) {
            return true;
        }
    }

    public static void handleNotifationShowAction(Context context, Intent intent, long pushId, int actionType) {
        PublicPushAction action = ACTIONS.get(actionType);
        if (action == null) {
            Logger.e("未知的推送类型:" + actionType + " id:" + pushId);
            return;
        }
        action.onNotifationShowAction(context, intent);
    }

    public static void handleExecuteAction(Context context, long msgId, int type, String customContent) {
        PublicPushAction action = ACTIONS.get(type);
        if (action == null) {
            Logger.e("未知的推送类型:" + type + " id:" + msgId);
            return;
        }
        action.onExecuteAction(context, customContent);
    }
}
