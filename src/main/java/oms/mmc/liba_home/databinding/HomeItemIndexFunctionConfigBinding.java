/*
 * Holds an item layout made of a root ConstraintLayout with an icon ImageView and a title
 * TextView. inflate always inflates without attaching, adds the root to parent only when asked,
 * and passes the root to bind. bind looks up each required child by id in order and either builds
 * the holder or throws naming the first id it could not find.
 */
package oms.mmc.liba_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_home.R;

public final class HomeItemIndexFunctionConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ItemIndexFunctionsIvIcon;

  @NonNull
  public final TextView ItemIndexFunctionsTvTitle;

  private HomeItemIndexFunctionConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ItemIndexFunctionsIvIcon, @NonNull TextView ItemIndexFunctionsTvTitle) {
    this.rootView = rootView;
    this.ItemIndexFunctionsIvIcon = ItemIndexFunctionsIvIcon;
    this.ItemIndexFunctionsTvTitle = ItemIndexFunctionsTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemIndexFunctionConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemIndexFunctionConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the item root, not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_index_function_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemIndexFunctionConfigBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so after a break it names the view that was missing.
    missingId: {
      id = R.id.ItemIndexFunctions_ivIcon;
      ImageView ItemIndexFunctionsIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ItemIndexFunctionsIvIcon == null) {
        break missingId;
      }

      id = R.id.ItemIndexFunctions_tvTitle;
      TextView ItemIndexFunctionsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ItemIndexFunctionsTvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new HomeItemIndexFunctionConfigBinding((ConstraintLayout) rootView,
          ItemIndexFunctionsIvIcon, ItemIndexFunctionsTvTitle);
    }
    // getResourceName turns the numeric id into its resource name so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
