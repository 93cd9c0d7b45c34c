/*
 * Wraps the name_activity_inputfamily layout, whose root is one FrameLayout with no required
 * children, so bind only rejects null and casts the root.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.appqingmingjieming.R;

public final class NameActivityInputfamilyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private NameActivityInputfamilyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityInputfamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityInputfamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_activity_inputfamily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityInputfamilyBinding bind(@NonNull View rootView) {
    // Null is rejected up front with a message naming rootView, despite the NonNull annotation, so
    // misuse fails at this call rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root view itself, not a child. If the root is not a FrameLayout, the cast
    // throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new NameActivityInputfamilyBinding((FrameLayout) rootView, container);
  }
}
