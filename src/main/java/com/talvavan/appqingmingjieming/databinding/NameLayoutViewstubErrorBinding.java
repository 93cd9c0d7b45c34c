/*
 * Binds the error-state layout, an ImageView and two TextViews under a ConstraintLayout root. bind
 * checks iv_image, tv_tip2 and tv_tips in that order. If one is absent it reports only that first
 * missing id, and if all are present it wraps them. The ids match those of the empty-state layout.
 * Because the lookups stay inside the given root, each binding sees only its own views.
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

public final class NameLayoutViewstubErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding sets no content on ivImage, tvTip2 or tvTips; callers set the image and texts on
   * these fields.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTips;

  private NameLayoutViewstubErrorBinding(@NonNull ConstraintLayout rootView,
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
  public static NameLayoutViewstubErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attaching: the root is returned detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameLayoutViewstubErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params because attachToRoot is false. The
    // explicit addView below attaches the layout root itself when asked.
    View root = inflater.inflate(R.layout.name_layout_viewstub_error, parent, false);
    if (attachToParent) {
      // A NullPointerException results here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameLayoutViewstubErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      // Reached only if iv_image was found. If both tv_tip2 and tv_tips are absent, tv_tip2 is the
      // id reported.
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root found by the inflater is not a ConstraintLayout.
      return new NameLayoutViewstubErrorBinding((ConstraintLayout) rootView, ivImage, tvTip2,
          tvTips);
    }
    // The numeric id becomes its package:type/entry name, so the message names the layout entry
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
