/*
 * Swaps the content view in and out of its slot in the parent. On the first showLayout it records
 * the parent, the content's index and the content's layout params. Each later swap removes
 * whatever sits at that index and inserts the new view there with those params. restoreView
 * reinserts the original content view the same way.
 */
package oms.mmc.factory.load.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class VaryViewHelper implements IVaryViewHelper{
    private View view;
    private ViewGroup parentLayout;
    private ViewGroup.LayoutParams layoutParams;
    private int childIndex;
    private View currentLayout;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    // Finds the parent (or the root content view) and the view's position in it
    private void saveParentState(){
        layoutParams = view.getLayoutParams();
        // A view with no parent yet falls back to the window's content frame. If the view is not
        // found among that frame's children, childIndex stays 0.
        parentLayout = (ViewGroup) (view.getParent() != null ? view.getParent() : view.getRootView().findViewById(android.R.id.content));
        int childCount = parentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (view == parentLayout.getChildAt(i)) {
                childIndex = i;
                break;
            }
        }
        currentLayout = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getCurrentLayout() {
        return currentLayout;
    }

    @Override
    public View inflate(int layoutId) {
        // The layout is inflated with no root, so its own root params are dropped; showLayout
        // applies the saved params instead.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null);
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public void showLayout(final int layoutId) {
        showLayout(inflate(layoutId));
    }

    @Override
    public void showLayout(View view) {
        if (parentLayout == null) {
            saveParentState();
        }
        currentLayout = view;
        // The parameter shadows the field, so view here is the incoming layout. If it already sits
        // in the slot, nothing changes.
        View layoutView = parentLayout.getChildAt(childIndex);
        if (layoutView != view) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            // The slot is read again because, when the view's old parent is parentLayout itself,
            // removing it may have shifted the children.
            layoutView = parentLayout.getChildAt(childIndex);
            if (layoutView instanceof  ViewGroup) {
                ViewGroup group = (ViewGroup) layoutView;
                int count = group.getChildCount();
                for (int i = 0; i < count; i++) {
                    View childAt = group.getChildAt(i);
                    childAt.clearAnimation();
                }
            } else {
                layoutView.clearAnimation();
            }
            parentLayout.removeView(layoutView);
            parentLayout.addView(view, childIndex, layoutParams);
        }
    }
}
