/*
 * Binds twelve views of name_fragment_input_new under a ConstraintLayout root: two radio buttons
 * and their RadioGroup, three edit fields with their titles, a background image, a save button and
 * a top bar. inflate creates the layout and passes its root to bind. bind finds each id in a fixed
 * order and either returns the filled binding or throws, naming the first id it could not find.
 */
package com.talvavan.appqingmingjieming.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontEditText;
import com.talvavan.lib.base.widget.FontRadioButton;
import com.talvavan.lib.base.widget.FontTextView;

import oms.mmc.fastlist.view.TopBarView;

/**
 * View binding for the name input screen.
 */
public final class FragmentInputNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * femaleRadio and maleRadio are looked up from the root independently of genderGroup; bind does
   * not check that they sit inside that group.
   */
  @NonNull
  public final FontRadioButton femaleRadio;

  @NonNull
  public final FontRadioButton maleRadio;

  @NonNull
  public final RadioGroup genderGroup;

  /**
   * Some field names differ from their ids: birthdayEdit is vBirthdayEdt, secondNameCountEdit is
   * vSecondNameCountEdt and saveButton is vSaveBtn.
   */
  @NonNull
  public final FontEditText birthdayEdit;

  @NonNull
  public final FontTextView birthdayTitle;

  @NonNull
  public final FontEditText firstNameEdit;

  @NonNull
  public final FontTextView firstNameTitle;

  @NonNull
  public final AppCompatImageView inputBg;

  @NonNull
  public final FontButton saveButton;

  @NonNull
  public final FontEditText secondNameCountEdit;

  @NonNull
  public final FontTextView secondNameCountTitle;

  @NonNull
  public final TopBarView topBarView;

  private FragmentInputNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontRadioButton femaleRadio, @NonNull FontRadioButton maleRadio,
      @NonNull RadioGroup genderGroup, @NonNull FontEditText birthdayEdit,
      @NonNull FontTextView birthdayTitle, @NonNull FontEditText firstNameEdit,
      @NonNull FontTextView firstNameTitle, @NonNull AppCompatImageView inputBg,
      @NonNull FontButton saveButton, @NonNull FontEditText secondNameCountEdit,
      @NonNull FontTextView secondNameCountTitle, @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.genderGroup = genderGroup;
    this.birthdayEdit = birthdayEdit;
    this.birthdayTitle = birthdayTitle;
    this.firstNameEdit = firstNameEdit;
    this.firstNameTitle = firstNameTitle;
    this.inputBg = inputBg;
    this.saveButton = saveButton;
    this.secondNameCountEdit = secondNameCountEdit;
    this.secondNameCountTitle = secondNameCountTitle;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false and applied afterwards through addView, so the
    // returned root is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.name_fragment_input_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputNewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path below can name it.
    int id;
    missingId: {
      // The gender views are checked first, so a layout lacking radio_btn_female reports that id
      // even if later ids are also absent.
      id = R.id.radio_btn_female;
      FontRadioButton femaleRadio = rootView.findViewById(id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.radio_btn_male;
      FontRadioButton maleRadio = rootView.findViewById(id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup genderGroup = rootView.findViewById(id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.vBirthdayEdt;
      FontEditText birthdayEdit = rootView.findViewById(id);
      if (birthdayEdit == null) {
        break missingId;
      }

      id = R.id.vBirthdayTitle;
      FontTextView birthdayTitle = rootView.findViewById(id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.vFirstNameEdt;
      FontEditText firstNameEdit = rootView.findViewById(id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.vFirstNameTitle;
      FontTextView firstNameTitle = rootView.findViewById(id);
      if (firstNameTitle == null) {
        break missingId;
      }

      id = R.id.vInputBg;
      AppCompatImageView inputBg = rootView.findViewById(id);
      if (inputBg == null) {
        break missingId;
      }

      id = R.id.vSaveBtn;
      FontButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.vSecondNameCountEdt;
      FontEditText secondNameCountEdit = rootView.findViewById(id);
      if (secondNameCountEdit == null) {
        break missingId;
      }

      id = R.id.vSecondNameCountTitle;
      FontTextView secondNameCountTitle = rootView.findViewById(id);
      if (secondNameCountTitle == null) {
        break missingId;
      }

      id = R.id.vTopBarView;
      TopBarView topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentInputNewBinding((ConstraintLayout) rootView, femaleRadio, maleRadio,
          genderGroup, birthdayEdit, birthdayTitle, firstNameEdit, firstNameTitle, inputBg,
          saveButton, secondNameCountEdit, secondNameCountTitle, topBarView);
    }
    // getResourceName gives the full resource name of the failed id for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
