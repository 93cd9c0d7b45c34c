/*
 * View binding for the empty-state layout: a LinearLayout root holding an image and a tip text.
 * inflate creates the layout and calls bind, which resolves the image and then the text, throwing
 * a NullPointerException that names whichever id is missing first.
 */
package com.talvavan.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.R;

public final class BaseViewEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView EmptyViewIvImg;

  @NonNull
  public final TextView EmptyViewTvTip;

  private BaseViewEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView EmptyViewIvImg, @NonNull TextView EmptyViewTvTip) {
    this.rootView = rootView;
    this.EmptyViewIvImg = EmptyViewIvImg;
    this.EmptyViewTvTip = EmptyViewTvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.base_view_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The image is looked up first, so a layout missing both views reports only the image id.
      id = R.id.EmptyView_ivImg;
      ImageView EmptyViewIvImg = ViewBindings.findChildViewById(rootView, id);
      if (EmptyViewIvImg == null) {
        break missingId;
      }

      // Reached only once the image is found; id is updated so a failure names the tip text.
      id = R.id.EmptyView_tvTip;
      TextView EmptyViewTvTip = ViewBindings.findChildViewById(rootView, id);
      if (EmptyViewTvTip == null) {
        break missingId;
      }

      // Both children are present here; the root must be a LinearLayout for this cast to succeed.
      return new BaseViewEmptyViewBinding((LinearLayout) rootView, EmptyViewIvImg, EmptyViewTvTip);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
