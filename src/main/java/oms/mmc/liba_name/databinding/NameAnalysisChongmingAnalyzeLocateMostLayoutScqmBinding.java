/*
 * Declares the abstract binding for the name_analysis_chongming_analyze_locate_most_layout_scqm
 * layout. It exposes a ChinaMapViewScqm, a text view, an image view and five nested
 * NameAnalysisBarChartLayoutScqmBinding children, one for each ProvinceN field, together with a
 * bindable GraphBean item whose setter a subclass provides. Static inflate and bind factories
 * create the binding or attach it to an existing view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package oms.mmc.liba_name.databinding;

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
import com.talvavan.lib.base.view.ChinaMapViewScqm;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding extends ViewDataBinding {
  @NonNull
  public final ChinaMapViewScqm NameChongmingAnalyzeChainMap;

  @NonNull
  public final AppCompatTextView NameChongmingAnalyzeLocateMost;

  /**
   * Each ProvinceN field holds the binding of an included bar-chart layout rather than a view, so
   * that layout's own views and item are reached through it.
   */
  @NonNull
  public final NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince1;

  @NonNull
  public final NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince2;

  @NonNull
  public final NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince3;

  @NonNull
  public final NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince4;

  @NonNull
  public final NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince5;

  @NonNull
  public final AppCompatImageView NameChongmingAnalyzeLocateMostScale;

  /**
   * The subclass's setItem writes this field and getItem returns it as is, so it may be null.
   */
  @Bindable
  protected GraphBean mItem;

  protected NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ChinaMapViewScqm NameChongmingAnalyzeChainMap,
      AppCompatTextView NameChongmingAnalyzeLocateMost,
      NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince1,
      NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince2,
      NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince3,
      NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince4,
      NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince5,
      AppCompatImageView NameChongmingAnalyzeLocateMostScale) {
    // The superclass is built first; the eight fields below are final and are set exactly once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.NameChongmingAnalyzeChainMap = NameChongmingAnalyzeChainMap;
    this.NameChongmingAnalyzeLocateMost = NameChongmingAnalyzeLocateMost;
    this.NameChongmingAnalyzeLocateMostProvince1 = NameChongmingAnalyzeLocateMostProvince1;
    this.NameChongmingAnalyzeLocateMostProvince2 = NameChongmingAnalyzeLocateMostProvince2;
    this.NameChongmingAnalyzeLocateMostProvince3 = NameChongmingAnalyzeLocateMostProvince3;
    this.NameChongmingAnalyzeLocateMostProvince4 = NameChongmingAnalyzeLocateMostProvince4;
    this.NameChongmingAnalyzeLocateMostProvince5 = NameChongmingAnalyzeLocateMostProvince5;
    this.NameChongmingAnalyzeLocateMostScale = NameChongmingAnalyzeLocateMostScale;
  }

  public abstract void setItem(@Nullable GraphBean item);

  @Nullable
  public GraphBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this layout through inflateInternal; root may be null, and attachToRoot decides
    // whether the inflated view is added to it.
    return ViewDataBinding.<NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding>inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_locate_most_layout_scqm, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding>inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_locate_most_layout_scqm, null, false, component);
  }

  public static NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding bind(@NonNull View view) {
    // For a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding)bind(component, view, R.layout.name_analysis_chongming_analyze_locate_most_layout_scqm);
  }
}
