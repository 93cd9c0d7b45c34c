/*
 * Handles broadcasts from the push SDK, branching on the integer "action" extra. A
 * transparent-message broadcast is acknowledged back to the SDK and its payload is appended to a
 * shared static log, while the client-ID broadcast is read but not stored.
 */
package oms.mmc.naming.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;

/**
 * 个推自定义接收器
 */
public class GeTuiPushReceiver extends BroadcastReceiver {

	/**
	 * Static, so it is shared by every receiver instance in the process. Each non-null payload is
	 * appended and followed by a newline, and nothing in this class clears it.
	 */
	public static StringBuilder payloadLog = new StringBuilder();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

		switch (bundle.getInt("action")) {

		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

            String taskid = bundle.getString("taskid");
            String messageid = bundle.getString("messageid");

            // 第三方回执调用接口
            boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
            System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

            if (payload != null) {
				String data = new String(payload);

				Log.d("GetuiSdkDemo", "receiver payload : " + data);
				
				payloadLog.append(data);
				payloadLog.append("\n");
			}

			break;

		case 10002:
			// 获取ClientID(CID)
			bundle.getString("clientid");

			break;

		default:
			break;
		}
	}

}
