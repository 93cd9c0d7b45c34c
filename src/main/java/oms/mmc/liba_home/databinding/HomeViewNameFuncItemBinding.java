/*
 * Holds a layout inflated directly into a caller's parent, made of an icon, a title, an
 * introduction text and a go text. inflate rejects a null parent, inflates the children into it
 * with attachment and binds the parent as root. bind resolves the four children by id in a fixed
 * order and throws with the resource name of the first one missing. getRoot therefore returns the
 * caller's own container.
 */
package oms.mmc.liba_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_home.R;

public final class HomeViewNameFuncItemBinding implements ViewBinding {
  /**
   * Plain View type since the root is the parent passed to inflate, whatever its class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView NameFuncItemIvIcon;

  @NonNull
  public final TextView NameFuncItemTvGo;

  @NonNull
  public final AppCompatTextView NameFuncItemTvIntroduce;

  @NonNull
  public final TextView NameFuncItemTvTitle;

  private HomeViewNameFuncItemBinding(@NonNull View rootView,
      @NonNull ImageView NameFuncItemIvIcon, @NonNull TextView NameFuncItemTvGo,
      @NonNull AppCompatTextView NameFuncItemTvIntroduce, @NonNull TextView NameFuncItemTvTitle) {
    this.rootView = rootView;
    this.NameFuncItemIvIcon = NameFuncItemIvIcon;
    this.NameFuncItemTvGo = NameFuncItemTvGo;
    this.NameFuncItemTvIntroduce = NameFuncItemTvIntroduce;
    this.NameFuncItemTvTitle = NameFuncItemTvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewNameFuncItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the children are attached straight into it; null fails with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate adds the layout's children to parent, which is why the next call binds
    // parent itself.
    inflater.inflate(R.layout.home_view_name_func_item, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeViewNameFuncItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.NameFuncItem_ivIcon;
      ImageView NameFuncItemIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (NameFuncItemIvIcon == null) {
        break missingId;
      }

      id = R.id.NameFuncItem_tvGo;
      TextView NameFuncItemTvGo = ViewBindings.findChildViewById(rootView, id);
      if (NameFuncItemTvGo == null) {
        break missingId;
      }

      // Typed as AppCompatTextView, so the view with this id must be one or its subclass,
      // otherwise the assignment throws ClassCastException.
      id = R.id.NameFuncItem_tvIntroduce;
      AppCompatTextView NameFuncItemTvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (NameFuncItemTvIntroduce == null) {
        break missingId;
      }

      id = R.id.NameFuncItem_tvTitle;
      TextView NameFuncItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (NameFuncItemTvTitle == null) {
        break missingId;
      }

      // Only reached once all four lookups have succeeded.
      return new HomeViewNameFuncItemBinding(rootView, NameFuncItemIvIcon, NameFuncItemTvGo,
          NameFuncItemTvIntroduce, NameFuncItemTvTitle);
    }
    // id still holds the failing lookup, so the message names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
