/*
 * Gives callers a typed handle on the temperament item, a layout made of five nested bindings:
 * title, tone, initial, final and summary. The concrete subclass hands these five to the protected
 * constructor, which keeps them as public final fields. The @Bindable field mItem holds the one
 * YinLvContentBean, which the subclass's setItem spreads over the five children. The static
 * inflate and bind methods mirror the other bindings, with the component-less forms using
 * DataBindingUtil's default component.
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

import com.talvavan.lib.base.bean.YinLvContentBean;

import oms.mmc.liba_name.R;

/**
 * Binding for name_analysis_temperament_item: the title, tone, initial and final parts and the
 * summary of one YinLvContentBean.
 */
public abstract class NameAnalysisTemperamentItemBinding extends ViewDataBinding {
  /**
   * Child binding for the title row; it receives the whole YinLvContentBean.
   */
  @NonNull
  public final NameAnalysisTemperamentTitleLayoutBinding NameTemperamentTitleLayout;

  @NonNull
  public final NameAnalysisTemperamentYindiaoLayoutBinding NameTemperamentYindiao;

  /**
   * The initial and final parts use the same syllable layout type as two separate instances, so a
   * change to that layout affects both.
   */
  @NonNull
  public final NameAnalysisTemperamentSyllableLayoutBinding NameTemperamentShengmu;

  @NonNull
  public final NameAnalysisTemperamentSyllableLayoutBinding NameTemperamentYunmu;

  /**
   * Reuses the summary binding, fed with the analysis part of the item.
   */
  @NonNull
  public final NameAnalysisSummaryAnalyzeBinding NameTemperamentSummary;

  /**
   * The item last given to setItem, or null before any call.
   */
  @Bindable
  protected YinLvContentBean mItem;

  /**
   * The children come from the concrete subclass and are assigned once, so these fields are
   * non-null for the binding's life.
   */
  protected NameAnalysisTemperamentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NameAnalysisTemperamentTitleLayoutBinding NameTemperamentTitleLayout,
      NameAnalysisTemperamentYindiaoLayoutBinding NameTemperamentYindiao,
      NameAnalysisTemperamentSyllableLayoutBinding NameTemperamentShengmu,
      NameAnalysisTemperamentSyllableLayoutBinding NameTemperamentYunmu,
      NameAnalysisSummaryAnalyzeBinding NameTemperamentSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameTemperamentTitleLayout = NameTemperamentTitleLayout;
    this.NameTemperamentYindiao = NameTemperamentYindiao;
    this.NameTemperamentShengmu = NameTemperamentShengmu;
    this.NameTemperamentYunmu = NameTemperamentYunmu;
    this.NameTemperamentSummary = NameTemperamentSummary;
  }

  public abstract void setItem(@Nullable YinLvContentBean item);

  @Nullable
  public YinLvContentBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisTemperamentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisTemperamentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout resource must contain the five nested layouts that the concrete subclass expects.
    return ViewDataBinding.<NameAnalysisTemperamentItemBinding>inflateInternal(inflater, R.layout.name_analysis_temperament_item, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisTemperamentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisTemperamentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisTemperamentItemBinding>inflateInternal(inflater, R.layout.name_analysis_temperament_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from name_analysis_temperament_item.
   */
  public static NameAnalysisTemperamentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisTemperamentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NameAnalysisTemperamentItemBinding)bind(component, view, R.layout.name_analysis_temperament_item);
  }
}
