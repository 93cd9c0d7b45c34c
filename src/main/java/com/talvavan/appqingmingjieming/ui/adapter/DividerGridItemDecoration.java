/*
 * Draws grid dividers around and between RecyclerView items using two theme drawables: an inner
 * one between cells and an outer one along the grid's edges. getItemOffsets reserves room around
 * each item by sorting its adapter position into a corner, edge or interior case. onDraw then
 * paints into that room, first the horizontal strips through drawHorizontal and then the vertical
 * strips through drawVertical. The position tests share the spanCount from getSpanCount; most of
 * them return true only for a GridLayoutManager, while isLastColum and isLastRaw also handle
 * StaggeredGridLayoutManager by orientation. Both drawables are read once in the constructor and
 * reused on every call.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talvavan.appqingmingjieming.R;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attributes read in the constructor. Their order fixes the TypedArray indexes: 0 for
     * the inner divider and 1 for the outer one.
     */
    private static final int[] ATTRS = new int[]{
            R.attr.nameInnerDivider, R.attr.nameOuterDivider
    };
    /**
     * Drawn between neighbouring cells. Its intrinsic width and height set the gap to the right of
     * and below an interior cell.
     */
    private Drawable innerDivider;
    /**
     * Drawn along the grid's outer border. Every draw and offset path dereferences both drawables,
     * so the theme needs both attributes.
     */
    private Drawable outterDivider;

    public DividerGridItemDecoration(Context context) {
        // Resolves the attributes against the context's theme. The drawables are taken out before
        // recycle(), and the TypedArray must not be read after that call.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        innerDivider = a.getDrawable(0);
        outterDivider = a.getDrawable(1);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Horizontal strips come first, so the vertical strips from drawVertical are painted over
        // them where they cross. This is onDraw rather than onDrawOver, so both are painted
        // beneath the item views.
        drawHorizontal(c, parent);
        drawVertical(c, parent);

    }

    private int getSpanCount(RecyclerView parent) {
        // Stays -1 when the layout manager is neither grid type. Every test that divides or
        // compares by spanCount does so only inside a matching instanceof branch, so -1 is never
        // used as a divisor.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // Works on attached children, so i is the index among visible views and childCount is
        // getChildCount(), not the adapter item count used by getItemOffsets.
        int spanCount = getSpanCount(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // A first-row child gets an outer strip along the top of the canvas, from x = 0 to
            // just past its right margin. Because each first-row cell draws from 0, the strips
            // overlap into one line across the row.
            if (isFristRaw(parent, i, spanCount, childCount)) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = 0;
                final int right =
                        child.getRight() + params.rightMargin +
                                outterDivider.getIntrinsicWidth();
                final int top = 0;
                final int bottom = top + outterDivider.getIntrinsicHeight();
                outterDivider.setBounds(left, top, right, bottom);
                outterDivider.draw(c);

            }
            // Each child then gets exactly one strip under it: the outer divider if it is in the
            // last row, otherwise the inner one. With 7 children and 3 spans under
            // GridLayoutManager, (7 - 1) / 3 * 3 = 6, so only child 6 counts as the last row.
            if (isLastRaw(parent, i, spanCount, childCount)) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // Starts at x = 0 like the top border, so the bottom border also reaches the left
                // edge of the grid.
                final int left = 0;
                final int right = child.getRight() + params.rightMargin
                        + outterDivider.getIntrinsicWidth();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + outterDivider.getIntrinsicHeight();

                outterDivider.setBounds(left, top, right, bottom);
                outterDivider.draw(c);
            } else {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The inner strip under an interior cell starts at the cell's left margin and
                // extends by the inner width past its right margin, covering the crossing with the
                // vertical divider on that side.
                final int left = child.getLeft() - params.leftMargin;
                final int right = child.getRight() + params.rightMargin + innerDivider.getIntrinsicWidth();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + innerDivider.getIntrinsicHeight();
                innerDivider.setBounds(left, top, right, bottom);
                innerDivider.draw(c);
            }
        }


    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child gets an inner strip on its right that spans its own height, margins
            // included.
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + innerDivider.getIntrinsicWidth();
            innerDivider.setBounds(left, top, right, bottom);
            innerDivider.draw(c);
            // A first-column child also gets an outer strip at x = 0, running from the canvas top
            // down to its bottom; stacked over the rows, these cover the left border.
            if (isFristColum(parent, i, spanCount, childCount)) {
                View childFrist = parent.getChildAt(i);
                final int top1 = 0;
                final int buttom = childFrist.getBottom() + params.bottomMargin;
                final int left1 = 0;
                final int right1 = left1 + outterDivider.getIntrinsicWidth();
                outterDivider.setBounds(left1, top1, right1, buttom);
                outterDivider.draw(c);
            } else {
                // Checked only when the child is not in the first column, so with a span count of
                // 1 a child gets the left border but not the right one. A last-column child gets
                // an outer strip at its right edge, drawn over the inner strip there, from the
                // canvas top to its bottom.
                if (isLastColum(parent, i, spanCount, childCount)) {
                    View childEnd = parent.getChildAt(i);
                    final int top1 = 0;
                    final int buttom = childEnd.getBottom() + params.bottomMargin;
                    final int left1 = childEnd.getRight() + params.rightMargin;
                    final int right1 = left1 + outterDivider.getIntrinsicWidth();
                    outterDivider.setBounds(left1, top1, right1, buttom);
                    outterDivider.draw(c);
                }
            }
        }

    }

    /**
     * True for the right-most column. For a grid or a vertical staggered grid, that is every
     * position where pos + 1 is a multiple of spanCount, for example 2, 5 and 8 with 3 spans. A
     * horizontal staggered grid instead takes the items after the last full group: with 7 items
     * and 3 spans, 7 - 7 % 3 = 6, so only position 6 qualifies.
     */
    private boolean isLastColum(RecyclerView parent, int pos, int spanCount,
                                int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0)
                {
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            }
        }
        return false;

    }

    /**
     * True for the bottom row. In a grid, (childCount - 1) / spanCount * spanCount is the first
     * position of the last row: 9 items and 3 spans give 8 / 3 * 3 = 6, so positions 6 to 8. A
     * vertical staggered grid uses childCount - childCount % spanCount, which for 9 items gives 9
     * and matches no position. A horizontal staggered grid swaps rows and columns and uses the
     * modulo test.
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos >= (childCount - 1) / spanCount * spanCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos >= childCount - childCount % spanCount)
                    return true;
            } else {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        // Uses the adapter's full count, so positions here are adapter positions, unlike the child
        // indexes used by the draw methods.
        int childCount = parent.getAdapter().getItemCount();
        if (isLeftTopCorner(parent, itemPosition, spanCount, childCount)) {
            outRect.set(outterDivider.getIntrinsicWidth(), outterDivider.getIntrinsicHeight(),
                    innerDivider.getIntrinsicWidth(), innerDivider.getIntrinsicHeight());
        } else if (isRightTopConner(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, outterDivider.getIntrinsicHeight(),
                    outterDivider.getIntrinsicWidth(), innerDivider.getIntrinsicHeight());

        } else if (isLeftBottomCorner(parent, itemPosition, spanCount, childCount)) {
            outRect.set(outterDivider.getIntrinsicWidth(), 0,
                    innerDivider.getIntrinsicWidth(), outterDivider.getIntrinsicHeight());

        } else if (isRightBottomConner(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, outterDivider.getIntrinsicWidth(), outterDivider.getIntrinsicHeight());

        } else if (isFristRaw(parent, itemPosition, spanCount, childCount)) {

            outRect.set(0, outterDivider.getIntrinsicHeight(),
                    innerDivider.getIntrinsicWidth(), innerDivider.getIntrinsicHeight());
        } else if (isFristColum(parent, itemPosition, spanCount, childCount)) {
            outRect.set(outterDivider.getIntrinsicWidth(), 0,
                    innerDivider.getIntrinsicWidth(), innerDivider.getIntrinsicHeight());

        } else if (isLastRaw(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, innerDivider.getIntrinsicWidth(), outterDivider.getIntrinsicHeight());
        } else if (isLastColum(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, outterDivider.getIntrinsicWidth(), innerDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, innerDivider.getIntrinsicWidth(), innerDivider.getIntrinsicHeight());

        }
    }

    /**
     * Only the final adapter item qualifies, even when the last row is not full. With 7 items and
     * 3 spans that is position 6, which isLeftBottomCorner already claims first.
     */
    private boolean isRightBottomConner(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return (pos + 1) == childCount;
        }
        return false;
    }

    private boolean isLeftBottomCorner(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The first position of the last row, for example 6 for 9 items and 3 spans.
            return pos == (childCount - 1) / spanCount * spanCount;
        }
        return false;
    }

    private boolean isRightTopConner(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The last cell of the first row, for example 2 for 3 spans. With one span this is
            // position 0, which isLeftTopCorner takes first.
            return (pos + 1) == spanCount;
        }
        return false;
    }

    private boolean isLeftTopCorner(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {//第一列左上角
            return pos == 0;
        }

        return false;
    }

    /**
     * Positions divisible by spanCount start a row: 0, 3 and 6 for 3 spans.
     */
    private boolean isFristColum(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos % spanCount == 0)//第一列
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Positions below spanCount lie in the top row.
     */
    private boolean isFristRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos < spanCount) //第一行
                return true;
        }
        return false;
    }


}
