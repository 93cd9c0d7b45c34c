/*
 * Declares the view fields and the single bindable view model for the verse detail screen, and
 * leaves the binding logic to a concrete subclass that implements setVm. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.name_activity_verse_dec.
 * The object returned is whatever binding the data binding runtime creates for that layout, cast
 * to this type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent,
 * while the deprecated ones let the caller supply it.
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

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseDecViewModel;

public abstract class NameActivityVerseDecBinding extends ViewDataBinding {
  @NonNull
  public final CommonTopBarView CommonSelectTypeTopBar;

  @NonNull
  public final View NameBottom;

  @NonNull
  public final AppCompatTextView NameVerseDecAuthor;

  @NonNull
  public final AppCompatTextView NameVerseDecAuthorLabel;

  @NonNull
  public final AppCompatTextView NameVerseDecBg;

  @NonNull
  public final AppCompatTextView NameVerseDecDynasty;

  @NonNull
  public final AppCompatTextView NameVerseDecDynastyLabel;

  @NonNull
  public final AppCompatTextView NameVerseDecOrigin;

  @NonNull
  public final AppCompatTextView NameVerseDecOriginLabel;

  @NonNull
  public final AppCompatTextView NameVerseDecShiName;

  @NonNull
  public final AppCompatTextView NameVerseDecShiNameLabel;

  @NonNull
  public final AppCompatTextView NameVerseDecType;

  @NonNull
  public final AppCompatTextView NameVerseDecTypeLabel;

  @NonNull
  public final AppCompatTextView NameVerseDecVerse;

  @NonNull
  public final AppCompatTextView NameVerseDecVerseLabel;

  /**
   * Current view model, written by the subclass's setVm and read by getVm and by the subclass when
   * it rebinds; null until a model is set.
   */
  @Bindable
  protected NameVerseDecViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the view
   * arguments arrive in the order of the field declarations and are stored unchanged.
   */
  protected NameActivityVerseDecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTopBarView CommonSelectTypeTopBar, View NameBottom,
      AppCompatTextView NameVerseDecAuthor, AppCompatTextView NameVerseDecAuthorLabel,
      AppCompatTextView NameVerseDecBg, AppCompatTextView NameVerseDecDynasty,
      AppCompatTextView NameVerseDecDynastyLabel, AppCompatTextView NameVerseDecOrigin,
      AppCompatTextView NameVerseDecOriginLabel, AppCompatTextView NameVerseDecShiName,
      AppCompatTextView NameVerseDecShiNameLabel, AppCompatTextView NameVerseDecType,
      AppCompatTextView NameVerseDecTypeLabel, AppCompatTextView NameVerseDecVerse,
      AppCompatTextView NameVerseDecVerseLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CommonSelectTypeTopBar = CommonSelectTypeTopBar;
    this.NameBottom = NameBottom;
    this.NameVerseDecAuthor = NameVerseDecAuthor;
    this.NameVerseDecAuthorLabel = NameVerseDecAuthorLabel;
    this.NameVerseDecBg = NameVerseDecBg;
    this.NameVerseDecDynasty = NameVerseDecDynasty;
    this.NameVerseDecDynastyLabel = NameVerseDecDynastyLabel;
    this.NameVerseDecOrigin = NameVerseDecOrigin;
    this.NameVerseDecOriginLabel = NameVerseDecOriginLabel;
    this.NameVerseDecShiName = NameVerseDecShiName;
    this.NameVerseDecShiNameLabel = NameVerseDecShiNameLabel;
    this.NameVerseDecType = NameVerseDecType;
    this.NameVerseDecTypeLabel = NameVerseDecTypeLabel;
    this.NameVerseDecVerse = NameVerseDecVerse;
    this.NameVerseDecVerseLabel = NameVerseDecVerseLabel;
  }

  /**
   * Abstract so the subclass can mark its bindings stale and schedule a rebind whenever the model
   * is replaced, not just store the field.
   */
  public abstract void setVm(@Nullable NameVerseDecViewModel vm);

  @Nullable
  public NameVerseDecViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NameActivityVerseDecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; the binding
    // is returned in either case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameActivityVerseDecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameActivityVerseDecBinding>inflateInternal(inflater, R.layout.name_activity_verse_dec, root, attachToRoot, component);
  }

  @NonNull
  public static NameActivityVerseDecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameActivityVerseDecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameActivityVerseDecBinding>inflateInternal(inflater, R.layout.name_activity_verse_dec, null, false, component);
  }

  @NonNull
  public static NameActivityVerseDecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameActivityVerseDecBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the layout id selects
    // which binding is created for the view.
    return (NameActivityVerseDecBinding)bind(component, view, R.layout.name_activity_verse_dec);
  }
}
