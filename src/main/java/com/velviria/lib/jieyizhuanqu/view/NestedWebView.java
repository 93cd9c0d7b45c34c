/*
 * WebView that acts as a nested-scrolling child, so an AndroidX scrolling parent can react to
 * vertical drags inside the page. Each NestedScrollingChild method forwards to one
 * NestedScrollingChildHelper made in the constructors. A touch-down starts a vertical nested
 * scroll. Each move is offered to the parent first, then the part the page can take is worked out
 * and the rest is reported to the parent. Up, cancel or a second pointer stops the nested scroll.
 */
package com.velviria.lib.jieyizhuanqu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * 嵌套滑动的Webview
 *
 */
public class NestedWebView extends WebView implements NestedScrollingChild {
    /**
     * log Tag
     */
    public static final String TAG = NestedWebView.class.getSimpleName();
    /**
     * 最后触摸的Y坐标
     */
    private int lastMotionY;
    /**
     * 嵌套滑动时Y坐标偏移量
     */
    private int nestedOffsetY;
    /**
     * 嵌套滑动辅助对象
     */
    private NestedScrollingChildHelper childHelper;
    /**
     * 偏移处理数组
     */
    private final int[] scrollOffset = new int[2];
    /**
     * 消耗处理数组
     */
    private final int[] scrollConsumed = new int[2];

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    /**
     * 初始化辅助对象
     */
    private void initHelper() {
        // The helper must exist before setNestedScrollingEnabled runs, because that override
        // forwards to it.
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    /**
     * Touch事件处理
     *
     * @param event touch事件
     * @return 是否处理
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;

        // A copy is adjusted and passed to the WebView on moves, so its coordinates can be shifted
        // apart from the original event.
        final MotionEvent ev = MotionEvent.obtain(event);
        final int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            // Reset at the start of each gesture so offsets from an earlier drag do not carry
            // over.
            nestedOffsetY = 0;
        }
        // Read before the shift below, so lastMotionY tracks the raw finger position.
        final int y = (int) event.getY();
        // Adds how far the parent has moved this view during the gesture, giving the WebView
        // steady coordinates while it moves on screen.
        event.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. For example, lastMotionY 500 and y 480 give
                // deltaY 20.
                int deltaY = lastMotionY - y;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // The parent's share is removed first; if it consumed 15 of 20, only 5 remain
                    // for the page.
                    deltaY -= scrollConsumed[1];
                    ev.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }

                final int oldY = getScrollY();
                // Subtracting the window offset keeps the next delta relative to the view's new
                // position.
                lastMotionY = y - scrollOffset[1];
                // Clamped only at the top. For example, oldY 3 and deltaY -10 give newScrollY 0,
                // dyConsumed -3 and dyUnconsumed -7, and that -7 is handed to the parent below.
                final int newScrollY = Math.max(0, oldY + deltaY);
                final int dyConsumed = newScrollY - oldY;
                final int dyUnconsumed = deltaY - dyConsumed;

                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    lastMotionY -= scrollOffset[1];
                    ev.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }

                // If the parent consumed anything or moved the view, the WebView does not get this
                // move and false is returned.
                if (scrollConsumed[1] != 0 || scrollOffset[1] != 0) {
                } else {
                    result = super.onTouchEvent(ev);
                    ev.recycle();
                }
                return result;
            case MotionEvent.ACTION_UP:
            // A second finger ends the nested scroll as well as lifting or cancelling.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
            default:
                // Actions not listed, such as a pointer going up, return false without reaching
                // the WebView.
                return result;
        }
        // Down, up, second-pointer-down and cancel reach the WebView with the offset-shifted
        // original event.
        result = super.onTouchEvent(event);

        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
