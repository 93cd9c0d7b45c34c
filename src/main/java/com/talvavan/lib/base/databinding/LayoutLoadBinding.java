/*
 * Binds a LinearLayout-rooted loading layout that holds a ProgressBar and a TextView, exposed as
 * fslpLoading and fslpTvLoad. inflate builds the tree, optionally adds it to a parent, and then
 * calls bind. bind finds the two children by ID, progress bar first, and either returns a complete
 * binding or throws NullPointerException naming the missing ID.
 */
package com.talvavan.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.R;

public final class LayoutLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar fslpLoading;

  @NonNull
  public final TextView fslpTvLoad;

  private LayoutLoadBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar fslpLoading,
      @NonNull TextView fslpTvLoad) {
    this.rootView = rootView;
    this.fslpLoading = fslpLoading;
    this.fslpTvLoad = fslpTvLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the optional addView below stays the only place the root
    // joins a parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: if both children are absent, only
      // fslp_loading is named, because the search stops at the first null.
      id = R.id.fslp_loading;
      ProgressBar fslpLoading = ViewBindings.findChildViewById(rootView, id);
      if (fslpLoading == null) {
        break missingId;
      }

      id = R.id.fslp_tv_load;
      TextView fslpTvLoad = ViewBindings.findChildViewById(rootView, id);
      if (fslpTvLoad == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of the wrong type throws
      // ClassCastException only when both children exist.
      return new LayoutLoadBinding((LinearLayout) rootView, fslpLoading, fslpTvLoad);
    }
    // id still holds the ID of the failed lookup, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
