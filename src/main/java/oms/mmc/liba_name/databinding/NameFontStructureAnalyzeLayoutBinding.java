/*
 * Defines the bound title view and the item variable for the font-structure analysis layout.
 * setItem is left abstract, so the concrete binding decides how a new item reaches the views.
 * Every static inflate and bind path ends in ViewDataBinding with
 * R.layout.name_font_structure_analyze_layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers should change the item through setItem, because
 * writing mItem directly marks nothing dirty and the views keep their old text.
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

import com.talvavan.lib.base.bean.NameCommonTitleStringDecAnalysisBean;

import oms.mmc.liba_name.R;

public abstract class NameFontStructureAnalyzeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView NameTemperamentTitle;

  @Bindable
  protected NameCommonTitleStringDecAnalysisBean mItem;

  protected NameFontStructureAnalyzeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView NameTemperamentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameTemperamentTitle = NameTemperamentTitle;
  }

  public abstract void setItem(@Nullable NameCommonTitleStringDecAnalysisBean item);

  @Nullable
  public NameCommonTitleStringDecAnalysisBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameFontStructureAnalyzeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFontStructureAnalyzeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the new view is added to root.
    return ViewDataBinding.<NameFontStructureAnalyzeLayoutBinding>inflateInternal(inflater, R.layout.name_font_structure_analyze_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NameFontStructureAnalyzeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFontStructureAnalyzeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NameFontStructureAnalyzeLayoutBinding>inflateInternal(inflater, R.layout.name_font_structure_analyze_layout, null, false, component);
  }

  public static NameFontStructureAnalyzeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameFontStructureAnalyzeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, since the base bind picks the
    // binding for that layout id.
    return (NameFontStructureAnalyzeLayoutBinding)bind(component, view, R.layout.name_font_structure_analyze_layout);
  }
}
