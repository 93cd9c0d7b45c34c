/*
 * Binds bazi_dialog_watting, a LinearLayout root with a TextView under text_1 and an ImageView
 * under watting_pic. The private constructor stores both in public final fields once bind has
 * found them.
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

public final class BaziDialogWattingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ImageView wattingPic;

  private BaziDialogWattingBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull ImageView wattingPic) {
    this.rootView = rootView;
    this.text1 = text1;
    this.wattingPic = wattingPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziDialogWattingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziDialogWattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.bazi_dialog_watting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziDialogWattingBinding bind(@NonNull View rootView) {
    // Each required child must exist; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // text_1 is also an ID in bazi_dialog_lishi_tip. Lookups here search only under this
      // rootView, so the two do not clash.
      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.watting_pic;
      ImageView wattingPic = ViewBindings.findChildViewById(rootView, id);
      if (wattingPic == null) {
        break missingId;
      }

      return new BaziDialogWattingBinding((LinearLayout) rootView, text1, wattingPic);
    }
    // If text_1 is found but watting_pic is not, id holds watting_pic's ID and its resource name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
