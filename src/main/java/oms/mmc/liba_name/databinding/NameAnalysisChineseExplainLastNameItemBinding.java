/*
 * Abstract data-binding class for the name_analysis_chinese_explain_last_name_item layout. It
 * exposes one image view and four text views as fields and keeps the bound NameXingShiJieShiBean
 * in mItem for a subclass to fill. Its static inflate and bind helpers resolve the binding through
 * ViewDataBinding with this layout's resource id. Each helper without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one.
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

import com.talvavan.lib.base.bean.NameXingShiJieShiBean;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisChineseExplainLastNameItemBinding extends ViewDataBinding {
  public final AppCompatImageView NameChinesePaiminBg;

  public final AppCompatTextView NameChinesePaiminDi;

  public final AppCompatTextView NameChinesePaiminJi;

  public final AppCompatTextView NameChinesePaiminLabel;

  public final AppCompatTextView NameChinesePaiminMing;

  @Bindable
  protected NameXingShiJieShiBean mItem;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed local fields, and the
   * five views are stored exactly as given.
   */
  protected NameAnalysisChineseExplainLastNameItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView NameChinesePaiminBg,
      AppCompatTextView NameChinesePaiminDi, AppCompatTextView NameChinesePaiminJi,
      AppCompatTextView NameChinesePaiminLabel, AppCompatTextView NameChinesePaiminMing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameChinesePaiminBg = NameChinesePaiminBg;
    this.NameChinesePaiminDi = NameChinesePaiminDi;
    this.NameChinesePaiminJi = NameChinesePaiminJi;
    this.NameChinesePaiminLabel = NameChinesePaiminLabel;
    this.NameChinesePaiminMing = NameChinesePaiminMing;
  }

  /**
   * Abstract so that each concrete binding supplies how the bean is stored and the views updated;
   * the parameter may be null.
   */
  public abstract void setItem(@Nullable NameXingShiJieShiBean item);

  @Nullable
  public NameXingShiJieShiBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisChineseExplainLastNameItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisChineseExplainLastNameItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<NameAnalysisChineseExplainLastNameItemBinding>inflateInternal(inflater, R.layout.name_analysis_chinese_explain_last_name_item, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisChineseExplainLastNameItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisChineseExplainLastNameItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view itself.
    return ViewDataBinding.<NameAnalysisChineseExplainLastNameItemBinding>inflateInternal(inflater, R.layout.name_analysis_chinese_explain_last_name_item, null, false, component);
  }

  public static NameAnalysisChineseExplainLastNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisChineseExplainLastNameItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the result to this type.
    return (NameAnalysisChineseExplainLastNameItemBinding)bind(component, view, R.layout.name_analysis_chinese_explain_last_name_item);
  }
}
