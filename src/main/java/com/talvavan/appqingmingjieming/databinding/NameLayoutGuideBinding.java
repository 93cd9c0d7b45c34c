/*
 * Wraps the guide layout, whose only bound view is its ConstraintLayout root. bind looks up no
 * child ids, so it can fail only on a null root or a root of the wrong type, never on a missing
 * view.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.appqingmingjieming.R;

public final class NameLayoutGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NameLayoutGuideBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameLayoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameLayoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done separately so bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.name_layout_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameLayoutGuideBinding bind(@NonNull View rootView) {
    // @NonNull is an annotation that nothing checks at run time, so this explicit test reports a
    // null root by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ConstraintLayout.
    return new NameLayoutGuideBinding((ConstraintLayout) rootView);
  }
}
