/*
 * Holds references to the three text views of the item_duplicate_name layout, whose root is a
 * ConstraintLayout. inflate builds the views and passes the root to bind. bind looks up vCountTv,
 * vNameTv and vRakingTv in that order. It either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package com.velviria.name.duplicatename.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.name.duplicatename.R;

public final class ItemDuplicateNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vCountTv;

  @NonNull
  public final TextView vNameTv;

  @NonNull
  public final TextView vRakingTv;

  private ItemDuplicateNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vCountTv,
      @NonNull TextView vNameTv, @NonNull TextView vRakingTv) {
    this.rootView = rootView;
    this.vCountTv = vCountTv;
    this.vNameTv = vNameTv;
    this.vRakingTv = vRakingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDuplicateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuplicateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so root is this layout's
    // ConstraintLayout and not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_duplicate_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuplicateNameBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception below reports the first missing view.
    // For example, with vNameTv absent, the message names R.id.vNameTv and vRakingTv is never
    // searched.
    int id;
    missingId: {
      id = R.id.vCountTv;
      TextView vCountTv = ViewBindings.findChildViewById(rootView, id);
      if (vCountTv == null) {
        break missingId;
      }

      id = R.id.vNameTv;
      TextView vNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vNameTv == null) {
        break missingId;
      }

      id = R.id.vRakingTv;
      TextView vRakingTv = ViewBindings.findChildViewById(rootView, id);
      if (vRakingTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemDuplicateNameBinding((ConstraintLayout) rootView, vCountTv, vNameTv,
          vRakingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
