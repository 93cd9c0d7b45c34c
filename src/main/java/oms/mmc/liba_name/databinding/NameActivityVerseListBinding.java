/*
 * Declares the views of the verse list screen and three bindable variables: the list adapter, its
 * item decoration and the view model. The setters are abstract and left to a concrete subclass,
 * while each getter returns its stored field, which stays null until set. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.name_activity_verse_list.
 * These overloads use DataBindingUtil.getDefaultComponent unless a deprecated overload is given a
 * component.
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

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.fast.multitype.ItemDecoration;
import oms.mmc.fast.multitype.RAdapter;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseListViewModel;

public abstract class NameActivityVerseListBinding extends ViewDataBinding {
  @NonNull
  public final View NameBottom;

  @NonNull
  public final AppCompatTextView NameVerseListBg;

  @NonNull
  public final RecyclerView NameVerseListRv;

  @NonNull
  public final CommonTopBarView NameVerseListTopBar;

  @Bindable
  protected RAdapter mAdapter;

  @Bindable
  protected ItemDecoration mItemDecoration;

  @Bindable
  protected NameVerseListViewModel mVm;

  protected NameActivityVerseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View NameBottom, AppCompatTextView NameVerseListBg, RecyclerView NameVerseListRv,
      CommonTopBarView NameVerseListTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameBottom = NameBottom;
    this.NameVerseListBg = NameVerseListBg;
    this.NameVerseListRv = NameVerseListRv;
    this.NameVerseListTopBar = NameVerseListTopBar;
  }

  /**
   * Implementations must store the new value in mAdapter, since getAdapter reads only that field;
   * the same holds for mItemDecoration and mVm.
   */
  public abstract void setAdapter(@Nullable RAdapter adapter);

  @Nullable
  public RAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable ItemDecoration itemDecoration);

  @Nullable
  public ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setVm(@Nullable NameVerseListViewModel vm);

  @Nullable
  public NameVerseListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NameActivityVerseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameActivityVerseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameActivityVerseListBinding>inflateInternal(inflater, R.layout.name_activity_verse_list, root, attachToRoot, component);
  }

  @NonNull
  public static NameActivityVerseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameActivityVerseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameActivityVerseListBinding>inflateInternal(inflater, R.layout.name_activity_verse_list, null, false, component);
  }

  @NonNull
  public static NameActivityVerseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameActivityVerseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to this binding type, because the base bind returns
    // ViewDataBinding.
    return (NameActivityVerseListBinding)bind(component, view, R.layout.name_activity_verse_list);
  }
}
