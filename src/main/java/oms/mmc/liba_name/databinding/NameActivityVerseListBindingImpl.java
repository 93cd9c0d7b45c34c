/*
 * Binds a verse-list screen to a view model, an adapter and an item decoration, and applies all
 * three to one RecyclerView. Each setter stores its value, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later reads and clears those bits under the lock, then runs only the
 * steps whose bits are set. The view model's list LiveData is watched as local field 0. When that
 * list changes, onFieldChange sets bit 0x1, and the next pass swaps the new list into the
 * RecyclerView.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameActivityVerseListBindingImpl extends NameActivityVerseListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions get slots 2–4 of the bindings array. Slots
        // 0 and 1 (the root layout and the list) are filled by mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Name_verse_list_top_bar, 2);
        sViewsWithIds.put(R.id.Name_verse_list_bg, 3);
        sViewsWithIds.put(R.id.Name_bottom, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NameActivityVerseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 must cover every slot index that the private constructor reads from bindings,
        // which is 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NameActivityVerseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData watched as
        // field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.talvavan.lib.base.view.CommonTopBarView) bindings[2]
            );
        this.NameVerseListRv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes all values even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces any pending bits instead of adding to them. Every mask
                // tested in executeBindings (0x13, 0x14, 0x18) contains 0x10, so a full refresh
                // runs all three branches.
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
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_name.function.analysis.viewmodel.NameVerseListViewModel) variable);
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

    @Override
    public void setVm(@Nullable oms.mmc.liba_name.function.analysis.viewmodel.NameVerseListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x13. Replacing the view model re-reads vm.list,
            // re-registers the observer and swaps data, but leaves the adapter and decoration
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable oms.mmc.fast.multitype.RAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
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
        // Only local field 0 (vm.list) is observed; any other id returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmList((androidx.lifecycle.MutableLiveData<java.util.List<com.talvavan.lib.base.bean.ShiCiDianGuBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(androidx.lifecycle.MutableLiveData<java.util.List<com.talvavan.lib.base.bean.ShiCiDianGuBean>> VmList, int fieldId) {
        // Only a BR._all notification marks the list dirty; a change reported for a specific field
        // id is ignored here.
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
            // Copying and clearing the bits inside the lock means a setter that runs during this
            // pass sets fresh bits for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.liba_name.function.analysis.viewmodel.NameVerseListViewModel vm = mVm;
        oms.mmc.fast.multitype.RAdapter adapter = mAdapter;
        oms.mmc.fast.multitype.ItemDecoration itemDecoration = mItemDecoration;
        java.util.List<com.talvavan.lib.base.bean.ShiCiDianGuBean> vmListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.talvavan.lib.base.bean.ShiCiDianGuBean>> vmList = null;

        // 0x13 = list changed (0x1), view model replaced (0x2) or full refresh (0x10).
        if ((dirtyFlags & 0x13L) != 0) {

                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }

            // Runs even when vmList is null, so slot 0 always tracks the current view model's
            // list, or nothing once vm is null.
            updateLiveDataRegistration(0, vmList);

            if (vmList != null) {
                // read vm.list.getValue()
                vmListGetValue = vmList.getValue();
            }
        }
        // 0x14 = adapter replaced (0x4) or full refresh.
        if ((dirtyFlags & 0x14L) != 0) {
            oms.mmc.fast.bindingadapter.RecyclerViewBindingAdapter.setAdapter(this.NameVerseListRv, adapter);
        }
        // 0x18 = decoration replaced (0x8) or full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            oms.mmc.fast.bindingadapter.RecyclerViewBindingAdapter.setItemDecoration(this.NameVerseListRv, itemDecoration);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // When vm, its LiveData or the LiveData's value is null, null is passed as the data.
            // Example: setVm alone leaves flags at 0x2; 0x2 & 0x13 is nonzero but 0x2 & 0x14 and
            // 0x2 & 0x18 are zero, so only this swap runs.
            oms.mmc.fast.bindingadapter.RecyclerViewBindingAdapter.swapData(this.NameVerseListRv, vmListGetValue, null, null);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.list
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): itemDecoration
        flag 4 (0x10L): null
    flag mapping end*/
}
