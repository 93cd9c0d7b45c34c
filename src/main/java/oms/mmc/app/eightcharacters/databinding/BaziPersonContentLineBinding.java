/*
 * Binds the bazi_person_content_line layout, which has no bound child views, so the binding only
 * holds its root; inflate creates that root and bind wraps whatever view it is given.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.app.eightcharacters.R;

/**
 * Bazi ViewBinding
 */
public final class BaziPersonContentLineBinding implements ViewBinding {
  /**
   * Any View subclass is accepted as the root, since no cast is made.
   */
  @NonNull
  private final View rootView;

  private BaziPersonContentLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonContentLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonContentLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_person_content_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonContentLineBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only validation: a null root throws a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaziPersonContentLineBinding(rootView);
  }
}
