/*
 * Holds typed references to the views of the name_item_name_popular_list layout, one bindable
 * NamePopularItemInfoBean, and static factories that inflate the layout or attach to a view
 * already inflated from it. Every factory ends in a data binding library call keyed by that layout
 * resource, which returns the binding object. A subclass supplies the view fields through the
 * protected constructor and implements setPopularInfo; getPopularInfo returns whatever bean that
 * setter last stored.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.NameAnalysisTopNameView;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.NamePopularItemInfoBean;

public abstract class NameItemNamePopularListBinding extends ViewDataBinding {
  @NonNull
  public final NameAnalysisTopNameView NamePopularListItemNameView;

  @NonNull
  public final AppCompatTextView NamePopularListItemTvGoTip;

  /**
   * Bound to the dec string of the bean's score object, shown as is without formatting.
   */
  @NonNull
  public final TextView NamePopularListItemTvHotValue;

  @NonNull
  public final TextView NamePopularListItemTvPinYin;

  @NonNull
  public final TextView NamePopularListItemTvTip;

  /**
   * Null until setPopularInfo runs; afterwards it holds the last bean passed, which may itself be
   * null.
   */
  @Bindable
  protected NamePopularItemInfoBean mPopularInfo;

  /**
   * Views must arrive in parameter order; the subclass takes them from fixed slots of its mapped
   * bindings array.
   */
  protected NameItemNamePopularListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NameAnalysisTopNameView NamePopularListItemNameView,
      AppCompatTextView NamePopularListItemTvGoTip, TextView NamePopularListItemTvHotValue,
      TextView NamePopularListItemTvPinYin, TextView NamePopularListItemTvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NamePopularListItemNameView = NamePopularListItemNameView;
    this.NamePopularListItemTvGoTip = NamePopularListItemTvGoTip;
    this.NamePopularListItemTvHotValue = NamePopularListItemTvHotValue;
    this.NamePopularListItemTvPinYin = NamePopularListItemTvPinYin;
    this.NamePopularListItemTvTip = NamePopularListItemTvTip;
  }

  /**
   * Accepts null; a null bean leaves the hot value text empty after the next pass.
   */
  public abstract void setPopularInfo(@Nullable NamePopularItemInfoBean popularInfo);

  @Nullable
  public NamePopularItemInfoBean getPopularInfo() {
    return mPopularInfo;
  }

  @NonNull
  public static NameItemNamePopularListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameItemNamePopularListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    return ViewDataBinding.<NameItemNamePopularListBinding>inflateInternal(inflater, R.layout.name_item_name_popular_list, root, attachToRoot, component);
  }

  @NonNull
  public static NameItemNamePopularListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameItemNamePopularListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout parameters come only from the container the view is later added to.
    return ViewDataBinding.<NameItemNamePopularListBinding>inflateInternal(inflater, R.layout.name_item_name_popular_list, null, false, component);
  }

  @NonNull
  public static NameItemNamePopularListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameItemNamePopularListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (NameItemNamePopularListBinding)bind(component, view, R.layout.name_item_name_popular_list);
  }
}
