/*
 * Wraps the name_view_name_list_top_right_menu layout, whose root is a single TextView. That root
 * is exposed both through getRoot and through the NameListTvTopMenu field. inflate inflates the
 * layout detached, adds it to the parent only on request, and then calls bind. bind rejects a null
 * view and casts it to TextView.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.liba_name.R;

public final class NameViewNameListTopRightMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, because the layout's only view is its root.
   */
  @NonNull
  public final TextView NameListTvTopMenu;

  private NameViewNameListTopRightMenuBinding(@NonNull TextView rootView,
      @NonNull TextView NameListTvTopMenu) {
    this.rootView = rootView;
    this.NameListTvTopMenu = NameListTvTopMenu;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameViewNameListTopRightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameViewNameListTopRightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so that attaching is controlled only by attachToParent on the next
    // line.
    View root = inflater.inflate(R.layout.name_view_name_list_top_right_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameViewNameListTopRightMenuBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root itself is the menu text view, cast from View to
    // TextView.
    TextView NameListTvTopMenu = (TextView) rootView;

    return new NameViewNameListTopRightMenuBinding((TextView) rootView, NameListTvTopMenu);
  }
}
