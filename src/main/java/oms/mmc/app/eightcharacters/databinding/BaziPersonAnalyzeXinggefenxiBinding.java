/*
 * Wraps the views of the bazi_person_analyze_xinggefenxi layout so callers reach fourteen child
 * views through typed final fields instead of repeated lookups. Both inflate overloads turn the
 * layout into a view tree and pass its root to bind. bind finds each child by id, casts it, and
 * hands everything to the private constructor; callers that already hold an inflated root call
 * bind directly. The root must be a FrameLayout and every listed id must be present, otherwise
 * bind throws before any instance exists, so a constructed binding never has a null field.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

/**
 * Bazi ViewBinding
 */
public final class BaziPersonAnalyzeXinggefenxiBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; getRoot returns this same reference.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * LinearLayout found under the id of the same name during bind and never reassigned afterwards.
   */
  @NonNull
  public final LinearLayout baZiPersonAnalyzeXingGeFenXiHaoPingView;

  /**
   * Found by its id during bind; the cast there throws ClassCastException if the layout uses a
   * view class that is not a NestedScrollView for this id.
   */
  @NonNull
  public final NestedScrollView baZiPersonAnalyzeXingGeFenXiNestedScrollView;

  /**
   * Non-null like every field here, because bind throws on any missing id before it calls the
   * constructor.
   */
  @NonNull
  public final LinearLayout baZiPersonAnalyzeXingGeFenXiYinXiang;

  /**
   * Bazi ResId : baZiXingGeFenXiTeZheng
   */
  @NonNull
  public final TextView baZiXingGeFenXiTeZheng;

  /**
   * Bazi ResId : baZiXingGeFenXiYS
   */
  @NonNull
  public final TextView baZiXingGeFenXiYS;

  /**
   * Bazi ResId : baZiXingGeFenXiYSJY
   */
  @NonNull
  public final TextView baZiXingGeFenXiYSJY;

  /**
   * Bazi ResId : baZiXingGeFenXiYX
   */
  @NonNull
  public final TextView baZiXingGeFenXiYX;

  /**
   * Bazi ResId : baZiXingGeFenXiYXBX
   */
  @NonNull
  public final TextView baZiXingGeFenXiYXBX;

  /**
   * Bazi ResId : baZiXingGeFenXiYXJY
   */
  @NonNull
  public final TextView baZiXingGeFenXiYXJY;

  /**
   * Bazi ResId : baZiXingGeFenXiYXTitle
   */
  @NonNull
  public final TextView baZiXingGeFenXiYXTitle;

  /**
   * Bazi ResId : baZiXingGeFenXiZSBX
   */
  @NonNull
  public final TextView baZiXingGeFenXiZSBX;

  /**
   * Bazi ResId : baZiXingGeFenXiZSJY
   */
  @NonNull
  public final TextView baZiXingGeFenXiZSJY;

  /**
   * Bazi ResId : baZiXingGeFenXiZSU
   */
  @NonNull
  public final TextView baZiXingGeFenXiZSU;

  /**
   * Bazi ResId : baZiXingGeFenXiZSUTitle
   */
  @NonNull
  public final TextView baZiXingGeFenXiZSUTitle;

  /**
   * Private, so instances come only from bind, which has already found and cast every argument;
   * the constructor itself only stores references and checks nothing.
   */
  private BaziPersonAnalyzeXinggefenxiBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout baZiPersonAnalyzeXingGeFenXiHaoPingView,
      @NonNull NestedScrollView baZiPersonAnalyzeXingGeFenXiNestedScrollView,
      @NonNull LinearLayout baZiPersonAnalyzeXingGeFenXiYinXiang,
      @NonNull TextView baZiXingGeFenXiTeZheng, @NonNull TextView baZiXingGeFenXiYS,
      @NonNull TextView baZiXingGeFenXiYSJY, @NonNull TextView baZiXingGeFenXiYX,
      @NonNull TextView baZiXingGeFenXiYXBX, @NonNull TextView baZiXingGeFenXiYXJY,
      @NonNull TextView baZiXingGeFenXiYXTitle, @NonNull TextView baZiXingGeFenXiZSBX,
      @NonNull TextView baZiXingGeFenXiZSJY, @NonNull TextView baZiXingGeFenXiZSU,
      @NonNull TextView baZiXingGeFenXiZSUTitle) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeXingGeFenXiHaoPingView = baZiPersonAnalyzeXingGeFenXiHaoPingView;
    this.baZiPersonAnalyzeXingGeFenXiNestedScrollView = baZiPersonAnalyzeXingGeFenXiNestedScrollView;
    this.baZiPersonAnalyzeXingGeFenXiYinXiang = baZiPersonAnalyzeXingGeFenXiYinXiang;
    this.baZiXingGeFenXiTeZheng = baZiXingGeFenXiTeZheng;
    this.baZiXingGeFenXiYS = baZiXingGeFenXiYS;
    this.baZiXingGeFenXiYSJY = baZiXingGeFenXiYSJY;
    this.baZiXingGeFenXiYX = baZiXingGeFenXiYX;
    this.baZiXingGeFenXiYXBX = baZiXingGeFenXiYXBX;
    this.baZiXingGeFenXiYXJY = baZiXingGeFenXiYXJY;
    this.baZiXingGeFenXiYXTitle = baZiXingGeFenXiYXTitle;
    this.baZiXingGeFenXiZSBX = baZiXingGeFenXiZSBX;
    this.baZiXingGeFenXiZSJY = baZiXingGeFenXiZSJY;
    this.baZiXingGeFenXiZSU = baZiXingGeFenXiZSU;
    this.baZiXingGeFenXiZSUTitle = baZiXingGeFenXiZSUTitle;
  }

  /**
   * Returns the stored FrameLayout itself, not a copy, so changes made through it show in the live
   * view tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout parameters for the root; the caller must still
   * add the root to a view tree.
   */
  @NonNull
  public static BaziPersonAnalyzeXinggefenxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonAnalyzeXinggefenxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to that
    // container, while false keeps inflate returning the layout's own root rather than the parent;
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.bazi_person_analyze_xinggefenxi, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id still throws even though the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static BaziPersonAnalyzeXinggefenxiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, while the
    // success path returns from inside, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that was not
      // found; the order of these steps therefore decides which id is named when several are
      // absent.
      id = R.id.baZiPersonAnalyzeXingGeFenXiHaoPingView;
      // findChildViewById searches below rootView; the cast throws ClassCastException if a view
      // with this id exists but is not a LinearLayout.
      LinearLayout baZiPersonAnalyzeXingGeFenXiHaoPingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeXingGeFenXiHaoPingView == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeXingGeFenXiNestedScrollView;
      NestedScrollView baZiPersonAnalyzeXingGeFenXiNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeXingGeFenXiNestedScrollView == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeXingGeFenXiYinXiang;
      LinearLayout baZiPersonAnalyzeXingGeFenXiYinXiang = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeXingGeFenXiYinXiang == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiTeZheng;
      TextView baZiXingGeFenXiTeZheng = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baZiXingGeFenXiTeZheng == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiYS;
      TextView baZiXingGeFenXiYS = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baZiXingGeFenXiYS == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiYSJY;
      TextView baZiXingGeFenXiYSJY = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baZiXingGeFenXiYSJY == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiYX;
      TextView baZiXingGeFenXiYX = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baZiXingGeFenXiYX == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiYXBX;
      TextView baZiXingGeFenXiYXBX = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baZiXingGeFenXiYXBX == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiYXJY;
      TextView baZiXingGeFenXiYXJY = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baZiXingGeFenXiYXJY == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiYXTitle;
      TextView baZiXingGeFenXiYXTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baZiXingGeFenXiYXTitle == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiZSBX;
      TextView baZiXingGeFenXiZSBX = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baZiXingGeFenXiZSBX == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiZSJY;
      TextView baZiXingGeFenXiZSJY = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baZiXingGeFenXiZSJY == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiZSU;
      TextView baZiXingGeFenXiZSU = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baZiXingGeFenXiZSU == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiZSUTitle;
      TextView baZiXingGeFenXiZSUTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baZiXingGeFenXiZSUTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; this cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new BaziPersonAnalyzeXinggefenxiBinding((FrameLayout) rootView,
          baZiPersonAnalyzeXingGeFenXiHaoPingView, baZiPersonAnalyzeXingGeFenXiNestedScrollView,
          baZiPersonAnalyzeXingGeFenXiYinXiang, baZiXingGeFenXiTeZheng, baZiXingGeFenXiYS,
          baZiXingGeFenXiYSJY, baZiXingGeFenXiYX, baZiXingGeFenXiYXBX, baZiXingGeFenXiYXJY,
          baZiXingGeFenXiYXTitle, baZiXingGeFenXiZSBX, baZiXingGeFenXiZSJY, baZiXingGeFenXiZSU,
          baZiXingGeFenXiZSUTitle);
    }
    // Resolves the numeric id left from the failed step into its resource name. For example, if
    // baZiXingGeFenXiYS is absent, the sequence stops at that step and the message names
    // R.id.baZiXingGeFenXiYS instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
