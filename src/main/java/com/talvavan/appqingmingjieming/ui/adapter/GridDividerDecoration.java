/*
 * Draws grid lines around and between RecyclerView items using two theme drawables: an outer one
 * for the grid border and an inner one between cells. getItemOffsets reserves space on each side
 * of an item according to where its position falls in the grid. onDraw paints the horizontal lines
 * (drawVertical) and then the vertical lines (drawHorizontal) beneath the items. A set of position
 * helpers classifies cells as first/last row or column; most of them answer only for
 * GridLayoutManager, and any other layout manager gets span -1 and false from them.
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

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Index 0 is read as the inner divider and index 1 as the outer divider, so this order must
     * match the getDrawable indices below.
     */
    private static final int[] ATTRS = {R.attr.nameInnerDivider, R.attr.nameOuterDivider};
    private Drawable innerDivider;
    private Drawable outerDivider;

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        drawVertical(canvas, recyclerView);
        drawHorizontal(canvas, recyclerView);
    }

    public GridDividerDecoration(Context context) {
        // Both attributes must resolve in the context's theme; if either drawable is null, the
        // later getIntrinsicWidth and draw calls throw NullPointerException.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ATTRS);
        this.innerDivider = obtainStyledAttributes.getDrawable(0);
        this.outerDivider = obtainStyledAttributes.getDrawable(1);
        // TypedArray instances are pooled and must be recycled after reading.
        obtainStyledAttributes.recycle();
    }

    private int getSpanCount(RecyclerView recyclerView) {
        int spanCount;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            // -1 marks layout managers without spans.
            spanCount = -1;
        }
        return spanCount;
    }

    /**
     * The helpers take the position, the span count and the item count. For a grid
     * with span 3 and 8 items: the first column is 0, 3, 6; the first row is 0–2; the last column
     * is 2, 5; the last row is 6–7.
     */
    private boolean isFirstColumn(RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return position % spanCount == 0;
        }
        return false;
    }

    private boolean isFirstRow(RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return position < spanCount;
        }
        return false;
    }

    private boolean isLastColumn(RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((position + 1) % spanCount == 0) {
                return true;
            }
            return false;
        } else if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            return false;
        } else {
            // In the horizontal case, the last column is every position from itemCount -
            // itemCount % spanCount on, e.g. 6 and 7 for 8 items with span 3.
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if ((position + 1) % spanCount == 0) {
                    return true;
                }
                return false;
            } else if (position >= itemCount - (itemCount % spanCount)) {
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean isLastRow(RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // (itemCount - 1) / spanCount * spanCount is the index of the first cell in the last
            // row, e.g. 7 / 3 * 3 = 6 for 8 items with span 3, so positions 6 and 7 qualify.
            if (position >= ((itemCount - 1) / spanCount) * spanCount) {
                return true;
            }
            return false;
        } else if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            return false;
        } else {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                // For a vertical staggered grid, with 8 items and span 3 this marks positions 6
                // and 7.
                if (position >= itemCount - (itemCount % spanCount)) {
                    return true;
                }
                return false;
            } else if ((position + 1) % spanCount == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean isFirstInLastRow(RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Matches only the first cell of the last row, e.g. 6 for 8 items with span 3.
            return position == ((itemCount - 1) / spanCount) * spanCount;
        }
        return false;
    }

    private boolean isFirstItem(RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return position == 0;
        }
        return false;
    }

    private boolean isLastItem(RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return position + 1 == itemCount;
        }
        return false;
    }

    private boolean isSpanEnd(RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // True only for the last cell of the first row, e.g. position 2 for span 3, which
            // needs outer space on both top and right.
            return position + 1 == spanCount;
        }
        return false;
    }

    public void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int spanCount = getSpanCount(recyclerView);
        // Uses the child index among attached views as the grid position, so cells are classified
        // by their order on screen rather than by adapter position.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (isFirstRow(recyclerView, i, spanCount, childCount)) {
                View childAt = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                Drawable drawable = this.outerDivider;
                // Each first-row child draws the top border from x 0 to its own right edge plus
                // the line width, so the rightmost child's line covers the whole top.
                int right = childAt.getRight() + layoutParams.rightMargin + drawable.getIntrinsicWidth();
                drawable.setBounds(0, 0, right, drawable.getIntrinsicHeight() + 0);
                this.outerDivider.draw(canvas);
            }
            if (isLastRow(recyclerView, i, spanCount, childCount)) {
                View childAt2 = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) childAt2.getLayoutParams();
                Drawable drawable3 = this.outerDivider;
                // Last-row children draw the outer border under themselves from x 0; every other
                // child draws an inner line below itself.
                int right2 = layoutParams2.rightMargin + childAt2.getRight() + drawable3.getIntrinsicWidth();
                int bottom = layoutParams2.bottomMargin + childAt2.getBottom();
                drawable3.setBounds(0, bottom, right2, drawable3.getIntrinsicHeight() + bottom);
                this.outerDivider.draw(canvas);
            } else {
                View childAt3 = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams3 = (RecyclerView.LayoutParams) childAt3.getLayoutParams();
                int left = childAt3.getLeft() - layoutParams3.leftMargin;
                // The inner line extends past the child's right edge by the inner width so it
                // meets the vertical line at the cell's corner.
                int right3 = layoutParams3.rightMargin + childAt3.getRight() + this.innerDivider.getIntrinsicWidth();
                int bottom2 = layoutParams3.bottomMargin + childAt3.getBottom();
                Drawable drawable5 = this.innerDivider;
                drawable5.setBounds(left, bottom2, right3, drawable5.getIntrinsicHeight() + bottom2);
                this.innerDivider.draw(canvas);
            }
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        int spanCount = getSpanCount(recyclerView);
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            // Every child gets an inner vertical line on its right side, spanning its own height
            // including margins.
            int top = childAt.getTop() - layoutParams.topMargin;
            int bottom = layoutParams.bottomMargin + childAt.getBottom();
            int right = childAt.getRight() + layoutParams.rightMargin;
            int intrinsicWidth = this.innerDivider.getIntrinsicWidth() + right;
            this.innerDivider.setBounds(right, top, intrinsicWidth, bottom);
            this.innerDivider.draw(canvas);
            if (isFirstColumn(recyclerView, i, spanCount, childCount)) {
                View childAt2 = recyclerView.getChildAt(i);
                // First-column children redraw the left border from y 0 to their bottom, so the
                // lowest one covers the whole left edge.
                int bottom2 = childAt2.getBottom() + ((RecyclerView.LayoutParams) childAt2.getLayoutParams()).bottomMargin;
                Drawable drawable = this.outerDivider;
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 0, bottom2);
            } else if (isLastColumn(recyclerView, i, spanCount, childCount)) {
                View childAt3 = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) childAt3.getLayoutParams();
                int bottom3 = childAt3.getBottom() + layoutParams2.bottomMargin;
                // Last-column children draw the outer border over the inner line just drawn at the
                // same right edge, from y 0 down to their bottom.
                int right2 = childAt3.getRight() + layoutParams2.rightMargin;
                int intrinsicWidth2 = this.outerDivider.getIntrinsicWidth() + right2;
                this.outerDivider.setBounds(right2, 0, intrinsicWidth2, bottom3);
            } else {
                // Middle columns need no outer line, so the shared draw call below is skipped.
                continue;
            }
            // Draws whichever outer bounds the matching branch above has just set.
            this.outerDivider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect rect, int i, RecyclerView recyclerView) {
        int spanCount = getSpanCount(recyclerView);
        // The adapter must be attached, because getAdapter() is dereferenced without a check.
        int itemCount = recyclerView.getAdapter().getItemCount();
        // The first match wins, so corner cases come before edges. With span 3 and 8 items: 0 gets
        // outer left and top; 2 gets outer top and right; 6 gets outer left and bottom; 7 gets
        // outer right and bottom; 1 gets outer top; 3 gets outer left; 5 gets outer right; 4 gets
        // only inner right and bottom.
        if (isFirstItem(recyclerView, i, spanCount, itemCount)) {
            rect.set(this.outerDivider.getIntrinsicWidth(), this.outerDivider.getIntrinsicHeight(), this.innerDivider.getIntrinsicWidth(), this.innerDivider.getIntrinsicHeight());
        } else if (isSpanEnd(recyclerView, i, spanCount, itemCount)) {
            rect.set(0, this.outerDivider.getIntrinsicHeight(), this.outerDivider.getIntrinsicWidth(), this.innerDivider.getIntrinsicHeight());
        } else if (isFirstInLastRow(recyclerView, i, spanCount, itemCount)) {
            rect.set(this.outerDivider.getIntrinsicWidth(), 0, this.innerDivider.getIntrinsicWidth(), this.outerDivider.getIntrinsicHeight());
        } else if (isLastItem(recyclerView, i, spanCount, itemCount)) {
            Drawable drawable = this.outerDivider;
            rect.set(0, 0, drawable.getIntrinsicWidth(), this.outerDivider.getIntrinsicHeight());
        } else if (isFirstRow(recyclerView, i, spanCount, itemCount)) {
            rect.set(0, this.outerDivider.getIntrinsicHeight(), this.innerDivider.getIntrinsicWidth(), this.innerDivider.getIntrinsicHeight());
        } else if (isFirstColumn(recyclerView, i, spanCount, itemCount)) {
            rect.set(this.outerDivider.getIntrinsicWidth(), 0, this.innerDivider.getIntrinsicWidth(), this.innerDivider.getIntrinsicHeight());
        } else if (isLastRow(recyclerView, i, spanCount, itemCount)) {
            rect.set(0, 0, this.innerDivider.getIntrinsicWidth(), this.outerDivider.getIntrinsicHeight());
        } else if (isLastColumn(recyclerView, i, spanCount, itemCount)) {
            rect.set(0, 0, this.outerDivider.getIntrinsicWidth(), this.innerDivider.getIntrinsicHeight());
        } else {
            rect.set(0, 0, this.innerDivider.getIntrinsicWidth(), this.innerDivider.getIntrinsicHeight());
        }
    }
}
