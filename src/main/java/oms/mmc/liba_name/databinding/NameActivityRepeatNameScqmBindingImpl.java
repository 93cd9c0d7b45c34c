/*
 * Implements the repeat-name binding. It maps the layout's views into an indexed array, keeps a
 * bit mask of which inputs changed, and on each rebind pushes the adapter, item decoration and
 * view-model list into the RecyclerView. The bits are: 0x1 when the list LiveData emits, 0x2 when
 * vm is set, 0x4 for the adapter, 0x8 for the item decoration, and 0x10 for a full invalidate.
 * Setters and LiveData callbacks only set bits and request a rebind; executeBindings later reads
 * and clears the mask under the same lock.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fast.bindingadapter.RecyclerViewBindingAdapter;
import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

@SuppressWarnings("unchecked")
public class NameActivityRepeatNameScqmBindingImpl extends NameActivityRepeatNameScqmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array: slot 0 is the root and slot 1 the
        // RecyclerView, while the top bar and empty view take slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_repeat_name_top_bar, 2);
        sViewsWithIds.put(R.id.Name_repeat_name_ev, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll immediately replaces this with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public NameActivityRepeatNameScqmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the highest index 3 used in sViewsWithIds plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NameActivityRepeatNameScqmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.talvavan.lib.base.view.EmptyView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.talvavan.lib.base.view.CommonTopBarView) bindings[2]
            );
        // Clears the tags used to locate the RecyclerView and the root once they are mapped.
        this.NameRepeatNameRv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root, so later binding lookups on that view find it.
        setRootTag(root);
        // Forces the first executeBindings to apply every input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x10 alone matches all three masks
                // in executeBindings.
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
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_name.function.analysis.viewmodel.NameRepeatNameViewModel) variable);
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

    public void setVm(@Nullable oms.mmc.liba_name.function.analysis.viewmodel.NameRepeatNameViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in mask 0x13, so a new view model causes its data list to be re-read and
            // re-observed.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged lets observers of this binding see the change; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable oms.mmc.fast.multitype.RAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable oms.mmc.fast.multitype.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's data list, registered in executeBindings through
        // updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmDataList, int fieldId) {
        // LiveData changes arrive as BR._all; returning true tells the base class to schedule a
        // rebind.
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
        // The mask is snapshotted and cleared under the lock, so any change arriving during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.liba_name.function.analysis.viewmodel.NameRepeatNameViewModel vm = mVm;
        oms.mmc.fast.multitype.RAdapter adapter = mAdapter;
        oms.mmc.fast.multitype.ItemDecoration itemDecoration = mItemDecoration;
        java.util.List<java.lang.Object> vmDataListGetValue = null;

        // 0x13 is 0x10, 0x2 and 0x1; for example, after only setAdapter the flags are 0x4, so this
        // block and the swapData call are skipped.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmDataList = null;

            if (vm != null) {
                // read vm.dataList
                vmDataList = vm.getDataList();
            }
            // Moves the observer to the current LiveData, dropping the previous view model's; a
            // null argument leaves nothing observed.
            updateLiveDataRegistration(0, vmDataList);


            // With no view model or no LiveData, the list stays null and that null is what
            // swapData receives.
            if (vmDataList != null) {
                // read vm.dataList.getValue()
                vmDataListGetValue = vmDataList.getValue();
            }
        }
        // 0x14 runs the adapter update only on a full invalidate or after setAdapter.
        if ((dirtyFlags & 0x14L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.NameRepeatNameRv, adapter);
        }
        // 0x18 applies the item decoration only on a full invalidate or after setItemDecoration.
        if ((dirtyFlags & 0x18L) != 0) {

            RecyclerViewBindingAdapter.setItemDecoration(this.NameRepeatNameRv, itemDecoration);
        }
        // Uses the same 0x13 condition as the read above, so a list is swapped in only when it was
        // just read.
        if ((dirtyFlags & 0x13L) != 0) {

            RecyclerViewBindingAdapter.swapData(this.NameRepeatNameRv, vmDataListGetValue, null, null);
        }
    }
}
