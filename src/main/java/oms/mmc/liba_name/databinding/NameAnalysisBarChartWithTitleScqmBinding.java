/*
 * Declares the binding for a titled bar chart, made of a title text, five nested bar-row bindings
 * and a GraphBean item. Each row is a full NameAnalysisBarChartLayoutScqmBinding, so it keeps its
 * own item and dirty state apart from this binding. A subclass implements setItem. The static
 * inflate and bind methods create or attach a binding for the
 * name_analysis_bar_chart_with_title_scqm layout, and the shorter overloads pass the default
 * binding component.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.GraphBean;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisBarChartWithTitleScqmBinding extends ViewDataBinding {
  /**
   * Each row field is a separate binding, so a row is filled by calling its own setItem with a
   * BarChartBean. Changing this binding's item does not reach a row unless a subclass passes data
   * down.
   */
  @NonNull
  public final NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem1;

  @NonNull
  public final NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem2;

  @NonNull
  public final NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem3;

  @NonNull
  public final NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem4;

  @NonNull
  public final NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem5;

  /**
   * Text view for the chart's title.
   */
  @NonNull
  public final AppCompatTextView NameChongmingAnalyzeBarChartTitle;

  /**
   * getItem returns this value; the subclass's setItem writes it and schedules a rebind.
   */
  @Bindable
  protected GraphBean mItem;

  protected NameAnalysisBarChartWithTitleScqmBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem1,
      NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem2,
      NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem3,
      NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem4,
      NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem5,
      AppCompatTextView NameChongmingAnalyzeBarChartTitle) {
    // _localFieldCount is passed straight to the base class, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.NameChongmingAnalyzeBarChartItem1 = NameChongmingAnalyzeBarChartItem1;
    this.NameChongmingAnalyzeBarChartItem2 = NameChongmingAnalyzeBarChartItem2;
    this.NameChongmingAnalyzeBarChartItem3 = NameChongmingAnalyzeBarChartItem3;
    this.NameChongmingAnalyzeBarChartItem4 = NameChongmingAnalyzeBarChartItem4;
    this.NameChongmingAnalyzeBarChartItem5 = NameChongmingAnalyzeBarChartItem5;
    this.NameChongmingAnalyzeBarChartTitle = NameChongmingAnalyzeBarChartTitle;
  }

  public abstract void setItem(@Nullable GraphBean item);

  @Nullable
  public GraphBean getItem() {
    return mItem;
  }

  @Nullable
  public static NameAnalysisBarChartWithTitleScqmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the returned binding matches one built with
    // DataBindingUtil defaults.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static NameAnalysisBarChartWithTitleScqmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also creates the five nested row bindings passed to the constructor.
    return ViewDataBinding.<NameAnalysisBarChartWithTitleScqmBinding>inflateInternal(inflater, R.layout.name_analysis_bar_chart_with_title_scqm, root, attachToRoot, component);
  }

  @Nullable
  public static NameAnalysisBarChartWithTitleScqmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static NameAnalysisBarChartWithTitleScqmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<NameAnalysisBarChartWithTitleScqmBinding>inflateInternal(inflater, R.layout.name_analysis_bar_chart_with_title_scqm, null, false, component);
  }

  public static NameAnalysisBarChartWithTitleScqmBinding bind(@NonNull View view) {
    // Uses the default binding component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisBarChartWithTitleScqmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout, including its five rows, instead of inflating
    // a new one.
    return (NameAnalysisBarChartWithTitleScqmBinding)bind(component, view, R.layout.name_analysis_bar_chart_with_title_scqm);
  }
}
