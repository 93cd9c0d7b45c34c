/*
 * Binds sixteen views under a ConstraintLayout root, in pairs numbered 1 and 2: family-name and
 * given-name texts, layouts, pinyin views, and wuxing texts. Unlike the other binding classes it
 * has no inflate methods and only binds an existing view, as ActivityAnalysisBinding.bind does
 * with its vNameHorizontalLayout child. bind finds each id in a fixed order and throws on the
 * first one that is absent, so a caller binding a nested view gets the inner id in its error.
 */
package com.talvavan.appqingmingjieming.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

public final class NameDetailsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * familyNameText1 and familyNameText2 come from vFamilyName1 and vFamilyName2; givenNameText1
   * and givenNameText2 likewise come from vGivenName1 and vGivenName2.
   */
  @NonNull
  public final FontTextView familyNameText1;

  @NonNull
  public final FontTextView familyNameText2;

  @NonNull
  public final ConstraintLayout familyNameLayout1;

  @NonNull
  public final ConstraintLayout familyNameLayout2;

  /**
   * The pinyin views are typed as AppCompatTextView while the name and wuxing texts are
   * FontTextView, so code using these fields must match that type.
   */
  @NonNull
  public final AppCompatTextView familyNamePinyin1;

  @NonNull
  public final AppCompatTextView familyNamePinyin2;

  @NonNull
  public final FontTextView givenNameText1;

  @NonNull
  public final FontTextView givenNameText2;

  @NonNull
  public final ConstraintLayout givenNameLayout1;

  @NonNull
  public final ConstraintLayout givenNameLayout2;

  @NonNull
  public final AppCompatTextView givenNamePinyin1;

  @NonNull
  public final AppCompatTextView givenNamePinyin2;

  @NonNull
  public final FontTextView wuxingFamilyName1;

  @NonNull
  public final FontTextView wuxingFamilyName2;

  @NonNull
  public final FontTextView wuxingGivenName1;

  @NonNull
  public final FontTextView wuxingGivenName2;

  /**
   * Private; only bind creates instances, after every lookup has returned a non-null view.
   */
  private NameDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView familyNameText1, @NonNull FontTextView familyNameText2,
      @NonNull ConstraintLayout familyNameLayout1, @NonNull ConstraintLayout familyNameLayout2,
      @NonNull AppCompatTextView familyNamePinyin1, @NonNull AppCompatTextView familyNamePinyin2,
      @NonNull FontTextView givenNameText1, @NonNull FontTextView givenNameText2,
      @NonNull ConstraintLayout givenNameLayout1, @NonNull ConstraintLayout givenNameLayout2,
      @NonNull AppCompatTextView givenNamePinyin1, @NonNull AppCompatTextView givenNamePinyin2,
      @NonNull FontTextView wuxingFamilyName1, @NonNull FontTextView wuxingFamilyName2,
      @NonNull FontTextView wuxingGivenName1, @NonNull FontTextView wuxingGivenName2) {
    this.rootView = rootView;
    this.familyNameText1 = familyNameText1;
    this.familyNameText2 = familyNameText2;
    this.familyNameLayout1 = familyNameLayout1;
    this.familyNameLayout2 = familyNameLayout2;
    this.familyNamePinyin1 = familyNamePinyin1;
    this.familyNamePinyin2 = familyNamePinyin2;
    this.givenNameText1 = givenNameText1;
    this.givenNameText2 = givenNameText2;
    this.givenNameLayout1 = givenNameLayout1;
    this.givenNameLayout2 = givenNameLayout2;
    this.givenNamePinyin1 = givenNamePinyin1;
    this.givenNamePinyin2 = givenNamePinyin2;
    this.wuxingFamilyName1 = wuxingFamilyName1;
    this.wuxingFamilyName2 = wuxingFamilyName2;
    this.wuxingGivenName1 = wuxingGivenName1;
    this.wuxingGivenName2 = wuxingGivenName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches only rootView and its descendants. So when rootView is a child of a
   * larger layout, as vNameHorizontalLayout is, views outside it are not found.
   */
  @NonNull
  public static NameDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error after the block names the one that failed.
    int id;
    missingId: {
      // The order is family texts, family layouts and family pinyin, then the given-name views in
      // the same order, then the four wuxing views. For example, if vFamilyNameLayout2 and
      // vGivenName1 are both absent, the message names vFamilyNameLayout2.
      id = R.id.vFamilyName1;
      FontTextView familyNameText1 = rootView.findViewById(id);
      if (familyNameText1 == null) {
        break missingId;
      }

      id = R.id.vFamilyName2;
      FontTextView familyNameText2 = rootView.findViewById(id);
      if (familyNameText2 == null) {
        break missingId;
      }

      id = R.id.vFamilyNameLayout1;
      ConstraintLayout familyNameLayout1 = rootView.findViewById(id);
      if (familyNameLayout1 == null) {
        break missingId;
      }

      id = R.id.vFamilyNameLayout2;
      ConstraintLayout familyNameLayout2 = rootView.findViewById(id);
      if (familyNameLayout2 == null) {
        break missingId;
      }

      id = R.id.vFamilyNamePinYin1;
      AppCompatTextView familyNamePinyin1 = rootView.findViewById(id);
      if (familyNamePinyin1 == null) {
        break missingId;
      }

      id = R.id.vFamilyNamePinYin2;
      AppCompatTextView familyNamePinyin2 = rootView.findViewById(id);
      if (familyNamePinyin2 == null) {
        break missingId;
      }

      id = R.id.vGivenName1;
      FontTextView givenNameText1 = rootView.findViewById(id);
      if (givenNameText1 == null) {
        break missingId;
      }

      id = R.id.vGivenName2;
      FontTextView givenNameText2 = rootView.findViewById(id);
      if (givenNameText2 == null) {
        break missingId;
      }

      id = R.id.vGivenNameLayout1;
      ConstraintLayout givenNameLayout1 = rootView.findViewById(id);
      if (givenNameLayout1 == null) {
        break missingId;
      }

      id = R.id.vGivenNameLayout2;
      ConstraintLayout givenNameLayout2 = rootView.findViewById(id);
      if (givenNameLayout2 == null) {
        break missingId;
      }

      id = R.id.vGivenNamePinYin1;
      AppCompatTextView givenNamePinyin1 = rootView.findViewById(id);
      if (givenNamePinyin1 == null) {
        break missingId;
      }

      id = R.id.vGivenNamePinYin2;
      AppCompatTextView givenNamePinyin2 = rootView.findViewById(id);
      if (givenNamePinyin2 == null) {
        break missingId;
      }

      id = R.id.vWuxingFamilyName1;
      FontTextView wuxingFamilyName1 = rootView.findViewById(id);
      if (wuxingFamilyName1 == null) {
        break missingId;
      }

      id = R.id.vWuxingFamilyName2;
      FontTextView wuxingFamilyName2 = rootView.findViewById(id);
      if (wuxingFamilyName2 == null) {
        break missingId;
      }

      id = R.id.vWuxingGivenName1;
      FontTextView wuxingGivenName1 = rootView.findViewById(id);
      if (wuxingGivenName1 == null) {
        break missingId;
      }

      id = R.id.vWuxingGivenName2;
      FontTextView wuxingGivenName2 = rootView.findViewById(id);
      if (wuxingGivenName2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view is not a ConstraintLayout, which can happen even
      // after all sixteen lookups pass.
      return new NameDetailsBinding((ConstraintLayout) rootView, familyNameText1, familyNameText2,
          familyNameLayout1, familyNameLayout2, familyNamePinyin1, familyNamePinyin2,
          givenNameText1, givenNameText2, givenNameLayout1, givenNameLayout2, givenNamePinyin1,
          givenNamePinyin2, wuxingFamilyName1, wuxingFamilyName2, wuxingGivenName1,
          wuxingGivenName2);
    }
    // The resulting NullPointerException propagates to the caller unchanged, including through
    // ActivityAnalysisBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
