/*
 * Renders one GraphBean into a title, four tag views and a remark view. invalidateAll in the
 * constructor schedules the first pass, and setItem sets a dirty bit and requests another.
 * executeBindings snapshots the bits under a lock, reads title, desc and remark once, and then
 * sets each tag's text and visibility from desc entries 0 to 3. Nothing in the layout is observed,
 * so only setItem and invalidateAll cause rebinding.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_name.BR;

public class NameAnalysisEvaluateTagLayoutBindingImpl extends NameAnalysisEvaluateTagLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no includes and no id-only views, so every slot is
        // found through binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public NameAnalysisEvaluateTagLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 title, 2 to 5 the four tags, 6 the remark view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NameAnalysisEvaluateTagLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.NameAnalysisEvaluateTag1.setTag(null);
        this.NameAnalysisEvaluateTag2.setTag(null);
        this.NameAnalysisEvaluateTag3.setTag(null);
        this.NameAnalysisEvaluateTag4.setTag(null);
        this.NameEvaluateTagTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit; the executeBindings mask 0x3 covers both it and the
                // item bit 0x1.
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
            setItem((com.talvavan.lib.base.bean.GraphBean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.item, so the caller knows this layout lacks
            // that variable.
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvavan.lib.base.bean.GraphBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The field is set first so that the pass scheduled below reads the new bean.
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
            // Clearing under the lock makes a setItem during the pass set fresh bits, which leads
            // to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descViewModelGetItemAt3 = null;
        com.talvavan.lib.base.bean.GraphBean Item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String descViewModelGetItemAt2 = null;
        java.lang.String descViewModelGetItemAt0 = null;
        boolean descViewModelGetItemAt4Null = false;
        java.lang.String remark = null;
        boolean descViewModelGetItemAt1NullDescViewModelGetItemAt0Null = false;
        java.lang.String descViewModelGetItemAt1 = null;
        boolean descViewModelGetItemAt3Null = false;
        java.util.List<java.lang.String> desc = null;
        boolean descViewModelGetItemAt2Null = false;

        if ((dirtyFlags & 0x3L) != 0) {





                // A null item leaves title, desc and remark null, so every tag below gets no text
                // and a false visibility flag.
                if (Item != null) {
                    // read item.title
                    itemTitle = Item.getTitle();
                    // read item.desc
                    desc = Item.getDesc();
                    // read item.remark
                    remark = Item.getRemark();
                }


                // getFromList yields null past the list's end, so a desc list shorter than four
                // entries leaves the later tags' text null.
                if (desc != null) {
                    // read fromList(desc, 3)
                    descViewModelGetItemAt3 = getFromList(desc, 3);
                    // read fromList(desc, 2)
                    descViewModelGetItemAt2 = getFromList(desc, 2);
                    // read fromList(desc, 0)
                    descViewModelGetItemAt0 = getFromList(desc, 0);
                    // read fromList(desc, 1)
                    descViewModelGetItemAt1 = getFromList(desc, 1);
                }


                // read fromList(desc, 3) != null
                descViewModelGetItemAt4Null = (descViewModelGetItemAt3) != (null);
                // read fromList(desc, 2) != null
                descViewModelGetItemAt3Null = (descViewModelGetItemAt2) != (null);
                // read fromList(desc, 1) != null
                descViewModelGetItemAt2Null = (descViewModelGetItemAt1) != (null);
                // read fromList(desc, 0) != null
                descViewModelGetItemAt1NullDescViewModelGetItemAt0Null = (descViewModelGetItemAt0) != (null);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameAnalysisEvaluateTag1, descViewModelGetItemAt0);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameAnalysisEvaluateTag1, descViewModelGetItemAt1NullDescViewModelGetItemAt0Null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameAnalysisEvaluateTag2, descViewModelGetItemAt1);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameAnalysisEvaluateTag2, descViewModelGetItemAt2Null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameAnalysisEvaluateTag3, descViewModelGetItemAt2);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameAnalysisEvaluateTag3, descViewModelGetItemAt3Null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameAnalysisEvaluateTag4, descViewModelGetItemAt3);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameAnalysisEvaluateTag4, descViewModelGetItemAt4Null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameEvaluateTagTitle, itemTitle);
            // The remark is bound to an unnamed view in slot 6, which the abstract class does not
            // expose as a field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, remark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
