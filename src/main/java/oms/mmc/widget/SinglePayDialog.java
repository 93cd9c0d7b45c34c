/*
 * Shows a one-item payment confirmation with title, message, item name, price and a confirm button
 * whose text embeds the price. Layout and view binding happen in the constructor, so every setter
 * works before show. Price text passes through optional format strings. Pressing confirm only
 * notifies the listener and leaves the dialog open.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.R;

public class SinglePayDialog extends Dialog implements View.OnClickListener {

	private TextView titleText;
	private TextView messageText;
	private ImageView shopFlagImg;
	private TextView shopNameText;
	private TextView shopMoneyText;
	private Button confirmBtn;
	
	private String shopName;
	private float shopMoney;
	private String mItemFormat;
	private String mConfirmButtonFormat;

	/**
	 * Caller data returned by getTag; the dialog never reads it.
	 */
	private Object mTag;
	
	private OnPayConfirmListener mOnPayConfirmListener;
	
	public SinglePayDialog(Context context) {
		this(context, null);
	}
	
	public SinglePayDialog(Context context, OnPayConfirmListener listener) {
		super(context, R.style.OMSMMCTransparentDialog);
		
		mOnPayConfirmListener = listener;
		init(context);
	}
	
	private void init(Context context) {
		setContentView(R.layout.oms_mmc_single_pay_layout);
		
		titleText = (TextView)findViewById(R.id.mmwidget_dialog_title_text);
		messageText = (TextView)findViewById(R.id.mmwidget_message_text);
		
		shopFlagImg = (ImageView)findViewById(R.id.mmwidget_multi_pay_flag_img);
		shopNameText = (TextView)findViewById(R.id.mmwidget_multi_pay_title_text);
		shopMoneyText = (TextView)findViewById(R.id.mmwidget_multi_pay_money_text);
		
		confirmBtn = (Button)findViewById(R.id.mmwidget_multi_pay_button);
		
		confirmBtn.setOnClickListener(this);
		
		// The default button format comes from resources and is applied at once with shopMoney
		// still 0. String.format ignores the argument if the format has no specifier.
		mConfirmButtonFormat = context.getString(R.string.oms_mmc_pay_dialog_confirm);
		
		updateButtonText(); // 更新按钮上面的文本
	}

	@Override
	public void onClick(View v) {
		// No dismiss here, so the listener decides whether to close the dialog; without a listener
		// the tap does nothing.
		if (v == confirmBtn) {
			if (mOnPayConfirmListener != null) {
				mOnPayConfirmListener.onConfirm();
			}
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		titleText.setText(title);
	}
	
	@Override
	public void setTitle(int titleId) {
		titleText.setText(titleId);
	}
	
	public void setMessage(int messageId) {
		messageText.setText(messageId);
	}
	
	public void setLockImageDrawable(Drawable drawable) {
		shopFlagImg.setImageDrawable(drawable);
	}
	
	public void setMessage(String message) {
		messageText.setText(message);
	}
	
	/**
	 * 设置商店的显示信息
	 * 
	 * @param shopName 商品名字
	 * @param shopMoney 商品金额
	 */
	public void setShopMessage(String shopName, float shopMoney) {
		this.shopName = shopName;
		this.shopMoney = shopMoney;
		updateItemText(); // 更新商品文本数据
		updateButtonText(); // 更新按钮的文本信息
	}
	
	/**
	 * 设置价格的格式化信息
	 * 
	 * @param format 格式化内容
	 */
	public void setPayItemFormatString(String format) {
		mItemFormat = format;
		updateItemText();
	}
	
	/**
	 * 设置确定按钮的格式化信息
	 */
	public void setConfirmButtonFormatString(String format) {
		mConfirmButtonFormat = format;
		updateButtonText();
	}
	
	private void updateItemText() {
		shopNameText.setText(shopName);
		if (mItemFormat != null) {
			// The float price is the only argument, so the format needs a specifier such as %.2f:
			// 9.9f gives 9.90, while the String.valueOf fallback gives 9.9.
			shopMoneyText.setText(String.format(mItemFormat, shopMoney));
		} else {
			shopMoneyText.setText(String.valueOf(shopMoney));
		}
	}
	
	/**
	 * 更新按钮文本信息
	 */
	private void updateButtonText() {
		if (mConfirmButtonFormat != null) {
			// Same argument rule as the item text; passing null to setConfirmButtonFormatString
			// brings back the bare number.
			confirmBtn.setText(String.format(mConfirmButtonFormat, shopMoney));
		} else {
			confirmBtn.setText(String.valueOf(shopMoney));
		}
	}
	
	public void setOnPayConfirmListener(OnPayConfirmListener listener) {
		mOnPayConfirmListener = listener;
	}

	public void setTag(Object tag) {
		mTag = tag;
	}

	public Object getTag() {
		return mTag;
	}
	
	public static interface OnPayConfirmListener {
		public void onConfirm();
	}

}
