/*
 * Exposes the views of layout name_fragment_name_detal_popular, whose root is a NestedScrollView,
 * as twenty-six typed final fields so callers avoid repeated findViewById calls and casts. Both
 * inflate overloads end in bind. The one-argument form delegates to the three-argument form, which
 * inflates the layout, attaches it if asked and passes the root to bind. bind looks up each
 * required id in a fixed order and either builds the binding through the private constructor or
 * throws, naming the first id it could not find. The only state is the set of view references,
 * fixed for the binding's lifetime.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.view.FortuneTableView;
import com.talvavan.appqingmingjieming.view.RoundProgressBar;
import com.talvavan.lib.base.widget.FontTextView;

/**
 * Instances come only from bind, since the constructor is private, so every binding that exists
 * has all of its view fields filled.
 */
public final class NameFragmentNameDetalPopularBinding implements ViewBinding {
  /**
   * Kept private so the root is reached through getRoot, which returns it typed as
   * NestedScrollView instead of plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is assigned once in the constructor from the lookup bind made for the
   * matching R.id entry, here DetailPopular_llAges, and none is null in a built binding.
   */
  @NonNull
  public final LinearLayout DetailPopularLlAges;

  @NonNull
  public final LinearLayout DetailPopularLlConstellation;

  @NonNull
  public final LinearLayout DetailPopularLlContent;

  @NonNull
  public final LinearLayout DetailPopularLlGender;

  @NonNull
  public final LinearLayout DetailPopularLlNameYears2;

  @NonNull
  public final LinearLayout DetailPopularLlShengXiao;

  /**
   * Found under DetailPopular_pbGender and declared as RoundProgressBar; if the layout puts a view
   * of an unrelated class at that id, the assignment inside bind throws ClassCastException rather
   * than reporting a missing view.
   */
  @NonNull
  public final RoundProgressBar DetailPopularPbGender;

  /**
   * This and the next four FortuneTableView fields map one-to-one to DetailPopular_tableAges,
   * tableConstellation, tableShengXiao, tableYeas1 and tableYeas2.
   */
  @NonNull
  public final FortuneTableView DetailPopularTableAges;

  @NonNull
  public final FortuneTableView DetailPopularTableConstellation;

  @NonNull
  public final FortuneTableView DetailPopularTableShengXiao;

  @NonNull
  public final FortuneTableView DetailPopularTableYeas1;

  @NonNull
  public final FortuneTableView DetailPopularTableYeas2;

  /**
   * Declared as plain TextView, as are the constellation and ShengXiao titles, while the other
   * text fields use FontTextView; only the declared type's methods are reachable through the field
   * without a cast.
   */
  @NonNull
  public final TextView DetailPopularTvAgesTitle;

  @NonNull
  public final TextView DetailPopularTvConstellationTitle;

  @NonNull
  public final FontTextView DetailPopularTvGenderComment;

  @NonNull
  public final FontTextView DetailPopularTvGenderTipFemale;

  @NonNull
  public final FontTextView DetailPopularTvGenderTipMale;

  @NonNull
  public final FontTextView DetailPopularTvGenderTitle;

  @NonNull
  public final FontTextView DetailPopularTvHearComment;

  @NonNull
  public final FontTextView DetailPopularTvPopularComment;

  @NonNull
  public final TextView DetailPopularTvShengXiaoTitle;

  @NonNull
  public final FontTextView DetailPopularTvUniqueComment;

  @NonNull
  public final FontTextView DetailPopularTvYearsName1;

  @NonNull
  public final FontTextView DetailPopularTvYearsName2;

  /**
   * Bound under name_analysis_title_style, one of the two ids here without the DetailPopular_
   * prefix; the other is vDoubleNameLayout.
   */
  @NonNull
  public final FontTextView nameAnalysisTitleStyle;

  @NonNull
  public final LinearLayout vDoubleNameLayout;

