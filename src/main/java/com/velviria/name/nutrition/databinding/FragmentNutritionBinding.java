/*
 * Binds fragment_nutrition: the RecyclerView receives the adapter, the item decoration and the
 * current value of the view model's data list, and the other views are only looked up by id. Each
 * setter stores its variable and calls invalidateAll, which sets the single mDirty flag and
 * schedules executeBindings. That pass registers the data list LiveData as observable slot 0, so a
 * new list value arrives in onFieldChange, marks the binding dirty and runs the pass again.
 */
package com.velviria.name.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velviria.name.nutrition.R;
import com.velviria.name.nutrition.viewmodel.NutritionViewModel;

import java.util.List;

import oms.mmc.fast.BR;
import oms.mmc.fast.bindingadapter.RecyclerViewBindingAdapter;
import oms.mmc.fast.multitype.ItemDecoration;
import oms.mmc.fast.multitype.RAdapter;
import oms.mmc.fastlist.view.TopBarView;

/**
 * Binding of fragment_nutrition: the list shows viewModel.dataList through the adapter and item
 * decoration; the other views are looked up by id.
 */
public class FragmentNutritionBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout NutritionAppBarLayout;

    @NonNull
    public final RecyclerView NutritionRecyclerView;

    @NonNull
    public final TabLayout NutritionTabLayout;

    @NonNull
    public final AppCompatImageView vMotherQunImg;

    @NonNull
    public final TopBarView vTopBarView;

    @NonNull
    public final AppCompatImageView vTopBannerImg;

    @NonNull
    public final LinearLayout vTopViewLayout;

    /**
     * Variables set through the setters or setVariable; any may be null, and executeBindings then
     * passes null on.
     */
    private NutritionViewModel mViewModel;

    private RAdapter mAdapter;

    private ItemDecoration mItemDecoration;

    /**
     * One flag covers all variables, so any change re-applies adapter, decoration and data
     * together.
     */
    private boolean mDirty = true;

    public FragmentNutritionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot, used by executeBindings for the data list LiveData.
        super(bindingComponent, root, 1);
        root.setTag(null);
        NutritionAppBarLayout = root.findViewById(R.id.NutritionAppBarLayout);
        NutritionRecyclerView = root.findViewById(R.id.NutritionRecyclerView);
        NutritionRecyclerView.setTag(null);
        NutritionTabLayout = root.findViewById(R.id.NutritionTabLayout);
        vMotherQunImg = root.findViewById(R.id.vMotherQunImg);
        vTopBarView = root.findViewById(R.id.vTopBarView);
        vTopBannerImg = root.findViewById(R.id.vTopBannerImg);
        vTopViewLayout = root.findViewById(R.id.vTopViewLayout);
        setRootTag(root);
        // Schedules the first pass so the list gets its adapter even if no setter is called.
        invalidateAll();
    }

    @NonNull
    public static FragmentNutritionBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through DataBindingUtil, so the binding is created by the module's mapper, which
        // checks the root's layout tag.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_nutrition, null, false);
    }

    public void setViewModel(@Nullable NutritionViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    public void setAdapter(@Nullable RAdapter adapter) {
        mAdapter = adapter;
        invalidateAll();
    }

    public void setItemDecoration(@Nullable ItemDecoration itemDecoration) {
        mItemDecoration = itemDecoration;
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((NutritionViewModel) variable);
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
        // A change of the registered LiveData's value arrives for slot 0 with fieldId BR._all;
        // returning true lets the base class request a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirty = true;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the variables are read, so a change during this pass marks the
            // binding dirty again.
            mDirty = false;
        }
        MutableLiveData<List<Object>> dataList = mViewModel == null ? null : mViewModel.getDataList();
        // Switching to another LiveData, or to null, drops the old observation; the LiveData is
        // only observed once a lifecycle owner is set on this binding.
        updateLiveDataRegistration(0, dataList);
        RecyclerViewBindingAdapter.setAdapter(NutritionRecyclerView, mAdapter);
        RecyclerViewBindingAdapter.setItemDecoration(NutritionRecyclerView, mItemDecoration);
        RecyclerViewBindingAdapter.swapData(NutritionRecyclerView, dataList == null ? null : dataList.getValue(), null, null);
    }
}
