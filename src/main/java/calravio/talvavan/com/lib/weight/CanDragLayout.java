/*
 * Frame layout that follows the finger by changing its translation, and reports a tap when the
 * finger lifts before moving past the system touch slop. It claims every touch from its children
 * and measures in raw screen coordinates, so its own movement does not skew the deltas.
 */
package calravio.talvavan.com.lib.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮布局: follows the finger, and a touch that doesn't move counts as a click.
 */
public class CanDragLayout extends FrameLayout {

    private OnDragLayoutClickListener onDragLayoutClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public CanDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled slop in pixels for this display; moves up to this distance from the down point
        // still count as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragLayoutClickListener(OnDragLayoutClickListener listener) {
        this.onDragLayoutClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every event means children never see touches; all taps arrive through the
        // listener.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once set, dragging stays on for the rest of the gesture. Example: with a slop of
                // 8, a first move of 10px passes the test and shifts the layout by the full 10.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    // Re-anchoring makes the next dx the step since this event, so no offset is
                    // added twice.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && onDragLayoutClickListener != null) {
                    onDragLayoutClickListener.onClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnDragLayoutClickListener {
        void onClick();
    }
}
