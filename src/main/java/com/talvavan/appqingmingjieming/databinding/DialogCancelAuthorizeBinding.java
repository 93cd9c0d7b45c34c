/*
 * Gives typed access to a four-text dialog layout rooted in a ConstraintLayout: a top title, a tip
 * line, and cancel and confirm texts. Both inflate overloads build the tree unattached and pass
 * its root to bind. bind looks the children up in a fixed order and either returns the binding or
 * throws, naming the first absent id. The one-argument overload is the same as passing a null
 * parent with no attach.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

public final class DialogCancelAuthorizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView vCancelTv;

  @NonNull
  public final FontTextView vSureTv;

  @NonNull
  public final FontTextView vTipTtitle1;

  @NonNull
  public final FontTextView vTopTitle;

  private DialogCancelAuthorizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView vCancelTv, @NonNull FontTextView vSureTv,
      @NonNull FontTextView vTipTtitle1, @NonNull FontTextView vTopTitle) {
    this.rootView = rootView;
    this.vCancelTv = vCancelTv;
    this.vSureTv = vSureTv;
    this.vTipTtitle1 = vTipTtitle1;
    this.vTopTitle = vTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view. The add happens below only when asked, so passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_cancel_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelAuthorizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vCancelTv;
      FontTextView vCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (vCancelTv == null) {
        break missingId;
      }

      id = R.id.vSureTv;
      FontTextView vSureTv = ViewBindings.findChildViewById(rootView, id);
      if (vSureTv == null) {
        break missingId;
      }

      id = R.id.vTipTtitle1;
      FontTextView vTipTtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (vTipTtitle1 == null) {
        break missingId;
      }

      id = R.id.vTopTitle;
      FontTextView vTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTopTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new DialogCancelAuthorizeBinding((ConstraintLayout) rootView, vCancelTv, vSureTv,
          vTipTtitle1, vTopTitle);
    }
    // id still holds the failed lookup; if vSureTv and vTopTitle are both absent, the message
    // names vSureTv, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
