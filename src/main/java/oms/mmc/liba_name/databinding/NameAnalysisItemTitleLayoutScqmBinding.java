/*
 * Gives callers a typed handle on the title-row layout. The static inflate and bind methods build
 * a binding or attach one, and the single String variable is kept in the protected field mTitle.
 * That field is written only through the abstract setTitle, which a concrete subclass supplies.
 * Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component, so every inflate path ends in inflateInternal with the same
 * layout resource.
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

/**
 * Binding for name_analysis_item_title_layout_scqm, the title row that the analysis items include.
 */
public abstract class NameAnalysisItemTitleLayoutScqmBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setTitle; it stays null until one is set, and getTitle returns
   * it unchanged.
   */
  @Bindable
  protected String mTitle;

  protected NameAnalysisItemTitleLayoutScqmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Root and attachToRoot act as in LayoutInflater: with attachToRoot false, a non-null root only
   * supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static NameAnalysisItemTitleLayoutScqmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisItemTitleLayoutScqmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisItemTitleLayoutScqmBinding>inflateInternal(inflater, R.layout.name_analysis_item_title_layout_scqm, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisItemTitleLayoutScqmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisItemTitleLayoutScqmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisItemTitleLayoutScqmBinding>inflateInternal(inflater, R.layout.name_analysis_item_title_layout_scqm, null, false, component);
  }

  /**
   * Wraps a view already inflated from name_analysis_item_title_layout_scqm instead of inflating a
   * new one; the cast in the two-argument form relies on the view coming from that layout.
   */
  public static NameAnalysisItemTitleLayoutScqmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisItemTitleLayoutScqmBinding bind(@NonNull View view, @Nullable Object component) {
    return (NameAnalysisItemTitleLayoutScqmBinding)bind(component, view, R.layout.name_analysis_item_title_layout_scqm);
  }
}
