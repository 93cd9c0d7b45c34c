/*
 * Abstract base for the one-line implication item. It holds the bindable dec text, and the
 * concrete binding supplies setDec. The static inflate and bind methods create the layout
 * name_analysis_implication_dec_item through ViewDataBinding, which returns the concrete binding
 * for that layout. The overloads without a component argument pass DataBindingUtil's default
 * component.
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

import oms.mmc.liba_name.R;

/**
 * Binding for name_analysis_implication_dec_item, one line of the implication list.
 */
public abstract class NameAnalysisImplicationDecItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setDec; getDec only reads this value back and does not look at the
   * view.
   */
  @Bindable
  protected String mDec;

  protected NameAnalysisImplicationDecItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDec(@Nullable String dec);

  @Nullable
  public String getDec() {
    return mDec;
  }

  @NonNull
  public static NameAnalysisImplicationDecItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload that takes a component, with the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisImplicationDecItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<NameAnalysisImplicationDecItemBinding>inflateInternal(inflater, R.layout.name_analysis_implication_dec_item, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisImplicationDecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisImplicationDecItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view itself.
    return ViewDataBinding.<NameAnalysisImplicationDecItemBinding>inflateInternal(inflater, R.layout.name_analysis_implication_dec_item, null, false, component);
  }

  public static NameAnalysisImplicationDecItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, such as one an adapter created itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisImplicationDecItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout's id.
    return (NameAnalysisImplicationDecItemBinding)bind(component, view, R.layout.name_analysis_implication_dec_item);
  }
}
