/*
 * Wraps a layout whose single root view is a FontTextView, exposed through getRoot. The
 * one-argument inflate delegates with no parent, the three-argument form inflates and hands the
 * root to bind, and bind rejects null before casting, so every path ends in the same constructor.
 */
package com.talvavan.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lib.base.R;
import com.talvavan.lib.base.widget.FontTextView;

public final class DesignLayoutTabText2Binding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private DesignLayoutTabText2Binding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutTabText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignLayoutTabText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps attachment under the flag while still
    // taking layout params from the parent; the flag may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.design_layout_tab_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignLayoutTabText2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FontTextView.
    return new DesignLayoutTabText2Binding((FontTextView) rootView);
  }
}
