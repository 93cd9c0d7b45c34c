/*
 * View binding for the common container layout, whose root is itself the FrameLayout container.
 * bind needs no child lookups, so it can only fail on a null root or a root that is not a
 * FrameLayout.
 */
package com.talvavan.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lib.base.R;

public final class BaseCommonContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout CommonContainer;

  private BaseCommonContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout CommonContainer) {
    this.rootView = rootView;
    this.CommonContainer = CommonContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCommonContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCommonContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.base_common_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCommonContainerLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, so a bad call fails with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so both fields hold the same FrameLayout.
    FrameLayout CommonContainer = (FrameLayout) rootView;

    return new BaseCommonContainerLayoutBinding((FrameLayout) rootView, CommonContainer);
  }
}
