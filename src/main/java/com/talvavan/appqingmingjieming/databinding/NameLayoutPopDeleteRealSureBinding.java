/*
 * Binds a delete-confirmation layout with three TextViews, for cancel, confirm and a tip, under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind finds the three views in that
 * order and throws with the first absent id, so a layout edit that drops or renames one fails when
 * binding, not on first use.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NameLayoutPopDeleteRealSureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding attaches no click handling to tvDeleteCancel or tvDeleteSure, so callers must set
   * it on these fields.
   */
  @NonNull
  public final TextView tvDeleteCancel;

  @NonNull
  public final TextView tvDeleteSure;

  @NonNull
  public final TextView tvDeleteSureTip;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private NameLayoutPopDeleteRealSureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeleteCancel, @NonNull TextView tvDeleteSure,
      @NonNull TextView tvDeleteSureTip) {
    this.rootView = rootView;
    this.tvDeleteCancel = tvDeleteCancel;
    this.tvDeleteSure = tvDeleteSure;
    this.tvDeleteSureTip = tvDeleteSureTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameLayoutPopDeleteRealSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameLayoutPopDeleteRealSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false gives the root the parent's layout params without
    // adding it. The optional add below then attaches exactly the layout root.
    View root = inflater.inflate(R.layout.name_layout_pop_delete_real_sure, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameLayoutPopDeleteRealSureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_delete_cancel;
      // If tv_delete_cancel is absent, the later two lookups are skipped and this id is reported
      // even if they would also fail.
      TextView tvDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_sure;
      TextView tvDeleteSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSure == null) {
        break missingId;
      }

      id = R.id.tv_delete_sure_tip;
      TextView tvDeleteSureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSureTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all three
      // children were found.
      return new NameLayoutPopDeleteRealSureBinding((ConstraintLayout) rootView, tvDeleteCancel,
          tvDeleteSure, tvDeleteSureTip);
    }
    // id here is the last id assigned before the break, which is the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
