/*
 * Data-binding base for home_activity_main. It holds a HomeBottomTabLayout, a FrameLayout
 * container and a BCDragView, plus one @Bindable MainViewModel variable. Setting that variable is
 * abstract and left to a subclass; getVm reads the stored field. The inflate and bind overloads
 * route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. They
 * substitute DataBindingUtil's default component when the caller passes none.
 */
package oms.mmc.liba_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.bcview.drag.BCDragView;
import oms.mmc.liba_home.R;
import oms.mmc.liba_home.main.MainViewModel;
import oms.mmc.liba_home.view.HomeBottomTabLayout;

public abstract class HomeActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final HomeBottomTabLayout MainBottomLayout;

  @NonNull
  public final FrameLayout MainFlContainer;

  @NonNull
  public final BCDragView vBCDragView;

  /**
   * Starts null; only a subclass's setVm assigns it.
   */
  @Bindable
  protected MainViewModel mVm;

  protected HomeActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeBottomTabLayout MainBottomLayout, FrameLayout MainFlContainer, BCDragView vBCDragView) {
    // _localFieldCount passes straight to ViewDataBinding, and the three views are stored as
    // given, without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.MainBottomLayout = MainBottomLayout;
    this.MainFlContainer = MainFlContainer;
    this.vBCDragView = vBCDragView;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_activity_main and produces the binding through the
    // given component.
    return ViewDataBinding.<HomeActivityMainBinding>inflateInternal(inflater, R.layout.home_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<HomeActivityMainBinding>inflateInternal(inflater, R.layout.home_activity_main, null, false, component);
  }

  @NonNull
  public static HomeActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id.
    return (HomeActivityMainBinding)bind(component, view, R.layout.home_activity_main);
  }
}
