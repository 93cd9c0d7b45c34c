/*
 * Gives typed access to a list screen with a top bar, a status view, a pull-to-refresh layout and
 * a recycler list. inflate attaches the views from R.layout.fragment_ce_suan into the caller's
 * parent and passes that parent to bind, so the parent is the root the binding keeps. bind
 * resolves the four children in a fixed order and throws, naming the first missing id.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.fastlist.view.StatusView;
import oms.mmc.fastlist.view.TopBarView;

public final class FragmentCalraVioBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate it is the parent group itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final SmartRefreshLayout vSmartRefresh;

  @NonNull
  public final StatusView vStatusView;

  @NonNull
  public final TopBarView vTopBarView;

  private FragmentCalraVioBinding(@NonNull View rootView, @NonNull RecyclerView vRecyclerView,
      @NonNull SmartRefreshLayout vSmartRefresh, @NonNull StatusView vStatusView,
      @NonNull TopBarView vTopBarView) {
    this.rootView = rootView;
    this.vRecyclerView = vRecyclerView;
    this.vSmartRefresh = vSmartRefresh;
    this.vStatusView = vStatusView;
    this.vTopBarView = vTopBarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalraVioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflated with parent as root, so the views join parent at once. The return value goes unused
    // because parent is what bind searches.
    inflater.inflate(R.layout.fragment_ce_suan, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentCalraVioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      id = R.id.vSmartRefresh;
      SmartRefreshLayout vSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vSmartRefresh == null) {
        break missingId;
      }

      id = R.id.vStatusView;
      StatusView vStatusView = ViewBindings.findChildViewById(rootView, id);
      if (vStatusView == null) {
        break missingId;
      }

      id = R.id.vTopBarView;
      TopBarView vTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarView == null) {
        break missingId;
      }

      return new FragmentCalraVioBinding(rootView, vRecyclerView, vSmartRefresh, vStatusView,
          vTopBarView);
    }
    // id is left at whichever lookup failed; if vSmartRefresh is absent, vStatusView and
    // vTopBarView are never looked up and the message names vSmartRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
