/*
 * View binding for the login tip dialog layout, holding its LinearLayout root and four text views:
 * the title, the content, and the cancel and confirm buttons. inflate builds the layout and hands
 * the new root to bind, which looks up each child by id and fails at once if any one is missing.
 * Callers use the public fields directly once bind returns.
 */
package com.talvavan.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.R;

public final class ActivityLoginTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameContentLoginDialog;

  @NonNull
  public final TextView nameLoginDialogCancel;

  @NonNull
  public final TextView nameLoginDialogConfirm;

  @NonNull
  public final TextView nameTitleLoginDialog;

  private ActivityLoginTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameContentLoginDialog, @NonNull TextView nameLoginDialogCancel,
      @NonNull TextView nameLoginDialogConfirm, @NonNull TextView nameTitleLoginDialog) {
    this.rootView = rootView;
    this.nameContentLoginDialog = nameContentLoginDialog;
    this.nameLoginDialogCancel = nameLoginDialogCancel;
    this.nameLoginDialogConfirm = nameLoginDialogConfirm;
    this.nameTitleLoginDialog = nameTitleLoginDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the views get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so bind receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_login_tip_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTipDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this block, skips the constructor and lands on the error
    // below.
    missingId: {
      // id is reset before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.name_content_login_dialog;
      TextView nameContentLoginDialog = ViewBindings.findChildViewById(rootView, id);
      if (nameContentLoginDialog == null) {
        break missingId;
      }

      id = R.id.name_login_dialog_cancel;
      TextView nameLoginDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (nameLoginDialogCancel == null) {
        break missingId;
      }

      id = R.id.name_login_dialog_confirm;
      TextView nameLoginDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (nameLoginDialogConfirm == null) {
        break missingId;
      }

      id = R.id.name_title_login_dialog;
      TextView nameTitleLoginDialog = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleLoginDialog == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new ActivityLoginTipDialogBinding((LinearLayout) rootView, nameContentLoginDialog,
          nameLoginDialogCancel, nameLoginDialogConfirm, nameTitleLoginDialog);
    }
    // Resolves the failing id to its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
