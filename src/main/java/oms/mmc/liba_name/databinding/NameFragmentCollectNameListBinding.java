/*
 * Declares the collected-names list layout's bound views and two variables, a view model and a
 * click proxy. Their setters are left abstract for the concrete binding to implement. All static
 * inflate and bind paths resolve to R.layout.name_fragment_collect_name_list through
 * ViewDataBinding. When no component is given, they use DataBindingUtil.getDefaultComponent().
 * Setting vm and click through their setters is what lets the concrete binding mark its state
 * dirty and refresh the screen.
 */
package oms.mmc.liba_name.databinding;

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

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.collect.ui.NameCollectListFragment;
import oms.mmc.liba_name.function.collect.viewmodel.NameCollectViewModel;

public abstract class NameFragmentCollectNameListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView CollectEmptyView;

  @NonNull
  public final RecyclerView CollectRlDataList;

  @NonNull
  public final CommonTopBarView CollectTopBar;

  @Bindable
  protected NameCollectViewModel mVm;

  @Bindable
  protected NameCollectListFragment.ClickProxy mClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register
   * listeners for.
   */
  protected NameFragmentCollectNameListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView CollectEmptyView, RecyclerView CollectRlDataList,
      CommonTopBarView CollectTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CollectEmptyView = CollectEmptyView;
    this.CollectRlDataList = CollectRlDataList;
    this.CollectTopBar = CollectTopBar;
  }

  public abstract void setVm(@Nullable NameCollectViewModel vm);

  @Nullable
  public NameCollectViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable NameCollectListFragment.ClickProxy click);

  @Nullable
  public NameCollectListFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static NameFragmentCollectNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentCollectNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding for this layout and adds the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<NameFragmentCollectNameListBinding>inflateInternal(inflater, R.layout.name_fragment_collect_name_list, root, attachToRoot, component);
  }

  @NonNull
  public static NameFragmentCollectNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentCollectNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameFragmentCollectNameListBinding>inflateInternal(inflater, R.layout.name_fragment_collect_name_list, null, false, component);
  }

  public static NameFragmentCollectNameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameFragmentCollectNameListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout for this cast to hold.
    return (NameFragmentCollectNameListBinding)bind(component, view, R.layout.name_fragment_collect_name_list);
  }
}
