/*
 * Binds the views of the name_activity_analysis layout to typed fields, so callers need no
 * findViewById calls. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each of nineteen required views by id in a fixed order, binds the included name row
 * through NameAnalysisNameHorizontalBinding, and only then calls the private constructor. All
 * fields are final and set once, so an instance always refers to a single tree, and a new tree
 * needs a new bind call. A missing view makes bind throw rather than return a partly filled
 * binding.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.lib.base.widget.tablayout.WeTabLayout;

import oms.mmc.fastlist.view.TopBarView;

public final class NameActivityAnalysisBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached only through getRoot, which narrows
   * the ViewBinding return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final CollapsingToolbarLayout ctlTop;

  @NonNull
  public final WeTabLayout tlTop;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final FontButton tvBottom;

  @NonNull
  public final TopBarView tvTitle;

  @NonNull
  public final FontTextView tvType;

  @NonNull
  public final ConstraintLayout vAnalysisMessagePart1;

  @NonNull
  public final AppCompatImageView vAnalysisNameCollectionIv;

  @NonNull
  public final FontTextView vAnalysisNameLevelTitle;

  @NonNull
  public final FontTextView vAnalysisNameScore;

  @NonNull
  public final FontTextView vAnalysisNameScoreTitle;

  @NonNull
  public final ConstraintLayout vAnalysisTeacherBtn;

  @NonNull
  public final AppCompatImageView vAnalysisTeacherIcon;

  @NonNull
  public final AppCompatImageView vAnalysisTeacherMoreIv;

  @NonNull
  public final FontTextView vAnalysisTeacherTipTv;

  /**
   * Holds the binding of the included name row rather than a plain view, so the row's own views
   * are reached through this object.
   */
  @NonNull
  public final NameAnalysisNameHorizontalBinding vNameHorizontalLayout;

  @NonNull
  public final ConstraintLayout vNameScoreAndTypeLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives as
   * null.
   */
  private NameActivityAnalysisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ViewPager container,
      @NonNull CollapsingToolbarLayout ctlTop, @NonNull WeTabLayout tlTop,
      @NonNull ConstraintLayout topView, @NonNull FontButton tvBottom, @NonNull TopBarView tvTitle,
      @NonNull FontTextView tvType, @NonNull ConstraintLayout vAnalysisMessagePart1,
      @NonNull AppCompatImageView vAnalysisNameCollectionIv,
      @NonNull FontTextView vAnalysisNameLevelTitle, @NonNull FontTextView vAnalysisNameScore,
      @NonNull FontTextView vAnalysisNameScoreTitle, @NonNull ConstraintLayout vAnalysisTeacherBtn,
      @NonNull AppCompatImageView vAnalysisTeacherIcon,
      @NonNull AppCompatImageView vAnalysisTeacherMoreIv,
      @NonNull FontTextView vAnalysisTeacherTipTv,
      @NonNull NameAnalysisNameHorizontalBinding vNameHorizontalLayout,
      @NonNull ConstraintLayout vNameScoreAndTypeLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.ctlTop = ctlTop;
    this.tlTop = tlTop;
    this.topView = topView;
    this.tvBottom = tvBottom;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.vAnalysisMessagePart1 = vAnalysisMessagePart1;
    this.vAnalysisNameCollectionIv = vAnalysisNameCollectionIv;
    this.vAnalysisNameLevelTitle = vAnalysisNameLevelTitle;
    this.vAnalysisNameScore = vAnalysisNameScore;
    this.vAnalysisNameScoreTitle = vAnalysisNameScoreTitle;
    this.vAnalysisTeacherBtn = vAnalysisTeacherBtn;
    this.vAnalysisTeacherIcon = vAnalysisTeacherIcon;
    this.vAnalysisTeacherMoreIv = vAnalysisTeacherMoreIv;
    this.vAnalysisTeacherTipTv = vAnalysisTeacherTipTv;
    this.vNameHorizontalLayout = vNameHorizontalLayout;
    this.vNameScoreAndTypeLayout = vNameScoreAndTypeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root then gets no layout params from a container,
   * and the caller must attach it, for example through setContentView(getRoot()).
   */
  @NonNull
  public static NameActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * inflated root.
   */
  @NonNull
  public static NameActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root for bind. A
    // non-null parent is used only to build layout params for that root, and attaching is done by
    // hand on the next step.
    View root = inflater.inflate(R.layout.name_activity_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's ids, but the root itself must be a
   * CoordinatorLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static NameActivityAnalysisBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the id that failed. For example, if tl_top is absent, the first three lookups pass, id
    // is R.id.tl_top at the break, and the message ends with id/tl_top.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id, instead of throwing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      CollapsingToolbarLayout ctlTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.tl_top;
      WeTabLayout tlTop = ViewBindings.findChildViewById(rootView, id);
      if (tlTop == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      FontButton tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TopBarView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      FontTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vAnalysisMessagePart1;
      ConstraintLayout vAnalysisMessagePart1 = ViewBindings.findChildViewById(rootView, id);
      if (vAnalysisMessagePart1 == null) {
        break missingId;
      }

      id = R.id.vAnalysisNameCollection_iv;
      AppCompatImageView vAnalysisNameCollectionIv = ViewBindings.findChildViewById(rootView, id);
      if (vAnalysisNameCollectionIv == null) {
        break missingId;
      }

      id = R.id.vAnalysisNameLevelTitle;
      FontTextView vAnalysisNameLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (vAnalysisNameLevelTitle == null) {
        break missingId;
      }

      id = R.id.vAnalysisNameScore;
      FontTextView vAnalysisNameScore = ViewBindings.findChildViewById(rootView, id);
      if (vAnalysisNameScore == null) {
        break missingId;
      }

      id = R.id.vAnalysisNameScoreTitle;
      FontTextView vAnalysisNameScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (vAnalysisNameScoreTitle == null) {
        break missingId;
      }

      id = R.id.vAnalysisTeacherBtn;
      ConstraintLayout vAnalysisTeacherBtn = ViewBindings.findChildViewById(rootView, id);
      if (vAnalysisTeacherBtn == null) {
        break missingId;
      }

      id = R.id.vAnalysisTeacherIcon;
      AppCompatImageView vAnalysisTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAnalysisTeacherIcon == null) {
        break missingId;
      }

      id = R.id.vAnalysisTeacherMore_iv;
      AppCompatImageView vAnalysisTeacherMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (vAnalysisTeacherMoreIv == null) {
        break missingId;
      }

      id = R.id.vAnalysisTeacherTip_tv;
      FontTextView vAnalysisTeacherTipTv = ViewBindings.findChildViewById(rootView, id);
      if (vAnalysisTeacherTipTv == null) {
        break missingId;
      }

      id = R.id.vNameHorizontalLayout;
      // Looked up as a plain View because only its subtree matters here. The nested bind below
      // resolves the included layout's own ids under it.
      View vNameHorizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (vNameHorizontalLayout == null) {
        break missingId;
      }
      // The nested binding is built before vNameScoreAndType_layout is looked up, so if it throws,
      // that happens before the last lookup here runs.
      NameAnalysisNameHorizontalBinding binding_vNameHorizontalLayout = NameAnalysisNameHorizontalBinding.bind(vNameHorizontalLayout);

      id = R.id.vNameScoreAndType_layout;
      ConstraintLayout vNameScoreAndTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vNameScoreAndTypeLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast fixes the root type that
      // getRoot promises.
      return new NameActivityAnalysisBinding((CoordinatorLayout) rootView, appBar, container, ctlTop,
          tlTop, topView, tvBottom, tvTitle, tvType, vAnalysisMessagePart1,
          vAnalysisNameCollectionIv, vAnalysisNameLevelTitle, vAnalysisNameScore,
          vAnalysisNameScoreTitle, vAnalysisTeacherBtn, vAnalysisTeacherIcon,
          vAnalysisTeacherMoreIv, vAnalysisTeacherTipTv, binding_vNameHorizontalLayout,
          vNameScoreAndTypeLayout);
    }
    // Runs only after a break, turning the failing id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
