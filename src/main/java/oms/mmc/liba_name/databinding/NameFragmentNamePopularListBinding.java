/*
 * Defines the typed view holder for the popular-name list layout. It keeps seven non-null view
 * references and two bindable variables, a NamePopularListViewModel and a
 * NamePopularListFragment.ClickProxy. The static inflate and bind factories all go through the
 * ViewDataBinding base with R.layout.name_fragment_name_popular_list. A concrete subclass
 * implements setVm and setClick and stores into mVm and mClick, which the getters return.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lib.base.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.popular.ui.NamePopularListFragment;
import oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel;
import oms.mmc.liba_pay.BottomGuidePayView;

public abstract class NameFragmentNamePopularListBinding extends ViewDataBinding {
  /**
   * The view fields are final and set only in the constructor, so the same instances serve for the
   * binding's whole life.
   */
  @NonNull
  public final ConstraintLayout NamePopularListClTopTip;

  @NonNull
  public final EmptyView NamePopularListEmptyView;

  @NonNull
  public final BottomGuidePayView NamePopularListGuideBuyView;

  @NonNull
  public final SmartRefreshLayout NamePopularListRefreshLayout;

  @NonNull
  public final RecyclerView NamePopularListRlList;

  /**
   * The Female and Male text views are separate fields, each its own view in the layout.
   */
  @NonNull
  public final TextView NamePopularListTvFemale;

  @NonNull
  public final TextView NamePopularListTvMale;

  @Bindable
  protected NamePopularListViewModel mVm;

  /**
   * Null until setClick runs.
   */
  @Bindable
  protected NamePopularListFragment.ClickProxy mClick;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected NameFragmentNamePopularListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout NamePopularListClTopTip,
      EmptyView NamePopularListEmptyView,
      BottomGuidePayView NamePopularListGuideBuyView,
      SmartRefreshLayout NamePopularListRefreshLayout,
      RecyclerView NamePopularListRlList, TextView NamePopularListTvFemale,
      TextView NamePopularListTvMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NamePopularListClTopTip = NamePopularListClTopTip;
    this.NamePopularListEmptyView = NamePopularListEmptyView;
    this.NamePopularListGuideBuyView = NamePopularListGuideBuyView;
    this.NamePopularListRefreshLayout = NamePopularListRefreshLayout;
    this.NamePopularListRlList = NamePopularListRlList;
    this.NamePopularListTvFemale = NamePopularListTvFemale;
    this.NamePopularListTvMale = NamePopularListTvMale;
  }

  public abstract void setVm(@Nullable NamePopularListViewModel vm);

  @Nullable
  public NamePopularListViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable NamePopularListFragment.ClickProxy click);

  @Nullable
  public NamePopularListFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static NameFragmentNamePopularListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentNamePopularListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<NameFragmentNamePopularListBinding>inflateInternal(inflater, R.layout.name_fragment_name_popular_list, root, attachToRoot, component);
  }

  @NonNull
  public static NameFragmentNamePopularListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentNamePopularListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root, no attaching: the caller must place the returned root view.
    return ViewDataBinding.<NameFragmentNamePopularListBinding>inflateInternal(inflater, R.layout.name_fragment_name_popular_list, null, false, component);
  }

  public static NameFragmentNamePopularListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameFragmentNamePopularListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class build the matching binding around the given view; the cast
    // relies on that id being this class's layout.
    return (NameFragmentNamePopularListBinding)bind(component, view, R.layout.name_fragment_name_popular_list);
  }
}
