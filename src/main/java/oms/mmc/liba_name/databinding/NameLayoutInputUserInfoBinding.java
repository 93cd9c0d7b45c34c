/*
 * Binds the name_layout_input_user_info layout, whose root is a ConstraintLayout, to forty public
 * final fields of child views. Control runs from inflate, which inflates the layout detached and
 * optionally adds it to a parent, into bind. bind looks up each child id in turn inside a labeled
 * block and either passes every view to the private constructor or, at the first id not found,
 * throws with that id's resource name. The finished object only holds references and never changes
 * them.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_name.R;

public final class NameLayoutInputUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Row containers. Like every view field here, they are never null once constructed, because bind
   * throws rather than pass a null to the constructor.
   */
  @NonNull
  public final ConstraintLayout CommonUserInfoClBirth;

  @NonNull
  public final ConstraintLayout CommonUserInfoClFamilyName;

  @NonNull
  public final ConstraintLayout CommonUserInfoClFamilyNameCount;

  @NonNull
  public final ConstraintLayout CommonUserInfoClGender;

  @NonNull
  public final ConstraintLayout CommonUserInfoClIsBirthed;

  @NonNull
  public final ConstraintLayout CommonUserInfoClName;

  /**
   * The two text inputs; this class keeps only the references, so reading or validating their text
   * happens in callers.
   */
  @NonNull
  public final EditText CommonUserInfoEtFamilyName;

  @NonNull
  public final EditText CommonUserInfoEtName;

  /**
   * Guidelines are looked up and required like any other view, so removing one from the layout
   * makes bind throw even though no code may touch it.
   */
  @NonNull
  public final Guideline CommonUserInfoGuideLine;

  @NonNull
  public final Guideline CommonUserInfoGuideLine1;

  @NonNull
  public final Guideline CommonUserInfoGuideLine2;

  /**
   * Image views paired with the single/double, male/female and birthed/not-birthed choices; the
   * binding assigns them no state.
   */
  @NonNull
  public final ImageView CommonUserInfoIvCountDouble;

  @NonNull
  public final ImageView CommonUserInfoIvCountSingle;

  @NonNull
  public final ImageView CommonUserInfoIvFemale;

  @NonNull
  public final ImageView CommonUserInfoIvIsBirth;

  @NonNull
  public final ImageView CommonUserInfoIvMale;

  @NonNull
  public final ImageView CommonUserInfoIvNotBirth;

  /**
   * Declared as plain View, so any view class carrying that id satisfies the lookup and no cast
   * can fail for these four.
   */
  @NonNull
  public final View CommonUserInfoLineFamilyNameAndName;

  @NonNull
  public final View CommonUserInfoLineGenderAndBirthday;

  @NonNull
  public final View CommonUserInfoLineGenderCenter;

  @NonNull
  public final View CommonUserInfoLineNameAndGender;

  /**
   * Linear containers matching the image and text views of each choice.
   */
  @NonNull
  public final LinearLayout CommonUserInfoLlCountDoubleLayout;

  @NonNull
  public final LinearLayout CommonUserInfoLlCountSingleLayout;

  @NonNull
  public final LinearLayout CommonUserInfoLlFemaleLayout;

  @NonNull
  public final LinearLayout CommonUserInfoLlIsBirthLayout;

  @NonNull
  public final LinearLayout CommonUserInfoLlMaleLayout;

  @NonNull
  public final LinearLayout CommonUserInfoLlNotBirthLayout;

  /**
   * Text views, both labels and value displays; as with all fields, their content is set
   * elsewhere.
   */
  @NonNull
  public final TextView CommonUserInfoTvBirth;

  @NonNull
  public final TextView CommonUserInfoTvBirthTip;

  @NonNull
  public final TextView CommonUserInfoTvCountDouble;

  @NonNull
  public final TextView CommonUserInfoTvCountSingle;

  @NonNull
  public final TextView CommonUserInfoTvFamilyNameCountTip;

  @NonNull
  public final TextView CommonUserInfoTvFamilyNameTip;

  @NonNull
  public final TextView CommonUserInfoTvFemale;

  @NonNull
  public final TextView CommonUserInfoTvGenderTip;

  @NonNull
  public final TextView CommonUserInfoTvIsBirth;

  @NonNull
  public final TextView CommonUserInfoTvIsBirthedTip;

  @NonNull
  public final TextView CommonUserInfoTvMale;

  @NonNull
  public final TextView CommonUserInfoTvNameTip;

  @NonNull
  public final TextView CommonUserInfoTvNotBirth;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the call
   * in bind exactly: many neighbouring parameters share a type, so swapping two compiles silently
   * and routes the wrong view into a field.
   */
  private NameLayoutInputUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CommonUserInfoClBirth,
      @NonNull ConstraintLayout CommonUserInfoClFamilyName,
      @NonNull ConstraintLayout CommonUserInfoClFamilyNameCount,
      @NonNull ConstraintLayout CommonUserInfoClGender,
      @NonNull ConstraintLayout CommonUserInfoClIsBirthed,
      @NonNull ConstraintLayout CommonUserInfoClName, @NonNull EditText CommonUserInfoEtFamilyName,
      @NonNull EditText CommonUserInfoEtName, @NonNull Guideline CommonUserInfoGuideLine,
      @NonNull Guideline CommonUserInfoGuideLine1, @NonNull Guideline CommonUserInfoGuideLine2,
      @NonNull ImageView CommonUserInfoIvCountDouble, @NonNull ImageView CommonUserInfoIvCountSingle,
      @NonNull ImageView CommonUserInfoIvFemale, @NonNull ImageView CommonUserInfoIvIsBirth,
      @NonNull ImageView CommonUserInfoIvMale, @NonNull ImageView CommonUserInfoIvNotBirth,
      @NonNull View CommonUserInfoLineFamilyNameAndName,
      @NonNull View CommonUserInfoLineGenderAndBirthday,
      @NonNull View CommonUserInfoLineGenderCenter,
      @NonNull View CommonUserInfoLineNameAndGender,
      @NonNull LinearLayout CommonUserInfoLlCountDoubleLayout,
      @NonNull LinearLayout CommonUserInfoLlCountSingleLayout,
      @NonNull LinearLayout CommonUserInfoLlFemaleLayout,
      @NonNull LinearLayout CommonUserInfoLlIsBirthLayout,
      @NonNull LinearLayout CommonUserInfoLlMaleLayout,
      @NonNull LinearLayout CommonUserInfoLlNotBirthLayout, @NonNull TextView CommonUserInfoTvBirth,
      @NonNull TextView CommonUserInfoTvBirthTip, @NonNull TextView CommonUserInfoTvCountDouble,
      @NonNull TextView CommonUserInfoTvCountSingle,
      @NonNull TextView CommonUserInfoTvFamilyNameCountTip,
      @NonNull TextView CommonUserInfoTvFamilyNameTip, @NonNull TextView CommonUserInfoTvFemale,
      @NonNull TextView CommonUserInfoTvGenderTip, @NonNull TextView CommonUserInfoTvIsBirth,
      @NonNull TextView CommonUserInfoTvIsBirthedTip, @NonNull TextView CommonUserInfoTvMale,
      @NonNull TextView CommonUserInfoTvNameTip, @NonNull TextView CommonUserInfoTvNotBirth) {
    this.rootView = rootView;
    this.CommonUserInfoClBirth = CommonUserInfoClBirth;
    this.CommonUserInfoClFamilyName = CommonUserInfoClFamilyName;
    this.CommonUserInfoClFamilyNameCount = CommonUserInfoClFamilyNameCount;
    this.CommonUserInfoClGender = CommonUserInfoClGender;
    this.CommonUserInfoClIsBirthed = CommonUserInfoClIsBirthed;
    this.CommonUserInfoClName = CommonUserInfoClName;
    this.CommonUserInfoEtFamilyName = CommonUserInfoEtFamilyName;
    this.CommonUserInfoEtName = CommonUserInfoEtName;
    this.CommonUserInfoGuideLine = CommonUserInfoGuideLine;
    this.CommonUserInfoGuideLine1 = CommonUserInfoGuideLine1;
    this.CommonUserInfoGuideLine2 = CommonUserInfoGuideLine2;
    this.CommonUserInfoIvCountDouble = CommonUserInfoIvCountDouble;
    this.CommonUserInfoIvCountSingle = CommonUserInfoIvCountSingle;
    this.CommonUserInfoIvFemale = CommonUserInfoIvFemale;
    this.CommonUserInfoIvIsBirth = CommonUserInfoIvIsBirth;
    this.CommonUserInfoIvMale = CommonUserInfoIvMale;
    this.CommonUserInfoIvNotBirth = CommonUserInfoIvNotBirth;
    this.CommonUserInfoLineFamilyNameAndName = CommonUserInfoLineFamilyNameAndName;
    this.CommonUserInfoLineGenderAndBirthday = CommonUserInfoLineGenderAndBirthday;
    this.CommonUserInfoLineGenderCenter = CommonUserInfoLineGenderCenter;
    this.CommonUserInfoLineNameAndGender = CommonUserInfoLineNameAndGender;
    this.CommonUserInfoLlCountDoubleLayout = CommonUserInfoLlCountDoubleLayout;
    this.CommonUserInfoLlCountSingleLayout = CommonUserInfoLlCountSingleLayout;
    this.CommonUserInfoLlFemaleLayout = CommonUserInfoLlFemaleLayout;
    this.CommonUserInfoLlIsBirthLayout = CommonUserInfoLlIsBirthLayout;
    this.CommonUserInfoLlMaleLayout = CommonUserInfoLlMaleLayout;
    this.CommonUserInfoLlNotBirthLayout = CommonUserInfoLlNotBirthLayout;
    this.CommonUserInfoTvBirth = CommonUserInfoTvBirth;
    this.CommonUserInfoTvBirthTip = CommonUserInfoTvBirthTip;
    this.CommonUserInfoTvCountDouble = CommonUserInfoTvCountDouble;
    this.CommonUserInfoTvCountSingle = CommonUserInfoTvCountSingle;
    this.CommonUserInfoTvFamilyNameCountTip = CommonUserInfoTvFamilyNameCountTip;
    this.CommonUserInfoTvFamilyNameTip = CommonUserInfoTvFamilyNameTip;
    this.CommonUserInfoTvFemale = CommonUserInfoTvFemale;
    this.CommonUserInfoTvGenderTip = CommonUserInfoTvGenderTip;
    this.CommonUserInfoTvIsBirth = CommonUserInfoTvIsBirth;
    this.CommonUserInfoTvIsBirthedTip = CommonUserInfoTvIsBirthedTip;
    this.CommonUserInfoTvMale = CommonUserInfoTvMale;
    this.CommonUserInfoTvNameTip = CommonUserInfoTvNameTip;
    this.CommonUserInfoTvNotBirth = CommonUserInfoTvNotBirth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so it is the view to add to a
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static NameLayoutInputUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameLayoutInputUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent instead of the
    // new view when attaching; the layout root is needed for bind, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.name_layout_input_user_info, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; the cast at the end throws
   * ClassCastException otherwise, but only after every lookup has succeeded.
   */
  @NonNull
  public static NameLayoutInputUserInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error thrown below.
    int id;
    // id is reassigned before each lookup so that after a break it still names the view that
    // failed; lookups run in the order shown and stop at the first failure.
    missingId: {
      id = R.id.CommonUserInfo_clBirth;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when the id is absent. Each lookup's result is assigned to a typed local, so
      // a view of the wrong class throws ClassCastException instead of breaking out.
      ConstraintLayout CommonUserInfoClBirth = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoClBirth == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_clFamilyName;
      ConstraintLayout CommonUserInfoClFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoClFamilyName == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_clFamilyNameCount;
      ConstraintLayout CommonUserInfoClFamilyNameCount = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoClFamilyNameCount == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_clGender;
      ConstraintLayout CommonUserInfoClGender = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoClGender == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_clIsBirthed;
      ConstraintLayout CommonUserInfoClIsBirthed = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoClIsBirthed == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_clName;
      ConstraintLayout CommonUserInfoClName = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoClName == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_etFamilyName;
      // The EditText lookups follow the same rule: a view with this id that is not an EditText
      // fails the cast rather than counting as missing.
      EditText CommonUserInfoEtFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoEtFamilyName == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_etName;
      EditText CommonUserInfoEtName = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoEtName == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_guideLine;
      // The three guidelines are checked one by one, so the first absent guideline is the one
      // reported.
      Guideline CommonUserInfoGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoGuideLine == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_guideLine1;
      Guideline CommonUserInfoGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoGuideLine1 == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_guideLine2;
      Guideline CommonUserInfoGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoGuideLine2 == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_ivCountDouble;
      ImageView CommonUserInfoIvCountDouble = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoIvCountDouble == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_ivCountSingle;
      ImageView CommonUserInfoIvCountSingle = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoIvCountSingle == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_ivFemale;
      ImageView CommonUserInfoIvFemale = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoIvFemale == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_ivIsBirth;
      ImageView CommonUserInfoIvIsBirth = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoIvIsBirth == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_ivMale;
      ImageView CommonUserInfoIvMale = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoIvMale == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_ivNotBirth;
      ImageView CommonUserInfoIvNotBirth = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoIvNotBirth == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_lineFamilyNameAndName;
      // No cast is involved for these View-typed locals, so the only failure is absence.
      View CommonUserInfoLineFamilyNameAndName = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoLineFamilyNameAndName == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_lineGenderAndBirthday;
      View CommonUserInfoLineGenderAndBirthday = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoLineGenderAndBirthday == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_lineGenderCenter;
      View CommonUserInfoLineGenderCenter = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoLineGenderCenter == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_lineNameAndGender;
      View CommonUserInfoLineNameAndGender = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoLineNameAndGender == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_llCountDoubleLayout;
      // LinearLayout results are cast like the others; a plain View with this id fails with a
      // ClassCastException, not the missing-view error.
      LinearLayout CommonUserInfoLlCountDoubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoLlCountDoubleLayout == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_llCountSingleLayout;
      LinearLayout CommonUserInfoLlCountSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoLlCountSingleLayout == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_llFemaleLayout;
      LinearLayout CommonUserInfoLlFemaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoLlFemaleLayout == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_llIsBirthLayout;
      LinearLayout CommonUserInfoLlIsBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoLlIsBirthLayout == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_llMaleLayout;
      LinearLayout CommonUserInfoLlMaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoLlMaleLayout == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_llNotBirthLayout;
      LinearLayout CommonUserInfoLlNotBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoLlNotBirthLayout == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvBirth;
      // The thirteen text views come last in the chain, so they are only checked once every
      // earlier view exists.
      TextView CommonUserInfoTvBirth = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvBirth == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvBirthTip;
      TextView CommonUserInfoTvBirthTip = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvBirthTip == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvCountDouble;
      TextView CommonUserInfoTvCountDouble = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvCountDouble == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvCountSingle;
      TextView CommonUserInfoTvCountSingle = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvCountSingle == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvFamilyNameCountTip;
      TextView CommonUserInfoTvFamilyNameCountTip = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvFamilyNameCountTip == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvFamilyNameTip;
      TextView CommonUserInfoTvFamilyNameTip = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvFamilyNameTip == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvFemale;
      TextView CommonUserInfoTvFemale = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvFemale == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvGenderTip;
      TextView CommonUserInfoTvGenderTip = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvGenderTip == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvIsBirth;
      TextView CommonUserInfoTvIsBirth = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvIsBirth == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvIsBirthedTip;
      TextView CommonUserInfoTvIsBirthedTip = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvIsBirthedTip == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvMale;
      TextView CommonUserInfoTvMale = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvMale == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvNameTip;
      TextView CommonUserInfoTvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvNameTip == null) {
        break missingId;
      }

      id = R.id.CommonUserInfo_tvNotBirth;
      TextView CommonUserInfoTvNotBirth = ViewBindings.findChildViewById(rootView, id);
      if (CommonUserInfoTvNotBirth == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned non-null views; the root cast happens here.
      return new NameLayoutInputUserInfoBinding((ConstraintLayout) rootView, CommonUserInfoClBirth,
          CommonUserInfoClFamilyName, CommonUserInfoClFamilyNameCount, CommonUserInfoClGender,
          CommonUserInfoClIsBirthed, CommonUserInfoClName, CommonUserInfoEtFamilyName,
          CommonUserInfoEtName, CommonUserInfoGuideLine, CommonUserInfoGuideLine1,
          CommonUserInfoGuideLine2, CommonUserInfoIvCountDouble, CommonUserInfoIvCountSingle,
          CommonUserInfoIvFemale, CommonUserInfoIvIsBirth, CommonUserInfoIvMale,
          CommonUserInfoIvNotBirth, CommonUserInfoLineFamilyNameAndName,
          CommonUserInfoLineGenderAndBirthday, CommonUserInfoLineGenderCenter,
          CommonUserInfoLineNameAndGender, CommonUserInfoLlCountDoubleLayout,
          CommonUserInfoLlCountSingleLayout, CommonUserInfoLlFemaleLayout,
          CommonUserInfoLlIsBirthLayout, CommonUserInfoLlMaleLayout,
          CommonUserInfoLlNotBirthLayout, CommonUserInfoTvBirth, CommonUserInfoTvBirthTip,
          CommonUserInfoTvCountDouble, CommonUserInfoTvCountSingle,
          CommonUserInfoTvFamilyNameCountTip, CommonUserInfoTvFamilyNameTip, CommonUserInfoTvFemale,
          CommonUserInfoTvGenderTip, CommonUserInfoTvIsBirth, CommonUserInfoTvIsBirthedTip,
          CommonUserInfoTvMale, CommonUserInfoTvNameTip, CommonUserInfoTvNotBirth);
    }
    // Runs only after a break. For example, if the layout lacked CommonUserInfo_etName, every
    // lookup up to etFamilyName succeeds, id then holds R.id.CommonUserInfo_etName, and
    // getResourceName turns it into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing layout content is reported as a NullPointerException whose message carries the
    // resource name of the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
