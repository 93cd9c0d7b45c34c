/*
 * Data-binding base for the home_fragment_main_tab_mine layout. It exposes four views with ids as
 * final fields, plus two @Bindable variables: a MineViewModel and a
 * MainTabMineFragment.ClickProxy. The abstract setters leave to a concrete subclass how a variable
 * change reaches the views, while the getters just return the stored fields. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. DataBindingUtil's default component is used when none is given.
 */
package oms.mmc.liba_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_home.R;
import oms.mmc.liba_home.mine.MainTabMineFragment;
import oms.mmc.liba_home.mine.MineViewModel;

public abstract class HomeFragmentMainTabMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout MineClUserInfo;

  @NonNull
  public final ImageView MineIvAvatar;

  @NonNull
  public final CommonTopBarView MineTopBar;

  @NonNull
  public final TextView MineTvUserName;

  /**
   * Starts null; getVm returns whatever a subclass setter last stored.
   */
  @Bindable
  protected MineViewModel mVm;

  @Bindable
  protected MainTabMineFragment.ClickProxy mClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the layout expressions
   * watch.
   */
  protected HomeFragmentMainTabMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout MineClUserInfo, ImageView MineIvAvatar,
      CommonTopBarView MineTopBar, TextView MineTvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MineClUserInfo = MineClUserInfo;
    this.MineIvAvatar = MineIvAvatar;
    this.MineTopBar = MineTopBar;
    this.MineTvUserName = MineTvUserName;
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MainTabMineFragment.ClickProxy click);

  @Nullable
  public MainTabMineFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static HomeFragmentMainTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentMainTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated variants take an explicit component; the non-deprecated ones forward
    // DataBindingUtil.getDefaultComponent() to here.
    return ViewDataBinding.<HomeFragmentMainTabMineBinding>inflateInternal(inflater, R.layout.home_fragment_main_tab_mine, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentMainTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentMainTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached (null parent, false), so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<HomeFragmentMainTabMineBinding>inflateInternal(inflater, R.layout.home_fragment_main_tab_mine, null, false, component);
  }

  @NonNull
  public static HomeFragmentMainTabMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentMainTabMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result for this layout id to this type.
    return (HomeFragmentMainTabMineBinding)bind(component, view, R.layout.home_fragment_main_tab_mine);
  }
}
