/*
 * Declares the data-binding type for the name_activity_repeat_name layout, with four view fields
 * and three bindable values: adapter, item decoration and view model. Their getters are here, but
 * the setters are abstract. DataBinderMapperImpl builds the concrete
 * NameActivityRepeatNameBindingImpl when a view's tag is "layout/name_activity_repeat_name_0".
 * Every inflate and bind overload passes this layout's id to the ViewDataBinding helpers, and uses
 * DataBindingUtil's default component unless one is given.
 */
package com.velviria.name.duplicatename.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lib.base.widget.shape.HConstraintLayout;
import com.velviria.name.duplicatename.R;
import com.velviria.name.duplicatename.viewmodel.NameRepeatNameViewModel;

import oms.mmc.fast.multitype.ItemDecoration;
import oms.mmc.fast.multitype.RAdapter;
import oms.mmc.fastlist.view.StatusView;
import oms.mmc.fastlist.view.TopBarView;

public abstract class NameActivityRepeatNameBinding extends ViewDataBinding {
  @NonNull
  public final StatusView NameRepeatNameEv;

  @NonNull
  public final RecyclerView NameRepeatNameRv;

  @NonNull
  public final TopBarView NameRepeatNameTopBar;

  @NonNull
  public final HConstraintLayout vChaXunBtn;

  /**
   * Protected so a subclass that implements the abstract setters can store into them. The getters
   * below return null until a value has been stored.
   */
  @Bindable
  protected RAdapter mAdapter;

  @Bindable
  protected ItemDecoration mItemDecoration;

  @Bindable
  protected NameRepeatNameViewModel mVm;

  protected NameActivityRepeatNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusView NameRepeatNameEv, RecyclerView NameRepeatNameRv, TopBarView NameRepeatNameTopBar,
      HConstraintLayout vChaXunBtn) {
    // _localFieldCount is passed unchanged to ViewDataBinding. The four view references are
    // assigned after that call, because Java requires the superclass constructor to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.NameRepeatNameEv = NameRepeatNameEv;
    this.NameRepeatNameRv = NameRepeatNameRv;
    this.NameRepeatNameTopBar = NameRepeatNameTopBar;
    this.vChaXunBtn = vChaXunBtn;
  }

  public abstract void setAdapter(@Nullable RAdapter adapter);

  public abstract void setItemDecoration(@Nullable ItemDecoration itemDecoration);

  public abstract void setVm(@Nullable NameRepeatNameViewModel vm);

  @Nullable
  public NameRepeatNameViewModel getVm() {
    return mVm;
  }

  @Nullable
  public RAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static NameActivityRepeatNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at the time of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameActivityRepeatNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.name_activity_repeat_name, and the explicit type argument
    // types the result as this class.
    return ViewDataBinding.<NameActivityRepeatNameBinding>inflateInternal(inflater, R.layout.name_activity_repeat_name, root, attachToRoot, component);
  }

  @NonNull
  public static NameActivityRepeatNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameActivityRepeatNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<NameActivityRepeatNameBinding>inflateInternal(inflater, R.layout.name_activity_repeat_name, null, false, component);
  }

  public static NameActivityRepeatNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameActivityRepeatNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited bind with this layout's id and casts the result. For a view whose tag
    // belongs to another layout, the tag check in DataBinderMapperImpl throws
    // IllegalArgumentException before any cast happens.
    return (NameActivityRepeatNameBinding)bind(component, view, R.layout.name_activity_repeat_name);
  }
}
