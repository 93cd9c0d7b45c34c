/*
 * Declares the typed view fields and the bindable view-model variable for the
 * name_fragment_yinlv_zixing layout, leaving setVm to a concrete subclass. Every static inflate
 * and bind path delegates to the data binding library with this layout id, and the library
 * supplies the concrete instance, so callers only see this abstract type. The non-deprecated
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameYinLvFenXiViewModel;
import com.talvavan.lib.base.widget.FontTextView;

public abstract class NameFragmentYinlvZixingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShenMu;

  @NonNull
  public final RecyclerView rvYinlvZiXing;

  @NonNull
  public final RecyclerView rvYunMu;

  @NonNull
  public final FontTextView vShenMuJianYiTv;

  @NonNull
  public final FontTextView vYinLvZiXingTitle;

  @NonNull
  public final FontTextView vYinlvFaYinDianPin;

  @NonNull
  public final FontTextView vYinlvFenXiTitle;

  @NonNull
  public final FontTextView vYunMuFenXiPin;

  @NonNull
  public final FontTextView vYunMuJianYiTv;

  @NonNull
  public final FontTextView vZongPinContentTv;

  @NonNull
  public final FontTextView vZongPinJianYiTv;

  @NonNull
  public final FontTextView vZongPinTv;

  /**
   * Written by the subclass in setVm and read by getVm; it stays null until a view model is set.
   */
  @Bindable
  protected NameYinLvFenXiViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 4, one for each LiveData it watches.
   */
  protected NameFragmentYinlvZixingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvShenMu, RecyclerView rvYinlvZiXing, RecyclerView rvYunMu,
      FontTextView vShenMuJianYiTv, FontTextView vYinLvZiXingTitle,
      FontTextView vYinlvFaYinDianPin, FontTextView vYinlvFenXiTitle,
      FontTextView vYunMuFenXiPin, FontTextView vYunMuJianYiTv, FontTextView vZongPinContentTv,
      FontTextView vZongPinJianYiTv, FontTextView vZongPinTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShenMu = rvShenMu;
    this.rvYinlvZiXing = rvYinlvZiXing;
    this.rvYunMu = rvYunMu;
    this.vShenMuJianYiTv = vShenMuJianYiTv;
    this.vYinLvZiXingTitle = vYinLvZiXingTitle;
    this.vYinlvFaYinDianPin = vYinlvFaYinDianPin;
    this.vYinlvFenXiTitle = vYinlvFenXiTitle;
    this.vYunMuFenXiPin = vYunMuFenXiPin;
    this.vYunMuJianYiTv = vYunMuJianYiTv;
    this.vZongPinContentTv = vZongPinContentTv;
    this.vZongPinJianYiTv = vZongPinJianYiTv;
    this.vZongPinTv = vZongPinTv;
  }

  /**
   * Implementations store the model and schedule a rebind so that the bound text views pick up its
   * values.
   */
  public abstract void setVm(@Nullable NameYinLvFenXiViewModel vm);

  @Nullable
  public NameYinLvFenXiViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NameFragmentYinlvZixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, which makes this the overload to prefer over the deprecated one
    // that takes a component explicitly.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentYinlvZixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NameFragmentYinlvZixingBinding>inflateInternal(inflater, R.layout.name_fragment_yinlv_zixing, parent, attachToParent, component);
  }

  @NonNull
  public static NameFragmentYinlvZixingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned binding's root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentYinlvZixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameFragmentYinlvZixingBinding>inflateInternal(inflater, R.layout.name_fragment_yinlv_zixing, null, false, component);
  }

  public static NameFragmentYinlvZixingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameFragmentYinlvZixingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (NameFragmentYinlvZixingBinding)bind(component, view, R.layout.name_fragment_yinlv_zixing);
  }
}
