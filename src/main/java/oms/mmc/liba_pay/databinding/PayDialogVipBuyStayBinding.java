/*
 * Inflates the pay_dialog_vip_buy_stay layout, or wraps one already inflated, and keeps typed
 * references to its LinearLayout root and three child views so callers need no findViewById calls
 * of their own. Both inflate overloads end in bind, and bind is the only place views are looked
 * up. Code can also call bind directly on a view inflated elsewhere.
 */
package oms.mmc.liba_pay.databinding;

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

import oms.mmc.liba_pay.R;

public final class PayDialogVipBuyStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView VipBuyStayIvBg;

  @NonNull
  public final ImageView VipBuyStayIvClose;

  @NonNull
  public final TextView VipBuyStayTvConfirm;

  private PayDialogVipBuyStayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView VipBuyStayIvBg, @NonNull ImageView VipBuyStayIvClose,
      @NonNull TextView VipBuyStayTvConfirm) {
    this.rootView = rootView;
    this.VipBuyStayIvBg = VipBuyStayIvBg;
    this.VipBuyStayIvClose = VipBuyStayIvClose;
    this.VipBuyStayTvConfirm = VipBuyStayTvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogVipBuyStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogVipBuyStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left false
    // here and done by addView below, so attachToParent=true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.pay_dialog_vip_buy_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogVipBuyStayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id holding the
    // first view not found, and later views are never looked up.
    missingId: {
      id = R.id.VipBuyStay_ivBg;
      ImageView VipBuyStayIvBg = ViewBindings.findChildViewById(rootView, id);
      if (VipBuyStayIvBg == null) {
        break missingId;
      }

      id = R.id.VipBuyStay_ivClose;
      ImageView VipBuyStayIvClose = ViewBindings.findChildViewById(rootView, id);
      if (VipBuyStayIvClose == null) {
        break missingId;
      }

      id = R.id.VipBuyStay_tvConfirm;
      TextView VipBuyStayTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (VipBuyStayTvConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PayDialogVipBuyStayBinding((LinearLayout) rootView, VipBuyStayIvBg,
          VipBuyStayIvClose, VipBuyStayTvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
