/*
 * Typed binding for the sex ratio layout. It exposes the two tip image views and the title text
 * view and keeps a bindable GraphBean item, while a concrete subclass implements setItem. Every
 * static inflate and bind method resolves to the same layout resource, either with the default
 * binding component or with one passed in.
 */
package com.velviria.name.duplicatename.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.GraphBean;
import com.velviria.name.duplicatename.R;

public abstract class NameAnalysisChongmingAnalyzeSexRatioBinding extends ViewDataBinding {

    /**
     * Last item given to setItem; getItem returns it and the subclass reads it while binding.
     */
    @Bindable
    protected GraphBean mItem;

    /**
     * Chongming analyze sex ratio man tip image view
     */
    @NonNull
    public final AppCompatImageView NameChongmingAnalyzeSexRatioManTip;

    /**
     * Chongming analyze sex ratio title text view
     */
    @NonNull
    public final AppCompatTextView NameChongmingAnalyzeSexRatioTitle;

    /**
     * Chongming analyze sex ratio woman tip image view
     */
    @NonNull
    public final AppCompatImageView NameChongmingAnalyzeSexRatioWomanTip;

    /**
     * _localFieldCount tells the base class how many observable local fields the subclass tracks;
     * the view arguments are stored unchanged in the public fields.
     */
    protected NameAnalysisChongmingAnalyzeSexRatioBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView NameChongmingAnalyzeSexRatioManTip, AppCompatTextView NameChongmingAnalyzeSexRatioTitle, AppCompatImageView NameChongmingAnalyzeSexRatioWomanTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.NameChongmingAnalyzeSexRatioManTip = NameChongmingAnalyzeSexRatioManTip;
        this.NameChongmingAnalyzeSexRatioTitle = NameChongmingAnalyzeSexRatioTitle;
        this.NameChongmingAnalyzeSexRatioWomanTip = NameChongmingAnalyzeSexRatioWomanTip;
    }

    /**
     * The implementation below stores the item, marks it dirty and requests a rebind.
     */
    public abstract void setItem(@Nullable GraphBean Item);

    public GraphBean getItem() {
        return mItem;
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated root is added to root.
     */
    public static NameAnalysisChongmingAnalyzeSexRatioBinding inflate(LayoutInflater inflater, ViewGroup root,boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NameAnalysisChongmingAnalyzeSexRatioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Deprecated route that takes the component explicitly; the three-argument overload
        // forwards here.
        return ViewDataBinding.<NameAnalysisChongmingAnalyzeSexRatioBinding>inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_sex_ratio, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new root is not attached anywhere.
     */
    public static NameAnalysisChongmingAnalyzeSexRatioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NameAnalysisChongmingAnalyzeSexRatioBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<NameAnalysisChongmingAnalyzeSexRatioBinding>inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_sex_ratio, null, false, component);
    }

    /**
     * Binds to a view of this layout that already exists, instead of inflating a new one.
     */
    public static NameAnalysisChongmingAnalyzeSexRatioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NameAnalysisChongmingAnalyzeSexRatioBinding bind(View view, Object component) {
        return (NameAnalysisChongmingAnalyzeSexRatioBinding)bind(component, view, R.layout.name_analysis_chongming_analyze_sex_ratio);
    }
}
