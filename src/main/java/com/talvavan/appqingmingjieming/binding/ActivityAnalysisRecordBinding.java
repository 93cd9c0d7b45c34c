/*
 * Binds three views of name_activity_analysis_record under a ConstraintLayout root: a FrameLayout,
 * a TopBarView and a TextView. inflate passes the new root to bind, which finds each id and builds
 * the object only when none is absent; otherwise it throws with the first absent id's name.
 */
package com.talvavan.appqingmingjieming.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.appqingmingjieming.R;

import oms.mmc.fastlist.view.TopBarView;

/**
 * View binding for the name analysis record screen.
 */
public final class ActivityAnalysisRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView bannerText;

  private ActivityAnalysisRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TopBarView topBar, @NonNull TextView bannerText) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.topBar = topBar;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.name_activity_analysis_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order flContainer, topBar, bannerText. The first one that returns null
      // ends the block, with id still set to that view's id.
      id = R.id.AnalysisRecord_flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.AnalysisRecord_topBar;
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.AnalysisRecord_tvBanner;
      TextView bannerText = rootView.findViewById(id);
      if (bannerText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAnalysisRecordBinding((ConstraintLayout) rootView, flContainer, topBar,
          bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
