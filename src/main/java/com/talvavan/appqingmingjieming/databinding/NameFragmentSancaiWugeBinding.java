/*
 * Declares the typed view fields and the vm variable for the name_fragment_sancai_wuge
 * data-binding layout. The concrete subclass NameFragmentSancaiWugeBindingImpl supplies setVm and
 * the code that pushes view-model values into the text views. Each inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the library
 * returns the binding for that layout. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are fixed at construction, while mVm may
 * change later and may be null.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameSanCaiWuGeViewModel;
import com.talvavan.lib.base.widget.FontTextView;

public abstract class NameFragmentSancaiWugeBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView vBaseYunShiContent;

  @NonNull
  public final FontTextView vBaseYunShiIv;

  @NonNull
  public final FontTextView vBaseYunShiTitle;

  @NonNull
  public final FontTextView vMingGeJianPiContent;

  @NonNull
  public final FontTextView vMingGeJianPiContent2;

  @NonNull
  public final FontTextView vMingGeJianPiIv;

  @NonNull
  public final FontTextView vMingGeJianPiTitle;

  @NonNull
  public final FontTextView vRenJiTitle;

  @NonNull
  public final FontTextView vRenJiYunShiContent;

  @NonNull
  public final FontTextView vRenJiYunShiIv;

  @NonNull
  public final LinearLayout vSanCaiPeiZhiLayout;

  @NonNull
  public final FontTextView vSanCaiTitle;

  @NonNull
  public final FontTextView vSuccessYunShiContent;

  @NonNull
  public final FontTextView vSuccessYunShiIv;

  @NonNull
  public final FontTextView vSuccessYunShiTitle;

  @NonNull
  public final FontTextView vXingGeTitle;

  @NonNull
  public final FontTextView vXingGeYunShiContent;

  @Bindable
  protected NameSanCaiWuGeViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the shown
   * implementation passes seven, one per LiveData it watches. The other arguments are stored
   * unchanged in the public fields.
   */
  protected NameFragmentSancaiWugeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView vBaseYunShiContent, FontTextView vBaseYunShiIv, FontTextView vBaseYunShiTitle,
      FontTextView vMingGeJianPiContent, FontTextView vMingGeJianPiContent2,
      FontTextView vMingGeJianPiIv, FontTextView vMingGeJianPiTitle, FontTextView vRenJiTitle,
      FontTextView vRenJiYunShiContent, FontTextView vRenJiYunShiIv,
      LinearLayout vSanCaiPeiZhiLayout, FontTextView vSanCaiTitle,
      FontTextView vSuccessYunShiContent, FontTextView vSuccessYunShiIv,
      FontTextView vSuccessYunShiTitle, FontTextView vXingGeTitle,
      FontTextView vXingGeYunShiContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseYunShiContent = vBaseYunShiContent;
    this.vBaseYunShiIv = vBaseYunShiIv;
    this.vBaseYunShiTitle = vBaseYunShiTitle;
    this.vMingGeJianPiContent = vMingGeJianPiContent;
    this.vMingGeJianPiContent2 = vMingGeJianPiContent2;
    this.vMingGeJianPiIv = vMingGeJianPiIv;
    this.vMingGeJianPiTitle = vMingGeJianPiTitle;
    this.vRenJiTitle = vRenJiTitle;
    this.vRenJiYunShiContent = vRenJiYunShiContent;
    this.vRenJiYunShiIv = vRenJiYunShiIv;
    this.vSanCaiPeiZhiLayout = vSanCaiPeiZhiLayout;
    this.vSanCaiTitle = vSanCaiTitle;
    this.vSuccessYunShiContent = vSuccessYunShiContent;
    this.vSuccessYunShiIv = vSuccessYunShiIv;
    this.vSuccessYunShiTitle = vSuccessYunShiTitle;
    this.vXingGeTitle = vXingGeTitle;
    this.vXingGeYunShiContent = vXingGeYunShiContent;
  }

  /**
   * The shown implementation stores vm and requests a rebind. With null, every bound text view
   * receives null text on the next pass.
   */
  public abstract void setVm(@Nullable NameSanCaiWuGeViewModel vm);

  @Nullable
  public NameSanCaiWuGeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NameFragmentSancaiWugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the deprecated one behave alike
    // when no component was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameFragmentSancaiWugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, so root must then be non-null.
    return ViewDataBinding.<NameFragmentSancaiWugeBinding>inflateInternal(inflater, R.layout.name_fragment_sancai_wuge, root, attachToRoot, component);
  }

  @NonNull
  public static NameFragmentSancaiWugeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameFragmentSancaiWugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return ViewDataBinding.<NameFragmentSancaiWugeBinding>inflateInternal(inflater, R.layout.name_fragment_sancai_wuge, null, false, component);
  }

  @NonNull
  public static NameFragmentSancaiWugeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameFragmentSancaiWugeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view tree that is expected to be rooted in the
    // name_fragment_sancai_wuge layout. The result is cast to this type.
    return (NameFragmentSancaiWugeBinding)bind(component, view, R.layout.name_fragment_sancai_wuge);
  }
}
