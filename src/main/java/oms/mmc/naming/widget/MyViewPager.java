/*
 * ViewPager subclass that adds no behaviour and only provides the XML inflation constructor.
 */
package oms.mmc.naming.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

public class MyViewPager extends ViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
