/*
 * Launches a UnionPay payment for one order and turns the returned Intent into one listener
 * callback. buyAndPay stores the order id and starts the SDK's PayActivity. The host activity must
 * then forward its onActivityResult here, which reads the stored id and reports success, cancel or
 * failure. Because the order id is shared state, a second buyAndPay before the result arrives
 * replaces it.
 */
package oms.mmc.pay.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import oms.mmc.pay.OnPayLinstener;
import oms.mmc.util.L;

public class Unionpay {
	public static final String TAG = Unionpay.class.getSimpleName();
	/**
	 * Set by buyAndPay and read by onActivityResult; it stays null until a payment has been
	 * started.
	 */
	private String mPayOrderID;
	
	private OnPayLinstener mUnionPayListener;
	
	public Unionpay(Activity content, OnPayLinstener listener) {
		this.mUnionPayListener = listener;
	}
	
	
	public void buyAndPay(Activity activity, String tn, String mode, String orderid) {
		mPayOrderID = orderid;
		L.i(TAG, "[UnionPay] buyAndPay OrderId:" + orderid);
		
		try {
			L.i(TAG, "[UnionPay] tn:" + tn);
			
			// If the SDK throws here, the catch reports a failure for the stored order id instead
			// of letting the exception reach the caller.
			UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tn, mode);
		} catch (Exception e) {
			e.printStackTrace();
			onPayFailture(mPayOrderID,null);
		}
	}
	
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		L.i(TAG, "[UnionPay]onActivityResult(" + requestCode + "," + resultCode + "," + data);
		
		// A missing Intent or extras bundle gives null, and the check below then reports failure.
		String str = (data != null && data.getExtras() != null) ? data.getExtras().getString("pay_result") : null;
		if (!TextUtils.isEmpty(mPayOrderID) && !TextUtils.isEmpty(str)) {
			L.i(TAG, "[UnionPay] OrderId : " + mPayOrderID + " payResult : " + str);
			if (str.equalsIgnoreCase("success")) {
				onPaySuccessed(mPayOrderID);
			} else if (str.equalsIgnoreCase("fail")) {
				onPayFailture(mPayOrderID,null);
			} else if (str.equalsIgnoreCase("cancel")) {
				onPayCancel(mPayOrderID);
			}else{
				// Any result string other than success, fail or cancel (compared ignoring case)
				// also counts as failure.
				onPayFailture(mPayOrderID,null);
			}
			
		}else{
			onPayFailture(mPayOrderID,null);
		}
	}
	
	
	protected void onPayCancel(String orderId) {
		if( mUnionPayListener != null ){
			mUnionPayListener.onPayCancel(orderId);
		}
	}
	
	
	protected void onPaySuccessed(String orderId) {
		if( mUnionPayListener != null ){
			mUnionPayListener.onPaySuccessed(orderId);
		}
	}
	
	
	protected void onPayFailture(String orderId,String tips) {
		if( mUnionPayListener != null ){
			mUnionPayListener.onPayFailture(orderId,tips);
		}
	}
	
}
