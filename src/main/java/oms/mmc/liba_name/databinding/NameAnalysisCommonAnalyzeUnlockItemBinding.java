/*
 * Declares the typed handle onto the name_analysis_common_analyze_unlock_item layout. Public final
 * fields expose its plain views and four nested bindings: one title block and three copies of the
 * same content block. mItem holds the XingGeAnalysisBean that the concrete subclass renders. The
 * static inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which hand this layout's
 * id to ViewDataBinding so that it builds the subclass. Callers supply data through setItem, which
 * the subclass implements to mark its state dirty and schedule a rebind; getItem returns the last
 * bean set.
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

public abstract class NameAnalysisCommonAnalyzeUnlockItemBinding extends ViewDataBinding {
  @NonNull
  public final View NameBottom;

  @NonNull
  public final AppCompatTextView NameCommonAnalyzeBg;

  @NonNull
  public final AppCompatTextView NameCommonAnalyzeBottomBtn1;

  /**
   * Content1, Content2 and Content3 are separate instances of one nested binding type; the
   * subclass fills them with entries 0, 1 and 2 of the item's content list.
   */
  @NonNull
  public final NameAnalysisCommonAnalyzeLayoutBinding NameCommonAnalyzeContent1;

  @NonNull
  public final NameAnalysisCommonAnalyzeLayoutBinding NameCommonAnalyzeContent2;

  @NonNull
  public final NameAnalysisCommonAnalyzeLayoutBinding NameCommonAnalyzeContent3;

  @NonNull
  public final NameAnalysisItemTitleLayoutScqmBinding NameCommonAnalyzeTitle;

  @Bindable
  protected XingGeAnalysisBean mItem;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 4, one
   * slot per nested binding it watches.
   */
  protected NameAnalysisCommonAnalyzeUnlockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View NameBottom, AppCompatTextView NameCommonAnalyzeBg,
      AppCompatTextView NameCommonAnalyzeBottomBtn1,
      NameAnalysisCommonAnalyzeLayoutBinding NameCommonAnalyzeContent1,
      NameAnalysisCommonAnalyzeLayoutBinding NameCommonAnalyzeContent2,
      NameAnalysisCommonAnalyzeLayoutBinding NameCommonAnalyzeContent3,
      NameAnalysisItemTitleLayoutScqmBinding NameCommonAnalyzeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameBottom = NameBottom;
    this.NameCommonAnalyzeBg = NameCommonAnalyzeBg;
    this.NameCommonAnalyzeBottomBtn1 = NameCommonAnalyzeBottomBtn1;
    this.NameCommonAnalyzeContent1 = NameCommonAnalyzeContent1;
    this.NameCommonAnalyzeContent2 = NameCommonAnalyzeContent2;
    this.NameCommonAnalyzeContent3 = NameCommonAnalyzeContent3;
    this.NameCommonAnalyzeTitle = NameCommonAnalyzeTitle;
  }

  /**
   * Implementations store the bean, flag it dirty and request a rebind, so views update on the
   * next binding pass rather than inside this call.
   */
  public abstract void setItem(@Nullable XingGeAnalysisBean item);

  @Nullable
  public XingGeAnalysisBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisCommonAnalyzeUnlockItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisCommonAnalyzeUnlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root acts as the layout parent, and the new view is added to it only when attachToRoot is
    // true; the cast narrows the base result to this type.
    return (NameAnalysisCommonAnalyzeUnlockItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.name_analysis_common_analyze_unlock_item, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisCommonAnalyzeUnlockItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisCommonAnalyzeUnlockItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated view is neither attached nor given parent layout
    // parameters, so the caller must add it to a hierarchy.
    return (NameAnalysisCommonAnalyzeUnlockItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.name_analysis_common_analyze_unlock_item, null, false, component);
  }

  public static NameAnalysisCommonAnalyzeUnlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisCommonAnalyzeUnlockItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the base bind method looks up the binding class
    // by the layout id passed here.
    return (NameAnalysisCommonAnalyzeUnlockItemBinding)bind(component, view, R.layout.name_analysis_common_analyze_unlock_item);
  }
}
