/*
 * Wraps one order row layout so callers reach its views through final fields instead of repeated
 * lookups. inflate builds the view tree from name_fragment_item_order and hands its root to bind.
 * bind finds the four required children by id and passes them to the private constructor. Since
 * bind is the only way to get an instance, every field is non-null once one exists, and a layout
 * missing any id fails at bind time rather than at first use.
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

public final class NameFragmentItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDividerBottom;

  private NameFragmentItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrderId, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vDividerBottom) {
    this.rootView = rootView;
    this.tvOrderId = tvOrderId;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vDividerBottom = vDividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here and the view is added afterwards, so the root handed to
    // bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.name_fragment_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first absent id: if tv_time is
    // missing, the exception reports tv_time and the later ids are never searched.
    missingId: {
      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom;
      View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom == null) {
        break missingId;
      }

      return new NameFragmentItemOrderBinding((ConstraintLayout) rootView, tvOrderId, tvTime,
          tvTitle, vDividerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
