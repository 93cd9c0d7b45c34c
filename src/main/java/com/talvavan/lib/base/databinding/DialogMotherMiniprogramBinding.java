/*
 * Binds a layout rooted in a ConstraintLayout that holds two AppCompatImageView children, exposed
 * as the public final fields vCloseImg and vImg. inflate builds the view tree and passes it to
 * bind, which looks up the children by ID in a fixed order. The binding is built only once both
 * are found; otherwise bind throws, naming the first ID that was missing.
 */
package com.talvavan.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.R;

public final class DialogMotherMiniprogramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vCloseImg;

  @NonNull
  public final AppCompatImageView vImg;

  private DialogMotherMiniprogramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vCloseImg, @NonNull AppCompatImageView vImg) {
    this.rootView = rootView;
    this.vCloseImg = vCloseImg;
    this.vImg = vImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMotherMiniprogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMotherMiniprogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_mother_miniprogram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMotherMiniprogramBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed; with
      // vCloseImg present and vImg absent, id ends as R.id.vImg.
      id = R.id.vCloseImg;
      AppCompatImageView vCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (vCloseImg == null) {
        break missingId;
      }

      id = R.id.vImg;
      AppCompatImageView vImg = ViewBindings.findChildViewById(rootView, id);
      if (vImg == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogMotherMiniprogramBinding((ConstraintLayout) rootView, vCloseImg, vImg);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
