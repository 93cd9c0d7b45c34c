/*
 * Declares the data-binding type for name_guide_banner_item, which exposes only the item's
 * RecyclerView. The inflate and bind entry points all delegate to ViewDataBinding. Overloads
 * without a component pass DataBindingUtil's default one, and the library picks the concrete
 * subclass that fills the field.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;

public abstract class NameGuideBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vHomeBannerRv;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, which sizes its observed-field
   * tracking from it.
   */
  protected NameGuideBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vHomeBannerRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vHomeBannerRv = vHomeBannerRv;
  }

  @NonNull
  public static NameGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with data binding and returns the binding object
    // registered for this layout id.
    return ViewDataBinding.<NameGuideBannerItemBinding>inflateInternal(inflater, R.layout.name_guide_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static NameGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches to a parent: this routes to the overload that passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameGuideBannerItemBinding>inflateInternal(inflater, R.layout.name_guide_banner_item, null, false, component);
  }

  @NonNull
  public static NameGuideBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameGuideBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the binding created for this layout on the given
    // view, and the cast relies on that view having been inflated from name_guide_banner_item.
    return (NameGuideBannerItemBinding)bind(component, view, R.layout.name_guide_banner_item);
  }
}
