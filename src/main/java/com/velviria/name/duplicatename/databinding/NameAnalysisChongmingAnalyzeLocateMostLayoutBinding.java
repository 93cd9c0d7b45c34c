/*
 * Declares the view handles for the locate-most layout and the bindable GraphBean, and provides
 * static inflate and bind entry points for that layout. The handles are a map view, a heading text
 * view, an image view and five included bar-chart row bindings. setItem is abstract, so the
 * subclass decides where the item's data goes. Each public view field is final and is set once by
 * the constructor from objects the subclass passes in.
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
import com.talvavan.lib.base.view.ChinaMapView;
import com.velviria.name.duplicatename.R;

public abstract class NameAnalysisChongmingAnalyzeLocateMostLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChinaMapView NameChongmingAnalyzeChainMap;

  @NonNull
  public final AppCompatTextView NameChongmingAnalyzeLocateMost;

  /**
   * Each province field holds the binding of an included bar-chart row, not a view; its root view
   * and its item are reached through that binding.
   */
  @NonNull
  public final NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince1;

  @NonNull
  public final NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince2;

  @NonNull
  public final NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince3;

  @NonNull
  public final NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince4;

  @NonNull
  public final NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince5;

  @NonNull
  public final AppCompatImageView NameChongmingAnalyzeLocateMostScale;

  /**
   * Last item given to setItem; getItem returns it as stored, null included.
   */
  @Bindable
  protected GraphBean mItem;

  /**
   * The constructor only stores what it receives. The subclass maps the views and passes them in,
   * together with its count of observed fields.
   */
  protected NameAnalysisChongmingAnalyzeLocateMostLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ChinaMapView NameChongmingAnalyzeChainMap,
      AppCompatTextView NameChongmingAnalyzeLocateMost,
      NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince1,
      NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince2,
      NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince3,
      NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince4,
      NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince5,
      AppCompatImageView NameChongmingAnalyzeLocateMostScale) {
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
  public static NameAnalysisChongmingAnalyzeLocateMostLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the new binding's root is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisChongmingAnalyzeLocateMostLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding object for it, typed to this
    // class.
    return ViewDataBinding.<NameAnalysisChongmingAnalyzeLocateMostLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_locate_most_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisChongmingAnalyzeLocateMostLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no container's layout parameters are applied and the caller must add
    // the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisChongmingAnalyzeLocateMostLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisChongmingAnalyzeLocateMostLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_locate_most_layout, null, false, component);
  }

  public static NameAnalysisChongmingAnalyzeLocateMostLayoutBinding bind(@NonNull View view) {
    // bind wraps a view of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisChongmingAnalyzeLocateMostLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view, and the result is
    // then cast to this type.
    return (NameAnalysisChongmingAnalyzeLocateMostLayoutBinding)bind(component, view, R.layout.name_analysis_chongming_analyze_locate_most_layout);
  }
}
