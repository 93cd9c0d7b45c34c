/*
 * ListView whose rows can be dragged left to uncover a strip rightViewWidth pixels wide on the
 * right, with open state tracked through a single flag. onInterceptTouchEvent records the down
 * point and the pressed row. It also closes an open row when the finger lifts outside it.
 * onTouchEvent decides once per gesture whether the motion is horizontal, drags the row with
 * scrollTo, and on release sends ScrollHandler a message to snap the row fully open or back to 0.
 * Header and footer rows are left out unless enabled, and onMeasure makes the list report the
 * height of all its rows.
 */
package oms.mmc.naming.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class SwipeListView extends ListView {
    /**
     * Set on ACTION_DOWN over a row. Before that, the previous value moves into lastTouchedView,
     * which is the row closed when another row is dragged or the strip is dismissed.
     */
    private View touchedView; //被按下的对象
    private float downX;
    private float downY;
    /**
     * A Boolean so that null can mean undecided. It is reset to null on every ACTION_DOWN and set
     * at most once per gesture in onTouchEvent.
     */
    private Boolean horizontalSwipe;
    private int rightViewWidth = 100; //默认是100
    private boolean rightViewOpen; //右边的VIEW是否显示 ，默认是false
    private final int scrollThreshold = 50;
    private final int clickThreshold = 10;
    private View lastTouchedView; //上一次被按下的对象
    /**
     * 脚是否可以滑动,默认为false,即不可以
     */
    private boolean footerSwipeEnabled = false;
    /**
     * 头是否可以滑动,默认为false,即不可以
     */
    private boolean headerSwipeEnabled = false;

    public SwipeListView(Context paramContext) {
        super(paramContext);
    }

    public SwipeListView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public SwipeListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    // 将指定条目滚回原位，收起右边的VIEW
    private void animateScroll(View paramView) {
        // The guard checks touchedView, not the view passed in. rightViewOpen is cleared at once,
        // not when the scroll finishes.
        if (touchedView == null)
            return;
        // A new ScrollHandler is made for each scroll. obtainMessage targets it, and the message
        // carries the view, its current scrollX as arg1 and the target offset 0 as arg2.
        Message localMessage = new ScrollHandler(this).obtainMessage();
        localMessage.obj = paramView;
        localMessage.arg1 = paramView.getScrollX();
        localMessage.arg2 = 0;
        localMessage.sendToTarget();
        rightViewOpen = false;
    }

    /**
     * Does nothing unless a row is marked open. Otherwise it scrolls back touchedView, the row
     * under the most recent press.
     */
    public final void closeOpenedView() {
        if (!rightViewOpen)
            return;
        animateScroll(touchedView);
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
        float f1 = paramMotionEvent.getX();
        float f2 = paramMotionEvent.getY();
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN://默认是0
                horizontalSwipe = null;
                downX = f1;
                downY = f2;
                // pointToPosition returns -1 off any row, and then both row fields keep their
                // values from the previous gesture. Subtracting the first visible position turns
                // the adapter position into a child index.
                int i = pointToPosition((int) downX, (int) downY);
                if (i >= 0) {
                    View localView = getChildAt(i - getFirstVisiblePosition());
                    lastTouchedView = touchedView;
                    touchedView = localView;
                }
                break;
            case MotionEvent.ACTION_UP://默认是1
            case MotionEvent.ACTION_CANCEL://默认是3
                if (rightViewOpen) {
                    // 在同一条目的右边VIEW上抬起时不收起
                    boolean bool = true;
                    // With a width of 720 and rightViewWidth 100, a lift at x 650 on the same row
                    // keeps it open (650 is not below 620), while a lift at x 300 closes it. A
                    // lift over a different row always closes it.
                    if (lastTouchedView == touchedView) {
                        float f3 = getWidth() - this.rightViewWidth;
                        bool = f1 < f3;
                    }
                    if (bool) {
                        System.out.println("1---> hiddenRight");
                        animateScroll(lastTouchedView);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE://默认是2
                float f4 = f1 - this.downX;
                float f5 = f2 - this.downY;
                // The stream is taken only when the move passes 5 px on both axes. A move along
                // one axis alone is left to ListView's own interception.
                if (Math.abs(f4) >= 5.0F && Math.abs(f5) >= 5.0F)
                    return true;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(paramMotionEvent);
    }

    // 以最大高度测量，显示全部条目
    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        // Uses AT_MOST with Integer.MAX_VALUE >> 2, the largest size a measure spec can hold.
        // ListView then measures every row and reports their total height rather than a height
        // limited to the available space.
        super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(536870911, -2147483648));
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        boolean x;
        float f1 = paramMotionEvent.getX();
        float f2 = paramMotionEvent.getY();
        // The position comes from the down point, not the current one, so the whole gesture is
        // judged by the row where it began.
        int i = pointToPosition((int) this.downX, (int) this.downY);

        if (footerSwipeEnabled) {
            x = true;
        } else {
            // Example: with 20 items and 1 footer, positions 0 to 18 pass and 19 does not. -1 also
            // passes, because it is below the limit.
            x = i < getCount() - getFooterViewsCount();
        }
        if (x) {
            if (headerSwipeEnabled) {
                x = true;
            } else {
                x = true;
                // With one header, position 0 is blocked unless header swiping is enabled; -1 is
                // not treated as a header.
                if (i >= 0 && i < getHeaderViewsCount()) {
                    x = false;
                }
            }

            if (x)
                switch (paramMotionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (touchedView != null) {
                            touchedView.setPressed(false);
                            setPressed(false);
                            refreshDrawableState();
                        }
                        if (rightViewOpen) {
                            animateScroll(lastTouchedView);
                        }
                        if (horizontalSwipe != null && horizontalSwipe) {
                            // The rightViewWidth / 2 comparison uses integer division. With 100, a
                            // release 60 px left of the down point opens the row, while 40 px
                            // snaps it back.
                            if (this.downX - f1 > this.rightViewWidth / 2) {
                                View localView2 = this.touchedView;
                                Message localMessage2 = new ScrollHandler(this).obtainMessage();
                                localMessage2.obj = localView2;
                                localMessage2.arg1 = localView2.getScrollX();
                                localMessage2.arg2 = this.rightViewWidth;
                                localMessage2.sendToTarget();
                                this.rightViewOpen = true;
                                // Returning true consumes the release, so ListView's own up
                                // handling, including item click, does not run for a horizontal
                                // swipe.
                                return true;
                            }
                            animateScroll(touchedView);
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float f3 = f1 - this.downX;
                        float f4 = f2 - this.downY;
                        if (this.touchedView == null) {
                            return true;
                        }
                        if (horizontalSwipe == null) {
                            // dx 40 and dy 15 count as horizontal (40 > 30 and 40 > 30). dx 40 and
                            // dy 25 stay undecided, because 40 is not above 50 and dy is not above
                            // 30, so the move goes to the list.
                            if ((Math.abs(f3) > 30.0F) && (Math.abs(f3) > 2.0F * Math.abs(f4))) {
                                horizontalSwipe = true;
                            } else if ((Math.abs(f4) > 30.0F) && (Math.abs(f4) > 2.0F * Math.abs(f3))) {
                                horizontalSwipe = false;
                            } else {
                                break;
                            }
                        }
                        if (horizontalSwipe) {
                            if (this.rightViewOpen && lastTouchedView != this.touchedView) {
                                animateScroll(lastTouchedView);
                            }
                            if (rightViewOpen && lastTouchedView == this.touchedView) {
                                // When this row is already open, the drag is measured from the
                                // open position. Moving 20 px right gives f3 = 20 - 100 = -80,
                                // which becomes scrollX 80.
                                f3 -= this.rightViewWidth;
                            }
                            // Only offsets strictly between 0 and -rightViewWidth are applied, so
                            // a drag past either end leaves the row at its last offset.
                            if (f3 < 0.0F && f3 > -this.rightViewWidth) {
                                this.touchedView.scrollTo((int) -f3, 0);
                            }
                            return true;
                        }
                        // A vertical gesture closes an open row, and the move then goes on to
                        // ListView so the list scrolls.
                        if (this.rightViewOpen) {
                            animateScroll(lastTouchedView);
                        }
                        break;
                }
            return super.onTouchEvent(paramMotionEvent);
        }
        return super.onTouchEvent(paramMotionEvent);
    }

    public void setFooterViewCanSwipe(boolean paramBoolean) {
        this.footerSwipeEnabled = paramBoolean;
    }

    public void setHeaderViewCanSwipe(boolean paramBoolean) {
        this.headerSwipeEnabled = paramBoolean;
    }

    /**
     * This value is the open offset, the half-way snap threshold and the width of the right-edge
     * zone for lifts. It takes effect from the next touch event.
     */
    public void setRightViewWidth(int paramInt) {
        this.rightViewWidth = paramInt;
    }
}
