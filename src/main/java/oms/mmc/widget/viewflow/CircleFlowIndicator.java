/*
 * Shows one ImageView dot per page in a centered row. setCount rebuilds the dots, and setCurrent
 * gives the dot at the stored position the active image and every other dot the inactive one. The
 * position is kept, so dots or drawables set later still show it.
 */
package oms.mmc.widget.viewflow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * ViewFlow 的页码圆点：当前页一个图，其余页另一个图
 */
public class CircleFlowIndicator extends LinearLayout {

    private Drawable activeDrawable;
    private Drawable inactiveDrawable;
    private int current;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorDrawables(Drawable active, Drawable inactive) {
        activeDrawable = active;
        inactiveDrawable = inactive;
        // Re-applies the images so the new drawables appear on the dots that already exist.
        setCurrent(current);
    }

    void setCount(int count) {
        removeAllViews();
        // 4 dp margin on every side of each dot.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            addView(dot, params);
        }
        setCurrent(current);
    }

    void setCurrent(int position) {
        // A position outside 0..count-1 leaves every dot inactive, but it is still stored.
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i == position ? activeDrawable : inactiveDrawable);
        }
    }
}
