/*
 * Declares the guoxue list layout's views, a refresh layout wrapping a list plus an empty view and
 * a top bar, and a view-model variable whose setter is left abstract. The static inflate and bind
 * methods all resolve to R.layout.name_fragment_guoxue_list through ViewDataBinding. When no
 * component is given, they use DataBindingUtil.getDefaultComponent(). The public fields give the
 * caller direct access to these views, because the concrete binding binds no data to them.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.guoxue.viewmodel.GuoXueListViewModel;

public abstract class NameFragmentGuoxueListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView BaseRvRefreshEmptyView;

  @NonNull
  public final SmartRefreshLayout BaseRvRefreshRefreshLayout;

  @NonNull
  public final RecyclerView BaseRvRefreshRlList;

  @NonNull
  public final CommonTopBarView GuoXueListTopBar;

  @Bindable
  protected GuoXueListViewModel mVm;

  /**
   * Views arrive already resolved from the inflated layout and are stored without any check.
   */
  protected NameFragmentGuoxueListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView BaseRvRefreshEmptyView,
      SmartRefreshLayout BaseRvRefreshRefreshLayout, RecyclerView BaseRvRefreshRlList,
      CommonTopBarView GuoXueListTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BaseRvRefreshEmptyView = BaseRvRefreshEmptyView;
    this.BaseRvRefreshRefreshLayout = BaseRvRefreshRefreshLayout;
    this.BaseRvRefreshRlList = BaseRvRefreshRlList;
    this.GuoXueListTopBar = GuoXueListTopBar;
  }

  public abstract void setVm(@Nullable GuoXueListViewModel vm);

  @Nullable
  public GuoXueListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NameFragmentGuoxueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentGuoxueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the new view is added to root.
    return ViewDataBinding.<NameFragmentGuoxueListBinding>inflateInternal(inflater, R.layout.name_fragment_guoxue_list, root, attachToRoot, component);
  }

  @NonNull
  public static NameFragmentGuoxueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentGuoxueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameFragmentGuoxueListBinding>inflateInternal(inflater, R.layout.name_fragment_guoxue_list, null, false, component);
  }

  public static NameFragmentGuoxueListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameFragmentGuoxueListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout for this cast to hold.
    return (NameFragmentGuoxueListBinding)bind(component, view, R.layout.name_fragment_guoxue_list);
  }
}
