/*
 * Inflates or wraps the pay_fragment_common_tools_buy layout, whose root is a NestedScrollView,
 * and holds references to five TextViews, a ConstraintLayout and a nested
 * PayPayWayListviewBinding. bind looks each view up in a fixed order and throws on the first one
 * missing. For the included pay-way view, bind hands the found View to
 * PayPayWayListviewBinding.bind, so its list is reached through VipBuyPayWayLayout instead of a
 * direct field.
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

public final class PayFragmentCommonToolsBuyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView CommonToolsPayTvBuy;

  @NonNull
  public final TextView CommonToolsPayTvPrice;

  @NonNull
  public final TextView CommonToolsPayTvPriceTip;

  @NonNull
  public final TextView CommonToolsPayTvProductName;

  @NonNull
  public final TextView CommonToolsPayTvTitle;

  @NonNull
  public final ConstraintLayout VipBuyClPayInfo;

  /**
   * This holds a nested binding, not a View. Use VipBuyPayWayLayout.VipBuyLvPayList for the list
   * and VipBuyPayWayLayout.getRoot() for the included root.
   */
  @NonNull
  public final PayPayWayListviewBinding VipBuyPayWayLayout;

  private PayFragmentCommonToolsBuyBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView CommonToolsPayTvBuy, @NonNull TextView CommonToolsPayTvPrice,
      @NonNull TextView CommonToolsPayTvPriceTip, @NonNull TextView CommonToolsPayTvProductName,
      @NonNull TextView CommonToolsPayTvTitle, @NonNull ConstraintLayout VipBuyClPayInfo,
      @NonNull PayPayWayListviewBinding VipBuyPayWayLayout) {
    this.rootView = rootView;
    this.CommonToolsPayTvBuy = CommonToolsPayTvBuy;
    this.CommonToolsPayTvPrice = CommonToolsPayTvPrice;
    this.CommonToolsPayTvPriceTip = CommonToolsPayTvPriceTip;
    this.CommonToolsPayTvProductName = CommonToolsPayTvProductName;
    this.CommonToolsPayTvTitle = CommonToolsPayTvTitle;
    this.VipBuyClPayInfo = VipBuyClPayInfo;
    this.VipBuyPayWayLayout = VipBuyPayWayLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFragmentCommonToolsBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFragmentCommonToolsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView below. attachToParent=true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pay_fragment_common_tools_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFragmentCommonToolsBuyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first missing view in
    // the order listed. The views after it are not searched.
    missingId: {
      id = R.id.CommonToolsPay_tvBuy;
      TextView CommonToolsPayTvBuy = ViewBindings.findChildViewById(rootView, id);
      if (CommonToolsPayTvBuy == null) {
        break missingId;
      }

      id = R.id.CommonToolsPay_tvPrice;
      TextView CommonToolsPayTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (CommonToolsPayTvPrice == null) {
        break missingId;
      }

      id = R.id.CommonToolsPay_tvPriceTip;
      TextView CommonToolsPayTvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (CommonToolsPayTvPriceTip == null) {
        break missingId;
      }

      id = R.id.CommonToolsPay_tvProductName;
      TextView CommonToolsPayTvProductName = ViewBindings.findChildViewById(rootView, id);
      if (CommonToolsPayTvProductName == null) {
        break missingId;
      }

      id = R.id.CommonToolsPay_tvTitle;
      TextView CommonToolsPayTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (CommonToolsPayTvTitle == null) {
        break missingId;
      }

      id = R.id.VipBuy_clPayInfo;
      ConstraintLayout VipBuyClPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (VipBuyClPayInfo == null) {
        break missingId;
      }

      id = R.id.VipBuy_payWayLayout;
      // It is fetched as a plain View because only the nested binding needs its concrete type.
      // PayPayWayListviewBinding.bind casts it to FrameLayout and requires VipBuy_lvPayList inside
      // it.
      View VipBuyPayWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (VipBuyPayWayLayout == null) {
        break missingId;
      }
      // If the list inside the include is missing, the nested bind throws with that inner ID. The
      // exception is not caught here, so it escapes this method without passing through the
      // missingId message below.
      PayPayWayListviewBinding binding_VipBuyPayWayLayout = PayPayWayListviewBinding.bind(VipBuyPayWayLayout);

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new PayFragmentCommonToolsBuyBinding((NestedScrollView) rootView,
          CommonToolsPayTvBuy, CommonToolsPayTvPrice, CommonToolsPayTvPriceTip,
          CommonToolsPayTvProductName, CommonToolsPayTvTitle, VipBuyClPayInfo,
          binding_VipBuyPayWayLayout);
    }
    // Reached only through a break. The numeric ID becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
