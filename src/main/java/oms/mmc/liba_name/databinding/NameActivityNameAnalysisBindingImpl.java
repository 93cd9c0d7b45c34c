/*
 * Carries out the analysis screen's bindings. It records which inputs changed as bits in
 * mDirtyFlags and, in executeBindings, writes only the affected views. Each setter sets its bit,
 * notifies observers and requests a rebind. A change in the view model's dataList LiveData reaches
 * onFieldChange and sets bit 0x1. invalidateAll sets 0x10, and every mask in executeBindings
 * contains that bit, so a full invalidation reruns every branch. The included top-name-info
 * binding receives the view model, the lifecycle owner and invalidation from this class, and it
 * executes right after this class's own bindings.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fast.multitype.ItemDecoration;
import oms.mmc.fast.multitype.RAdapter;
import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel;

public class NameActivityNameAnalysisBindingImpl extends NameActivityNameAnalysisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 10 bound views, indices 0 to 9. The include inside container view 1
        // places its binding at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"name_view_part_analysis_top_name_info"},
            new int[] {4},
            new int[] {oms.mmc.liba_name.R.layout.name_view_part_analysis_top_name_info});
        // Views that have ids but no binding expressions get slots 5 to 9 from this table. Slots 0
        // to 3 are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oms.mmc.liba_name.R.id.Analysis_appBarLayout, 5);
        sViewsWithIds.put(oms.mmc.liba_name.R.id.Analysis_topBar, 6);
        sViewsWithIds.put(oms.mmc.liba_name.R.id.vTabLayout, 7);
        sViewsWithIds.put(oms.mmc.liba_name.R.id.Analysis_tabLayout, 8);
        sViewsWithIds.put(oms.mmc.liba_name.R.id.vAnalysisBottomLayout, 9);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    @NonNull
    private final oms.mmc.liba_name.databinding.NameViewPartAnalysisTopNameInfoBinding mboundView11;
    /**
     * A single listener instance is cached and re-pointed at the current view model on each
     * rebind, rather than allocating a new one.
     */
    private OnClickListenerImpl mVmClickTopAdAndroidViewViewOnClickListener;

    public NameActivityNameAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 10 views, indexed as set up in
        // the static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NameActivityNameAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers vm.dataList, which is slot 0 in updateLiveDataRegistration.
        // Slot 0 is the root CoordinatorLayout, 2 the RecyclerView and 3 the bottom button.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.talvavan.lib.base.view.CommonTopBarView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            );
        // These setTag(null) calls clear the binding tags that mapBindings used to find the views.
        this.AnalysisRecyclerView.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (oms.mmc.liba_name.databinding.NameViewPartAnalysisTopNameInfoBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.vAnalysisBottomBtn.setTag(null);
        this.vAnalysisCoordLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty at construction, so the first executeBindings applies all current
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 instead of OR-ing it in. This loses nothing, because every mask in
                // executeBindings contains 0x10, e.g. 0x13, 0x18, 0x12 and 0x14.
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((NameAnalysisViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RAdapter) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NameAnalysisViewModel Vm) {
        // Bit 0x2 drives three parts of the next rebind: re-registering dataList, rebuilding the
        // click listener, and passing the view model to the included binding.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmDataList, int fieldId) {
        // Only a whole-value change (BR._all) marks dataList dirty. Returning true tells the base
        // class to schedule a rebind.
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
        // The flags are read and cleared under the lock, so a change that arrives while bindings
        // run sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Object> vmDataListValue = null;
        oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmDataList = null;
        oms.mmc.fast.multitype.RAdapter adapter = mAdapter;
        oms.mmc.fast.multitype.ItemDecoration itemDecoration = mItemDecoration;
        OnClickListenerImpl vmClickTopAdAndroidViewViewOnClickListener = null;

        // Runs when dataList changed (0x1), the view model changed (0x2) or on full invalidation
        // (0x10).
        if ((dirtyFlags & 0x13L) != 0) {



                if (vm != null) {
                    // read vm.dataList
                    vmDataList = vm.getDataList();
                }
                // This is called even when vmDataList is null, so replacing or clearing the view
                // model stops observation of the previous list's LiveData.
                updateLiveDataRegistration(0, vmDataList);


                // A null view model, a null LiveData or an unset value all leave vmDataListValue
                // null, and swapData later receives that null.
                if (vmDataList != null) {
                    // read vm.dataList.getValue()
                    vmDataListValue = vmDataList.getValue();
                }
        }
        // Re-reads the same field already loaded above; the value used is identical either way.
        if ((dirtyFlags & 0x18L) != 0) {
            // read itemDecoration
            itemDecoration = mItemDecoration;
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // With a null view model no listener is built, so the bottom button is given a
                // null click listener.
                if (vm != null) {
                    // read vm::clickTopAd
                    vmClickTopAdAndroidViewViewOnClickListener = (((mVmClickTopAdAndroidViewViewOnClickListener == null) ? (mVmClickTopAdAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmClickTopAdAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Triggered by a new adapter (0x4) or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {

            oms.mmc.fast.bindingadapter.RecyclerViewBindingAdapter.setAdapter(this.AnalysisRecyclerView, adapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            oms.mmc.fast.bindingadapter.RecyclerViewBindingAdapter.setItemDecoration(this.AnalysisRecyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The current list is pushed into the RecyclerView on every dataList or view-model
            // change. The two trailing nulls are passed for the remaining parameters of swapData.
            oms.mmc.fast.bindingadapter.RecyclerViewBindingAdapter.swapData(this.AnalysisRecyclerView, vmDataListValue, null, null);
        }
        // A view-model change updates the included header and rewires the bottom button's click
        // target to the new view model.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView11.setVm(vm);
            this.vAnalysisBottomBtn.setOnClickListener(vmClickTopAdAndroidViewViewOnClickListener);
        }
        // The included binding executes last, so it already sees the view model set just above in
        // the same pass.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to. It is replaced on each rebind through setValue.
         */
        private NameAnalysisViewModel value;
        /**
         * Returns null for a null view model, so the view receives no listener rather than one
         * that would call through null.
         */
        public OnClickListenerImpl setValue(NameAnalysisViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click, along with the clicked view, to the view model's clickTopAd.
            this.value.clickTopAd(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dataList
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): itemDecoration
        flag 4 (0x10L): null
    flag mapping end*/
}
