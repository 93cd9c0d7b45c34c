/*
 * Inflates or wraps the pay_view_list_bottom_guide_buy layout and exposes its ConstraintLayout
 * root plus three required TextViews. bind looks them up in a fixed order and throws with the
 * resource name of the first one missing, so a returned binding never holds a null field.
 */
package oms.mmc.liba_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_pay.R;

public final class PayViewListBottomGuideBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three TextView fields are filled only by bind, in the order tvBuyPopular, tvBuyVip,
   * tvTitle, and are final once the binding exists.
   */
  @NonNull
  public final TextView BottomGuideBuyViewTvBuyPopular;

  @NonNull
  public final TextView BottomGuideBuyViewTvBuyVip;

  @NonNull
  public final TextView BottomGuideBuyViewTvTitle;

  /**
   * Private, so an instance comes only from bind after all three views were found.
   */
  private PayViewListBottomGuideBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView BottomGuideBuyViewTvBuyPopular, @NonNull TextView BottomGuideBuyViewTvBuyVip,
      @NonNull TextView BottomGuideBuyViewTvTitle) {
    this.rootView = rootView;
    this.BottomGuideBuyViewTvBuyPopular = BottomGuideBuyViewTvBuyPopular;
    this.BottomGuideBuyViewTvBuyVip = BottomGuideBuyViewTvBuyVip;
    this.BottomGuideBuyViewTvTitle = BottomGuideBuyViewTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayViewListBottomGuideBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayViewListBottomGuideBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the addView below, so
    // attachToParent=true with a null parent throws.
    View root = inflater.inflate(R.layout.pay_view_list_bottom_guide_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayViewListBottomGuideBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID to id. For example, if tvBuyPopular is found but tvBuyVip is
    // not, the break leaves id equal to BottomGuideBuyView_tvBuyVip, and tvTitle is never
    // searched.
    missingId: {
      id = R.id.BottomGuideBuyView_tvBuyPopular;
      TextView BottomGuideBuyViewTvBuyPopular = ViewBindings.findChildViewById(rootView, id);
      if (BottomGuideBuyViewTvBuyPopular == null) {
        break missingId;
      }

      id = R.id.BottomGuideBuyView_tvBuyVip;
      TextView BottomGuideBuyViewTvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (BottomGuideBuyViewTvBuyVip == null) {
        break missingId;
      }

      id = R.id.BottomGuideBuyView_tvTitle;
      TextView BottomGuideBuyViewTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (BottomGuideBuyViewTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PayViewListBottomGuideBuyBinding((ConstraintLayout) rootView,
          BottomGuideBuyViewTvBuyPopular, BottomGuideBuyViewTvBuyVip, BottomGuideBuyViewTvTitle);
    }
    // Reached only after a break. It converts the recorded ID to its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
