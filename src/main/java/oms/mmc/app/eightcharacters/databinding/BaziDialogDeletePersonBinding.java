/*
 * Binds bazi_dialog_delete_person: a LinearLayout root with three TextViews, two under the
 * baZiUserInfoDelButtonCancel and baZiUserInfoDelButtonOK IDs and one under baZiUserInfoDelName.
 * inflate builds the tree, and bind resolves the three children in order and throws on the first
 * absent one. Once all three are found, the private constructor keeps them in public final fields.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziDialogDeletePersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baZiUserInfoDelButtonCancel;

  /**
   * Held as a TextView, not a Button, so callers see only TextView methods on it.
   */
  @NonNull
  public final TextView baZiUserInfoDelButtonOK;

  @NonNull
  public final TextView baZiUserInfoDelName;

  private BaziDialogDeletePersonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baZiUserInfoDelButtonCancel, @NonNull TextView baZiUserInfoDelButtonOK,
      @NonNull TextView baZiUserInfoDelName) {
    this.rootView = rootView;
    this.baZiUserInfoDelButtonCancel = baZiUserInfoDelButtonCancel;
    this.baZiUserInfoDelButtonOK = baZiUserInfoDelButtonOK;
    this.baZiUserInfoDelName = baZiUserInfoDelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziDialogDeletePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziDialogDeletePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The view is added to it below, if at all, so
    // bind gets the layout root.
    View root = inflater.inflate(R.layout.bazi_dialog_delete_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziDialogDeletePersonBinding bind(@NonNull View rootView) {
    // Each required child must exist; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.baZiUserInfoDelButtonCancel;
      TextView baZiUserInfoDelButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoDelButtonCancel == null) {
        break missingId;
      }

      id = R.id.baZiUserInfoDelButtonOK;
      TextView baZiUserInfoDelButtonOK = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoDelButtonOK == null) {
        break missingId;
      }

      // This is the last lookup. If both button IDs resolve but this one does not, id is left at
      // baZiUserInfoDelName and that name is reported.
      id = R.id.baZiUserInfoDelName;
      TextView baZiUserInfoDelName = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoDelName == null) {
        break missingId;
      }

      return new BaziDialogDeletePersonBinding((LinearLayout) rootView,
          baZiUserInfoDelButtonCancel, baZiUserInfoDelButtonOK, baZiUserInfoDelName);
    }
    // The message is built from the resource name for id, so it reads like
    // package:id/baZiUserInfoDelName rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
