/*
 * Binds the name_cl_top_bar_white layout's ConstraintLayout root, two ImageViews and two
 * TextViews, a title and a right-side text, to typed fields. Unlike the gradient bar binding, it
 * has no left TextView. Either inflate overload, or a direct call to bind, produces an instance by
 * looking up the four children by ID. A missing child ends binding with a NullPointerException
 * naming that ID.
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

public final class NameClTopBarWhiteBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled by casting the view given to bind, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvTopRight;

  private NameClTopBarWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopLeft, @NonNull ImageView ivTopRight, @NonNull TextView tvBarTitle,
      @NonNull TextView tvTopRight) {
    this.rootView = rootView;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.tvBarTitle = tvBarTitle;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameClTopBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameClTopBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below. When it is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.name_cl_top_bar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameClTopBarWhiteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID being searched for.
    // For example, a missing tv_bar_title leaves id at R.id.tv_bar_title, and the checks for
    // tv_top_right never run.
    missingId: {
      id = R.id.iv_top_left;
      ImageView ivTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null, so every field of the new
      // object is set.
      return new NameClTopBarWhiteBinding((ConstraintLayout) rootView, ivTopLeft, ivTopRight,
          tvBarTitle, tvTopRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
