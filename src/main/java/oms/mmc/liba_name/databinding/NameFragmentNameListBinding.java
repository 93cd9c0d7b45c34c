/*
 * Defines the typed view holder for the name list layout. It keeps ten non-null view references
 * taken from the inflated tree and two bindable variables, a NameListViewModel and a
 * NameListFragment.ClickProxy. Every static inflate or bind factory ends in the ViewDataBinding
 * base with R.layout.name_fragment_name_list, which picks the concrete binding for that layout.
 * That subclass implements setVm and setClick, storing into mVm and mClick, which the getters here
 * read back.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lib.base.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.namelist.ui.NameListFragment;
import oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel;
import oms.mmc.liba_pay.BottomGuidePayView;

public abstract class NameFragmentNameListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout NameListClTopTip;

  @NonNull
  public final EmptyView NameListEmptyView;

  @NonNull
  public final BottomGuidePayView NameListGuideBuyView;

  @NonNull
  public final SmartRefreshLayout NameListRefreshLayout;

  @NonNull
  public final RecyclerView NameListRlList;

  @NonNull
  public final View NameListSortWindowShadow;

  @NonNull
  public final TextView NameListTvNameCountTip;

  @NonNull
  public final TextView NameListTvResearch;

  @NonNull
  public final TextView NameListTvTopMenu;

  @NonNull
  public final AppCompatImageView vRvScrollToTopImg;

  /**
   * Last view model handed to setVm, or null until then; the concrete binding reads it on each
   * rebind to reach the count-tip LiveData.
   */
  @Bindable
  protected NameListViewModel mVm;

  /**
   * Last click proxy handed to setClick; read when a click arrives, so a null here makes clicks do
   * nothing.
   */
  @Bindable
  protected NameListFragment.ClickProxy mClick;

  /**
   * Only stores the view references. _localFieldCount tells the base class how many observable
   * slots the subclass may register; the list implementation passes 1.
   */
  protected NameFragmentNameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout NameListClTopTip, EmptyView NameListEmptyView,
      BottomGuidePayView NameListGuideBuyView, SmartRefreshLayout NameListRefreshLayout,
      RecyclerView NameListRlList, View NameListSortWindowShadow, TextView NameListTvNameCountTip,
      TextView NameListTvResearch, TextView NameListTvTopMenu, AppCompatImageView vRvScrollToTopImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameListClTopTip = NameListClTopTip;
    this.NameListEmptyView = NameListEmptyView;
    this.NameListGuideBuyView = NameListGuideBuyView;
    this.NameListRefreshLayout = NameListRefreshLayout;
    this.NameListRlList = NameListRlList;
    this.NameListSortWindowShadow = NameListSortWindowShadow;
    this.NameListTvNameCountTip = NameListTvNameCountTip;
    this.NameListTvResearch = NameListTvResearch;
    this.NameListTvTopMenu = NameListTvTopMenu;
    this.vRvScrollToTopImg = vRvScrollToTopImg;
  }

  public abstract void setVm(@Nullable NameListViewModel vm);

  @Nullable
  public NameListViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable NameListFragment.ClickProxy click);

  @Nullable
  public NameListFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static NameFragmentNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one, then defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater: with attachToRoot true the inflated tree is
    // added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<NameFragmentNameListBinding>inflateInternal(inflater, R.layout.name_fragment_name_list, root, attachToRoot, component);
  }

  @NonNull
  public static NameFragmentNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the inflated root is left detached for the caller to
    // place, for example as a fragment's content view.
    return ViewDataBinding.<NameFragmentNameListBinding>inflateInternal(inflater, R.layout.name_fragment_name_list, null, false, component);
  }

  public static NameFragmentNameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameFragmentNameListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build around an existing view tree; the
    // cast holds because that id is this class's own layout.
    return (NameFragmentNameListBinding)bind(component, view, R.layout.name_fragment_name_list);
  }
}
