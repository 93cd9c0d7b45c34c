/*
 * Wraps the RelativeLayout root of R.layout.bazi_login_guide, which exposes no child views, so
 * binding is only a null check and a cast. Both inflate overloads load the layout and hand the
 * result to bind, and getRoot returns that same RelativeLayout.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.app.eightcharacters.R;

public final class BaziLoginGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BaziLoginGuideBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params; attaching happens
    // below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bazi_login_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziLoginGuideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new BaziLoginGuideBinding((RelativeLayout) rootView);
  }
}
