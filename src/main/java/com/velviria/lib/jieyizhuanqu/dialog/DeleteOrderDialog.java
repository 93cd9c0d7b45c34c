/*
 * Confirmation dialog with a cancel and a delete button that does no deleting itself: both button
 * clicks are handed to the OrderRecordAdapter given at construction. It fixes its own window size,
 * has no title and cannot be cancelled by touching outside.
 */
package com.velviria.lib.jieyizhuanqu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.velviria.lib.jieyizhuanqu.adapter.OrderRecordAdapter;
import com.velviria.lib.jieyizhuanqu.R;

import oms.mmc.util.MMCUtil;

public class DeleteOrderDialog extends Dialog implements View.OnClickListener{

	private Button mCancelButton;
	private Button mDeleteButton;
	private OrderRecordAdapter adapter;
	private View DeleteOrderDialogView;
	
	public DeleteOrderDialog(Context context, OrderRecordAdapter adapter) {
		super(context);
		LayoutInflater factory = LayoutInflater.from(context);
		// Inflated with a null parent, so the layout's root attributes do not size the window; the
		// size is forced below instead.
		View layout = factory.inflate(R.layout.jieyi_deleteorder_dialog_layout, null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layout);
		DeleteOrderDialogView = layout;
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The window size is fixed by passing 300 and 200 through MMCUtil.dipTopx, and the window
		// is centred.
		lp.width = MMCUtil.dipTopx(context, 300);
		lp.height = MMCUtil.dipTopx(context, 200);
		lp.gravity = Gravity.CENTER;
		getWindow().setAttributes(lp);

		// With cancelable false, a back press in the base Dialog does not close the window, which
		// is why onBackPressed dismisses explicitly.
		setCancelable(false);
		// A transparent decor view leaves only the inflated layout's own background visible.
		getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
		initView();
		this.adapter= adapter;
	}
	
	private void initView(){
		mCancelButton = (Button) DeleteOrderDialogView.findViewById(R.id.btn_Cancel);
		mDeleteButton = (Button) DeleteOrderDialogView.findViewById(R.id.btn_Delete);
		
		// Both buttons share this dialog as listener; the clicked view is what tells them apart
		// downstream.
		mDeleteButton.setOnClickListener(this);
		mCancelButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Forwards the clicked view unchanged, so the adapter's onClick decides what cancel and
		// delete do, including dismissing.
		adapter.onClick(v);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismiss();
	}

}
