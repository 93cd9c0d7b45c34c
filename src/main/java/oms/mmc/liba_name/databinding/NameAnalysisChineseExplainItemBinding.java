/*
 * Abstract data-binding class for the name_analysis_chinese_explain_item layout, holding the three
 * views with ids and the bound HanZiJieXiBean. Its static inflate and bind helpers build or attach
 * a binding through ViewDataBinding using that layout's resource id. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one.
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

import com.talvavan.lib.base.bean.HanZiJieXiBean;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisChineseExplainItemBinding extends ViewDataBinding {
  public final AppCompatImageView NameChineseBg;

  public final AppCompatTextView NameChineseJiesi;

  public final AppCompatImageView NameChineseJiesiBg;

  @Bindable
  protected HanZiJieXiBean mItem;

  protected NameAnalysisChineseExplainItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView NameChineseBg, AppCompatTextView NameChineseJiesi,
      AppCompatImageView NameChineseJiesiBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameChineseBg = NameChineseBg;
    this.NameChineseJiesi = NameChineseJiesi;
    this.NameChineseJiesiBg = NameChineseJiesiBg;
  }

  /**
   * Each concrete binding supplies how the bean is stored and the views updated; null is accepted.
   */
  public abstract void setItem(@Nullable HanZiJieXiBean item);

  @Nullable
  public HanZiJieXiBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisChineseExplainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisChineseExplainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<NameAnalysisChineseExplainItemBinding>inflateInternal(inflater, R.layout.name_analysis_chinese_explain_item, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisChineseExplainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisChineseExplainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<NameAnalysisChineseExplainItemBinding>inflateInternal(inflater, R.layout.name_analysis_chinese_explain_item, null, false, component);
  }

  public static NameAnalysisChineseExplainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisChineseExplainItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the result to this type.
    return (NameAnalysisChineseExplainItemBinding)bind(component, view, R.layout.name_analysis_chinese_explain_item);
  }
}
