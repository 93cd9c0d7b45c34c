/*
 * Binds a GraphBean to the sex ratio layout: its title goes into the title text view and its sweep
 * into a pie chart view. setItem and invalidateAll set bits in a dirty mask under the object lock
 * and request a rebind. executeBindings snapshots and clears the mask, then reads the item once.
 * The two tip image views are only looked up by id and are never bound.
 */
package com.velviria.name.duplicatename.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.name.duplicatename.BR;
import com.velviria.name.duplicatename.R;

public class NameAnalysisChongmingAnalyzeSexRatioBindingImpl extends NameAnalysisChongmingAnalyzeSexRatioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slots 3 and 4 hold the man and woman tip views, which carry ids but no expressions. The
        // five slots cover the root, the title, the pie chart and these two.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Name_chongming_analyze_sex_ratio_man_tip, 3);
        sViewsWithIds.put(R.id.Name_chongming_analyze_sex_ratio_woman_tip, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.talvavan.lib.base.view.PieChartView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public NameAnalysisChongmingAnalyzeSexRatioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NameAnalysisChongmingAnalyzeSexRatioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the tags used to find bound views while mapping.
        this.NameChongmingAnalyzeSexRatioTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.talvavan.lib.base.view.PieChartView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and setItem sets bit 0x1. Either one passes the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only the binding's own mask counts here, since it contains no nested bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only the item id is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.GraphBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed; the title is then set to null and the sweep to 0.
     */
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
        // Copying and zeroing the mask under the lock keeps a change made during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when the item is null: a sweep of 0f and a null
        // title.
        float itemSweep = 0;
        java.lang.String itemTitle = null;
        com.talvavan.lib.base.bean.GraphBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.sweep
                    itemSweep = item.getSweep();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameChongmingAnalyzeSexRatioTitle, itemTitle);
            // The sweep is forwarded unchanged; for example, an item sweep of 90f reaches the pie
            // chart adapter as 90f.
            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setSweep(this.mboundView2, itemSweep);
        }
    }
}
