/*
 * Binds the empty-state layout: an ImageView and two TextViews under a ConstraintLayout root. bind
 * looks up iv_image, tv_tip2 and tv_tips in that order and returns a binding only when all three
 * are found. Otherwise it throws with the first id that is absent. The ids here are the same names
 * used by the error-state layout. Each lookup searches only within this root, so the two layouts'
 * views never mix.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NameLayoutViewstubEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as given; the binding sets no image or text, so callers fill ivImage, tvTip2 and
   * tvTips.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTips;

  private NameLayoutViewstubEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvTip2, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTip2 = tvTip2;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameLayoutViewstubEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameLayoutViewstubEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take the parent's layout params. Attaching is left
    // to the step below, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.name_layout_viewstub_empty, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameLayoutViewstubEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_image;
      // Returns null when rootView is not a ViewGroup, so such a root fails here with iv_image
      // named.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other type.
      return new NameLayoutViewstubEmptyBinding((ConstraintLayout) rootView, ivImage, tvTip2,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
