/*
 * Binds the loading-state layout, a ProgressBar and a TextView under a ConstraintLayout root. bind
 * finds pb_loading first, then tv_tips, and throws with the first missing id. It builds the
 * binding only when both views exist. The tv_tips id is also used by the empty and error layouts,
 * but each lookup runs inside its own root.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NameLayoutViewstubLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * pbLoading is stored as found; the binding neither starts nor stops it, and sets no text on
   * tvTips.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvTips;

  private NameLayoutViewstubLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameLayoutViewstubLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameLayoutViewstubLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The root is attached
    // separately below, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.name_layout_viewstub_loading, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameLayoutViewstubLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.pb_loading;
      // If the view with id pb_loading is not a ProgressBar, the assignment throws
      // ClassCastException rather than breaking out.
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new NameLayoutViewstubLoadingBinding((ConstraintLayout) rootView, pbLoading, tvTips);
    }
    // When pb_loading is absent, tv_tips is never looked up, and the message names pb_loading
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
