/*
 * Binds name_view_tags_view, a layout made of a single TextView with no child views, so the
 * binding holds only its root. bind does no id lookup; it checks the root for null and then casts
 * it.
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

public final class NameViewTagsViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NameViewTagsViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameViewTagsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameViewTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView itself, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.name_view_tags_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameViewTagsViewBinding bind(@NonNull View rootView) {
    // rootView is annotated NonNull but still checked, so a null root fails with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new NameViewTagsViewBinding((TextView) rootView);
  }
}
