/*
 * Wraps a layout whose root is a FrameLayout and exposes that same FrameLayout both as the root
 * and as the public container field. The inflate overloads create the view and pass it to bind,
 * which checks for null and casts, without any child lookup.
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

public final class NameActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private NameActivityFragmentBinding(@NonNull FrameLayout rootView,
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
  public static NameActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that adding to the parent happens only under the flag below; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.name_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than yielding a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, so getRoot() and container refer to the same object, and a
    // root of another type throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new NameActivityFragmentBinding((FrameLayout) rootView, container);
  }
}
