/*
 * Exposes a ScrollableRecyclerView and a SwipePullRefreshLayout from the bazi_fragment_ling_order
 * layout as typed fields under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind requires both views to be present and throws, naming the first missing id.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.android.fast.framwork.widget.pull.SwipePullRefreshLayout;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.helper.widget.ScrollableRecyclerView;

public final class BaziFragmentLingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both widget types come from libraries outside this package. bind casts the found views to
   * them, so the layout must declare these classes or their subclasses.
   */
  @NonNull
  public final ScrollableRecyclerView fastList;

  @NonNull
  public final SwipePullRefreshLayout fastRefreshLayout;

  private BaziFragmentLingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollableRecyclerView fastList,
      @NonNull SwipePullRefreshLayout fastRefreshLayout) {
    this.rootView = rootView;
    this.fastList = fastList;
    this.fastRefreshLayout = fastRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFragmentLingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFragmentLingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams. Adding the root to parent is done below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.bazi_fragment_ling_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFragmentLingOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      // fast_list is checked before fast_refresh_layout, so if neither is present the exception
      // names fast_list.
      id = R.id.fast_list;
      ScrollableRecyclerView fastList = ViewBindings.findChildViewById(rootView, id);
      if (fastList == null) {
        break missingId;
      }

      id = R.id.fast_refresh_layout;
      SwipePullRefreshLayout fastRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both child lookups have returned non-null.
      return new BaziFragmentLingOrderBinding((LinearLayout) rootView, fastList, fastRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
