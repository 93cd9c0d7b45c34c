package oms.mmc.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the pull-to-refresh layout (the company's copy of Ultra Pull To Refresh, served by
 * no registry). Pulling the content down past a threshold, when the handler allows it, starts a
 * refresh; refreshComplete ends it. No header is drawn: the content follows the finger.
 */
public class PtrFrameLayout extends FrameLayout {

    private final int touchSlop;
    private PtrHandler ptrHandler;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        refreshing = false;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * The pull threshold is fixed at 64 dp here. The library derives it from the header height and
     * a settable ratio, and makes the resistance settable, where this stub always halves the
     * finger's travel.
     */
    private int getRefreshDistance() {
        return (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && ptrHandler != null && ev.getY() - downY > touchSlop
                        && ptrHandler.checkCanDoRefresh(this, getContent(), null)) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getContent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling && content != null) {
                    content.setTranslationY(Math.max(0, (event.getY() - downY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean start = pulling && event.getActionMasked() == MotionEvent.ACTION_UP
                        && (event.getY() - downY) / 2 >= getRefreshDistance();
                pulling = false;
                if (start) {
                    refreshing = true;
                    ptrHandler.onRefreshBegin(this);
                } else if (content != null) {
                    content.setTranslationY(0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
