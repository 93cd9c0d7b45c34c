/*
 * Binds the three views of the name_activity_analysis_record layout to typed fields under a
 * ConstraintLayout root: a frame container, a top bar and a banner text. inflate builds the tree
 * and passes it to bind. bind looks up each view by id in that fixed order and constructs the
 * binding only when all three are present; otherwise it throws with the missing view's resource
 * name.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

import oms.mmc.fastlist.view.TopBarView;

public final class NameActivityAnalysisRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names keep the capitalised prefix of their layout ids with the underscore dropped,
   * so AnalysisRecord_flContainer becomes AnalysisRecordFlContainer.
   */
  @NonNull
  public final FrameLayout AnalysisRecordFlContainer;

  @NonNull
  public final TopBarView AnalysisRecordTopBar;

  @NonNull
  public final TextView AnalysisRecordTvBanner;

  private NameActivityAnalysisRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout AnalysisRecordFlContainer, @NonNull TopBarView AnalysisRecordTopBar,
      @NonNull TextView AnalysisRecordTvBanner) {
    this.rootView = rootView;
    this.AnalysisRecordFlContainer = AnalysisRecordFlContainer;
    this.AnalysisRecordTopBar = AnalysisRecordTopBar;
    this.AnalysisRecordTvBanner = AnalysisRecordTvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityAnalysisRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityAnalysisRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root itself. When
    // attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.name_activity_analysis_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityAnalysisRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If, say, the banner is absent, the first two lookups pass, id is left at
    // R.id.AnalysisRecord_tvBanner, and the break lands on the exception below.
    missingId: {
      id = R.id.AnalysisRecord_flContainer;
      FrameLayout AnalysisRecordFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (AnalysisRecordFlContainer == null) {
        break missingId;
      }

      id = R.id.AnalysisRecord_topBar;
      TopBarView AnalysisRecordTopBar = ViewBindings.findChildViewById(rootView, id);
      if (AnalysisRecordTopBar == null) {
        break missingId;
      }

      id = R.id.AnalysisRecord_tvBanner;
      TextView AnalysisRecordTvBanner = ViewBindings.findChildViewById(rootView, id);
      if (AnalysisRecordTvBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NameActivityAnalysisRecordBinding((ConstraintLayout) rootView,
          AnalysisRecordFlContainer, AnalysisRecordTopBar, AnalysisRecordTvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
