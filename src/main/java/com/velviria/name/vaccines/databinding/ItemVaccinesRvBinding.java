/*
 * Wraps a layout whose root view is itself a RecyclerView and exposes it as vVaccinesRv; the
 * binding keeps no state, setVariable accepts no id, and every update hook is empty, so rebinding
 * never changes the view.
 */
package com.velviria.name.vaccines.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of item_vaccines_rv, whose root is the list of vaccine groups. It has no variables.
 */
public class ItemVaccinesRvBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView vVaccinesRv;

    public ItemVaccinesRvBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is cast straight to RecyclerView, so a layout with any other root type throws
        // ClassCastException here.
        vVaccinesRv = (RecyclerView) root;
        vVaccinesRv.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
