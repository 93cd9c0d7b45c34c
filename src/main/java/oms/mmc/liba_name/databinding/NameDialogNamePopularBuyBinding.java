/*
 * Wraps the name_dialog_name_popular_buy layout: a LinearLayout root with a close ImageView and
 * three TextViews for the popular purchase, the VIP purchase and the title. Each inflate overload
 * funnels into bind, which requires all four children by id and reports the first one that is
 * absent through a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_name.R;

public final class NameDialogNamePopularBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView NamePopularBuyIvClose;

  @NonNull
  public final TextView NamePopularBuyTvBuyPopular;

  @NonNull
  public final TextView NamePopularBuyTvBuyVip;

  @NonNull
  public final TextView NamePopularBuyTvTitle;

  private NameDialogNamePopularBuyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView NamePopularBuyIvClose, @NonNull TextView NamePopularBuyTvBuyPopular,
      @NonNull TextView NamePopularBuyTvBuyVip, @NonNull TextView NamePopularBuyTvTitle) {
    this.rootView = rootView;
    this.NamePopularBuyIvClose = NamePopularBuyIvClose;
    this.NamePopularBuyTvBuyPopular = NamePopularBuyTvBuyPopular;
    this.NamePopularBuyTvBuyVip = NamePopularBuyTvBuyVip;
    this.NamePopularBuyTvTitle = NamePopularBuyTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDialogNamePopularBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameDialogNamePopularBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says. The parent then only provides layout
    // params, and the root is attached below with addView, so bind still works on this layout's
    // root.
    View root = inflater.inflate(R.layout.name_dialog_name_popular_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameDialogNamePopularBuyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in the same order as the fields and stop at the first null. Because id
    // always holds the id being tried, the message after a break names that view. Example: a
    // missing NamePopularBuy_tvBuyVip stops the block before the title lookup.
    missingId: {
      id = R.id.NamePopularBuy_ivClose;
      ImageView NamePopularBuyIvClose = ViewBindings.findChildViewById(rootView, id);
      if (NamePopularBuyIvClose == null) {
        break missingId;
      }

      id = R.id.NamePopularBuy_tvBuyPopular;
      TextView NamePopularBuyTvBuyPopular = ViewBindings.findChildViewById(rootView, id);
      if (NamePopularBuyTvBuyPopular == null) {
        break missingId;
      }

      id = R.id.NamePopularBuy_tvBuyVip;
      TextView NamePopularBuyTvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (NamePopularBuyTvBuyVip == null) {
        break missingId;
      }

      id = R.id.NamePopularBuy_tvTitle;
      TextView NamePopularBuyTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (NamePopularBuyTvTitle == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. A root that is not a LinearLayout fails the cast
      // here.
      return new NameDialogNamePopularBuyBinding((LinearLayout) rootView, NamePopularBuyIvClose,
          NamePopularBuyTvBuyPopular, NamePopularBuyTvBuyVip, NamePopularBuyTvTitle);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
