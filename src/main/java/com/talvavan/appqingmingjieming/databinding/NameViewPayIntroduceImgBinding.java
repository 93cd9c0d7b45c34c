/*
 * Wraps the name_view_pay_introduce_img layout in a ViewBinding. Its root is a single ImageView
 * with no child views to look up, so both inflate overloads end in bind, which only checks for
 * null and casts.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.appqingmingjieming.R;

public final class NameViewPayIntroduceImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private NameViewPayIntroduceImgBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameViewPayIntroduceImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameViewPayIntroduceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.name_view_pay_introduce_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameViewPayIntroduceImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the given view is not an ImageView.
    return new NameViewPayIntroduceImgBinding((ImageView) rootView);
  }
}
