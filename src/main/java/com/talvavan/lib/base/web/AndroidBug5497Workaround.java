/*
 * Resizes an activity's content child to follow the visible window area. It shrinks the child when
 * the soft keyboard covers a large share of the screen and restores it otherwise. assistActivity
 * creates an instance, and the global-layout listener keeps that instance alive. On each layout
 * pass the listener records the child's height once, on the first pass. It then compares the
 * current usable height with the last one seen and changes the layout params only when the two
 * differ.
 */
package com.talvavan.lib.base.web;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {
    private FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Makes contentHeight the child's height at the first layout pass; that height is used as the
     * restore height.
     */
    private boolean isfirst = true;
    private int contentHeight;
    private int usableHeightPrevious;
    private View mChildOfContent;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isfirst) {
                    contentHeight = mChildOfContent.getHeight();
                    isfirst = false;
                }
                possiblyResizeChildOfContent(activity);
            }
        });
        // This is assigned after the listener is registered, but the listener only fires on later
        // layout passes, so the field is set before first use.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private void possiblyResizeChildOfContent(Activity activity) {
        int usableHeightNow = computeUsableHeight(activity);
        // usableHeightPrevious starts at 0, so the first layout pass always applies a height.
        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = rootViewHeight - usableHeightNow;
            // Example: with a root of 2000 and a usable height of 1200 the difference is 800,
            // which is over 500, so the height becomes 1200. With a usable height of 1950 the
            // difference is 50, so the height goes back to contentHeight.
            if (heightDifference > (rootViewHeight / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = rootViewHeight - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = contentHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight(Activity activity) {
        Rect r = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(r);
        int top = r.top;
        r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The usable height is the decor view's visible top offset plus the height of the child's
        // visible frame.
        int diff = r.bottom - r.top;
        return top + diff;
    }
}
