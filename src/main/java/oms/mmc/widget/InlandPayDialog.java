/*
 * Builds a payment-method chooser dialog whose content is inflated in onCreate and sized to 80% of
 * the screen width. Callers register click listeners and hide flags first. onCreate then binds
 * each listener to its option row and collapses the hidden rows, so both must be set before the
 * dialog is first created or shown. The union-pay row also collapses when no listener was given
 * for it.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import oms.mmc.R;

public class InlandPayDialog extends Dialog {
	private LinearLayout mAliPayView;
	private LinearLayout mWxPayView;
	private LinearLayout mmPayView;
	private LinearLayout mUnionPayView;
	/**
	 * Kept because onCreate casts it to Activity to read the screen size, so the dialog needs an
	 * Activity context.
	 */
	private Context context;
	private View.OnClickListener payCancelListener;
	private View.OnClickListener aliPayListener;
	private View.OnClickListener wxPayListener;
	private View.OnClickListener mmPayListener;
	private View.OnClickListener unionPayListener;
	private boolean isAliHide;
	private boolean isWxHide;
	private boolean isMMHide;
	private boolean isUnionPayHide;
	public InlandPayDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}
	
	public void setPayCancel(View.OnClickListener payCancelListener) {
		this.payCancelListener = payCancelListener;
	}

	public void setAliPayOnClick(View.OnClickListener aliPayListener) {
		this.aliPayListener = aliPayListener;
	}

	public void setWxPayOnClick(View.OnClickListener wxPayListener) {
		this.wxPayListener = wxPayListener;
	}

	public void setMmPayOnClick(View.OnClickListener mmPayListener) {
		this.mmPayListener = mmPayListener;
	}

	public void setUnionPayOnClick(View.OnClickListener unionPayListener) {
		this.unionPayListener = unionPayListener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取Dialog布局
		Activity act = (Activity) context;
		WindowManager wm = act.getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		// The result is truncated to int, e.g. a 1080-pixel-wide screen gives 864 pixels; the
		// height follows the content.
		int width = (int) (metrics.widthPixels * 0.80);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LayoutInflater infla = LayoutInflater.from(context);
		View v = infla.inflate(R.layout.oms_mmc_inland_dialog, null);
		mAliPayView = (LinearLayout) v.findViewById(R.id.oms_mmc_alipay_layout);
		mWxPayView = (LinearLayout) v.findViewById(R.id.oms_mmc_wxpay_layout);
		mmPayView = (LinearLayout) v.findViewById(R.id.oms_mmc_mmpay_layout);
		mUnionPayView = (LinearLayout) v.findViewById(R.id.oms_mmc_unionpay_layout);
		mAliPayView.setOnClickListener(aliPayListener);
		mWxPayView.setOnClickListener(wxPayListener);
		mmPayView.setOnClickListener(mmPayListener);
		mUnionPayView.setOnClickListener(unionPayListener);
		// Hidden rows use GONE, so they take no space and the remaining rows close up.
		if (isMMHide)
			mmPayView.setVisibility(View.GONE);
		if (isAliHide)
			mAliPayView.setVisibility(View.GONE);
		if (isWxHide)
			mWxPayView.setVisibility(View.GONE);
		if (isUnionPayHide || unionPayListener == null)
			mUnionPayView.setVisibility(View.GONE);
		// The waiting row gets the cancel listener, or null if none was set.
		LinearLayout mWaitPayView = (LinearLayout) v.findViewById(R.id.oms_mmc_wait_layout);
		mWaitPayView.setOnClickListener(payCancelListener);
		setContentView(v, lp);
	}
	
	/**
	 * Only sets a flag that onCreate reads; nothing here clears it, so the row cannot be shown
	 * again.
	 */
	public void setHideAliPay() {
		this.isAliHide = true;
	}

	public void setHideWxPay() {
		this.isWxHide = true;
	}
	

	public void setHideMMPay() {
		this.isMMHide = true;
	}

	public void setHideUnionPay(){
		this.isUnionPayHide = true;
	}

}
