/*
 * View binding for the common top bar layout: a ConstraintLayout root with a right-hand menu
 * container, a back icon, a status-bar spacer view and a title text. inflate creates the layout
 * and passes its root to bind, which resolves the four children in a fixed order and throws,
 * naming the first one not found. Once bind returns, all four fields are non-null.
 */
package com.talvavan.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.R;

public final class BaseCommonTopBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout CommonTopBarFlRightMenu;

  @NonNull
  public final ImageView CommonTopBarIvBack;

  /**
   * Typed as a plain View because only its presence and size matter to the binding.
   */
  @NonNull
  public final View CommonTopBarStatusHeight;

  @NonNull
  public final TextView CommonTopBarTvTitle;

  private BaseCommonTopBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout CommonTopBarFlRightMenu, @NonNull ImageView CommonTopBarIvBack,
      @NonNull View CommonTopBarStatusHeight, @NonNull TextView CommonTopBarTvTitle) {
    this.rootView = rootView;
    this.CommonTopBarFlRightMenu = CommonTopBarFlRightMenu;
    this.CommonTopBarIvBack = CommonTopBarIvBack;
    this.CommonTopBarStatusHeight = CommonTopBarStatusHeight;
    this.CommonTopBarTvTitle = CommonTopBarTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCommonTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCommonTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_common_top_bar_layout, parent, false);
    // Attached by hand after inflating, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCommonTopBarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order; the first missing id stops the search and is the one reported.
      id = R.id.CommonTopBar_flRightMenu;
      LinearLayout CommonTopBarFlRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (CommonTopBarFlRightMenu == null) {
        break missingId;
      }

      id = R.id.CommonTopBar_ivBack;
      ImageView CommonTopBarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (CommonTopBarIvBack == null) {
        break missingId;
      }

      id = R.id.CommonTopBar_statusHeight;
      View CommonTopBarStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (CommonTopBarStatusHeight == null) {
        break missingId;
      }

      id = R.id.CommonTopBar_tvTitle;
      TextView CommonTopBarTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (CommonTopBarTvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new BaseCommonTopBarLayoutBinding((ConstraintLayout) rootView,
          CommonTopBarFlRightMenu, CommonTopBarIvBack, CommonTopBarStatusHeight,
          CommonTopBarTvTitle);
    }
    // The resource name of the last id tried forms the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
