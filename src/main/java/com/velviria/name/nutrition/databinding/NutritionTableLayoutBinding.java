/*
 * Binds nutrition_table_layout, whose root is itself the RecyclerView; with no variables, every
 * binding method does nothing and nothing is ever pending.
 */
package com.velviria.name.nutrition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of nutrition_table_layout, whose root is the table grid. It has no variables.
 */
public class NutritionTableLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView vNutritionTableRv;

    public NutritionTableLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so the slot count is 0.
        super(bindingComponent, root, 0);
        // The cast requires the layout's root to be a RecyclerView; any other root throws
        // ClassCastException here.
        vNutritionTableRv = (RecyclerView) root;
        vNutritionTableRv.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as there is nothing to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
