/*
 * Resizes an activity's content view to the visible window area while the soft keyboard is up, and
 * restores its first measured height when the keyboard goes away. attach() creates a helper with a
 * global layout listener. On the first layout the listener records the content height; on every
 * layout it compares the visible height with the root view's height.
 */
package com.talvavan.lib.base.web;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizeHelper {
    private View contentView;
    private boolean firstLayout = true;
    private int originalHeight;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentParams;

    private KeyboardResizeHelper(final Activity activity) {
        // The content container is cast to FrameLayout, and its first child's params are cast to
        // FrameLayout.LayoutParams, so the content root must sit directly in that container.
        FrameLayout mDecorView = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = mDecorView.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    originalHeight = contentView.getHeight();
                    firstLayout = false;
                }
                adjustContentHeight(activity);
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * No reference is kept here; the listener registered on the view tree holds the helper.
     */
    static void attach(Activity activity) {
        new KeyboardResizeHelper(activity);
    }

    /**
     * Returns the visible frame height, plus on API 19+ the top of the decor's visible frame, so
     * it can be compared with the full root height.
     */
    private int getVisibleHeight(Activity activity) {
        Rect mRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(mRect);
        int total_top = mRect.top;

        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        if (Build.VERSION.SDK_INT >= 19) {
            return r.bottom - r.top + total_top;
        } else {
            return r.bottom - r.top;
        }
    }

    private void adjustContentHeight(Activity activity) {
        int visibleHeight = getVisibleHeight(activity);
        // Acting only when the visible height changes stops each requestLayout from starting an
        // endless layout loop.
        if (visibleHeight != lastVisibleHeight) {
            final int rootViewHeight = contentView.getRootView().getHeight();
            int diff = rootViewHeight - visibleHeight;
            // A gap of more than a quarter of the root height is taken as the keyboard. For
            // example, with a 2000 px root and 1200 px visible, the diff of 800 is more than 500,
            // so the content height becomes 1200.
            if (diff > rootViewHeight / 4) {
                //软件盘(键盘)显示
                contentParams.height = rootViewHeight - diff;
            } else {
                //软件盘(键盘)隐藏
                contentParams.height = originalHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }
}
