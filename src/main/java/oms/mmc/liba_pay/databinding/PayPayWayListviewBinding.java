/*
 * Inflates or wraps the pay_pay_way_listview layout, a FrameLayout root holding one required
 * ListView. Besides standalone use, three fragment bindings call its bind on their
 * VipBuy_payWayLayout view, so that view must be a FrameLayout containing VipBuy_lvPayList.
 */
package oms.mmc.liba_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_pay.R;

public final class PayPayWayListviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView VipBuyLvPayList;

  private PayPayWayListviewBinding(@NonNull FrameLayout rootView,
      @NonNull ListView VipBuyLvPayList) {
    this.rootView = rootView;
    this.VipBuyLvPayList = VipBuyLvPayList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPayWayListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPayWayListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added via addView. This requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pay_pay_way_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPayWayListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break here always means VipBuy_lvPayList is missing. Callers that
      // bind an included view see this exception directly.
      id = R.id.VipBuy_lvPayList;
      ListView VipBuyLvPayList = ViewBindings.findChildViewById(rootView, id);
      if (VipBuyLvPayList == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a FrameLayout, including an include
      // view from a parent layout.
      return new PayPayWayListviewBinding((FrameLayout) rootView, VipBuyLvPayList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
