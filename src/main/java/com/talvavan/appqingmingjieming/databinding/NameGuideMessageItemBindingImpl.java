/*
 * Concrete binding for the guide message item. mapBindings fills a 24-slot array in one pass: slot
 * 0 is the root ConstraintLayout and slots 1 to 23 come from the sViewsWithIds table. The
 * constructor then passes those slots to the superclass in its alphabetical parameter order. No
 * variables or observed fields exist, so the dirty flag only tracks whether a rebind is pending,
 * and executeBindings just clears it.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.appqingmingjieming.R;

public class NameGuideMessageItemBindingImpl extends NameGuideMessageItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot in the bindings array. The constructor must read the
        // same slot number back, or it casts the wrong view.
        sViewsWithIds.put(R.id.vUserMessage_layout, 1);
        sViewsWithIds.put(R.id.vGuideFamilyName, 2);
        sViewsWithIds.put(R.id.vUserGenderTitle, 3);
        sViewsWithIds.put(R.id.vUserGender, 4);
        sViewsWithIds.put(R.id.vUserSolarBirthdayTitle, 5);
        sViewsWithIds.put(R.id.vUserSolarBirthday, 6);
        sViewsWithIds.put(R.id.vUserLunarBirthdayTitle, 7);
        sViewsWithIds.put(R.id.vUserLunarBirthday, 8);
        sViewsWithIds.put(R.id.vGuideBzWuXingWangRuo, 9);
        sViewsWithIds.put(R.id.vGuideWuXingProgresslayout, 10);
        sViewsWithIds.put(R.id.vGuideGoldPgb, 11);
        sViewsWithIds.put(R.id.vGuideWoodPgb, 12);
        sViewsWithIds.put(R.id.vGuideWaterPgb, 13);
        sViewsWithIds.put(R.id.vGuideFirePgb, 14);
        sViewsWithIds.put(R.id.vGuideEarthPgb, 15);
        sViewsWithIds.put(R.id.vGuideGoldValueTv, 16);
        sViewsWithIds.put(R.id.vGuideWoodValueTv, 17);
        sViewsWithIds.put(R.id.vGuideWaterValueTv, 18);
        sViewsWithIds.put(R.id.vGuideFireValueTv, 19);
        sViewsWithIds.put(R.id.vGuideEarthValueTv, 20);
        sViewsWithIds.put(R.id.vGuideWuXingTv, 21);
        sViewsWithIds.put(R.id.vWuXingLayout, 22);
        sViewsWithIds.put(R.id.vGuideGoBaZi_Btn, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NameGuideMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is slot 0 for the root plus the 23 id'd views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private NameGuideMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the superclass's parameter order, not table order. For example,
        // slot 9 (vGuideBzWuXingWangRuo) comes first, then slot 15 (vGuideEarthPgb), then slot 20
        // (vGuideEarthValueTv).
        super(bindingComponent, root, 0
            , (com.talvavan.lib.base.widget.FontTextView) bindings[9]
            , (com.talvavan.appqingmingjieming.view.RoundProgressBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.talvavan.lib.base.widget.FamilyNameLinearLayout) bindings[2]
            , (com.talvavan.appqingmingjieming.view.RoundProgressBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.talvavan.lib.base.widget.FontButton) bindings[23]
            , (com.talvavan.appqingmingjieming.view.RoundProgressBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.talvavan.appqingmingjieming.view.RoundProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.talvavan.appqingmingjieming.view.RoundProgressBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[21]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[4]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[3]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[8]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[6]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Slot 0 is always the root itself, so mboundView0 and root are the same view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag in use. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true after construction or invalidateAll, and false once executeBindings has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variableId returns true and the value is dropped, since the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are bound; resetting the flags is the whole effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
