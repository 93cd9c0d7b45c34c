/*
 * Declares the data-binding type for name_guide_message_item and exposes 23 child views as public
 * final fields. The concrete subclass supplies each field from its bindings array through the
 * protected constructor. The static inflate and bind methods go through ViewDataBinding, and the
 * overloads without a component use DataBindingUtil's default binding component.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.view.RoundProgressBar;
import com.talvavan.lib.base.widget.FamilyNameLinearLayout;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontTextView;

public abstract class NameGuideMessageItemBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, not layout order. Each field is filled once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final FontTextView vGuideBzWuXingWangRuo;

  /**
   * vGuideEarthPgb pairs with vGuideEarthValueTv by name. The Fire, Gold, Water and Wood fields
   * follow the same pattern: a RoundProgressBar plus an AppCompatTextView.
   */
  @NonNull
  public final RoundProgressBar vGuideEarthPgb;

  @NonNull
  public final AppCompatTextView vGuideEarthValueTv;

  /**
   * FamilyNameLinearLayout is a custom LinearLayout subtype from the shared widget library.
   */
  @NonNull
  public final FamilyNameLinearLayout vGuideFamilyName;

  @NonNull
  public final RoundProgressBar vGuideFirePgb;

  @NonNull
  public final AppCompatTextView vGuideFireValueTv;

  /**
   * vGuideGoBaZiBtn is the only button among the bound views.
   */
  @NonNull
  public final FontButton vGuideGoBaZiBtn;

  @NonNull
  public final RoundProgressBar vGuideGoldPgb;

  @NonNull
  public final AppCompatTextView vGuideGoldValueTv;

  @NonNull
  public final RoundProgressBar vGuideWaterPgb;

  @NonNull
  public final AppCompatTextView vGuideWaterValueTv;

  @NonNull
  public final RoundProgressBar vGuideWoodPgb;

  @NonNull
  public final AppCompatTextView vGuideWoodValueTv;

  @NonNull
  public final ConstraintLayout vGuideWuXingProgresslayout;

  @NonNull
  public final FontTextView vGuideWuXingTv;

  /**
   * The user fields come in pairs, each a value view plus a matching Title view: Gender,
   * LunarBirthday and SolarBirthday.
   */
  @NonNull
  public final FontTextView vUserGender;

  @NonNull
  public final FontTextView vUserGenderTitle;

  @NonNull
  public final FontTextView vUserLunarBirthday;

  @NonNull
  public final FontTextView vUserLunarBirthdayTitle;

  @NonNull
  public final ConstraintLayout vUserMessageLayout;

  @NonNull
  public final FontTextView vUserSolarBirthday;

  @NonNull
  public final FontTextView vUserSolarBirthdayTitle;

  @NonNull
  public final LinearLayout vWuXingLayout;

  /**
   * The parameters are positional and several share a type, so swapping two of the same type in
   * the subclass's call still compiles but wires the wrong view to a field.
   */
  protected NameGuideMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView vGuideBzWuXingWangRuo, RoundProgressBar vGuideEarthPgb,
      AppCompatTextView vGuideEarthValueTv, FamilyNameLinearLayout vGuideFamilyName,
      RoundProgressBar vGuideFirePgb, AppCompatTextView vGuideFireValueTv,
      FontButton vGuideGoBaZiBtn, RoundProgressBar vGuideGoldPgb, AppCompatTextView vGuideGoldValueTv,
      RoundProgressBar vGuideWaterPgb, AppCompatTextView vGuideWaterValueTv,
      RoundProgressBar vGuideWoodPgb, AppCompatTextView vGuideWoodValueTv,
      ConstraintLayout vGuideWuXingProgresslayout, FontTextView vGuideWuXingTv,
      FontTextView vUserGender, FontTextView vUserGenderTitle, FontTextView vUserLunarBirthday,
      FontTextView vUserLunarBirthdayTitle, ConstraintLayout vUserMessageLayout,
      FontTextView vUserSolarBirthday, FontTextView vUserSolarBirthdayTitle,
      LinearLayout vWuXingLayout) {
    // The subclass passes 0 here, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.vGuideBzWuXingWangRuo = vGuideBzWuXingWangRuo;
    this.vGuideEarthPgb = vGuideEarthPgb;
    this.vGuideEarthValueTv = vGuideEarthValueTv;
    this.vGuideFamilyName = vGuideFamilyName;
    this.vGuideFirePgb = vGuideFirePgb;
    this.vGuideFireValueTv = vGuideFireValueTv;
    this.vGuideGoBaZiBtn = vGuideGoBaZiBtn;
    this.vGuideGoldPgb = vGuideGoldPgb;
    this.vGuideGoldValueTv = vGuideGoldValueTv;
    this.vGuideWaterPgb = vGuideWaterPgb;
    this.vGuideWaterValueTv = vGuideWaterValueTv;
    this.vGuideWoodPgb = vGuideWoodPgb;
    this.vGuideWoodValueTv = vGuideWoodValueTv;
    this.vGuideWuXingProgresslayout = vGuideWuXingProgresslayout;
    this.vGuideWuXingTv = vGuideWuXingTv;
    this.vUserGender = vUserGender;
    this.vUserGenderTitle = vUserGenderTitle;
    this.vUserLunarBirthday = vUserLunarBirthday;
    this.vUserLunarBirthdayTitle = vUserLunarBirthdayTitle;
    this.vUserMessageLayout = vUserMessageLayout;
    this.vUserSolarBirthday = vUserSolarBirthday;
    this.vUserSolarBirthdayTitle = vUserSolarBirthdayTitle;
    this.vWuXingLayout = vWuXingLayout;
  }

  @NonNull
  public static NameGuideMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameGuideMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for this layout id,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<NameGuideMessageItemBinding>inflateInternal(inflater, R.layout.name_guide_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static NameGuideMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches: this routes to the overload that uses a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameGuideMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflated view gets no parent-specific layout params.
    return ViewDataBinding.<NameGuideMessageItemBinding>inflateInternal(inflater, R.layout.name_guide_message_item, null, false, component);
  }

  @NonNull
  public static NameGuideMessageItemBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameGuideMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from name_guide_message_item, so the
    // binding found for it is of this type.
    return (NameGuideMessageItemBinding)bind(component, view, R.layout.name_guide_message_item);
  }
}
