/*
 * Text view that loads a string array named by its SwitchingView XML attribute and shows the entry
 * at a chosen index.
 */
package oms.mmc.naming.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import oms.mmc.lib.widget.res.Styleable;

public class TextSwitchView extends TextView {
	private String[] texts;

	public TextSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.SwitchingView);
		int arrayResId = typedArray.getResourceId(0, 0);
		typedArray.recycle();
		// The array is read once here.
		this.texts = getResources().getStringArray(arrayResId);
	}
	public void setSwitchIndex(int i) {
		// The index must lie within the array length, or an ArrayIndexOutOfBoundsException is
		// thrown.
		this.setText(texts[i]);
	}
}
