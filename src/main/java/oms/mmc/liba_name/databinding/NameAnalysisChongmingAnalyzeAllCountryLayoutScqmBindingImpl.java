/*
 * Concrete binding that copies a GraphBean's title and locateMostDec into the two text views of
 * the all-country layout. The layout has no includes and no views found only by id, so its three
 * slots are just the root and the two tagged text views. setItem records the bean and sets dirty
 * bit 0x1. executeBindings clears the bits under a lock before writing the views, and the second
 * view is written through NameAnalysisNameViewBindAdapter.setFromHtml.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;

public class NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBindingImpl extends NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because every view is found by its binding tag and nothing is included.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, and 1 and 2 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.NameChongmingAnalyzePersonNumber.setTag(null);
        this.NameChongmingAnalyzePersonNumberContent.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; on its own it passes the 0x3 mask in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A non-null value that is not a GraphBean fails this cast with ClassCastException;
            // any other id returns false.
            setItem((com.talvavan.lib.base.bean.GraphBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvavan.lib.base.bean.GraphBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so bits set by a concurrent setItem
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvavan.lib.base.bean.GraphBean item = mItem;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemLocateMostDec = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item both strings stay null and are still passed to the two setters.
                if (item != null) {
                    // read item.title
                    androidxDatabindingViewDataBindingSafeUnboxItemTitle = item.getTitle();
                    // read item.locateMostDec
                    androidxDatabindingViewDataBindingSafeUnboxItemLocateMostDec = item.getLocateMostDec();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameChongmingAnalyzePersonNumber, androidxDatabindingViewDataBindingSafeUnboxItemTitle);
            // locateMostDec goes to setFromHtml instead of a plain setText.
            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setFromHtml(this.NameChongmingAnalyzePersonNumberContent, androidxDatabindingViewDataBindingSafeUnboxItemLocateMostDec);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
