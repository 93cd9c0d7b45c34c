/*
 * Holds read-only settings for a draggable floating view: layout and close icon resources, size,
 * margins, gravity, and the drag and auto-hide flags, which both start true.
 */
package oms.mmc.bcview.config;

import android.view.Gravity;

import oms.mmc.bcview.R;

public final class DragViewConfig extends BCViewConfig {

    /**
     * Width, height and bottom margin have no setter in this class and start at 0.
     */
    private int viewWidth;
    private int viewHeight;
    private int marginBottom;
    private int layoutRes = R.layout.view_bc_drag;
    private int closeIconRes = R.drawable.bc_view_close;
    private boolean draggable = true;
    private boolean autoHide = true;
    /**
     * The default is the bottom-end corner; marginEnd is the only field in this class with a
     * setter.
     */
    private int gravity = Gravity.END | Gravity.BOTTOM;
    private int marginEnd;

    public int getMarginEnd() {
        return marginEnd;
    }

    public void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getCloseIconRes() {
        return closeIconRes;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isAutoHide() {
        return autoHide;
    }

    public int getGravity() {
        return gravity;
    }

    public int getMarginBottom() {
        return marginBottom;
    }
}
