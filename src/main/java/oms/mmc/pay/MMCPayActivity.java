/*
 * Hosts a PayFragment built from the launching Intent and forwards activity results, back presses,
 * restarts and restored state to it, but only when that fragment also implements
 * ActivityLifeCallback. The title bar's left button goes through onBackPressed, so the fragment
 * can consume the click, and the right button is hidden.
 */
package oms.mmc.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.R;
import oms.mmc.app.core.ActivityLifeCallback;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;

/**
 * 进行支付用的Activity
 */
public class MMCPayActivity extends BaseMMCFragmentActivity {
	public static final String TAG = MMCPayActivity.class.getSimpleName();
	protected PayFragment payFragment;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding is skipped until onCreate has set payFragment, and always skipped when the
		// fragment is not an ActivityLifeCallback.
		if (isLifeCallbackReady()) {
			payFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// 如果在Fragment里已经处理了这个事件，则不用进行系统的销毁回退事件了
		if (isLifeCallbackReady() && payFragment.onBackPressed()) {
			return;
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_velviria_frame_layout);
		requestAds(false);
		requestBottomView(false);

		// The fragment gets the launching Intent, so whatever pay parameters were put into it
		// reach the fragment through newInstance.
		payFragment = PayFragment.newInstance(getIntent());
		addFragment(R.id.com_velviria_frame_container, payFragment);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (isLifeCallbackReady()) {
			payFragment.onRestart();
		}

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// The fragment receives the saved state before the superclass restores the activity's own
		// views.
		if (isLifeCallbackReady()) {
			payFragment.onRestoreInstanceState(savedInstanceState);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * The null check covers lifecycle calls that could arrive before onCreate; the instanceof
	 * check gates every forwarding method in this class.
	 */
	protected boolean isLifeCallbackReady() {
		return payFragment != null && payFragment instanceof ActivityLifeCallback;
	}

	@Override
	protected void initLeftButton(Button r) {
		r.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ClickTracker.trackViewClick(v);
				// Going through onBackPressed rather than finishing directly lets the fragment
				// handle the click first.
				MMCPayActivity.this.onBackPressed();
			}

		});
	}

	@Override
	protected void initRightButton(Button w) {
		w.setVisibility(View.GONE);
	}

	@Override
	protected void initTopTextView(TextView t) {
		t.setText(R.string.com_velviria_pay_act_name);
	}
}
