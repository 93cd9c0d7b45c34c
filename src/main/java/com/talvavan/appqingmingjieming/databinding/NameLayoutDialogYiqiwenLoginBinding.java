/*
 * Binds the login dialog layout. The inflate overloads build the view tree and pass it to bind, or
 * a caller hands bind a tree it already has. bind looks up two Buttons and two TextViews by id and
 * stores them in final fields, so callers reach them without their own findViewById calls. Every
 * path goes through bind, so a layout that lacks any of the four ids fails the same way from any
 * entry point.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NameLayoutDialogYiqiwenLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers attach their own click handling to btnLoginCancel and btnLoginSure, since the binding
   * sets none.
   */
  @NonNull
  public final Button btnLoginCancel;

  @NonNull
  public final Button btnLoginSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView ziweiLoginTip;

  private NameLayoutDialogYiqiwenLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLoginCancel, @NonNull Button btnLoginSure, @NonNull TextView tvTitle,
      @NonNull TextView ziweiLoginTip) {
    this.rootView = rootView;
    this.btnLoginCancel = btnLoginCancel;
    this.btnLoginSure = btnLoginSure;
    this.tvTitle = tvTitle;
    this.ziweiLoginTip = ziweiLoginTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameLayoutDialogYiqiwenLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameLayoutDialogYiqiwenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // that parent without adding it. Attaching is done separately below, so the view handed to
    // bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.name_layout_dialog_yiqiwen_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameLayoutDialogYiqiwenLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_login_cancel;
      Button btnLoginCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCancel == null) {
        break missingId;
      }

      id = R.id.btn_login_sure;
      Button btnLoginSure = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ziwei_login_tip;
      TextView ziweiLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (ziweiLoginTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new NameLayoutDialogYiqiwenLoginBinding((ConstraintLayout) rootView, btnLoginCancel,
          btnLoginSure, tvTitle, ziweiLoginTip);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable name, so the message names the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
