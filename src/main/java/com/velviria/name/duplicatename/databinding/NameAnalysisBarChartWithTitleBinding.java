/*
 * Base binding for a titled chart block: one title text view, five included bar-chart row bindings
 * and one bindable GraphBean item. Each row field is a whole NameAnalysisBarChartLayoutBinding, so
 * a row is driven through its own setItem rather than through its views. Static inflate and bind
 * factories resolve the titled layout, and the overloads without a component pass
 * DataBindingUtil's default component.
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

import com.talvavan.lib.base.bean.GraphBean;

import com.velviria.name.duplicatename.R;

public abstract class NameAnalysisBarChartWithTitleBinding extends ViewDataBinding {
  /**
   * The five row bindings are final and non-null, set once from the subclass's mapped bindings
   * array. A row can be changed only through the binding it holds.
   */
  @NonNull
  public final NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem1;

  @NonNull
  public final NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem2;

  @NonNull
  public final NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem3;

  @NonNull
  public final NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem4;

  @NonNull
  public final NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem5;

  /**
   * The block's single title view, beside the five rows.
   */
  @NonNull
  public final AppCompatTextView NameChongmingAnalyzeBarChartTitle;

  /**
   * Stored by the subclass's setItem. getItem returns the last value set, or null before any.
   */
  @Bindable
  protected GraphBean mItem;

  /**
   * The parameters arrive in a fixed order, five row bindings then the title, and the subclass
   * must pass its slots in this order.
   */
  protected NameAnalysisBarChartWithTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem1,
      NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem2,
      NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem3,
      NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem4,
      NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem5,
      AppCompatTextView NameChongmingAnalyzeBarChartTitle) {
    // Passes the local field count up so the base class can size its observer slots.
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

  /**
   * attachToRoot works as in LayoutInflater: true adds the block to root, while false uses root
   * only for layout params.
   */
  @Nullable
  public static NameAnalysisBarChartWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static NameAnalysisBarChartWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisBarChartWithTitleBinding>inflateInternal(inflater, R.layout.name_analysis_bar_chart_with_title, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller adds the root view where it is needed.
   */
  @Nullable
  public static NameAnalysisBarChartWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static NameAnalysisBarChartWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisBarChartWithTitleBinding>inflateInternal(inflater, R.layout.name_analysis_bar_chart_with_title, null, false, component);
  }

  /**
   * Binds an already inflated view. The view must be the root of the titled layout for the cast to
   * hold.
   */
  public static NameAnalysisBarChartWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisBarChartWithTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NameAnalysisBarChartWithTitleBinding)bind(component, view, R.layout.name_analysis_bar_chart_with_title);
  }
}
