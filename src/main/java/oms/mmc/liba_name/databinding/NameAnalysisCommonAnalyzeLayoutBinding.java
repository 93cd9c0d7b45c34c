/*
 * Declares the binding type for the common-analyze layout. It exposes the included bar-chart
 * binding and the remark text view as public fields, holds the bindable GraphBean item, and leaves
 * setItem abstract. The static inflate and bind methods create or attach an instance for
 * R.layout.name_analysis_common_analyze_layout, using either the default binding component or one
 * the caller supplies.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisCommonAnalyzeLayoutBinding extends ViewDataBinding {

    public abstract void setItem(@Nullable com.talvavan.lib.base.bean.GraphBean Item);

    @Nullable
    public com.talvavan.lib.base.bean.GraphBean getItem() {
        return mItem;
    }

    @NonNull
    public final oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding NameCommonAnalyzeBarChart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView NameCommonAnalyzeRemark;
    /**
     * Returned unchanged by getItem; it stays null until something assigns it.
     */
    @Bindable
    protected com.talvavan.lib.base.bean.GraphBean mItem;

    /**
     * _localFieldCount is the number of observable fields tracked for this layout. The two view
     * fields are final, so they are assigned once here and never replaced.
     */
    protected NameAnalysisCommonAnalyzeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding NameCommonAnalyzeBarChart,
        androidx.appcompat.widget.AppCompatTextView NameCommonAnalyzeRemark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.NameCommonAnalyzeBarChart = NameCommonAnalyzeBarChart;
        this.NameCommonAnalyzeRemark = NameCommonAnalyzeRemark;
    }

    @NonNull
    public static NameAnalysisCommonAnalyzeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NameAnalysisCommonAnalyzeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NameAnalysisCommonAnalyzeLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_common_analyze_layout, root, attachToRoot, component);
    }

    @NonNull
    public static NameAnalysisCommonAnalyzeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NameAnalysisCommonAnalyzeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach mean the returned root view has no parent.
        return ViewDataBinding.<NameAnalysisCommonAnalyzeLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_common_analyze_layout, null, false, component);
    }

    public static NameAnalysisCommonAnalyzeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NameAnalysisCommonAnalyzeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (NameAnalysisCommonAnalyzeLayoutBinding)bind(component, view, R.layout.name_analysis_common_analyze_layout);
    }
}
