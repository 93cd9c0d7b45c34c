/*
 * Declares the typed handle for the name_analysis_temperament_syllable_layout layout. It holds
 * public final references to the title, four syllable texts, four pronunciation texts, the guide
 * views and two nested include bindings, plus the bound SyllableZuHeContentBean item. Every static
 * inflate and bind method ends in the data binding library, which builds the concrete subclass for
 * this layout id. Callers therefore get an instance whose setItem drives the view updates.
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

import com.talvavan.lib.base.bean.SyllableZuHeContentBean;

import oms.mmc.liba_name.R;

/**
 * Abstract so that callers depend only on these fields and accessors; the subclass supplies
 * setItem and the actual binding logic.
 */
public abstract class  NameAnalysisTemperamentSyllableLayoutBinding extends ViewDataBinding {
  @NonNull public final View NameBottom;
  @NonNull public final AppCompatTextView NameSyllable1;
  @NonNull public final AppCompatTextView NameSyllable2;
  @NonNull public final AppCompatTextView NameSyllable3;
  @NonNull public final AppCompatTextView NameSyllable4;
  @NonNull public final View NameSyllableBaseline;
  @NonNull public final View NameSyllableCapLine;
  @NonNull public final AppCompatTextView NameSyllableFayin1;
  @NonNull public final AppCompatTextView NameSyllableFayin2;
  @NonNull public final AppCompatTextView NameSyllableFayin3;
  @NonNull public final AppCompatTextView NameSyllableFayin4;
  @NonNull public final AppCompatTextView NameSyllableTitle;
  @NonNull public final AppCompatTextView NameTemperamentSyllableBg;
  /**
   * These two are bindings of included layouts, not plain views; the subclass hands them the
   * analysis and suggestion parts of the item.
   */
  @NonNull public final NameTemperamentAnalysisLayoutBinding NameYindiaoAnalysisLayout;
  @NonNull public final NameTemperamentSuggestLayoutBinding NameYindiaoSuggestLayout;
  /**
   * Holds the last value passed to setItem, which getItem returns and the subclass reads when
   * binding; it stays null until set.
   */
  @Bindable
  protected SyllableZuHeContentBean mItem;

  /**
   * Receives views the subclass has already located, in exactly this parameter order;
   * _localFieldCount tells the base class how many observed fields (here the nested bindings) to
   * track.
   */
  protected NameAnalysisTemperamentSyllableLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View NameBottom, AppCompatTextView NameSyllable1,
      AppCompatTextView NameSyllable2, AppCompatTextView NameSyllable3,
      AppCompatTextView NameSyllable4, View NameSyllableBaseline, View NameSyllableCapLine,
      AppCompatTextView NameSyllableFayin1, AppCompatTextView NameSyllableFayin2,
      AppCompatTextView NameSyllableFayin3, AppCompatTextView NameSyllableFayin4,
      AppCompatTextView NameSyllableTitle, AppCompatTextView NameTemperamentSyllableBg,
      NameTemperamentAnalysisLayoutBinding NameYindiaoAnalysisLayout,
      NameTemperamentSuggestLayoutBinding NameYindiaoSuggestLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameBottom = NameBottom;
    this.NameSyllable1 = NameSyllable1;
    this.NameSyllable2 = NameSyllable2;
    this.NameSyllable3 = NameSyllable3;
    this.NameSyllable4 = NameSyllable4;
    this.NameSyllableBaseline = NameSyllableBaseline;
    this.NameSyllableCapLine = NameSyllableCapLine;
    this.NameSyllableFayin1 = NameSyllableFayin1;
    this.NameSyllableFayin2 = NameSyllableFayin2;
    this.NameSyllableFayin3 = NameSyllableFayin3;
    this.NameSyllableFayin4 = NameSyllableFayin4;
    this.NameSyllableTitle = NameSyllableTitle;
    this.NameTemperamentSyllableBg = NameTemperamentSyllableBg;
    this.NameYindiaoAnalysisLayout = NameYindiaoAnalysisLayout;
    this.NameYindiaoSuggestLayout = NameYindiaoSuggestLayout;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setItem(@Nullable SyllableZuHeContentBean item);

  @Nullable
  public SyllableZuHeContentBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisTemperamentSyllableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component; attachToRoot has the usual
    // LayoutInflater meaning of adding the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisTemperamentSyllableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step, keyed by this layout id.
    return ViewDataBinding.<NameAnalysisTemperamentSyllableLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_temperament_syllable_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisTemperamentSyllableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisTemperamentSyllableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout parameters are not applied and the view comes back
    // detached.
    return ViewDataBinding.<NameAnalysisTemperamentSyllableLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_temperament_syllable_layout, null, false, component);
  }

  public static NameAnalysisTemperamentSyllableLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisTemperamentSyllableLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view already inflated from this layout; the cast holds because the lookup is
    // made by this layout id.
    return (NameAnalysisTemperamentSyllableLayoutBinding)bind(component, view, R.layout.name_analysis_temperament_syllable_layout);
  }
}
