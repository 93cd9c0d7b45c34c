/*
 * Holds a layout whose children are inflated straight into a caller's parent: two image views, two
 * text views and a plain divider view. inflate requires a non-null parent, inflates into it with
 * attachment, and binds the parent itself. The parent therefore serves as the root returned by
 * getRoot. bind checks the five children by id in order and throws naming the first one absent.
 */
package oms.mmc.liba_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_home.R;

public final class HomeViewMineItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView MineItemIvGo;

  @NonNull
  public final ImageView MineItemIvIcon;

  @NonNull
  public final TextView MineItemTvRedPoint;

  @NonNull
  public final TextView MineItemTvTitle;

  @NonNull
  public final View MineItemViewLine;

  private HomeViewMineItemBinding(@NonNull View rootView, @NonNull ImageView MineItemIvGo,
      @NonNull ImageView MineItemIvIcon, @NonNull TextView MineItemTvRedPoint,
      @NonNull TextView MineItemTvTitle, @NonNull View MineItemViewLine) {
    this.rootView = rootView;
    this.MineItemIvGo = MineItemIvGo;
    this.MineItemIvIcon = MineItemIvIcon;
    this.MineItemTvRedPoint = MineItemTvRedPoint;
    this.MineItemTvTitle = MineItemTvTitle;
    this.MineItemViewLine = MineItemViewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout must be inflated into an existing parent; a null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children become the parent's children
    // and parent is bound rather than the returned view.
    inflater.inflate(R.layout.home_view_mine_item, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeViewMineItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception after the block reports exactly which child
    // was absent.
    missingId: {
      id = R.id.MineItem_ivGo;
      ImageView MineItemIvGo = ViewBindings.findChildViewById(rootView, id);
      if (MineItemIvGo == null) {
        break missingId;
      }

      id = R.id.MineItem_ivIcon;
      ImageView MineItemIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (MineItemIvIcon == null) {
        break missingId;
      }

      id = R.id.MineItem_tvRedPoint;
      TextView MineItemTvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (MineItemTvRedPoint == null) {
        break missingId;
      }

      id = R.id.MineItem_tvTitle;
      TextView MineItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (MineItemTvTitle == null) {
        break missingId;
      }

      id = R.id.MineItem_viewLine;
      // The divider is looked up as a plain View, so any view type with this id satisfies it.
      View MineItemViewLine = ViewBindings.findChildViewById(rootView, id);
      if (MineItemViewLine == null) {
        break missingId;
      }

      // No cast is needed since rootView stays a plain View, unlike the bindings with a
      // ConstraintLayout root.
      return new HomeViewMineItemBinding(rootView, MineItemIvGo, MineItemIvIcon, MineItemTvRedPoint,
          MineItemTvTitle, MineItemViewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
