/*
 * Declares the typed handle for the name_temperament_analysis_layout layout: one title text view
 * plus a bindable item whose setter is left to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers get an instance from one of these factories and
 * then call setItem so the subclass can push the item's texts into the views.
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

import com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean;

import oms.mmc.liba_name.R;

public abstract class NameTemperamentAnalysisLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView NameTemperamentTitle;

  /**
   * Holds the last item given to setItem, and getItem returns it. It stays null until setItem
   * runs.
   */
  @Bindable
  protected NameCommonTitleListDecAnalysisBean mItem;

  protected NameTemperamentAnalysisLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView NameTemperamentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameTemperamentTitle = NameTemperamentTitle;
  }

  /**
   * Abstract so that the concrete subclass can store the item and schedule a rebind. A null item
   * is accepted.
   */
  public abstract void setItem(@Nullable NameCommonTitleListDecAnalysisBean item);

  @Nullable
  public NameCommonTitleListDecAnalysisBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameTemperamentAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, typed as Object, and passes it unchanged to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static NameTemperamentAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameTemperamentAnalysisLayoutBinding>inflateInternal(inflater, R.layout.name_temperament_analysis_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NameTemperamentAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameTemperamentAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<NameTemperamentAnalysisLayoutBinding>inflateInternal(inflater, R.layout.name_temperament_analysis_layout, null, false, component);
  }

  @NonNull
  public static NameTemperamentAnalysisLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameTemperamentAnalysisLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from name_temperament_analysis_layout.
    return (NameTemperamentAnalysisLayoutBinding)bind(component, view, R.layout.name_temperament_analysis_layout);
  }
}
