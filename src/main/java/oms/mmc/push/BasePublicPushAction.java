/*
 * Default handler for public pushes: when a push is to be shown, it parses the message, builds the
 * intent opened on tap and the notification, then posts both through NotificationManager. A
 * PushAction set with setPushAction gets the first chance to supply the intent and the
 * notification; a null from it falls back to this class's own getBasiceIntent and getNotification,
 * and for the intent finally to the app's launch intent. The execute and click callbacks do
 * nothing here.
 */
package oms.mmc.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.android.tpush.XGBasicPushNotificationBuilder;

import java.net.URISyntaxException;
import java.util.Random;

import oms.mmc.PushResources;
import oms.mmc.util.IntentUtils;
import oms.mmc.util.Logger;
import oms.mmc.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePublicPushAction implements PublicPushAction {
	/**
	 * Value getPushType reports for this handler kind.
	 */
	public static final int PUBLIC_PUSH_TYPE = 0;

	@Override
	public int getPushType() {
		return PUBLIC_PUSH_TYPE;
	}
	
	/**
	 * Optional hook consulted before the defaults; null means only the defaults are used.
	 */
	private PushAction mPushAction;

	@Override
	public void onExecuteAction(Context ctx, String customContent) {
	}

	@Override
	public void onNotifactionClickAction(Context ctx, long msgId, int notifationActionType, String customContent) {
	}
	
	// ==========================展示============================
	@Override
	public void onNotifationShowAction(Context context, Intent intent) {
		
		final String message = intent.getStringExtra("pushmessage");
		PushMessage push = null;
		try {
			// A message that fails to parse is dropped and no notification is posted.
			push = PushMessage.parse(message);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		if (Logger.DEBUG && intent.getExtras() != null) {
			Logger.e(String.valueOf(intent.getExtras()));
		}

		String title = intent.getStringExtra("_title");
		String content = intent.getStringExtra("_content");
		String customContent = intent.getStringExtra("_custom_content");

		// Custom content counts only when non-empty and not the empty JSON object "{}"; this
		// choice changes the activity flags in getBasiceIntent.
		final boolean hasCustomContent = !StringUtils.isEmpty(customContent) && !"{}".equalsIgnoreCase(customContent);
		Intent actionIntent = null;
		// 0.执行用户自定义的操作
		if (mPushAction != null) {
			actionIntent = mPushAction.getBasiceIntent(context, push.actionType, hasCustomContent, customContent);
		}
		// 1.获取基本的intent :默认的Intent
		if (actionIntent == null) {
			actionIntent = getBasiceIntent(context, push.actionType, hasCustomContent, customContent);
		}
		if (actionIntent == null) {
			// Last fallback for the tap target: the app's own launch intent.
			actionIntent = IntentUtils.getLaunchIntent(context, context.getPackageName());
		}

		// 3.弹出通知:
		Notification notification = null;
		// 3.0.执行用户自定义的操作
		if (mPushAction != null) {
			notification = mPushAction.getNotification(context, title, content, push, customContent);
		}

		// 3.1.获取基本的通知 : 默认的通知
		if (notification == null) {
			notification = getNotification(context, title, content, push, customContent);
		}

		final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		PushActionType actionType = push.actionType;

		int notificationId = push.getN_id();
		// Non-positive ids get a random id from 10032 to 11031, e.g. nextInt returning 5 gives
		// 10037.
		if (notificationId <= 0) {
			notificationId = 10032 + new Random(System.currentTimeMillis()).nextInt(1000);
		}
		
		// An id of -1 also clears every notification this app posted earlier, before the new one
		// is shown.
		if (push.getN_id() == -1) {
			// 取消之前已经弹出过的通知
			nm.cancelAll();
		}

		int flag = PendingIntent.FLAG_UPDATE_CURRENT;
		// A positive pf_ in the push replaces the default PendingIntent flags.
		if (actionType.atyAttr != null && actionType.atyAttr.pf_ > 0) {
			flag = actionType.atyAttr.pf_;
		}
		// The request code equals the notification id, so different notifications keep separate
		// PendingIntents under FLAG_UPDATE_CURRENT.
		PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), notificationId, actionIntent, flag);
		// The delete intent copies the incoming intent and its extras and is broadcast with the
		// TPush cancelled action when the user dismisses the notification.
		Intent deleteIntent = new Intent(intent);
        deleteIntent.setAction("com.tencent.android.tpush.action.PUSH_CANCELLED.RESULT");
        deleteIntent.putExtra("packName", context.getPackageName());
        deleteIntent.putExtra("action", 1);
        deleteIntent.putExtras(intent);
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), notificationId,deleteIntent,flag);
        
		
		notification.contentIntent = pendingIntent;
        notification.deleteIntent = deletePendingIntent;
		nm.notify(notificationId, notification);
	}

	@Override
	public Notification getNotification(Context context, String title, String content, PushMessage push, String customContent) {
		// The app icon is the default; an "icon" key in the custom-content JSON of "push" or
		// "none" swaps it, other values are only logged.
		int iconId = context.getApplicationInfo().icon;
		if (!StringUtils.isEmpty(customContent)) {
			String icon = "";
			try {
				JSONObject object = new JSONObject(customContent);
				// A missing key or bad JSON throws JSONException, which is caught and leaves the
				// app icon.
				icon = object.getString("icon");
				if ("push".equals(icon)) {
					iconId = PushResources.oms_mmc_push_icon;
				} else if ("none".equals(icon)) {
					iconId = PushResources.oms_mmc_transparent;
				} else {
					Logger.e("未知icon:" + icon);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		// 创建通知对象
		XGBasicPushNotificationBuilder builder = new XGBasicPushNotificationBuilder();
		
		// Flags start as FLAG_AUTO_CANCEL; the clearable check below ORs more flags onto them.
		builder.setIcon(iconId).
			setDefaults(0).setFlags(Notification.FLAG_AUTO_CANCEL);
		int defaults = 0;
		// Each nonzero field adds its system default, e.g. ring=1, vibrate=0 gives DEFAULT_SOUND
		// only.
		if (push.ring != 0) {
			defaults = defaults | Notification.DEFAULT_SOUND;
		}
		if (push.vibrate != 0) {
			defaults = defaults | Notification.DEFAULT_VIBRATE;
		}
		
		builder.setDefaults(defaults);
		
		//设置是否可清除
		if(push.getClearable() != 0){
			builder.setFlags(builder.getFlags() | Notification.FLAG_AUTO_CANCEL);
		}else {
			builder.setFlags(builder.getFlags() | Notification.FLAG_NO_CLEAR);
		}
		
		builder.setTitle(title);
		builder.setTickerText(content);
		Notification notification = builder.buildNotification(context);

		return notification;
	}

	@Override
	public Intent getBasiceIntent(Context context, final PushActionType actionType, boolean hasCustomContent, String customContent) {
		Intent intent = null;
		// Type 1 opens an activity in this package, 2 opens a URL with ACTION_VIEW, 3 parses an
		// intent: URI; other types return null so the caller falls back.
		switch (actionType.actionType) {
		case 1:
			if (!StringUtils.isEmpty(actionType.activity)) {
				intent = new Intent();
				intent.setClassName(context.getPackageName(), actionType.activity);
			} else {
				intent = IntentUtils.getLaunchIntent(context, context.getPackageName());
			}

			// A positive if_ replaces all intent flags; otherwise NEW_TASK is used when custom
			// content exists, else SINGLE_TOP with RESET_TASK_IF_NEEDED, and NO_HISTORY plus
			// RESET_TASK_IF_NEEDED are always added.
			if (actionType.atyAttr != null && actionType.atyAttr.if_ > 0) {
				intent.setFlags(actionType.atyAttr.if_);
			} else {
				int flag = Intent.FLAG_ACTIVITY_NEW_TASK;
				if (!hasCustomContent) {
					flag = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
				}
				intent.addFlags(flag);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			}

			return intent;
		case 2:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionType.url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("activity", actionType.url);
			intent.putExtra("notificationActionType", 2);
			return intent;
		case 3:
			try {
				intent = Intent.parseUri(actionType.intent, Intent.URI_INTENT_SCHEME);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("activity", actionType.intent);
				intent.putExtra("notificationActionType", 3);
			} catch (URISyntaxException e) {
				Logger.log("TPush", "打开intent异常", e);
			}
			// Case 3 goes on to the log line below and returns the parsed intent, or null if
			// parsing failed.
			break;
		default:
			break;
		}
		Logger.log("TPush", "未知的操作类型:" + actionType.actionType);
		return intent;
	}
	
	@Override
	public void setPushAction(PushAction action) {
		// Must be set before a push is shown for the hook to take part.
		mPushAction = action;
	}
}
