/*
 * Binds the name_update_user_dialog layout to twenty-two typed child views plus its
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks each id up in
 * turn and calls the private constructor only when all were found; otherwise it throws a
 * NullPointerException naming the first missing id. Two children, updateDialogBg and
 * updateSureLayout, are ConstraintLayouts found by id like any other child and are separate from
 * the root. Fields are public, final and set once, so callers read views directly after creating
 * the binding.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NameUpdateUserDialogBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; it is the inflated view itself, not one of
   * the child lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveCancel;

  @NonNull
  public final Button btnSaveSure;

  /**
   * Typed as EditText, so the view with id et_family_name must be an EditText or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etFamilyName;

  @NonNull
  public final TextView etFamilyNameTitle;

  @NonNull
  public final RadioButton radioBtnFemale;

  @NonNull
  public final RadioButton radioBtnMale;

  /**
   * Field names map from ids by dropping underscores and upper-casing the next letter, e.g.
   * rg_gender becomes rgGender and update_tip_tv2 becomes updateTipTv2.
   */
  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView sureBirthdayTipTv;

  @NonNull
  public final TextView sureBirthdayTv;

  @NonNull
  public final TextView sureFamilynameTipTv;

  @NonNull
  public final TextView sureFamilynameTv;

  @NonNull
  public final TextView sureGenderTitleTv;

  @NonNull
  public final TextView sureGenderTv;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final ImageView updateCloseBtn;

  /**
   * Unlike rootView, this nested ConstraintLayout is found by id inside the root, so the layout
   * must give it the update_dialog_bg id.
   */
  @NonNull
  public final ConstraintLayout updateDialogBg;

  @NonNull
  public final ConstraintLayout updateSureLayout;

  @NonNull
  public final TextView updateTipTv;

  @NonNull
  public final TextView updateTipTv2;

  @NonNull
  public final TextView updateTitleTv;

  /**
   * Takes the root and all twenty-two children in the same order as the field declarations; only
   * bind calls it.
   */
  private NameUpdateUserDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnSaveCancel, @NonNull Button btnSaveSure, @NonNull EditText etFamilyName,
      @NonNull TextView etFamilyNameTitle, @NonNull RadioButton radioBtnFemale,
      @NonNull RadioButton radioBtnMale, @NonNull RadioGroup rgGender,
      @NonNull TextView sureBirthdayTipTv, @NonNull TextView sureBirthdayTv,
      @NonNull TextView sureFamilynameTipTv, @NonNull TextView sureFamilynameTv,
      @NonNull TextView sureGenderTitleTv, @NonNull TextView sureGenderTv,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayTitle,
      @NonNull ImageView updateCloseBtn, @NonNull ConstraintLayout updateDialogBg,
      @NonNull ConstraintLayout updateSureLayout, @NonNull TextView updateTipTv,
      @NonNull TextView updateTipTv2, @NonNull TextView updateTitleTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSaveCancel = btnSaveCancel;
    this.btnSaveSure = btnSaveSure;
    this.etFamilyName = etFamilyName;
    this.etFamilyNameTitle = etFamilyNameTitle;
    this.radioBtnFemale = radioBtnFemale;
    this.radioBtnMale = radioBtnMale;
    this.rgGender = rgGender;
    this.sureBirthdayTipTv = sureBirthdayTipTv;
    this.sureBirthdayTv = sureBirthdayTv;
    this.sureFamilynameTipTv = sureFamilynameTipTv;
    this.sureFamilynameTv = sureFamilynameTv;
    this.sureGenderTitleTv = sureGenderTitleTv;
    this.sureGenderTv = sureGenderTv;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.updateCloseBtn = updateCloseBtn;
    this.updateDialogBg = updateDialogBg;
    this.updateSureLayout = updateSureLayout;
    this.updateTipTv = updateTipTv;
    this.updateTipTv2 = updateTipTv2;
    this.updateTitleTv = updateTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameUpdateUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes get no layout params from a ViewGroup, and the view
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameUpdateUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; the parent only shapes
    // layout params, and the add happens below.
    View root = inflater.inflate(R.layout.name_update_user_dialog, parent, false);
    if (attachToParent) {
      // Runs after inflation, so a null parent with attachToParent true throws here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameUpdateUserDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A break jumps out of this block past the return, landing on the throw with id holding the
    // lookup that failed.
    missingId: {
      // Lookups run in this order and stop at the first failure; e.g. if only update_tip_tv2 is
      // absent, twenty lookups succeed, the twenty-first breaks out, and update_title_tv is never
      // checked.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save_cancel;
      Button btnSaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCancel == null) {
        break missingId;
      }

      id = R.id.btn_save_sure;
      Button btnSaveSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSure == null) {
        break missingId;
      }

      id = R.id.et_family_name;
      EditText etFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (etFamilyName == null) {
        break missingId;
      }

      id = R.id.et_family_name_title;
      TextView etFamilyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (etFamilyNameTitle == null) {
        break missingId;
      }

      id = R.id.radio_btn_female;
      RadioButton radioBtnFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnFemale == null) {
        break missingId;
      }

      id = R.id.radio_btn_male;
      RadioButton radioBtnMale = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnMale == null) {
        break missingId;
      }

      // The RadioGroup and both RadioButtons are found separately by id, so bind does not check
      // that the buttons sit inside the group.
      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.sure_birthday_tip_tv;
      TextView sureBirthdayTipTv = ViewBindings.findChildViewById(rootView, id);
      if (sureBirthdayTipTv == null) {
        break missingId;
      }

      id = R.id.sure_birthday_tv;
      TextView sureBirthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (sureBirthdayTv == null) {
        break missingId;
      }

      id = R.id.sure_familyname_tip_tv;
      TextView sureFamilynameTipTv = ViewBindings.findChildViewById(rootView, id);
      if (sureFamilynameTipTv == null) {
        break missingId;
      }

      id = R.id.sure_familyname_tv;
      TextView sureFamilynameTv = ViewBindings.findChildViewById(rootView, id);
      if (sureFamilynameTv == null) {
        break missingId;
      }

      id = R.id.sure_gender_title_tv;
      TextView sureGenderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sureGenderTitleTv == null) {
        break missingId;
      }

      id = R.id.sure_gender_tv;
      TextView sureGenderTv = ViewBindings.findChildViewById(rootView, id);
      if (sureGenderTv == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      TextView tvBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.update_close_btn;
      ImageView updateCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateCloseBtn == null) {
        break missingId;
      }

      // The view at update_dialog_bg must be a ConstraintLayout; any other class fails the cast
      // implied by this assignment.
      id = R.id.update_dialog_bg;
      ConstraintLayout updateDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogBg == null) {
        break missingId;
      }

      id = R.id.update_sure_layout;
      ConstraintLayout updateSureLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateSureLayout == null) {
        break missingId;
      }

      id = R.id.update_tip_tv;
      TextView updateTipTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTipTv == null) {
        break missingId;
      }

      id = R.id.update_tip_tv2;
      TextView updateTipTv2 = ViewBindings.findChildViewById(rootView, id);
      if (updateTipTv2 == null) {
        break missingId;
      }

      id = R.id.update_title_tv;
      TextView updateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTitleTv == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout, or
      // ClassCastException is thrown here.
      return new NameUpdateUserDialogBinding((ConstraintLayout) rootView, btnSave, btnSaveCancel,
          btnSaveSure, etFamilyName, etFamilyNameTitle, radioBtnFemale, radioBtnMale, rgGender,
          sureBirthdayTipTv, sureBirthdayTv, sureFamilynameTipTv, sureFamilynameTv,
          sureGenderTitleTv, sureGenderTv, tvBirthday, tvBirthdayTitle, updateCloseBtn,
          updateDialogBg, updateSureLayout, updateTipTv, updateTipTv2, updateTitleTv);
    }
    // getResourceName returns package:id/entry, so the message ends with the missing id's entry
    // name, such as id/update_tip_tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
