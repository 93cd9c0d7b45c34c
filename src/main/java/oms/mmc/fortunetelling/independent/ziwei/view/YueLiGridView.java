/*
 * Draws a highlight drawable around one grid cell after the children are drawn.
 * setSelectedPosition picks the cell and redraws, and the drawable comes from setIconDrawable or
 * setIconResource.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import oms.mmc.util.MMCUtil;
import oms.mmc.util.CommonUtils;

@SuppressLint("NewApi")
public class YueLiGridView extends GridView
{
	public YueLiGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public YueLiGridView(Context context)
	{
		super(context);
	}

	public final void setSelectedPosition(int position)
	{
		selectedPosition = position;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		// -1 means no selection. The index is into the current child views, not the adapter, so an
		// index beyond the visible children draws nothing.
		if ((selectedPosition == -1) || (selectedPosition >= getChildCount()))
			return;
		View selectedView = getChildAt(selectedPosition);
		int vs = 0;
		int hs = 0;
		if(CommonUtils.isJellyBeanOrLater()){
			vs = getVerticalSpacing();
			hs = getHorizontalSpacing();
		}else{
			// Before Jelly Bean the spacing is taken as 2dp instead of being read from the grid.
			hs = vs = MMCUtil.dpToPx(getContext(), 2.0f);
		}
		int p = MMCUtil.dpToPx(getContext(), 1.0f);
		vs += p;
		hs += p;
		// The frame extends past the cell by the spacing plus 1dp on each side: 4px spacing with
		// 1dp = 2px gives 6px. The drawable must be set before a valid position is selected.
		iconDrawable.setBounds(selectedView.getLeft() - hs, selectedView.getTop() - vs, selectedView.getRight() + hs, selectedView.getBottom() + vs);
		iconDrawable.draw(canvas);
	}

	int selectedPosition = -1;
	Drawable iconDrawable;

	public void setIconDrawable(Drawable drawable)
	{
		iconDrawable = drawable;
	}

	public void setIconResource(int iconRes)
	{
		iconDrawable = getResources().getDrawable(iconRes);
	}
}
