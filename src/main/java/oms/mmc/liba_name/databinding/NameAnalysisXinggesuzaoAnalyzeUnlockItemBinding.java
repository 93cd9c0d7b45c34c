/*
 * Declares the views and nested bindings of the unlock item layout plus its bound item, and leaves
 * setItem to a subclass. Four content sections and the title come from included layouts, so they
 * are exposed as child bindings rather than plain views. Static inflate and bind factories resolve
 * to the unlock item layout resource. The overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated overloads that take one.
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

public abstract class NameAnalysisXinggesuzaoAnalyzeUnlockItemBinding extends ViewDataBinding {

  @NonNull
  public final View NameBottom;

  @NonNull
  public final AppCompatTextView NameXinggesuzaoAnalyzeBg;

  @NonNull
  public final AppCompatTextView NameXinggesuzaoAnalyzeBottomBtn1;

  /**
   * Content1, Content3 and Content4 share one included layout type, while Content2 uses the
   * evaluate tag layout.
   */
  @NonNull
  public final NameAnalysisCommonAnalyzeLayoutBinding NameXinggesuzaoAnalyzeContent1;

  @NonNull
  public final NameAnalysisEvaluateTagLayoutBinding NameXinggesuzaoAnalyzeContent2;

  @NonNull
  public final NameAnalysisCommonAnalyzeLayoutBinding NameXinggesuzaoAnalyzeContent3;

  @NonNull
  public final NameAnalysisCommonAnalyzeLayoutBinding NameXinggesuzaoAnalyzeContent4;

  /**
   * The title is itself a child binding, so its text is set through that binding rather than
   * through a view here.
   */
  @NonNull
  public final NameAnalysisItemTitleLayoutScqmBinding NameXinggesuzaoAnalyzeTitle;

  /**
   * Assigned by the subclass's setItem and returned unchanged by getItem. It is null until an item
   * is set.
   */
  @Bindable
  protected XingGeAnalysisBean mItem;

  /**
   * The included bindings arrive already built. The constructor only stores them, together with
   * the plain views, in the public final fields.
   */
  protected NameAnalysisXinggesuzaoAnalyzeUnlockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View NameBottom, AppCompatTextView NameXinggesuzaoAnalyzeBg,
      AppCompatTextView NameXinggesuzaoAnalyzeBottomBtn1,
      NameAnalysisCommonAnalyzeLayoutBinding NameXinggesuzaoAnalyzeContent1,
      NameAnalysisEvaluateTagLayoutBinding NameXinggesuzaoAnalyzeContent2,
      NameAnalysisCommonAnalyzeLayoutBinding NameXinggesuzaoAnalyzeContent3,
      NameAnalysisCommonAnalyzeLayoutBinding NameXinggesuzaoAnalyzeContent4,
      NameAnalysisItemTitleLayoutScqmBinding NameXinggesuzaoAnalyzeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameBottom = NameBottom;
    this.NameXinggesuzaoAnalyzeBg = NameXinggesuzaoAnalyzeBg;
    this.NameXinggesuzaoAnalyzeBottomBtn1 = NameXinggesuzaoAnalyzeBottomBtn1;
    this.NameXinggesuzaoAnalyzeContent1 = NameXinggesuzaoAnalyzeContent1;
    this.NameXinggesuzaoAnalyzeContent2 = NameXinggesuzaoAnalyzeContent2;
    this.NameXinggesuzaoAnalyzeContent3 = NameXinggesuzaoAnalyzeContent3;
    this.NameXinggesuzaoAnalyzeContent4 = NameXinggesuzaoAnalyzeContent4;
    this.NameXinggesuzaoAnalyzeTitle = NameXinggesuzaoAnalyzeTitle;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind that also feeds the child
   * bindings.
   */
  public abstract void setItem(@Nullable XingGeAnalysisBean item);

  @Nullable
  public XingGeAnalysisBean getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root, following
   * LayoutInflater rules.
   */
  @NonNull
  public static NameAnalysisXinggesuzaoAnalyzeUnlockItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisXinggesuzaoAnalyzeUnlockItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the unlock item layout and returns its binding typed as this class.
    return ViewDataBinding.<NameAnalysisXinggesuzaoAnalyzeUnlockItemBinding>inflateInternal(inflater, R.layout.name_analysis_xinggesuzao_analyze_unlock_item, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisXinggesuzaoAnalyzeUnlockItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Ends in a null root and false attachToRoot, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisXinggesuzaoAnalyzeUnlockItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisXinggesuzaoAnalyzeUnlockItemBinding>inflateInternal(inflater, R.layout.name_analysis_xinggesuzao_analyze_unlock_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static NameAnalysisXinggesuzaoAnalyzeUnlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisXinggesuzaoAnalyzeUnlockItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's resource id so the binding that comes back matches the cast.
    return (NameAnalysisXinggesuzaoAnalyzeUnlockItemBinding)bind(component, view, R.layout.name_analysis_xinggesuzao_analyze_unlock_item);
  }
}
