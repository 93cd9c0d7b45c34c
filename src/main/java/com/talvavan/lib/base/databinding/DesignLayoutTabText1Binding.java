/*
 * Wraps a layout whose root view is itself a FontTextView and gives typed access to it through
 * getRoot. Both inflate overloads end in bind, which only checks for null and casts, so no child
 * lookups happen and the binding holds just the root.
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

public final class DesignLayoutTabText1Binding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private DesignLayoutTabText1Binding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutTabText1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignLayoutTabText1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the flag below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.design_layout_tab_text1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignLayoutTabText1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new DesignLayoutTabText1Binding((FontTextView) rootView);
  }
}
