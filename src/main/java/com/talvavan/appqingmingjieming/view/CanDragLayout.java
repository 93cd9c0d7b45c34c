/*
 * Frame layout dragged by the finger and kept inside its parent, which reports a tap when the
 * finger lifts without passing the touch slop. It takes every touch from its children. The down
 * point serves the slop test, and the last point serves each move step.
 */
package com.talvavan.appqingmingjieming.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖拽的悬浮布局：按住可在父布局内移动，轻点回调 OnDragLayoutClickListener。
 */
public class CanDragLayout extends FrameLayout {

    public interface OnDragLayoutClickListener {
        void onDragLayoutClick();
    }

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private OnDragLayoutClickListener onDragLayoutClickListener;

    public CanDragLayout(Context context) {
        this(context, null);
    }

    public CanDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragLayoutClickListener(OnDragLayoutClickListener listener) {
        this.onDragLayoutClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every gesture comes here, so children never get touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action compares correctly even when pointer index bits are set; extra
        // pointers fall through to the default branch.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The slop is measured from the down point. Example: with a slop of 8, moves to
                // x+5 and then x+9 start dragging at the second event, and the layout moves 4, the
                // step from the last point.
                if (!dragging && (Math.abs(event.getRawX() - downX) > touchSlop
                        || Math.abs(event.getRawY() - downY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    moveBy(event.getRawX() - lastX, event.getRawY() - lastY);
                }
                // Updated on every move, dragging or not, so the first drag step does not include
                // the slop distance.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && onDragLayoutClickListener != null) {
                    onDragLayoutClickListener.onDragLayoutClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends without a click.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the layout by the finger's offset, kept inside the parent's bounds.
     */
    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        float x = getX() + dx;
        float y = getY() + dy;
        if (parent != null) {
            // Clamps x to the range from 0 to parent width minus own width. Example: with a parent
            // 1080 wide and a layout 200 wide, x 950 becomes 880; a layout wider than its parent
            // is pinned at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
