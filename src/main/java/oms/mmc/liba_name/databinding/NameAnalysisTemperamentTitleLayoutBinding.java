/*
 * Declares the typed handle for the name_analysis_temperament_title_layout layout. It holds a
 * background image, a pinyin text view, the binding of an included title layout and the bound
 * YinLvContentBean item. Its static inflate and bind methods hand off to the data binding library
 * for this layout id, and the concrete subclass implements setItem.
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

import com.talvavan.lib.base.bean.YinLvContentBean;

import oms.mmc.liba_name.R;

public abstract class  NameAnalysisTemperamentTitleLayoutBinding extends ViewDataBinding {
  @NonNull public final AppCompatImageView NameImplicationBg;
  @NonNull public final AppCompatTextView NameTemperamentChinesePinyin;
  @NonNull public final NameAnalysisItemTitleLayoutScqmBinding NameTemperamentTitle;
  /**
   * Last value given to setItem; getItem returns it, and it stays null until set.
   */
  @Bindable
  protected YinLvContentBean mItem;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 1, for the included title binding.
   */
  protected NameAnalysisTemperamentTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView NameImplicationBg,
      AppCompatTextView NameTemperamentChinesePinyin,
      NameAnalysisItemTitleLayoutScqmBinding NameTemperamentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameImplicationBg = NameImplicationBg;
    this.NameTemperamentChinesePinyin = NameTemperamentChinesePinyin;
    this.NameTemperamentTitle = NameTemperamentTitle;
  }

  /**
   * Implementations store the item and schedule a rebind, so the views change on the next binding
   * pass.
   */
  public abstract void setItem(@Nullable YinLvContentBean item);

  @Nullable
  public YinLvContentBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisTemperamentTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; attachToRoot has the usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisTemperamentTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisTemperamentTitleLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_temperament_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisTemperamentTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisTemperamentTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<NameAnalysisTemperamentTitleLayoutBinding>inflateInternal(inflater, R.layout.name_analysis_temperament_title_layout, null, false, component);
  }

  public static NameAnalysisTemperamentTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisTemperamentTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view already inflated from this layout; the cast relies on the lookup by this
    // layout id.
    return (NameAnalysisTemperamentTitleLayoutBinding)bind(component, view, R.layout.name_analysis_temperament_title_layout);
  }
}
