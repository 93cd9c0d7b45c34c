/*
 * View binding for the base_container layout, whose root is a single FrameLayout exposed as
 * container. inflate inflates the layout, adds it to a parent if asked, and hands the root to
 * bind, which wraps it.
 */
package oms.mmc.fast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.fast.R;

/**
 * BaseContainer布局
 */
public final class BaseContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private BaseContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent can still supply layout params; when
    // attachToParent is true the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.base_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseContainerBinding bind(@NonNull View rootView) {
    // Fails fast on null even though the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the container, so rootView and container refer to the same FrameLayout; a
    // root of any other type throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new BaseContainerBinding((FrameLayout) rootView, container);
  }
}
