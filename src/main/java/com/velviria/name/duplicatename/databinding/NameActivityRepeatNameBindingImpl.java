/*
 * Binds a screen to three variables, a view model, a RecyclerView adapter and an item decoration,
 * and keeps the RecyclerView in step with them. Each setter stores its value, sets a dirty bit and
 * asks for a rebind. executeBindings then takes and clears the bits under the lock and pushes only
 * the changed values. The view model's data-list LiveData is observed as local field 0, so a
 * change to the list sets its own bit and sends the list again.
 */
package com.velviria.name.duplicatename.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fast.bindingadapter.RecyclerViewBindingAdapter;
import com.velviria.name.duplicatename.BR;
import com.velviria.name.duplicatename.R;

@SuppressWarnings("unchecked")
public class NameActivityRepeatNameBindingImpl extends NameActivityRepeatNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are views reached by id that get references but no bound values. Slot 0
        // (the root) and slot 1 (the RecyclerView) are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_repeat_name_top_bar, 2);
        sViewsWithIds.put(R.id.Name_repeat_name_ev, 3);
        sViewsWithIds.put(R.id.vChaXunBtn, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x10.
     */
    private long mDirtyFlags = -1L;

    public NameActivityRepeatNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the RecyclerView and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NameActivityRepeatNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only the data-list LiveData.
        super(bindingComponent, root, 1
            , (oms.mmc.fastlist.view.StatusView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (oms.mmc.fastlist.view.TopBarView) bindings[2]
            , (com.talvavan.lib.base.widget.shape.HConstraintLayout) bindings[4]
            );
        this.NameRepeatNameRv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and it appears in each mask of executeBindings
                // (0x13, 0x14, 0x18), so every branch runs. It replaces the flags rather than
                // ORing into them, since a full pass covers everything.
                mDirtyFlags = 0x10L;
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
        // BR.vm is 18, BR.adapter is 1 and BR.itemDecoration is 8. Any other id returns false,
        // telling the caller that this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((com.velviria.name.duplicatename.viewmodel.NameRepeatNameViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((oms.mmc.fast.multitype.RAdapter) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((oms.mmc.fast.multitype.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.velviria.name.duplicatename.viewmodel.NameRepeatNameViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls under mask 0x13, so a new view model re-registers its data list and
            // sends the list again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable oms.mmc.fast.multitype.RAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 is tested only by the setAdapter branch (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable oms.mmc.fast.multitype.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            // Bit 0x8 is tested only by the setItemDecoration branch (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings. No other id is observed, so
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmDataList, int fieldId) {
        // Only BR._all (0) counts as a change. Bit 0x1 then makes the next pass read the list
        // value again and pass it to swapData.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.name.duplicatename.viewmodel.NameRepeatNameViewModel vm = mVm;
        oms.mmc.fast.multitype.RAdapter adapter = mAdapter;
        oms.mmc.fast.multitype.ItemDecoration itemDecoration = mItemDecoration;
        java.util.List<java.lang.Object> vmDataListGetValue = null;

        // Mask 0x13 covers a data-list change (0x1), a view-model change (0x2) or a full rebind
        // (0x10).
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmDataList = null;

            if (vm != null) {
                vmDataList = vm.getDataList();
            }
            // Points local field 0 at this LiveData, or at null when vm is null, so only the
            // current view model's list triggers onFieldChange.
            updateLiveDataRegistration(0, vmDataList);


            if (vmDataList != null) {
                // The LiveData may itself hold null; swapData then receives null.
                vmDataListGetValue = vmDataList.getValue();
            }
        }
        // Mask 0x14 is the adapter bit or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.NameRepeatNameRv, adapter);
        }
        // Mask 0x18 is the decoration bit or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

            RecyclerViewBindingAdapter.setItemDecoration(this.NameRepeatNameRv, itemDecoration);
        }
        // swapData is the last call, so on a full rebind it runs after setAdapter and
        // setItemDecoration have already run.
        if ((dirtyFlags & 0x13L) != 0) {

            RecyclerViewBindingAdapter.swapData(this.NameRepeatNameRv, vmDataListGetValue, null, null);
        }
    }
}
