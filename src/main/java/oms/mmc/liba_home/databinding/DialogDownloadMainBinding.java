/*
 * Holds typed references to the views of the dialog_download_main layout. inflate builds the view
 * tree, then bind looks up each required child by id. It either returns a binding over a
 * ConstraintLayout root or throws, naming the first missing id. All fields are fixed at
 * construction, so a binding always reflects one inflated tree.
 */
package oms.mmc.liba_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_home.R;

public final class DialogDownloadMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vCancelBtn;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final TextView vSureBtn;

  @NonNull
  public final TextView vTipTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogDownloadMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vCancelBtn, @NonNull View vDivider1, @NonNull View vDivider2,
      @NonNull TextView vSureBtn, @NonNull TextView vTipTv) {
    this.rootView = rootView;
    this.vCancelBtn = vCancelBtn;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vSureBtn = vSureBtn;
    this.vTipTv = vTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand. LayoutInflater returns the
    // parent rather than the layout root when attaching, and bind needs the layout root. With
    // attachToParent true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_download_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.vCancelBtn;
      TextView vCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (vCancelBtn == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.vDivider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.vSureBtn;
      TextView vSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (vSureBtn == null) {
        break missingId;
      }

      id = R.id.vTipTv;
      TextView vTipTv = ViewBindings.findChildViewById(rootView, id);
      if (vTipTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogDownloadMainBinding((ConstraintLayout) rootView, vCancelBtn, vDivider1,
          vDivider2, vSureBtn, vTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
