/*
 * Wraps the name_activity_archives layout, whose root is a single FrameLayout with no required
 * children, so bind does no id lookups and only checks and casts the root.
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

public final class NameActivityArchivesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private NameActivityArchivesBinding(@NonNull FrameLayout rootView,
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
  public static NameActivityArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_activity_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityArchivesBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView even when a caller ignores
    // the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView are the same FrameLayout object, so content added to container goes
    // straight into the root. A root of any other type makes this cast throw ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new NameActivityArchivesBinding((FrameLayout) rootView, container);
  }
}
