/*
 * Binds the name_analysis_name_horizontal layout, whose ConstraintLayout root holds sixteen views
 * in numbered pairs. Each of the eight field groups ends in 1 and 2: family-name and given-name
 * FontTextViews, their ConstraintLayouts, their AppCompatTextView pinyin views, and four
 * FontTextViews whose names start with vWuxing. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up all sixteen ids in declaration order and builds the binding only
 * if each one resolves. Otherwise it throws a NullPointerException naming the first id that found
 * no view.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

public final class NameAnalysisNameHorizontalBinding implements ViewBinding {
  /**
   * The layout root handed back by getRoot; the sixteen public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FontTextView comes from the app's own widget library; findChildViewById returns it typed by
   * the declared variable, so a view with this id but a different class would fail at the
   * assignment with ClassCastException.
   */
  @NonNull
  public final FontTextView vFamilyName1;

  @NonNull
  public final FontTextView vFamilyName2;

  /**
   * These layout fields are found by their own ids; bind does not check which text views, if any,
   * they contain.
   */
  @NonNull
  public final ConstraintLayout vFamilyNameLayout1;

  @NonNull
  public final ConstraintLayout vFamilyNameLayout2;

  /**
   * The pinyin fields are AppCompatTextView while the name fields are FontTextView. A layout
   * change must keep each id on a view of the matching class.
   */
  @NonNull
  public final AppCompatTextView vFamilyNamePinYin1;

  @NonNull
  public final AppCompatTextView vFamilyNamePinYin2;

  @NonNull
  public final FontTextView vGivenName1;

  @NonNull
  public final FontTextView vGivenName2;

  @NonNull
  public final ConstraintLayout vGivenNameLayout1;

  @NonNull
  public final ConstraintLayout vGivenNameLayout2;

  @NonNull
  public final AppCompatTextView vGivenNamePinYin1;

  @NonNull
  public final AppCompatTextView vGivenNamePinYin2;

  /**
   * The four vWuxing fields repeat the 1 and 2 numbering of the family-name and given-name fields.
   */
  @NonNull
  public final FontTextView vWuxingFamilyName1;

  @NonNull
  public final FontTextView vWuxingFamilyName2;

  @NonNull
  public final FontTextView vWuxingGivenName1;

  @NonNull
  public final FontTextView vWuxingGivenName2;

  private NameAnalysisNameHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView vFamilyName1, @NonNull FontTextView vFamilyName2,
      @NonNull ConstraintLayout vFamilyNameLayout1, @NonNull ConstraintLayout vFamilyNameLayout2,
      @NonNull AppCompatTextView vFamilyNamePinYin1,
      @NonNull AppCompatTextView vFamilyNamePinYin2, @NonNull FontTextView vGivenName1,
      @NonNull FontTextView vGivenName2, @NonNull ConstraintLayout vGivenNameLayout1,
      @NonNull ConstraintLayout vGivenNameLayout2,
      @NonNull AppCompatTextView vGivenNamePinYin1, @NonNull AppCompatTextView vGivenNamePinYin2,
      @NonNull FontTextView vWuxingFamilyName1, @NonNull FontTextView vWuxingFamilyName2,
      @NonNull FontTextView vWuxingGivenName1, @NonNull FontTextView vWuxingGivenName2) {
    this.rootView = rootView;
    this.vFamilyName1 = vFamilyName1;
    this.vFamilyName2 = vFamilyName2;
    this.vFamilyNameLayout1 = vFamilyNameLayout1;
    this.vFamilyNameLayout2 = vFamilyNameLayout2;
    this.vFamilyNamePinYin1 = vFamilyNamePinYin1;
    this.vFamilyNamePinYin2 = vFamilyNamePinYin2;
    this.vGivenName1 = vGivenName1;
    this.vGivenName2 = vGivenName2;
    this.vGivenNameLayout1 = vGivenNameLayout1;
    this.vGivenNameLayout2 = vGivenNameLayout2;
    this.vGivenNamePinYin1 = vGivenNamePinYin1;
    this.vGivenNamePinYin2 = vGivenNamePinYin2;
    this.vWuxingFamilyName1 = vWuxingFamilyName1;
    this.vWuxingFamilyName2 = vWuxingFamilyName2;
    this.vWuxingGivenName1 = vWuxingGivenName1;
    this.vWuxingGivenName2 = vWuxingGivenName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameAnalysisNameHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameAnalysisNameHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent. The
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.name_analysis_name_horizontal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameAnalysisNameHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id still set to the failing id.
    missingId: {
      // Lookups go in declaration order, so only the first missing id is reported. If
      // vGivenNamePinYin2 were the only absent id, eleven lookups would succeed first and the
      // exception would name vGivenNamePinYin2.
      id = R.id.vFamilyName1;
      FontTextView vFamilyName1 = ViewBindings.findChildViewById(rootView, id);
      if (vFamilyName1 == null) {
        break missingId;
      }

      id = R.id.vFamilyName2;
      FontTextView vFamilyName2 = ViewBindings.findChildViewById(rootView, id);
      if (vFamilyName2 == null) {
        break missingId;
      }

      id = R.id.vFamilyNameLayout1;
      ConstraintLayout vFamilyNameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (vFamilyNameLayout1 == null) {
        break missingId;
      }

      id = R.id.vFamilyNameLayout2;
      ConstraintLayout vFamilyNameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (vFamilyNameLayout2 == null) {
        break missingId;
      }

      id = R.id.vFamilyNamePinYin1;
      AppCompatTextView vFamilyNamePinYin1 = ViewBindings.findChildViewById(rootView, id);
      if (vFamilyNamePinYin1 == null) {
        break missingId;
      }

      id = R.id.vFamilyNamePinYin2;
      AppCompatTextView vFamilyNamePinYin2 = ViewBindings.findChildViewById(rootView, id);
      if (vFamilyNamePinYin2 == null) {
        break missingId;
      }

      id = R.id.vGivenName1;
      FontTextView vGivenName1 = ViewBindings.findChildViewById(rootView, id);
      if (vGivenName1 == null) {
        break missingId;
      }

      id = R.id.vGivenName2;
      FontTextView vGivenName2 = ViewBindings.findChildViewById(rootView, id);
      if (vGivenName2 == null) {
        break missingId;
      }

      id = R.id.vGivenNameLayout1;
      ConstraintLayout vGivenNameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (vGivenNameLayout1 == null) {
        break missingId;
      }

      id = R.id.vGivenNameLayout2;
      ConstraintLayout vGivenNameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (vGivenNameLayout2 == null) {
        break missingId;
      }

      id = R.id.vGivenNamePinYin1;
      AppCompatTextView vGivenNamePinYin1 = ViewBindings.findChildViewById(rootView, id);
      if (vGivenNamePinYin1 == null) {
        break missingId;
      }

      id = R.id.vGivenNamePinYin2;
      AppCompatTextView vGivenNamePinYin2 = ViewBindings.findChildViewById(rootView, id);
      if (vGivenNamePinYin2 == null) {
        break missingId;
      }

      id = R.id.vWuxingFamilyName1;
      FontTextView vWuxingFamilyName1 = ViewBindings.findChildViewById(rootView, id);
      if (vWuxingFamilyName1 == null) {
        break missingId;
      }

      id = R.id.vWuxingFamilyName2;
      FontTextView vWuxingFamilyName2 = ViewBindings.findChildViewById(rootView, id);
      if (vWuxingFamilyName2 == null) {
        break missingId;
      }

      id = R.id.vWuxingGivenName1;
      FontTextView vWuxingGivenName1 = ViewBindings.findChildViewById(rootView, id);
      if (vWuxingGivenName1 == null) {
        break missingId;
      }

      // Last of the sixteen lookups; passing it is the only way to reach the constructor below.
      id = R.id.vWuxingGivenName2;
      FontTextView vWuxingGivenName2 = ViewBindings.findChildViewById(rootView, id);
      if (vWuxingGivenName2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new NameAnalysisNameHorizontalBinding((ConstraintLayout) rootView, vFamilyName1,
          vFamilyName2, vFamilyNameLayout1, vFamilyNameLayout2, vFamilyNamePinYin1,
          vFamilyNamePinYin2, vGivenName1, vGivenName2, vGivenNameLayout1, vGivenNameLayout2,
          vGivenNamePinYin1, vGivenNamePinYin2, vWuxingFamilyName1, vWuxingFamilyName2,
          vWuxingGivenName1, vWuxingGivenName2);
    }
    // Turns the int id into its package:type/entry name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
