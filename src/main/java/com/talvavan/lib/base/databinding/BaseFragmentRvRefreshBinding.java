/*
 * View binding for a list page that can be refreshed, on a ConstraintLayout root: an empty-state
 * view, a SmartRefreshLayout, and a RecyclerView. inflate builds the layout and passes the root to
 * bind, which finds the three views in turn and stops at the first missing one, throwing with its
 * resource name. Screens then reach the list, the refresh control and the empty state through the
 * public fields.
 */
package com.talvavan.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.R;
import com.talvavan.lib.base.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BaseFragmentRvRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom empty-state view from this library; bind fails if the layout declares it with a
   * different class.
   */
  @NonNull
  public final EmptyView BaseRvRefreshEmptyView;

  @NonNull
  public final SmartRefreshLayout BaseRvRefreshRefreshLayout;

  @NonNull
  public final RecyclerView BaseRvRefreshRlList;

  private BaseFragmentRvRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView BaseRvRefreshEmptyView,
      @NonNull SmartRefreshLayout BaseRvRefreshRefreshLayout,
      @NonNull RecyclerView BaseRvRefreshRlList) {
    this.rootView = rootView;
    this.BaseRvRefreshEmptyView = BaseRvRefreshEmptyView;
    this.BaseRvRefreshRefreshLayout = BaseRvRefreshRefreshLayout;
    this.BaseRvRefreshRlList = BaseRvRefreshRlList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.base_fragment_rv_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentRvRefreshBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Resolution order is empty view, refresh layout, then list; an error always names the first
      // missing one.
      id = R.id.BaseRvRefresh_emptyView;
      EmptyView BaseRvRefreshEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (BaseRvRefreshEmptyView == null) {
        break missingId;
      }

      id = R.id.BaseRvRefresh_refreshLayout;
      // findChildViewById searches the whole subtree, so the list can sit inside the refresh
      // layout and still be found.
      SmartRefreshLayout BaseRvRefreshRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (BaseRvRefreshRefreshLayout == null) {
        break missingId;
      }

      id = R.id.BaseRvRefresh_rlList;
      RecyclerView BaseRvRefreshRlList = ViewBindings.findChildViewById(rootView, id);
      if (BaseRvRefreshRlList == null) {
        break missingId;
      }

      // All three children were found, so the binding is built with the root cast to
      // ConstraintLayout.
      return new BaseFragmentRvRefreshBinding((ConstraintLayout) rootView, BaseRvRefreshEmptyView,
          BaseRvRefreshRefreshLayout, BaseRvRefreshRlList);
    }
    // The id is still set from the failed step, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
