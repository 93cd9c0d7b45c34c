/*
 * Turns a NameCommonTitleStringDecAnalysisBean into two lines of text. setItem stores the bean,
 * raises bit 0x1 and requests a rebind; invalidateAll sets the flags to 0x2. executeBindings
 * snapshots and clears the flags under the lock and reads title and dec in one pass. A parent
 * binding can drive this one by calling setItem and then running its bindings at once, as the
 * temperament item binding does.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvavan.lib.base.bean.NameCommonTitleStringDecAnalysisBean;

import oms.mmc.liba_name.BR;

/**
 * Shows item.title in slot 1 and item.dec in slot 2; dirty bit 0x1 is the item, 0x2 a full refresh.
 */
public class NameAnalysisSummaryAnalyzeBindingImpl extends NameAnalysisSummaryAnalyzeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;

    public NameAnalysisSummaryAnalyzeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NameAnalysisSummaryAnalyzeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the lookup tag mapBindings read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind with bit 0x2, so both views are written, as null, before any
        // item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The cast assumes a value given for BR.item is a NameCommonTitleStringDecAnalysisBean;
        // another type throws ClassCastException.
        if (BR.item == variableId) {
            setItem((NameCommonTitleStringDecAnalysisBean) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable NameCommonTitleStringDecAnalysisBean Item) {
        // The field is written before the flag so the next bind reads the new bean.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NameCommonTitleStringDecAnalysisBean item = mItem;
        String itemTitle = null;
        String itemDec = null;
        // With a null item both strings stay null and both views are cleared. For example, a
        // parent whose dec has no analysis part passes null here and empties the summary.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemDec = item.getDec();
            }
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView2, itemDec);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
