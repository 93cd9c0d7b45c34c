/*
 * Holds typed references to the views of the name_analysis_xiyongshen_item layout, plus one
 * bindable value, item, of type SuanFaDataBean. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout's resource id, and the
 * object returned is a concrete subclass that implements setItem. A caller inflates or binds
 * first, then calls setItem, and the subclass turns that call into a rebind that copies the data
 * into the views.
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
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.BaZiSuanFaResponseInfoBean;
import oms.mmc.liba_name.view.NamesViewVertical;

public abstract class NameAnalysisXiyongshenItemBinding extends ViewDataBinding {
  /**
   * This is the binding of an included title layout, not a plain view, so its own variables, such
   * as its title, are set through it.
   */
  @NonNull
  public final NameAnalysisItemTitleLayoutScqmBinding NameGuoXueTitle;

  @NonNull
  public final NamesViewVertical diyNames;

  @NonNull
  public final RecyclerView rcyBazipaipang;

  @NonNull
  public final RecyclerView rcyXiyongshen;

  @NonNull
  public final AppCompatTextView tvAdvice;

  /**
   * Written by the subclass's setItem. getItem returns the last value stored, which is null until
   * setItem is first called.
   */
  @Bindable
  protected BaZiSuanFaResponseInfoBean.SuanFaDataBean mItem;

  /**
   * _localFieldCount tells the base class how many observable fields this binding listens to. The
   * view arguments arrive already located by the subclass.
   */
  protected NameAnalysisXiyongshenItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NameAnalysisItemTitleLayoutScqmBinding NameGuoXueTitle,
      NamesViewVertical diyNames, RecyclerView rcyBazipaipang, RecyclerView rcyXiyongshen,
      AppCompatTextView tvAdvice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameGuoXueTitle = NameGuoXueTitle;
    this.diyNames = diyNames;
    this.rcyBazipaipang = rcyBazipaipang;
    this.rcyXiyongshen = rcyXiyongshen;
    this.tvAdvice = tvAdvice;
  }

  public abstract void setItem(@Nullable BaZiSuanFaResponseInfoBean.SuanFaDataBean item);

  @Nullable
  public BaZiSuanFaResponseInfoBean.SuanFaDataBean getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component, so callers that have no custom component use this
   * overload.
   */
  @NonNull
  public static NameAnalysisXiyongshenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisXiyongshenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisXiyongshenItemBinding>inflateInternal(inflater, R.layout.name_analysis_xiyongshen_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static NameAnalysisXiyongshenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisXiyongshenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisXiyongshenItemBinding>inflateInternal(inflater, R.layout.name_analysis_xiyongshen_item, null, false, component);
  }

  /**
   * The view must come from name_analysis_xiyongshen_item, because the result of the base lookup
   * is cast straight to this type.
   */
  public static NameAnalysisXiyongshenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisXiyongshenItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NameAnalysisXiyongshenItemBinding)bind(component, view, R.layout.name_analysis_xiyongshen_item);
  }
}
