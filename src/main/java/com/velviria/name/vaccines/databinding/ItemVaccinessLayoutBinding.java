/*
 * Keeps three bound values, the stage data, the list adapter and its item decoration, and pushes
 * them into a label and a nested RecyclerView. Each setter only stores its value and calls
 * invalidateAll, which raises one dirty flag and requests a rebind. executeBindings later clears
 * the flag and reads all three fields at once, so values set in a row are applied together.
 */
package com.velviria.name.vaccines.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.name.vaccines.BR;
import com.velviria.name.vaccines.bean.VaccinesData;

import oms.mmc.fast.bindingadapter.RecyclerViewBindingAdapter;
import oms.mmc.fast.multitype.ItemDecoration;
import oms.mmc.fast.multitype.RAdapter;

/**
 * Binding of item_vacciness_layout: one age stage (data.age_stage) and its vaccines
 * (data.vaccines), listed in vVaccinesRv through the adapter and item decoration.
 */
public class ItemVaccinessLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView vVaccinesRv;

    @NonNull
    private final TextView ageStageTv;

    private VaccinesData mData;

    private RAdapter mAdapter;

    private ItemDecoration mItemDecoration;

    /**
     * Starts true and is raised again by every setter; guarded by synchronized(this) so
     * hasPendingBindings and executeBindings see one consistent value.
     */
    private boolean mDirty = true;

    public ItemVaccinessLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views into an array whose indices the private
        // constructor reads in a fixed order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemVaccinessLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        ageStageTv = (TextView) bindings[1];
        ageStageTv.setTag(null);
        vVaccinesRv = (RecyclerView) bindings[2];
        vVaccinesRv.setTag(null);
        setRootTag(root);
        // Requests a first pass, which applies the still-null values so the label starts empty.
        invalidateAll();
    }

    public void setData(@Nullable VaccinesData data) {
        mData = data;
        invalidateAll();
    }

    @Nullable
    public VaccinesData getData() {
        return mData;
    }

    public void setAdapter(@Nullable RAdapter adapter) {
        mAdapter = adapter;
        invalidateAll();
    }

    @Nullable
    public RAdapter getAdapter() {
        return mAdapter;
    }

    public void setItemDecoration(@Nullable ItemDecoration itemDecoration) {
        mItemDecoration = itemDecoration;
        invalidateAll();
    }

    @Nullable
    public ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    /**
     * Routes a generic variable id to the matching typed setter; a value of the wrong type throws
     * ClassCastException, and an unknown id returns false to say nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setData((VaccinesData) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((RAdapter) variable);
        } else if (BR.itemDecoration == variableId) {
            setItemDecoration((ItemDecoration) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the fields are read, so a setter running during this pass marks the
            // binding dirty again and gets a further rebind instead of being lost.
            mDirty = false;
        }
        VaccinesData data = mData;
        // With no data, both the label text and the list given to swapData are null.
        TextViewBindingAdapter.setText(ageStageTv, data == null ? null : data.getAge_stage());
        RecyclerViewBindingAdapter.setAdapter(vVaccinesRv, mAdapter);
        RecyclerViewBindingAdapter.setItemDecoration(vVaccinesRv, mItemDecoration);
        RecyclerViewBindingAdapter.swapData(vVaccinesRv, data == null ? null : data.getVaccines(), null, null);
    }
}
