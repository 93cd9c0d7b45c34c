/*
 * Builds the banner binding from an inflated root. The public constructor maps the view tree into
 * a two-entry array, and the private one takes the ConstraintLayout root and the RecyclerView out
 * of it, then schedules a first bind. No variables or observable fields are bound, so the dirty
 * flag only records whether that first pass is still owed.
 */
package com.talvavan.appqingmingjieming.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.talvavan.appqingmingjieming.R;

public class HomeBannerBindingImpl extends HomeBannerBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Entry 1 of the bindings array is filled with the view carrying this id; entry 0 is the
        // root.
        sViewsWithIds.put(R.id.vHome_banner_Rv, 1);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public HomeBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until the
        // first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the flag lets hasPendingBindings
            // report false after the first pass.
            mDirtyFlags = 0;
        }
    }
}
