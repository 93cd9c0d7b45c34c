/*
 * Holds typed references to the four views of the layout
 * name_view_part_common_select_type_character: two EditTexts and two TextViews under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up each view by ID inside
 * the given root and throws if any is absent, so a returned instance has all four fields set.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_name.R;

/**
 * The fields are assigned once in the private constructor, and instances come only from bind.
 */
public final class NameViewPartCommonSelectTypeCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText CommonSelectTypeCharacterEtFirstChar;

  @NonNull
  public final EditText CommonSelectTypeCharacterEtSecondChar;

  @NonNull
  public final TextView CommonSelectTypeCharacterTvFamilyName;

  @NonNull
  public final TextView CommonSelectTypeCharacterTvSubTitle;

  private NameViewPartCommonSelectTypeCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText CommonSelectTypeCharacterEtFirstChar,
      @NonNull EditText CommonSelectTypeCharacterEtSecondChar,
      @NonNull TextView CommonSelectTypeCharacterTvFamilyName,
      @NonNull TextView CommonSelectTypeCharacterTvSubTitle) {
    this.rootView = rootView;
    this.CommonSelectTypeCharacterEtFirstChar = CommonSelectTypeCharacterEtFirstChar;
    this.CommonSelectTypeCharacterEtSecondChar = CommonSelectTypeCharacterEtSecondChar;
    this.CommonSelectTypeCharacterTvFamilyName = CommonSelectTypeCharacterTvFamilyName;
    this.CommonSelectTypeCharacterTvSubTitle = CommonSelectTypeCharacterTvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params from the root's XML are not applied.
   */
  @NonNull
  public static NameViewPartCommonSelectTypeCharacterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameViewPartCommonSelectTypeCharacterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards, so bind receives the layout's own
    // root rather than the parent. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.name_view_part_common_select_type_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in declaration order. id always holds the ID tried last, so on failure it
   * names the first view that was not found.
   */
  @NonNull
  public static NameViewPartCommonSelectTypeCharacterBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, break missingId skips the return and jumps to the error path.
    missingId: {
      id = R.id.CommonSelectTypeCharacter_etFirstChar;
      EditText CommonSelectTypeCharacterEtFirstChar = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeCharacterEtFirstChar == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeCharacter_etSecondChar;
      EditText CommonSelectTypeCharacterEtSecondChar = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeCharacterEtSecondChar == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeCharacter_tvFamilyName;
      TextView CommonSelectTypeCharacterTvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeCharacterTvFamilyName == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeCharacter_tvSubTitle;
      TextView CommonSelectTypeCharacterTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeCharacterTvSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new NameViewPartCommonSelectTypeCharacterBinding((ConstraintLayout) rootView,
          CommonSelectTypeCharacterEtFirstChar, CommonSelectTypeCharacterEtSecondChar,
          CommonSelectTypeCharacterTvFamilyName, CommonSelectTypeCharacterTvSubTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
