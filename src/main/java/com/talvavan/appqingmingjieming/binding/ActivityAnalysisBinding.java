/*
 * Binds the nineteen named views of name_activity_analysis, whose root must be a
 * CoordinatorLayout, into one object of final fields. Either inflate overload inflates that layout
 * and passes the root to bind. bind looks up each id under the root in a fixed order and builds
 * the object only when all of them are found. The child vNameHorizontalLayout is not kept as a
 * plain view but handed to NameDetailsBinding.bind, so this binding also depends on every id that
 * class requires.
 */
package com.talvavan.appqingmingjieming.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.lib.base.widget.tablayout.WeTabLayout;

import oms.mmc.fastlist.view.TopBarView;

/**
 * View binding for the name analysis screen.
 */
public final class ActivityAnalysisBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as the CoordinatorLayout that bind
   * casts the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Some field names differ from their ids: bottomButton is tv_bottom, titleBar is tv_title,
   * typeText is tv_type, topTabLayout is tl_top and collapsingToolbar is ctl_top.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final WeTabLayout topTabLayout;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final FontButton bottomButton;

  @NonNull
  public final TopBarView titleBar;

  @NonNull
  public final FontTextView typeText;

  @NonNull
  public final ConstraintLayout analysisMessagePart1;

  @NonNull
  public final AppCompatImageView nameCollectionIcon;

  @NonNull
  public final FontTextView nameLevelTitle;

  @NonNull
  public final FontTextView nameScore;

  @NonNull
  public final FontTextView nameScoreTitle;

  @NonNull
  public final ConstraintLayout teacherButton;

  @NonNull
  public final AppCompatImageView teacherIcon;

  @NonNull
  public final AppCompatImageView teacherMoreIcon;

  @NonNull
  public final FontTextView teacherTipText;

  /**
   * Holds a nested binding over the vNameHorizontalLayout view rather than the view itself; its
   * own fields give access to the views inside.
   */
  @NonNull
  public final NameDetailsBinding nameHorizontalLayout;

  @NonNull
  public final ConstraintLayout nameScoreAndTypeLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAnalysisBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ViewPager container, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull WeTabLayout topTabLayout, @NonNull ConstraintLayout topView,
      @NonNull FontButton bottomButton, @NonNull TopBarView titleBar,
      @NonNull FontTextView typeText, @NonNull ConstraintLayout analysisMessagePart1,
      @NonNull AppCompatImageView nameCollectionIcon, @NonNull FontTextView nameLevelTitle,
      @NonNull FontTextView nameScore, @NonNull FontTextView nameScoreTitle,
      @NonNull ConstraintLayout teacherButton, @NonNull AppCompatImageView teacherIcon,
      @NonNull AppCompatImageView teacherMoreIcon, @NonNull FontTextView teacherTipText,
      @NonNull NameDetailsBinding nameHorizontalLayout,
      @NonNull ConstraintLayout nameScoreAndTypeLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.collapsingToolbar = collapsingToolbar;
    this.topTabLayout = topTabLayout;
    this.topView = topView;
    this.bottomButton = bottomButton;
    this.titleBar = titleBar;
    this.typeText = typeText;
    this.analysisMessagePart1 = analysisMessagePart1;
    this.nameCollectionIcon = nameCollectionIcon;
    this.nameLevelTitle = nameLevelTitle;
    this.nameScore = nameScore;
    this.nameScoreTitle = nameScoreTitle;
    this.teacherButton = teacherButton;
    this.teacherIcon = teacherIcon;
    this.teacherMoreIcon = teacherMoreIcon;
    this.teacherTipText = teacherTipText;
    this.nameHorizontalLayout = nameHorizontalLayout;
    this.nameScoreAndTypeLayout = nameScoreAndTypeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that was passed to bind, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment off and then attached through addView, so the parent
    // can supply layout parameters while the layout's own root is still returned. Passing true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.name_activity_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view that was not
    // found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below. The checks
    // run in order, so if both tv_bottom and tv_title are absent, the message names tv_bottom.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.tl_top;
      WeTabLayout topTabLayout = rootView.findViewById(id);
      if (topTabLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      FontButton bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TopBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_type;
      FontTextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.vAnalysisMessagePart1;
      ConstraintLayout analysisMessagePart1 = rootView.findViewById(id);
      if (analysisMessagePart1 == null) {
        break missingId;
      }

      id = R.id.vAnalysisNameCollection_iv;
      AppCompatImageView nameCollectionIcon = rootView.findViewById(id);
      if (nameCollectionIcon == null) {
        break missingId;
      }

      id = R.id.vAnalysisNameLevelTitle;
      FontTextView nameLevelTitle = rootView.findViewById(id);
      if (nameLevelTitle == null) {
        break missingId;
      }

      id = R.id.vAnalysisNameScore;
      FontTextView nameScore = rootView.findViewById(id);
      if (nameScore == null) {
        break missingId;
      }

      id = R.id.vAnalysisNameScoreTitle;
      FontTextView nameScoreTitle = rootView.findViewById(id);
      if (nameScoreTitle == null) {
        break missingId;
      }

      id = R.id.vAnalysisTeacherBtn;
      ConstraintLayout teacherButton = rootView.findViewById(id);
      if (teacherButton == null) {
        break missingId;
      }

      id = R.id.vAnalysisTeacherIcon;
      AppCompatImageView teacherIcon = rootView.findViewById(id);
      if (teacherIcon == null) {
        break missingId;
      }

      id = R.id.vAnalysisTeacherMore_iv;
      AppCompatImageView teacherMoreIcon = rootView.findViewById(id);
      if (teacherMoreIcon == null) {
        break missingId;
      }

      id = R.id.vAnalysisTeacherTip_tv;
      FontTextView teacherTipText = rootView.findViewById(id);
      if (teacherTipText == null) {
        break missingId;
      }

      id = R.id.vNameHorizontalLayout;
      View vNameHorizontalLayout = rootView.findViewById(id);
      if (vNameHorizontalLayout == null) {
        break missingId;
      }
      // NameDetailsBinding.bind throws its own NullPointerException for an absent inner view. That
      // exception is not caught here and names the inner id, not vNameHorizontalLayout.
      NameDetailsBinding nameHorizontalLayout = NameDetailsBinding.bind(vNameHorizontalLayout);

      id = R.id.vNameScoreAndType_layout;
      ConstraintLayout nameScoreAndTypeLayout = rootView.findViewById(id);
      if (nameScoreAndTypeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CoordinatorLayout,
      // even when every id was found.
      return new ActivityAnalysisBinding((CoordinatorLayout) rootView, appBar, container,
          collapsingToolbar, topTabLayout, topView, bottomButton, titleBar, typeText,
          analysisMessagePart1, nameCollectionIcon, nameLevelTitle, nameScore, nameScoreTitle,
          teacherButton, teacherIcon, teacherMoreIcon, teacherTipText, nameHorizontalLayout,
          nameScoreAndTypeLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // for example a name ending in id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
