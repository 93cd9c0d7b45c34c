/*
 * Image view that reads an array resource id from its XML attributes and shows the drawable found
 * at a chosen index of that array.
 */
package oms.mmc.naming.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import oms.mmc.lib.widget.res.Styleable;

public class ImageSwitchView extends ImageView {
	
	private int	arrayResId;

	public ImageSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.SwitchingView);
		// Index 0 is the first SwitchingView attribute; 0 means unset, and then setSwitchIndex
		// does nothing.
		this.arrayResId = typedArray.getResourceId(0, 0);
		typedArray.recycle();
	}
	
	/**
	 * 设置要显示的位置
	 **/
	public void setSwitchIndex(int i) {
		if (arrayResId != 0) {
			TypedArray ta = getResources().obtainTypedArray(arrayResId);
			int resId = ta.getResourceId(i, 0);
			ta.recycle();
			this.setImageResource(resId);
		}
	}
}
