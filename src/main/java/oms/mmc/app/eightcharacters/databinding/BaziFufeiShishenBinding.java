/*
 * Binds the bazi_fufei_shishen layout, a FrameLayout holding a TextView and a Button, to typed
 * fields. inflate inflates the layout and passes its root to bind. bind finds both children and
 * throws a NullPointerException naming whichever is missing first. Only then does it build the
 * object, so both fields of a returned binding are non-null.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziFufeiShishenBinding implements ViewBinding {
  /**
   * The same view bind received, cast to FrameLayout; getRoot hands it back to callers that need
   * to place or show the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView baZiPayDialogViewCountShiShen;

  @NonNull
  public final Button baZiPersonAnalyzeProfessionShiShenFuFeiButton;

  private BaziFufeiShishenBinding(@NonNull FrameLayout rootView,
      @NonNull TextView baZiPayDialogViewCountShiShen,
      @NonNull Button baZiPersonAnalyzeProfessionShiShenFuFeiButton) {
    this.rootView = rootView;
    this.baZiPayDialogViewCountShiShen = baZiPayDialogViewCountShiShen;
    this.baZiPersonAnalyzeProfessionShiShenFuFeiButton = baZiPersonAnalyzeProfessionShiShenFuFeiButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiShishenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiShishenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, when asked for, happens through
    // addView, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.bazi_fufei_shishen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiShishenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out leaves id at the lookup that failed. If the Button is missing, id is
    // R.id.baZiPersonAnalyzeProfessionShiShenFuFeiButton, and the TextView lookup before it has
    // already succeeded.
    missingId: {
      id = R.id.baZiPayDialogViewCountShiShen;
      TextView baZiPayDialogViewCountShiShen = ViewBindings.findChildViewById(rootView, id);
      if (baZiPayDialogViewCountShiShen == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeProfessionShiShenFuFeiButton;
      Button baZiPersonAnalyzeProfessionShiShenFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeProfessionShiShenFuFeiButton == null) {
        break missingId;
      }

      // The cast expects the root view to be a FrameLayout; any other root type throws
      // ClassCastException here even when both children exist.
      return new BaziFufeiShishenBinding((FrameLayout) rootView, baZiPayDialogViewCountShiShen,
          baZiPersonAnalyzeProfessionShiShenFuFeiButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
