/*
 * Binds bazi_dialog_lishi_tip, a LinearLayout root holding an ImageView under
 * baZiShiLiDialogCloseButton and a TextView under text_1. bind checks for both children and
 * reports the first missing one by its resource name; otherwise it builds the instance. Both
 * inflate overloads go through bind, so the fields are never null.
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

public final class BaziDialogLishiTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baZiShiLiDialogCloseButton;

  /**
   * The field is text1 while the resource ID is text_1; the field name drops the underscore.
   */
  @NonNull
  public final TextView text1;

  private BaziDialogLishiTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baZiShiLiDialogCloseButton, @NonNull TextView text1) {
    this.rootView = rootView;
    this.baZiShiLiDialogCloseButton = baZiShiLiDialogCloseButton;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziDialogLishiTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziDialogLishiTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.bazi_dialog_lishi_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziDialogLishiTipBinding bind(@NonNull View rootView) {
    // Each required child must exist; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.baZiShiLiDialogCloseButton;
      ImageView baZiShiLiDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiShiLiDialogCloseButton == null) {
        break missingId;
      }

      // Checked after the close button, so when both are missing only baZiShiLiDialogCloseButton
      // is reported.
      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of a different type throws ClassCastException.
      return new BaziDialogLishiTipBinding((LinearLayout) rootView, baZiShiLiDialogCloseButton,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