  /**
   * Takes the root and the views in exactly the order bind passes them; since many arguments share
   * a type, a mismatch between this list and the call in bind would still compile but put a view
   * in the wrong field.
   */
  private NameFragmentNameDetalPopularBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout DetailPopularLlAges, @NonNull LinearLayout DetailPopularLlConstellation,
      @NonNull LinearLayout DetailPopularLlContent, @NonNull LinearLayout DetailPopularLlGender,
      @NonNull LinearLayout DetailPopularLlNameYears2,
      @NonNull LinearLayout DetailPopularLlShengXiao,
      @NonNull RoundProgressBar DetailPopularPbGender,
      @NonNull FortuneTableView DetailPopularTableAges,
      @NonNull FortuneTableView DetailPopularTableConstellation,
      @NonNull FortuneTableView DetailPopularTableShengXiao,
      @NonNull FortuneTableView DetailPopularTableYeas1,
      @NonNull FortuneTableView DetailPopularTableYeas2,
      @NonNull TextView DetailPopularTvAgesTitle,
      @NonNull TextView DetailPopularTvConstellationTitle,
      @NonNull FontTextView DetailPopularTvGenderComment,
      @NonNull FontTextView DetailPopularTvGenderTipFemale,
      @NonNull FontTextView DetailPopularTvGenderTipMale,
      @NonNull FontTextView DetailPopularTvGenderTitle,
      @NonNull FontTextView DetailPopularTvHearComment,
      @NonNull FontTextView DetailPopularTvPopularComment,
      @NonNull TextView DetailPopularTvShengXiaoTitle,
      @NonNull FontTextView DetailPopularTvUniqueComment,
      @NonNull FontTextView DetailPopularTvYearsName1,
      @NonNull FontTextView DetailPopularTvYearsName2,
      @NonNull FontTextView nameAnalysisTitleStyle, @NonNull LinearLayout vDoubleNameLayout) {
    this.rootView = rootView;
    this.DetailPopularLlAges = DetailPopularLlAges;
    this.DetailPopularLlConstellation = DetailPopularLlConstellation;
    this.DetailPopularLlContent = DetailPopularLlContent;
    this.DetailPopularLlGender = DetailPopularLlGender;
    this.DetailPopularLlNameYears2 = DetailPopularLlNameYears2;
    this.DetailPopularLlShengXiao = DetailPopularLlShengXiao;
    this.DetailPopularPbGender = DetailPopularPbGender;
    this.DetailPopularTableAges = DetailPopularTableAges;
    this.DetailPopularTableConstellation = DetailPopularTableConstellation;
    this.DetailPopularTableShengXiao = DetailPopularTableShengXiao;
    this.DetailPopularTableYeas1 = DetailPopularTableYeas1;
    this.DetailPopularTableYeas2 = DetailPopularTableYeas2;
    this.DetailPopularTvAgesTitle = DetailPopularTvAgesTitle;
    this.DetailPopularTvConstellationTitle = DetailPopularTvConstellationTitle;
    this.DetailPopularTvGenderComment = DetailPopularTvGenderComment;
    this.DetailPopularTvGenderTipFemale = DetailPopularTvGenderTipFemale;
    this.DetailPopularTvGenderTipMale = DetailPopularTvGenderTipMale;
    this.DetailPopularTvGenderTitle = DetailPopularTvGenderTitle;
    this.DetailPopularTvHearComment = DetailPopularTvHearComment;
    this.DetailPopularTvPopularComment = DetailPopularTvPopularComment;
    this.DetailPopularTvShengXiaoTitle = DetailPopularTvShengXiaoTitle;
    this.DetailPopularTvUniqueComment = DetailPopularTvUniqueComment;
    this.DetailPopularTvYearsName1 = DetailPopularTvYearsName1;
    this.DetailPopularTvYearsName2 = DetailPopularTvYearsName2;
    this.nameAnalysisTitleStyle = nameAnalysisTitleStyle;
    this.vDoubleNameLayout = vDoubleNameLayout;
  }

  /**
   * Returns the same object bind was given, narrowed to NestedScrollView; every call returns that
   * one instance.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds getRoot to a container.
   */
  @NonNull
  public static NameFragmentNameDetalPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the root receives layout params from parent without being
   * attached, then adds it with addView only when attachToParent is true; that case needs a
   * non-null parent because addView is called on it directly.
   */
  @NonNull
  public static NameFragmentNameDetalPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_fragment_name_detal_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Binds any view tree rooted at a NestedScrollView that holds all twenty-six ids, whether just
   * inflated or already on screen. The labeled block missingId lets each failed lookup jump
   * straight past the return to the error path, and id is written before each lookup so it still
   * names the failing one. Example: if DetailPopular_llGender is absent, the first three lookups
   * succeed, the fourth sets id to R.id.DetailPopular_llGender, gets null and breaks, and the
   * exception message ends with that resource's name.
   */
  @NonNull
  public static NameFragmentNameDetalPopularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.DetailPopular_llAges;
      LinearLayout DetailPopularLlAges = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularLlAges == null) {
        break missingId;
      }

      id = R.id.DetailPopular_llConstellation;
      LinearLayout DetailPopularLlConstellation = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularLlConstellation == null) {
        break missingId;
      }

      id = R.id.DetailPopular_llContent;
      LinearLayout DetailPopularLlContent = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularLlContent == null) {
        break missingId;
      }

      id = R.id.DetailPopular_llGender;
      LinearLayout DetailPopularLlGender = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularLlGender == null) {
        break missingId;
      }

      id = R.id.DetailPopular_llNameYears2;
      LinearLayout DetailPopularLlNameYears2 = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularLlNameYears2 == null) {
        break missingId;
      }

      id = R.id.DetailPopular_llShengXiao;
      LinearLayout DetailPopularLlShengXiao = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularLlShengXiao == null) {
        break missingId;
      }

      id = R.id.DetailPopular_pbGender;
      RoundProgressBar DetailPopularPbGender = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularPbGender == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tableAges;
      FortuneTableView DetailPopularTableAges = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTableAges == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tableConstellation;
      FortuneTableView DetailPopularTableConstellation = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTableConstellation == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tableShengXiao;
      FortuneTableView DetailPopularTableShengXiao = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTableShengXiao == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tableYeas1;
      FortuneTableView DetailPopularTableYeas1 = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTableYeas1 == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tableYeas2;
      FortuneTableView DetailPopularTableYeas2 = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTableYeas2 == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tvAgesTitle;
      TextView DetailPopularTvAgesTitle = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTvAgesTitle == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tvConstellationTitle;
      TextView DetailPopularTvConstellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTvConstellationTitle == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tvGenderComment;
      FontTextView DetailPopularTvGenderComment = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTvGenderComment == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tvGenderTipFemale;
      FontTextView DetailPopularTvGenderTipFemale = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTvGenderTipFemale == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tvGenderTipMale;
      FontTextView DetailPopularTvGenderTipMale = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTvGenderTipMale == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tvGenderTitle;
      FontTextView DetailPopularTvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTvGenderTitle == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tvHearComment;
      FontTextView DetailPopularTvHearComment = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTvHearComment == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tvPopularComment;
      FontTextView DetailPopularTvPopularComment = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTvPopularComment == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tvShengXiaoTitle;
      TextView DetailPopularTvShengXiaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTvShengXiaoTitle == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tvUniqueComment;
      FontTextView DetailPopularTvUniqueComment = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTvUniqueComment == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tvYearsName1;
      FontTextView DetailPopularTvYearsName1 = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTvYearsName1 == null) {
        break missingId;
      }

      id = R.id.DetailPopular_tvYearsName2;
      FontTextView DetailPopularTvYearsName2 = ViewBindings.findChildViewById(rootView, id);
      if (DetailPopularTvYearsName2 == null) {
        break missingId;
      }

      id = R.id.name_analysis_title_style;
      FontTextView nameAnalysisTitleStyle = ViewBindings.findChildViewById(rootView, id);
      if (nameAnalysisTitleStyle == null) {
        break missingId;
      }

      id = R.id.vDoubleNameLayout;
      LinearLayout vDoubleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vDoubleNameLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null; the cast requires the root
      // itself to be a NestedScrollView and throws ClassCastException otherwise.
      return new NameFragmentNameDetalPopularBinding((NestedScrollView) rootView,
          DetailPopularLlAges, DetailPopularLlConstellation, DetailPopularLlContent,
          DetailPopularLlGender, DetailPopularLlNameYears2, DetailPopularLlShengXiao,
          DetailPopularPbGender, DetailPopularTableAges, DetailPopularTableConstellation,
          DetailPopularTableShengXiao, DetailPopularTableYeas1, DetailPopularTableYeas2,
          DetailPopularTvAgesTitle, DetailPopularTvConstellationTitle,
          DetailPopularTvGenderComment, DetailPopularTvGenderTipFemale,
          DetailPopularTvGenderTipMale, DetailPopularTvGenderTitle, DetailPopularTvHearComment,
          DetailPopularTvPopularComment, DetailPopularTvShengXiaoTitle,
          DetailPopularTvUniqueComment, DetailPopularTvYearsName1, DetailPopularTvYearsName2,
          nameAnalysisTitleStyle, vDoubleNameLayout);
    }
    // Resolves the int id to its full resource name in package:type/entry form, so the message
    // identifies the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so one missing view makes the whole bind or inflate call
    // fail and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
