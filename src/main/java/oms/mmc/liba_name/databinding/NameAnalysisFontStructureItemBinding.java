/*
 * Declares the typed handle for the name_analysis_font_structure_item layout: public final fields
 * expose its text views, image views and four nested bindings of included layouts, and a bindable
 * field holds the ZiXingJieGouContentBean being shown. Callers get instances from the static
 * inflate and bind methods, which pass this layout's resource id to ViewDataBinding so the library
 * returns the concrete subclass. Data then arrives through setItem, which the subclass implements,
 * and getItem returns whatever was last stored, or null before any call.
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

import com.talvavan.lib.base.bean.ZiXingJieGouContentBean;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisFontStructureItemBinding extends ViewDataBinding {
  @NonNull
  public final View NameBottom;

  @NonNull
  public final AppCompatTextView NameFontStructureBg;

  @NonNull
  public final AppCompatTextView NameFontStructureBihua1;

  @NonNull
  public final AppCompatTextView NameFontStructureBihua2;

  @NonNull
  public final AppCompatTextView NameFontStructureBihua3;

  @NonNull
  public final AppCompatTextView NameFontStructureBihua4;

  /**
   * Binding of one included analyze layout; NameFontStructureZixingAnalyzeLayout has the same type
   * and is a second, separate instance of that same included layout.
   */
  @NonNull
  public final NameFontStructureAnalyzeLayoutBinding NameFontStructureBihuaAnalyzeLayout;

  @NonNull
  public final AppCompatImageView NameFontStructureCharacterBg1;

  @NonNull
  public final AppCompatImageView NameFontStructureCharacterBg2;

  @NonNull
  public final AppCompatImageView NameFontStructureCharacterBg3;

  @NonNull
  public final AppCompatImageView NameFontStructureCharacterBg4;

  /**
   * Nested binding of an included layout, so its inner views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final NameTemperamentSuggestLayoutBinding NameFontStructureSuggestLayout;

  @NonNull
  public final NameAnalysisItemTitleLayoutScqmBinding NameFontStructureTitle;

  @NonNull
  public final NameFontStructureAnalyzeLayoutBinding NameFontStructureZixingAnalyzeLayout;

  /**
   * Last value passed to setItem; the subclass writes it and getItem reads it, and it stays null
   * until setItem is first called.
   */
  @Bindable
  protected ZiXingJieGouContentBean mItem;

  /**
   * Only stores views and nested bindings the subclass has already located; _localFieldCount goes
   * to ViewDataBinding as the number of observed fields the subclass tracks.
   */
  protected NameAnalysisFontStructureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View NameBottom, AppCompatTextView NameFontStructureBg,
      AppCompatTextView NameFontStructureBihua1, AppCompatTextView NameFontStructureBihua2,
      AppCompatTextView NameFontStructureBihua3, AppCompatTextView NameFontStructureBihua4,
      NameFontStructureAnalyzeLayoutBinding NameFontStructureBihuaAnalyzeLayout,
      AppCompatImageView NameFontStructureCharacterBg1,
      AppCompatImageView NameFontStructureCharacterBg2,
      AppCompatImageView NameFontStructureCharacterBg3,
      AppCompatImageView NameFontStructureCharacterBg4,
      NameTemperamentSuggestLayoutBinding NameFontStructureSuggestLayout,
      NameAnalysisItemTitleLayoutScqmBinding NameFontStructureTitle,
      NameFontStructureAnalyzeLayoutBinding NameFontStructureZixingAnalyzeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameBottom = NameBottom;
    this.NameFontStructureBg = NameFontStructureBg;
    this.NameFontStructureBihua1 = NameFontStructureBihua1;
    this.NameFontStructureBihua2 = NameFontStructureBihua2;
    this.NameFontStructureBihua3 = NameFontStructureBihua3;
    this.NameFontStructureBihua4 = NameFontStructureBihua4;
    this.NameFontStructureBihuaAnalyzeLayout = NameFontStructureBihuaAnalyzeLayout;
    this.NameFontStructureCharacterBg1 = NameFontStructureCharacterBg1;
    this.NameFontStructureCharacterBg2 = NameFontStructureCharacterBg2;
    this.NameFontStructureCharacterBg3 = NameFontStructureCharacterBg3;
    this.NameFontStructureCharacterBg4 = NameFontStructureCharacterBg4;
    this.NameFontStructureSuggestLayout = NameFontStructureSuggestLayout;
    this.NameFontStructureTitle = NameFontStructureTitle;
    this.NameFontStructureZixingAnalyzeLayout = NameFontStructureZixingAnalyzeLayout;
  }

  /**
   * The subclass must both store the bean in mItem and request a rebind, or the views keep showing
   * the old data.
   */
  public abstract void setItem(@Nullable ZiXingJieGouContentBean item);

  @Nullable
  public ZiXingJieGouContentBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisFontStructureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisFontStructureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<NameAnalysisFontStructureItemBinding>inflateInternal(inflater, R.layout.name_analysis_font_structure_item, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisFontStructureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisFontStructureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must place the returned root
    // view in a hierarchy itself.
    return ViewDataBinding.<NameAnalysisFontStructureItemBinding>inflateInternal(inflater, R.layout.name_analysis_font_structure_item, null, false, component);
  }

  public static NameAnalysisFontStructureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisFontStructureItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from name_analysis_font_structure_item.
    return (NameAnalysisFontStructureItemBinding)bind(component, view, R.layout.name_analysis_font_structure_item);
  }
}
