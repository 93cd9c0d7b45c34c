/*
 * Inflates or wraps the pay_fragment_vip_buy layout, whose root is a NestedScrollView, exposing a
 * ConstraintLayout, two TextViews and the included pay-way list as a nested
 * PayPayWayListviewBinding. bind checks the views in a fixed order and fails on the first one
 * missing, reporting its resource name.
 */
package oms.mmc.liba_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_pay.R;

public final class PayFragmentVipBuyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout VipBuyClPayInfo;

  /**
   * This holds a nested binding for the included layout. Reach the ListView through
   * VipBuyPayWayLayout.VipBuyLvPayList.
   */
  @NonNull
  public final PayPayWayListviewBinding VipBuyPayWayLayout;

  @NonNull
  public final TextView VipBuyTvBuy;

  @NonNull
  public final TextView VipBuyTvTitle;

  private PayFragmentVipBuyBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout VipBuyClPayInfo,
      @NonNull PayPayWayListviewBinding VipBuyPayWayLayout, @NonNull TextView VipBuyTvBuy,
      @NonNull TextView VipBuyTvTitle) {
    this.rootView = rootView;
    this.VipBuyClPayInfo = VipBuyClPayInfo;
    this.VipBuyPayWayLayout = VipBuyPayWayLayout;
    this.VipBuyTvBuy = VipBuyTvBuy;
    this.VipBuyTvTitle = VipBuyTvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFragmentVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFragmentVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. The addView below attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_fragment_vip_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFragmentVipBuyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break exits with the first view that
    // was not found.
    missingId: {
      id = R.id.VipBuy_clPayInfo;
      ConstraintLayout VipBuyClPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (VipBuyClPayInfo == null) {
        break missingId;
      }

      id = R.id.VipBuy_payWayLayout;
      View VipBuyPayWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (VipBuyPayWayLayout == null) {
        break missingId;
      }
      // The nested bind runs before VipBuy_tvBuy and VipBuy_tvTitle are checked. A missing list
      // inside the include is therefore thrown from the nested bind first, even if those two
      // TextViews are also missing.
      PayPayWayListviewBinding binding_VipBuyPayWayLayout = PayPayWayListviewBinding.bind(VipBuyPayWayLayout);

      id = R.id.VipBuy_tvBuy;
      TextView VipBuyTvBuy = ViewBindings.findChildViewById(rootView, id);
      if (VipBuyTvBuy == null) {
        break missingId;
      }

      id = R.id.VipBuy_tvTitle;
      TextView VipBuyTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (VipBuyTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new PayFragmentVipBuyBinding((NestedScrollView) rootView, VipBuyClPayInfo,
          binding_VipBuyPayWayLayout, VipBuyTvBuy, VipBuyTvTitle);
    }
    // Gives the exception message the full resource name of the missing view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
