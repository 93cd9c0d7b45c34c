/*
 * Binds the name_fragment_guide_pay_new layout into a parent supplied by the caller. It exposes a
 * RecyclerView, a SmartRefreshLayout, a StatusView and a TopBarView as typed fields. Unlike the
 * other bindings, it has only one inflate, which requires a parent and adds the layout's contents
 * into it. It then calls bind on the parent itself, so getRoot returns that parent.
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

public final class NameFragmentGuidePayNewBinding implements ViewBinding {
  /**
   * Typed only as View, and bind never casts it. After inflate, it is the parent passed in, not a
   * view created from the layout.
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

  private NameFragmentGuidePayNewBinding(@NonNull View rootView,
      @NonNull RecyclerView vRecyclerView, @NonNull SmartRefreshLayout vSmartRefresh,
      @NonNull StatusView vStatusView, @NonNull TopBarView vTopBarView) {
    this.rootView = rootView;
    this.vRecyclerView = vRecyclerView;
    this.vSmartRefresh = vSmartRefresh;
    this.vStatusView = vStatusView;
    this.vTopBarView = vTopBarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view was given to bind. When inflate was used, that is the caller's parent.
    return rootView;
  }

  @NonNull
  public static NameFragmentGuidePayNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite the annotation, so a null parent fails immediately with a
    // NullPointerException whose message is "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. The tree it returns is not
    // used; the following bind reads the views from parent.
    inflater.inflate(R.layout.name_fragment_guide_pay_new, parent);
    // Because parent is the root here, the lookups search the whole parent, not just the views
    // this call added.
    return bind(parent);
  }

  @NonNull
  public static NameFragmentGuidePayNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each of the four lookups stores its ID in id before searching. A null result breaks out with
    // that ID, so the first missing view in the order vRecyclerView, vSmartRefresh, vStatusView,
    // vTopBarView is reported.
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

      // No cast is applied, so any View subclass is accepted as the root, unlike bindings that
      // require a ConstraintLayout.
      return new NameFragmentGuidePayNewBinding(rootView, vRecyclerView, vSmartRefresh, vStatusView,
          vTopBarView);
    }
    // Reached only after a break; converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
