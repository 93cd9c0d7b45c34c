/*
 * Declares the typed handle for the name_analysis_get_all_ai_test_result_item layout: eight public
 * TextView fields and a bindable AiTestNameBean item. Callers get instances through the static
 * inflate and bind methods, which pass this layout's resource id to ViewDataBinding, then supply
 * data through setItem, implemented by a subclass; getItem returns the last stored bean, or null
 * before any call.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.AiTestNameBean;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisGetAllAiTestResultItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView vAddTeacherWechat;

  @NonNull
  public final TextView vAiTestTip1Tv;

  @NonNull
  public final TextView vAiTestTip2Tv;

  @NonNull
  public final TextView vAiTestTip3Tv;

  @NonNull
  public final TextView vAiTestTip4Tv;

  @NonNull
  public final TextView vAiTestTip5Tv;

  @NonNull
  public final TextView vAiTestTip6Tv;

  @NonNull
  public final TextView vAiTestTitleTv;

  /**
   * Written by the subclass's setItem and read by getItem; null until setItem is first called.
   */
  @Bindable
  protected AiTestNameBean mItem;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass tracks;
   * the views are stored exactly as the subclass found them.
   */
  protected NameAnalysisGetAllAiTestResultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView vAddTeacherWechat, TextView vAiTestTip1Tv,
      TextView vAiTestTip2Tv, TextView vAiTestTip3Tv, TextView vAiTestTip4Tv,
      TextView vAiTestTip5Tv, TextView vAiTestTip6Tv, TextView vAiTestTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAddTeacherWechat = vAddTeacherWechat;
    this.vAiTestTip1Tv = vAiTestTip1Tv;
    this.vAiTestTip2Tv = vAiTestTip2Tv;
    this.vAiTestTip3Tv = vAiTestTip3Tv;
    this.vAiTestTip4Tv = vAiTestTip4Tv;
    this.vAiTestTip5Tv = vAiTestTip5Tv;
    this.vAiTestTip6Tv = vAiTestTip6Tv;
    this.vAiTestTitleTv = vAiTestTitleTv;
  }

  /**
   * The subclass must store the bean in mItem and schedule a rebind for the views to change.
   */
  public abstract void setItem(@Nullable AiTestNameBean item);

  @Nullable
  public AiTestNameBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisGetAllAiTestResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisGetAllAiTestResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<NameAnalysisGetAllAiTestResultItemBinding>inflateInternal(inflater, R.layout.name_analysis_get_all_ai_test_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisGetAllAiTestResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisGetAllAiTestResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the root view itself.
    return ViewDataBinding.<NameAnalysisGetAllAiTestResultItemBinding>inflateInternal(inflater, R.layout.name_analysis_get_all_ai_test_result_item, null, false, component);
  }

  public static NameAnalysisGetAllAiTestResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisGetAllAiTestResultItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from this layout.
    return (NameAnalysisGetAllAiTestResultItemBinding)bind(component, view, R.layout.name_analysis_get_all_ai_test_result_item);
  }
}
