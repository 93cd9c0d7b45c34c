/*
 * Binds the bazi_person_center_login layout. inflate builds the view tree, and bind finds an
 * ImageView and a TextView below a LinearLayout root and stores all three in final fields. bind
 * throws if either id is missing, so a constructed instance never holds a null field.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

/**
 * Bazi ViewBinding
 */
public final class BaziPersonCenterLoginBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bazi ResId : bazi_userpic_iv
   */
  @NonNull
  public final ImageView baziUserpicIv;

  /**
   * Bazi ResId : bazi_usertip_tv
   */
  @NonNull
  public final TextView baziUsertipTv;

  private BaziPersonCenterLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baziUserpicIv, @NonNull TextView baziUsertipTv) {
    this.rootView = rootView;
    this.baziUserpicIv = baziUserpicIv;
    this.baziUsertipTv = baziUsertipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonCenterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonCenterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bazi_person_center_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonCenterLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Looked up first, so if both ids are missing the error names this one.
      id = R.id.bazi_userpic_iv;
      ImageView baziUserpicIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (baziUserpicIv == null) {
        break missingId;
      }

      id = R.id.bazi_usertip_tv;
      TextView baziUsertipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baziUsertipTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BaziPersonCenterLoginBinding((LinearLayout) rootView, baziUserpicIv,
          baziUsertipTv);
    }
    // id still holds whichever lookup failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
