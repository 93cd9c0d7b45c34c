/*
 * Abstract binding holding the four text views of one vaccine row and the bound Vaccine; a
 * concrete subclass implements setData, and getData returns only what that setter stored in mData.
 */
package com.velviria.name.vaccines.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviria.name.vaccines.bean.Vaccine;

/**
 * Binding of item_vacciness_second_layout: one vaccine's name, cost, step and effect.
 */
public abstract class ItemVaccinessSecondLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView vVaccinesCostTv;

    @NonNull
    public final TextView vVaccinesEffectTv;

    @NonNull
    public final TextView vVaccinesNameTv;

    @NonNull
    public final TextView vVaccinesStepTv;

    @Bindable
    protected Vaccine mData;

    /**
     * The views are handed in by the subclass rather than looked up, and being final they stay
     * fixed for the binding's lifetime.
     */
    protected ItemVaccinessSecondLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView vVaccinesCostTv, TextView vVaccinesEffectTv, TextView vVaccinesNameTv, TextView vVaccinesStepTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vVaccinesCostTv = vVaccinesCostTv;
        this.vVaccinesEffectTv = vVaccinesEffectTv;
        this.vVaccinesNameTv = vVaccinesNameTv;
        this.vVaccinesStepTv = vVaccinesStepTv;
    }

    public abstract void setData(@Nullable Vaccine data);

    @Nullable
    public Vaccine getData() {
        return mData;
    }
}
