/*
 * Receives Tencent XG push broadcasts, logging registration, tag and click results in debug builds
 * and forwarding messages to PushController. onReceive intercepts feedback broadcasts of type 5 to
 * show the notification itself, passing the message id and type taken from the parsed custom
 * content; all other broadcasts go to the XG base receiver. Pass-through text messages are parsed
 * and handed to PushController's execute path. Most callbacks return at once when PushController
 * reports XG push disabled.
 */
package oms.mmc.push;

import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import oms.mmc.util.Logger;

public class PushReceiver extends XGPushBaseReceiver {

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		if (!PushController.isEnableXGPush(context) || context == null) {
			return;
		}
		if (errorCode == 0) {
			if (Logger.DEBUG) {
				Logger.e("\"" + tagName + "\"删除成功");
			}
		} else {
			if (Logger.DEBUG) {
				Logger.e("\"" + tagName + "\"删除失败,错误码：" + errorCode);
			}
		}
	}

	// 通知点击回调 actionType=1为该消息被清除，actionType=0为该消息被点击
	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
		if (!PushController.isEnableXGPush(context) || context == null || message == null) {
			return;
		}
		if (message.getActionType() == 0L) {
			if (Logger.DEBUG) {
				Logger.e("通知被打开 :" + message);
			}
		} else if (message.getActionType() == 1L) {
			if (Logger.DEBUG) {
				Logger.e("通知被清除 :" + message);
			}
		}
		if (Logger.DEBUG) {
			Logger.e("广播接收到通知被点击:" + message.toString());
		}
	}

	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
	}

	// 反馈回调
	@Override
	public void onReceive(Context context, final Intent intent) {
		if (context == null || intent == null) {
			return;
		}
		if ("com.tencent.android.tpush.action.FEEDBACK".equals(intent.getAction())) {
			// -1 when the extra is absent, which leads on to the base receiver.
			int type = intent.getIntExtra("TPUSH.FEEDBACK", -1);
			if (type == 5) {
				final String body = intent.getStringExtra("_custom_content");
				if (Logger.DEBUG) {
					Logger.e("收到通知");
					Logger.e(intent.toString());
				}
				// Without parsable custom content, the current time in seconds is the id and the
				// type is 0.
				long pushId = System.currentTimeMillis()/1000;
				int actionType = 0;
				PushProtocol model = PushProtocol.parser(body);
				if (model != null) {
					actionType = model.type;
					pushId = model.msgId;
				}
				PushController.handleNotifationShowAction(context, intent, pushId, actionType);
				// Returning here keeps the base receiver from seeing this broadcast.
				return;
			}
		}

		// Every other action, and feedback of any other type, is handled by the XG base receiver.
		super.onReceive(context, intent);
	}

	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
		if (!PushController.isEnableXGPush(context) || context == null || message == null) {
			return;
		}
		if (errorCode == 0) {
			if (Logger.DEBUG) {
				Logger.e(message + "注册成功:" + message.getToken());
			}
		} else {
			if (Logger.DEBUG) {
				Logger.e(message + "注册失败，错误码：" + errorCode);
			}
		}
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (!PushController.isEnableXGPush(context) || context == null) {
			return;
		}
		if (errorCode == 0) {
			if (Logger.DEBUG) {
				Logger.e("\"" + tagName + "\"设置成功");
			}
		} else {
			if (Logger.DEBUG) {
				Logger.e("\"" + tagName + "\"设置失败,错误码：" + errorCode);
			}
		}
	}

	// 消息透传
	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		if (!PushController.isEnableXGPush(context)) {
			return;
		}
		if (Logger.DEBUG) {
			Logger.e("收到消息:" + message.toString());
		}
		// 获取自定义key-value
		String customContent = message.getCustomContent();
		// Content that does not parse is ignored, so nothing is executed.
		PushProtocol model = PushProtocol.parser(customContent);
		if (model != null) {
			PushController.handleExecuteAction(context, model.msgId, model.type, customContent);
		}
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (!PushController.isEnableXGPush(context) || context == null) {
			return;
		}
		if (errorCode == 0) {
			// These two log calls run regardless of Logger.DEBUG, unlike the other callbacks.
			Logger.e("反注册成功");
		} else {
			Logger.e("反注册失败:" + errorCode);
		}

	}
}
