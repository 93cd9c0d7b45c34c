/*
 * Typed binding for the unlock item layout. It groups a title layout, a sex ratio layout, three
 * titled bar-chart layouts, and the all-country and locate-most layouts, plus a background text
 * view and two plain View fields. Each nested layout is held as its own binding object, so callers
 * reach deeper views and set nested items through those fields. The bindable item is a
 * ChongMingAnalysisBean, and a concrete subclass implements setItem. Every static inflate and bind
 * method resolves to the same layout resource.
 */
package com.velviria.name.duplicatename.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.ChongMingAnalysisBean;
import com.velviria.name.duplicatename.R;

public abstract class NameAnalysisChongmingAnalyzeUnlockItemBinding extends ViewDataBinding {

    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View NameBottom;
    /**
     * Three fields share the type NameAnalysisBarChartWithTitleBinding and differ only in which
     * include they came from. Swapping their arguments in the constructor would compile but mix up
     * the age, constellation and zodiac charts.
     */
    @NonNull
    public final NameAnalysisBarChartWithTitleBinding NameChongmingAnalyzeAgeDistributed;
    @NonNull
    public final AppCompatTextView NameChongmingAnalyzeBg;
    @NonNull
    public final NameAnalysisBarChartWithTitleBinding NameChongmingAnalyzeConstellationDistributed;
    @NonNull
    public final View NameChongmingAnalyzeMargin;
    /**
     * Nested sex ratio binding, which keeps its own GraphBean item and its own dirty state.
     */
    @NonNull
    public final NameAnalysisChongmingAnalyzeSexRatioBinding NameChongmingAnalyzeSexRatio;
    @NonNull
    public final NameAnalysisItemTitleLayoutBinding NameChongmingAnalyzeTitle;
    @NonNull
    public final NameAnalysisBarChartWithTitleBinding NameChongmingAnalyzeZodiacDistributed;
    @NonNull
    public final NameAnalysisChongmingAnalyzeAllCountryLayoutBinding nameAnalysisChongmingAnalyzeAllCountryLayout;
    /**
     * Nested locate-most binding; its concrete form shown above takes a GraphBean and fills the
     * map, the title and five bar charts.
     */
    @NonNull
    public final NameAnalysisChongmingAnalyzeLocateMostLayoutBinding nameAnalysisChongmingAnalyzeLocateMostLayout;
    /**
     * Item last passed to setItem; getItem returns it.
     */
    @Bindable
    protected ChongMingAnalysisBean mItem;

    /**
     * Arguments are stored in the order they are declared. A subclass must pass each nested
     * binding in its matching position, because several of them share a type.
     */
    protected NameAnalysisChongmingAnalyzeUnlockItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View NameBottom, NameAnalysisBarChartWithTitleBinding NameChongmingAnalyzeAgeDistributed, AppCompatTextView NameChongmingAnalyzeBg, NameAnalysisBarChartWithTitleBinding NameChongmingAnalyzeConstellationDistributed, View NameChongmingAnalyzeMargin, NameAnalysisChongmingAnalyzeSexRatioBinding NameChongmingAnalyzeSexRatio, NameAnalysisItemTitleLayoutBinding NameChongmingAnalyzeTitle, NameAnalysisBarChartWithTitleBinding NameChongmingAnalyzeZodiacDistributed, NameAnalysisChongmingAnalyzeAllCountryLayoutBinding nameAnalysisChongmingAnalyzeAllCountryLayout, NameAnalysisChongmingAnalyzeLocateMostLayoutBinding nameAnalysisChongmingAnalyzeLocateMostLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.NameBottom = NameBottom;
        this.NameChongmingAnalyzeAgeDistributed = NameChongmingAnalyzeAgeDistributed;
        this.NameChongmingAnalyzeBg = NameChongmingAnalyzeBg;
        this.NameChongmingAnalyzeConstellationDistributed = NameChongmingAnalyzeConstellationDistributed;
        this.NameChongmingAnalyzeMargin = NameChongmingAnalyzeMargin;
        this.NameChongmingAnalyzeSexRatio = NameChongmingAnalyzeSexRatio;
        this.NameChongmingAnalyzeTitle = NameChongmingAnalyzeTitle;
        this.NameChongmingAnalyzeZodiacDistributed = NameChongmingAnalyzeZodiacDistributed;
        this.nameAnalysisChongmingAnalyzeAllCountryLayout = nameAnalysisChongmingAnalyzeAllCountryLayout;
        this.nameAnalysisChongmingAnalyzeLocateMostLayout = nameAnalysisChongmingAnalyzeLocateMostLayout;
    }

    /**
     * Abstract: the concrete binding decides how the bean is spread over the nested bindings.
     */
    public abstract void setItem(@Nullable ChongMingAnalysisBean Item);

    public ChongMingAnalysisBean getItem() {
        return mItem;
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated root is added to root.
     */
    public static NameAnalysisChongmingAnalyzeUnlockItemBinding inflate(LayoutInflater inflater, ViewGroup root,boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated route that takes the component explicitly; the three-argument overload forwards
     * here with the default component.
     */
    @Deprecated
    public static NameAnalysisChongmingAnalyzeUnlockItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NameAnalysisChongmingAnalyzeUnlockItemBinding>inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_unlock_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new root is not attached anywhere.
     */
    public static NameAnalysisChongmingAnalyzeUnlockItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NameAnalysisChongmingAnalyzeUnlockItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<NameAnalysisChongmingAnalyzeUnlockItemBinding>inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_unlock_item, null, false, component);
    }

    /**
     * Binds to a view of this layout that already exists, instead of inflating a new one.
     */
    public static NameAnalysisChongmingAnalyzeUnlockItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NameAnalysisChongmingAnalyzeUnlockItemBinding bind(View view, Object component) {
        return (NameAnalysisChongmingAnalyzeUnlockItemBinding)bind(component, view, R.layout.name_analysis_chongming_analyze_unlock_item);
    }
}
