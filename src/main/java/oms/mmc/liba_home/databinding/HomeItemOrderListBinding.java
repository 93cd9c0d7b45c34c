/*
 * Holds an order row layout: a root ConstraintLayout with text views for order number, order time
 * and product name. inflate inflates unattached, optionally adds the root to parent, then calls
 * bind. bind resolves the three text views by id in that order; the first one missing ends the
 * search and raises a NullPointerException naming it, so a holder is only built when all three
 * exist.
 */
package oms.mmc.liba_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_home.R;

public final class HomeItemOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView OrderListItemTvOrderNum;

  @NonNull
  public final TextView OrderListItemTvOrderTime;

  @NonNull
  public final TextView OrderListItemTvProductName;

  private HomeItemOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView OrderListItemTvOrderNum, @NonNull TextView OrderListItemTvOrderTime,
      @NonNull TextView OrderListItemTvProductName) {
    this.rootView = rootView;
    this.OrderListItemTvOrderNum = OrderListItemTvOrderNum;
    this.OrderListItemTvOrderTime = OrderListItemTvOrderTime;
    this.OrderListItemTvProductName = OrderListItemTvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root is what gets bound; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.home_item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id set to the absent view's id,
    // for example order time if the first lookup succeeded and the second failed.
    missingId: {
      id = R.id.OrderListItem_tvOrderNum;
      TextView OrderListItemTvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (OrderListItemTvOrderNum == null) {
        break missingId;
      }

      id = R.id.OrderListItem_tvOrderTime;
      TextView OrderListItemTvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (OrderListItemTvOrderTime == null) {
        break missingId;
      }

      id = R.id.OrderListItem_tvProductName;
      TextView OrderListItemTvProductName = ViewBindings.findChildViewById(rootView, id);
      if (OrderListItemTvProductName == null) {
        break missingId;
      }

      // Cast requires the root of the row to be a ConstraintLayout.
      return new HomeItemOrderListBinding((ConstraintLayout) rootView, OrderListItemTvOrderNum,
          OrderListItemTvOrderTime, OrderListItemTvProductName);
    }
    // The resource name of the failing id is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
