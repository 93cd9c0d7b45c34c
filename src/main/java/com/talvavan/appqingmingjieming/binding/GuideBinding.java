/*
 * Connects the guide screen's layout to typed view references and runs a minimal rebind cycle. A
 * static table gives each of 23 view ids a slot number. mapBindings fills a 24-slot array from the
 * inflated root, with slot 0 as the root. The private constructor then casts each slot into the
 * superclass's view fields, in the order that constructor expects. The binding holds no variables,
 * so invalidation only sets a dirty bit and executeBindings only clears it.
 */
package com.talvavan.appqingmingjieming.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvavan.appqingmingjieming.R;

public class GuideBinding extends ScoreProgressBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index; these slots must match the indices cast in the private
     * constructor, e.g. R.id.vGuideGoBaZi_Btn goes to slot 23 and is read back as the FontButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // dirty flags, non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public GuideBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 24 covers slot 0 for the root plus the 23 ids in sViewsWithIds; a smaller
        // size would leave the highest slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private GuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to. Arguments follow the superclass constructor's parameter order, not slot order,
        // so bindings[9] comes first.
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
        // Slot 0 is the root, cast to ConstraintLayout; setRootTag then stores this binding on
        // root so it can be looked up from the view.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Marks everything dirty at once so the first binding pass runs even though no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags share this lock, so invalidation from another thread and
        // a rebind on the UI thread see the same value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts at -1 and becomes 1 on invalidation, so it stays non-zero until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Accepts any id without storing anything, since the layout declares no variables.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag; the views keep whatever values the layout or callers gave
        // them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
