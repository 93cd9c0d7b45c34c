/*
 * Connects an item's title and description to two text views in the font-structure analysis
 * layout. setItem stores the item, raises dirty flag 0x1 and requests a rebind, while
 * invalidateAll raises flag 0x2. executeBindings later takes and clears the flags under the lock.
 * When either flag is set, it pushes item.getTitle() and item.getDec() into the views. No
 * observable fields are tracked, so edits inside an item that is already set appear only after
 * setItem or invalidateAll is called again.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;

public class NameFontStructureAnalyzeLayoutBindingImpl extends NameFontStructureAnalyzeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public NameFontStructureAnalyzeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the layout's binding tags. Slot 0 is the root
        // ConstraintLayout, slot 1 the title view and slot 2 the description view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NameFontStructureAnalyzeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate each view, so it does not stay on the
        // view.
        this.NameTemperamentTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the views are assigned, so the first pass has its targets. It replaces the
        // all-ones initial flag value with 0x2 alone.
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
            // Any non-zero flag means setItem or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.NameCommonTitleStringDecAnalysisBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvavan.lib.base.bean.NameCommonTitleStringDecAnalysisBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock. A setItem that arrives during the
        // pass therefore sets a fresh flag and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvavan.lib.base.bean.NameCommonTitleStringDecAnalysisBean item = mItem;
        java.lang.String itemGetDec = null;
        java.lang.String itemGetTitle = null;

        // Mask 0x3 covers both flags. For example, after setItem the flags are 0x1, 0x1 & 0x3 is
        // non-zero, and both texts are re-read. With a null item both strings stay null and both
        // views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.getTitle()
                    itemGetTitle = item.getTitle();
                    // read item.getDec()
                    itemGetDec = item.getDec();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameTemperamentTitle, itemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGetDec);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
