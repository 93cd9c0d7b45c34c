/*
 * Hosts a DrawManager inside a View. Each size change hands it the context and size and runs its
 * onCreate. Drawing and touches go to the manager, window attach and detach map to its resume and
 * pause, and its onUpdateDraw requests a repaint.
 */
package oms.mmc.widget.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import oms.mmc.widget.graphics.anim.DrawManager;

/**
 * A view that shows what its DrawManager draws: the manager is created when the view gets its size,
 * redraws the view whenever a guide updates the drawing, and receives the view's touches.
 */
public class SimpleAnimView extends View {

    private final HostDrawManager drawManager = new HostDrawManager();

    public SimpleAnimView(Context context) {
        super(context);
    }

    public SimpleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawManager getDrawManager() {
        return drawManager;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This runs on every size change, not only the first, so onCreate may run more than once
        // for the same manager.
        drawManager.attach(getContext(), w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawManager.drawOn(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view's own handling runs only when the manager does not consume the event.
        return drawManager.touch(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        drawManager.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The manager is paused before the view finishes detaching.
        drawManager.pause();
        super.onDetachedFromWindow();
    }

    /**
     * As a subclass, this can reach DrawManager's protected methods, which the view in another
     * package cannot call. Each method forwards to one of them.
     */
    private class HostDrawManager extends DrawManager {

        void attach(Context context, int width, int height) {
            setContext(context);
            setLocalWidth(width);
            setLocalHeight(height);
            onCreate();
        }

        void drawOn(Canvas canvas) {
            draw(canvas);
        }

        boolean touch(MotionEvent event) {
            return onTouchEvent(event);
        }

        void resume() {
            onResume();
        }

        void pause() {
            onPause();
        }

        @Override
        protected void onUpdateDraw() {
            // postInvalidate may be called from any thread, so drawing updates need not come from
            // the main thread.
            postInvalidate();
        }
    }
}
