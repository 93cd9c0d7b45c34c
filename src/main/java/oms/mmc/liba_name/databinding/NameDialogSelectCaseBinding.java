/*
 * Binds the select-case dialog layout to typed view references so callers can reach its views
 * without id lookups. Both inflate overloads inflate R.layout.name_dialog_select_case and then
 * hand the root to bind. bind finds each child by id and builds the instance only when all five
 * are present. A missing view ends binding with a NullPointerException that names the absent id.
 * The root must be a LinearLayout for the cast in bind to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_name.R;

public final class NameDialogSelectCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView SelectCaseDialogIvClose;

  @NonNull
  public final RecyclerView SelectCaseDialogRlData;

  @NonNull
  public final TextView SelectCaseDialogTvConfirm;

  @NonNull
  public final TextView SelectCaseDialogTvReset;

  @NonNull
  public final TextView SelectCaseDialogTvTitle;

  private NameDialogSelectCaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView SelectCaseDialogIvClose, @NonNull RecyclerView SelectCaseDialogRlData,
      @NonNull TextView SelectCaseDialogTvConfirm, @NonNull TextView SelectCaseDialogTvReset,
      @NonNull TextView SelectCaseDialogTvTitle) {
    this.rootView = rootView;
    this.SelectCaseDialogIvClose = SelectCaseDialogIvClose;
    this.SelectCaseDialogRlData = SelectCaseDialogRlData;
    this.SelectCaseDialogTvConfirm = SelectCaseDialogTvConfirm;
    this.SelectCaseDialogTvReset = SelectCaseDialogTvReset;
    this.SelectCaseDialogTvTitle = SelectCaseDialogTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDialogSelectCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameDialogSelectCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than the parent. Attaching is then done by hand below. With attachToParent true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.name_dialog_select_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameDialogSelectCaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, so when several views are missing the exception names the
    // first one checked, the close icon. A break skips the constructor call and falls through to
    // the error path.
    missingId: {
      id = R.id.SelectCaseDialog_ivClose;
      ImageView SelectCaseDialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (SelectCaseDialogIvClose == null) {
        break missingId;
      }

      id = R.id.SelectCaseDialog_rlData;
      RecyclerView SelectCaseDialogRlData = ViewBindings.findChildViewById(rootView, id);
      if (SelectCaseDialogRlData == null) {
        break missingId;
      }

      id = R.id.SelectCaseDialog_tvConfirm;
      TextView SelectCaseDialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (SelectCaseDialogTvConfirm == null) {
        break missingId;
      }

      id = R.id.SelectCaseDialog_tvReset;
      TextView SelectCaseDialogTvReset = ViewBindings.findChildViewById(rootView, id);
      if (SelectCaseDialogTvReset == null) {
        break missingId;
      }

      id = R.id.SelectCaseDialog_tvTitle;
      TextView SelectCaseDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (SelectCaseDialogTvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type fails here with
      // a ClassCastException rather than with the missing-view error.
      return new NameDialogSelectCaseBinding((LinearLayout) rootView, SelectCaseDialogIvClose,
          SelectCaseDialogRlData, SelectCaseDialogTvConfirm, SelectCaseDialogTvReset,
          SelectCaseDialogTvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
