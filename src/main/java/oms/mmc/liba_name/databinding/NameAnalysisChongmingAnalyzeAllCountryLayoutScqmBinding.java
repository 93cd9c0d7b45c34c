/*
 * Declares the abstract binding for the name_analysis_chongming_analyze_all_country_layout_scqm
 * layout: two text views, a bindable GraphBean item, and static factories that either inflate the
 * layout or bind a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. A subclass
 * supplies setItem.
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

public abstract class NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView NameChongmingAnalyzePersonNumber;

  @NonNull
  public final AppCompatTextView NameChongmingAnalyzePersonNumberContent;

  /**
   * This field is protected so the subclass's setItem can store into it; getItem returns it
   * unchanged, null included.
   */
  @Bindable
  protected GraphBean mItem;

  protected NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatTextView NameChongmingAnalyzePersonNumber,
      AppCompatTextView NameChongmingAnalyzePersonNumberContent) {
    // The local field count is passed up so the base class can size its observer tracking.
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
  public static NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; root may be null, and
    // when attachToRoot is true the view is added to root.
    return ViewDataBinding.<NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding>inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_all_country_layout_scqm, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached, so the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding>inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_all_country_layout_scqm, null, false, component);
  }

  public static NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view holds this layout.
    return (NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding)bind(component, view, R.layout.name_analysis_chongming_analyze_all_country_layout_scqm);
  }
}
