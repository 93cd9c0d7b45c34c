/*
 * Inflates or wraps the pay_fragment_super_select_buy layout, whose root is a NestedScrollView,
 * and holds four CommonToolsPay TextViews, three SuperSelect tip TextViews, a ConstraintLayout and
 * a nested PayPayWayListviewBinding. bind looks every view up in a fixed order, stops at the first
 * missing one, and builds the nested binding from the included view. It uses several of the same
 * ID constants as PayFragmentCommonToolsBuyBinding. That works because each lookup only searches
 * under the rootView passed in.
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

public final class PayFragmentSuperSelectBuyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView CommonToolsPayTvBuy;

  @NonNull
  public final TextView CommonToolsPayTvPrice;

  @NonNull
  public final TextView CommonToolsPayTvPriceTip;

  @NonNull
  public final TextView CommonToolsPayTvTitle;

  @NonNull
  public final TextView SuperSelectTvTip1;

  @NonNull
  public final TextView SuperSelectTvTip2;

  @NonNull
  public final TextView SuperSelectTvTip3;

  @NonNull
  public final ConstraintLayout VipBuyClPayInfo;

  /**
   * This holds a nested binding wrapping the included layout. Its ListView is
   * VipBuyPayWayLayout.VipBuyLvPayList.
   */
  @NonNull
  public final PayPayWayListviewBinding VipBuyPayWayLayout;

  /**
   * Private, so an instance exists only after bind has found all nine views non-null.
   */
  private PayFragmentSuperSelectBuyBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView CommonToolsPayTvBuy, @NonNull TextView CommonToolsPayTvPrice,
      @NonNull TextView CommonToolsPayTvPriceTip, @NonNull TextView CommonToolsPayTvTitle,
      @NonNull TextView SuperSelectTvTip1, @NonNull TextView SuperSelectTvTip2,
      @NonNull TextView SuperSelectTvTip3, @NonNull ConstraintLayout VipBuyClPayInfo,
      @NonNull PayPayWayListviewBinding VipBuyPayWayLayout) {
    this.rootView = rootView;
    this.CommonToolsPayTvBuy = CommonToolsPayTvBuy;
    this.CommonToolsPayTvPrice = CommonToolsPayTvPrice;
    this.CommonToolsPayTvPriceTip = CommonToolsPayTvPriceTip;
    this.CommonToolsPayTvTitle = CommonToolsPayTvTitle;
    this.SuperSelectTvTip1 = SuperSelectTvTip1;
    this.SuperSelectTvTip2 = SuperSelectTvTip2;
    this.SuperSelectTvTip3 = SuperSelectTvTip3;
    this.VipBuyClPayInfo = VipBuyClPayInfo;
    this.VipBuyPayWayLayout = VipBuyPayWayLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFragmentSuperSelectBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFragmentSuperSelectBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when asked. A null parent combined with
    // attachToParent=true fails at addView.
    View root = inflater.inflate(R.layout.pay_fragment_super_select_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFragmentSuperSelectBuyBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID about to be searched. A break therefore carries the
    // first missing ID out of the block, and the views after it are not searched.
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

      id = R.id.CommonToolsPay_tvTitle;
      TextView CommonToolsPayTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (CommonToolsPayTvTitle == null) {
        break missingId;
      }

      // The three tip views are each required, so a layout lacking any one of SuperSelect_tvTip1,
      // tvTip2 or tvTip3 makes bind throw.
      id = R.id.SuperSelect_tvTip1;
      TextView SuperSelectTvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectTvTip1 == null) {
        break missingId;
      }

      id = R.id.SuperSelect_tvTip2;
      TextView SuperSelectTvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectTvTip2 == null) {
        break missingId;
      }

      id = R.id.SuperSelect_tvTip3;
      TextView SuperSelectTvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectTvTip3 == null) {
        break missingId;
      }

      id = R.id.VipBuy_clPayInfo;
      ConstraintLayout VipBuyClPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (VipBuyClPayInfo == null) {
        break missingId;
      }

      id = R.id.VipBuy_payWayLayout;
      // It is fetched as a plain View, and its type is checked only by the nested bind. That bind
      // casts it to FrameLayout and needs VipBuy_lvPayList inside it.
      View VipBuyPayWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (VipBuyPayWayLayout == null) {
        break missingId;
      }
      // A missing VipBuy_lvPayList inside the include throws from the nested bind with that ID.
      // The exception is not caught here and does not pass through the message built below.
      PayPayWayListviewBinding binding_VipBuyPayWayLayout = PayPayWayListviewBinding.bind(VipBuyPayWayLayout);

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new PayFragmentSuperSelectBuyBinding((NestedScrollView) rootView,
          CommonToolsPayTvBuy, CommonToolsPayTvPrice, CommonToolsPayTvPriceTip,
          CommonToolsPayTvTitle, SuperSelectTvTip1, SuperSelectTvTip2, SuperSelectTvTip3,
          VipBuyClPayInfo, binding_VipBuyPayWayLayout);
    }
    // Converts the failing numeric ID into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
