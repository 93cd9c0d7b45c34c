/*
 * Makes a view follow the finger by shifting its layout bounds on move events; drag(view) is
 * drag(view, 0). The listener stores the down point inside the view and the down time. On each
 * later move, once delay milliseconds have passed, it offsets all four bounds by the distance from
 * that point. Because event coordinates are relative to the already moved view, grabbing at x=20
 * and moving to x=35 shifts the view 15 pixels right, after which that finger position reads x=20
 * again.
 */
package calravio.talvavan.com.lib.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class DragViewUtil {

    public static void drag(View view) {
        drag(view, 0);
    }

    public static void drag(View view, long delay) {
        TouchListener tl = new TouchListener(delay);
        view.setOnTouchListener(tl);
    }

    private static class TouchListener implements View.OnTouchListener {

        private long downTime;
        private float startX;
        private float startY;
        private long delay;

        private TouchListener() {

        }

        private TouchListener(long delay) {
            this.delay = delay;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.startX = event.getX();
                    this.startY = event.getY();
                    this.downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    long nowTime = System.currentTimeMillis();
                    long diff = nowTime - this.downTime;
                    // With delay 300, moves in the first 300 ms after the down are ignored.
                    if (diff >= this.delay) {
                        float moveX = event.getX() - this.startX;
                        float moveY = event.getY() - this.startY;
                        if (moveX != 0 || moveY != 0) {
                            int l = (int) (view.getLeft() + moveX);
                            int r = (int) (view.getRight() + moveX);
                            int t = (int) (view.getTop() + moveY);
                            int b = (int) (view.getBottom() + moveY);
                            // layout() leaves the layout params unchanged, so the parent's next
                            // layout pass places the view by its params again.
                            view.layout(l, t, r, b);
                            ViewGroup.LayoutParams param = view.getLayoutParams();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning false passes each event on to the view's own touch handling, so its click
            // listeners still fire.
            return false;
        }

    }
}
