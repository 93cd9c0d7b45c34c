/*
 * Gives callers a typed handle on the summary layout, whose one variable is a
 * NameCommonTitleStringDecAnalysisBean kept in mItem. Inflating goes through the static inflate
 * overloads, and attaching to an existing view goes through bind. The setItem that writes the
 * variable is abstract and is supplied by a concrete subclass. Each overload without a component
 * forwards to its deprecated twin with the default component.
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

import com.talvavan.lib.base.bean.NameCommonTitleStringDecAnalysisBean;

import oms.mmc.liba_name.R;

/**
 * Binding for name_analysis_summary_analyze, the overall analysis (title and text) that closes an
 * item.
 */
public abstract class NameAnalysisSummaryAnalyzeBinding extends ViewDataBinding {
  /**
   * The bean last given to setItem, or null before any call; getItem returns it as is.
   */
  @Bindable
  protected NameCommonTitleStringDecAnalysisBean mItem;

  protected NameAnalysisSummaryAnalyzeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NameCommonTitleStringDecAnalysisBean item);

  @Nullable
  public NameCommonTitleStringDecAnalysisBean getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true, the new view is added to root; with false, root only shapes its layout
   * params.
   */
  @NonNull
  public static NameAnalysisSummaryAnalyzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisSummaryAnalyzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisSummaryAnalyzeBinding>inflateInternal(inflater, R.layout.name_analysis_summary_analyze, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisSummaryAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisSummaryAnalyzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding's root view to
    // a hierarchy itself.
    return ViewDataBinding.<NameAnalysisSummaryAnalyzeBinding>inflateInternal(inflater, R.layout.name_analysis_summary_analyze, null, false, component);
  }

  /**
   * For a view already built from name_analysis_summary_analyze; this binds it rather than
   * inflating again.
   */
  public static NameAnalysisSummaryAnalyzeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisSummaryAnalyzeBinding bind(@NonNull View view, @Nullable Object component) {
    return (NameAnalysisSummaryAnalyzeBinding)bind(component, view, R.layout.name_analysis_summary_analyze);
  }
}
