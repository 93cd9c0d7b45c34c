/*
 * Declares the binding for the name_analysis_shengxiao_item layout. It holds the included title
 * binding, an image view and a text view from that layout, plus a bindable ApiShengxiaoBean.
 * Callers get instances only through the static inflate and bind methods. These pass the layout id
 * to ViewDataBinding and get back the concrete subclass that implements setItem.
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

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.ApiShengxiaoBean;

public abstract class NameAnalysisShengxiaoItemBinding extends ViewDataBinding {
  @NonNull
  public final NameAnalysisItemTitleLayoutScqmBinding NameGuoXueTitle;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Holds the item passed to setItem last. getItem returns it as it is, so it is null until
   * setItem is called.
   */
  @Bindable
  protected ApiShengxiaoBean mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is passed straight
   * to ViewDataBinding.
   */
  protected NameAnalysisShengxiaoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NameAnalysisItemTitleLayoutScqmBinding NameGuoXueTitle,
      AppCompatImageView ivImage, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameGuoXueTitle = NameGuoXueTitle;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
  }

  /**
   * The subclass stores the item and schedules a rebind rather than updating views at once.
   */
  public abstract void setItem(@Nullable ApiShengxiaoBean item);

  @Nullable
  public ApiShengxiaoBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisShengxiaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component. With attachToParent true, the inflated root is added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisShengxiaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisShengxiaoItemBinding>inflateInternal(inflater, R.layout.name_analysis_shengxiao_item, parent, attachToParent, component);
  }

  @NonNull
  public static NameAnalysisShengxiaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisShengxiaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisShengxiaoItemBinding>inflateInternal(inflater, R.layout.name_analysis_shengxiao_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static NameAnalysisShengxiaoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisShengxiaoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NameAnalysisShengxiaoItemBinding)bind(component, view, R.layout.name_analysis_shengxiao_item);
  }
}
