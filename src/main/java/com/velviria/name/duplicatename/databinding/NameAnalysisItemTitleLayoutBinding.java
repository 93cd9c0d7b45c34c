/*
 * Declares the data binding type for the name_analysis_item_title_layout layout: one bindable
 * title string, plus static factories that inflate the layout or bind a view already inflated from
 * it. The overloads without a component fetch DataBindingUtil's default one and forward to the
 * deprecated overloads, which pass this layout's id to ViewDataBinding. The concrete subclass
 * supplies setTitle and the view updates.
 */
package com.velviria.name.duplicatename.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.name.duplicatename.R;

public abstract class NameAnalysisItemTitleLayoutBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setTitle and read by getTitle; null until a title is set.
   */
  @Bindable
  protected String mTitle;

  /**
   * The count is the number of observable slots the subclass watches; the concrete class passes 0.
   */
  protected NameAnalysisItemTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static NameAnalysisItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisItemTitleLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_item_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<NameAnalysisItemTitleLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_item_title_layout, null, false, component);
  }

  public static NameAnalysisItemTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisItemTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the cast expects the binding type for it.
    return (NameAnalysisItemTitleLayoutBinding)bind(component, view, R.layout.name_analysis_item_title_layout);
  }
}
