/*
 * Declares the binding for the name_analysis_shicidiangu_poetry_item layout: four text views and a
 * bindable ShiCiDianGuBean for one poetry entry. The shicidiangu item binding includes three of
 * these and passes list entries 0 to 2 through setItem. It hands in null when an entry is absent,
 * so setItem must accept null. Instances come from the static inflate and bind methods, which pass
 * the layout id to ViewDataBinding.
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

import com.talvavan.lib.base.bean.ShiCiDianGuBean;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisShicidianguPoetryItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView NameShicidiangeCheckAllPoetry;

  @NonNull
  public final AppCompatTextView NameShicidianguPoetryInfo;

  @NonNull
  public final AppCompatTextView NameShicidianguTitle;

  @NonNull
  public final AppCompatTextView NameShicidianguTitleShadow;

  /**
   * Holds the entry set last. It is null before setItem, or when the parent list has no entry at
   * this row's position.
   */
  @Bindable
  protected ShiCiDianGuBean mItem;

  protected NameAnalysisShicidianguPoetryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView NameShicidiangeCheckAllPoetry,
      AppCompatTextView NameShicidianguPoetryInfo, AppCompatTextView NameShicidianguTitle,
      AppCompatTextView NameShicidianguTitleShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameShicidiangeCheckAllPoetry = NameShicidiangeCheckAllPoetry;
    this.NameShicidianguPoetryInfo = NameShicidianguPoetryInfo;
    this.NameShicidianguTitle = NameShicidianguTitle;
    this.NameShicidianguTitleShadow = NameShicidianguTitleShadow;
  }

  /**
   * The parent calls this on every pass that reads its item, sometimes with null.
   */
  public abstract void setItem(@Nullable ShiCiDianGuBean item);

  @Nullable
  public ShiCiDianGuBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisShicidianguPoetryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component. With attachToParent true, the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisShicidianguPoetryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent is passed on even when attachToParent is false, so the LayoutInflater can use it for
    // the root's layout params.
    return ViewDataBinding.<NameAnalysisShicidianguPoetryItemBinding>inflateInternal(inflater, R.layout.name_analysis_shicidiangu_poetry_item, parent, attachToParent, component);
  }

  @NonNull
  public static NameAnalysisShicidianguPoetryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisShicidianguPoetryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached.
    return ViewDataBinding.<NameAnalysisShicidianguPoetryItemBinding>inflateInternal(inflater, R.layout.name_analysis_shicidiangu_poetry_item, null, false, component);
  }

  /**
   * Wraps an existing view of this layout. The parent's constructor takes its three instances from
   * the array that mapBindings fills, not from this method.
   */
  public static NameAnalysisShicidianguPoetryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisShicidianguPoetryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NameAnalysisShicidianguPoetryItemBinding)bind(component, view, R.layout.name_analysis_shicidiangu_poetry_item);
  }
}
