/*
 * Holds a typed reference to the one ImageView of the layout name_fragment_item_display_pay_image,
 * alongside the ConstraintLayout root that getRoot returns. inflate creates the view tree and
 * hands the root to bind. bind finds iv_image and calls the private constructor, or throws naming
 * the missing view.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NameFragmentItemDisplayPayImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private NameFragmentItemDisplayPayImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentItemDisplayPayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentItemDisplayPayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root instead of parent.
    // Attaching is then done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.name_fragment_item_display_pay_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentItemDisplayPayImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which reports its ID.
    int id;
    missingId: {
      // There is a single lookup, so a break can only mean iv_image was not found, and the message
      // always names it.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new NameFragmentItemDisplayPayImageBinding((ConstraintLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
