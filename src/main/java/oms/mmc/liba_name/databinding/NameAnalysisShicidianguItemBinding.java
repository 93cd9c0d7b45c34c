/*
 * Declares the binding for the name_analysis_shicidiangu_item layout. It holds an included title
 * binding, three included poetry bindings, a background text view, a bottom view and a check-all
 * background view, plus a bindable ShiCiContentListBean. Instances come only from the static
 * inflate and bind methods. These hand the layout id to ViewDataBinding and return the concrete
 * subclass that implements setItem.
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

import com.talvavan.lib.base.bean.ShiCiContentListBean;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisShicidianguItemBinding extends ViewDataBinding {
  @NonNull
  public final View NameBottom;

  /**
   * The three poetry bindings receive entries 0, 1 and 2 of the item's dec.shiCiDianGuList in the
   * subclass. No binding here receives entries past the third.
   */
  @NonNull
  public final NameAnalysisShicidianguPoetryItemBinding NameShicidiangePoetry1;

  @NonNull
  public final NameAnalysisShicidianguPoetryItemBinding NameShicidiangePoetry2;

  @NonNull
  public final NameAnalysisShicidianguPoetryItemBinding NameShicidiangePoetry3;

  @NonNull
  public final NameAnalysisItemTitleLayoutScqmBinding NameShicidiangeTitle;

  @NonNull
  public final AppCompatTextView NameShicidianguBg;

  /**
   * The subclass attaches the click callback here and passes it the list-size-above-three test
   * through ViewAdapter.setVisible.
   */
  @NonNull
  public final View NameShicidianguCheckAllPoetryBg;

  /**
   * Holds the item set last. getItem returns null before any setItem.
   */
  @Bindable
  protected ShiCiContentListBean mItem;

  protected NameAnalysisShicidianguItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View NameBottom, NameAnalysisShicidianguPoetryItemBinding NameShicidiangePoetry1,
      NameAnalysisShicidianguPoetryItemBinding NameShicidiangePoetry2,
      NameAnalysisShicidianguPoetryItemBinding NameShicidiangePoetry3,
      NameAnalysisItemTitleLayoutScqmBinding NameShicidiangeTitle,
      AppCompatTextView NameShicidianguBg, View NameShicidianguCheckAllPoetryBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameBottom = NameBottom;
    this.NameShicidiangePoetry1 = NameShicidiangePoetry1;
    this.NameShicidiangePoetry2 = NameShicidiangePoetry2;
    this.NameShicidiangePoetry3 = NameShicidiangePoetry3;
    this.NameShicidiangeTitle = NameShicidiangeTitle;
    this.NameShicidianguBg = NameShicidianguBg;
    this.NameShicidianguCheckAllPoetryBg = NameShicidianguCheckAllPoetryBg;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable ShiCiContentListBean item);

  @Nullable
  public ShiCiContentListBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisShicidianguItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisShicidianguItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent is passed on even when attachToParent is false, so the LayoutInflater can use it for
    // the root's layout params.
    return ViewDataBinding.<NameAnalysisShicidianguItemBinding>inflateInternal(inflater, R.layout.name_analysis_shicidiangu_item, parent, attachToParent, component);
  }

  @NonNull
  public static NameAnalysisShicidianguItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisShicidianguItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached.
    return ViewDataBinding.<NameAnalysisShicidianguItemBinding>inflateInternal(inflater, R.layout.name_analysis_shicidiangu_item, null, false, component);
  }

  public static NameAnalysisShicidianguItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisShicidianguItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id on the given view.
    return (NameAnalysisShicidianguItemBinding)bind(component, view, R.layout.name_analysis_shicidiangu_item);
  }
}
