/*
 * Declares the two text view handles and the bindable GraphBean for the all-country layout, and
 * provides static inflate and bind entry points that build a binding for that layout; setItem is
 * left to a subclass. The shorter overloads use the default binding component, and the deprecated
 * ones take the component explicitly.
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

public abstract class NameAnalysisChongmingAnalyzeAllCountryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView NameChongmingAnalyzePersonNumber;

  @NonNull
  public final AppCompatTextView NameChongmingAnalyzePersonNumberContent;

  /**
   * Holds the last item given to setItem; getItem returns it as stored and may return null.
   */
  @Bindable
  protected GraphBean mItem;

  protected NameAnalysisChongmingAnalyzeAllCountryLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatTextView NameChongmingAnalyzePersonNumber,
      AppCompatTextView NameChongmingAnalyzePersonNumberContent) {
    // _localFieldCount tells the base class how many observed fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.NameChongmingAnalyzePersonNumber = NameChongmingAnalyzePersonNumber;
    this.NameChongmingAnalyzePersonNumberContent = NameChongmingAnalyzePersonNumberContent;
  }

  public abstract void setItem(@Nullable GraphBean item);

  @Nullable
  public GraphBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisChongmingAnalyzeAllCountryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; when attachToRoot is true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisChongmingAnalyzeAllCountryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisChongmingAnalyzeAllCountryLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_all_country_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisChongmingAnalyzeAllCountryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisChongmingAnalyzeAllCountryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<NameAnalysisChongmingAnalyzeAllCountryLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_all_country_layout, null, false, component);
  }

  public static NameAnalysisChongmingAnalyzeAllCountryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisChongmingAnalyzeAllCountryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view, and the result is
    // then cast to this type.
    return (NameAnalysisChongmingAnalyzeAllCountryLayoutBinding)bind(component, view, R.layout.name_analysis_chongming_analyze_all_country_layout);
  }
}
