/*
 * Declares the typed binding for the base_data_binding_layout layout, which carries three bindable
 * variables: a ViewModel, a RecyclerView adapter and an item decoration. Getters read the
 * protected fields directly, while the setters are abstract and left to the concrete subclass.
 * Every inflate and bind factory funnels into ViewDataBinding with this layout's resource id, and
 * the overloads without a component pass DataBindingUtil's default one.
 */
package oms.mmc.fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fast.R;

public abstract class BaseDataBindingLayoutBinding extends ViewDataBinding {
  @Bindable
  protected ViewModel mVm;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  protected BaseDataBindingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ViewModel vm);

  public ViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(
      @Nullable RecyclerView.ItemDecoration itemDecoration);

  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static BaseDataBindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated entry point, and it forwards the default binding component to the
    // deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDataBindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDataBindingLayoutBinding>inflateInternal(inflater, R.layout.base_data_binding_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDataBindingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDataBindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return ViewDataBinding.<BaseDataBindingLayoutBinding>inflateInternal(inflater, R.layout.base_data_binding_layout, null, false, component);
  }

  @NonNull
  public static BaseDataBindingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDataBindingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout id.
    return (BaseDataBindingLayoutBinding) ViewDataBinding.bind(component, view, R.layout.base_data_binding_layout);
  }
}
