/*
 * Moves a TextView to follow a NestedScrollView in a CoordinatorLayout. The text view becomes a
 * strip whose height is its own bottom edge as first seen. The strip ends at the scroll view's y
 * position, or at twice the strip height if that is lower.
 */
package oms.mmc.liba_name.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

public class TabLayoutMoveBehavior extends CoordinatorLayout.Behavior<TextView> {
    private int mToolbarHeight = 0;

    public TabLayoutMoveBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TextView child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TextView child, View dependency) {
        if (mToolbarHeight == 0) {
            // The strip height is read on the first change callback; if the bottom is 0 then, it
            // is read again on later calls.
            mToolbarHeight = child.getBottom();
        }

        int top = (int) dependency.getY();
        // Example: a first bottom of 100 with the scroll view at y=350 places the text view from
        // 250 to 350; at y=150 it stops at 100 to 200.
        top = top > 2 * mToolbarHeight ? top : 2 * mToolbarHeight;

        child.layout(child.getLeft(), top - mToolbarHeight, child.getRight(), top);
        return true;
    }
}
