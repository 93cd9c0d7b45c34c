/*
 * Wraps the name_dialog_add_collect layout, whose root is a LinearLayout holding an
 * InputUserInfoLayout, a close ImageView, a confirm TextView and a title TextView. Both inflate
 * forms end in bind, which finds each of the four children by id and builds the object, or throws
 * if any of them is absent.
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

public final class NameDialogAddCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputUserInfoLayout AddCollectDialogInputLayout;

  @NonNull
  public final ImageView AddCollectDialogIvClose;

  @NonNull
  public final TextView AddCollectDialogTvConfirm;

  @NonNull
  public final TextView AddNameDialogTvTitle;

  private NameDialogAddCollectBinding(@NonNull LinearLayout rootView,
      @NonNull InputUserInfoLayout AddCollectDialogInputLayout,
      @NonNull ImageView AddCollectDialogIvClose, @NonNull TextView AddCollectDialogTvConfirm,
      @NonNull TextView AddNameDialogTvTitle) {
    this.rootView = rootView;
    this.AddCollectDialogInputLayout = AddCollectDialogInputLayout;
    this.AddCollectDialogIvClose = AddCollectDialogIvClose;
    this.AddCollectDialogTvConfirm = AddCollectDialogTvConfirm;
    this.AddNameDialogTvTitle = AddNameDialogTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDialogAddCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameDialogAddCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given. The parent only supplies
    // layout params, and the view is added by hand below, so bind still receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.name_dialog_add_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameDialogAddCollectBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first failure. id keeps the id last tried,
    // so the message names that first missing view. Example: if the close icon is absent, the
    // break happens with id equal to AddCollectDialog_ivClose.
    missingId: {
      id = R.id.AddCollectDialog_inputLayout;
      InputUserInfoLayout AddCollectDialogInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (AddCollectDialogInputLayout == null) {
        break missingId;
      }

      id = R.id.AddCollectDialog_ivClose;
      ImageView AddCollectDialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (AddCollectDialogIvClose == null) {
        break missingId;
      }

      id = R.id.AddCollectDialog_tvConfirm;
      TextView AddCollectDialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (AddCollectDialogTvConfirm == null) {
        break missingId;
      }

      // The title is looked up under the id AddNameDialog_tvTitle.
      id = R.id.AddNameDialog_tvTitle;
      TextView AddNameDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (AddNameDialogTvTitle == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new NameDialogAddCollectBinding((LinearLayout) rootView, AddCollectDialogInputLayout,
          AddCollectDialogIvClose, AddCollectDialogTvConfirm, AddNameDialogTvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
