/*
 * Binds the tianjiang fragment layout by id lookup. inflate adds the layout's views directly into
 * the given parent and then binds that parent, so the parent itself becomes the root. bind looks
 * up eight required descendants in a fixed order and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id. Every public field is
 * therefore non-null once an instance exists.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.fastlist.view.StatusView;
import oms.mmc.fastlist.view.TopBarView;
import oms.mmc.liba_name.R;

public final class NameFragmentTianjiangBinding implements ViewBinding {
  /**
   * For instances made by inflate, this is the parent that was passed in, not a newly inflated
   * child.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollView vPayNestedView;

  @NonNull
  public final TextView vPayTianJiangTv;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final SmartRefreshLayout vSmartRefresh;

  @NonNull
  public final StatusView vStatusView;

  @NonNull
  public final AppCompatImageView vTianJiangPayIv;

  @NonNull
  public final ConstraintLayout vTianJiangPayLayout;

  @NonNull
  public final TopBarView vTopBarView;

  /**
   * Called only from bind after every lookup has succeeded.
   */
  private NameFragmentTianjiangBinding(@NonNull View rootView,
      @NonNull NestedScrollView vPayNestedView, @NonNull TextView vPayTianJiangTv,
      @NonNull RecyclerView vRecyclerView, @NonNull SmartRefreshLayout vSmartRefresh,
      @NonNull StatusView vStatusView, @NonNull AppCompatImageView vTianJiangPayIv,
      @NonNull ConstraintLayout vTianJiangPayLayout, @NonNull TopBarView vTopBarView) {
    this.rootView = rootView;
    this.vPayNestedView = vPayNestedView;
    this.vPayTianJiangTv = vPayTianJiangTv;
    this.vRecyclerView = vRecyclerView;
    this.vSmartRefresh = vSmartRefresh;
    this.vStatusView = vStatusView;
    this.vTianJiangPayIv = vTianJiangPayIv;
    this.vTianJiangPayLayout = vTianJiangPayLayout;
    this.vTopBarView = vTopBarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentTianjiangBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it; a null parent fails
    // here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.name_fragment_tianjiang, parent);
    // Binding the parent means getRoot later returns that same parent.
    return bind(parent);
  }

  @NonNull
  public static NameFragmentTianjiangBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id. A
    // full success returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.vPayNestedView;
      // Lookup order decides which id is reported: if this view and a later one are both missing,
      // this id is the one named.
      NestedScrollView vPayNestedView = ViewBindings.findChildViewById(rootView, id);
      if (vPayNestedView == null) {
        break missingId;
      }

      id = R.id.vPayTianJiangTv;
      TextView vPayTianJiangTv = ViewBindings.findChildViewById(rootView, id);
      if (vPayTianJiangTv == null) {
        break missingId;
      }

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

      id = R.id.vTianJiangPayIv;
      AppCompatImageView vTianJiangPayIv = ViewBindings.findChildViewById(rootView, id);
      if (vTianJiangPayIv == null) {
        break missingId;
      }

      id = R.id.vTianJiangPayLayout;
      ConstraintLayout vTianJiangPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTianJiangPayLayout == null) {
        break missingId;
      }

      id = R.id.vTopBarView;
      TopBarView vTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarView == null) {
        break missingId;
      }

      return new NameFragmentTianjiangBinding(rootView, vPayNestedView, vPayTianJiangTv,
          vRecyclerView, vSmartRefresh, vStatusView, vTianJiangPayIv, vTianJiangPayLayout,
          vTopBarView);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
