/*
 * Base binding for a bar-chart row: it holds the label, progress-bar and percent views as final
 * fields plus one bindable BarChartBean, and offers static inflate and bind factories. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which do the work against the row layout. setItem is abstract, so the subclass decides how the
 * item reaches the views.
 */
package com.velviria.name.duplicatename.databinding;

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

import com.velviria.name.duplicatename.R;

public abstract class NameAnalysisBarChartLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView NameBarChartLabel1;

  @NonNull
  public final ProgressBar NameBarChartPb1;

  @NonNull
  public final AppCompatTextView NameBarChartPercent1;

  @Bindable
  protected BarChartBean mItem;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The views come from the
   * subclass's mapped bindings array, in this parameter order.
   */
  protected NameAnalysisBarChartLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView NameBarChartLabel1, ProgressBar NameBarChartPb1,
      AppCompatTextView NameBarChartPercent1) {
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

  /**
   * attachToRoot follows LayoutInflater: when it is true the row is added to root, and when it is
   * false root only supplies layout params.
   */
  @Nullable
  public static NameAnalysisBarChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static NameAnalysisBarChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisBarChartLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_bar_chart_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @Nullable
  public static NameAnalysisBarChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static NameAnalysisBarChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisBarChartLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_bar_chart_layout, null, false, component);
  }

  public static NameAnalysisBarChartLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisBarChartLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks the view up against this row layout's id, so the view must be the root of an
    // inflated row for the cast to hold.
    return (NameAnalysisBarChartLayoutBinding)bind(component, view, R.layout.name_analysis_bar_chart_layout);
  }
}
