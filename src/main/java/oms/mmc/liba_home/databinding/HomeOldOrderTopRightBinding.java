/*
 * Holds a small layout with a root ConstraintLayout and a single TextView. inflate inflates
 * without attaching, optionally adds the root to parent, then binds. bind returns the holder if
 * the TextView is found by id and otherwise throws with that id's resource name.
 */
package oms.mmc.liba_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_home.R;

public final class HomeOldOrderTopRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vOldOrderChatKf;

  private HomeOldOrderTopRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vOldOrderChatKf) {
    this.rootView = rootView;
    this.vOldOrderChatKf = vOldOrderChatKf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOldOrderTopRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOldOrderTopRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating; parent must then be non-null.
    View root = inflater.inflate(R.layout.home_old_order_top_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOldOrderTopRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vOldOrderChatKf;
      TextView vOldOrderChatKf = ViewBindings.findChildViewById(rootView, id);
      if (vOldOrderChatKf == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new HomeOldOrderTopRightBinding((ConstraintLayout) rootView, vOldOrderChatKf);
    }
    // Reached only when the single lookup fails, so id is always vOldOrderChatKf here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
