/*
 * Concrete binding for the order list layout. The static block maps four view ids to slots 1 to 4
 * of the array filled by mapBindings, and slot 0 holds the root ConstraintLayout. The private
 * constructor casts those slots into the parent's view fields. Pending work is a bitmask guarded
 * by synchronized(this): invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether any bit is set. The vm variable is only stored; no view
 * reads it here.
 */
package oms.mmc.liba_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_home.BR;
import oms.mmc.liba_home.R;

public class HomeFragmentOrderListBindingImpl extends HomeFragmentOrderListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers must match the indices the private constructor reads: 1 top bar, 2
        // refresh layout, 3 list, 4 empty view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.OrderList_topBar, 1);
        sViewsWithIds.put(R.id.BaseRvRefresh_refreshLayout, 2);
        sViewsWithIds.put(R.id.BaseRvRefresh_rlList, 3);
        sViewsWithIds.put(R.id.BaseRvRefresh_emptyView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeFragmentOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, the root at index 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeFragmentOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (com.talvavan.lib.base.view.EmptyView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.talvavan.lib.base.view.CommonTopBarView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Because the field starts as all ones,
                // hasPendingBindings is already true before this runs.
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
        // Any other variable id returns false so the caller knows it was not taken; a vm of the
        // wrong type throws ClassCastException on the cast.
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_home.order.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_home.order.OrderListViewModel Vm) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole binding step, since no view depends on vm.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
