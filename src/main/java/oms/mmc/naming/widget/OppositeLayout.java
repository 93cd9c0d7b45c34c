/*
 * RelativeLayout that, after normal layout, moves each child with an anchor id so it is
 * horizontally centred over that anchor view. The custom LayoutParams read the anchor id during
 * XML inflation, and the layout-param overrides make every child carry that type so onLayout can
 * cast it. Vertical position and size stay as RelativeLayout set them.
 */
package oms.mmc.naming.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import oms.mmc.lib.widget.res.Styleable;

public class OppositeLayout extends RelativeLayout {

	public OppositeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.RelativeLayout#generateLayoutParams(android.util.AttributeSet)
	 */
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Used during inflation, so children declared in XML get anchor-aware params.
		return new LayoutParams(getContext(), attrs);
	}
	
	@Override
	protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
		// Returning false for other param types makes ViewGroup convert them through the copying
		// overload below, keeping the cast in onLayout valid.
		return p instanceof LayoutParams;
	}
	
	@Override
	protected android.view.ViewGroup.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p) {
		// Copied params keep anchorId at 0, so such children are never re-centred.
		return new LayoutParams(p);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// RelativeLayout positions every child first; only the left edge is adjusted afterwards.
		super.onLayout(changed, l, t, r, b);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			if (lp.getAnchorId() != 0) {
				View anchor = findViewById(lp.getAnchorId());
				int offsetLeft = anchor.getLeft();
				// Example: anchor left 100, anchor width 80, child width 40 gives a child left of
				// 100 + 20 = 120.
				offsetLeft += (anchor.getWidth() - child.getMeasuredWidth()) / 2;
				child.layout(offsetLeft, child.getTop(), offsetLeft + child.getWidth(), child.getBottom());
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public static class LayoutParams extends RelativeLayout.LayoutParams {

		/**
		 * 位移锚点
		 */
		int anchorId;

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			TypedArray a = c.obtainStyledAttributes(attrs, Styleable.OppositeLayout);
			// 0 means the child has no anchor.
			anchorId = a.getResourceId(0, 0);
			a.recycle();
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		public int getAnchorId() {
			return anchorId;
		}

	}

}
