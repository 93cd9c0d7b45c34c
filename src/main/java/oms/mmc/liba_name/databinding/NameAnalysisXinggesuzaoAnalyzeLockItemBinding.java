/*
 * Holds the view fields and the bound item for the lock item layout, and leaves setItem to a
 * subclass. Static inflate and bind factories all resolve to the same layout resource. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads that take one explicitly. The constructor only stores the views it is
 * given, so a binding is created only after its layout has been inflated or bound.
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

import com.talvavan.lib.base.bean.XingGeAnalysisBean;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisXinggesuzaoAnalyzeLockItemBinding extends ViewDataBinding {

  @NonNull
  public final View NameBottom;

  @NonNull
  public final AppCompatTextView NameXinggesuzaoAnalyzeBg;

  @NonNull
  public final AppCompatTextView NameXinggesuzaoAnalyzeCheck;

  @NonNull
  public final AppCompatTextView NameXinggesuzaoAnalyzeLabel1;

  @NonNull
  public final AppCompatTextView NameXinggesuzaoAnalyzeLabel2;

  @NonNull
  public final AppCompatTextView NameXinggesuzaoAnalyzeLabel3;

  @NonNull
  public final AppCompatTextView NameXinggesuzaoAnalyzeTitle;

  /**
   * Written by the subclass's setItem. getItem returns it unchanged, and it stays null until an
   * item is set.
   */
  @Bindable
  protected XingGeAnalysisBean mItem;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks. Each view argument is stored unchanged in its public final field.
   */
  protected NameAnalysisXinggesuzaoAnalyzeLockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View NameBottom, AppCompatTextView NameXinggesuzaoAnalyzeBg,
      AppCompatTextView NameXinggesuzaoAnalyzeCheck,
      AppCompatTextView NameXinggesuzaoAnalyzeLabel1,
      AppCompatTextView NameXinggesuzaoAnalyzeLabel2,
      AppCompatTextView NameXinggesuzaoAnalyzeLabel3,
      AppCompatTextView NameXinggesuzaoAnalyzeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameBottom = NameBottom;
    this.NameXinggesuzaoAnalyzeBg = NameXinggesuzaoAnalyzeBg;
    this.NameXinggesuzaoAnalyzeCheck = NameXinggesuzaoAnalyzeCheck;
    this.NameXinggesuzaoAnalyzeLabel1 = NameXinggesuzaoAnalyzeLabel1;
    this.NameXinggesuzaoAnalyzeLabel2 = NameXinggesuzaoAnalyzeLabel2;
    this.NameXinggesuzaoAnalyzeLabel3 = NameXinggesuzaoAnalyzeLabel3;
    this.NameXinggesuzaoAnalyzeTitle = NameXinggesuzaoAnalyzeTitle;
  }

  /**
   * Abstract so that the subclass, besides storing the item, can mark its dirty state and request
   * a rebind.
   */
  public abstract void setItem(@Nullable XingGeAnalysisBean item);

  @Nullable
  public XingGeAnalysisBean getItem() {
    return mItem;
  }

  /**
   * As with LayoutInflater, when attachToRoot is true and root is non-null, the inflated view is
   * added to root. A null root gives no parent layout params.
   */
  @NonNull
  public static NameAnalysisXinggesuzaoAnalyzeLockItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisXinggesuzaoAnalyzeLockItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the lock item layout and returns its binding typed as this class.
    return ViewDataBinding.<NameAnalysisXinggesuzaoAnalyzeLockItemBinding>inflateInternal(inflater, R.layout.name_analysis_xinggesuzao_analyze_lock_item, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisXinggesuzaoAnalyzeLockItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This chain ends with a null root and false attachToRoot, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisXinggesuzaoAnalyzeLockItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout resource as the overload above, with the parent and attach arguments fixed.
    return ViewDataBinding.<NameAnalysisXinggesuzaoAnalyzeLockItemBinding>inflateInternal(inflater, R.layout.name_analysis_xinggesuzao_analyze_lock_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static NameAnalysisXinggesuzaoAnalyzeLockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisXinggesuzaoAnalyzeLockItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's resource id so the binding that comes back matches the cast.
    return (NameAnalysisXinggesuzaoAnalyzeLockItemBinding)bind(component, view, R.layout.name_analysis_xinggesuzao_analyze_lock_item);
  }
}
