/*
 * Draws grid lines around RecyclerView items, using two drawables read from theme attributes: an
 * inner divider between cells and an outer divider along the grid's edges. getItemOffsets reserves
 * space for each item by sorting its position into corner, edge row, edge column or interior, and
 * picks outer or inner divider sizes for each side. onDraw then paints into that space, horizontal
 * strips first and vertical strips second. The corner, first-row and first-column tests only match
 * under GridLayoutManager, while the last-row and last-column tests also handle
 * StaggeredGridLayoutManager.
 */
package oms.mmc.liba_name.function.analysis.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import oms.mmc.liba_name.R;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The constructor reads these by index, so index 0 must stay the inner divider and index 1 the
     * outer one.
     */
    private static final int[] ATTRS = new int[]{
            R.attr.nameInnerDivider,
            R.attr.nameOuterDivider
    };

    private Drawable innerDivider;
    private Drawable outterDivider; //外层分割线

    public DividerGridItemDecoration(Context context) {
        // Both attributes must resolve in the context's theme, because an unset one yields a null
        // drawable that the size and draw calls later dereference.
        TypedArray ta = context.obtainStyledAttributes(ATTRS);
        innerDivider = ta.getDrawable(0);
        outterDivider = ta.getDrawable(1);
        // Recycling releases the TypedArray, so it must come after both drawables are read.
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // ItemDecoration.onDraw paints below the item views, so the strips only show in the offset
        // gaps. The vertical pass runs second and paints over the horizontal strips where they
        // cross.
        drawHorizontal(c, parent);
        drawVertical(c, parent);

    }

    /**
     * Returns the column count for grid and staggered managers and -1 for any other manager.
     */
    private int getSpanCount(RecyclerView parent) {
        //列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }


        return spanCount;
    }


    /**
     * For each attached child, paints an outer strip above it if it is in the first row, and an
     * outer strip below it if it is in the last row. Otherwise it paints an inner strip below the
     * child.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {

        int spanCount = getSpanCount(parent);
        int childCount = parent.getChildCount();


        for (int i = 0; i < childCount; i++) {

            // The row tests here take i, the index among attached children, and the attached child
            // count, not adapter positions.
            if (isFristRaw(parent, i, spanCount, childCount)) {
                //绘制外层分割线，顶部
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();

                // Starting at x = 0 makes the top strip reach the parent's left edge, covering the
                // corner above the left outer strip.
                final int left = 0;
                // The strip runs past the child by the outer width to cover the right gap. For
                // example, a child right edge of 300 with no margin and an outer width of 4 gives
                // 304.
                final int right = child.getRight() + params.rightMargin +
                        outterDivider.getIntrinsicWidth();
                final int top = 0;
                final int bottom = top + outterDivider.getIntrinsicHeight();

                outterDivider.setBounds(left, top, right, bottom);
                outterDivider.draw(c);
            }

            // This is a separate if, so a child in a single-row grid gets both a top and a bottom
            // outer strip.
            if (isLastRaw(parent, i, spanCount, childCount)) {
                //绘制外层分割线，底部
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();

                final int left = 0;
                final int right = child.getRight() + params.rightMargin +
                        outterDivider.getIntrinsicWidth();
                // The strip sits in the bottom offset that getItemOffsets reserved, starting just
                // under the child's bottom margin.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + outterDivider.getIntrinsicHeight();

                outterDivider.setBounds(left, top, right, bottom);
                outterDivider.draw(c);
            } else {
                //绘制中间分割线,水平方向
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();

                // The inner strip spans the child plus the inner width, which fills the crossing
                // with the vertical inner strip to the child's right.
                final int left = child.getLeft() - params.leftMargin;
                final int right = child.getRight() + params.rightMargin +
                        innerDivider.getIntrinsicWidth();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + innerDivider.getIntrinsicHeight();

                innerDivider.setBounds(left, top, right, bottom);
                innerDivider.draw(c);
            }
        }

    }


    /**
     * Each child first gets an inner strip along its right side, as tall as the child.
     * First-column children then get an outer strip at the left edge, and last-column children get
     * one to their right.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {

        int spanCount = getSpanCount(parent);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The strip occupies the right offset gap. With a right edge of 300, no margin and an
            // inner width of 2, it spans x 300 to 302.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + innerDivider.getIntrinsicWidth();

            innerDivider.setBounds(left, top, right, bottom);
            innerDivider.draw(c);

            // This is an else-if, so in a one-column grid, where every position passes the
            // first-column test, only the left outer strip is drawn.
            if (isFristColum(parent, i, spanCount, childCount)) {
                //绘制外层分割线,左侧
                final int right1 = outterDivider.getIntrinsicWidth();
                final int top1 = 0;
                final int left1 = 0;
                final int bottom1 = parent.getChildAt(i).getBottom() + params.bottomMargin;
                outterDivider.setBounds(left1, top1, right1, bottom1);
                outterDivider.draw(c);

            } else if (isLastColum(parent, i, spanCount, childCount)) {
                //绘制外层分割线,右侧
                final View childView = parent.getChildAt(i);
                final int right1 = outterDivider.getIntrinsicWidth();
                final int top1 = 0;
                // The strip starts at the child's right edge plus margin and is drawn over the
                // inner strip painted at the same spot just above.
                final int left1 = childView.getRight() + params.rightMargin;
                final int bottom1 = childView.getBottom() + params.bottomMargin;

                outterDivider.setBounds(left1, top1, right1 + left1, bottom1);
                outterDivider.draw(c);
            }
        }

    }


    /*
    *Grid布局上下左右
    *
    * */

    private boolean isLastColum(RecyclerView parent, int pos, int spanCount,
                                int childCount) {
        // In a grid, the positions one short of a multiple of spanCount qualify, for example 2, 5
        // and 8 with 3 columns.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0)//要加 1
            {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0)//要加 1
                {
                    return true;
                }
            } else {
                // Rounds the count down to a multiple of spanCount. With 8 items and 3 spans this
                // gives 6, so positions 6 and 7 qualify. With 9 items it stays at 9, and no
                // position qualifies.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                {
                    return true;
                }
            }
        }
        return false;
    }


    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Every position from the first slot of the final row counts. With 8 items and 3
            // columns, that is positions 6 and 7.
            if (pos >= (childCount - 1) / spanCount * spanCount) // 最后一行
            {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Same rounding as in isLastColum: with 8 items and 3 spans, positions 6 and 7
                // count, and with 9 items none do.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount) // 最后一行
                {
                    return true;
                }
            } else {
                // For horizontal staggered grids the row and column tests swap compared with
                // isLastColum.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * RecyclerView's default four-argument getItemOffsets forwards to this overload with the
     * item's layout position. Here, unlike in the draw methods, childCount is the adapter's full
     * item count.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        // The adapter must already be set when offsets are computed.
        int childCount = parent.getAdapter().getItemCount();
        // Checks run in order and the first match wins, so corners take priority over edge rows
        // and edge columns. With 3 columns and 8 items: 0 is left-top, 2 is right-top, 6 is
        // left-bottom, 3 is a first-column item and 5 a last-column item.
        if (isLeftTopCorner(parent, itemPosition, spanCount, childCount)) {
            outRect.set(outterDivider.getIntrinsicWidth(), outterDivider.getIntrinsicHeight(), innerDivider.getIntrinsicWidth(), innerDivider.getIntrinsicHeight());
        } else if (isRightTopConner(parent, itemPosition, spanCount, childCount)) {
            // A left offset is only given to first-column items and a top offset only to first-row
            // items. Every item gets a right and a bottom offset, so each cell owns the divider to
            // its right and below.
            outRect.set(0, outterDivider.getIntrinsicHeight(), outterDivider.getIntrinsicWidth(), innerDivider.getIntrinsicHeight());
        } else if (isLeftBottomCorner(parent, itemPosition, spanCount, childCount)) {
            outRect.set(outterDivider.getIntrinsicWidth(), 0, innerDivider.getIntrinsicWidth(), outterDivider.getIntrinsicHeight());
        } else if (isRightBottomConner(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, outterDivider.getIntrinsicWidth(), outterDivider.getIntrinsicHeight());
        } else if (isFristRaw(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, outterDivider.getIntrinsicHeight(), innerDivider.getIntrinsicWidth(), innerDivider.getIntrinsicHeight());
        } else if (isFristColum(parent, itemPosition, spanCount, childCount)) {
            outRect.set(outterDivider.getIntrinsicWidth(), 0, innerDivider.getIntrinsicWidth(), innerDivider.getIntrinsicHeight());
        } else if (isLastRaw(parent, itemPosition, spanCount, childCount)) {
            // Last-row items get an outer gap below and an inner gap to the right.
            outRect.set(0, 0, innerDivider.getIntrinsicWidth(), outterDivider.getIntrinsicHeight());
        } else if (isLastColum(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, outterDivider.getIntrinsicWidth(), innerDivider.getIntrinsicHeight());
        } else {
            // Interior items reserve only an inner-divider gap on the right and bottom.
            outRect.set(0, 0, innerDivider.getIntrinsicWidth(), innerDivider.getIntrinsicHeight());
        }
    }

    /**
     * Matches only the final item, where itemPosition + 1 equals childCount, and only for
     * GridLayoutManager.
     */
    private boolean isRightBottomConner(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (itemPosition + 1 == childCount) {
                return true;
            }
        }
        return false;
    }

    private boolean isLeftBottomCorner(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Only the first slot of the final row matches. With 8 or 9 items and 3 columns, that
            // is position 6.
            if (itemPosition == (childCount - 1) / spanCount * spanCount) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the position that ends the first row, for example 2 with 3 columns. If there are
     * fewer items than columns, no item matches.
     */
    private boolean isRightTopConner(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (itemPosition + 1 == spanCount) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only position 0 under GridLayoutManager counts.
     */
    private boolean isLeftTopCorner(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (itemPosition == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches multiples of spanCount, for example 0, 3 and 6 with 3 columns. It is
     * GridLayoutManager only, so staggered grids never get a left outer edge.
     */
    private boolean isFristColum(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos % spanCount == 0)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches positions below spanCount, that is the first row of a GridLayoutManager.
     */
    private boolean isFristRaw(RecyclerView parent, int pos, int spanCount,
                               int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos < spanCount)
            {
                return true;
            }
        }
        return false;
    }
}
