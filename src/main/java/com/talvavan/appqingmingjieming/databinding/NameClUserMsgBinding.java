/*
 * Binds the name_cl_user_msg layout to typed fields. The layout has a ConstraintLayout root
 * holding a Button, a FamilyNameLinearLayout, an ImageView and six FontTextViews. inflate builds
 * the view tree, and bind resolves each of the nine children by ID in declaration order before
 * constructing the object. Callers then reach the views through the public final fields instead of
 * calling findViewById themselves. Binding either produces an instance with all nine fields set,
 * or throws NullPointerException for the first ID it cannot find.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FamilyNameLinearLayout;
import com.talvavan.lib.base.widget.FontTextView;

public final class NameClUserMsgBinding implements ViewBinding {
  /**
   * Root ConstraintLayout returned from getRoot. bind casts the passed view to this class, so a
   * different root class raises ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBazi;

  /**
   * Custom layout class from the base widget library. It is looked up like any other view, so the
   * view under diy_family_name must be of this class.
   */
  @NonNull
  public final FamilyNameLinearLayout diyFamilyName;

  @NonNull
  public final ImageView imgForecastbirth;

  @NonNull
  public final FontTextView ivBirthdayIndex;

  @NonNull
  public final FontTextView ivBirthdayLunar;

  @NonNull
  public final FontTextView ivBirthdaySolar;

  @NonNull
  public final FontTextView tvDefault;

  @NonNull
  public final FontTextView tvGender;

  @NonNull
  public final FontTextView tvIsPay;

  private NameClUserMsgBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBazi,
      @NonNull FamilyNameLinearLayout diyFamilyName, @NonNull ImageView imgForecastbirth,
      @NonNull FontTextView ivBirthdayIndex, @NonNull FontTextView ivBirthdayLunar,
      @NonNull FontTextView ivBirthdaySolar, @NonNull FontTextView tvDefault,
      @NonNull FontTextView tvGender, @NonNull FontTextView tvIsPay) {
    this.rootView = rootView;
    this.btnBazi = btnBazi;
    this.diyFamilyName = diyFamilyName;
    this.imgForecastbirth = imgForecastbirth;
    this.ivBirthdayIndex = ivBirthdayIndex;
    this.ivBirthdayLunar = ivBirthdayLunar;
    this.ivBirthdaySolar = ivBirthdaySolar;
    this.tvDefault = tvDefault;
    this.tvGender = tvGender;
    this.tvIsPay = tvIsPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameClUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached, and layout params
    // from the layout's root are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameClUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView call below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.name_cl_user_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameClUserMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The block body returns on success, so the code after it runs only after a break. At that
    // point id names the first missing child.
    missingId: {
      id = R.id.btn_bazi;
      // findChildViewById returns a generic type, so a view found under btn_bazi that is not a
      // Button fails here with ClassCastException rather than at a later use.
      Button btnBazi = ViewBindings.findChildViewById(rootView, id);
      if (btnBazi == null) {
        break missingId;
      }

      id = R.id.diy_family_name;
      FamilyNameLinearLayout diyFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (diyFamilyName == null) {
        break missingId;
      }

      id = R.id.img_forecastbirth;
      ImageView imgForecastbirth = ViewBindings.findChildViewById(rootView, id);
      if (imgForecastbirth == null) {
        break missingId;
      }

      id = R.id.iv_birthday_index;
      FontTextView ivBirthdayIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayIndex == null) {
        break missingId;
      }

      id = R.id.iv_birthday_lunar;
      FontTextView ivBirthdayLunar = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayLunar == null) {
        break missingId;
      }

      id = R.id.iv_birthday_solar;
      FontTextView ivBirthdaySolar = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdaySolar == null) {
        break missingId;
      }

      id = R.id.tv_default;
      FontTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      FontTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // The resource name is tv_isPay, with a capital P, while the field drops the underscore:
      // tv_isPay becomes tvIsPay.
      id = R.id.tv_isPay;
      FontTextView tvIsPay = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPay == null) {
        break missingId;
      }

      return new NameClUserMsgBinding((ConstraintLayout) rootView, btnBazi, diyFamilyName,
          imgForecastbirth, ivBirthdayIndex, ivBirthdayLunar, ivBirthdaySolar, tvDefault, tvGender,
          tvIsPay);
    }
    // Turns the numeric ID into its package:type/entry name so the exception message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
