/*
 * Drives the collected-names list screen from a view model and a click proxy. The view model's
 * isHasCollectData LiveData is observed as local field 0. Its unboxed value goes to the list
 * visibility and the page background, and its negation goes to the empty view. Two text views
 * share click callbacks that route through _internalCallbackOnClick to the proxy's addNameCollect.
 * Dirty flags record which input changed, and executeBindings reads and clears them once, then
 * updates only the views those flags affect.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.generated.callback.OnClickListener;

public class NameFragmentCollectNameListBindingImpl extends NameFragmentCollectNameListBinding implements oms.mmc.liba_name.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The top bar has no binding tag, so it is found by this id and stored at slot 5 of the
        // bindings array, after the tagged slots 0 to 4.
        sViewsWithIds.put(R.id.Collect_topBar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;

    public NameFragmentCollectNameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the list, 2 the empty view, 3 and 4 the clickable texts, and
        // 5 the top bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NameFragmentCollectNameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed isHasCollectData LiveData.
        super(bindingComponent, root, 1
            , (com.talvavan.lib.base.view.EmptyView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.talvavan.lib.base.view.CommonTopBarView) bindings[5]
            );
        this.CollectEmptyView.setTag(null);
        this.CollectRlDataList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        // Called last so that both listeners already exist when the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag that attaches the click listeners. It also falls inside mask
                // 0xb, so a full pass both re-reads the view model and sets the listeners.
                mDirtyFlags = 0x8L;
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
            setVm((oms.mmc.liba_name.function.collect.viewmodel.NameCollectViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((oms.mmc.liba_name.function.collect.ui.NameCollectListFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_name.function.collect.viewmodel.NameCollectViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // After setVm the flags hold 0x2, and 0x2 & 0xb is non-zero. The next pass therefore
            // fetches the new model's LiveData and moves the observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable oms.mmc.liba_name.function.collect.ui.NameCollectListFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 lies outside both masks, 0xb and 0x8, so changing the click proxy updates no
            // view. The new proxy is simply used on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isHasCollectData LiveData registered in executeBindings. No other
        // local field ids are in use.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsHasCollectData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsHasCollectData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsHasCollectData, int fieldId) {
        // Only BR._all marks the LiveData dirty. A true return tells the base class that a rebind
        // is needed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsHasCollectData = null;
        oms.mmc.liba_name.function.collect.viewmodel.NameCollectViewModel vm = mVm;
        boolean vmIsHasCollectDataAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanVmIsHasCollectDataGetValue = false;
        boolean androidDatabindingViewDataBindingSafeUnboxVmIsHasCollectDataValue = false;
        java.lang.Boolean vmIsHasCollectDataValue = null;

        // Mask 0xb joins flags 0x1, 0x2 and 0x8. A new LiveData value, a new view model or a full
        // invalidation all cause the value to be re-read.
        if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read Vm.isHasCollectData
                    vmIsHasCollectData = vm.isHasCollectData();
                }
                // Called even when the LiveData is null, so the slot-0 registration always follows
                // whichever LiveData is current, including none.
                updateLiveDataRegistration(0, vmIsHasCollectData);

                if (vmIsHasCollectData != null) {
                    // read Vm.isHasCollectData.getValue()
                    vmIsHasCollectDataValue = vmIsHasCollectData.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.isHasCollectData.getValue())
                vmIsHasCollectDataAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanVmIsHasCollectDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsHasCollectDataValue);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(Vm.isHasCollectData.getValue())
                androidDatabindingViewDataBindingSafeUnboxVmIsHasCollectDataValue = !vmIsHasCollectDataAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanVmIsHasCollectDataGetValue;
        }
        // Worked case: with no view model, no LiveData or a null value, safeUnbox gives false. The
        // list and background then get false and the empty view gets true. A true value reverses
        // all three.
        if ((dirtyFlags & 0xbL) != 0) {
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.CollectEmptyView, androidDatabindingViewDataBindingSafeUnboxVmIsHasCollectDataValue);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.CollectRlDataList, vmIsHasCollectDataAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanVmIsHasCollectDataGetValue);
            oms.mmc.liba_name.ext.bindingadapter.CollectBindAdapter.setPageBackground(this.mboundView0, vmIsHasCollectDataAndroidDatabindingViewDataBindingSafeUnboxJavaLangBooleanVmIsHasCollectDataGetValue);
        }
        // Listeners are attached only on full invalidation, because the callback objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The proxy is read at click time, so the one set most recently is used. With no proxy
        // set, a click does nothing.
        oms.mmc.liba_name.function.collect.ui.NameCollectListFragment.ClickProxy click = mClick;
        // Click != null
        boolean clickJavaLangObjectNull = false;
        // Click.addNameCollect()
        boolean clickAddNameCollect = false;

        // Source id 1 comes from the listener on mboundView3 and id 2 from the one on mboundView4.
        // Both lead to the same addNameCollect call.
        switch(sourceId) {
            case 1: {
                click = mClick;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    clickAddNameCollect = true;
                }
                break;
            }
            case 2: {
                click = mClick;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    clickAddNameCollect = true;
                }
                break;
            }
        }
        if (clickAddNameCollect) {
                click.addNameCollect();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isHasCollectData
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
