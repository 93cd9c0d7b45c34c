/*
 * Binds a NameXingShiJieShiBean onto a ConstraintLayout row that holds two bound text views, three
 * views found by id and one included NameAnalysisChineseExplainItemBinding. The constructor maps
 * the seven views into slots and invalidates everything so the first pass fills the row. setItem
 * stores the bean and sets dirty bit 0x1. executeBindings then clears the bits under a lock,
 * writes paiMingString and paiMing.title, passes hanZiJieShi to the child and runs the child's
 * bindings.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisChineseExplainLastNameItemBindingImpl extends NameAnalysisChineseExplainLastNameItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; the root (slot 0) contains one included layout,
        // name_analysis_chinese_explain_item, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_chinese_explain_item"},
            new int[] {3},
            new int[] {R.layout.name_analysis_chinese_explain_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Name_chinese_paimin_bg, 4);
        sViewsWithIds.put(R.id.Name_chinese_paimin_di, 5);
        sViewsWithIds.put(R.id.Name_chinese_paimin_ming, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    private final oms.mmc.liba_name.databinding.NameAnalysisChineseExplainItemBinding includedBinding;

    public NameAnalysisChineseExplainLastNameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[7]: slot 0 is the root, 1 and 2 the tagged text views, 3 the
        // included binding, and 4 to 6 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NameAnalysisChineseExplainLastNameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor; a local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.NameChinesePaiminJi.setTag(null);
        this.NameChinesePaiminLabel.setTag(null);
        this.includedBinding = (oms.mmc.liba_name.databinding.NameAnalysisChineseExplainItemBinding) bindings[3];
        // Registering the child makes this binding its container, so the child's rebinds go
        // through this one.
        setContainedBinding(this.includedBinding);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than ORing it, which drops a pending 0x1; either bit
                // passes the 0x3 mask, so every view is rewritten anyway.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty flags, so it has to be invalidated separately.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled and any other id returns false; a value of another type fails
        // the cast.
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.NameXingShiJieShiBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvavan.lib.base.bean.NameXingShiJieShiBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setItem that arrives during this pass sets
        // fresh bits and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemTitle = null;
        com.talvavan.lib.base.bean.NameXingShiJieShiBean item = mItem;
        java.lang.String itemPaiMingString = null;
        com.talvavan.lib.base.bean.HanZiJieXiBean itemHanZiJieShi = null;
        com.talvavan.lib.base.bean.NameScoreBean itemPaiMing = null;

        // 0x3 covers the item bit and the invalidate-all bit; after setItem the flags are 0x1, and
        // 0x1 & 0x3 = 0x1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item all three values stay null, so both text views get null and the
                // child is given a null item.
                if (item != null) {
                    // read item.paiMingString
                    itemPaiMingString = item.getPaiMingString();
                    // read item.paiMing
                    itemPaiMing = item.getPaiMing();
                    // read item.hanZiJieShi
                    itemHanZiJieShi = item.getHanZiJieShi();
                }


                if (itemPaiMing != null) {
                    // read item.paiMing.title
                    androidxDatabindingViewDataBindingSafeUnboxItemTitle = itemPaiMing.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameChinesePaiminJi, itemPaiMingString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameChinesePaiminLabel, androidxDatabindingViewDataBindingSafeUnboxItemTitle);
            this.includedBinding.setItem(itemHanZiJieShi);
        }
        // This runs outside the mask check, so changes pending only in the child are applied even
        // when this binding's flags were 0.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
