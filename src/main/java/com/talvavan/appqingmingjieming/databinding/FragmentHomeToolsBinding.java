/*
 * Gives typed access to a tools screen built from R.layout.fragment_home_tools, which holds a
 * recycler list, a pull-to-refresh layout, a status view and a top bar. The parent passed to
 * inflate receives the layout's views and becomes the binding's root through bind. bind finds each
 * child in a fixed order and throws with the resource name of the first one that is missing.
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

public final class FragmentHomeToolsBinding implements ViewBinding {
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

  private FragmentHomeToolsBinding(@NonNull View rootView, @NonNull RecyclerView vRecyclerView,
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
  public static FragmentHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, because the layout must be attached to a real group and
    // that group is the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fragment_home_tools, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentHomeToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // vRecyclerView is checked first, so when it is missing no other lookup runs and the error
      // names it.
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

      // rootView is stored as given, with no cast, so any View subtype may serve as the root.
      return new FragmentHomeToolsBinding(rootView, vRecyclerView, vSmartRefresh, vStatusView,
          vTopBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
