/*
 * Holds typed references to the views of the layout name_fragment_item_input_new: a top bar, a
 * background image, two radio buttons in a RadioGroup, three edit fields each with a title text
 * view, and a button. inflate builds the view tree and passes its root to bind, which can also be
 * called directly on a root that is already inflated. bind finds every view by ID and only then
 * calls the private constructor, so a returned binding has no null field. If any view is absent,
 * bind throws instead.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontEditText;
import com.talvavan.lib.base.widget.FontRadioButton;
import com.talvavan.lib.base.widget.FontTextView;

import oms.mmc.fastlist.view.TopBarView;

public final class NameFragmentInputNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontRadioButton radioBtnFemale;

  @NonNull
  public final FontRadioButton radioBtnMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final FontEditText vBirthdayEdt;

  @NonNull
  public final FontTextView vBirthdayTitle;

  @NonNull
  public final FontEditText vFirstNameEdt;

  @NonNull
  public final FontTextView vFirstNameTitle;

  @NonNull
  public final AppCompatImageView vInputBg;

  @NonNull
  public final FontButton vSaveBtn;

  @NonNull
  public final FontEditText vSecondNameCountEdt;

  @NonNull
  public final FontTextView vSecondNameCountTitle;

  @NonNull
  public final TopBarView vTopBarView;

  /**
   * Private, so instances come only from bind after all twelve child lookups have succeeded. That
   * is why no null checks are done here.
   */
  private NameFragmentInputNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontRadioButton radioBtnFemale, @NonNull FontRadioButton radioBtnMale,
      @NonNull RadioGroup rgGender, @NonNull FontEditText vBirthdayEdt,
      @NonNull FontTextView vBirthdayTitle, @NonNull FontEditText vFirstNameEdt,
      @NonNull FontTextView vFirstNameTitle, @NonNull AppCompatImageView vInputBg,
      @NonNull FontButton vSaveBtn, @NonNull FontEditText vSecondNameCountEdt,
      @NonNull FontTextView vSecondNameCountTitle, @NonNull TopBarView vTopBarView) {
    this.rootView = rootView;
    this.radioBtnFemale = radioBtnFemale;
    this.radioBtnMale = radioBtnMale;
    this.rgGender = rgGender;
    this.vBirthdayEdt = vBirthdayEdt;
    this.vBirthdayTitle = vBirthdayTitle;
    this.vFirstNameEdt = vFirstNameEdt;
    this.vFirstNameTitle = vFirstNameTitle;
    this.vInputBg = vInputBg;
    this.vSaveBtn = vSaveBtn;
    this.vSecondNameCountEdt = vSecondNameCountEdt;
    this.vSecondNameCountTitle = vSecondNameCountTitle;
    this.vTopBarView = vTopBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, which is the view to place on
    // screen.
    return rootView;
  }

  @NonNull
  public static NameFragmentInputNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, and that root is what bind receives. parent still supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.name_fragment_input_new, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentInputNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which reports its ID.
    int id;
    // id always holds the last ID tried, so lookups stop at the first absent view and the message
    // names that view. For example, if radio_btn_female is found but radio_btn_male is not, id is
    // R.id.radio_btn_male at the break, and rg_gender onward are never looked up.
    missingId: {
      id = R.id.radio_btn_female;
      FontRadioButton radioBtnFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnFemale == null) {
        break missingId;
      }

      id = R.id.radio_btn_male;
      FontRadioButton radioBtnMale = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnMale == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.vBirthdayEdt;
      FontEditText vBirthdayEdt = ViewBindings.findChildViewById(rootView, id);
      if (vBirthdayEdt == null) {
        break missingId;
      }

      id = R.id.vBirthdayTitle;
      FontTextView vBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.vFirstNameEdt;
      FontEditText vFirstNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (vFirstNameEdt == null) {
        break missingId;
      }

      id = R.id.vFirstNameTitle;
      FontTextView vFirstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (vFirstNameTitle == null) {
        break missingId;
      }

      id = R.id.vInputBg;
      AppCompatImageView vInputBg = ViewBindings.findChildViewById(rootView, id);
      if (vInputBg == null) {
        break missingId;
      }

      id = R.id.vSaveBtn;
      FontButton vSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (vSaveBtn == null) {
        break missingId;
      }

      id = R.id.vSecondNameCountEdt;
      FontEditText vSecondNameCountEdt = ViewBindings.findChildViewById(rootView, id);
      if (vSecondNameCountEdt == null) {
        break missingId;
      }

      id = R.id.vSecondNameCountTitle;
      FontTextView vSecondNameCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSecondNameCountTitle == null) {
        break missingId;
      }

      id = R.id.vTopBarView;
      TopBarView vTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new NameFragmentInputNewBinding((ConstraintLayout) rootView, radioBtnFemale,
          radioBtnMale, rgGender, vBirthdayEdt, vBirthdayTitle, vFirstNameEdt, vFirstNameTitle,
          vInputBg, vSaveBtn, vSecondNameCountEdt, vSecondNameCountTitle, vTopBarView);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message names the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
