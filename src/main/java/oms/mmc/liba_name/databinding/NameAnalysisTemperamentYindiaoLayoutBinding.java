/*
 * Declares the typed view holder for the name_analysis_temperament_yindiao_layout layout. It
 * exposes each view with an id, plus two nested layout bindings, as final fields, and it holds the
 * bound item. Static inflate and bind factories build it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, which creates the concrete subclass
 * and passes the views to the protected constructor. setItem is left abstract, so the subclass
 * decides how the item reaches the views.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.YinDiaoZuHeContentBean;

import oms.mmc.liba_name.R;

/**
 * Abstract so that view lookup and rebinding live in the subclass; callers only need the fields
 * and factories declared here.
 */
public abstract class NameAnalysisTemperamentYindiaoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View NameBottom;

  @NonNull
  public final AppCompatTextView NameTemperamentYindiaoBg;

  @NonNull
  public final AppCompatImageView NameYindiao1;

  @NonNull
  public final AppCompatImageView NameYindiao2;

  @NonNull
  public final AppCompatImageView NameYindiao3;

  @NonNull
  public final AppCompatImageView NameYindiao4;

  /**
   * Holds the binding of an included layout rather than a plain view; the subclass passes part of
   * the item into it and runs its bindings along with this one's.
   */
  @NonNull
  public final NameTemperamentAnalysisLayoutBinding NameYindiaoAnalysisLayout;

  @NonNull
  public final AppCompatImageView NameYindiaoBg;

  @NonNull
  public final AppCompatImageView NameYindiaoLine1;

  @NonNull
  public final AppCompatImageView NameYindiaoLine2;

  @NonNull
  public final AppCompatImageView NameYindiaoLine3;

  @NonNull
  public final AppCompatImageView NameYindiaoScaleBg;

  @NonNull
  public final NameTemperamentSuggestLayoutBinding NameYindiaoSuggestLayout;

  @NonNull
  public final AppCompatTextView NameYindiaoTitle;

  @NonNull
  public final AppCompatTextView NameYindiaoTone1;

  @NonNull
  public final AppCompatTextView NameYindiaoTone2;

  @NonNull
  public final AppCompatTextView NameYindiaoTone3;

  @NonNull
  public final AppCompatTextView NameYindiaoTone4;

  @Bindable
  protected YinDiaoZuHeContentBean mItem;

  /**
   * Receives views that the subclass has already looked up; _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected NameAnalysisTemperamentYindiaoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View NameBottom, AppCompatTextView NameTemperamentYindiaoBg,
      AppCompatImageView NameYindiao1, AppCompatImageView NameYindiao2,
      AppCompatImageView NameYindiao3, AppCompatImageView NameYindiao4,
      NameTemperamentAnalysisLayoutBinding NameYindiaoAnalysisLayout,
      AppCompatImageView NameYindiaoBg, AppCompatImageView NameYindiaoLine1,
      AppCompatImageView NameYindiaoLine2, AppCompatImageView NameYindiaoLine3,
      AppCompatImageView NameYindiaoScaleBg,
      NameTemperamentSuggestLayoutBinding NameYindiaoSuggestLayout,
      AppCompatTextView NameYindiaoTitle, AppCompatTextView NameYindiaoTone1,
      AppCompatTextView NameYindiaoTone2, AppCompatTextView NameYindiaoTone3,
      AppCompatTextView NameYindiaoTone4) {
    // Runs before the views are stored so the base class sets up its root and field tracking
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.NameBottom = NameBottom;
    this.NameTemperamentYindiaoBg = NameTemperamentYindiaoBg;
    this.NameYindiao1 = NameYindiao1;
    this.NameYindiao2 = NameYindiao2;
    this.NameYindiao3 = NameYindiao3;
    this.NameYindiao4 = NameYindiao4;
    this.NameYindiaoAnalysisLayout = NameYindiaoAnalysisLayout;
    this.NameYindiaoBg = NameYindiaoBg;
    this.NameYindiaoLine1 = NameYindiaoLine1;
    this.NameYindiaoLine2 = NameYindiaoLine2;
    this.NameYindiaoLine3 = NameYindiaoLine3;
    this.NameYindiaoScaleBg = NameYindiaoScaleBg;
    this.NameYindiaoSuggestLayout = NameYindiaoSuggestLayout;
    this.NameYindiaoTitle = NameYindiaoTitle;
    this.NameYindiaoTone1 = NameYindiaoTone1;
    this.NameYindiaoTone2 = NameYindiaoTone2;
    this.NameYindiaoTone3 = NameYindiaoTone3;
    this.NameYindiaoTone4 = NameYindiaoTone4;
  }

  /**
   * An implementation must store the item and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable YinDiaoZuHeContentBean item);

  /**
   * Returns the last value given to setItem, or null before any call.
   */
  @Nullable
  public YinDiaoZuHeContentBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisTemperamentYindiaoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisTemperamentYindiaoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the new view is also added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<NameAnalysisTemperamentYindiaoLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_temperament_yindiao_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisTemperamentYindiaoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root element are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisTemperamentYindiaoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<NameAnalysisTemperamentYindiaoLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_temperament_yindiao_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static NameAnalysisTemperamentYindiaoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisTemperamentYindiaoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (NameAnalysisTemperamentYindiaoLayoutBinding)bind(component, view, R.layout.name_analysis_temperament_yindiao_layout);
  }
}
