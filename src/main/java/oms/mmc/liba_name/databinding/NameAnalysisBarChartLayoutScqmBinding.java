/*
 * Declares the binding for one bar-chart row, made of a label text, a progress bar and a percent
 * text, along with a BarChartBean item. A subclass implements setItem and applies the item to
 * those three views. The static inflate and bind methods create or attach a binding for the
 * name_analysis_bar_chart_layout_scqm layout. The shorter overloads pass the default binding
 * component.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.BarChartBean;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisBarChartLayoutScqmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView NameBarChartLabel1;

  @NonNull
  public final ProgressBar NameBarChartPb1;

  @NonNull
  public final AppCompatTextView NameBarChartPercent1;

  /**
   * getItem returns this value; the subclass's setItem writes it and schedules a rebind.
   */
  @Bindable
  protected BarChartBean mItem;

  protected NameAnalysisBarChartLayoutScqmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView NameBarChartLabel1, ProgressBar NameBarChartPb1,
      AppCompatTextView NameBarChartPercent1) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.NameBarChartLabel1 = NameBarChartLabel1;
    this.NameBarChartPb1 = NameBarChartPb1;
    this.NameBarChartPercent1 = NameBarChartPercent1;
  }

  public abstract void setItem(@Nullable BarChartBean item);

  @Nullable
  public BarChartBean getItem() {
    return mItem;
  }

  @Nullable
  public static NameAnalysisBarChartLayoutScqmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static NameAnalysisBarChartLayoutScqmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates a new view tree for this layout; root supplies layout parameters and, when
    // attachToRoot is true, becomes the parent.
    return ViewDataBinding.<NameAnalysisBarChartLayoutScqmBinding>inflateInternal(inflater, R.layout.name_analysis_bar_chart_layout_scqm, root, attachToRoot, component);
  }

  @Nullable
  public static NameAnalysisBarChartLayoutScqmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static NameAnalysisBarChartLayoutScqmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view is returned unattached.
    return ViewDataBinding.<NameAnalysisBarChartLayoutScqmBinding>inflateInternal(inflater, R.layout.name_analysis_bar_chart_layout_scqm, null, false, component);
  }

  public static NameAnalysisBarChartLayoutScqmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisBarChartLayoutScqmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of creating a new one.
    return (NameAnalysisBarChartLayoutScqmBinding)bind(component, view, R.layout.name_analysis_bar_chart_layout_scqm);
  }
}
