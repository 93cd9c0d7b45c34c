/*
 * Main-screen manager bound to an Activity: setConext rejects any other Context, so the cast in
 * getActivity holds. onCreate runs the startup steps in order. checkLastWxOrder keeps the
 * WechatOrderCheck that removeWxOrderFromLocal later uses, so a removal only has effect after a
 * check has been started.
 */
package oms.mmc.versionhelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import oms.mmc.encryption.CertificateVerify;
import oms.mmc.pay.WechatOrderCheck;
import oms.mmc.pay.service.SaveOrderService;
import oms.mmc.util.DeviceInFoUploadUtil;
import oms.mmc.util.MMCUtil;

public class BaseMainUIVersionManager extends BaseUIVersionManager {

	/**
	 * Set by checkLastWxOrder and replaced on each call. It stays null until then, which makes
	 * removeWxOrderFromLocal do nothing.
	 */
	private WechatOrderCheck mOrderCheck;

	@Override
	protected void setConext(Context context) {
		if (context instanceof Activity) {
			super.setConext(context);
		} else {
			throw new IllegalArgumentException("context must from activity");
		}
	}

	public Activity getActivity() {
		return (Activity) mContext;
	}

	public void onCreate(Bundle savedInstanceState) {
		MMCUtil.setupAppFirstStart(mContext);
		// 开始进行证书校验
		CertificateVerify.asyncVerify(mContext);

		SaveOrderService.start(getContext());
		// 手机硬件软件信息
		upDeviveInFo();
	}

	/**
	 * 提交手机的硬件和系统信息
	 */
	public void upDeviveInFo() {
		// 手机硬件软件信息
		DeviceInFoUploadUtil.upDeviveInFo(getActivity());
	}

	/**
	 * 获取最后一个微信订单，并检查是否支付成功，如果支付成功则回调给应用，如果不成功，则不动作。
	 */
	public void checkLastWxOrder(WechatOrderCheck.WxOrderStatusCallBack wxOrderStatusCallBack) {
		mOrderCheck = new WechatOrderCheck(getActivity(), wxOrderStatusCallBack);
		mOrderCheck.check();
	}

	/**
	 * {@link #checkLastWxOrder(WechatOrderCheck.WxOrderStatusCallBack)} <br/>
	 * 检查微信订单运行结束, 如果成功, 请调用该类删除本地存储
	 */
	public void removeWxOrderFromLocal(String wxOrderId) {
		// Any exception thrown by the removal is swallowed, so the caller gets no sign that it
		// failed.
		try {
			if (mOrderCheck != null) {
				mOrderCheck.remove(wxOrderId);
			}
		} catch (Exception e) {
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false, so the key event is reported as not handled.
		return false;
	}

}
