/*
 * Positions a NestedScrollView in a CoordinatorLayout relative to an AppBarLayout. On layout the
 * scroll view sits right under the bar's bottom edge. When the bar moves, the scroll view is laid
 * out again as a strip one action bar tall whose bottom follows the bar's y position but never
 * rises above twice the action bar height.
 */
package oms.mmc.liba_name.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

public class AnalysisContentViewMoveBehavior extends CoordinatorLayout.Behavior<NestedScrollView> {

    private int mToolbarHeight = 0;

    private View dependencyView;

    public AnalysisContentViewMoveBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the theme's actionBarSize in pixels; if the theme leaves it unset, the height
        // stays 0 and the clamp below has no effect.
        TypedArray actionBarAttrs = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        mToolbarHeight = (int) actionBarAttrs.getDimension(0, 0);
        actionBarAttrs.recycle();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, NestedScrollView child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            // Remembers the app bar for onLayoutChild; until one is seen, the child is placed at
            // top 0.
            dependencyView = dependency;
            return true;
        }
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, NestedScrollView child, int layoutDirection) {
        int top = dependencyView == null ? 0 : dependencyView.getBottom();
        child.layout(0, top, parent.getWidth(), top + child.getMeasuredHeight());
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, NestedScrollView child, View dependency) {
        int top = (int) dependency.getY();
        top = top > 2 * mToolbarHeight ? top : 2 * mToolbarHeight;

        // Example: with a 56px bar and the app bar at y=80, top becomes 112 and the child spans 56
        // to 112.
        child.layout(child.getLeft(), top - mToolbarHeight, child.getRight(), top);
        return true;
    }
}
