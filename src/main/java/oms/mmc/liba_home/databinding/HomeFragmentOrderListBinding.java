/*
 * Holds the views of the order list screen layout, namely a top bar, a refresh layout wrapping a
 * RecyclerView, and an empty view, plus an OrderListViewModel variable. Each inflate overload ends
 * in inflateInternal with home_fragment_order_list, and each bind overload ends in
 * ViewDataBinding.bind with the same layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract: a subclass must resolve the views
 * and pass them to the protected constructor, and must implement setVm.
 */
package oms.mmc.liba_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lib.base.view.CommonTopBarView;
import com.talvavan.lib.base.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.liba_home.R;
import oms.mmc.liba_home.order.OrderListViewModel;

public abstract class HomeFragmentOrderListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView BaseRvRefreshEmptyView;

  @NonNull
  public final SmartRefreshLayout BaseRvRefreshRefreshLayout;

  @NonNull
  public final RecyclerView BaseRvRefreshRlList;

  @NonNull
  public final CommonTopBarView OrderListTopBar;

  /**
   * Protected so the subclass setter can write it; getVm returns whatever was last set, or null
   * before any set.
   */
  @Bindable
  protected OrderListViewModel mVm;

  /**
   * The four views are already resolved by the caller; this constructor only stores them, after
   * the base class has recorded the root and local field count.
   */
  protected HomeFragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView BaseRvRefreshEmptyView, SmartRefreshLayout BaseRvRefreshRefreshLayout,
      RecyclerView BaseRvRefreshRlList, CommonTopBarView OrderListTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BaseRvRefreshEmptyView = BaseRvRefreshEmptyView;
    this.BaseRvRefreshRefreshLayout = BaseRvRefreshRefreshLayout;
    this.BaseRvRefreshRlList = BaseRvRefreshRlList;
    this.OrderListTopBar = OrderListTopBar;
  }

  public abstract void setVm(@Nullable OrderListViewModel vm);

  @Nullable
  public OrderListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields a binding for the same layout
    // whatever parent is given.
    return ViewDataBinding.<HomeFragmentOrderListBinding>inflateInternal(inflater, R.layout.home_fragment_order_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false.
    return ViewDataBinding.<HomeFragmentOrderListBinding>inflateInternal(inflater, R.layout.home_fragment_order_list, null, false, component);
  }

  @NonNull
  public static HomeFragmentOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id so it builds this layout's binding over view, and the
    // cast narrows its result to this type.
    return (HomeFragmentOrderListBinding)bind(component, view, R.layout.home_fragment_order_list);
  }
}
