/*
 * Defines the typed view holder for the name parameter selection layout. It keeps twenty-four
 * non-null view references (six EditText, seven TagsLayout, eleven TextView) and two bindable
 * variables, a NameParamsSelectFragment.ClickProxy and a NameParamsSelectViewModel. Every static
 * inflate or bind factory ends in the ViewDataBinding base with
 * R.layout.name_fragment_name_params_select. Storing the variables is left to a concrete subclass
 * through setClick and setVm, and the getters read back what it stored.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment;
import oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel;
import oms.mmc.liba_name.view.TagsLayout;

public abstract class NameFragmentNameParamsSelectBinding extends ViewDataBinding {
  /**
   * Six EditText fields follow: the numbered Min and Max pairs plus the FirstChar and SecondChar
   * inputs, each set once in the constructor and never null.
   */
  @NonNull
  public final EditText NameParamsSelectEtBiHua1Max;

  @NonNull
  public final EditText NameParamsSelectEtBiHua1Min;

  @NonNull
  public final EditText NameParamsSelectEtBiHua2Max;

  @NonNull
  public final EditText NameParamsSelectEtBiHua2Min;

  @NonNull
  public final EditText NameParamsSelectEtFirstChar;

  @NonNull
  public final EditText NameParamsSelectEtSecondChar;

  /**
   * Seven TagsLayout fields follow; the numbered 1 and 2 variants are separate views, so code that
   * updates one group leaves its twin untouched.
   */
  @NonNull
  public final TagsLayout NameParamsSelectTagLayoutNameLength;

  @NonNull
  public final TagsLayout NameParamsSelectTagLayoutStyles;

  @NonNull
  public final TagsLayout NameParamsSelectTagsLayoutShiCi;

  @NonNull
  public final TagsLayout NameParamsSelectTagsLayoutWuXing1;

  @NonNull
  public final TagsLayout NameParamsSelectTagsLayoutWuXing2;

  @NonNull
  public final TagsLayout NameParamsSelectTagsLayoutYinDiao1;

  @NonNull
  public final TagsLayout NameParamsSelectTagsLayoutYinDiao2;

  /**
   * Eleven TextView fields follow, among them the Confirm and Reset text views; the other numbered
   * ones come in 1 and 2 pairs like the tag layouts.
   */
  @NonNull
  public final TextView NameParamsSelectTvConfirm;

  @NonNull
  public final TextView NameParamsSelectTvFamilyName;

  @NonNull
  public final TextView NameParamsSelectTvPianPang1;

  @NonNull
  public final TextView NameParamsSelectTvPianPang2;

  @NonNull
  public final TextView NameParamsSelectTvReset;

  @NonNull
  public final TextView NameParamsSelectTvShengMu1;

  @NonNull
  public final TextView NameParamsSelectTvShengMu2;

  @NonNull
  public final TextView NameParamsSelectTvYunMu1;

  @NonNull
  public final TextView NameParamsSelectTvYunMu2;

  @NonNull
  public final TextView NameParamsSelectTvZiXing1;

  @NonNull
  public final TextView NameParamsSelectTvZiXing2;

  @Bindable
  protected NameParamsSelectFragment.ClickProxy mClick;

  @Bindable
  protected NameParamsSelectViewModel mVm;

  /**
   * Parameters arrive in the same order as the fields, so a caller that builds this must keep the
   * twenty-four view arguments aligned with them.
   */
  protected NameFragmentNameParamsSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText NameParamsSelectEtBiHua1Max, EditText NameParamsSelectEtBiHua1Min,
      EditText NameParamsSelectEtBiHua2Max, EditText NameParamsSelectEtBiHua2Min,
      EditText NameParamsSelectEtFirstChar, EditText NameParamsSelectEtSecondChar,
      TagsLayout NameParamsSelectTagLayoutNameLength, TagsLayout NameParamsSelectTagLayoutStyles,
      TagsLayout NameParamsSelectTagsLayoutShiCi, TagsLayout NameParamsSelectTagsLayoutWuXing1,
      TagsLayout NameParamsSelectTagsLayoutWuXing2, TagsLayout NameParamsSelectTagsLayoutYinDiao1,
      TagsLayout NameParamsSelectTagsLayoutYinDiao2, TextView NameParamsSelectTvConfirm,
      TextView NameParamsSelectTvFamilyName, TextView NameParamsSelectTvPianPang1,
      TextView NameParamsSelectTvPianPang2, TextView NameParamsSelectTvReset,
      TextView NameParamsSelectTvShengMu1, TextView NameParamsSelectTvShengMu2,
      TextView NameParamsSelectTvYunMu1, TextView NameParamsSelectTvYunMu2,
      TextView NameParamsSelectTvZiXing1, TextView NameParamsSelectTvZiXing2) {
    // _localFieldCount tells the base class how many observable slots the subclass may register
    // for LiveData or observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.NameParamsSelectEtBiHua1Max = NameParamsSelectEtBiHua1Max;
    this.NameParamsSelectEtBiHua1Min = NameParamsSelectEtBiHua1Min;
    this.NameParamsSelectEtBiHua2Max = NameParamsSelectEtBiHua2Max;
    this.NameParamsSelectEtBiHua2Min = NameParamsSelectEtBiHua2Min;
    this.NameParamsSelectEtFirstChar = NameParamsSelectEtFirstChar;
    this.NameParamsSelectEtSecondChar = NameParamsSelectEtSecondChar;
    this.NameParamsSelectTagLayoutNameLength = NameParamsSelectTagLayoutNameLength;
    this.NameParamsSelectTagLayoutStyles = NameParamsSelectTagLayoutStyles;
    this.NameParamsSelectTagsLayoutShiCi = NameParamsSelectTagsLayoutShiCi;
    this.NameParamsSelectTagsLayoutWuXing1 = NameParamsSelectTagsLayoutWuXing1;
    this.NameParamsSelectTagsLayoutWuXing2 = NameParamsSelectTagsLayoutWuXing2;
    this.NameParamsSelectTagsLayoutYinDiao1 = NameParamsSelectTagsLayoutYinDiao1;
    this.NameParamsSelectTagsLayoutYinDiao2 = NameParamsSelectTagsLayoutYinDiao2;
    this.NameParamsSelectTvConfirm = NameParamsSelectTvConfirm;
    this.NameParamsSelectTvFamilyName = NameParamsSelectTvFamilyName;
    this.NameParamsSelectTvPianPang1 = NameParamsSelectTvPianPang1;
    this.NameParamsSelectTvPianPang2 = NameParamsSelectTvPianPang2;
    this.NameParamsSelectTvReset = NameParamsSelectTvReset;
    this.NameParamsSelectTvShengMu1 = NameParamsSelectTvShengMu1;
    this.NameParamsSelectTvShengMu2 = NameParamsSelectTvShengMu2;
    this.NameParamsSelectTvYunMu1 = NameParamsSelectTvYunMu1;
    this.NameParamsSelectTvYunMu2 = NameParamsSelectTvYunMu2;
    this.NameParamsSelectTvZiXing1 = NameParamsSelectTvZiXing1;
    this.NameParamsSelectTvZiXing2 = NameParamsSelectTvZiXing2;
  }

  /**
   * Abstract so the concrete binding can set its dirty bits and request a rebind besides storing
   * the value.
   */
  public abstract void setClick(@Nullable NameParamsSelectFragment.ClickProxy click);

  @Nullable
  public NameParamsSelectFragment.ClickProxy getClick() {
    // Returns whatever the last setClick stored, without triggering any binding work.
    return mClick;
  }

  /**
   * Same pattern as setClick, for the view model.
   */
  public abstract void setVm(@Nullable NameParamsSelectViewModel vm);

  @Nullable
  public NameParamsSelectViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NameFragmentNameParamsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentNameParamsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<NameFragmentNameParamsSelectBinding>inflateInternal(inflater, R.layout.name_fragment_name_params_select, root, attachToRoot, component);
  }

  @NonNull
  public static NameFragmentNameParamsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form, for callers that place the returned root view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentNameParamsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attaching, so the inflated root has no parent when returned.
    return ViewDataBinding.<NameFragmentNameParamsSelectBinding>inflateInternal(inflater, R.layout.name_fragment_name_params_select, null, false, component);
  }

  public static NameFragmentNameParamsSelectBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameFragmentNameParamsSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the cast holds
    // because that id is this class's layout.
    return (NameFragmentNameParamsSelectBinding)bind(component, view, R.layout.name_fragment_name_params_select);
  }
}
