/*
 * Holds typed references to the views of the name_item_name_list layout, plus one bindable item
 * bean, and offers static factories that inflate that layout or attach to an already inflated
 * view. Every inflate or bind route ends in a data binding library call keyed by the layout
 * resource, which returns the binding object for that layout. A subclass fills the public view
 * fields through the protected constructor and implements setNameInfo, whose stored bean
 * getNameInfo returns.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.NameAnalysisTopNameView;
import com.talvavan.lib.base.bean.NameListItemInfoBean;

import oms.mmc.liba_name.R;

public abstract class NameItemNameListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView NameListItemIvCollectFlag;

  @NonNull
  public final ImageView NameListItemIvGo;

  @NonNull
  public final LinearLayout NameListItemLlScore;

  @NonNull
  public final NameAnalysisTopNameView NameListItemNameView;

  /**
   * Receives the overall score text; the three other score texts are bound to views that get no
   * public field here.
   */
  @NonNull
  public final TextView NameListItemTvPiPeiScore;

  /**
   * Last bean passed to setNameInfo, including null; stays null until the setter first runs, and
   * getNameInfo returns it unchanged.
   */
  @Bindable
  protected NameListItemInfoBean mNameInfo;

  /**
   * _localFieldCount is how many observable fields the binding watches; the view arguments arrive
   * already located in the inflated layout and must match the parameter order.
   */
  protected NameItemNameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView NameListItemIvCollectFlag, ImageView NameListItemIvGo, LinearLayout NameListItemLlScore,
      NameAnalysisTopNameView NameListItemNameView, TextView NameListItemTvPiPeiScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameListItemIvCollectFlag = NameListItemIvCollectFlag;
    this.NameListItemIvGo = NameListItemIvGo;
    this.NameListItemLlScore = NameListItemLlScore;
    this.NameListItemNameView = NameListItemNameView;
    this.NameListItemTvPiPeiScore = NameListItemTvPiPeiScore;
  }

  /**
   * Implementations store the bean, mark it changed and schedule a rebind; null is accepted.
   */
  public abstract void setNameInfo(@Nullable NameListItemInfoBean nameInfo);

  @Nullable
  public NameListItemInfoBean getNameInfo() {
    return mNameInfo;
  }

  @NonNull
  public static NameItemNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameItemNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NameItemNameListBinding>inflateInternal(inflater, R.layout.name_item_name_list, root, attachToRoot, component);
  }

  @NonNull
  public static NameItemNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameItemNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root gets its layout parameters only once it is added to a
    // container.
    return ViewDataBinding.<NameItemNameListBinding>inflateInternal(inflater, R.layout.name_item_name_list, null, false, component);
  }

  @NonNull
  public static NameItemNameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameItemNameListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast holds only for
    // views of that layout.
    return (NameItemNameListBinding)bind(component, view, R.layout.name_item_name_list);
  }
}
