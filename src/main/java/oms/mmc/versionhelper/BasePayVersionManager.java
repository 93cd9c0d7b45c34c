/*
 * Pay-screen manager bound to an Activity, with two paths for payment results. Subclasses
 * implement onActivityResult and report outcomes through onPaySuccess, onPayFailture and
 * onPayCancel. These forward to the VersionPayListener given to setVersionPayListener and do
 * nothing while none is set. The static setPayResult instead reads the result Intent of a pay
 * screen and calls an MMCPayController.OnOrderResult directly.
 */
package oms.mmc.versionhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.util.L;

public abstract class BasePayVersionManager extends BaseVersionManager {

	@Override
	protected void setConext(Context context) {
		// A non-Activity context throws IllegalArgumentException, so the cast in getActivity
		// cannot fail.
		if (context instanceof Activity) {
			super.setConext(context);
		} else {
			throw new IllegalArgumentException("context must from activity");
		}
	}

	public Activity getActivity() {
		return (Activity) mContext;
	}

	protected static final String TAG = "BasePayVersionManager";
	protected VersionPayListener mVersionPayListener;

	public void onCreate(Bundle savedInstanceState) {}

	public void setVersionPayListener(VersionPayListener versionPayListener) {
		mVersionPayListener = versionPayListener;
	}

	protected void onPaySuccess(String serverId) {
		if (mVersionPayListener != null) {
			mVersionPayListener.onPaySuccess(serverId);
		}
	}

	protected void onPayFailture() {
		if (mVersionPayListener != null) {
			mVersionPayListener.onPayFailture();
		}
	}

	protected void onPayCancel() {
		if (mVersionPayListener != null) {
			mVersionPayListener.onPayCancel();
		}
	}

	public void onDestroy() {}

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * 此功能就只能回调，将Pay回调的数据转换为官方的数据，而后官方回调给用户
	 */
	public static void setPayResult(int resultCode, Intent data, MMCPayController.OnOrderResult onOrderResult) {
		if (onOrderResult == null) {
			throw new IllegalArgumentException("onOrderResult是空的");
		}
		// A missing Intent counts as a failure with all fields null. Callbacks that also implement
		// OnOrderResult2 get the four-argument form.
		if (data == null) {
			if (onOrderResult instanceof MMCPayController.OnOrderResult2) {
				((MMCPayController.OnOrderResult2) onOrderResult).onPayFailture(null, null, null, null);
			} else {
				onOrderResult.onPayFailture(null, null, null);
			}
			return;
		}
		// The result fields travel as one PayIntentParams parcelable under this extra key. Without
		// it, the result is logged and reported as a failure.
		PayIntentParams params = data.getParcelableExtra("com_velviria_pay_intent_params");

		if (params == null) {
			L.e(TAG, "支付界面返回的数据为空,resultCode=" + resultCode);
			if (onOrderResult instanceof MMCPayController.OnOrderResult2) {
				((MMCPayController.OnOrderResult2) onOrderResult).onPayFailture(null, null, null, null);
			} else {
				onOrderResult.onPayFailture(null, null, null);
			}
			return;
		}

		// Result code 1001 maps to success, 1002 to failure and 1003 to cancel, and OnOrderResult2
		// callbacks also receive params.orderId first. Any other code reaches no callback at all:
		// for example, resultCode 0 with valid params returns without calling anything.
		if (resultCode == 1001) {
			if (onOrderResult instanceof MMCPayController.OnOrderResult2) {
				((MMCPayController.OnOrderResult2) onOrderResult).onPaySuccessed(params.orderId, params.productid, params.serverid,
						params.serviceContent);
			} else {
				onOrderResult.onPaySuccessed(params.productid, params.serverid, params.serviceContent);
			}
		} else if (resultCode == 1002) {
			if (onOrderResult instanceof MMCPayController.OnOrderResult2) {
				((MMCPayController.OnOrderResult2) onOrderResult).onPayFailture(params.orderId,params.productid, params.serverid,
						params.serviceContent);
			} else {
				onOrderResult.onPayFailture(params.productid, params.serverid, params.serviceContent);
			}
		} else if (resultCode == 1003) {
			if (onOrderResult instanceof MMCPayController.OnOrderResult2) {
				((MMCPayController.OnOrderResult2) onOrderResult).onPayCancel(params.orderId, params.productid, params.serverid, params.serviceContent);
			} else {
				onOrderResult.onPayCancel(params.productid, params.serverid, params.serviceContent);
			}
		}
	}

}
