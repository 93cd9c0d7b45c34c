/*
 * Wraps the name_dialog_add_name layout: a LinearLayout root with an InputUserInfoLayout, a close
 * ImageView, a confirm TextView and a title TextView. inflate always delegates to bind, which
 * requires all four children and throws a NullPointerException naming the first one it cannot
 * find.
 */
package oms.mmc.liba_name.databinding;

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

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.view.InputUserInfoLayout;

public final class NameDialogAddNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputUserInfoLayout AddNameDialogInputLayout;

  @NonNull
  public final ImageView AddNameDialogIvClose;

  @NonNull
  public final TextView AddNameDialogTvConfirm;

  @NonNull
  public final TextView AddNameDialogTvTitle;

  private NameDialogAddNameBinding(@NonNull LinearLayout rootView,
      @NonNull InputUserInfoLayout AddNameDialogInputLayout,
      @NonNull ImageView AddNameDialogIvClose, @NonNull TextView AddNameDialogTvConfirm,
      @NonNull TextView AddNameDialogTvTitle) {
    this.rootView = rootView;
    this.AddNameDialogInputLayout = AddNameDialogInputLayout;
    this.AddNameDialogIvClose = AddNameDialogIvClose;
    this.AddNameDialogTvConfirm = AddNameDialogTvConfirm;
    this.AddNameDialogTvTitle = AddNameDialogTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDialogAddNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameDialogAddNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately so that the
    // inflated root, not the parent, is what bind inspects.
    View root = inflater.inflate(R.layout.name_dialog_add_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameDialogAddNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so after a break it holds exactly the id that
    // failed. Example: with the input layout present but the confirm text missing, id is
    // AddNameDialog_tvConfirm.
    missingId: {
      id = R.id.AddNameDialog_inputLayout;
      InputUserInfoLayout AddNameDialogInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddNameDialogInputLayout == null) {
        break missingId;
      }

      id = R.id.AddNameDialog_ivClose;
      ImageView AddNameDialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (AddNameDialogIvClose == null) {
        break missingId;
      }

      id = R.id.AddNameDialog_tvConfirm;
      TextView AddNameDialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (AddNameDialogTvConfirm == null) {
        break missingId;
      }

      id = R.id.AddNameDialog_tvTitle;
      TextView AddNameDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (AddNameDialogTvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a LinearLayout or the cast
      // fails.
      return new NameDialogAddNameBinding((LinearLayout) rootView, AddNameDialogInputLayout,
          AddNameDialogIvClose, AddNameDialogTvConfirm, AddNameDialogTvTitle);
    }
    // The message is built from the resource name, so a failure shows a readable id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
