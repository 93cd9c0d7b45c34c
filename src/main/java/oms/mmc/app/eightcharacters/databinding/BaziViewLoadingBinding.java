/*
 * Binds the loading view, whose root is a FrameLayout with no child ids to resolve, so the binding
 * carries only that root.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.app.eightcharacters.R;

/**
 * LAYOUT:R.layout.bazi_view_loading<BR></BR>
 */
public final class BaziViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BaziViewLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params; attaching is left to the check below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bazi_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziViewLoadingBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only missing case reported, as an exception
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaziViewLoadingBinding((FrameLayout) rootView);
  }
}
