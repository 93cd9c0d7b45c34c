/*
 * Binds the name_dialog_pay_stay_dialog layout to typed fields. The layout has a ConstraintLayout
 * root with a nested ConstraintLayout, two ImageViews and three TextViews. inflate builds the
 * tree, and bind resolves the six children by ID in declaration order before calling the
 * constructor. A child that cannot be found stops binding with a NullPointerException that names
 * its resource.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NameDialogPayStayDialogBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot, filled by casting the view passed to bind. It is distinct from
   * PayStayDialogClContent, which is a child ConstraintLayout found by ID inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the IDs with each underscore dropped and the next letter capitalised. For
   * example, PayStayDialog_clContent becomes PayStayDialogClContent, which is why the fields start
   * with a capital letter.
   */
  @NonNull
  public final ConstraintLayout PayStayDialogClContent;

  @NonNull
  public final ImageView PayStayDialogIvClose;

  @NonNull
  public final ImageView PayStayDialogIvTopBg;

  @NonNull
  public final TextView PayStayDialogTvCancel;

  @NonNull
  public final TextView PayStayDialogTvConfirm;

  @NonNull
  public final TextView PayStayDialogTvContent;

  private NameDialogPayStayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout PayStayDialogClContent, @NonNull ImageView PayStayDialogIvClose,
      @NonNull ImageView PayStayDialogIvTopBg, @NonNull TextView PayStayDialogTvCancel,
      @NonNull TextView PayStayDialogTvConfirm, @NonNull TextView PayStayDialogTvContent) {
    this.rootView = rootView;
    this.PayStayDialogClContent = PayStayDialogClContent;
    this.PayStayDialogIvClose = PayStayDialogIvClose;
    this.PayStayDialogIvTopBg = PayStayDialogIvTopBg;
    this.PayStayDialogTvCancel = PayStayDialogTvCancel;
    this.PayStayDialogTvConfirm = PayStayDialogTvConfirm;
    this.PayStayDialogTvContent = PayStayDialogTvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDialogPayStayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameDialogPayStayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a source of layout params here. Adding the view happens below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.name_dialog_pay_stay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameDialogPayStayDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Six lookups run in the same order as the fields, and each assigns id first. After a break,
    // id names the first missing view. For example, if PayStayDialog_ivTopBg is missing, the
    // lookups for the cancel, confirm and content TextViews are skipped.
    missingId: {
      id = R.id.PayStayDialog_clContent;
      // The nested content layout is looked up like a leaf view. Its own children are not bound
      // here, only the views named by the IDs below.
      ConstraintLayout PayStayDialogClContent = ViewBindings.findChildViewById(rootView, id);
      if (PayStayDialogClContent == null) {
        break missingId;
      }

      id = R.id.PayStayDialog_ivClose;
      ImageView PayStayDialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (PayStayDialogIvClose == null) {
        break missingId;
      }

      id = R.id.PayStayDialog_ivTopBg;
      ImageView PayStayDialogIvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (PayStayDialogIvTopBg == null) {
        break missingId;
      }

      id = R.id.PayStayDialog_tvCancel;
      TextView PayStayDialogTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (PayStayDialogTvCancel == null) {
        break missingId;
      }

      id = R.id.PayStayDialog_tvConfirm;
      TextView PayStayDialogTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (PayStayDialogTvConfirm == null) {
        break missingId;
      }

      id = R.id.PayStayDialog_tvContent;
      TextView PayStayDialogTvContent = ViewBindings.findChildViewById(rootView, id);
      if (PayStayDialogTvContent == null) {
        break missingId;
      }

      // The cast can fail with ClassCastException when bind is given a view that is not a
      // ConstraintLayout, even if all six children were found.
      return new NameDialogPayStayDialogBinding((ConstraintLayout) rootView,
          PayStayDialogClContent, PayStayDialogIvClose, PayStayDialogIvTopBg,
          PayStayDialogTvCancel, PayStayDialogTvConfirm, PayStayDialogTvContent);
    }
    // The exception carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
