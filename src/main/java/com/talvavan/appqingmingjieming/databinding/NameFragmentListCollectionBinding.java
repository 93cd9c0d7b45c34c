/*
 * Wraps the name_fragment_list_collection layout: a button, a bottom banner image, a RecyclerView
 * and a SmartRefreshLayout, plus an included top bar exposed as its own
 * NameClTopBarGradientBinding. inflate builds the tree, and bind looks up each child by id in
 * order. The included view is bound as soon as it is found, before the later children are checked.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NameFragmentListCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddName;

  /**
   * Holds the nested binding, not the raw included view, so callers reach the top bar's children
   * through that binding's fields.
   */
  @NonNull
  public final NameClTopBarGradientBinding iTop;

  @NonNull
  public final ImageView ivBottomBanner;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private NameFragmentListCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddName, @NonNull NameClTopBarGradientBinding iTop,
      @NonNull ImageView ivBottomBanner, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnAddName = btnAddName;
    this.iTop = iTop;
    this.ivBottomBanner = ivBottomBanner;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentListCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentListCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_fragment_list_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentListCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_name;
      Button btnAddName = ViewBindings.findChildViewById(rootView, id);
      if (btnAddName == null) {
        break missingId;
      }

      id = R.id.i_top;
      // The view with id i_top is fetched as a plain View and passed to the nested bind below,
      // which resolves its own children.
      View iTop = ViewBindings.findChildViewById(rootView, id);
      if (iTop == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method as is, so the ids after
      // i_top are not looked up in that case.
      NameClTopBarGradientBinding binditTop = NameClTopBarGradientBinding.bind(iTop);

      id = R.id.iv_bottom_banner;
      ImageView ivBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBanner == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The constructor receives binditTop, the nested binding, in the iTop slot; the raw i_top
      // view itself is not kept.
      return new NameFragmentListCollectionBinding((ConstraintLayout) rootView, btnAddName, binditTop,
          ivBottomBanner, list, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
