/*
 * Binds a Vaccine bean to a list-item layout, copying its name, step, cost and effect into four
 * text views. The root and the four TextViews come from a five-slot bindings array. setData stores
 * the bean and sets a dirty bit, and requestRebind later leads to executeBindings, which reads and
 * clears the flags under the object lock before pushing the four strings out. Bit 0x1 means the
 * bean changed and bit 0x2 means a full invalidate; either one triggers the same refresh.
 */
package com.velviria.name.vaccines.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.name.vaccines.BR;

public class ItemVaccinessSecondLayoutBindingImpl extends ItemVaccinessSecondLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.talvavan.lib.base.widget.shape.HConstraintLayout mboundView0;

    public ItemVaccinessSecondLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of view slots mapBindings fills: index 0 is the root layout and 1 to
        // 4 are the text views handed to the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVaccinessSecondLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says this binding observes no fields, which is why onFieldChange returns false;
        // the text views go up in the order cost, effect, name, step, matching bindings indices 3,
        // 2, 1, 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.talvavan.lib.base.widget.shape.HConstraintLayout) bindings[0];
        // mapBindings locates views by their layout tags; once the views are found those tags are
        // cleared, and setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.vVaccinesCostTv.setTag(null);
        this.vVaccinesEffectTv.setTag(null);
        this.vVaccinesNameTv.setTag(null);
        this.vVaccinesStepTv.setTag(null);
        setRootTag(root);
        // Forces one full refresh at creation, so the texts are set even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending data bit is replaced by 0x2, which
                // still falls inside the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set; only executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data id is accepted, and any other id returns false so the caller knows it was
        // not handled; a non-Vaccine value here fails the cast.
        if (BR.data == variableId) {
            setData((com.velviria.name.vaccines.bean.Vaccine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velviria.name.vaccines.bean.Vaccine Data) {
        // The bean is stored before the dirty bit is raised, so the rebind that follows reads the
        // new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setData arriving during this pass raises
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataStep = null;
        java.lang.String dataCost = null;
        com.velviria.name.vaccines.bean.Vaccine data = mData;
        java.lang.String dataEffect = null;

        // With a null bean all four strings stay null, so every text view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.step
                    dataStep = data.getStep();
                    // read data.cost
                    dataCost = data.getCost();
                    // read data.effect
                    dataEffect = data.getEffect();
                }
        }
        // Example: after setData only bit 0x1 is set; 0x1 & 0x3 is nonzero, so the reads run and
        // the four views get the new strings.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vVaccinesCostTv, dataCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vVaccinesEffectTv, dataEffect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vVaccinesNameTv, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vVaccinesStepTv, dataStep);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
