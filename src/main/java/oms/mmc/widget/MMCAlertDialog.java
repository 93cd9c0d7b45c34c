/*
 * A dialog with a title, a message area and up to three buttons, all taken from one fixed layout
 * in the constructor. Taps on the left, neutral and right buttons, and any cancel of the dialog
 * itself, go to a single OnAlertListener that setButton installs. The setButton overloads all end
 * in the CharSequence version, where an empty text hides its button. setContent swaps the message
 * area for a custom view, and any later setMMCMessage call then throws. show hides an empty title
 * before displaying.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import oms.mmc.R;

public class MMCAlertDialog extends Dialog implements DialogInterface.OnCancelListener,
		View.OnClickListener {

	/**
	 * Replaced by every setButton call; while null, button taps are ignored and cancel does
	 * nothing.
	 */
	private OnAlertListener mListener = null;

	private FrameLayout mContentLayout = null;

	private TextView mTitleText = null;
	private TextView mMessageText = null;

	private Button mLeftBtn = null;
	private Button mNeturalBtn = null;
	private Button mRightBtn = null;

	/**
	 * Cleared by setContent and never set back, so from then on setMMCMessage throws.
	 */
	private boolean isMsgAble = true;
	
	private Object mTag = null;

	public MMCAlertDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.oms_mmc_dialog_alert);
		mContentLayout = (FrameLayout) findViewById(R.id.g_alertdialog_content_layout);

		mTitleText = (TextView) findViewById(R.id.g_alertdialog_title_text);
		mMessageText = (TextView) findViewById(R.id.g_alertdialog_message_text);
		mLeftBtn = (Button) findViewById(R.id.g_alertdialog_left_btn);
		mNeturalBtn = (Button) findViewById(R.id.g_alertdialog_neutral_btn);
		mRightBtn = (Button) findViewById(R.id.g_alertdialog_right_btn);

		mLeftBtn.setOnClickListener(this);
		mNeturalBtn.setOnClickListener(this);
		mRightBtn.setOnClickListener(this);

		// The dialog registers itself, so a cancel of the dialog reaches the listener through
		// onCancel below.
		this.setOnCancelListener(this);
	}

	public MMCAlertDialog(Context context) {
		this(context, R.style.OMSMMCDialog);
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (mListener != null) {
			// Passes null, while a left-button tap passes the button view, so a listener can tell
			// the two apart.
			mListener.onCancel(null);
		}
	}

	/**
	 * 参数:需要自定义的布局文件的id 设置自定义的布局文件，设置之后可以按照正常的去findView。设置之后无法用setMMCMessage
	 * 
	 * @param id 布局文件的id
	 */
	public void setContent(int id) {
		// With a null parent, the layout_ attributes on the inflated root are dropped, and the
		// view takes FrameLayout defaults when it is added.
		setContent(getLayoutInflater().inflate(id, null));
	}

	/**
	 * 移除content layout中所有的view，重新加载一个。
	 * 
	 * @param view 新的内容view
	 */
	public void setContent(View view) {
		mContentLayout.removeAllViews();
		mContentLayout.addView(view);

		isMsgAble = false;
	}

	/**
	 * 返回的是 ContentLayout 主要是在setContent里设置之后可以 ContentView.findViewById
	 */
	public View getContent() {
		// Returns the container rather than the view given to setContent, so findViewById on it
		// searches the added content.
		return mContentLayout;
	}

	@Override
	public final void onClick(View v) {
		if (mListener == null)
			return;

		// Left maps to onCancel, neutral to onNeutral and right to onConfirm; other ids are
		// ignored.
		if (v.getId() == R.id.g_alertdialog_left_btn) {
			mListener.onCancel(v);
		} else if (v.getId() == R.id.g_alertdialog_neutral_btn) {
			mListener.onNeutral(v);
		} else if (v.getId() == R.id.g_alertdialog_right_btn) {
			mListener.onConfirm(v);
		}
	}

	// 设置标题
	public MMCAlertDialog setMMCTitle(int id) {
		return setMMCTitle(getContext().getResources().getString(id));
	}

	public MMCAlertDialog setMMCTitle(CharSequence text) {
		mTitleText.setText(text);

		return this;
	}

	public MMCAlertDialog setMMCMessage(int id) {
		return setMMCMessage(getContext().getResources().getString(id));
	}

	/**
	 * 设置信息内容 请注意，如果使用setContent无法再使用setMMCMessage了
	 */
	public MMCAlertDialog setMMCMessage(CharSequence text) {
		if (!isMsgAble) {
			throw new RuntimeException(
					"You have been changed the default ContentView.");
		}
		mMessageText.setText(text);
		return this;
	}

	// BUTTON //////////////////////////////////////

	public void setButton(int id, OnAlertListener listener) {
		// The single id goes to the neutral slot, so only the neutral button stays visible.
		setButton(0, id, 0, listener);
	}

	public void setButton(CharSequence rightText, OnAlertListener listener) {
		// The one text also lands in the neutral slot, so left and right are hidden.
		setButton(null, rightText, null, listener);
	}

	public void setButton(CharSequence rightText, CharSequence leftText,
			OnAlertListener listener) {
		setButton(rightText, null, leftText, listener);
	}

	public void setButton(int rightId, int leftId, OnAlertListener listener) {
		setButton(rightId, 0, leftId, listener);
	}

	public void setButton(int rightId, int neturalId, int leftId,
			OnAlertListener listener) {
		Resources res = getContext().getResources();
		// A zero id leaves its text empty, which the CharSequence overload treats as hiding that
		// button.
		String rightText = "";
		String leftText = "";
		String neturalText = "";

		if (rightId != 0) {
			rightText = res.getString(rightId);
		}

		if (neturalId != 0) {
			neturalText = res.getString(neturalId);
		}

		if (leftId != 0) {
			leftText = res.getString(leftId);
		}

		setButton(rightText, neturalText, leftText, listener);
	}

	/**
	 * 设置Button
	 */
	public void setButton(CharSequence rightText, CharSequence neturalText,
			CharSequence leftText, OnAlertListener listener) {
		// Each call sets the visibility of all three buttons again, so a later call can hide
		// buttons that an earlier one showed.
		this.mListener = listener;

		if (TextUtils.isEmpty(neturalText)) {
			mNeturalBtn.setVisibility(View.GONE);
		} else {
			mNeturalBtn.setVisibility(View.VISIBLE);
			mNeturalBtn.setText(neturalText);
		}

		if (TextUtils.isEmpty(leftText)) {
			mLeftBtn.setVisibility(View.GONE);
		} else {
			mLeftBtn.setVisibility(View.VISIBLE);
			mLeftBtn.setText(leftText);
		}

		if (TextUtils.isEmpty(rightText)) {
			mRightBtn.setVisibility(View.GONE);
		} else {
			mRightBtn.setVisibility(View.VISIBLE);
			mRightBtn.setText(rightText);
		}
	}

	@Override
	public final void show() {
		// This only hides the title; nothing in this class sets it back to VISIBLE.
		if(TextUtils.isEmpty(mTitleText.getText())){
			mTitleText.setVisibility(View.GONE);
		}
		super.show();
	}

	/**
	 * 返回确定按钮
	 */
	public Button getConfirmButton() {
		return mRightBtn;
	}

	/**
	 * 返回取消按钮
	 */
	public Button getCancleButton() {
		return mLeftBtn;
	}
	
	/**
	 * 返回中立按钮
	 */
	public Button getNeutralButton(){
		return mNeturalBtn;
	}

	/**
	 * 设置参数
	 */
	public void setTag(Object temp){
		this.mTag = temp;
	}
	
	/**
	 * 获得参数
	 */
	public Object getTag(){
		return mTag;
	}
	
	public interface OnAlertListener {
		/**
		 * view is null for a cancel of the dialog and the left button for a tap on it.
		 */
		public abstract void onCancel(View view);

		public abstract void onConfirm(View view);
		
		public abstract void onNeutral(View view);
	}
}
