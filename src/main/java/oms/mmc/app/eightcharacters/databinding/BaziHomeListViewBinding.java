/*
 * Binds the bazi_home_list_view layout, which is inflated straight into a given parent rather than
 * returned as a root of its own. inflate adds the layout's views to the parent and then binds the
 * parent. getRoot therefore returns that parent. The five children (a scroll image, a
 * RecyclerView, a SmartRefreshLayout, a StatusView and a TopBarView) are found among its
 * descendants. A missing child ends bind with a NullPointerException naming the first one in
 * lookup order.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.fastlist.view.StatusView;
import oms.mmc.fastlist.view.TopBarView;

public final class BaziHomeListViewBinding implements ViewBinding {
  /**
   * Typed only as View because the root is the caller's parent, whose type this binding does not
   * fix, and bind does no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView vRecommendScrollImg;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final SmartRefreshLayout vSmartRefresh;

  @NonNull
  public final StatusView vStatusView;

  @NonNull
  public final TopBarView vTopBarView;

  private BaziHomeListViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView vRecommendScrollImg, @NonNull RecyclerView vRecyclerView,
      @NonNull SmartRefreshLayout vSmartRefresh, @NonNull StatusView vStatusView,
      @NonNull TopBarView vTopBarView) {
    this.rootView = rootView;
    this.vRecommendScrollImg = vRecommendScrollImg;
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
  public static BaziHomeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are added to it and it becomes the binding's root;
    // null fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind runs on parent
    // itself.
    inflater.inflate(R.layout.bazi_home_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BaziHomeListViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Because the parent may hold other views, a lookup can match any descendant of the parent
    // with the same id, not only views from this layout.
    missingId: {
      id = R.id.vRecommendScrollImg;
      AppCompatImageView vRecommendScrollImg = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendScrollImg == null) {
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

      id = R.id.vTopBarView;
      TopBarView vTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarView == null) {
        break missingId;
      }

      return new BaziHomeListViewBinding(rootView, vRecommendScrollImg, vRecyclerView, vSmartRefresh, vStatusView, vTopBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
