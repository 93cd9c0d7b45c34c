/*
 * Holds typed references to the views of the super-select searching screen so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.name_activity_super_select_searching and hands it to bind. bind looks up each of the
 * twelve child views by id and passes them to the private constructor. The fields are final and
 * set once, so a binding always reflects the tree it was built from, and getRoot returns the
 * ConstraintLayout at the top of that tree. A missing child makes bind throw instead of returning
 * a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.view.CommonTopBarView;
import com.opensource.svgaplayer.SVGAImageView;
import com.robinhood.ticker.TickerView;

import oms.mmc.liba_name.R;

public final class NameActivitySuperSelectSearchingBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView SuperSelectSearchIvEndImg;

  @NonNull
  public final LinearLayout SuperSelectSearchLlResultLayout;

  @NonNull
  public final SVGAImageView SuperSelectSearchSvgaView;

  @NonNull
  public final CommonTopBarView SuperSelectSearchTopBar;

  @NonNull
  public final TextView SuperSelectSearchTvAlreadySearchTip;

  @NonNull
  public final TextView SuperSelectSearchTvBuySuperSelect;

  @NonNull
  public final TextView SuperSelectSearchTvBuyVip;

  @NonNull
  public final TickerView SuperSelectSearchTvNumber;

  @NonNull
  public final TextView SuperSelectSearchTvResult;

  @NonNull
  public final TextView SuperSelectSearchTvSearching;

  @NonNull
  public final TextView SuperSelectSearchTvUnit;

  @NonNull
  public final TextView SuperSelectSearchTvVipGuide;

  private NameActivitySuperSelectSearchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView SuperSelectSearchIvEndImg,
      @NonNull LinearLayout SuperSelectSearchLlResultLayout,
      @NonNull SVGAImageView SuperSelectSearchSvgaView,
      @NonNull CommonTopBarView SuperSelectSearchTopBar,
      @NonNull TextView SuperSelectSearchTvAlreadySearchTip,
      @NonNull TextView SuperSelectSearchTvBuySuperSelect, @NonNull TextView SuperSelectSearchTvBuyVip,
      @NonNull TickerView SuperSelectSearchTvNumber, @NonNull TextView SuperSelectSearchTvResult,
      @NonNull TextView SuperSelectSearchTvSearching, @NonNull TextView SuperSelectSearchTvUnit,
      @NonNull TextView SuperSelectSearchTvVipGuide) {
    this.rootView = rootView;
    this.SuperSelectSearchIvEndImg = SuperSelectSearchIvEndImg;
    this.SuperSelectSearchLlResultLayout = SuperSelectSearchLlResultLayout;
    this.SuperSelectSearchSvgaView = SuperSelectSearchSvgaView;
    this.SuperSelectSearchTopBar = SuperSelectSearchTopBar;
    this.SuperSelectSearchTvAlreadySearchTip = SuperSelectSearchTvAlreadySearchTip;
    this.SuperSelectSearchTvBuySuperSelect = SuperSelectSearchTvBuySuperSelect;
    this.SuperSelectSearchTvBuyVip = SuperSelectSearchTvBuyVip;
    this.SuperSelectSearchTvNumber = SuperSelectSearchTvNumber;
    this.SuperSelectSearchTvResult = SuperSelectSearchTvResult;
    this.SuperSelectSearchTvSearching = SuperSelectSearchTvSearching;
    this.SuperSelectSearchTvUnit = SuperSelectSearchTvUnit;
    this.SuperSelectSearchTvVipGuide = SuperSelectSearchTvVipGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivitySuperSelectSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, no parent layout params are applied, and the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivitySuperSelectSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate returns
    // the parent rather than the inflated view when it attaches; adding the view by hand below
    // keeps root pointing at the layout's own top view, which is what bind needs.
    View root = inflater.inflate(R.layout.name_activity_super_select_searching, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivitySuperSelectSearchingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed, which the code after the block turns into a name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first view not found, so when several
      // views are absent only the first one in this order is reported.
      id = R.id.SuperSelectSearch_ivEndImg;
      ImageView SuperSelectSearchIvEndImg = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectSearchIvEndImg == null) {
        break missingId;
      }

      id = R.id.SuperSelectSearch_llResultLayout;
      LinearLayout SuperSelectSearchLlResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectSearchLlResultLayout == null) {
        break missingId;
      }

      id = R.id.SuperSelectSearch_svgaView;
      SVGAImageView SuperSelectSearchSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectSearchSvgaView == null) {
        break missingId;
      }

      id = R.id.SuperSelectSearch_topBar;
      CommonTopBarView SuperSelectSearchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectSearchTopBar == null) {
        break missingId;
      }

      id = R.id.SuperSelectSearch_tvAlreadySearchTip;
      TextView SuperSelectSearchTvAlreadySearchTip = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectSearchTvAlreadySearchTip == null) {
        break missingId;
      }

      id = R.id.SuperSelectSearch_tvBuySuperSelect;
      TextView SuperSelectSearchTvBuySuperSelect = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectSearchTvBuySuperSelect == null) {
        break missingId;
      }

      id = R.id.SuperSelectSearch_tvBuyVip;
      TextView SuperSelectSearchTvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectSearchTvBuyVip == null) {
        break missingId;
      }

      id = R.id.SuperSelectSearch_tvNumber;
      TickerView SuperSelectSearchTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectSearchTvNumber == null) {
        break missingId;
      }

      id = R.id.SuperSelectSearch_tvResult;
      TextView SuperSelectSearchTvResult = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectSearchTvResult == null) {
        break missingId;
      }

      id = R.id.SuperSelectSearch_tvSearching;
      TextView SuperSelectSearchTvSearching = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectSearchTvSearching == null) {
        break missingId;
      }

      id = R.id.SuperSelectSearch_tvUnit;
      TextView SuperSelectSearchTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectSearchTvUnit == null) {
        break missingId;
      }

      id = R.id.SuperSelectSearch_tvVipGuide;
      TextView SuperSelectSearchTvVipGuide = ViewBindings.findChildViewById(rootView, id);
      if (SuperSelectSearchTvVipGuide == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of any other type fails with
      // ClassCastException even though every child was found.
      return new NameActivitySuperSelectSearchingBinding((ConstraintLayout) rootView,
          SuperSelectSearchIvEndImg, SuperSelectSearchLlResultLayout, SuperSelectSearchSvgaView,
          SuperSelectSearchTopBar, SuperSelectSearchTvAlreadySearchTip,
          SuperSelectSearchTvBuySuperSelect, SuperSelectSearchTvBuyVip, SuperSelectSearchTvNumber,
          SuperSelectSearchTvResult, SuperSelectSearchTvSearching, SuperSelectSearchTvUnit,
          SuperSelectSearchTvVipGuide);
    }
    // Reached only through a break; getResourceName gives the full resource name of the missing id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
