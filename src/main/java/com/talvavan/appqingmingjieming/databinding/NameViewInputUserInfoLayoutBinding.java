/*
 * Binds the views of the name_view_input_user_info_layout resource, whose root is a
 * ConstraintLayout, to typed final fields: two text inputs, three radio buttons with a RadioGroup,
 * and four text views. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up every child by resource id in a fixed order and passes them to the private constructor.
 * A binding exists only when all ten child views were found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontEditText;
import com.talvavan.lib.base.widget.FontRadioButton;
import com.talvavan.lib.base.widget.FontTextView;

public final class NameViewInputUserInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontEditText InputUserInfoEtFamilyName;

  @NonNull
  public final FontEditText InputUserInfoEtName;

  @NonNull
  public final FontRadioButton InputUserInfoRbFemale;

  @NonNull
  public final FontRadioButton InputUserInfoRbMale;

  @NonNull
  public final FontRadioButton InputUserInfoRbUnknown;

  @NonNull
  public final RadioGroup InputUserInfoRgGender;

  @NonNull
  public final FontTextView InputUserInfoTvBirthday;

  @NonNull
  public final FontTextView InputUserInfoTvBirthdayTitle;

  @NonNull
  public final FontTextView InputUserInfoTvFamilyNameTip;

  @NonNull
  public final FontTextView InputUserInfoTvNameTip;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is a
   * non-null view found under rootView.
   */
  private NameViewInputUserInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontEditText InputUserInfoEtFamilyName, @NonNull FontEditText InputUserInfoEtName,
      @NonNull FontRadioButton InputUserInfoRbFemale, @NonNull FontRadioButton InputUserInfoRbMale,
      @NonNull FontRadioButton InputUserInfoRbUnknown, @NonNull RadioGroup InputUserInfoRgGender,
      @NonNull FontTextView InputUserInfoTvBirthday,
      @NonNull FontTextView InputUserInfoTvBirthdayTitle,
      @NonNull FontTextView InputUserInfoTvFamilyNameTip,
      @NonNull FontTextView InputUserInfoTvNameTip) {
    this.rootView = rootView;
    this.InputUserInfoEtFamilyName = InputUserInfoEtFamilyName;
    this.InputUserInfoEtName = InputUserInfoEtName;
    this.InputUserInfoRbFemale = InputUserInfoRbFemale;
    this.InputUserInfoRbMale = InputUserInfoRbMale;
    this.InputUserInfoRbUnknown = InputUserInfoRbUnknown;
    this.InputUserInfoRgGender = InputUserInfoRgGender;
    this.InputUserInfoTvBirthday = InputUserInfoTvBirthday;
    this.InputUserInfoTvBirthdayTitle = InputUserInfoTvBirthdayTitle;
    this.InputUserInfoTvFamilyNameTip = InputUserInfoTvFamilyNameTip;
    this.InputUserInfoTvNameTip = InputUserInfoTvNameTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameViewInputUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent-derived layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameViewInputUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; passing parent still lets the inflater build layout
    // parameters suited to it, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.name_view_input_user_info_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView on null throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static NameViewInputUserInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the exception names
      // whichever is checked first, starting with InputUserInfo_etFamilyName.
      id = R.id.InputUserInfo_etFamilyName;
      FontEditText InputUserInfoEtFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoEtFamilyName == null) {
        break missingId;
      }

      id = R.id.InputUserInfo_etName;
      FontEditText InputUserInfoEtName = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoEtName == null) {
        break missingId;
      }

      id = R.id.InputUserInfo_rbFemale;
      FontRadioButton InputUserInfoRbFemale = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoRbFemale == null) {
        break missingId;
      }

      id = R.id.InputUserInfo_rbMale;
      FontRadioButton InputUserInfoRbMale = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoRbMale == null) {
        break missingId;
      }

      id = R.id.InputUserInfo_rbUnknown;
      FontRadioButton InputUserInfoRbUnknown = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoRbUnknown == null) {
        break missingId;
      }

      id = R.id.InputUserInfo_rgGender;
      RadioGroup InputUserInfoRgGender = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoRgGender == null) {
        break missingId;
      }

      id = R.id.InputUserInfo_tvBirthday;
      FontTextView InputUserInfoTvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoTvBirthday == null) {
        break missingId;
      }

      id = R.id.InputUserInfo_tvBirthdayTitle;
      FontTextView InputUserInfoTvBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoTvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.InputUserInfo_tvFamilyNameTip;
      FontTextView InputUserInfoTvFamilyNameTip = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoTvFamilyNameTip == null) {
        break missingId;
      }

      id = R.id.InputUserInfo_tvNameTip;
      FontTextView InputUserInfoTvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoTvNameTip == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new NameViewInputUserInfoLayoutBinding((ConstraintLayout) rootView,
          InputUserInfoEtFamilyName, InputUserInfoEtName, InputUserInfoRbFemale,
          InputUserInfoRbMale, InputUserInfoRbUnknown, InputUserInfoRgGender, InputUserInfoTvBirthday,
          InputUserInfoTvBirthdayTitle, InputUserInfoTvFamilyNameTip, InputUserInfoTvNameTip);
    }
    // Converts the numeric id into its full resource name, of the form
    // package:id/InputUserInfo_tvNameTip when only the last lookup failed. The message then reads
    // Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
