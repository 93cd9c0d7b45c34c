/*
 * Handles custom push events whose JSON content carries an "id". Id 1 opens PushTipActivity with
 * the full content and first publishes the calling handler in a static field; other ids and
 * malformed JSON do nothing beyond a logged stack trace.
 */
package com.velviria.core.action.messagehandle;

import android.content.Context;
import android.content.Intent;

import com.velviria.core.action.ui.PushTipActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义的事件
 * 
 */
public class PushCustomerEvent {

	private static final String ID="id";
	
	/**
	 * Overwritten by each id-1 event, so it holds the handler of the most recent one.
	 */
	public static IMessageHandlerBiz messageHandlerBiz;
	
	/**
	 * 处理自定义事件,id为1时打开提示页面
	 * @param context
	 * @param actionContent
	 * @param messageHandlerBiz
	 */
	public static void deal(Context context,String actionContent, IMessageHandlerBiz messageHandlerBiz) {
		try {
			JSONObject json = new JSONObject(actionContent);
			// A missing or non-integer id gives -1, which matches no case.
			int type = json.optInt(ID, -1);
			switch (type) {
			case 1:// 启动自定义的弹窗
				PushCustomerEvent.messageHandlerBiz=messageHandlerBiz;
				Intent intent=new Intent(context, PushTipActivity.class);
				intent.putExtra("actionContent", actionContent);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Keeps the tip page out of the recent-apps list.
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				context.startActivity(intent);
				break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
