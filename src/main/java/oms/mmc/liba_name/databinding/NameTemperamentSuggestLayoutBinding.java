/*
 * Declares the typed handle for the name_temperament_suggest_layout layout: a description text
 * view and a title text view, plus a bindable item whose setter is left to a subclass. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). An instance comes from one of these factories, and
 * setItem then lets the subclass fill the views and handle clicks from the item.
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

public abstract class NameTemperamentSuggestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView NameTeacherSuggestDec;

  @NonNull
  public final AppCompatTextView NameTeacherSuggestTitle;

  /**
   * Holds the last item given to setItem; getItem returns it, and it is null until the first
   * setItem.
   */
  @Bindable
  protected NameCommonTitleListDecAnalysisBean mItem;

  protected NameTemperamentSuggestLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView NameTeacherSuggestDec,
      AppCompatTextView NameTeacherSuggestTitle) {
    // The two text views are assigned one-to-one, so callers must pass the description view before
    // the title view.
    super(_bindingComponent, _root, _localFieldCount);
    this.NameTeacherSuggestDec = NameTeacherSuggestDec;
    this.NameTeacherSuggestTitle = NameTeacherSuggestTitle;
  }

  /**
   * Left abstract so the subclass can store the item, mark it dirty and request a rebind. Null is
   * allowed.
   */
  public abstract void setItem(@Nullable NameCommonTitleListDecAnalysisBean item);

  @Nullable
  public NameCommonTitleListDecAnalysisBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameTemperamentSuggestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the explicit component unchanged to inflateInternal together with this layout id.
   */
  @Deprecated
  @NonNull
  public static NameTemperamentSuggestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameTemperamentSuggestLayoutBinding>inflateInternal(inflater, R.layout.name_temperament_suggest_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NameTemperamentSuggestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameTemperamentSuggestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and has no parent layout params.
    return ViewDataBinding.<NameTemperamentSuggestLayoutBinding>inflateInternal(inflater, R.layout.name_temperament_suggest_layout, null, false, component);
  }

  @NonNull
  public static NameTemperamentSuggestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameTemperamentSuggestLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from name_temperament_suggest_layout.
    return (NameTemperamentSuggestLayoutBinding)bind(component, view, R.layout.name_temperament_suggest_layout);
  }
}
