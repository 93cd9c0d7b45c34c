/*
 * Wraps the name_dialog_name_super_select_buy layout: a LinearLayout root holding a close
 * ImageView, a tip container that is itself a LinearLayout, and three TextViews for the popular
 * purchase, the VIP purchase and the title. inflate produces the view tree, attaches it only when
 * asked, and hands the root to bind. bind finds the five children in a fixed order, builds the
 * object only when all of them are found, and otherwise throws an exception naming the first id
 * that failed.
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

public final class NameDialogNameSuperSelectBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView NameSuperSelectBuyIvClose;

  @NonNull
  public final LinearLayout NameSuperSelectBuyLlTipLayout;

  @NonNull
  public final TextView NameSuperSelectBuyTvBuyPopular;

  @NonNull
  public final TextView NameSuperSelectBuyTvBuyVip;

  @NonNull
  public final TextView NameSuperSelectBuyTvTitle;

  private NameDialogNameSuperSelectBuyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView NameSuperSelectBuyIvClose,
      @NonNull LinearLayout NameSuperSelectBuyLlTipLayout,
      @NonNull TextView NameSuperSelectBuyTvBuyPopular,
      @NonNull TextView NameSuperSelectBuyTvBuyVip, @NonNull TextView NameSuperSelectBuyTvTitle) {
    this.rootView = rootView;
    this.NameSuperSelectBuyIvClose = NameSuperSelectBuyIvClose;
    this.NameSuperSelectBuyLlTipLayout = NameSuperSelectBuyLlTipLayout;
    this.NameSuperSelectBuyTvBuyPopular = NameSuperSelectBuyTvBuyPopular;
    this.NameSuperSelectBuyTvBuyVip = NameSuperSelectBuyTvBuyVip;
    this.NameSuperSelectBuyTvTitle = NameSuperSelectBuyTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDialogNameSuperSelectBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameDialogNameSuperSelectBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind inspects. The
    // parent still supplies layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.name_dialog_name_super_select_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameDialogNameSuperSelectBuyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still identifies the failed view. Example:
    // if NameSuperSelectBuy_llTipLayout is absent, the close icon lookup has already passed and
    // the three text lookups are skipped.
    missingId: {
      id = R.id.NameSuperSelectBuy_ivClose;
      ImageView NameSuperSelectBuyIvClose = ViewBindings.findChildViewById(rootView, id);
      if (NameSuperSelectBuyIvClose == null) {
        break missingId;
      }

      id = R.id.NameSuperSelectBuy_llTipLayout;
      // findChildViewById returns the type the variable asks for, so the view with this id must be
      // a LinearLayout.
      LinearLayout NameSuperSelectBuyLlTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (NameSuperSelectBuyLlTipLayout == null) {
        break missingId;
      }

      id = R.id.NameSuperSelectBuy_tvBuyPopular;
      TextView NameSuperSelectBuyTvBuyPopular = ViewBindings.findChildViewById(rootView, id);
      if (NameSuperSelectBuyTvBuyPopular == null) {
        break missingId;
      }

      id = R.id.NameSuperSelectBuy_tvBuyVip;
      TextView NameSuperSelectBuyTvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (NameSuperSelectBuyTvBuyVip == null) {
        break missingId;
      }

      id = R.id.NameSuperSelectBuy_tvTitle;
      TextView NameSuperSelectBuyTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (NameSuperSelectBuyTvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root view must be a LinearLayout or this
      // cast throws ClassCastException.
      return new NameDialogNameSuperSelectBuyBinding((LinearLayout) rootView,
          NameSuperSelectBuyIvClose, NameSuperSelectBuyLlTipLayout, NameSuperSelectBuyTvBuyPopular,
          NameSuperSelectBuyTvBuyVip, NameSuperSelectBuyTvTitle);
    }
    // The resource name of the failing id goes into the message, so the missing view can be
    // identified without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
