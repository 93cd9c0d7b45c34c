/*
 * Exposes the views of layout name_fragment_orders_ai, a ConstraintLayout root holding a
 * TopBarView, a RecyclerView and a SmartRefreshLayout. inflate hands the root to bind, which looks
 * up the three child ids in order and throws naming the first one it cannot find.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import oms.mmc.fastlist.view.TopBarView;

public final class NameFragmentOrdersAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBarView iTop;

  @NonNull
  public final RecyclerView list;

  /**
   * Same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout nameorderai;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private NameFragmentOrdersAiBinding(@NonNull ConstraintLayout rootView, @NonNull TopBarView iTop,
      @NonNull RecyclerView list, @NonNull ConstraintLayout nameorderai,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.iTop = iTop;
    this.list = list;
    this.nameorderai = nameorderai;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentOrdersAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentOrdersAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_fragment_orders_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up i_top, list and refreshLayout in that order; id holds the current one so a null
   * result breaks to the throw with the right name.
   */
  @NonNull
  public static NameFragmentOrdersAiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.i_top;
      TopBarView iTop = ViewBindings.findChildViewById(rootView, id);
      if (iTop == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root itself fills this field, so it takes no lookup and cannot trigger the missing-id
      // error; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout nameorderai = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as nameorderai, so getRoot and the public
      // field return the same view.
      return new NameFragmentOrdersAiBinding((ConstraintLayout) rootView, iTop, list, nameorderai,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
