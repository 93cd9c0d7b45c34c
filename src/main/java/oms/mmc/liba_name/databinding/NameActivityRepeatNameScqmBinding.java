/*
 * Declares the data-binding holder for the repeat-name layout: three child views plus three
 * bindable variables, a view model, a list adapter and an item decoration. The setters are
 * abstract. The implementing subclass stores each value, marks it changed and schedules a rebind
 * that pushes the values into the RecyclerView. The getters only read the stored fields. All
 * inflate and bind overloads route through ViewDataBinding with this layout's resource, using the
 * default binding component unless one is given.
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

import oms.mmc.fast.multitype.ItemDecoration;
import oms.mmc.fast.multitype.RAdapter;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.analysis.viewmodel.NameRepeatNameViewModel;

public abstract class NameActivityRepeatNameScqmBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView NameRepeatNameEv;

  @NonNull
  public final RecyclerView NameRepeatNameRv;

  @NonNull
  public final CommonTopBarView NameRepeatNameTopBar;

  /**
   * Read by the subclass's executeBindings to reach the view model's data list; null leaves the
   * list unset.
   */
  @Bindable
  protected NameRepeatNameViewModel mVm;

  /**
   * Applied to NameRepeatNameRv whenever it changes; there is no default value.
   */
  @Bindable
  protected RAdapter mAdapter;

  /**
   * Applied to NameRepeatNameRv when it changes, independently of the adapter.
   */
  @Bindable
  protected ItemDecoration mItemDecoration;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding;
   * the subclass passes 1, for the view model's data list.
   */
  protected NameActivityRepeatNameScqmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView NameRepeatNameEv, RecyclerView NameRepeatNameRv,
      CommonTopBarView NameRepeatNameTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameRepeatNameEv = NameRepeatNameEv;
    this.NameRepeatNameRv = NameRepeatNameRv;
    this.NameRepeatNameTopBar = NameRepeatNameTopBar;
  }

  /**
   * Implemented by the subclass, which also marks the data list as needing a rebind.
   */
  public abstract void setVm(@Nullable NameRepeatNameViewModel vm);

  @Nullable
  public NameRepeatNameViewModel getVm() {
    return mVm;
  }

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

  @NonNull
  public static NameActivityRepeatNameScqmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component so that callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameActivityRepeatNameScqmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and creates its binding; when attachToParent is true,
    // the root is attached to parent.
    return ViewDataBinding.<NameActivityRepeatNameScqmBinding>inflateInternal(inflater, R.layout.name_activity_repeat_name_scqm, parent, attachToParent, component);
  }

  @NonNull
  public static NameActivityRepeatNameScqmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameActivityRepeatNameScqmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameActivityRepeatNameScqmBinding>inflateInternal(inflater, R.layout.name_activity_repeat_name_scqm, null, false, component);
  }

  public static NameActivityRepeatNameScqmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameActivityRepeatNameScqmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that already holds this layout, then casts it to
    // this type.
    return (NameActivityRepeatNameScqmBinding)bind(component, view, R.layout.name_activity_repeat_name_scqm);
  }
}
