/*
 * Turns the name_pay_again_dialog layout into an object with typed fields. inflate builds the view
 * tree and hands it to bind. bind looks up seven child views by id and passes them, with the
 * ConstraintLayout root, to a private constructor. If any child is absent, bind throws a
 * NullPointerException naming that id, so a binding object exists only when every view was found.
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

public final class NamePayAgainDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot; the ConstraintLayout return type
   * there narrows the View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView namePayAgainAlipay;

  @NonNull
  public final ImageView namePayAgainClose;

  @NonNull
  public final ImageView namePayAgainIv;

  @NonNull
  public final ImageView namePayAgainWeixin;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView payTextDiscount;

  @NonNull
  public final TextView payTimeCount;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after each of
   * the seven lookups returned a view; no public field is ever null.
   */
  private NamePayAgainDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView namePayAgainAlipay, @NonNull ImageView namePayAgainClose,
      @NonNull ImageView namePayAgainIv, @NonNull ImageView namePayAgainWeixin,
      @NonNull TextView payText, @NonNull TextView payTextDiscount,
      @NonNull TextView payTimeCount) {
    this.rootView = rootView;
    this.namePayAgainAlipay = namePayAgainAlipay;
    this.namePayAgainClose = namePayAgainClose;
    this.namePayAgainIv = namePayAgainIv;
    this.namePayAgainWeixin = namePayAgainWeixin;
    this.payText = payText;
    this.payTextDiscount = payTextDiscount;
    this.payTimeCount = payTimeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamePayAgainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamePayAgainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself below, so the parent here only
    // supplies layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.name_pay_again_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamePayAgainDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A break leaves this labelled block and skips the return, so control reaches the throw with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.name_pay_again_alipay;
      ImageView namePayAgainAlipay = ViewBindings.findChildViewById(rootView, id);
      if (namePayAgainAlipay == null) {
        break missingId;
      }

      id = R.id.name_pay_again_close;
      ImageView namePayAgainClose = ViewBindings.findChildViewById(rootView, id);
      if (namePayAgainClose == null) {
        break missingId;
      }

      id = R.id.name_pay_again_iv;
      ImageView namePayAgainIv = ViewBindings.findChildViewById(rootView, id);
      if (namePayAgainIv == null) {
        break missingId;
      }

      id = R.id.name_pay_again_weixin;
      ImageView namePayAgainWeixin = ViewBindings.findChildViewById(rootView, id);
      if (namePayAgainWeixin == null) {
        break missingId;
      }

      id = R.id.pay_text;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.pay_text_discount;
      TextView payTextDiscount = ViewBindings.findChildViewById(rootView, id);
      if (payTextDiscount == null) {
        break missingId;
      }

      id = R.id.pay_time_count;
      TextView payTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (payTimeCount == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new NamePayAgainDialogBinding((ConstraintLayout) rootView, namePayAgainAlipay,
          namePayAgainClose, namePayAgainIv, namePayAgainWeixin, payText, payTextDiscount,
          payTimeCount);
    }
    // getResourceName yields the package:type/entry form, so if only the close image were missing,
    // the message would end in id/name_pay_again_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
